/*
 * Requests runtime permissions through RxPermissions and reports the outcome to a
 * PermissionCallback. requestPermissions resets the shared static counters, then requestEach emits
 * one Permission per requested name. Each emission updates the counters and deniedPermissions, and
 * handleResult only acts once the number of results equals the number requested. Because this
 * state is static, a second request clears the counters of one still in progress. When any
 * permission is refused without the rationale flag, a TipDialog offers to open the app's settings
 * screen.
 */
package app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.TipDialog;
import app.permission.PermissionCallback;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PermissionRequester {

    public static TipDialog permissionDialog;

    /**
     * Permissions refused without the rationale flag, collected for the dialog text.
     */
    public static ArrayList<Permission> deniedPermissions = new ArrayList<Permission>();

    /**
     * grantedCount counts every result received, whether granted or not, because every branch
     * increments it. rationaleCount counts refusals where the rationale may still be shown.
     */
    public static int grantedCount = 0, rationaleCount = 0;

    /**
     * Only the five listed permission names add text; other names add nothing. Returns "" when
     * nothing was added; otherwise it drops the last character of the built text.
     */
    public static String getDeniedPermissionNames() {
        if (null == deniedPermissions || deniedPermissions.size() == 0) {
            return "";
        }
        StringBuilder nameBuilder = new StringBuilder();
        for (Permission pn : deniedPermissions) {

            switch (pn.name) {
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    nameBuilder.append("").append("");
                    break;
                case "android.permission.RECORD_AUDIO":
                    nameBuilder.append("").append("");
                    break;
                case "android.permission.CAMERA":
                    nameBuilder.append("").append("");
                    break;
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    nameBuilder.append("应用内安装其他应用").append("");
                    break;
                case "android.permission.CALL_PHONE":
                    nameBuilder.append("").append("");
                    break;
            }
        }
        if (TextUtils.isEmpty(nameBuilder.toString())) {
            return "";
        }
        return nameBuilder.toString().substring(0, nameBuilder.toString().length() - 1);
    }

    public static void handleResult(final FragmentActivity activity, int permissionCount, final PermissionCallback mCallback) {
        // Does nothing until every requested permission has reported. For example, with three
        // requested and two results in, grantedCount is 2 and the call returns.
        if (permissionCount == grantedCount) {
            // Order of precedence: any refusal without the rationale flag gives onDeniedForever
            // plus the dialog; otherwise any rationale refusal gives onDenied; otherwise
            // onGranted.
            if (rationaleCount == 0 && deniedPermissions.size() == 0) {
                mCallback.onGranted();
            } else {
                if (deniedPermissions.size() == 0) {
                    mCallback.onDenied();
                } else {
                    mCallback.onDeniedForever();
                    String deniedPermissionName = getDeniedPermissionNames();
                    permissionDialog = new TipDialog(activity, "请前往设置-应用中开启" + deniedPermissionName + "权限，以确保功能正常使用！");
                    // Confirming opens the app details settings; the cancel handler is empty.
                    permissionDialog.setOnBtnOnClickListener(new TipDialog.MessageDialogListener() {

                        @Override
                        public void onConfirm(View v) {
                            SystemUtils.openAppSettings(activity);

                        }

                        @Override
                        public void onCancel(View v) {

                        }
                    });
                    permissionDialog.show();
                    return;
                }
            }
        }
    }

    /**
     * p.granted is checked first. A refusal with the rationale flag counts toward rationaleCount,
     * and one without it is added to deniedPermissions. The throws clause matches the RxJava
     * Consumer it is called from.
     */
    public static void onPermissionResult(FragmentActivity activity, final int permissionCount, final PermissionCallback mCallback, Permission p) throws Exception {
        if (p.granted) {
            grantedCount++;
            handleResult(activity, permissionCount, mCallback);
        } else if (p.shouldShowRequestPermissionRationale) {
            grantedCount++;
            rationaleCount++;
            handleResult(activity, permissionCount, mCallback);
        } else {
            grantedCount++;
            deniedPermissions.add(p);
            handleResult(activity, permissionCount, mCallback);
        }
    }

    @SuppressLint("CheckResult")
    public static void requestPermissions(final FragmentActivity activity, final PermissionCallback mCallback, String... permissions) {
        // Reset before each request, because the counters are shared across calls.
        deniedPermissions.clear();
        grantedCount = 0;
        rationaleCount = 0;
        final int permissionCount = permissions.length;
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Results are observed on the main thread, so the callbacks and the dialog run on the UI
        // thread.
        rxPermissions.requestEach(permissions)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(permission -> onPermissionResult(activity, permissionCount, mCallback, permission));

    }


}

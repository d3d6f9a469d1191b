/*
 * Shows the network-error dialog for a FaceRecordFragment and builds it only when none exists yet.
 * Before building, it dismisses and clears the tip and restart dialogs so they do not stay open
 * beneath it. The new dialog gets a NetworkErrorDialogListener that holds this task, and the
 * listener later uses message and the three params when quitting.
 */
package app.face.ui;

import com.obvetor.shouft.merchants.R;
import com.tencent.cloud.huiyansdkface.facelight.ui.widget.a_2;

import log.Logger;

/**
 * 网络异常弹窗任务
 */
public class NetworkErrorTask implements Runnable {
    public final FaceRecordFragment fragment;
    public final String message;
    public final String firstParam;
    public final String secondParam;
    public final String thirdParam;
    public NetworkErrorTask(FaceRecordFragment fragment, String message, String firstParam,
                     String secondParam, String thirdParam) {
        this.fragment = fragment;
        this.message = message;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.thirdParam = thirdParam;
    }

    @Override
    public void run() {
        // Nothing is shown once the fragment is detached, because building the dialog needs the
        // Activity.
        if (fragment.getActivity() == null) {
            return;
        }
        // An existing dialog is reused as is, so its message and listener stay those of the task
        // that first built it.
        if (FaceRecordFragment.getNetworkDialog(fragment) == null) {
            if (FaceRecordFragment.getTipDialog(fragment) != null) {
                FaceRecordFragment.getTipDialog(fragment).dismiss();
                FaceRecordFragment.setTipDialog(fragment, null);
            }
            if (FaceRecordFragment.getRestartDialog(fragment) != null) {
                FaceRecordFragment.getRestartDialog(fragment).dismiss();
                FaceRecordFragment.setRestartDialog(fragment, null);
            }
            //网络差的弹窗
            FaceRecordFragment.setNetworkDialog(fragment, new a_2(fragment.getActivity())
                    .a(FaceRecordFragment.getConfigProvider(fragment)
                            .getKycStrings().kyc_internet_error)
                    .b(message)
                    .c(FaceRecordFragment.getConfigProvider(fragment)
                            .getKycStrings().kyc_try_again)
                    .d(FaceRecordFragment.getConfigProvider(fragment)
                            .getKycStrings().kyc_no_more));
            FaceRecordFragment.getNetworkDialog(fragment).getWindow()
                    .setBackgroundDrawableResource(R.color.wbcf_translucent_background);
            FaceRecordFragment.getNetworkDialog(fragment).a(
                    new NetworkErrorDialogListener(this));
        }
        // Checked again so that show is never called on a missing or finishing Activity.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            Logger.info(FaceRecordFragment.logTag(), "mDialog.show()");
            FaceRecordFragment.getNetworkDialog(fragment).show();

        }
    }
}

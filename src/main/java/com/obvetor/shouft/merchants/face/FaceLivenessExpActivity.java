/*
 * Extends the face SDK's liveness screen to return a captured image to its caller. When the
 * overridden f callback reports an OK status while p is set, the best images are sorted by the
 * score at the end of their keys. The top image is stored in FaceImageHolder and returned as the
 * bmpStr extra with result code 222, and then the activity finishes. On a detection timeout it
 * shows a TimeoutDialog that cannot be dismissed, and pauses. The dialog's retry and cancel
 * buttons call back here to resume or finish.
 */
package com.obvetor.shouft.merchants.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;

import holder.FaceImageHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.baidu.idl.face.platform.FaceStatusNewEnum;

public class FaceLivenessExpActivity extends FaceLivenessActivity implements TimeoutDialog.DialogListener {

    public TimeoutDialog timeoutDialog;


    /**
     * Closes the dialog and calls onResume directly, pairing with the direct onPause call made in
     * showTimeoutDialog.
     */
    @Override
    public void onRetry() {
        if (timeoutDialog != null) {
            timeoutDialog.dismiss();
            x = false;
        }
        if (i != null) {
            i.setVisibility(View.GONE);
        }
        onResume();
    }

    /**
     * Same dialog cleanup as onRetry, but finishes without calling setResult, so the caller gets
     * the default canceled result instead of 222.
     */
    @Override
    public void onCancel() {
        if (timeoutDialog != null) {
            timeoutDialog.dismiss();
            x = false;
        }
        this.finish();
    }

    @Override
    public void f(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageMap, HashMap<String, ImageInfo> base64BestImageMap, int actionType) {
        super.f(status, message, base64ImageMap, base64BestImageMap, actionType);
        if (status == FaceStatusNewEnum.OK && p) {
            returnBestImage(base64ImageMap, base64BestImageMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            if (i != null) {
                i.setVisibility(View.VISIBLE);
            }
            showTimeoutDialog();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Turning off back-press and outside-touch cancelling leaves the two buttons as the only way
     * out; onPause is called directly, and onRetry later pairs it with onResume.
     */
    public final void showTimeoutDialog() {
        timeoutDialog = new TimeoutDialog(this);
        timeoutDialog.setDialogListener(this);
        timeoutDialog.setCanceledOnTouchOutside(false);
        timeoutDialog.setCancelable(false);
        timeoutDialog.show();
        x = true;
        onPause();
    }

    public final void returnBestImage(HashMap<String, ImageInfo> base64ImageMap, HashMap<String, ImageInfo> base64BestImageMap) {

        if (base64ImageMap != null && base64ImageMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> listData = new ArrayList<>(base64ImageMap.entrySet());
            Collections.sort(listData, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> lhs, Map.Entry<String, ImageInfo> rhs) {
                    String o1 = lhs.getKey().split("_")[2];
                    String o2 = rhs.getKey().split("_")[2];
                    return Float.valueOf(o2).compareTo(Float.valueOf(o1));
                }
            });

        }

        // Stays null when no best images arrive, and null is then stored in the holder and
        // returned as the extra.
        String bmpStr = null;
        if (base64BestImageMap != null && base64BestImageMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> bestListData = new ArrayList<>(base64BestImageMap.entrySet());
            Collections.sort(bestListData, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> lhs, Map.Entry<String, ImageInfo> rhs) {
                    // Each key must split on "_" into at least three parts with a float third
                    // part, or the comparator throws. Comparing o2 to o1 sorts by descending
                    // score: keys a_b_0.8 and a_b_0.95 come out as 0.95 first.
                    String o1 = lhs.getKey().split("_")[2];
                    String o2 = rhs.getKey().split("_")[2];
                    return Float.valueOf(o2).compareTo(Float.valueOf(o1));
                }
            });
            // 获取分值最高的数据
            bmpStr = bestListData.get(0).getValue().getBase64();
        }

        FaceImageHolder.getInstance().setImageBase64(bmpStr);

        Intent intent = new Intent();
        intent.putExtra("bmpStr", bmpStr);
        // The caller must check for code 222 to read bmpStr.
        setResult(222, intent);
        FaceLivenessExpActivity.this.finish();
    }

}

/*
 * Handles a native face error posted from WillCallback. It stops the will flow, dismisses the wait
 * dialog and resets face state, and only then passes the error to
 * FaceRecordFragment.handleNativeError. Because of this order, the error handler runs with no flow
 * or wait dialog still active.
 */
package app.face.ui;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import melratro.MelraTroManager;

/**
 * 刷脸错误任务
 */
public class NativeErrorTask implements Runnable {
    public final WillCallback willCallback;
    public final WbFaceInnerError error;

    public NativeErrorTask(WillCallback willCallback, WbFaceInnerError error) {
        this.willCallback = willCallback;
        this.error = error;
    }

    @Override
    public void run() {
        //停止刷脸
        MelraTroManager.getInstance().stopWill(
                (willCallback.fragment.getChildFragmentManager()));
        // The dialog is dismissed and its reference dropped.
        if (FaceRecordFragment.getWaitDialog(willCallback.fragment) != null) {
            FaceRecordFragment.getWaitDialog(willCallback.fragment).dismiss();
            FaceRecordFragment.setWaitDialog(willCallback.fragment, null);
        }
        FaceRecordFragment.resetFaceState(willCallback.fragment);
        FaceRecordFragment.handleNativeError(willCallback.fragment, error);
    }
}

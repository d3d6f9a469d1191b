/*
 * Handles a restart request posted from WillCallback by stopping the current attempt and asking
 * whether to try again. It clears the wait dialog, stops the will flow, resets face state and
 * views, and moves to state 9. It then picks a tip from config according to the error code. The
 * tip and network dialogs are dismissed and cleared so only the restart dialog remains, and
 * RestartDialogListener handles that dialog's buttons.
 */
package app.face.ui;

import com.obvetor.shouft.merchants.R;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.ui.widget.a_2;

import melratro.MelraTroManager;

/**
 * 再次刷脸任务
 */
public class RestartTask implements Runnable {
    public final WillCallback willCallback;
    public final WbFaceInnerError error;

    public RestartTask(WillCallback willCallback, WbFaceInnerError error) {
        this.willCallback = willCallback;
        this.error = error;
    }

    @Override
    public void run() {
        // Nothing happens while the fragment is detached or its Activity is finishing, because the
        // dialog needs a live Activity.
        if (willCallback.fragment.getActivity() == null) {
            return;
        }
        if (willCallback.fragment.getActivity().isFinishing()) {
            return;
        }
        // The wait dialog is dismissed and its reference cleared.
        if (FaceRecordFragment.getWaitDialog(willCallback.fragment) != null) {
            FaceRecordFragment.getWaitDialog(willCallback.fragment).dismiss();
            FaceRecordFragment.setWaitDialog(willCallback.fragment, null);
        }

        //停止刷脸
        MelraTroManager.getInstance().stopWill(
                (willCallback.fragment.getChildFragmentManager()));

        FaceRecordFragment.resetFaceState(willCallback.fragment);
        FaceRecordFragment.clearFaceViews(willCallback.fragment);
        FaceRecordFragment.getStateMachine(willCallback.fragment)
                .setState(9);

        String tips = "";
        // Only the codes 41102 and 41106 select a tip, from getPrimaryTip and getSecondaryTip
        // respectively; any other code leaves tips as the empty string.
        if ("41102".equals(error.b)) {
            tips = willCallback.config.getPrimaryTip();
        } else if ("41106".equals(error.b)) {
            tips = willCallback.config.getSecondaryTip();
        }
        if (FaceRecordFragment.getTipDialog(willCallback.fragment) != null) {
            FaceRecordFragment.getTipDialog(willCallback.fragment).dismiss();
            FaceRecordFragment.setTipDialog(willCallback.fragment, null);
        }
        if (FaceRecordFragment.getNetworkDialog(willCallback.fragment) != null) {
            FaceRecordFragment.getNetworkDialog(willCallback.fragment).dismiss();
            FaceRecordFragment.setNetworkDialog(willCallback.fragment, null);
        }
        // Built only while the field is null, so a reused dialog keeps the text and listener of
        // the task that first built it, including that task's error.
        if (FaceRecordFragment.getRestartDialog(willCallback.fragment) == null) {
            FaceRecordFragment.setRestartDialog(willCallback.fragment, new a_2(
                    willCallback.fragment.getActivity())
                    .a(tips)
                    .c(FaceRecordFragment.getConfigProvider(willCallback.fragment)
                            .getKycStrings().kyc_try_again)
                    .d(FaceRecordFragment.getConfigProvider(willCallback.fragment)
                            .getKycStrings().kyc_cancel));
            FaceRecordFragment.getRestartDialog(willCallback.fragment).getWindow()
                    .setBackgroundDrawableResource(
                            R.color.wbcf_translucent_background);
            FaceRecordFragment.getRestartDialog(willCallback.fragment).a(
                    new RestartDialogListener(this));
        }
        FaceRecordFragment.getRestartDialog(willCallback.fragment).show();
    }
}

/*
 * Handles the two buttons of the network-error dialog that NetworkErrorTask builds: a() retries
 * and b() quits, and each logs an analytics event first. It reaches the fragment and the quit
 * parameters through the task it was created with.
 */
package app.face.ui;

import com.tencent.cloud.huiyansdkface.facelight.ui.widget.a_2;

import common.AnalyticsManager;
import log.Logger;

/**
 * 网络异常弹窗点击事件
 */
public class NetworkErrorDialogListener implements a_2.a_3 {

    public final NetworkErrorTask networkErrorTask;

    public NetworkErrorDialogListener(NetworkErrorTask networkErrorTask) {
        this.networkErrorTask = networkErrorTask;
    }

    @Override
    public void a() {
        Logger.info(FaceRecordFragment.logTag(), "click try again");

        if (FaceRecordFragment.getNetworkDialog(networkErrorTask.fragment) != null) {
            // The dialog is dismissed but the field still holds it, so a later NetworkErrorTask
            // shows this same instance again instead of building a new one.
            FaceRecordFragment.getNetworkDialog(networkErrorTask.fragment).dismiss();
        }
        AnalyticsManager.getInstance()
                .onEvent(networkErrorTask.fragment.getActivity(),
                        "facepage_get_flash_res_retry", null, null);
        FaceRecordFragment.setNeedRetry(networkErrorTask.fragment, true);
        // Marks that a retry is needed and sets state 2 before calling restartWill; the restart
        // dialog uses the same state value.
        FaceRecordFragment.getStateMachine(networkErrorTask.fragment)
                .setState(2);
        FaceRecordFragment.restartWill(networkErrorTask.fragment);
    }

    @Override
    public void b() {
        AnalyticsManager.getInstance()
                .onEvent(networkErrorTask.fragment.getActivity(),
                        "facepage_get_flash_res_quit", null, null);
        // The task's values are passed in the order firstParam, secondParam, message, thirdParam.
        FaceRecordFragment.quitWithError(networkErrorTask.fragment,
                networkErrorTask.firstParam,
                networkErrorTask.secondParam,
                networkErrorTask.message,
                networkErrorTask.thirdParam);
    }
}

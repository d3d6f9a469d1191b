/*
 * Handles the restart dialog that RestartTask builds: a() sets state 2 for another attempt, and
 * b() gives up and passes the task's error to handleNativeError.
 */
package app.face.ui;

import com.tencent.cloud.huiyansdkface.facelight.ui.widget.a_2;

import log.Logger;

/**
 * 重新刷脸弹框事件
 */
public class RestartDialogListener implements a_2.a_3 {
    public final RestartTask restartTask;

    public RestartDialogListener(RestartTask restartTask) {
        this.restartTask = restartTask;
    }

    @Override
    public void a() {
        Logger.info(FaceRecordFragment.logTag(), "restart will");

        FaceRecordFragment.getStateMachine(restartTask.willCallback.fragment)
                .setState(2);
    }

    @Override
    public void b() {
        FaceRecordFragment.handleNativeError(restartTask.willCallback.fragment, restartTask.error);
    }
}

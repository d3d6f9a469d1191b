/*
 * Receives the three face-flow events and turns each one into a Runnable task that is handed to
 * MainThreadPoster, so the dialog and state work runs in the task's run method. Each task keeps
 * this callback so it can reach the fragment and the config.
 */
package app.face.ui;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import config.FaceConfig;
import melratro.MelraTroListener;
import log.Logger;
import thread.MainThreadPoster;

/**
 * 刷脸回调
 */
public class WillCallback implements MelraTroListener {
    public final FaceRecordFragment fragment;   //刷脸页面
    /**
     * RestartTask reads its primary and secondary tips to choose the restart dialog text.
     */
    public final FaceConfig config;  //刷脸参数

    public WillCallback(FaceRecordFragment fragment, FaceConfig config) {
        this.fragment = fragment;
        this.config = config;
    }

    //native发生异常 会执行此方法
    @Override
    public void onNativeException(WbFaceInnerError error) {
        Logger.info(FaceRecordFragment.logTag(), "will onNativeException:" + error.d);
        MainThreadPoster.post(new NativeErrorTask(
                this, error));
    }

    //刷脸完成
    @Override
    public void onWillFinished(String willResult, String sign) {
        Logger.info(FaceRecordFragment.logTag(), "will finished!");
        MainThreadPoster.post(new WillFinishedTask(
                this, willResult, sign));
    }

    //重新刷脸
    @Override
    public void onRestart(WbFaceInnerError error) {
        Logger.info(FaceRecordFragment.logTag(), "will onRestart");
        MainThreadPoster.post(new RestartTask(
                this, error));
    }
}

/*
 * Records the finished result and sign on the fragment, stops the will flow, resets face state and
 * moves the state machine to state 6.
 */
package app.face.ui;

import melratro.MelraTroManager;

/**
 * 刷脸完成任务
 */
public class WillFinishedTask implements Runnable {
    public final WillCallback willCallback;
    public final String data;
    public final String sign;

    public WillFinishedTask(WillCallback willCallback, String data, String sign) {
        this.willCallback = willCallback;
        this.data = data;
        this.sign = sign;
    }

    @Override
    public void run() {
        // Both values are stored before setState(6), so they are already set when the state
        // changes.
        FaceRecordFragment.setWillResult(willCallback.fragment, data);
        FaceRecordFragment.setWillSign(willCallback.fragment, sign);
        //停止刷脸
        MelraTroManager.getInstance().stopWill(
                (willCallback.fragment.getChildFragmentManager()));
        FaceRecordFragment.resetFaceState(willCallback.fragment);
        FaceRecordFragment.getStateMachine(willCallback.fragment)
                .setState(6);
    }

}

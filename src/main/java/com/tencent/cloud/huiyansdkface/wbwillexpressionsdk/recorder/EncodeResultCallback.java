/*
 * Forwards the Boolean outcome of a start task to resultCallback, and on success sets
 * recorder.recording, which lets EncodeFrameTask begin encoding frames.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder;

import async.AsyncHelper;
import app.media.encode.RecordResultCallback;

/**
 * Encode result callback
 */
public final class EncodeResultCallback implements AsyncHelper.TaskCallback {
    public final RecordResultCallback resultCallback;
    public final MelraTroRecorder recorder;

    public EncodeResultCallback(
            MelraTroRecorder     recorder,
            RecordResultCallback resultCallback) {
        this.recorder = recorder;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onComplete(Object result) {
        // result must be a non-null Boolean. The callback fires before recording is set, so frames
        // seen during the callback are still skipped.
        if ((Boolean) result) {
            resultCallback.onResult(true);
            recorder.recording = true;
        } else {
            resultCallback.onResult(false);
        }
    }
}

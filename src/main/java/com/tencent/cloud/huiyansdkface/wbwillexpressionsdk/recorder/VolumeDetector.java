/*
 * Holds the counters and flags that MelraTroRecorder's audio callback updates window by window,
 * plus a one-shot result. finish records a status and reports it, then drops the listener. reset
 * only marks detection finished and clears the window counters; hasUnmuted, firstMute and result
 * are kept.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder;

import log.Logger;

/**
 * Volume detector:
 * Detect whether the user speaks at a volume greater than the threshold,
 * And determine the duration.
 */
public final class VolumeDetector {
    // volume threshold of parsing user speak
    public double           threshold;
    // detection timeout
    public long             timeoutMs;
    public long             muteTimeoutMs;
    // detect result listener
    public DetectorListener listener;

    public boolean  muted = true;
    public boolean  firstMute  = true;
    public boolean  hasUnmuted = false;
    public boolean  finished   = false;
    public int result     = 0;
    public int frameCount = 0;
    public int muteCount  = 0;
    public  long startTime;
    public long muteStartTime;

    // frames per detection window
    public static int frameWindow        = 3;
    /**
     * A window of frameWindow frames counts as silent when at least this many of its frames are
     * below threshold.
     */
    public static int muteFrameThreshold = 2;

    public VolumeDetector(
            double threshold, long timeoutMs,
            long muteTimeoutMs, DetectorListener listerner) {
        this.threshold = threshold;
        this.timeoutMs = timeoutMs;
        this.muteTimeoutMs = muteTimeoutMs;
        this.listener = listerner;
    }

    /**
     * Setting finished stops the audio callback from updating the detector, and makes later finish
     * calls only log.
     */
    public void reset() {
        finished = true;
        frameCount = 0;
        muted = true;
        muteCount = 0;
    }

    public void finish(int status) {
        if (!finished) {
            Logger.info("VolumeDetector", "detect finish:" + status);
            finished = true;
            result = status;
            if (listener != null) {
                listener.onDetectResult(result);
                // Dropped, so this detector delivers at most one result to the listener.
                listener = null;
            }
        } else {
            Logger.warn("VolumeDetector", "already finish detect!");
        }
    }

    public interface DetectorListener {
        void onDetectResult(int result);

        void onMuteChanged(boolean mute);
    }
}

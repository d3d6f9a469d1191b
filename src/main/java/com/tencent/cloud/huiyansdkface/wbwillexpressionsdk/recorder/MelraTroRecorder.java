/*
 * Holds the state of one recording session and the audio callback that runs on every PCM buffer.
 * While capturing is set, each buffer is turned into a decibel level for levelMeter and fed to the
 * VolumeDetector. The detector finishes with 1 on timeout, or with 2 on long silence after speech.
 * While writing is set, the raw bytes are appended to pcmOutput's in-memory stream.
 * stopRecordVideo and cancelRecord clear their flags before stopping encoding on the AsyncHelper
 * video executor.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import async.AsyncHelper;
import app.media.encode.AudioRecorder;
import app.media.encode.RecordConfig;
import app.media.encode.VideoRecorder;
import app.media.encode.VoiceActivityListener;
import log.Logger;

/**
 * Video and audio recorder:
 * Computes the volume of each audio frame in decibels and reports it.
 * Volume data will also be used to monitor Volume detector for silence detection.
 */
public final class MelraTroRecorder {
    final String TAG = "WbVideoAudioRecorder";
    /**
     * Resets the detector once it reports a result, which also stops further detection, and
     * forwards both results and mute state to levelMeter.
     */
    public VolumeDetector.DetectorListener detectorListener = new VolumeDetector.DetectorListener() {
        @Override
        public void onDetectResult(int result) {
            detector.reset();
            levelMeter.setInt(result);
        }

        @Override
        public void onMuteChanged(boolean mute) {
            levelMeter.setBoolean(mute);
        }
    };
    // Buffered pcm audio data
    public AudioRecorder pcmOutput;
    public VoiceActivityListener levelMeter;
    public VolumeDetector detector;
    public VideoRecorder.AudioDataListener audioCallback;
    public RecordConfig encodeConfig = new RecordConfig();
    public String outputPath;
    public VideoRecorder videoEncoder;
    /**
     * capturing gates volume detection, recording gates EncodeFrameTask, and writing gates PCM
     * buffering.
     */
    public volatile boolean capturing;
    public boolean recording;
    public volatile boolean writing;

    {
        audioCallback = new VideoRecorder.AudioDataListener() {
            @Override
            public void onAudioData(byte[] data) {
                // Volume detection
                if (capturing) {
                    // Average amplitude in decibels: 10*log10(1+gain)
                    double gain = 0;
                    // Reads the first 2048 bytes as 1024 little-endian 16-bit samples, so data
                    // must be at least 2048 bytes long.
                    for (int i = 0; i < 2048; i += 2) {
                        int arr1i = (data[i] & 0xFF);
                        int arr2i = (data[i + 1] & 0xFF) << 8;
                        int intValue = arr1i + arr2i;
                        // Folds negative samples onto positive magnitudes: 0xFFFF (-1) becomes 0,
                        // and 0x8000 (-32768) becomes 32767.
                        if (intValue >= 32768) {
                            intValue = 65535 - intValue;
                        }
                        gain = gain + Math.abs(intValue);
                    }
                    // Dividing the sum by 4096 gives half the mean magnitude. Example: every
                    // sample at 1000 sums to 1,024,000, so gain is 250 and db = 10*log10(251) ≈
                    // 24.0.
                    gain = gain / 2048.0 / 2;
                    double db = 10 * Math.log10(1 + gain);
                    levelMeter.setDouble(db);
                    VolumeDetector detector = MelraTroRecorder.this.detector;
                    long spentTime = System.currentTimeMillis() - detector.startTime;
                    // The timeout is checked first and ends detection with 1. A timeoutMs of 0 or
                    // less disables it.
                    if (!detector.finished && detector.timeoutMs > 0 && spentTime >= detector.timeoutMs) {
                        detector.finish(1);
                    } else {
                        // Each buffer counts as three frames with the same level. With frameWindow
                        // at 3 and frameCount starting at 0, frame 1 clears muteCount and frame 3
                        // evaluates the window. So one buffer is one window, muteCount ends at 0
                        // or 3, and a quiet buffer always reaches muteFrameThreshold.
                        for (int i = 0; i < 3 && !detector.finished; i++) {
                            detector.frameCount++;
                            if (detector.frameCount % VolumeDetector.frameWindow == 1) {
                                detector.muteCount = 0;
                            }
                            // whether the volume reaches the threshold
                            boolean isOverVolumeThreshold = db >= detector.threshold;
                            if (!isOverVolumeThreshold) {
                                detector.muteCount++;
                            }
                            if (detector.frameCount % VolumeDetector.frameWindow == 0) {
                                // Determine long mute
                                if (detector.muteCount >= VolumeDetector.muteFrameThreshold) {
                                    Logger.debug("VolumeDetector", "isMute==true");
                                    // Entering silence starts the timer; the timeout is measured
                                    // only on later silent windows.
                                    if (!detector.muted) {
                                        detector.muteStartTime = System.currentTimeMillis();
                                    } else {
                                        // muted starts out true, so the first silent window lands
                                        // here. firstMute makes that window start the timer
                                        // instead of measuring from muteStartTime's initial 0.
                                        if (detector.firstMute) {
                                            detector.firstMute = false;
                                            detector.muteStartTime = System.currentTimeMillis();
                                        }
                                        long muteTime = System.currentTimeMillis() - detector.muteStartTime;
                                        // Only after the user has spoken at least once
                                        if (detector.hasUnmuted && muteTime > detector.muteTimeoutMs) {
                                            // Ends detection with 2 once the silence has lasted
                                            // longer than muteTimeoutMs after speech was heard.
                                            detector.finish(2);
                                        }
                                    }
                                    detector.muted = true;
                                } else {
                                    Logger.debug("VolumeDetector", "isMute==false");
                                    detector.muted = false;
                                    detector.hasUnmuted = true;
                                }

                                boolean isMute = detector.muted;
                                VolumeDetector.DetectorListener listener = detector.listener;
                                if (listener != null) {
                                    // Called on every window, not only when the state changes.
                                    listener.onMuteChanged(isMute);
                                }
                            }
                        }
                    }
                }

                // write pcm audio output
                if (writing) {
                    AudioRecorder output = pcmOutput;
                    // cancelRecord clears writing before it drops pcmOutput, so pcmOutput may
                    // already be null here.
                    if (output != null && writing) {
                        // The stream is created lazily on the first written buffer and then keeps
                        // every buffer written while writing stays on.
                        if (output.outputStream == null) {
                            output.outputStream = new ByteArrayOutputStream();
                        }
                        try {
                            output.outputStream.write(data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
    }

    public void stopRecordVideo() {
        Logger.info(TAG, "stopRecordVideo");
        // Cleared at once so EncodeFrameTask skips further frames. stopEncoding(true) then runs on
        // the video executor.
        recording = false;
        AsyncHelper.executeVideoTask(new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "stopWork singleVideoEncodeThreadExecutor run");
                if (videoEncoder != null) {
                    videoEncoder.stopEncoding(true);
                } else {
                    Logger.debug(TAG, "stopWork video Encoder =null");
                }
            }
        });
    }

    /**
     * Deletes everything inside file recursively, but not file itself. Returns quietly if file is
     * null, is not a directory, or cannot be listed.
     */
    public void deleteDirectory(File file){
        if (file ==null) {
            return;
        }
        File[] fileArr = file.listFiles();
        if (fileArr == null) {
            return;
        }
        for (File f : fileArr) {
            if (f.isDirectory()) {
                deleteDirectory(f);
                try {
                    f.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (f.exists()) {
                try {
                    f.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void cancelRecord() {
        Logger.info(TAG, "cancelRecord");
        // The flags go off first, so the audio callback stops detecting and writing before the
        // stream and detector are torn down.
        writing = false;
        capturing = false;
        AudioRecorder output = pcmOutput;
        if (output != null) {
            ByteArrayOutputStream stream = output.outputStream;
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                output.outputStream = null;
            }
            pcmOutput = null;
        }
        if (detector != null) {
            detector.reset();
        }
        if (videoEncoder != null) {
            videoEncoder.stopAudioRecord();
            // stopEncoding(false) is queued only if recording was on. recording is cleared first
            // so that EncodeFrameTask stops taking frames.
            if (recording) {
                recording = false;
                AsyncHelper.executeVideoTask(new Runnable() {
                    @Override
                    public void run() {
                        Logger.debug(TAG, "cancelRecord singleVideoEncodeThreadExecutor run");
                        videoEncoder.stopEncoding(false);
                    }
                });
            } else {
                Logger.debug(TAG, "isRecordingVideo false,no more stop video encode");
            }
        } else {
            Logger.debug(TAG, "cancelRecord video Encoder =null");
        }

        // Called after the stop task has been submitted.
        AsyncHelper.shutdown();
    }
}

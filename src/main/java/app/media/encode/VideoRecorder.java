/*
 * Records mono AAC audio into a MediaMuxer next to a video track fed from elsewhere.
 * startAudioEncoding builds the encoder and AudioRecord, then starts two threads.
 * AudioRecordRunnable fills audioQueue with timestamped PCM, and an encoder thread drains it,
 * stamps samples relative to videoStartNanos and writes the encoded output under the audio track.
 * addTrack holds back the muxer start until every expected track is registered, using muxerLock as
 * the meeting point. stopEncoding clears recording so the encoder emits end of stream, then
 * release joins the audio thread, tears down the codecs and muxer and resets per-recording state.
 */
package app.media.encode;

import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.util.Log;

import com.tencent.cloud.huiyansdkface.record.WeWrapMp4Jni;

import provider.VideoRecordParams;
import log.Logger;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

public final class VideoRecorder {
    public static int audioErrorCount;
    public static int videoErrorCount;
    public AudioDataListener audioListener;
    public Thread audioThread;
    public ConcurrentLinkedQueue<AudioSample> audioQueue;
    /**
     * Shared stop flag that the capture loop and the encoder loop both check before each pass.
     * stopAudioRecord sets it, and so does the encoder itself when it queues end of stream.
     */
    public boolean audioStopped;
    public int audioSampleRate;
    public int audioTrackIndex;
    public VideoRecordParams callback;
    public int colorFormat;
    /**
     * Both constructors end with this set true. While it is false, startAudioEncoding returns
     * false at once and stopEncoding only logs.
     */
    public boolean encodingEnabled;
    /**
     * Decides how many tracks addTrack waits for before starting the muxer: two when true, one
     * when false. startAudioEncoding sets it and clears it again if setup throws.
     */
    public boolean hasAudio;
    public File outputFile;
    public boolean pendingStart;
    public int videoTrackIndex;
    public int videoFrameCount;
    public int audioFrameCount;
    public int trackCount;
    /**
     * While true, the encoder thread queues PCM normally. Once stopEncoding clears it, the next
     * sample the encoder dequeues is queued with the end-of-stream flag.
     */
    public boolean recording;
    public ConcurrentLinkedQueue<VideoSample> videoQueue;
    public int bufferIndex;
    public boolean muxerStarted;
    public byte[] pendingHeader;
    /**
     * stopEncoding counts it down under stopLock, but only when it is set and still above zero.
     */
    public CountDownLatch stopLatch;
    public final Object stopLock;
    /**
     * Guards track registration, muxer start and teardown; threads in addTrack wait on it and
     * release notifies it.
     */
    public final Object muxerLock;
    public AudioRecord audioRecord;
    public WeWrapMp4Jni mp4Writer;
    public MediaCodec videoCodec;
    public MediaCodec audioCodec;
    public MediaMuxer muxer;
    /**
     * Baseline nanoTime that audio timestamps are measured from. Zero means video has not started,
     * so audio input is handed back empty; release resets it to zero.
     */
    public long videoStartNanos;
    public int minBufferSize;
    public boolean stopRequested;
    public byte[] pendingVideoData;
    public byte[] pendingAudioData;

    /**
     * Both constructors set the same defaults; this one also stores the callback that release
     * notifies with outputFile.
     */
    public VideoRecorder(VideoRecordParams callback) {
        videoQueue = new ConcurrentLinkedQueue<VideoSample>();
        audioQueue = new ConcurrentLinkedQueue<AudioSample>();
        muxerStarted = false;
        hasAudio = false;
        audioRecord = null;
        stopLock = new Object();
        muxerLock = new Object();
        mp4Writer = new WeWrapMp4Jni();
        encodingEnabled = false;
        videoFrameCount = 0;
        audioFrameCount = 0;
        trackCount = 0;
        stopRequested = false;
        recording = false;
        audioStopped = false;
        minBufferSize = 0;
        colorFormat = 21;
        pendingStart = false;
        this.callback = callback;
        encodingEnabled = true;
        init();
    }

    public VideoRecorder() {
        videoQueue = new ConcurrentLinkedQueue<VideoSample>();
        audioQueue = new ConcurrentLinkedQueue<AudioSample>();
        muxerStarted = false;
        hasAudio = false;
        audioRecord = null;
        stopLock = new Object();
        muxerLock = new Object();
        mp4Writer = new WeWrapMp4Jni();
        encodingEnabled = false;
        videoFrameCount = 0;
        audioFrameCount = 0;
        trackCount = 0;
        stopRequested = false;
        recording = false;
        audioStopped = false;
        minBufferSize = 0;
        colorFormat = 21;
        pendingStart = false;
        encodingEnabled = true;
        init();
    }

    /**
     * Walks the platform codec list in order and returns the first encoder whose supported types
     * match mimeType, ignoring case. Returns null when none matches.
     */
    public static MediaCodecInfo selectCodec(String mimeType) {
        int count = MediaCodecList.getCodecCount();
        for (int index = 0; index < count; index++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(index);
            if (codecInfo.isEncoder()) {
                String[] types = codecInfo.getSupportedTypes();
                for (int j = 0; j < types.length; j++) {
                    if (types[j].equalsIgnoreCase(mimeType)) {
                        return codecInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Logs each entry of the codec's colorFormats array and returns the first one
     * isRecognizedFormat accepts, so the codec's own order decides which wins. Returns 0 when none
     * matches.
     */
    public static int selectColorFormat(MediaCodecInfo codecInfo, String mimeType) {
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
        for (int colorFormat : capabilities.colorFormats) {
            Logger.debug("WillVideoEncoder", "found colorformat: " + colorFormat);
            if (isRecognizedFormat(colorFormat)) {
                return colorFormat;
            }
        }
        return 0;
    }

    /**
     * Accepts exactly the five listed values and rejects any other.
     */
    private static boolean isRecognizedFormat(int colorFormat) {
        switch (colorFormat) {
            case 19:
            case 20:
            case 21:
            case 39:
            case 2130706688:
                return true;
            default:
                return false;
        }
    }

    public final void init() {
    }

    /**
     * Registers a track only while the muxer is not started; once it has started, calls add
     * nothing. With hasAudio true, the first caller adds its track (trackCount 1) and waits; the
     * second brings trackCount to 2, starts the muxer, and notifyAll wakes the first. Without
     * audio, the first track starts the muxer at once. muxer must already be set.
     */
    public final void addTrack(MediaType mediaType, MediaFormat format) {
        synchronized (muxerLock) {
            if (!muxerStarted) {
                if (mediaType == MediaType.VideoType) {
                    videoTrackIndex = muxer.addTrack(format);
                    trackCount++;
                }
                if (mediaType == MediaType.AudioType) {
                    audioTrackIndex = muxer.addTrack(format);
                    trackCount++;
                }
                if ((hasAudio && trackCount >= 2) || (!hasAudio && trackCount > 0)) {
                    Logger.debug("WillVideoEncoder", "Media muxer is starting..." + mediaType);
                    muxer.start();
                    muxerStarted = true;
                    muxerLock.notifyAll();
                } else if (hasAudio) {
                    // Wait until the other track has been added and the muxer started
                    try {
                        // wait releases muxerLock so the other track can be added. The notifyAll
                        // in release also wakes it, and an interrupt just lets the call return.
                        muxerLock.wait();
                    } catch (InterruptedException ignored) {
                        ;
                    }
                }
            }

        }
    }

    /**
     * Clearing the listener first stops further data callbacks. Setting audioStopped ends the
     * capture loop, which then stops and releases the AudioRecord, and also ends the encoder loop
     * at its next check.
     */
    public final void stopAudioRecord() {
        Logger.info("WillVideoEncoder", "stopAudioRecord");
        audioListener = null;
        audioStopped = true;
    }

    /**
     * flag is passed on to release, where true makes it call the callback's onRecordComplete with
     * outputFile. Clearing recording first lets the audio encoder queue its next sample as end of
     * stream before release joins it. Teardown happens only when both videoCodec and muxer exist.
     */
    public final void stopEncoding(boolean flag) {
        Logger.info("WillVideoEncoder", "Stopping encoding");
        recording = false;
        if (!encodingEnabled) {
            Logger.warn("WillVideoEncoder", "no need work,quit");
        } else if (videoCodec != null && muxer != null) {
            Logger.info("WillVideoEncoder", "no more frames!");
            stopRequested = true;
            // The count check and countDown happen together under stopLock, so another thread
            // stopping at the same time cannot interleave between them.
            synchronized (stopLock) {
                if (stopLatch != null && stopLatch.getCount() > 0L) {
                    stopLatch.countDown();
                }
            }
            release(flag);
        } else {
            Log.i("WillVideoEncoder", "Failed to stop encoding since it never started");
        }
    }

    /**
     * Order matters here. Waiters on muxerLock are woken and the audio thread joined before
     * teardown takes the lock; then the video codec, audio codec and muxer are stopped and
     * released in that order. A failed stop is logged and teardown continues. When flag is true,
     * the muxer branch runs the completion callback even if muxer.stop threw. It then resets the
     * per-recording counters and buffers so the object can record again.
     */
    public final void release(boolean flag) {
        Logger.debug("WillVideoEncoder", "release:" + flag);
        if (audioCodec != null && audioThread != null) {
            // The audio thread may need muxerLock to finish, so it is joined before the lock is held.
            synchronized (muxerLock) {
                muxerLock.notifyAll();
            }
            try {
                audioThread.join();
            } catch (InterruptedException e) {
                Logger.warn("WillVideoEncoder", e.toString());
            }
        }
        synchronized (muxerLock) {
            if (videoCodec != null) {
                try {
                    videoCodec.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.warn("WillVideoEncoder", "videoEncoder stop failed:" + e.toString());
                }
                // release runs whether or not stop succeeded, and the field is nulled so a later
                // release skips this branch.
                videoCodec.release();
                videoCodec = null;
                Logger.debug("WillVideoEncoder", "RELEASE Video CODEC");
            }

            if (audioCodec != null) {
                try {
                    audioThread.join();
                    audioCodec.stop();
                } catch (Exception e) {
                    Logger.warn("WillVideoEncoder", e.toString());
                    e.printStackTrace();
                }
                audioCodec.release();
                audioCodec = null;
                Logger.debug("WillVideoEncoder", "RELEASE Audio CODEC");
            }

            if (muxer != null) {
                try {
                    muxer.stop();
                    muxer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error("WillVideoEncoder", "media muxer stop failed:" + e.getLocalizedMessage());
                }

                if (flag && callback != null) {
                    callback.onRecordComplete(outputFile);
                }

                muxer = null;
                muxerStarted = false;
                pendingStart = false;
                videoStartNanos = 0L;
                videoFrameCount = 0;
                audioFrameCount = 0;
                pendingHeader = null;
                pendingVideoData = null;
                pendingAudioData = null;
                Logger.debug("WillVideoEncoder", "RELEASE MUXER");
            }

        }
    }

    /**
     * On API 21 and later the per-index getter is used; older levels index into the codec's buffer
     * array. Any type other than VideoType selects the audio codec, so that codec must be
     * non-null.
     */
    public final ByteBuffer getInputBuffer(MediaType mediaType, int index) {
        return Build.VERSION.SDK_INT >= 21
                ? (mediaType == MediaType.VideoType ? videoCodec.getInputBuffer(index) : audioCodec.getInputBuffer(index))
                : (mediaType == MediaType.VideoType ? videoCodec.getInputBuffers()[index] : audioCodec.getInputBuffers()[index]);
    }

    /**
     * Same API-level split as getInputBuffer, applied to output buffers.
     */
    public final ByteBuffer getOutputBuffer(MediaType mediaType, int index) {
        return Build.VERSION.SDK_INT >= 21
                ? (mediaType == MediaType.VideoType ? videoCodec.getOutputBuffer(index) : audioCodec.getOutputBuffer(index))
                : (mediaType == MediaType.VideoType ? videoCodec.getOutputBuffers()[index] : audioCodec.getOutputBuffers()[index]);
    }

    /**
     * Sets up a mono AAC encoder and an AudioRecord, then starts a capture thread and an encoding
     * thread. Returns false when encoding is disabled or the recorder does not initialise. A setup
     * exception is logged and the method returns false.
     */
    public final boolean startAudioEncoding(boolean asyncEncoding, int bitRate, int sampleRate, int audioSrc) {
        if (!encodingEnabled) {
            return false;
        } else {
            Logger.debug("WillVideoEncoder", "startAudioEncoding:bitRate=" + bitRate + ",sampleRate=" + sampleRate + ",audioSrc=" + audioSrc);
            // Set before setup so that a track registered from here on waits for both tracks; the
            // catch block clears it again.
            hasAudio = true;

            try {
                audioCodec = MediaCodec.createEncoderByType("audio/mp4a-latm");
                MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", sampleRate, 1);
                format.setInteger("aac-profile", 2);
                format.setInteger("bitrate", bitRate);
                format.setInteger("max-input-size", 16384);
                audioSampleRate = sampleRate;
                audioCodec.configure(format, null, null, 1);
                recording = true;
                minBufferSize = AudioRecord.getMinBufferSize(audioSampleRate, 16, 2);
                // The buffer is twice the minimum, capped at 16384 bytes but never below the
                // minimum. A minimum of 3584 gives 7168, 10000 gives 16384, and 20000 gives 20000.
                int bufferSize = Math.min(16384, minBufferSize * 2);
                if (bufferSize < minBufferSize) {
                    bufferSize = minBufferSize;
                }

                Logger.info("WillVideoEncoder", "Audio init：minAudioSize=" + minBufferSize + "，bufferSize=" + bufferSize);
                audioRecord = new AudioRecord(audioSrc, audioSampleRate, 16, 2, bufferSize);
                int state = audioRecord.getState();
                boolean recorderReady = true;
                if (state != 1) {
                    recorderReady = false;
                    Logger.info("WillVideoEncoder", "Audio recorder init failed:" + state);
                }

                if (!recorderReady) {
                    return false;
                }

                (new Thread(new AudioRecordRunnable(this))).start();
                // Only this encoder thread is stored in audioThread, and it is the thread release
                // joins. With asyncEncoding false it does nothing and ends at once.
                audioThread = new Thread(new Runnable() {
                    public final void run() {
                        if (asyncEncoding) {
                            Logger.debug("WillVideoEncoder", "onAudioStart");
                            try {
                                audioCodec.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger.error("WillVideoEncoder", "onAudioStart error:" + e.toString());
                                return;
                            }
                            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                            // Cleared on start so a flag left true by an earlier stopAudioRecord
                            // does not end the loop before it begins.
                            audioStopped = false;

                            // Each pass takes one queued sample, or sleeps 1 ms when the queue is
                            // empty. It feeds the sample to the codec, then tries to drain one
                            // output buffer.
                            while (!audioStopped) {
                                AudioSample audioSample = audioQueue.poll();
                                if (audioSample == null) {
                                    try {
                                        Thread.sleep(1L);
                                    } catch (InterruptedException e) {
                                        Logger.error("WillVideoEncoder", e.getLocalizedMessage());
                                    }
                                } else {
                                    try {
                                        byte[] data = audioSample.data;
                                        // Waits up to 10 ms for an input buffer; if none is free,
                                        // the sample is discarded and this pass only drains
                                        // output.
                                        int index = audioCodec.dequeueInputBuffer(10000L);
                                        ByteBuffer buffer;
                                        if (index >= 0) {
                                            buffer = getInputBuffer(MediaType.AudioType, index);
                                            buffer.clear();
                                            buffer.limit(data.length);
                                            buffer.put(data);
                                            // No video baseline yet, so the input buffer goes back
                                            // empty, and continue skips both the output drain and
                                            // the frame count.
                                            if (videoStartNanos == 0L) {
                                                Logger.warn("WillVideoEncoder", "video not started!return");
                                                audioCodec.queueInputBuffer(index, 0, 0, 0L, 0);
                                                continue;
                                            }

                                            // Example: a sample at 5,000,000,000 ns with a video
                                            // start of 4,000,000,000 ns gives 1,000,000,000 ns,
                                            // which becomes 1,000,000 µs below. A sample taken
                                            // before the video start comes out negative and is
                                            // handed back empty like the case above.
                                            long timestamp = audioSample.timestampNanos - videoStartNanos;
                                            if (timestamp < 0L) {
                                                Logger.warn("WillVideoEncoder", "video not started!");
                                                audioCodec.queueInputBuffer(index, 0, 0, 0L, 0);
                                                continue;
                                            }

                                            // Presentation time in microseconds relative to the video start
                                            timestamp /= 1000L;
                                            if (recording) {
                                                audioCodec.queueInputBuffer(index, 0, data.length, timestamp, 0);
                                            } else {
                                                Logger.debug("WillVideoEncoder", "End of audio stream");
                                                audioStopped = true;
                                                // Flag 4 marks the end of the stream
                                                audioCodec.queueInputBuffer(index, 0, data.length, timestamp, 4);
                                            }

                                            // Counts input buffers queued with data, the
                                            // end-of-stream one included; release resets it.
                                            ++audioFrameCount;
                                        }

                                        // At most one output buffer is drained per input sample,
                                        // waiting up to 10 ms.
                                        index = audioCodec.dequeueOutputBuffer(info, 10000L);
                                        if (index == -1) {
                                            Logger.info("WillVideoEncoder", "获得编码器输出缓存区超时");
                                        } else if (index == -2) {
                                            Logger.debug("WillVideoEncoder", "audio INFO_OUTPUT_FORMAT_CHANGED,编码器输出缓存区格式改变，添加音频轨道到混合器");
                                            MediaFormat outputFormat = audioCodec.getOutputFormat();
                                            // As its log says, this handles the format-change
                                            // result; registering the audio track may block in
                                            // addTrack until the video track is added and the
                                            // muxer started.
                                            addTrack(MediaType.AudioType, outputFormat);
                                        } else if (index >= 0) {
                                            // Codec config data is not written as a sample
                                            if ((info.flags & 2) != 0) {
                                                Logger.info("WillVideoEncoder", "编码数据被消费，audio BufferInfo的size属性置0");
                                                info.size = 0;
                                            }

                                            if (info.size > 0) {
                                                buffer = getOutputBuffer(MediaType.AudioType, index);
                                                if (buffer != null) {
                                                    // Position and limit frame exactly the encoded bytes
                                                    // that info describes before the write.
                                                    buffer.position(info.offset);
                                                    buffer.limit(info.offset + info.size);
                                                    synchronized (muxer) {
                                                        muxer.writeSampleData(audioTrackIndex, buffer, info);
                                                    }
                                                }
                                            }

                                            // Every dequeued output buffer is handed back to the
                                            // codec, whether it was written or not.
                                            audioCodec.releaseOutputBuffer(index, false);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Logger.error("WillVideoEncoder", e.toString());
                                    }
                                }
                            }

                            Logger.debug("WillVideoEncoder", "Audio encoder stop");
                        }
                    }
                });
                audioThread.start();
            } catch (Exception e) {
                Logger.error("WillVideoEncoder", "startAudioEncoding failed:" + e.toString());
                Logger.error("WillVideoEncoder", android.util.Log.getStackTraceString(e.getCause()));
                e.printStackTrace();
                // Clearing hasAudio lets a video-only recording start its muxer with a single
                // track.
                hasAudio = false;
                return false;
            }

            return true;
        }
    }

    /**
     * Pairs a nanosecond timestamp with frame bytes for videoQueue; as an inner class it needs an
     * outer VideoRecorder instance.
     */
    public final class VideoSample {
        public long timestampNanos = 0L;
        public byte[] data;

        public VideoSample(long timestampNanos, byte[] data) {
            this.timestampNanos = timestampNanos;
            this.data = data;
        }
    }

    /**
     * AudioRecordRunnable creates it with System.nanoTime taken after the read and a private copy
     * of the PCM. The encoder thread subtracts videoStartNanos from the timestamp.
     */
    public final class AudioSample {
        public long timestampNanos = 0L;
        public byte[] data;

        public AudioSample(long timestampNanos, byte[] data) {
            this.timestampNanos = timestampNanos;
            this.data = data;
        }
    }
    public enum MediaType {
        VideoType,
        AudioType
    }

    /**
     * Gets each raw PCM read from the capture thread while it is set; stopAudioRecord clears it.
     */
    public interface AudioDataListener {
        void onAudioData(byte[] data);
    }
}

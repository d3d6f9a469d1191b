/*
 * Starts a recording session: audio encoding first, then, only if that succeeds, the MP4 muxer and
 * an H.264 MediaCodec encoder configured from recorder.encodeConfig. Video setup runs only when
 * encodingEnabled is set. It sets videoRecorder.recording to true only if every step succeeds; any
 * failure breaks out of the setup block and leaves the flag false. The returned value is always
 * the audio start result, whatever happens to video setup.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.util.concurrent.Callable;

import app.media.encode.RecordConfig;
import app.media.encode.VideoRecorder;
import log.Logger;

/**
 * 开始编码
 */
public final class EncoderStartTask implements Callable {
    public final MelraTroRecorder recorder;

    public EncoderStartTask(MelraTroRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public Object call() throws Exception {
        // Audio starts first. If it fails, nothing else is touched and false is returned.
        boolean result = recorder.videoEncoder.startAudioEncoding(true,
                recorder.encodeConfig.audioBitRate, recorder.encodeConfig.sampleRate,
                recorder.encodeConfig.audioSource);
        if (result) {
            VideoRecorder videoRecorder = recorder.videoEncoder;
            RecordConfig config = recorder.encodeConfig;
            File file = new File(recorder.outputPath);
            int width = config.width;
            int height = config.height;
            int bufferIndex = config.bufferIndex;
            int bitRate = config.bitRate;
            int frameRate = config.frameRate;
            int iFrameInterval = config.iFrameInterval;
            try {
                // Removes any earlier file at outputPath so the muxer writes a new MP4, while a
                // muxer that already exists is kept. If the path cannot be resolved or the muxer
                // cannot be built, call returns the audio result without any video setup.
                file.delete();
                String canonicalPath = file.getCanonicalPath();
                if (videoRecorder.muxer == null) {
                    videoRecorder.muxer = new MediaMuxer(canonicalPath,
                            MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }
            Logger.debug("WillVideoEncoder", "startEncoding:" + width + "," + height);
            if (videoRecorder.encodingEnabled) {
                // Width and height go into static VideoRecorder fields, which EncodeFrameTask
                // reads as the frame dimensions.
                VideoRecorder.audioErrorCount = width;
                VideoRecorder.videoErrorCount = height;
                videoRecorder.bufferIndex = bufferIndex;
                // one YUV420 frame
                int frameSize = width * height * 3 / 2;
                // For example, a 640×480 config gives 640*480*3/2 = 460,800 bytes for each of the
                // three working buffers.
                videoRecorder.pendingVideoData = new byte[frameSize];
                videoRecorder.pendingAudioData = new byte[frameSize];
                videoRecorder.pendingHeader = new byte[frameSize];
                videoRecorder.outputFile = file;
                // Each break setup jumps past the remaining steps, which skips the recording =
                // true at the end.
                setup:
                {
                    try {
                        String canonicalPath = file.getCanonicalPath();
                        Logger.debug("WillVideoEncoder", "new MediaMuxer");
                        // Repeats the earlier check, so a muxer created above in this same call is
                        // reused.
                        if (videoRecorder.muxer == null) {
                            videoRecorder.muxer = new MediaMuxer(canonicalPath,
                                    MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.warn("WillVideoEncoder", "Unable to get path for " + file + "," + e.toString());
                        break setup;
                    }
                    Logger.debug("WillVideoEncoder", "selectCodec");
                    MediaCodecInfo codecInfo = VideoRecorder.selectCodec("video/avc");
                    if (codecInfo == null) {
                        Logger.error("WillVideoEncoder", "Unable to find an appropriate codec for video/avc");
                        break setup;
                    }
                    Logger.info("WillVideoEncoder", "found codec: " + codecInfo.getName());
                    // The semi-planar default takes effect if selectColorFormat throws; the catch
                    // block also sets it again in that case.
                    videoRecorder.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
                    try {
                        videoRecorder.colorFormat = VideoRecorder.selectColorFormat(codecInfo, "video/avc");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.error("WillVideoEncoder", "Unable to find color format use default");
                        videoRecorder.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
                    }
                    try {
                        videoRecorder.videoCodec = MediaCodec.createByCodecName(codecInfo.getName());
                        Logger.debug("WillVideoEncoder", "Create videoEncoder createByCodecName");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.warn("WillVideoEncoder", "Unable to create MediaCodec " + e.toString());
                        break setup;
                    }
                    try {
                        // the frame is rotated before encoding, so width and height are swapped
                        MediaFormat format = MediaFormat.createVideoFormat("video/avc",
                                VideoRecorder.videoErrorCount, VideoRecorder.audioErrorCount);
                        // For example, a 640×480 config yields a format 480 wide and 640 tall,
                        // which matches frames rotated by 90 or 270.
                        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
                        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
                        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, videoRecorder.colorFormat);
                        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
                        // configure must come before start. If either call fails, videoCodec
                        // exists but is not running, and recording stays false.
                        videoRecorder.videoCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                        videoRecorder.videoCodec.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.error("WillVideoEncoder", "encoder configure failed:" + e.toString());
                        break setup;
                    }
                    Logger.info("WillVideoEncoder",
                            "Initialization complete. Starting encoder..."
                                    + Thread.currentThread().getName());
                    // Set only once the codec is running; EncodeFrameTask checks this flag before
                    // each frame.
                    videoRecorder.recording = true;
                }
            }
            try {
                Thread.sleep(
                        0);
            } catch (InterruptedException ignored) {
                ignored.printStackTrace();
            }
        }
        return result;
    }
}

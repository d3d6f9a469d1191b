/*
 * Encodes one queued camera frame per run. It takes a sample from the VideoRecorder queue, rotates
 * it according to Param.getRolateInfo, converts it through mp4Writer into pendingHeader, feeds it
 * to the AVC MediaCodec, and then drains at most one encoded output buffer into the muxer. A run
 * does nothing unless recorder.recording and the VideoRecorder flags set during start-up are all
 * on. A zero-length sample makes the task block on stopLatch and then encode the next queued
 * sample instead.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

import encode.FrameRotator;
import app.media.encode.VideoRecorder;
import log.Logger;

/**
 * Video Encoding Tasks
 */
public final class EncodeFrameTask implements Runnable {
    /**
     * Supplies the session-level recording flag and the VideoRecorder that holds the queue, codec,
     * working buffers and muxer.
     */
    public final MelraTroRecorder recorder;

    public EncodeFrameTask(MelraTroRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        if (recorder.recording) {
            VideoRecorder videoRecorder = recorder.videoEncoder;
            if (videoRecorder == null) {
                return;
            }
            // Returns early when encoding is off, or when a stop has been requested and the queue
            // is drained. While a stop is requested but samples remain, those samples are still
            // encoded.
            if (!videoRecorder.encodingEnabled
                    || !videoRecorder.recording
                    || (videoRecorder.stopRequested
                    && videoRecorder.videoQueue.size() == 0)) {
                return;
            }
            VideoRecorder.VideoSample sample = videoRecorder.videoQueue.poll();
            if (sample == null) {
                return;
            }
            byte[] frameData = sample.data;
            // An empty sample acts as a marker. The task installs a fresh stopLatch under stopLock
            // and blocks until that latch is counted down, then polls the queue again and returns
            // if the queue is empty. An interruption only prints the trace before the poll.
            if (frameData.length == 0) {
                CountDownLatch latch;
                synchronized (videoRecorder.stopLock) {
                    latch = videoRecorder.stopLatch = new CountDownLatch(1);
                }
                try {
                    latch.await();
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                sample = videoRecorder.videoQueue.poll();
                if (sample == null) {
                    return;
                }
                frameData = sample.data;
            }
            if (frameData == null) {
                return;
            }
            try {
                // iw and ih are the configured width and height, which EncoderStartTask stores
                // into audioErrorCount and videoErrorCount.
                int iw = videoRecorder.audioErrorCount;
                int ih = videoRecorder.videoErrorCount;
                // Only 90 and 270 rotate the frame; any other value, including 0, leaves it
                // unrotated and is logged. A non-numeric value throws NumberFormatException, which
                // the catch below logs, and this frame is dropped.
                int oritation = Integer.parseInt(Param.getRolateInfo());
                if (oritation == 90) {
                    frameData = FrameRotator.rotate90(frameData, iw, ih);
                } else if (oritation == 270) {
                    frameData = FrameRotator.rotate270(frameData, iw, ih);
                } else {
                    Logger.warn("WillVideoEncoder", "other ori:" + oritation);
                }
                // Height and width are passed swapped to match the rotated frame. From here on,
                // the bytes queued to the codec are the ones in pendingHeader, not the rotated
                // array.
                videoRecorder.mp4Writer.convert(frameData, videoRecorder.pendingHeader, ih, iw,
                        videoRecorder.colorFormat, videoRecorder.bufferIndex,
                        videoRecorder.pendingVideoData, videoRecorder.pendingAudioData);
                frameData = videoRecorder.pendingHeader;
                // Waits at most 10,000 µs (10 ms). A negative index means no input buffer was
                // free, so this frame is skipped.
                int inputBufferIndex = videoRecorder.videoCodec.dequeueInputBuffer(10000L);
                // The first frame's timestamp becomes the time origin. videoFrameCount only grows
                // after a successful queue, so a frame skipped while the count is still 0 moves
                // the origin forward to the next frame.
                if (videoRecorder.videoFrameCount == 0) {
                    videoRecorder.videoStartNanos = sample.timestampNanos;
                }
                // Converts nanoseconds to microseconds relative to the origin: a sample at
                // 1,033,000,000 ns with an origin of 1,000,000,000 ns gets a pts of 33,000 µs.
                long pts = (sample.timestampNanos - videoRecorder.videoStartNanos) / 1000L;
                if (inputBufferIndex >= 0) {
                    ByteBuffer inputBuffer = videoRecorder.getInputBuffer(VideoRecorder.MediaType.VideoType, inputBufferIndex);
                    ((Buffer) inputBuffer).clear();
                    inputBuffer.put(frameData);
                    videoRecorder.videoCodec.queueInputBuffer(inputBufferIndex, 0, frameData.length, pts, 0);
                    videoRecorder.videoFrameCount++;
                }
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                // Only one output dequeue happens per run, so encoded output can trail input by
                // several runs.
                int outputBufferIndex = videoRecorder.videoCodec.dequeueOutputBuffer(bufferInfo, 10000L);
                if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {// no output available yet
                    Logger.error("WillVideoEncoder", "video No output from encoder available,获得编码器输出缓存区超时");
                } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {// should happen before receiving buffers, and should only happen once
                    MediaFormat newFormat = videoRecorder.videoCodec.getOutputFormat();
                    videoRecorder.addTrack(VideoRecorder.MediaType.VideoType, newFormat);
                    Logger.info("WillVideoEncoder", "编码器输出缓存区格式改变，添加视频轨道到混合器");
                } else if (outputBufferIndex < 0) {
                    // let's ignore it
                    Logger.error("WillVideoEncoder", "unexpected result from encoder.dequeueOutputBuffer: " + outputBufferIndex);
                } else if (outputBufferIndex >= 0) {
                    ByteBuffer encoderOutputBuffer = videoRecorder.getOutputBuffer(VideoRecorder.MediaType.VideoType, outputBufferIndex);
                    if (encoderOutputBuffer == null) {
                        Logger.error("WillVideoEncoder", "encoderOutputBuffer " + outputBufferIndex + " was null");
                    } else {
                        ((Buffer) encoderOutputBuffer).position(bufferInfo.offset);
                        ((Buffer) encoderOutputBuffer).limit(bufferInfo.offset + bufferInfo.size);
                        // Reads the low five bits of byte 4, which is the H.264 NAL unit type when
                        // the buffer begins with a 4-byte start code.
                        int pType = encoderOutputBuffer.get(4) & 0x1F;
                        String deviceModel = Param.getDeviceModel();
                        // On devices whose model string contains "Pixel", every output buffer is
                        // written, including types 7 and 8. On other devices those two types are
                        // dropped, and other units are written only from the first type-5 unit
                        // onward, which sets pendingStart.
                        if ((TextUtils.isEmpty(deviceModel) ? "" : deviceModel)
                                .contains("Pixel")) {
                            synchronized (videoRecorder.muxer) {
                                videoRecorder.muxer.writeSampleData(videoRecorder.videoTrackIndex, encoderOutputBuffer, bufferInfo);
                            }
                        } else if (pType == 7 || pType == 8) {
                            Logger.info("WillVideoEncoder", "------PPS、SPS帧(非图像数据)，忽略-------");
                        } else if (pType == 5) {
                            synchronized (videoRecorder.muxer) {
                                videoRecorder.muxer.writeSampleData(videoRecorder.videoTrackIndex, encoderOutputBuffer, bufferInfo);
                            }
                            videoRecorder.pendingStart = true;
                        } else if (videoRecorder.pendingStart) {
                            synchronized (videoRecorder.muxer) {
                                videoRecorder.muxer.writeSampleData(videoRecorder.videoTrackIndex, encoderOutputBuffer, bufferInfo);
                            }
                        }
                    }
                    // The buffer is released whether or not its data was written, so the codec can
                    // reuse it.
                    videoRecorder.videoCodec.releaseOutputBuffer(outputBufferIndex, false);
                }
            } catch (Exception e) {
                // Any failure in rotation, conversion or the codec calls drops this frame. The
                // full stack trace goes to the log and run returns normally.
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                e.printStackTrace(printWriter);
                String stackTrace = stringWriter.toString();
                try {
                    stringWriter.close();
                    printWriter.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                Logger.error("WillVideoEncoder", stackTrace);
                e.printStackTrace();
            }
        }
    }
}

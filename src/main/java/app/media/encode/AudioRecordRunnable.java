/*
 * Captures microphone PCM on its own thread for a VideoRecorder. It starts the owner's AudioRecord
 * and reads up to 2048 bytes per pass. Each read becomes a timestamped AudioSample queued for the
 * encoder thread. Once the owner's audioStopped flag is set, it stops and releases the recorder.
 */
package app.media.encode;

import log.Logger;

public final class AudioRecordRunnable implements Runnable {
    public final VideoRecorder owner;

    public AudioRecordRunnable(VideoRecorder owner) {
        this.owner = owner;
    }

    public final void run() {
        byte[] buffer = new byte[2048];
        Logger.debug("WillVideoEncoder", "start audio recording");
        this.owner.audioRecord.startRecording();
        Logger.debug("WillVideoEncoder", "start audio recording end");

        while (!this.owner.audioStopped) {
            int read = this.owner.audioRecord.read(buffer, 0, 2048);
            if (read > 0) {
                long nanoTime = System.nanoTime();
                // Each queued sample needs its own copy, the read buffer is reused
                VideoRecorder.AudioSample sample = this.owner.new AudioSample(nanoTime, buffer.clone());
                this.owner.audioQueue.add(sample);
                if (this.owner.audioListener != null) {
                    // The listener gets the reused 2048-byte buffer, not the copy, and gets all of
                    // it even when fewer bytes were read. Its contents are valid only until the
                    // next read.
                    this.owner.audioListener.onAudioData(buffer);
                }
            }
        }

        Logger.debug("WillVideoEncoder", "Audio push last buffer");
        this.owner.audioRecord.stop();
        this.owner.audioRecord.release();
        this.owner.audioRecord = null;
    }
}

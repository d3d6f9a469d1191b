package app.media.encode;

import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Collects the answer's PCM (16-bit mono at config.sampleRate) that the recorder writes into
 * outputStream, and hands it over as Base64 text.
 */
public final class AudioRecorder {
    public final RecordConfig config;
    /**
     * Stays null until the recorder assigns a stream.
     */
    public ByteArrayOutputStream outputStream;

    public AudioRecorder(RecordConfig config) {
        this.config = config;
    }

    /**
     * Empty when nothing was recorded.
     */
    public String getAudioData() {
        // Read once, so the same stream is both checked and encoded.
        ByteArrayOutputStream stream = outputStream;
        if (stream == null || stream.size() == 0) {
            return "";
        }
        // NO_WRAP gives one line with no newlines. One second at 16 kHz is 32000 bytes, which
        // becomes 42668 characters.
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }
}

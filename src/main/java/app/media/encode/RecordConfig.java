package app.media.encode;

/**
 * Settings of one will recording: the camera frame size and orientation, the H.264 encoder, and
 * the microphone (AAC bit rate, PCM sample rate, AudioRecord source; 1 = MIC, 5 = CAMCORDER).
 */
public final class RecordConfig {
    public int width = 640;
    public int height = 480;
    /**
     * Orientation is in degrees.
     */
    public int cameraOrientation = 270;
    public int bufferIndex = 0;
    /**
     * Bit rates are bits per second: 1,000,000 for video and 32,000 for AAC.
     */
    public int bitRate = 1000000;
    public int frameRate = 30;
    public int iFrameInterval = 1;
    public int audioBitRate = 32000;
    public int sampleRate = 16000;
    public int audioSource = 1;
}

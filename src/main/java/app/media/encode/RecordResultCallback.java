package app.media.encode;

/**
 * Told whether starting the will recording worked.
 */
public interface RecordResultCallback {
    /**
     * started is false when starting the recording failed.
     */
    void onResult(boolean started);
}

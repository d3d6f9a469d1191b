/* Stand-in for the Tencent face-verification SDK's video-record callback (not served): told the finished video file. */
package provider;

import java.io.File;

public interface VideoRecordParams {
    void onRecordComplete(File videoFile);
}

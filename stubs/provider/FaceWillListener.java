/* Stand-in for the Tencent face-verification SDK's will-fragment listener (not served): the answer (Base64 PCM) and screenshot, or an error (onExit: the user may try again). */
package provider;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

public interface FaceWillListener {
    void onWillResult(String audioData, String screenshot);

    void onError(WbFaceInnerError error);

    void onExit(WbFaceInnerError error);
}

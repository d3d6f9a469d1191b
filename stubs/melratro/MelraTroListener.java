/* Stand-in for the Tencent face-verification SDK's will-step listener (not served): the step's end with its compared result and sign, an error, or a restart. */
package melratro;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

public interface MelraTroListener {
    void onNativeException(WbFaceInnerError error);

    void onWillFinished(String willResult, String sign);

    void onRestart(WbFaceInnerError error);
}

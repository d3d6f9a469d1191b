/* Stand-in for the Tencent face-verification SDK's request callback (not served). */
package provider;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

public interface FaceCallback<T> {
    void onStart();

    void onSuccess(T result);

    void onFailed(WbFaceInnerError error);
}

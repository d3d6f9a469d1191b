/*
 * Stand-in for the Tencent face-verification SDK's will-step manager (not served): starts the will
 * fragment through the provider, sends its answer to be compared (getFaceResult), and tells the
 * listener: compared → onWillFinished(result, sign); an error → onNativeException; onExit (too
 * quiet, volume too low) → onRestart.
 */
package melratro;

import android.app.FragmentManager;
import android.util.Base64;

import com.tencent.cloud.huiyansdkface.facelight.net.model.FaceWillResult;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;

import provider.FaceCallback;
import provider.FaceProvider;
import provider.FaceWillListener;
import provider.VideoRecordParams;

public final class MelraTroManager {
    private static final MelraTroManager INSTANCE = new MelraTroManager();

    /** Set by the login helper: the will module over the SDK's base provider. */
    public FaceProvider provider = new FaceProvider() {
    };

    private MelraTroManager() {
    }

    public static MelraTroManager getInstance() {
        return INSTANCE;
    }

    public void startWill(FragmentManager fragmentManager, int layoutId, WillParam willParam, VideoRecordParams videoParams,
                          final int bizSeqNo, final MelraTroListener listener) {
        provider.startWill(fragmentManager, layoutId, willParam, videoParams, new FaceWillListener() {
            @Override
            public void onWillResult(String audioData, String screenshot) {
                byte[] audio = audioData == null ? null : Base64.decode(audioData, Base64.NO_WRAP);
                byte[] picture = screenshot == null ? null : Base64.decode(screenshot, Base64.NO_WRAP);
                provider.getFaceResult(bizSeqNo, picture, audio, null, "0", "0", null, null, Param.getOrderNo(), Param.getUserId(),
                        new FaceCallback<FaceWillResult>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(FaceWillResult result) {
                                listener.onWillFinished(String.valueOf(result), result.sign);
                            }

                            @Override
                            public void onFailed(WbFaceInnerError error) {
                                listener.onNativeException(error);
                            }
                        });
            }

            @Override
            public void onError(WbFaceInnerError error) {
                listener.onNativeException(error);
            }

            @Override
            public void onExit(WbFaceInnerError error) {
                listener.onRestart(error);
            }
        });
    }

    public void stopWill(FragmentManager fragmentManager) {
        provider.stopWill(fragmentManager);
    }
}

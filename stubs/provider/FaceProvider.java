/*
 * Stand-in for the Tencent face-verification SDK's provider interface (not served): the steps of
 * one verification. Every step does nothing by default, which is the SDK's base provider here (the
 * will module, WbMelraTroImpl, adds its steps on top of it).
 */
package provider;

import android.app.FragmentManager;
import android.content.Context;

import com.tencent.cloud.huiyansdkface.facelight.net.model.FaceWillResult;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillRes;
import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.FlashReq;
import com.tencent.cloud.huiyansdkface.facelight.net.model.result.LoginResult;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbUiTips;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;

public interface FaceProvider {
    default void login(String nonce, String sign, long timeout, FaceCallback<LoginResult> callback) {
    }

    /** The base provider has no resources of its own: it answers at once. */
    default void getFaceResource(boolean willParamsByServer, String orderNo, FaceCallback<WbFaceWillRes> callback) {
        callback.onSuccess(null);
    }

    default void getFaceResult(int bizSeqNo, byte[] videoData, byte[] audioData, String askWillRandomNumber, String uiStatus,
                               String currentWillIndex, FlashReq flash, String vri, String orderNo, String userId,
                               FaceCallback<FaceWillResult> callback) {
    }

    default void uploadMelraTroVideo(int bizSeqNo, String vri, String userId, FaceCallback callback) {
    }

    default void startWill(FragmentManager fragmentManager, int layoutId, WillParam willParam, VideoRecordParams videoParams,
                           FaceWillListener resultListener) {
    }

    default void stopWill(FragmentManager fragmentManager) {
    }

    default void onEnterFaceLivePage(WbUiTips tips) {
    }

    default void onPreviewFrame(byte[] frame) {
    }

    default void onStartFaceVerify(Context context) {
    }

    default void onFaceStatusChanged(int status) {
    }

    default void onQuitFaceLivePage() {
    }

    default PermissionList getPermissionList() {
        return new PermissionList();
    }

    default int getProtocolImgSrc() {
        return 0;
    }
}

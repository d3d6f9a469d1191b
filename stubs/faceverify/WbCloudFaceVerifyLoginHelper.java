/*
 * Stand-in for the Tencent face-verification SDK's entry (WbCloudFaceVerifySdk, not served). login
 * checks the input and logs in through the will module (the app's WbMelraTroImpl over the SDK's
 * base provider; the SDK's requests answer without a network), so it succeeds when every input is
 * given; a missing one fails in the parameter domain. startVerify opens the SDK's face page (the
 * FaceRecordFragment stand-in) over the caller's screen; it runs the will step and ends with one
 * FaceVerifyResult carrying the order number.
 */
package faceverify;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.net.model.result.LoginResult;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.WbMelraTroImpl;

import java.io.Serializable;

import app.face.ui.FaceRecordFragment;
import faceconfig.Config;
import facelistener.FaceLoginListener;
import facelistener.FaceResultListener;
import faceresult.FaceError;
import faceresult.FaceVerifyResult;
import melratro.MelraTroManager;
import provider.FaceCallback;
import provider.FaceProvider;

public class WbCloudFaceVerifyLoginHelper {
    private static final WbCloudFaceVerifyLoginHelper INSTANCE = new WbCloudFaceVerifyLoginHelper();

    /** The login's bundle ("inputData" and the will switches such as "recordWillVideo"). */
    public Bundle settings;
    public InputData inputData;
    public WbMelraTroImpl provider;
    private FaceResultListener resultListener;

    public static WbCloudFaceVerifyLoginHelper getInstance() {
        return INSTANCE;
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String orderNo;
        public final String appId;
        public final String version;
        public final String nonce;
        public final String userId;
        public final String sign;
        public final Config.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce, String userId, String sign,
                         Config.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }

    public void login(Context context, Bundle bundle, final FaceLoginListener listener) {
        InputData in = bundle == null ? null : (InputData) bundle.getSerializable("inputData");
        String missing = in == null ? "inputData" : TextUtils.isEmpty(in.faceId) ? "faceId" : TextUtils.isEmpty(in.orderNo) ? "orderNo"
                : TextUtils.isEmpty(in.appId) ? "appId" : TextUtils.isEmpty(in.nonce) ? "nonce" : TextUtils.isEmpty(in.userId) ? "userId"
                : TextUtils.isEmpty(in.sign) ? "sign" : null;
        if (missing != null) {
            listener.onLoginFailed(new FaceError("WBFaceErrorDomainParams", "11000", "传入参数有误", missing + " is empty"));
            return;
        }
        settings = bundle;
        inputData = in;
        Param.set(in.appId, in.userId, in.version, in.orderNo);
        provider = new WbMelraTroImpl(new FaceProvider() {
        });
        MelraTroManager.getInstance().provider = provider;
        provider.login(in.nonce, in.sign, 20000, new FaceCallback<LoginResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(LoginResult result) {
                listener.onLoginSuccess();
            }

            @Override
            public void onFailed(WbFaceInnerError error) {
                listener.onLoginFailed(new FaceError(error.a, error.b, error.c, error.d));
            }
        });
    }

    public void startVerify(Context context, FaceResultListener listener) {
        resultListener = listener;
        ((Activity) context).getFragmentManager().beginTransaction()
                .add(android.R.id.content, new FaceRecordFragment(), "FaceRecordFragment").commit();
    }

    /** Called once by the face page when it closes. */
    public void finish(FaceVerifyResult result) {
        FaceResultListener listener = resultListener;
        resultListener = null;
        if (listener != null) {
            listener.onFinish(result);
        }
    }

    public void release() {
        resultListener = null;
        provider = null;
        MelraTroManager.getInstance().provider = new FaceProvider() {
        };
    }
}

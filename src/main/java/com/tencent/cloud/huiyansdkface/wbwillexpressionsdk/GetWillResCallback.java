/*
 * Handles the reply to the will-resource request that WbMelraTroImpl.requestWillRes sends. Network
 * failures, a null response and an empty payload go straight to the caller's FaceCallback as
 * WbFaceInnerError values. A non-empty payload is decrypted with the key and encryption flag the
 * request used, then continues through ProcessResCallback into WbMelraTroImpl.processWillRes.
 * Error texts come from the impl's uiTips as they stand when the reply arrives.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk;

import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.GetFaceWillRes;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillResResult;

import common.AnalyticsManager;
import common.CryptoHelper;

import http.HttpRequest;
import http.SimpleCallback;

import java.io.IOException;
import java.util.Properties;

import log.Logger;

import provider.FaceCallback;

public final class GetWillResCallback extends SimpleCallback {
    public final WbMelraTroImpl impl;
    public final FaceCallback callback;
    /**
     * Must match the mode the request was sent in: it picks encryptBody over enMsg and goes to the
     * decryptor together with key.
     */
    public final boolean encrypted;
    public final String key;
    /**
     * Used here only as the enKey analytics property when decryption throws.
     */
    public final String encKey;

    public GetWillResCallback(WbMelraTroImpl impl, FaceCallback callback, boolean encrypted, String key, String encKey) {
        super();
        this.impl = impl;
        this.callback = callback;
        this.encrypted = encrypted;
        this.key = key;
        this.encKey = encKey;
    }

    @Override
    public final void onFailed(HttpRequest call, HttpRequest.ErrorType errorType, int httpCode, String
            errorCode, IOException e) {
        // Type, HTTP status and error code are comma-joined into the detail, e.g. status 500 with
        // code X gives "GetWillRes Failed:<type>,500,X", reported as 31100.
        String msg = "GetWillRes Failed:" + errorType + "," + httpCode + "," +
                errorCode;
        Logger.error("WbMelraTroImpl", msg);
        WbFaceInnerError result = WbFaceInnerError.create("WBFaceErrorDomainGetInfoNetwork",
                "31100", impl.uiTips.kyc_internet_check, msg);
        callback.onFailed(result);
    }

    @Override
    public final void onSuccess(HttpRequest call, Object response) {
        GetFaceWillRes.GetMelraTroResResponse resResponse = (GetFaceWillRes.GetMelraTroResResponse) response;
        Logger.debug("WbMelraTroImpl", "GetWillRes onSuccess");
        WbFaceInnerError error;
        FaceCallback target;
        String errorCode;
        // A null response is reported as 31200 with the generic fetch-error tip.
        if (resResponse == null) {
            String msg = "GetWillRes baseResponse is null!";
            Logger.warn("WbMelraTroImpl", msg);
            target = callback;
            errorCode = impl.uiTips.kyc_get_error;
            WbFaceInnerError result = WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer",
                    "31200", errorCode, msg
            );
            target.onFailed(result);
            return;
        }

        String enMsg;
        enMsg = encrypted ? resResponse.encryptBody : resResponse.enMsg;
        if (!TextUtils.isEmpty(enMsg)) {
            Logger.debug("WbMelraTroImpl", "start decry response");
            try {
                // Success continues in ProcessResCallback, so this method returns without calling
                // callback; the catch only covers exceptions thrown by this call itself.
                CryptoHelper.decryptAsync(encrypted, enMsg, FaceWillResResult.class, key, new ProcessResCallback(this));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.warn("WbMelraTroImpl", "decry LoginResult failed!" + e.toString());
                Properties params = new Properties();
                params.setProperty("enKey", encKey);
                AnalyticsManager.getInstance().trackEvent(WbMelraTroImpl.getContext(impl), "faceservice_data_serialize_decry_fail", "decry FaceWillResResult failed!" + e.toString(), params);
                error = WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer",
                        "11002",
                        impl.uiTips.kyc_get_error, "decry FaceWillResResult failed!" + e.toString());
                callback.onFailed(error);
            }
        } else {
            // An empty payload keeps the server's code and msg in the detail, so the reason stays
            // visible in the error.
            String msg = "GetWillRes enMsg is null!" + resResponse.code + "," + resResponse.msg;
            Logger.warn("WbMelraTroImpl", msg);
            target = callback;
            errorCode = impl.uiTips.kyc_get_error;
            error = WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer",
                    "31200", errorCode, msg
            );
            target.onFailed(error);
        }
    }
}

/*
 * Stand-in for the Tencent face-verification SDK's login request (not served): no network; it
 * answers success with a CSRF token made from the nonce and sign in the URL, encrypted with the
 * request's key.
 */
package com.tencent.cloud.huiyansdkface.facelight.net;

import android.net.Uri;

import com.tencent.cloud.huiyansdkface.facelight.net.model.result.LoginResult;

import common.CryptoHelper;
import http.HttpRequest;

public final class LoginRequest {
    private LoginRequest() {
    }

    public static class LoginResponse {
        public String code;
        public String msg;
        public String debugMsg;
        public String enMsg;
        public String encryptBody;
    }

    public static void requestExec(HttpRequest client, String url, long timeout, String key, String encKey, boolean encrypted,
                                   HttpRequest.Callback callback) {
        Uri uri = Uri.parse(url);
        LoginResult result = new LoginResult();
        result.code = "0";
        result.msg = "请求成功";
        result.csrfToken = Integer.toHexString((uri.getQueryParameter("nonce") + uri.getQueryParameter("sign")).hashCode());
        result.gradeCompareType = "WILL";
        result.optimalGradeType = "GRADE";
        LoginResponse response = new LoginResponse();
        response.code = "0";
        response.msg = "请求成功";
        String body = CryptoHelper.encrypt(encrypted, result, key);
        if (encrypted) {
            response.encryptBody = body;
        } else {
            response.enMsg = body;
        }
        client.answer(callback, response);
    }
}

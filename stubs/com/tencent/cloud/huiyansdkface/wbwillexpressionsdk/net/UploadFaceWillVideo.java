/* Stand-in for the Tencent face-verification SDK's will-video upload (not served): no network; it answers that the video was received (in enMsg, encrypted with the request's key). */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillVideoUploadResult;

import common.CryptoHelper;
import http.HttpRequest;

public final class UploadFaceWillVideo {
    private UploadFaceWillVideo() {
    }

    public static class UploadWillVideoResponse {
        public String code;
        public String msg;
        public String enMsg;
    }

    public static void requestExec(HttpRequest client, String url, String key, String encKey, boolean encrypted, int bizSeqNo,
                                   String vri, String userId, HttpRequest.Callback callback) {
        FaceWillVideoUploadResult result = new FaceWillVideoUploadResult();
        result.code = "0";
        result.msg = "请求成功";
        UploadWillVideoResponse response = new UploadWillVideoResponse();
        response.code = "0";
        response.msg = "请求成功";
        response.enMsg = CryptoHelper.encrypt(encrypted, result, key);
        client.answer(callback, response);
    }
}

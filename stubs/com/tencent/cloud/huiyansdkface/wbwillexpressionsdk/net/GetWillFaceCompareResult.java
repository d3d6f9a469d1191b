/*
 * Stand-in for the Tencent face-verification SDK's will compare request (not served): no network;
 * it answers that the will was expressed and recorded, for the order it was sent, with a sign of
 * what it was sent, encrypted with the request's key.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import com.tencent.cloud.huiyansdkface.facelight.net.model.FaceWillResult;
import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.FlashReq;

import java.util.Arrays;

import common.CryptoHelper;
import http.HttpRequest;

public final class GetWillFaceCompareResult {
    private GetWillFaceCompareResult() {
    }

    public static class GetWillFaceResultResponse {
        public String code;
        public String msg;
        public String enMsg;
        public String encryptBody;
    }

    public static void requestExec(HttpRequest client, String url, String key, String encKey, boolean encrypted, int bizSeqNo,
                                   byte[] videoFrames, byte[] audioData, String askWillRandomNumber, String uiStatus,
                                   String currentWillIndex, FlashReq flash, String vri, String orderNo, String userId,
                                   HttpRequest.Callback callback) {
        FaceWillResult result = new FaceWillResult();
        result.code = "0";
        result.msg = "请求成功";
        result.isRecorded = "1";
        result.orderNo = orderNo;
        result.sign = Integer.toHexString((orderNo + userId + bizSeqNo).hashCode() ^ Arrays.hashCode(audioData));
        GetWillFaceResultResponse response = new GetWillFaceResultResponse();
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

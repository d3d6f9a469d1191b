/*
 * Stand-in for the Tencent face-verification SDK's will-resource request (not served): no network;
 * it answers the order's will content: mode "0" (the user answers aloud), one question and its
 * read-out audio (a short WAV, 16 kHz mono, in Base64), encrypted with the request's key.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import android.util.Base64;

import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillResResult;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import common.CryptoHelper;
import http.HttpRequest;

public final class GetFaceWillRes {
    private GetFaceWillRes() {
    }

    public static class GetMelraTroResResponse {
        public String code;
        public String msg;
        public String enMsg;
        public String encryptBody;
    }

    public static void requestExec(HttpRequest client, String key, String encKey, boolean encrypted, HttpRequest.Callback callback) {
        WbFaceWillContent content = new WbFaceWillContent();
        content.id = "0";
        content.question = "请问您是否本人自愿办理此项业务？请回答同意或不同意。";
        content.answer = "同意";
        content.questionAudio = Base64.encodeToString(wav(16000, 2), Base64.NO_WRAP);
        FaceWillResResult result = new FaceWillResResult();
        result.code = "0";
        result.msg = "请求成功";
        result.willType = "0";
        result.willContentList = new WbFaceWillContent[]{content};
        GetMelraTroResResponse response = new GetMelraTroResResponse();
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

    /** seconds of a quiet 440 Hz tone as a 16-bit mono WAV file. */
    private static byte[] wav(int sampleRate, int seconds) {
        int samples = sampleRate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (2000 * Math.sin(2 * Math.PI * 440 * i / sampleRate)));
        }
        return b.array();
    }
}

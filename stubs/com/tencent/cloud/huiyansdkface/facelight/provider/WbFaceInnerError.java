/* Stand-in for the Tencent face-verification SDK's inner error (not served): a = domain, b = code, c = description, d = reason. */
package com.tencent.cloud.huiyansdkface.facelight.provider;

import com.tencent.cloud.huiyansdkface.facelight.net.model.FaceWillResult;

public class WbFaceInnerError {
    public String a;
    public String b;
    public String c;
    public String d;

    public static WbFaceInnerError create(String domain, String code, String desc, String reason) {
        WbFaceInnerError error = new WbFaceInnerError();
        error.a = domain;
        error.b = code;
        error.c = desc;
        error.d = reason;
        return error;
    }

    public static WbFaceInnerError fromResult(FaceWillResult result) {
        return create("WBFaceErrorDomainCompareServer", result.code, result.msg, result.code + "," + result.msg);
    }
}

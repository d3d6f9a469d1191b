/* Stand-in for the Tencent face-verification SDK's will-video upload result (not served). */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result;

public class FaceWillVideoUploadResult {
    public String code;
    public String msg;

    @Override
    public String toString() {
        return "FaceWillVideoUploadResult{code=" + code + ", msg=" + msg + "}";
    }
}

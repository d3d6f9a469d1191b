/* Stand-in for the Tencent face-verification SDK's will compare result (not served). */
package com.tencent.cloud.huiyansdkface.facelight.net.model;

public class FaceWillResult {
    public String code;
    public String msg;
    public String isRecorded;
    public String orderNo;
    public String sign;

    @Override
    public String toString() {
        return "FaceWillResult{code=" + code + ", msg=" + msg + ", isRecorded=" + isRecorded + ", orderNo=" + orderNo + ", sign=" + sign + "}";
    }
}

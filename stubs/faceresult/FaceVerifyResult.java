/* Stand-in for the Tencent face-verification SDK's verification result (not served): success with the order number and the will sign, or the error. */
package faceresult;

public class FaceVerifyResult {
    private final boolean success;
    private final String orderNo;
    private final String sign;
    private final FaceError error;

    public FaceVerifyResult(boolean success, String orderNo, String sign, FaceError error) {
        this.success = success;
        this.orderNo = orderNo;
        this.sign = sign;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSign() {
        return sign;
    }

    public FaceError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "FaceVerifyResult{success=" + success + ", orderNo=" + orderNo + ", sign=" + sign + ", error=" + error + "}";
    }
}

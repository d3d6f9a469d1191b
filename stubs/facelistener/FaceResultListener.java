/* Stand-in for the Tencent face-verification SDK's result listener (not served). */
package facelistener;

import faceresult.FaceVerifyResult;

public interface FaceResultListener {
    void onFinish(FaceVerifyResult result);
}

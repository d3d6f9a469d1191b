/* Stand-in for the Tencent face-verification SDK's light-liveness request data (not served): the will flow sends none. */
package com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight;

public class FlashReq {
}

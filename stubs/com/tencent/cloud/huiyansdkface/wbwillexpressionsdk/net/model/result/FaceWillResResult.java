/* Stand-in for the Tencent face-verification SDK's will-resource result (not served). */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result;

import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;

public class FaceWillResResult {
    public String code;
    public String msg;
    public String domain;
    public String willType;
    public WbFaceWillContent[] willContentList;
}

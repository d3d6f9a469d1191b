/* Stand-in for the Tencent face-verification SDK's will resource (not served): the will mode and the question to read out. */
package com.tencent.cloud.huiyansdkface.facelight.net.model;

public class WbFaceWillRes {
    public String willType;
    public WbFaceWillContent content;
}

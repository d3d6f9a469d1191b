/* Stand-in for the Tencent face-verification SDK's will content (the SDK is not served): one question the user answers on video. */
package com.tencent.cloud.huiyansdkface.facelight.net.model;

import java.io.Serializable;

public class WbFaceWillContent implements Serializable {
    public String id;
    public String question;
    public String answer;
    public String questionAudio;
}

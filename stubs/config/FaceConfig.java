/* Stand-in for the Tencent face-verification SDK's page configuration (not served): the page texts and the two restart tips (no voice heard; volume too low). */
package config;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbUiTips;

public class FaceConfig {
    private final WbUiTips kycStrings = new WbUiTips();

    public WbUiTips getKycStrings() {
        return kycStrings;
    }

    public String getPrimaryTip() {
        return "没有检测到您的声音，请大声回答";
    }

    public String getSecondaryTip() {
        return "播报音量太低，请调大音量后重试";
    }
}

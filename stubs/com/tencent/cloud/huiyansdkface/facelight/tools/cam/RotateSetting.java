/* Stand-in for the Tencent face-verification SDK's camera rotation setting (not served): the front camera held upright, 7 = clockwise 270 and mirrored. */
package com.tencent.cloud.huiyansdkface.facelight.tools.cam;

public final class RotateSetting {
    private RotateSetting() {
    }

    public static int getRotate() {
        return 7;
    }
}

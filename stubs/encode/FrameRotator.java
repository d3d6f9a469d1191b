/* Stand-in for the Tencent face-verification SDK's encoder frame rotation (not served): the same NV21 rotations as the SDK's YuvConverter and Utils. */
package encode;

import com.tencent.cloud.huiyansdkface.facelight.tools.Utils;

import image.YuvConverter;

public final class FrameRotator {
    private FrameRotator() {
    }

    public static byte[] rotate90(byte[] data, int width, int height) {
        return YuvConverter.rotate90(data, width, height);
    }

    public static byte[] rotate270(byte[] data, int width, int height) {
        return Utils.rotateYUV420Degree270(data, width, height);
    }
}

/* Stand-in for the Tencent face-verification SDK's frame tools (not served): rotates an NV21 frame by 270 degrees. */
package com.tencent.cloud.huiyansdkface.facelight.tools;

public final class Utils {
    private Utils() {
    }

    /** width × height in, height × width out. */
    public static byte[] rotateYUV420Degree270(byte[] data, int width, int height) {
        byte[] out = new byte[width * height * 3 / 2];
        int i = 0;
        for (int x = width - 1; x >= 0; x--) {
            for (int y = 0; y < height; y++) {
                out[i++] = data[y * width + x];
            }
        }
        int frame = width * height;
        for (int x = width - 1; x > 0; x -= 2) {
            for (int y = 0; y < height / 2; y++) {
                out[i++] = data[frame + y * width + x - 1];
                out[i++] = data[frame + y * width + x];
            }
        }
        return out;
    }
}

/*
 * Stand-in for the Tencent face-verification SDK's native video helper (not served): converts an
 * NV21 camera frame into the encoder's colour format in Java (21 = NV12 gets V and U swapped; the
 * planar formats get the chroma planes split). The other arguments are the native call's buffers.
 */
package com.tencent.cloud.huiyansdkface.record;

public class WeWrapMp4Jni {
    public void convert(byte[] nv21, byte[] out, int width, int height, int colorFormat, int bufferIndex, byte[] tmp1, byte[] tmp2) {
        int frame = width * height;
        System.arraycopy(nv21, 0, out, 0, frame);
        int quarter = frame / 4;
        for (int i = 0; i < quarter; i++) {
            byte v = nv21[frame + 2 * i];
            byte u = nv21[frame + 2 * i + 1];
            if (colorFormat == 19 || colorFormat == 20) {
                out[frame + i] = u;
                out[frame + quarter + i] = v;
            } else {
                out[frame + 2 * i] = u;
                out[frame + 2 * i + 1] = v;
            }
        }
    }
}

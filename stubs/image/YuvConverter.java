/* Stand-in for the Tencent face-verification SDK's frame converter (not served): rotates an NV21 frame by 90 degrees. */
package image;

public final class YuvConverter {
    private YuvConverter() {
    }

    /** width × height in, height × width out. */
    public static byte[] rotate90(byte[] data, int width, int height) {
        byte[] out = new byte[width * height * 3 / 2];
        int i = 0;
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                out[i++] = data[y * width + x];
            }
        }
        int frame = width * height;
        i = out.length - 1;
        for (int x = width - 1; x > 0; x -= 2) {
            for (int y = 0; y < height / 2; y++) {
                out[i--] = data[frame + y * width + x];
                out[i--] = data[frame + y * width + x - 1];
            }
        }
        return out;
    }
}

/* Stand-in for the Baidu face-liveness sample's image holder (not served; kept under the name the app writes): keeps the last best face image in memory for the process. */
package holder;

public class FaceImageHolder {
    private static final FaceImageHolder INSTANCE = new FaceImageHolder();
    private volatile String imageBase64;

    public static FaceImageHolder getInstance() {
        return INSTANCE;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public String getImageBase64() {
        return imageBase64;
    }
}

/* Stand-in for the Baidu face-liveness SDK's init callback (IInitCallback, not served; kept under the name the app writes): how FaceSdk.init reports. */
package callback;

public interface FaceInitCallback {
    void onInitSuccess();

    void onInitFailure(int errCode, String errMsg);
}

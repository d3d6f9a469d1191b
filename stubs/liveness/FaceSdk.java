/* Stand-in for the Baidu face-liveness SDK's FaceSDKManager (not served; kept under the name the app writes): init with a licence name and file succeeds on a worker thread, as the SDK reports, and holds the config the liveness screen reads. */
package liveness;

import android.content.Context;
import android.text.TextUtils;

import callback.FaceInitCallback;

public class FaceSdk {
    private static final FaceSdk INSTANCE = new FaceSdk();
    private FaceConfig config = new FaceConfig();
    private volatile boolean initialized;

    public static FaceSdk getInstance() {
        return INSTANCE;
    }

    public FaceConfig getConfig() {
        return config;
    }

    public void setConfig(FaceConfig config) {
        this.config = config;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Reports on a worker thread, as the SDK does: success, or code -1 when the licence name or
     * file is not given (the only failure the stand-in can see; it has no licence to check).
     */
    public void init(Context context, final String licenseId, final String licenseFileName, final FaceInitCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(licenseId) || TextUtils.isEmpty(licenseFileName)) {
                    initialized = false;
                    callback.onInitFailure(-1, "license id or file is empty");
                    return;
                }
                initialized = true;
                callback.onInitSuccess();
            }
        }, "FaceSdk-init").start();
    }
}

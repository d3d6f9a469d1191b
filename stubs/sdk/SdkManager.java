/* Stand-in for the start-up of the vendor SDKs the app bundles (none is here): init does nothing. */
package sdk;

public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}

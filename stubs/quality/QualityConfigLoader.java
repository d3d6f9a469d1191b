/* Stand-in for the Baidu face-liveness sample's QualityConfigManager (not served; kept under the name the app writes): gives the thresholds of a quality level (0 normal, 1 loose, 2 strict) from the sample's table instead of its assets json; another level gives no config. */
package quality;

import android.content.Context;

public class QualityConfigLoader {
    private static final QualityConfigLoader INSTANCE = new QualityConfigLoader();
    private QualityConfig config;

    public static QualityConfigLoader getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int qualityLevel) {
        switch (qualityLevel) {
            case 0:
                config = new QualityConfig(0.8F, 30F, 220F, 0.8F, 0.8F, 0.8F, 0.8F, 0.6F, 20, 18, 20);
                break;
            case 1:
                config = new QualityConfig(0.8F, 20F, 240F, 0.95F, 0.95F, 0.95F, 0.95F, 0.8F, 30, 30, 30);
                break;
            case 2:
                config = new QualityConfig(0.5F, 40F, 200F, 0.4F, 0.4F, 0.4F, 0.4F, 0.3F, 15, 15, 15);
                break;
            default:
                config = null;
        }
    }

    /** The config of the last init, or null when its level is unknown (or init never ran). */
    public QualityConfig getConfig() {
        return config;
    }
}

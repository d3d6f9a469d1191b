package analytics;

import android.content.Context;

import app.util.PrefsUtils;

/**
 * Start-up consent: the user has accepted the user agreement and privacy policy when the login
 * screen stored its agreement tick.
 */
public class AppInitHelper {
    private static AppInitHelper instance;

    public static AppInitHelper getInstance(Context context) {
        // Created on first use. The object holds no state of its own; every value comes from
        // preferences.
        if (instance == null) {
            instance = new AppInitHelper();
        }
        return instance;
    }

    public boolean isAgreed() {
        // This key must match, letter for letter, the one the login screen stores, or agreement is
        // never seen.
        return PrefsUtils.getBoolean("remberAgreement");
    }

    /**
     * Push has been started once (home registers the device on its first start).
     */
    public boolean isPushEnabled() {
        // Read here and written by setPushEnabled under the same key; both must change together.
        return PrefsUtils.getBoolean("pushEnabled");
    }

    public void setPushEnabled(boolean enabled) {
        PrefsUtils.putBoolean("pushEnabled", enabled);
    }
}

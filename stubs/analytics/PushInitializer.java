/*
 * Stand-in for the app's Umeng push start-up (Umeng push is not served at the version the app
 * uses): there is no push service here, so both steps do nothing.
 */
package analytics;

import android.content.Context;

public final class PushInitializer {
    private PushInitializer() {
    }

    public static void init(Context context) {
    }

    public static void initDeferred(Context context) {
    }
}

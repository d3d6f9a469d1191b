package common;

import android.content.Context;

import java.util.Properties;

/**
 * The face module's analytics events. The app reports them nowhere, so every call does nothing.
 */
public final class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void trackEvent(Context context, String event, String msg, Properties properties) {
    }

    public void reportEvent(Context context, String event, String msg, Properties properties) {
        trackEvent(context, event, msg, properties);
    }

    public void onEvent(Context context, String event, String msg, Properties properties) {
        trackEvent(context, event, msg, properties);
    }

    public void setField(String name, Object value) {
    }
}

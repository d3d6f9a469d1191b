/*
 * Callbacks that ActivityIntentBuilder sends through its static globalListener around each
 * activity start.
 */
package app.util;

import android.app.Activity;

public interface NavigationListener {
    void onBeforeStart(Activity sender, Class<?> targetClass);
    void onAfterStart(Activity sender, Class<?> targetClass);
    void onStartFailed(Activity sender, Class<?> targetClass, Throwable ex);
}

/*
 * Forwards to StatusBarUtil.setLightStatusBar, passing the type flag unchanged.
 */
package app.util;

import android.app.Activity;

public class StatusBarUtils {

    public static void applyStatusBar(Activity context, boolean type) {
        StatusBarUtil.setLightStatusBar(context, type);
    }


}

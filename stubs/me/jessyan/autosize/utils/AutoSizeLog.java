/* Stand-in for AndroidAutoSize's log (see AutoSize). */
package me.jessyan.autosize.utils;

import android.util.Log;

public final class AutoSizeLog {
    private AutoSizeLog() {
    }

    /**
     * Logs every message, unlike AndroidAutoSize, which logs only while its log switch is on.
     */
    public static void d(String message) {
        Log.d("AutoSize", message);
    }
}

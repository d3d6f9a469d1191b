/*
 * Wraps android.util.Log behind one static switch. Setting enabled to false silences all four
 * methods; three of them use the fixed tag "flog".
 */
package app.util;

import android.util.Log;

/**
 * 打印log 的类
 */
public class LogUtils {
    public static boolean enabled = true;
    public static void logDebug(String message) {
        if (enabled) {
            Log.d("flog", message);
        }
    }

    /**
     * The only method that logs under the caller's tag.
     */
    public static void logDebugTag(String tag,String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void logError(String message) {
        if (enabled) {
            Log.e("flog", message);
        }
    }

    public static void logInfo(String message) {
        if (enabled) {
            Log.i("flog", message);
        }
    }
}

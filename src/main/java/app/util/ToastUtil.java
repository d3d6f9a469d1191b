/*
 * Shows short toasts unless the global enabled switch is off or the Context is null; show only
 * forwards to show2.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 基础提示Util
 */
public class ToastUtil {

    //是否展示
    public static boolean enabled = true;

    public static void show2(Context context, CharSequence msg) {
        // Setting enabled to false silences every toast shown through this class.
        if (enabled && context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, CharSequence msg) {
        show2(context, msg);
    }
}

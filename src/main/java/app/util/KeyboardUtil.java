/*
 * Keyboard helpers. A lazily created shared instance wraps the InputMethodManager to toggle the
 * soft keyboard. Static checks estimate the navigation bar height from real versus usable display
 * height, and use it to judge from the window's visible frame whether the keyboard is showing.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    public static KeyboardUtil instance;

    public InputMethodManager inputMethodManager;

    public KeyboardUtil(Context context) {
        inputMethodManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Not synchronized. The Context from the first call builds the instance, and later Context
     * arguments are ignored.
     */
    public static KeyboardUtil getInstance(Context context) {
        if (instance == null) {
            instance = new KeyboardUtil(context);
        }
        return instance;
    }

    /* 切换键盘显示与隐藏状态 */
    public void toggleKeyboard() {
        // Shows the keyboard with SHOW_FORCED if it is hidden; otherwise hides it under
        // HIDE_IMPLICIT_ONLY.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 获取底部虚拟按键栏的高度
     */
    @TargetApi(17)
    public static int getNavigationBarHeight(Activity activity) {
        int navigationBarHeight = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        // getRealMetrics (API 17) includes the system bars, so the bar height is the difference:
        // 2340 real − 2210 usable = 130 px.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // Stays 0 when the real height does not exceed the usable height.
        if (realHeight > usableHeight) {
            navigationBarHeight = realHeight - usableHeight;
        }
        return navigationBarHeight;
    }

    /**
     * 判断键盘是否显示
     */
    public static boolean isKeyboardShowing(Activity activity) {
        int deviceHeight = activity.getWindow().getDecorView().getHeight();

        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        // Shown when the visible bottom plus the bar height is below two thirds of the decor
        // height. With decor 2340 and bar 130, a keyboard leaving bottom 1300 gives 1430 < 1560,
        // true; with no keyboard, 2210 + 130 = 2340, false.
        boolean isShown = (deviceHeight * 2 / 3) > (r.bottom + getNavigationBarHeight(activity));
        LogUtils.logDebug("键盘是否显示：" + isShown);

        return isShown;
    }
}

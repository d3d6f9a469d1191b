/*
 * Title bar helpers: the left action of a TitlebarView finishes the given activity, and the right
 * action does nothing. A shared debounce reports a click within 800 ms of the last accepted click
 * as fast.
 */
package app.util;

import android.app.Activity;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class TitleBarUtil {

    public static long lastClickTime;

    /* 点击返回键触发 */
    public static void bindBackClick(TitlebarView titlebarView, final Activity activity) {
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                activity.finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    public static boolean isFastClick() {
        // Only an accepted click updates lastClickTime. Clicks at t, t+500 and t+900 ms give
        // false, true, false. The timestamp is static, so a click anywhere in the app counts.
        if (System.currentTimeMillis() - lastClickTime > 800) {
            lastClickTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }

}

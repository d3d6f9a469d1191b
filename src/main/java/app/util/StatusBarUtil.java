/*
 * Styles an activity's status bar. It first tries two vendor-specific dark-icon switches reached
 * by reflection. Then on API 23 and up it sets system UI flags and the bar colour directly, and on
 * API 19–22 it only makes the bar translucent. Each vendor hook swallows every exception, so on
 * other devices it does nothing and the standard path still runs.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    public static void setLightStatusBar(Activity activity, boolean isLight) {
        // isLight is passed unchanged as the vendor dark-mode flag.
        StatusBarUtil.setMiuiStatusBarDarkMode(activity, isLight);
        StatusBarUtil.setMeizuStatusBarDarkMode(activity, isLight);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            // The bar colour set below takes effect only with this flag added and the translucent
            // flag cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (isLight) {
                // Content is laid out behind a transparent bar. Without LIGHT_STATUS_BAR the
                // system draws light icons.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // setSystemUiVisibility replaces earlier flags. LIGHT_STATUS_BAR requests dark
                // icons so they stay readable on the white bar.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.parseColor("#FFFFFF"));
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below M, flags cannot choose the icon colour, so only a translucent bar is requested
            // and isLight has no effect.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 修改MIUI状态栏模式
     */
    public static void setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            // Looked up by name. Where this class is absent it throws ClassNotFoundException, and
            // the empty catch ends the call.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The second argument is a mask that limits the change to the dark-mode bit, which is
            // set when darkmode is true and cleared when it is false.
            method.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
        }
    }

    /**
     * 修改Meizu状态栏模式
     */
    public static void setMeizuStatusBarDarkMode(Activity activity, boolean darkmode) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Where either field is absent, getDeclaredField throws NoSuchFieldException, which is
            // caught below.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag field is static, so it is read with a null instance.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (darkmode) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The changed attributes apply only once they are written back to the window.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
        }
    }

}

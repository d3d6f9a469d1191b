package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏工具：透明状态栏、状态栏文字深浅、状态栏颜色。
 * Each operation is also published under the other names the screens call it by.
 */
public class StatusBarUtils2 {

    /**
     * 透明状态栏：内容延伸到状态栏下方，状态栏背景透明
     */
    public static void setTranslucent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag must be cleared, or the transparent colour below has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // The other flags (such as the dark-icon flag) are kept.
            int flags = decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(flags);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** 同 {@link #setTranslucent(Activity)} */
    public static void setTransparent(Activity activity) {
        setTranslucent(activity);
    }

    /** 同 {@link #setTranslucent(Activity)} */
    public static void setTranslucentStatus(Activity activity) {
        setTranslucent(activity);
    }

    /** 同 {@link #setTranslucent(Activity)} */
    public static void setTransparentStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    /** 同 {@link #setTranslucent(Activity)} */
    public static void initStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    /** 同 {@link #setTranslucent(Activity)} */
    public static void setImmersive(Activity activity) {
        setTranslucent(activity);
    }

    /** 同 {@link #setTranslucent(Activity)} */
    public static void transparentStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    /** 同 {@link #setTranslucent(Activity)} */
    public static void setFullScreen(Activity activity) {
        setTranslucent(activity);
    }

    /**
     * 设置状态栏文字和图标的深浅
     *
     * @param dark  true 为深色文字和图标（用于浅色背景），false 为浅色
     * @param apply false 时不做任何修改
     */
    public static void setStatusBarMode(Activity activity, boolean dark, boolean apply) {
        if (activity == null || !apply) {
            return;
        }
        // The vendor helpers of StatusBarUtil fail quietly on other ROMs, so both are run.
        StatusBarUtil.setMiuiStatusBarDarkMode(activity, dark);
        StatusBarUtil.setMeizuStatusBarDarkMode(activity, dark);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // Only the dark-icon bit changes; the layout flags set by setTranslucent are kept.
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /** 同 {@link #setStatusBarMode(Activity, boolean, boolean)} */
    public static void setLightMode(Activity activity, boolean dark, boolean apply) {
        setStatusBarMode(activity, dark, apply);
    }

    /** 同 {@link #setStatusBarMode(Activity, boolean, boolean)} */
    public static void setStatusBar(Activity activity, boolean dark, boolean apply) {
        setStatusBarMode(activity, dark, apply);
    }

    /** 同 {@link #setStatusBarMode(Activity, boolean, boolean)} */
    public static void setStatusBarStyle(Activity activity, boolean dark, boolean apply) {
        setStatusBarMode(activity, dark, apply);
    }

    /** 同 {@link #setStatusBarMode(Activity, boolean, boolean)} */
    public static void configureStatusBar(Activity activity, boolean dark, boolean apply) {
        setStatusBarMode(activity, dark, apply);
    }

    /** 同 {@link #setStatusBarMode(Activity, boolean, boolean)} */
    public static void setTextMode(Activity activity, boolean dark, boolean apply) {
        setStatusBarMode(activity, dark, apply);
    }

    /** 同 {@link #setStatusBarMode(Activity, boolean, boolean)} */
    public static void setStatusBarTextStyle(Activity activity, boolean dark, boolean apply) {
        setStatusBarMode(activity, dark, apply);
    }

    /** 同 {@link #setStatusBarMode(Activity, boolean, boolean)} */
    public static void setStatusBarDarkMode(Activity activity, boolean dark, boolean apply) {
        setStatusBarMode(activity, dark, apply);
    }

    /** 同 {@link #setStatusBarMode(Activity, boolean, boolean)} */
    public static void setDarkTheme(Activity activity, boolean dark, boolean apply) {
        setStatusBarMode(activity, dark, apply);
    }

    /** 同 {@link #setStatusBarMode(Activity, boolean, boolean)} */
    public static void setDarkText(Activity activity, boolean dark, boolean apply) {
        setStatusBarMode(activity, dark, apply);
    }

    /** 同 {@link #setStatusBarMode(Activity, boolean, boolean)} */
    public static void setDarkMode(Activity activity, boolean dark, boolean apply) {
        setStatusBarMode(activity, dark, apply);
    }

    /**
     * 设置状态栏颜色，并设置文字深浅
     *
     * @param dark     true 为深色文字和图标
     * @param colorRes 颜色资源，例如 R.color.white
     */
    public static void setStatusBarColor(Activity activity, boolean dark, int colorRes) {
        setStatusBarColor(activity, colorRes);
        setStatusBarMode(activity, dark, true);
    }

    /** 同 {@link #setStatusBarColor(Activity, boolean, int)} */
    public static void checkStandard(Activity activity, boolean dark, int colorRes) {
        setStatusBarColor(activity, dark, colorRes);
    }

    /**
     * 设置状态栏颜色（颜色资源），文字深浅不变
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // A painted bar sits above the content, so the content no longer draws behind it.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Before API 21 the bar colour cannot be set, so it is only made translucent.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}

package app.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dp2px(Context context, float dp) {
        // For example, density 2.75 turns 10 dp into 28 px, because 27.5 rounds up.
        float density = context.getResources().getDisplayMetrics().density;
        // Rounded half away from zero, so negative values (used for spacing) mirror positive ones.
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
    }

    /** 同 {@link #dp2px(Context, float)} */
    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** 同 {@link #dp2px(Context, float)} */
    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * px 转 dp（四舍五入）
     */
    public static int px2dp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        // This uses the same rounding as dp2px. For example, density 3 turns 100 px into 33 dp.
        return (int) (px / density + (px >= 0 ? 0.5f : -0.5f));
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return SystemUtils.getScreenWidth(context);
    }
}

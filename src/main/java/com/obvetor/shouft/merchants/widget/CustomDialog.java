/*
 * Wraps Dialog to show a given layout centred in its window, either at a width and height given in
 * dp or at the layout's own size.
 */
package com.obvetor.shouft.merchants.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义弹窗
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int width, int height, View layout,
            int theme) {
        super(context, theme);
        // Content is set before the window attributes are read, changed and written back.
        setContentView(layout);

        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        float density = getDensity(context);
        // The dp-to-pixel conversion truncates: 301 at density 2.5 gives 752.5, stored as 752.
        params.width = (int) (width * density);
        params.height = (int) (height * density);
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);
    }

    public CustomDialog(Context context, View layout, int theme) {
        super(context, theme);
        this.setContentView(layout);
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * Pixels per dp for the context's display, 1.0 at the baseline density.
     */
    public float getDensity(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.density;
    }

}

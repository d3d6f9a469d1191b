package app.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的显示和隐藏
 */
public class KeyboardListenerUtil {

    /**
     * 键盘显示/隐藏回调
     */
    public interface KeyboardVisibilityListener {

        void onKeyboardShown();

        void onKeyboardHidden();
    }

    private final Activity activity;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private boolean keyboardShown;

    private KeyboardListenerUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 为 activity 创建监听工具
     */
    public static KeyboardListenerUtil with(Activity activity) {
        return new KeyboardListenerUtil(activity);
    }

    /** 同 {@link #with(Activity)} */
    public static KeyboardListenerUtil attach(Activity activity) {
        return with(activity);
    }

    /** 同 {@link #with(Activity)} */
    public static KeyboardListenerUtil getInstance(Activity activity) {
        return with(activity);
    }

    /** 同 {@link #with(Activity)} */
    public static KeyboardListenerUtil of(Activity activity) {
        return with(activity);
    }

    /**
     * 设置监听：每次键盘显示状态变化时回调一次；传 null 取消监听
     */
    public void setKeyboardVisibilityListener(final KeyboardVisibilityListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        if (layoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        if (listener == null) {
            return;
        }
        // The starting state is recorded so that only real changes are reported.
        keyboardShown = KeyboardUtil.isKeyboardShowing(activity);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean shown = KeyboardUtil.isKeyboardShowing(activity);
                if (shown == keyboardShown) {
                    return;
                }
                keyboardShown = shown;
                if (shown) {
                    listener.onKeyboardShown();
                } else {
                    listener.onKeyboardHidden();
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}

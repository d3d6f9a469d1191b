/* Stand-in for EasyRollingNumber (com.github.newcaoguo:EasyRollingNumber, not served): a TextView whose j(from, to) rolls the shown number from one value to the other with a ValueAnimator and ends showing to. */
package com.newcaoguo.easyrollingnumber.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ScrollingDigitalAnimation extends TextView {
    private long duration = 1000L;
    private ValueAnimator animator;

    public ScrollingDigitalAnimation(Context context) {
        super(context);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** The library's setNumberString. */
    public void setNumberString(String from, String to) {
        j(from, to);
    }

    /**
     * Shows {@code from}, then rolls to {@code to}. The roll starts on the next frame, so a
     * setDuration called right after (as ActiveWalletActivity does) still applies. The numbers
     * in between keep {@code to}'s decimals and thousands commas; text that is not a number is
     * shown as is.
     */
    public void j(final String from, final String to) {
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal start = parse(from);
        final BigDecimal end = parse(to);
        if (start == null || end == null) {
            setText(to);
            return;
        }
        setText(from);
        String plain = to.replace(",", "");
        int dot = plain.indexOf('.');
        int decimals = dot < 0 ? 0 : plain.length() - dot - 1;
        StringBuilder pattern = new StringBuilder(to.contains(",") ? "#,##0" : "0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        final DecimalFormat format = new DecimalFormat(pattern.toString());
        final ValueAnimator roll = ValueAnimator.ofFloat(0f, 1f);
        animator = roll;
        roll.addUpdateListener(a -> {
            BigDecimal f = BigDecimal.valueOf((float) a.getAnimatedValue());
            setText(format.format(start.add(end.subtract(start).multiply(f))));
        });
        roll.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(to);
            }
        });
        post(() -> {
            if (animator == roll) {
                roll.setDuration(duration);
                roll.start();
            }
        });
    }

    private static BigDecimal parse(String s) {
        if (s == null) {
            return null;
        }
        try {
            return new BigDecimal(s.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.end();
        }
        super.onDetachedFromWindow();
    }
}

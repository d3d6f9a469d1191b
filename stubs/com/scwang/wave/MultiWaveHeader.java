/* Stand-in for MultiWaveHeader (com.scwang.wave:MultiWaveHeader, not served): a ViewGroup drawing three moving sine waves filled up to progress (0..1) of its height; b(...) animates the level. */
package com.scwang.wave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

public class MultiWaveHeader extends FrameLayout {
    /** Per wave: alpha, wave length (in view widths), speed (cycles per second, signed), phase offset (cycles). */
    private static final float[][] WAVES = {
            {0x40, 1.2f, 0.25f, 0.0f},
            {0x60, 0.9f, -0.18f, 0.35f},
            {0xB0, 1.5f, 0.12f, 0.7f},
    };
    private static final int COLOR = 0x3D7FFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float progress = 0f;
    private ValueAnimator animator;

    public MultiWaveHeader(Context context) {
        this(context, null);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public float getProgress() {
        return progress;
    }

    /** Sets the level at once. */
    public void setProgress(float progress) {
        if (animator != null) {
            animator.cancel();
        }
        this.progress = clamp(progress);
        invalidate();
    }

    /** Moves the level to {@code progress} over {@code durationMs}; a null interpolator eases in and out. The name is the one the callers write. */
    public void b(float progress, Interpolator interpolator, int durationMs) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(this.progress, clamp(progress));
        animator.setInterpolator(interpolator != null ? interpolator : new AccelerateDecelerateInterpolator());
        animator.setDuration(Math.max(0, durationMs));
        animator.addUpdateListener(a -> {
            this.progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private static float clamp(float value) {
        return Float.isNaN(value) ? 0f : Math.max(0f, Math.min(1f, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float seconds = SystemClock.uptimeMillis() / 1000f;
        float amplitude = Math.min(h * 0.06f, 12 * getResources().getDisplayMetrics().density);
        float base = h * (1f - progress);
        for (float[] wave : WAVES) {
            paint.setColor(((int) wave[0] << 24) | COLOR);
            double phase = 2 * Math.PI * (seconds * wave[2] + wave[3]);
            path.reset();
            path.moveTo(0, h);
            for (int x = 0; x <= w; x += 6) {
                double angle = 2 * Math.PI * x / (w * wave[1]) + phase;
                path.lineTo(x, (float) (base + amplitude * Math.sin(angle)));
            }
            path.lineTo(w, (float) (base + amplitude * Math.sin(2 * Math.PI / wave[1] + phase)));
            path.lineTo(w, h);
            path.close();
            canvas.drawPath(path, paint);
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}

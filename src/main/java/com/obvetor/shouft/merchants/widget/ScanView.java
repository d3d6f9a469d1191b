package com.obvetor.shouft.merchants.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The scan frame laid over the camera preview: four corner marks and a line that sweeps from the
 * top of the frame to the bottom while {@link #play()} is running.
 */
public class ScanView extends View {
    private static final int FRAME_COLOR = Color.parseColor("#FF2E7CF6");
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /** Position of the scan line, 0 = top of the frame, 1 = bottom. */
    private float fraction;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        cornerPaint.setColor(FRAME_COLOR);
        cornerPaint.setStrokeWidth(4 * density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
    }

    /** Starts (or restarts) the scan-line sweep. */
    public void play() {
        // Stopping first means a second play() cannot leave the old animator running and redrawing
        // alongside the new one.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        // The line takes one linear 2000 ms sweep, jumps back to the top and repeats until stop().
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Stops the sweep and hides the line. */
    public void stop() {
        if (animator != null) {
            animator.cancel();
            // A null animator is what tells onDraw to leave the line out, and invalidate redraws
            // without it.
            animator = null;
        }
        invalidate();
    }

    public boolean isPlaying() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The endless animator would otherwise keep invalidating a view that is no longer shown.
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // The corner marks are a tenth of the shorter side, for example 60 px on a 600 × 800 view.
        float len = Math.min(w, h) / 10f;
        // Lines are inset by half the stroke so the thick corner marks sit fully inside the view
        // instead of half clipped at the edge.
        float s = cornerPaint.getStrokeWidth() / 2;
        canvas.drawLine(s, s, len, s, cornerPaint);
        canvas.drawLine(s, s, s, len, cornerPaint);
        canvas.drawLine(w - len, s, w - s, s, cornerPaint);
        canvas.drawLine(w - s, s, w - s, len, cornerPaint);
        canvas.drawLine(s, h - s, len, h - s, cornerPaint);
        canvas.drawLine(s, h - len, s, h - s, cornerPaint);
        canvas.drawLine(w - len, h - s, w - s, h - s, cornerPaint);
        canvas.drawLine(w - s, h - len, w - s, h - s, cornerPaint);
        if (animator != null) {
            float y = fraction * h;
            // A new gradient is made each frame because it must follow y. It fades at both ends
            // and is solid in the middle.
            linePaint.setShader(new LinearGradient(0, y, w, y,
                    new int[] {Color.TRANSPARENT, FRAME_COLOR, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
            canvas.drawLine(0, y, w, y, linePaint);
        }
    }
}

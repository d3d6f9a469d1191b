/*
 * Draws a half-ring progress bar: a light gray track over a fixed span and, on top, a
 * sweep-gradient arc covering currentProgress/maxProgress of that span. Every constructor calls
 * init to build the shared stroke paint and rect, and onDraw recomputes the geometry from the
 * current size on each pass.
 */
package com.obvetor.shouft.merchants.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class CustomArcProgressBar extends View {
    private Paint paint;
    private int maxProgress = 100;
    private int currentProgress = 0;
    private int strokeWidth = 30;
    private int startAngle = 0;
    /**
     * Canvas angles run clockwise from 3 o'clock, so 0 to 180 covers the lower half.
     */
    private int sweepAngle = 180;
    private int[] gradientColors = {Color.parseColor("#FFB200"), Color.parseColor("#FA2B23")}; // 渐变色数组
    private RectF arcRect; // 圆弧的边界

    public CustomArcProgressBar(Context context) {
        super(context);
        init();
    }

    public CustomArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        arcRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Shrunk by half the stroke so the stroke fits inside the shorter side: a 400×300 view
        // with stroke 30 gives 150 − 15 = 135.
        int radius = Math.min(centerX, centerY) - strokeWidth / 2;

        // 定义圆弧的边界
        arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // 创建渐变色
        SweepGradient gradient = new SweepGradient(centerX, centerY, gradientColors, null);
        // The paint is reused and still carries the previous draw's shader, which would otherwise
        // colour the gray track.
        paint.setShader(null);

        // 绘制灰色背景圆弧
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);

        // 绘制渐变色进度圆弧
        paint.setColor(Color.RED);
        // With null positions the two colours spread evenly around the whole circle from 3
        // o'clock, so the 180-degree arc covers the first half of the blend.
        paint.setShader(gradient);
        // The float cast avoids integer division: 25 of 100 gives 45 degrees.
        float currentSweepAngle = (float) currentProgress / maxProgress * sweepAngle;
        canvas.drawArc(arcRect, startAngle, currentSweepAngle, false, paint);
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        invalidate(); // 重新绘制
    }

    public void setMaxProgress(int maxProgress) {
        // Applies on the next redraw, since it does not invalidate; zero makes the sweep infinite
        // or NaN.
        this.maxProgress = maxProgress;
    }
}

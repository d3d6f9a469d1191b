/*
 * Draws a dial: a stroked arc defined by its chord width and rise, with a background track under a
 * sweep-gradient progress arc that grows through an Animation. init reads size, colours and
 * maximum from attributes. onMeasure then derives the circle radius, start and sweep angles and
 * the oval rect that onDraw and the getAngle helpers share, so measurement must run before drawing
 * or coordinate queries. setProgress stores the target and starts CircleBarAnim, which scales
 * progressSweepAngle frame by frame, requests a redraw and, when a TextView and listener are both
 * set, rewrites the text through the listener.
 */
package com.obvetor.shouft.merchants.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;

import app.util.LogUtils;

/**
 * 进度表盘
 */
public class CircleBarView extends View {
    /**
     * Progress value that fills the whole sweep, read as an integer attribute defaulting to 100;
     * zero makes the sweep ratios infinite or NaN.
     */
    private float maxProgress;
    private TextView textView;
    private OnAnimationListener onAnimationListener;
    private Paint rPaint;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Reads styled attributes by index, each with a fallback, and builds the paints; every read
     * must come before recycle. Dimension defaults pass through dip2px, so they are pixels for the
     * current density.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView);
        int progressStartColor = tArray.getColor(8, Color.RED);
        int progressCenterColor = tArray.getColor(9, progressStartColor);
        int progressEndColor = tArray.getColor(10, progressCenterColor);
        // The start colour appears twice so the first two gradient stops built in onDraw (0 and
        // 30/360) share it, giving a solid band up to the arc start. A missing centre colour falls
        // back to start, a missing end to centre.
        progressColors = new int[]{progressStartColor, progressStartColor, progressCenterColor, progressEndColor};
        /** 设置圆环背景 */
        bgColor = tArray.getColor(5, Color.GRAY);
        circleWidth = tArray.getDimension(7, dip2px(context, 200));
        circleHeight = tArray.getDimension(6, dip2px(context, 80));
        barWidth = tArray.getDimension(4, dip2px(context, 10));
        anchorRadius = tArray.getDimension(3, dip2px(context, 5));
        anchorBgRadius = tArray.getDimension(1, dip2px(context, 8.5f));
        anchorColor = tArray.getColor(2, Color.RED);
        anchorBgColor = tArray.getColor(0, Color.GREEN);
        maxProgress = tArray.getInt(11, 100);
        tArray.recycle();

        rPaint = new Paint();
        rPaint.setStyle(Paint.Style.STROKE);
        rPaint.setColor(Color.RED);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(barWidth);
        progressPaint.setAntiAlias(true);
        // Round caps extend each arc end by half the stroke width beyond the computed angles.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        LogUtils.logDebugTag(TAG, "a=" + Color.alpha(anchorBgColor) + ",r=" + Color.red(anchorBgColor) + ",g=" + Color.green(anchorBgColor) + ",b=" + Color.blue(anchorBgColor));
        // Created once and reused by every setProgress call.
        anim = new CircleBarAnim();

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(barWidth);
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        mRectF = new RectF();
        defaultSize = dip2px(context, 200);
    }

    /**
     * 重写onMeasure
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // circleWidth acts as the chord and circleHeight as the arc's rise above it; theta is the
        // distance from the circle centre to the chord, so radius = theta + height. Example: width
        // 200, height 80 gives theta (40000 − 25600)/640 = 22.5 and radius 102.5. Height must be
        // nonzero, and a height above half the width makes theta negative, meaning more than a
        // semicircle.
        float theta = (circleWidth * circleWidth - 4 * circleHeight * circleHeight) / (8 * circleHeight);
        float arcRadius = theta + circleHeight;
        //外接线与Y轴的角度
        int angleA = (int) Math.toDegrees(Math.asin(circleWidth / 2.0f / (arcRadius)));
        //角度A与水平的夹角
        int angleB = 90 - angleA;
        // Canvas angles run clockwise from 3 o'clock, so starting at 180 + (90 − A) and sweeping
        // 2A centres the arc on 270, straight up; the example gives start 193 and sweep 154.
        this.startAngle = angleB + 180;
        sweepAngle = 2 * angleA;
        double coordX = Math.sqrt(Math.pow(anchorBgRadius + arcRadius, 2) - Math.pow(theta, 2));
        // Width is the chord plus anchorBgRadius on each side, height the rise plus the same
        // padding above and below, both rounded; the sizes from super.onMeasure are replaced.
        int realWidth = ( int ) ( ( circleWidth / 2.0f + anchorBgRadius ) * 2 + 0.5f );
        int realHeight = ( int ) ( anchorBgRadius + circleHeight + 0.5f + anchorBgRadius );
        // The circle's bounding square is 2·radius wide but the view spans only the chord, so the
        // oval is shifted left by radius − width/2 (2.5 in the example).
        xDiff = arcRadius - circleWidth / 2.0f;
        LogUtils.logDebugTag(TAG, "xDiff=" + xDiff);
        setMeasuredDimension(realWidth, realHeight);

        // When the view is smaller than two stroke widths the rect keeps its previous bounds,
        // empty at first, so nothing is drawn.
        if (Math.min(realWidth, realHeight) >= 2 * barWidth) {
            float tempR = anchorBgRadius - barWidth / 2;
            // Simplified, left = anchorBgRadius − xDiff and top = anchorBgRadius, so the circle's
            // top sits anchorBgRadius below the view top and its centre x lands at anchorBgRadius
            // + width/2, the middle of the view.
            mRectF.set(barWidth / 2 + tempR - xDiff, barWidth / 2 + tempR, barWidth / 2 + tempR + 2 * arcRadius - xDiff, barWidth / 2 + tempR + 2 * arcRadius);
        }
    }

    private int[] progressColors;

    private Paint bgPaint;
    private RectF mRectF;
    private SweepGradient sweepGradient;
    private LinearGradient linearGradient;

    /**
     * 弧形外接矩形的宽
     */
    private float circleWidth;

    /**
     * 弧形外接矩形的高度
     */
    private float circleHeight;

    /**
     * 圆弧的画笔宽度
     */
    private float barWidth;

    /**
     * 弧形起始角度
     */
    private int startAngle;

    /**
     * 弧形滑过角度
     */
    private float sweepAngle;

    /**
     * 弧形进度滑过角度
     */
    private float progressSweepAngle;

    private float xDiff;
    /**
     * 圆弧进度画笔
     */
    private Paint progressPaint;
    /**
     * 弧形背景颜色
     */
    private int bgColor;

    /**
     * 小圆半径
     */
    private float anchorRadius;

    /**
     * 小圆背景半径
     */
    private float anchorBgRadius;

    /**
     * 当前进度
     */
    private float progress;
    private int defaultSize;
    private static final String TAG = "circle_bar";
    private CircleBarAnim anim;
    private int anchorColor;
    private int anchorBgColor;



    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawArc(mRectF, startAngle, sweepAngle, false, bgPaint);
        float width = mRectF.width();

        // Built only on the first draw, so the stops use the progress at that moment; later
        // setProgress calls keep this shader.
        if (sweepGradient == null) {
            float centerX = (mRectF.left + mRectF.right) / 2;
            float centerY = (mRectF.top + mRectF.bottom) / 2;
            // Rotating by startAngle − 30 puts stop 0 thirty degrees before the arc start, so stop
            // 30/360 coincides with the start.
            int angle = startAngle-30;
            float position1 = 0.0f;
            float positon2 = 30 * 1.0f / 360;
            // The centre colour is reached at the progress angle past the start: sweep 154 and
            // progress 50 of 100 give (77 + 30)/360 ≈ 0.297; the end colour then spreads over the
            // rest of the circle.
            float positon3 = ( sweepAngle*progress/maxProgress*1.0f + 30 ) / 360;
            LogUtils.logDebugTag(TAG,"startAngle="+startAngle+",sweepEndPosition="+positon3);
            float positon4 = 1.0f;
            float[] positions = new float[]{position1,positon2,positon3,positon4};
            sweepGradient = new SweepGradient(centerX, centerY, progressColors, positions);
            Matrix rotateMatrix = new Matrix();
            rotateMatrix.setRotate(angle, centerX, centerY);
            sweepGradient.setLocalMatrix(rotateMatrix);
            progressPaint.setShader(sweepGradient);

        }

        // Drawn over the track from the same start; the angle stays zero until the animation runs.
        canvas.drawArc(mRectF, startAngle, progressSweepAngle, false, progressPaint);
        double angle = progressSweepAngle+(startAngle-180);
        double coordX = (Math.cos(Math.toRadians(angle)))*((float)width/2);
        double coordY = (Math.sin(Math.toRadians(angle)))*((float)width/2);
    }

    /**
     * startAnimation only schedules the animation, whose frames run during later draws, so
     * progress is assigned before the first applyTransformation reads it. duration is in
     * milliseconds, as Animation expects.
     */
    public void setProgress(float progress, int duration) {
        anim.setDuration(duration);
        startAnimation(anim);
        this.progress = progress;
    }


    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnAnimationListener(OnAnimationListener onAnimationListener) {
        this.onAnimationListener = onAnimationListener;
    }

    public interface OnAnimationListener {
        /**
         * Returns the text for one frame, given the interpolated time (0 to 1), the target
         * progress and the maximum.
         */
        public String howToChangeText(float interpolatedTime, float progress,
                                      float max);
    }

    public class CircleBarAnim extends Animation {
        public CircleBarAnim() {
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            // Example: sweep 154, progress 50 of 100, interpolated time 0.5 gives 38.5 degrees.
            progressSweepAngle = sweepAngle * interpolatedTime * progress / maxProgress;
            postInvalidate();
            if (textView != null && onAnimationListener != null) {
                textView.setText(onAnimationListener.howToChangeText(interpolatedTime, progress, maxProgress));
            }
        }
    }

    /**
     * 获取dip的dimension
     *
     * @param context  上下文
     * @param pxValue  dpi值
     * @return 返回对应的dimension值
     */
    public static int dip2px(Context context, float pxValue) {
        // Multiplies by display density and rounds half up for positive input: 8.5 dp at density 3
        // gives 25.5 + 0.5, so 26 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue * scale + 0.5f);
    }


    private int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {//match_parent , accurate
            result = specSize;
            LogUtils.logDebugTag(TAG, "=EXACTLY");
        } else if (specMode == MeasureSpec.AT_MOST) {//wrap_content
            result = Math.min(defaultSize, specSize);
            LogUtils.logDebugTag(TAG, "=AT_MOST");
        } else {
            LogUtils.logDebugTag(TAG, "=defaultSize");
        }

        return result;
    }

    /**
     * px转换成dip
     *
     * @param context  上下文
     * @param pxValue  px值
     * @return  返回对应的dip值
     */
    public static int px2dip(Context context, float pxValue) {
        // Inverse of dip2px with the same rounding: 26 px at density 3 gives 8.67 + 0.5, so 9.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue/scale + 0.5f);
    }



    /**
     * Returns the x pixel of a point at fraction (0 to 1) along the arc, on the stroke's outer
     * edge pushed out by offset dp. Expanded, it is centreX − cos(a)·(radius + barWidth/2 +
     * offset), with a = startAngle − 180 + fraction·sweep measured from the leftward horizontal,
     * matching canvas angle startAngle + fraction·sweep. Needs mRectF from onMeasure.
     */
    public float getAngleX(float fraction,int offset) {
        float width = mRectF.width();
        float x = (width/2+barWidth/2);
        return (float) ((anchorBgRadius-barWidth/2)+x-Math.cos(
                Math.toRadians((startAngle-180+fraction*sweepAngle)))*(x+dip2px(getContext(),offset))-xDiff);
    }

    /**
     * The same point's y: centreY = anchorBgRadius + radius, minus sin(a) times the same distance.
     * Example: fraction 0.5 gives a = 90, so the point sits straight above the centre.
     */
    public float getAngleY(float fraction,int offset) {
        float width = mRectF.width();
        float x = (width/2+barWidth/2);
        float tempR = anchorBgRadius-barWidth/2;
        float angle = startAngle-180+fraction*sweepAngle;
        LogUtils.logDebugTag(TAG, "coordA=" + angle);
        float coordY = (float) Math.sin(Math.toRadians(angle))*(dip2px(getContext(),offset)+x);
        LogUtils.logDebugTag(TAG, "coordY=" + coordY);
        float y = x+tempR;
        LogUtils.logDebugTag(TAG, "tempR=" + y + ",=" + circleWidth);
        LogUtils.logDebugTag(TAG, "mRectF.width()/2=" + mRectF.width() / 2);
        return y-coordY;
    }


}

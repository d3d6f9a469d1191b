/*
 * Text view that can draw a gradient-filled disc and a gradient ring behind its text. init reads
 * two colors for each circle, a gap and a ring stroke width from the CircleTextView attributes,
 * then prepares the paints. onDraw works out both radii from the view width, builds each gradient
 * once, draws the enabled circles and then the text. Both circles stay hidden until setBgShow or
 * setRingShow turns them on.
 */
package com.obvetor.shouft.merchants.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obvetor.shouft.merchants.R;

public class CircleBarTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Gap between the edge of the disc and the inner edge of the ring stroke.
     */
    private float mPaddingRing2Bg;
    private int[] ringColors;
    private int[] bgColors;

    private Paint mPaintRing;
    private float mRadiusRing;
    private Paint mPaintBg;
    private float mRadiusBg;

    /**
     * Both flags start false, so nothing is drawn behind the text until a setter turns it on.
     */
    private boolean mIsRingShow;
    private boolean mIsBgShow;
    private float mRingStrokeWidth;

    private LinearGradient linearGradientRing;
    private LinearGradient linearGradientBg;


    /**
     * Converts dp to pixels, rounding to the nearest pixel. Example: density 2.0 and 1.5 dp give
     * 3.0 + 0.5, truncated to 3.
     */
    public static int dip2px(Context context, float f) {
        float f2 = context.getResources().getDisplayMetrics().density;
        return (int) ((f * f2) + 0.5f);
    }

    public CircleBarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleTextView);
        // Attributes are read by index. A missing second color falls back to the first, which
        // gives a flat color instead of a gradient.
        int ringColor1 = typedArray.getColor(3, Color.RED);
        int ringColor2 = typedArray.getColor(4, ringColor1);
        ringColors = new int[]{ringColor1, ringColor2};
        int bgColor1 = typedArray.getColor(0, Color.RED);
        int bgColor2 = typedArray.getColor(1, bgColor1);
        bgColors = new int[]{bgColor1, bgColor2};
        mPaddingRing2Bg = typedArray.getDimension(2, 0);
        mRingStrokeWidth = typedArray.getDimension(5, 0);


        mPaintBg = new Paint();
        mPaintBg.setColor(bgColor1);
        mPaintBg.setStyle(Paint.Style.FILL);
        mPaintBg.setAntiAlias(true);

        mPaintRing = new Paint();
        mPaintBg.setColor(ringColor1);
        mPaintRing.setStyle(Paint.Style.STROKE);
        mPaintRing.setStrokeWidth(mRingStrokeWidth);
        mPaintRing.setAntiAlias(true);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Both circles are sized from the width alone. Example: width 100, stroke 4 and gap 6 give
        // a ring radius of 50 - 2 = 48, with the stroke spanning 46 to 50, and a disc radius of 48
        // - 6 - 2 = 40.
        int centerX = getWidth() / 2;
        int centerY = getWidth() / 2;
        mRadiusRing = getWidth() / 2 - mRingStrokeWidth / 2;
        mRadiusBg = mRadiusRing - mPaddingRing2Bg - mRingStrokeWidth / 2;

        // The gradient is built on the first draw and kept, so it matches the size at that draw.
        // With the example above angle45length is 50, and the gradient runs from about (14.6,
        // 85.4) to (85.4, 14.6), bottom-left to top-right.
        if (linearGradientRing == null) {
            double angle45length = mRadiusRing + mRingStrokeWidth / 2;
            float startX = (float) (angle45length - (angle45length / Math.sqrt(2)));
            float startY = (float) (angle45length + (angle45length / Math.sqrt(2)));
            float endX = (float) (angle45length + (angle45length / Math.sqrt(2)));
            float endY = (float) (angle45length - (angle45length / Math.sqrt(2)));
            linearGradientRing = new LinearGradient(startX, startY, endX, endY, ringColors, null, Shader.TileMode.CLAMP);
            mPaintRing.setShader(linearGradientRing);
        }

        // Horizontal gradient along the center line. With the example, startY is 50, and the
        // gradient runs from x = 50 - 4 - 6 = 40 to x = 50 + 40 = 90.
        if (linearGradientBg == null) {
            float startY= mRadiusRing+ mRingStrokeWidth / 2;
            float startX = startY - mRingStrokeWidth- mPaddingRing2Bg;
            float endX = startY + mRadiusBg;
            float endY = startY;
            linearGradientBg = new LinearGradient(startX, startY, endX, endY, bgColors, null, Shader.TileMode.CLAMP);
            mPaintBg.setShader(linearGradientBg);
        }

        if (mIsBgShow) {
            canvas.drawCircle(centerX, centerY, mRadiusBg, mPaintBg);
        }

        if (mIsRingShow) {
            canvas.drawCircle(centerX, centerY, mRadiusRing, mPaintRing);
        }


        // Called last so the text is drawn over the circles.
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * postInvalidate schedules a redraw and may be called from outside the UI thread.
     */
    public void setBgShow(boolean bgShow) {
        mIsBgShow = bgShow;
        postInvalidate();
    }

    public void setRingShow(boolean ringShow) {
        mIsRingShow = ringShow;
        postInvalidate();
    }
}

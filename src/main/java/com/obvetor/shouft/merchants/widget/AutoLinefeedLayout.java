/*
 * Lays out children left to right and starts a new line whenever the next child does not fit in
 * the width left inside the padding. Each line is as tall as its tallest child, and GONE children
 * take no space. onMeasure measures the children first; for AT_MOST or UNSPECIFIED heights it then
 * uses the wrapped content height from getDesiredHeight. onLayout places children with the same
 * wrapping rule, so the measured lines and the placed lines agree.
 */
package com.obvetor.shouft.merchants.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoLinefeedLayout extends ViewGroup {
    public AutoLinefeedLayout(Context context) {
        this(context, null);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Height needed when children wrap onto new lines within the given width
    private int getDesiredHeight(int width) {
        // Example: width 300 with padding 10 on each side leaves 280. Children 100 wide and 40, 50
        // and 30 tall put two on the first line (height 50). The third wraps, giving 20 + 50 + 30
        // = 100.
        int desiredWidth = width - getPaddingLeft() - getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        int i = 0;
        int remainingWidth = desiredWidth;
        int lineHeight = 0;
        while (i < getChildCount()) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) { i += 1; continue; }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A child wider than the whole line still wraps onto its own line and extends past it,
            // since nothing shrinks it.
            if (remainingWidth < childWidth) {
                height += lineHeight;
                remainingWidth = desiredWidth;
                lineHeight = 0;
            }
            remainingWidth -= childWidth;
            lineHeight = Math.max(childHeight, lineHeight);
            i += 1;
        }
        return height + lineHeight;
    }

    private void layoutHorizontal() {
        int childCount = getChildCount();
        // Uses the measured width rather than the l and r arguments, so the line breaks repeat
        // those found in getDesiredHeight.
        int lineWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int left = getPaddingLeft();
        int i = 0;
        int remainingWidth = lineWidth;
        int lineHeight = 0;
        while (i < childCount) {
            View child = getChildAt(i);
            // GONE children are skipped here, as they are in getDesiredHeight, so the
            // measured height matches the laid-out content.
            if ((child != null) && (child.getVisibility() != View.GONE)) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                if (remainingWidth < childWidth) {
                    top += lineHeight;
                    left = getPaddingLeft();
                    remainingWidth = lineWidth;
                    lineHeight = 0;
                }
                // Coordinates are relative to this layout and start at the top-left corner inside
                // the padding.
                setChildFrame(child, left, top, childWidth, childHeight);
                left += childWidth;
                remainingWidth -= childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            i += 1;
        }
    }

    private void setChildFrame(View view, int left, int top, int width, int height) {
        view.layout(left, top, left + width, top + height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutHorizontal();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 0 is UNSPECIFIED. For these modes the
        // content height is passed as an EXACTLY spec; an EXACTLY height is kept as given.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        int i = 0;
        while (i < childCount) {
            // Children must be measured first, because getDesiredHeight reads their measured
            // sizes.
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
            i += 1;
        }
        if ((mode == Integer.MIN_VALUE) || (mode == 0)) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getDesiredHeight(MeasureSpec.getSize(widthMeasureSpec)), MeasureSpec.EXACTLY));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * A GridLayoutManager that sizes its RecyclerView from its items' measured sizes. onMeasure
 * measures every item through measureItem, which writes into the shared measuredSize array. Along
 * the layout direction it sums the first item of each row (vertical) or column (horizontal), and
 * it takes the cross size from item 0. An EXACTLY spec overrides the computed size on that axis.
 */
package com.obvetor.shouft.merchants.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 按内容测量尺寸的GridLayoutManager
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public int[] measuredSize = new int[2];

    /***
     * 这里用个全局的state,省得每次measureItem的时候去新建。
     */
    public final RecyclerView.State layoutState = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Takes a view from the recycler and measures it against the given specs minus this manager's
     * padding. It writes width and height including margins into measureSize, then recycles the
     * view. Out-of-range positions or any exception leave measureSize untouched, so the caller
     * sees the previous item's values.
     */
    public final void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measureSize) {

        if (position < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(position);
                if (view != null) {
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int measuredWidthSize = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), lp.width);
                    int measuredHeightSize = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), lp.height);
                    //先测量出需要的尺寸。
                    view.measure(measuredWidthSize, measuredHeightSize);
                    measureSize[0] = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    measureSize[1] = view.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 计算View的规则:
     * 1.若模式为EXACTLY，直接用给定的尺寸
     * 2.否则在布局方向上累加每行/列第一个item的尺寸，另一方向取第一个item的尺寸。
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        final int itemCount = getItemCount();
        final int spanCount = getSpanCount();
        for (int i = 0; i < itemCount; i++) {
            // Each call overwrites measuredSize, so the values are read here before the next item
            // is measured.
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSize);
            if (getOrientation() == HORIZONTAL) {
                if (i % spanCount == 0) {
                    width = width + measuredSize[0];
                }
                if (i == 0) {
                    height = measuredSize[1];
                }
            } else {
                // Example: vertical, spanCount 3, seven items each 100px tall: rows start at i =
                // 0, 3 and 6, giving height 300; the width comes from item 0 alone.
                if (i % spanCount == 0) {
                    height = height + measuredSize[1];
                }
                if (i == 0) {
                    width = measuredSize[0];
                }
            }
        }

        // The empty AT_MOST and UNSPECIFIED cases keep the computed size, even when it exceeds an
        // AT_MOST limit; with no items it stays 0.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);
    }
}

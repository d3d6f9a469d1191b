package com.obvetor.shouft.merchants.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class AllShowGridView extends GridView {
    public AllShowGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllShowGridView(Context context) {
        super(context);
    }

    // Measure with an AT_MOST spec of maximum size so every row is shown
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The large size passed with the AT_MOST mode lets the grid measure its full height, so it
        // works inside scrolling parents.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(536870911, 0x80000000));
    }
}

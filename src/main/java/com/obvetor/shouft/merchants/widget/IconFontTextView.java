package com.obvetor.shouft.merchants.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示金额、卡号等数字的文本框。
 */
public class IconFontTextView extends AppCompatTextView {

    /**
     * Only these two constructors exist, so the view can be built in code or inflated from XML.
     */
    public IconFontTextView(Context context) {
        super(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

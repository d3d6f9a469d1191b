package com.obvetor.shouft.merchants.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;

/**
 * 标题栏：左侧返回图标，居中标题，右侧文字；左右点击交给 onViewClick。
 * 布局里可用 app:titleText、app:rightText 给出标题和右侧文字。
 */
public class TitlebarView extends RelativeLayout {

    public interface onViewClick {
        void leftClick();

        void rightClick();
    }

    private final ImageView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private onViewClick onViewClick;

    public TitlebarView(Context context) {
        this(context, null);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The padding is 12 dp and the height four times that, 48 dp. At density 2 that is 24 px
        // and 96 px. The cast drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int height = padding * 4;
        setMinimumHeight(height);

        leftView = new ImageView(context);
        leftView.setImageResource(R.mipmap.back_btn);
        leftView.setPadding(padding, 0, padding, 0);
        // The side views take the full bar height, so their touch area spans it.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftView, leftParams);

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine();
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar, not on the space between the side views, and
        // stays on one line.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightView = new TextView(context);
        rightView.setTextColor(Color.BLACK);
        rightView.setGravity(Gravity.CENTER);
        rightView.setPadding(padding, 0, padding, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightView, rightParams);

        // When built in code, attrs is null, getString returns null and both texts start empty.
        // The array must be recycled after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitlebarView);
        titleView.setText(a.getString(R.styleable.TitlebarView_titleText));
        rightView.setText(a.getString(R.styleable.TitlebarView_rightText));
        a.recycle();

        // Without a listener, taps on either side are ignored. That includes the back icon, until
        // setOnViewClick is called.
        leftView.setOnClickListener(v -> {
            if (onViewClick != null) {
                onViewClick.leftClick();
            }
        });
        rightView.setOnClickListener(v -> {
            if (onViewClick != null) {
                onViewClick.rightClick();
            }
        });
    }

    public void setOnViewClick(onViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleSize(int sp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLeftDrawable(int resId) {
        leftView.setImageResource(resId);
    }

    public void setRightTextSize(int sp) {
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setRightTextColor(int color) {
        rightView.setTextColor(color);
    }
}

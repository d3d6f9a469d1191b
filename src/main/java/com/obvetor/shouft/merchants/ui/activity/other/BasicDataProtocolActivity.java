/*
 * Shows the merchant registration agreement screen and opens BasicDataActivity when the submit
 * area is tapped. initView styles the status bar and title bar, pushes the activity onto
 * ActivityStack and makes the back arrow finish the screen. There is no presenter, and initData
 * does nothing.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.obvetor.shouft.merchants.R;

import app.activity.ActivityStack;
import app.util.StatusBarUtils2;

import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import base.BasePresenter;

public class BasicDataProtocolActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.submit)
    public LinearLayout submit;

    /**
     * Returns the activity field from BaseActivity, which the submit handler uses as the Context
     * for its Intent.
     */
    public static Activity getHostActivity(BasicDataProtocolActivity mActivity) {
        return mActivity.activity;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen makes no requests of its own.
        return null;
    }


    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        StatusBarUtils2.setStatusBarColor(this, true, R.color.public_white);
        ActivityStack.push(BasicDataProtocolActivity.this);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_icon);
        titlebarView.setBackgroundResource(R.color.public_white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_333));
        titlebarView.setTitle("商户注册协议");
        // Only the left arrow acts; the right side has no text set here, and its handler is empty.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // BasicDataActivity is started without finishing this screen, so pressing back there
        // returns to the agreement.
        submit.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(BasicDataProtocolActivity.getHostActivity(BasicDataProtocolActivity.this), BasicDataActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_data_protocol;
    }

}

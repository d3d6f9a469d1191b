/*
 * Shows the review status screen under the title "注册商户". The title bar's left button and the
 * back_list view both close every activity in ActivityStack. The back key also posts a
 * "userStatusUpdate" EventBus message before it does the same.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.obvetor.shouft.merchants.R;

import app.activity.ActivityStack;
import base.BasePresenter;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.util.StatusBarUtils2;

import org.greenrobot.eventbus.EventBus;

/**
 * 进件审核状态
 */
public class IncomingReviewStatusActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.back_list)
    public LinearLayout back_list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_incoming_review_status;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        //更改状态栏颜色
        StatusBarUtils2.setStatusBarColor(this, true, R.color.white);
        // Pushing onto ActivityStack makes this activity one of those closed by finishAll.
        ActivityStack.push(this);
        titlebarView.setTitleSize(18);//设置标题文字大小
        titlebarView.setLeftDrawable(R.drawable.ic_back_blue);//设置返回键显示
        titlebarView.setBackgroundResource(R.color.white); //设置模块背景
        titlebarView.setTitleColor(getResources().getColor(R.color.color_33));
        titlebarView.setTitle("注册商户");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Unlike the back key, this path posts no "userStatusUpdate" message.
                ActivityStack.finishAll();
            }

            @Override
            public void rightClick() {

            }
        });
        back_list.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActivityStack.finishAll();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventMessage eventMessage = new EventMessage("userStatusUpdate");
        // Subscribers to the default EventBus receive this message while this activity and the
        // rest of the stack are being finished.
        EventBus.getDefault().post(eventMessage);
        ActivityStack.finishAll();
    }
}

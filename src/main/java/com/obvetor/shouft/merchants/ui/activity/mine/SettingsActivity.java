package com.obvetor.shouft.merchants.ui.activity.mine;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.activity.other.UpdataPhoneActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.util.ActivityIntentBuilder;
import app.util.TitleBarUtil;
import base.BasePresenter;

/**
 * 设置：修改密码（UpdataPassActivity）与更换登录手机号（UpdataPhoneActivity）两项，由“我的”页打开。
 */
public class SettingsActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public BasePresenter createPresenter() {
        // The page only navigates and does no requests of its own, so it has no presenter.
        return null;
    }

    @Override
    public void initView() {
        titlebarView.setTitle("设置");
        TitleBarUtil.bindBackClick(titlebarView, this);
    }

    /**
     * Only these two rows are bound, so every click other than ll_update_pass opens the phone
     * page.
     */
    @OnClick({R.id.ll_update_pass, R.id.ll_update_phone})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_update_pass) {
            ActivityIntentBuilder.from(this).setTargetClass(UpdataPassActivity.class).startActivity();
        } else {
            ActivityIntentBuilder.from(this).setTargetClass(UpdataPhoneActivity.class).startActivity();
        }
    }
}

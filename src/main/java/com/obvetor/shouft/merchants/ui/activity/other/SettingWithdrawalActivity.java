package com.obvetor.shouft.merchants.ui.activity.other;

import android.widget.TextView;

import butterknife.BindView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.util.TitleBarUtil;
import base.BasePresenter;

/**
 * 提现设置（收款钱包）：收款钱包传入商户号 merNo。提现设置没有接口可查可改，页面只显示商户号。
 */
public class SettingWithdrawalActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.merId)
    public TextView merId;

    @Override
    public BasePresenter createPresenter() {
        // No presenter, because nothing on this screen is loaded from the server.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_withdrawal;
    }

    @Override
    public void initView() {
        titlebarView.setTitle("提现设置");
        TitleBarUtil.bindBackClick(titlebarView, this);
        // If the merNo extra is missing, string concatenation prints it as the text "null".
        merId.setText("商户号：" + getIntent().getStringExtra("merNo"));
    }
}

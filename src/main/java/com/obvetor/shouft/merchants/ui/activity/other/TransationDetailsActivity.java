package com.obvetor.shouft.merchants.ui.activity.other;

import android.widget.TextView;

import butterknife.BindView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.util.TitleBarUtil;
import base.BasePresenter;

/**
 * 交易明细（收款钱包）：收款钱包传入商户号 merNo。收款钱包的交易明细没有接口可查，页面只显示商户号。
 */
public class TransationDetailsActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.merId)
    public TextView merId;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transation_details;
    }

    @Override
    public void initView() {
        titlebarView.setTitle("交易明细");
        TitleBarUtil.bindBackClick(titlebarView, this);
        merId.setText("商户号：" + getIntent().getStringExtra("merNo"));
    }
}

package com.obvetor.shouft.merchants.ui.activity.other;

import butterknife.BindView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.util.TitleBarUtil;
import base.BasePresenter;

/**
 * 关注公众号：说明如何在微信中关注官方公众号，由“我的”页打开。
 */
public class FocusonPublicActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_focuson_public;
    }

    /**
     * This page only shows instructions, so it has no presenter to create.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Sets the title and the back button. The page has nothing else to set up.
     */
    @Override
    public void initView() {
        titlebarView.setTitle("关注公众号");
        TitleBarUtil.bindBackClick(titlebarView, this);
    }
}

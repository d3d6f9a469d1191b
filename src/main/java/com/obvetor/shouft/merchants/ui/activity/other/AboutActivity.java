package com.obvetor.shouft.merchants.ui.activity.other;

import android.widget.TextView;

import butterknife.BindView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.IconFontTextView;

import base.BasePresenter;

/**
 * 关于我们：顶栏（返回、标题、右侧图标）和应用名称，由“我的”页打开。
 */
public class AboutActivity extends BaseActivity {
    /**
     * The top bar is three separate views rather than a TitlebarView, so the title is written to
     * tvTitle directly.
     */
    @BindView(R.id.tv_return)
    public IconFontTextView tvReturn;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_other)
    public IconFontTextView tvOther;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        tvTitle.setText("关于我们");
    }

    public void onViewClicked() {
        finish();
    }
}

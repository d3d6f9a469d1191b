package com.obvetor.shouft.merchants.ui.activity.qa;

import android.widget.TextView;

import butterknife.BindView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.util.StatusBarUtils2;
import app.util.TitleBarUtil;
import base.BasePresenter;

/**
 * 常见问题详情：一个问题和它的回答，由列表传入 title（分类）、name（问题）、details（回答）。
 */
public class FAQDetailsActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.faq_title)
    public TextView categoryText;
    @BindView(R.id.faq_name)
    public TextView questionText;
    @BindView(R.id.faq_answer)
    public TextView answerText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq_answer;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter, because everything shown comes from the intent extras.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTransparent(this);
        StatusBarUtils2.setLightMode(this, true, true);
        // The bar keeps the list's title, and the category goes in categoryText.
        titlebarView.setTitle("常见问题");
        TitleBarUtil.bindBackClick(titlebarView, this);
        // The title, name and details extras come from FAQActivity.openQuestion. A missing one
        // leaves its TextView empty.
        categoryText.setText(getIntent().getStringExtra("title"));
        questionText.setText(getIntent().getStringExtra("name"));
        answerText.setText(getIntent().getStringExtra("details"));
    }
}

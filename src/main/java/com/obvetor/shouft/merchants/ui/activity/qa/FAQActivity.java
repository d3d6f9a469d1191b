package com.obvetor.shouft.merchants.ui.activity.qa;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.qa.FaqclassifyDTO;
import com.obvetor.shouft.merchants.model.qa.HotquestionDTO;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.adapter.HotQuestionListAdapter;
import app.presenter.FaqPresenter;
import app.ui.callback.MerchantView;
import app.util.ActivityIntentBuilder;
import app.util.StatusBarUtils2;
import app.util.TitleBarUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题：搜索框（搜索打开 SeachFAQActivity）、问题分类和热门问题（点击打开 FAQDetailsActivity）。
 */
public class FAQActivity extends BaseActivity<MerchantView, FaqPresenter> implements MerchantView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.seach_faq)
    public EditText searchEditText;
    @BindView(R.id.faq_categories)
    public LinearLayout categoryLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    public List<HotquestionDTO.DataDTO.RowsDTO> questions = new ArrayList<>();
    public HotQuestionListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    public FaqPresenter createPresenter() {
        return new FaqPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTransparent(this);
        StatusBarUtils2.setLightMode(this, true, true);
        titlebarView.setTitle("常见问题");
        TitleBarUtil.bindBackClick(titlebarView, this);
        // The keyboard's search action is handled by onSearch.
        searchEditText.setOnEditorActionListener(this::onSearch);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HotQuestionListAdapter(this, R.layout.item_hotquestionlayout, questions);
        // position indexes questions, the list the adapter was built on, so that list must stay
        // its backing list.
        adapter.setOnItemClickListener((view, position) -> openQuestion(questions.get(position)));
        recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter.loadCategories();
        // The two requests return independently and in either order. onSuccess tells them apart by
        // result 1 (categories) and 2 (hot questions).
        presenter.loadHotQuestions();
    }

    /** The search key opens the search screen with the keyword; an empty box is ignored. */
    private boolean onSearch(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Other editor actions are not consumed and get their default handling.
            return false;
        }
        String keyword = searchEditText.getText().toString().trim();
        // trim makes a box of only spaces count as empty.
        if (!keyword.isEmpty()) {
            ActivityIntentBuilder.from(this).setTargetClass(SeachFAQActivity.class)
                    .putString("seach_question", keyword).startActivity();
        }
        // The search action is consumed even when the keyword was blank.
        return true;
    }

    private void openQuestion(HotquestionDTO.DataDTO.RowsDTO question) {
        ActivityIntentBuilder.from(this).setTargetClass(FAQDetailsActivity.class)
                .putString("title", question.getCategoryTitle())
                .putString("name", question.getQuestionName())
                .putString("details", question.getAnswer())
                .startActivity();
    }

    @Override
    public void onSuccess(int result, String json) {
        if (result == 1) {
            // Old category views are removed first, so a repeated load does not duplicate them.
            categoryLayout.removeAllViews();
            for (FaqclassifyDTO.DataDTO category : JSON.parseArray(json, FaqclassifyDTO.DataDTO.class)) {
                // Inflated with no parent, so the layout_ attributes on item_faq_category's root
                // are not applied. The cast requires that root to be a TextView.
                TextView item = (TextView) View.inflate(this, R.layout.item_faq_category, null);
                item.setText(category.getCategoryTitle());
                categoryLayout.addView(item);
            }
        } else if (result == 2) {
            questions.clear();
            // The hot-question reply is parsed as a bare array of rows.
            questions.addAll(JSON.parseArray(json, HotquestionDTO.DataDTO.RowsDTO.class));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtil.show2(this, errorMsg);
    }
}

package com.obvetor.shouft.merchants.ui.activity.other;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.CollectionDetailsModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter.CollectionDetailsAdapter;
import app.presenter.SearchPresenter;
import app.ui.callback.MerchantView;
import app.util.TitleBarUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易明细（收款钱包）：收款钱包传入商户号 merNo；按页列出收款与提现，一行打开它的详情。
 */
public class TransationDetailsActivity extends BaseActivity<MerchantView, SearchPresenter> implements MerchantView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.merId)
    public TextView merId;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    public List<CollectionDetailsModel.RowsDTO> items = new ArrayList<>();
    public CollectionDetailsAdapter adapter;
    /**
     * pageNo is 1-based. Page 1 replaces the list and higher pages append.
     */
    public int pageNo = 1;
    public int pageSize = 20;

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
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
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectionDetailsAdapter(this, R.layout.item_collection_details, items);
        recycler.setAdapter(adapter);
        // Refresh resets pageNo to 1 before the call, so onSuccess clears the list.
        refreshLayout.setOnRefreshListener(layout -> presenter.requestDetailsPage(pageNo = 1, pageSize, getIntent().getStringExtra("merNo")));
        // Load-more bumps pageNo before the request.
        refreshLayout.setOnLoadMoreListener(layout -> presenter.requestDetailsPage(++pageNo, pageSize, getIntent().getStringExtra("merNo")));
    }

    @Override
    public void initData() {
        presenter.requestDetailsPage(pageNo, pageSize, getIntent().getStringExtra("merNo"));
    }

    @Override
    public void onError(String message) {
        ToastUtil.show2(this, message);
        // Rolls the page back so a retry asks for the same page. For example, a failed page 3
        // returns pageNo to 2, and page 1 is never decremented.
        if (pageNo > 1) pageNo--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccess(int requestId, String json) {
        CollectionDetailsModel model = JSON.parseObject(json, CollectionDetailsModel.class);
        // Replace or append is decided by the current pageNo, not by which request answered.
        if (pageNo == 1) items.clear();
        items.addAll(model.getRows());
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Load-more stops once the loaded count reaches total. For example, total 45 with pageSize
        // 20 ends after page 3 (20 + 20 + 5).
        refreshLayout.setNoMoreData(items.size() >= model.getTotal());
    }
}

/*
 * Lists withdrawal records for the dmCode passed in the intent, in pages of pageSize rows, with
 * pull-to-refresh and load-more. refreshData resets pageNo to 1 and replaces the rows, while
 * loadNextPage advances pageNo and appends. Both ask the presenter for a page, and onSuccess or
 * onError then finishes the refresh layout. A row action in the adapter sends a second request,
 * and its success reloads from page 1. pageNo and loadingMore decide whether a response appends or
 * replaces, and whether a failure rolls the page back.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.adapter.WithdrawalAdapter;
import app.presenter.SearchPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;
import app.ui.callback.MerchantView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.CollectionModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class CollectionWithdrawalActivity extends BaseActivity<MerchantView, SearchPresenter> implements MerchantView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    public WithdrawalAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * One-based page index. It is advanced before a load-more request and stepped back if that
     * request fails.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    /**
     * True only while a load-more request is outstanding. It tells onSuccess to append and onError
     * to undo the page step.
     */
    public boolean loadingMore;
    public String dmCode;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and each change
     * is followed by notifyDataSetChanged.
     */
    public List<CollectionModel.RowsDTO> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 2131427388;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void initData() {
        // Sends dmCode as read in initView, so it relies on initView having already run.
        presenter.requestPage(pageNo, pageSize, dmCode);
    }

    @Override
    public void initView() {
        StatusBarUtils2.setStatusBarColor(this, true, R.color.white);
        // Null when the caller passed no "dmCode" extra. It is sent unchanged with every page
        // request.
        dmCode = getIntent().getStringExtra("dmCode");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("提现记录");
        titlebarView.setTitleColor(getResources().getColor(2131034220));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        refreshLayout.setEnableRefresh(true);
        adapter = new WithdrawalAdapter(this, 2131427616, items);
        recycler.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter.setItemCallback(new WithdrawalAdapter.ActionCallback() {
            @Override
            public void onItemAction(View v, String status, String id) {
                // A row action sends request 2; its success reloads from page 1.
                presenter.requestSearch(status, id);
            }

        });
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    public final void loadNextPage() {
        loadingMore = true;
        // Example: after page 2 loads, a load-more sets pageNo to 3 before the request. If that
        // request fails, onError returns it to 2.
        pageNo++;
        presenter.requestPage(pageNo, pageSize, dmCode);
    }

    public final void refreshData() {
        // Clearing loadingMore makes the next page response replace items rather than append to
        // them.
        loadingMore = false;
        pageNo = 1;
        presenter.requestPage(pageNo, pageSize, dmCode);
    }

    @Override
    public void onError(String message) {
        ToastUtil.show2(activity, message);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed refresh keeps pageNo at 1; only a failed load-more steps it back.
        if (loadingMore) {
            pageNo--;
            loadingMore = false;
        }
    }

    @Override
    public void onSuccess(int requestId, String json) {
        if (requestId == 1) {
            CollectionModel model = JSON.parseObject(json, CollectionModel.class);
            List<CollectionModel.RowsDTO> list = model.getRows();
            // loadingMore is cleared once the response is applied, so later reloads replace rows.
            if (!loadingMore) items.clear();
            items.addAll(list);
            loadingMore = false;
            // The empty view depends on the server's total, not on items.size().
            noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Load-more stops once items holds total rows. With total 45 and pageSize 20, the
            // pages give 20, 40 and then 45 rows, and only the third response ends it.
            refreshLayout.setNoMoreData(model.getTotal() > items.size() ? false : true);
        }else if (requestId == 2){
            BaseModel model = JSON.parseObject(json, BaseModel.class);
            // Code 1 means accepted. Any other code shows the server's message and leaves the list
            // unchanged.
            if (model.getCode() == 1) {
                ToastUtil.show2(activity, "提交成功，请稍后查询记录");
                refreshData();
            } else {
                ToastUtil.show2(activity, model.getMessage());
            }
        }
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }
}

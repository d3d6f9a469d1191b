/*
 * Shows a paged list of transaction records for the id passed in the launching intent. initView
 * reads that id and sets up a SmartRefreshLayout: pull-to-refresh calls reloadFirstPage and
 * load-more calls loadNextPage. Each of these asks QueryPresenter for one page of pageSize rows.
 * The MerchantView callbacks then handle the result. onSuccess replaces or appends rows depending
 * on loadingMore, and onError moves pageIndex back after a failed next-page load.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.QueryPresenter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.model.RecordListModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.adapter.EarningRecordAdapter;

import app.ui.callback.MerchantView;

public class RecordListActivity extends BaseActivity<MerchantView, QueryPresenter> implements MerchantView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    public EarningRecordAdapter adapter;
    /**
     * True while the latest request is a next-page load. onSuccess then appends instead of
     * replacing, and onError steps pageIndex back.
     */
    public boolean loadingMore;
    /**
     * The 1-based number of the last page requested.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * This is the list handed to the adapter. It is changed in place with clear and addAll and
     * never reassigned.
     */
    public List<RecordListModel.RowsDTO> rows = new ArrayList<>();
    public String recordId;
    @Override
    public void initData() {
        // Requests page 1 for the recordId read in initView. loadingMore starts false, so the
        // result replaces rows.
        presenter.queryPage( recordId,pageIndex, pageSize);
    }


    @Override
    public QueryPresenter createPresenter() {
        return new QueryPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_list;
    }

    /**
     * 加载更多
     */
    public final void loadNextPage() {
        loadingMore = true;
        // The pre-increment stores the new page number before the request is sent. For example, on
        // page 2 a failed load-more sets pageIndex back to 2 in onError, so the next swipe asks
        // for page 3 again.
        int nextPage = ++pageIndex;
        presenter.queryPage( recordId,nextPage, pageSize);
    }

    /**
     * 加载第一页
     */
    public final void reloadFirstPage() {
        // Resetting loadingMore makes onSuccess clear the old rows instead of appending to them.
        loadingMore = false;
        pageIndex = 1;
        presenter.queryPage( recordId,pageIndex, pageSize);
    }

    @Override
    public void onSuccess(int type, String data) {
        // Only type 1 responses are handled. Any other type leaves rows and the refresh indicators
        // untouched.
        if (type == 1) {
            RecordListModel recordListModel = JSON.parseObject(data, RecordListModel.class);
            List<RecordListModel.RowsDTO> rows1 = recordListModel.getRows();
            if (!loadingMore) {
                rows.clear();
            }
            rows.addAll(rows1);
            // The empty view follows the server's total, not the size of this page.
            if (recordListModel.getTotal() == 0) {
                noDataLin.setVisibility(View.VISIBLE);
            } else {
                noDataLin.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            // Both finish calls run because either a refresh or a load-more may be pending.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // With a total of 25 and pageSize 10, rows holds 10, 20 and then 25 items. Only the
            // third page turns load-more off.
            refreshLayout.setNoMoreData(recordListModel.getTotal() <= rows.size());
        }
    }

    @Override
    public void onError(String data) {
        if (loadingMore) {
            // Undoes the increment from loadNextPage, so the failed page is asked for again next
            // time.
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void initView() {
        recordId= getIntent().getStringExtra("id");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.drawable.public_icon_back);
        titlebarView.setTitle("交易明细");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        refreshLayout.setEnableRefresh(true);
        adapter = new EarningRecordAdapter(this, R.layout.earning_record_item, rows);
        recycler.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading(String content) {

    }
}

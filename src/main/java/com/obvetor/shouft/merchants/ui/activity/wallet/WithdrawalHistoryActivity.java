/*
 * Lists past withdrawals in pages of pageSize. Pull-to-refresh restarts from page 1, and load-more
 * asks for the next page. WithdrawalPresenter does the loading and calls back through
 * WithdrawalHistoryView, where showWithdrawal either replaces the list or appends to it, depending
 * on loadingMore. Tapping a row opens the details screen with that row.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.wallet.GWithDrawalModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.WithdrawalHistoryView;

import app.adapter.WithdrawalRecordAdapter;
import app.util.ActivityIntentBuilder;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;
import app.wallet.WithdrawalPresenter;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class WithdrawalHistoryActivity extends BaseActivity<WithdrawalHistoryView, WithdrawalPresenter> implements WithdrawalHistoryView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    public WithdrawalRecordAdapter adapter;
    /**
     * Holds the last page whose rows were added. Load-more requests pageNum + 1.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * The adapter is built on this same list, so clearing or appending here and then calling
     * notifyDataSetChanged updates the display.
     */
    public List<GWithDrawalModel.RowsDTO> rows = new ArrayList<>();
    /**
     * Set by the pull gesture that started the current request. showWithdrawal uses it to decide
     * between replacing and appending.
     */
    public boolean loadingMore;

    @Override
    public WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_history;
    }

    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        adapter = new WithdrawalRecordAdapter(activity, R.layout.item_withdrawel_record, rows);
        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
        recycler.setAdapter(adapter);
        // Shows the empty view until the first result arrives and sets it from the total.
        noDataLin.setVisibility(View.VISIBLE);
    }

    /**
     * The page advances only once its rows arrive, so a failed request asks for the same page again.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadingMore = true;
        //从Persenter中查询列表数据
        presenter.loadWithdrawal(pageNum + 1, pageSize, false);

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadingMore = false;
        pageNum = 1;
        //从Persenter中查询列表数据
        presenter.loadWithdrawal(pageNum, pageSize, false);
    }

    private void onItemClick(View view, int position) {
        // Passes the tapped row as the "data" extra. The position indexes rows directly.
        ActivityIntentBuilder.from(activity).setTargetClass(WithdrawalHistoryDetailsActivity.class).putSerializable2("data", rows.get(position)).startActivity();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
        this.refreshLayout.finishRefresh();
        // Stops both the refresh and load-more animations, since either gesture may have started
        // the request.
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show2(activity, msg);
    }

    /**
     * For example, with total 23: a refresh gives 10 rows, load-more then gives 20 and pageNum 2,
     * and the next gives 23 and pageNum 3. At that point total <= rows.size() turns off further
     * loading.
     */
    @Override
    public void showWithdrawal(GWithDrawalModel result) {
        if (!loadingMore) {//刷新
            rows.clear();
        } else {
            pageNum += 1;
        }
        rows.addAll(result.getRows());
        noDataLin.setVisibility(result.getTotal() == 0 ? View.VISIBLE : View.GONE);
        adapter.setType(result.getTotal());
        adapter.notifyDataSetChanged();
        this.refreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
        this.refreshLayout.setNoMoreData((result.getTotal() <= rows.size()));
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.initStatusBar(this);
        StatusBarUtils2.configureStatusBar(this, true, true);
        initRecycler();
        //从Persenter中查询列表数据
        presenter.loadWithdrawal(pageNum, pageSize, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

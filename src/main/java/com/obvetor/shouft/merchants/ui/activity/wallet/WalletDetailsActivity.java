/*
 * Shows the wallet's two summary totals and a paged list of detail rows with pull-to-refresh and
 * load-more. loadWalletDetails answers through showWalletDetails, and loadWalletDetailsList(page,
 * size, flag) answers through showDetailsList. showDetailsList checks loadingMore to decide
 * whether the rows replace or extend the list. pageNum holds the last page already in the list, so
 * onLoadMore asks for pageNum + 1 and showDetailsList raises pageNum only once that page has
 * arrived. Pull-to-refresh and the "reflashIncome" event set loadingMore back to false and start
 * again from page 1.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.GWalletDetailsModel;
import com.obvetor.shouft.merchants.model.GWalletListModel;
import com.obvetor.shouft.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.shouft.merchants.model.wallet.GWalletModel;
import com.obvetor.shouft.merchants.model.wallet.WalletInfoNewDTO;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.adapter.ChangeDetailAdapter;
import app.util.ActivityIntentBuilder;
import app.util.LogUtils;
import app.util.NumberUtils;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;
import app.wallet.WalletPresenter;

import app.ui.callback.WalletView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包-明细
 */
public class WalletDetailsActivity extends BaseActivity<WalletView, WalletPresenter> implements WalletView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.enterIntoAccount)
    public TextView enterIntoAccount;
    @BindView(R.id.makeAnAccount)
    public TextView makeAnAccount;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    /**
     * The first page is 1, not 0.
     */
    public int pageNum = 1;//页码
    public int pageSize = 10;//每页显示的记录数
    /**
     * Built over rows, which is changed in place and redrawn with notifyDataSetChanged.
     */
    public ChangeDetailAdapter adapter;
    /**
     * Tells showDetailsList whether to append the rows or replace the list.
     */
    public boolean loadingMore;
    public List<GWalletDetailsListModel.RowsDTO> rows = new ArrayList<>();
    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        refreshLayout.setEnableRefresh(true);
        // Whether load-more is enabled is decided in showDetailsList from the server's total.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));//加载>
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));//刷新
        adapter = new ChangeDetailAdapter(activity, R.layout.item_change_detail, rows);
        recycler.setAdapter(adapter);
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadingMore = true;
        // The next page is requested; the page number only goes up once its rows have arrived.
        presenter.loadWalletDetailsList(pageNum + 1, pageSize, false);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadingMore = false;
        // Resetting to page 1 with loadingMore false makes the response replace the rows.
        pageNum = 1;
        presenter.loadWalletDetails();
        presenter.loadWalletDetailsList(pageNum, pageSize, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_details;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTransparent(this);
        StatusBarUtils2.setLightMode(this, false, true);
        EventBus.getDefault().register(this);

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();

            }

            @Override
            public void rightClick() {

            }
        });

        initRecycler();
        presenter.loadWalletDetails();
        // The initial request passes true; the refresh paths pass false.
        presenter.loadWalletDetailsList(pageNum, pageSize, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("reflashIncome")) {
            presenter.loadWallet();
            // Reloads from page 1 and replaces the rows.
            loadingMore = false;
            pageNum = 1;
            presenter.loadWalletDetailsList(pageNum, pageSize, false);
        }
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Posted after unregistering; it is a different type from the String events this class
        // subscribes to.
        EventBus.getDefault().post(new EventMessage("coupnosStatusUpdate"));
    }

    @Override
    public void showWalletList(List<GWalletListModel> result) {

    }

    @Override
    public void showWallet(GWalletModel result) {

    }

    @Override
    public void showWalletInfo(WalletInfoNewDTO result) {
        ActivityIntentBuilder.with(activity).setTargetClass(WithdrawalActivity.class).startActivity();
    }

    @Override
    public void showWalletDetails(GWalletDetailsModel result) {
        // Entered and paid-out summaries, both formatted by NumberUtils.
        enterIntoAccount.setText(NumberUtils.formatNumber(result.getAccountSummarizing()));
        makeAnAccount.setText(NumberUtils.formatNumber(result.getBillSummarizing()));

    }

    @Override
    public void showDetailsList(GWalletDetailsListModel result) {
        if (!loadingMore) {
            rows.clear();
        } else {
            // Moving to the next page only on arrival means a failed request asks for the same
            // page again next time. Example: pageNum 1 asks for page 2, and its arrival makes
            // pageNum 2.
            pageNum++;
        }
        rows.addAll(result.getRows());
        // The empty view depends on the server's total, not on how many rows are held.
        if (result.getTotal() == 0) {
            noDataLin.setVisibility(View.VISIBLE);
        } else {
            noDataLin.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // With total 23 and pageSize 10, the rows go 10, 20, 23, and "no more data" is set only
        // after the third page.
        refreshLayout.setNoMoreData(result.getTotal() <= rows.size());
        // A total of 0 turns load-more off entirely.
        refreshLayout.setEnableLoadMore(result.getTotal() == 0 ? false : true);

    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
        // Ends the spinners without touching pageNum or rows.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 显示加载loading
     */
    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    /**
     * 错误提示
     *
     * @param msg
     */
    @Override
    public void showError(String msg) {
        ToastUtil.show2(activity, msg);
    }

    @Override
    public void showListError(String msg) {
        // Only errors containing "404" are shown, and they turn load-more off. Other list errors
        // are ignored here.
        if (msg.contains("404")){//在此处理404错误
            LogUtils.logDebug("404");
            ToastUtil.show2(activity, msg);
            refreshLayout.setEnableLoadMore(false);
        }

    }
}

/*
 * Shows a paged list of red-packet records and a total amount. It uses ActiveWalletPresenter to
 * fetch the data and receives the results through the MerchantView callbacks. initView wires the
 * title bar, requests the total once, sets up the list and loads page 1 with a loading dialog.
 * Pull to refresh resets to page 1 and pull up advances pageNum; both go through loadPage.
 * onSuccess then replaces or appends rows depending on loadingMore.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GRedHistoryCountModel;
import com.obvetor.shouft.merchants.model.GRedPackModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.wallet.ActiveWalletPresenter;
import app.ui.callback.MerchantView;
import app.util.DateUtils;
import app.util.NumberUtils;
import app.util.PrefsUtils;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;
import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

//活动钱包记录
public class ActiveWalletHistroyActivity extends BaseActivity<MerchantView, ActiveWalletPresenter> implements MerchantView {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.amount)
    public TextView amount;
    /**
     * 1-based page index sent to the presenter. It is reset to 1 on refresh and incremented before
     * each load-more request.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * The adapter receives this same list by reference, so onSuccess changes it in place and then
     * notifies the adapter.
     */
    public List<GRedPackModel.RowsDTO> rows = new ArrayList<>();
    /**
     * Set by loadNextPage and cleared by reloadFirstPage. In onSuccess it decides whether the new
     * page replaces rows or extends them; in onError it decides whether pageNum steps back.
     */
    public boolean loadingMore;



    @Override
    public int getLayoutId() {
        return R.layout.act_active_wallet_histroy;
    }

    @Override
    public ActiveWalletPresenter createPresenter() {
        return new ActiveWalletPresenter();
    }
    public final void loadPage(boolean showLoading) {
        presenter.loadRedPackList(pageNum, pageSize, showLoading);
    }

    public final void setupList() {
        // Both pull gestures go through the same loadPage path, differing only in how they set
        // pageNum and loadingMore.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new BaseRecyclerAdapter<GRedPackModel.RowsDTO>(activity,R.layout.item_act_wallet,rows) {
            @Override
            public void convert(RecyclerViewHolder holder, GRedPackModel.RowsDTO m, int index) {
                holder.setText(R.id.monthDate, DateUtils.formatDate(m.getThawTime()));
                holder.setText(R.id.amountText, NumberUtils.formatNumber(m.getThawAmount()));
            }
        });

    }
    private void onRefresh(RefreshLayout refreshLayout){
        reloadFirstPage();
    }
    /**
     *加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout){
        loadNextPage();
    }

    /**
     * 加载下一页
     */
    public final void loadNextPage() {
        // pageNum is advanced before the request so that loadPage sends the next page.
        loadingMore = true;
        pageNum++;
        loadPage(false);
    }
    /**
     * 刷新
     */
    public final void reloadFirstPage() {
        loadingMore = false;
        pageNum = 1;
        // Re-enables pull-up after an earlier page switched to the no-more-data state.
        refreshLayout.setNoMoreData(false);
        loadPage(false);
    }
    @Override
    public void showLoading(String msg) {
        this.showLoadingDialog(msg);
    }

    /**
     * Also ends both pull gestures, so the refresh header and load-more footer stop spinning
     * whenever loading ends.
     */
    @Override
    public void hideLoading() {
        dismissLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccess(int code, String msg) {
        switch (code) {
            // Code 108 carries a page of records. Code 109, below, carries the total shown in the
            // amount view.
            case 108:
                GRedPackModel gRedPackModel = JSON.parseObject(msg, GRedPackModel.class);
                if(!loadingMore){
                    rows.clear();
                }
                rows.addAll(gRedPackModel.getRows());
                // The empty view follows the server total, not rows, so it shows only when the
                // server reports zero records.
                noDataLin.setVisibility(gRedPackModel.getTotal()==0?View.VISIBLE:View.GONE);
                if(recycler!=null&&recycler.getAdapter()!=null){
                    recycler.getAdapter().notifyDataSetChanged();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Example: with total 23 and pageSize 10, rows holds 20 after pages 1 and 2, so
                // load more stays on. After page 3, rows holds 23, and 23 <= 23 turns load more
                // off.
                refreshLayout.setNoMoreData(gRedPackModel.getTotal() <= rows.size());
                break;
            case 109:
                GRedHistoryCountModel  countModel = JSON.parseObject(msg, GRedHistoryCountModel.class);
                amount.setText(NumberUtils.formatNumber(countModel.getRedPacketAmount()));

                break;
        }

    }

    @Override
    public void onError(String str) {
        ToastUtil.show2(activity,str);
        // A failed load more keeps the same page for the next pull.
        if(loadingMore&&pageNum>1){
            pageNum--;
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucent(this);
        StatusBarUtils2.setStatusBarMode(this,true, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                //返回操作
                finish();
            }

            @Override
            public void rightClick() {
                //右侧功能按钮
            }
        });
        // The total request is independent of paging, and its result arrives as code 109.
        presenter.loadRedHistoryCount(PrefsUtils.getString("dmcode"));
        setupList();
        // Only this first load shows the loading dialog; refresh and load more pass false and rely
        // on the pull indicators.
        loadPage(true);

    }
}

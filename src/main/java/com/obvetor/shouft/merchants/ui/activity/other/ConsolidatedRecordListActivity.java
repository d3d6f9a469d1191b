/*
 * Shows the settlement record list in pages of 20, with server totals at the top and a filter
 * screen opened from the title bar. requestList is the one place that queries
 * PayOrderPresenter.submitRecord, sending the current pageNum, pageSize, settleType, outSettleNo
 * and time range. loadNextPage and reloadFirstPage set pageNum and loadingMore first, and
 * onSuccess with subType 2 then appends or replaces rows. The filter screen returns new states and
 * times through onActivityResult under code 101, which replaces the filter fields and reloads from
 * page 1.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.PayOrderPresenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.SettleRecordModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.util.ActivityIntentBuilder;
import app.util.NumberUtils;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import app.ui.callback.MerchantView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.adapter.SettleRecordAdapter;

public class ConsolidatedRecordListActivity extends BaseActivity<MerchantView, PayOrderPresenter> implements MerchantView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(R.id.money)
    public TextView money;
    @BindView(R.id.strokeCount)
    public TextView strokeCount;

    /**
     * Created in initRecycler; onSuccess calls notifyDataSetChanged on it, so initRecycler must
     * have run before the first response arrives.
     */
    public SettleRecordAdapter adapter;

    public int pageNum = 1;
    public int pageSize = 20;

    public String startTime = "";
    public String endTime = "";
    public String outSettleNo;
    /**
     * Set true by loadNextPage and false by reloadFirstPage; it decides append versus replace in
     * onSuccess and whether onError rolls the page back.
     */
    public boolean loadingMore;


    public List<SettleRecordModel.RowsDTO> rows = new ArrayList<>();

    // Sent as outState: the filter's chosen states joined with "," as EarningsFragment sends them.
    public String settleType = "1";
    /**
     * Sent to the filter screen as its starting selection and replaced by that screen's result.
     */
    public ArrayList<Integer> settleStates = new ArrayList<>(Collections.singletonList(1));

    @Override
    public void initData() {
        // The first load uses pageNum 1 and whatever readIntentExtras stored in startTime, endTime
        // and outSettleNo.
        requestList();
    }

    @Override
    public PayOrderPresenter createPresenter() {
        return new PayOrderPresenter();
    }

    public final void requestList() {
        presenter.submitRecord(pageNum, pageSize, settleType, outSettleNo, startTime, endTime);
    }


    @Override
    public void onSuccess(int subType, String result) {
        if (subType == 2) {
            SettleRecordModel settleRecordModel = JSON.parseObject(result, SettleRecordModel.class);

            List<SettleRecordModel.RowsDTO> newRows = settleRecordModel.getRows();

            // These totals come from the server for the whole filter, not from the rows loaded so
            // far.
            money.setText("金额：" + NumberUtils.formatGrouped(settleRecordModel.getSumAmount()) + "元");
            strokeCount.setText("笔数：" + settleRecordModel.getTotal() + "笔");


            if (!loadingMore) {
                rows.clear();
            }
            rows.addAll(newRows);

            // The empty view follows the server total, not rows.size().
            noDataLin.setVisibility(settleRecordModel.getTotal() == 0 ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();

            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // e.g. with a total of 45 and pages of 20, load-more stays on after 20 and 40 rows and
            // stops at 45.
            refreshLayout.setNoMoreData(settleRecordModel.getTotal() <= rows.size());
        }
    }

    @Override
    public void onError(String errorMessage) {
        ToastUtil.show2(this, errorMessage);
        // Undoes only the increment made by loadNextPage and never takes pageNum below 1; e.g. a
        // failed page 3 puts pageNum back to 2.
        if (loadingMore && pageNum > 1) {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String title) {
        showLoadingDialog(title);
    }

    @Override
    public void initView() {
        StatusBarUtils2.transparentStatusBar(this);
        StatusBarUtils2.setStatusBarMode(this, true, true);
        titlebarView.setTitle("交易明细");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Request code 101 links the filter screen's result to onActivityResult; the
                // current filter is sent so the screen opens with it already set.
                ActivityIntentBuilder.from(activity).setTargetClass(ConsolidatedRecordListScreeningActivity.class)
                        .putIntegerList("settleStates", settleStates)
                        .putString2("startTime", startTime)
                        .putString2("endTime", endTime)
                        .setRequestCode(101).startActivity();
            }
        });

        readIntentExtras();
        initRecycler();
    }

    public final void readIntentExtras() {
        // getStringExtra gives null for any extra the caller did not pass, and that null is what
        // requestList then sends.
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        outSettleNo = getIntent().getStringExtra("outSettleNo");
        int outState = getIntent().getIntExtra("outState", 0);
    }

    public final void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        refreshLayout.setEnableRefresh(true);
        // The adapter is given rows, which onSuccess clears and refills in place.
        adapter = new SettleRecordAdapter(this, R.layout.item_earning_details_havebeen_settled, rows);
        recycler.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);

    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    public final void loadNextPage() {
        // The page is raised before the request and is rolled back in onError if the request fails.
        loadingMore = true;
        pageNum++;
        requestList();
    }

    public final void reloadFirstPage() {
        loadingMore = false;
        // Page 1 in replace mode; used by pull-to-refresh and after a filter change.
        pageNum = 1;
        requestList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 101 and data must be present; otherwise the old filter and rows stay
        // as they were.
        if (requestCode == 101 && resultCode == 101 && data != null) {
            settleStates = data.getIntegerArrayListExtra("settleStates");
            // e.g. states [1, 3] become the settleType "1,3".
            settleType = TextUtils.join(",", settleStates);
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            reloadFirstPage();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consolidated_record_list;
    }
}

/*
 * Shows a paged list of submitted records with their audit status, backed by pull-to-refresh and
 * load-more. requestRecords sends pageNum and pageSize as JSON to the presenter. onSuccess with
 * type 300 either replaces or appends to records, depending on loadingMore, and the adapter reads
 * that same list. onError undoes the page step of a failed load-more, so the next attempt requests
 * the same page again. Tapping a row opens ScanCodeUpUpdataActivity in details mode with that
 * record.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import app.presenter.HomeDataPresenter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GScanCodeUpRecord;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.util.ToastUtil;
import app.util.ActivityIntentBuilder;
import app.util.StatusBarUtils2;

import app.ui.callback.MerchantView;

import app.adapter.BaseRecyclerAdapter;

import app.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ScanCodeUpRecordActivity extends BaseActivity<MerchantView, HomeDataPresenter> implements MerchantView, TitlebarView.onViewClick {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * Set by the latest paging action, true for load-more and false for refresh; onSuccess reads
     * it to choose between append and replace, and onError reads it to decide whether to roll back
     * pageNum.
     */
    public boolean loadingMore;
    /**
     * The adapter is built on this same list, so every change is made in place.
     */
    public List<GScanCodeUpRecord.RowsDTO> records = new ArrayList<>();

    /**
     * Page index starting at 1; it is reset to 1 on refresh and advanced by load-more.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.act_scan_code_up_record;
    }

    @Override
    public void initData() {
        requestRecords();
    }


    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucent(this);
        StatusBarUtils2.setStatusBar(this, true, true);
        titlebarView.setOnViewClick(this);
        setupRecycler();
    }

    @Override
    public HomeDataPresenter createPresenter() {
        return new HomeDataPresenter();
    }

    /**
     * The first load sends {"pageNum":1,"pageSize":10}.
     */
    public final void requestRecords() {
        //商户历史记录
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        presenter.loadRecords(JSON.toJSONString(jsonObject));
    }

    public final void setupRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this.activity);
        recycler.setLayoutManager(manager);

        refreshLayout.setEnableRefresh(true);
        recycler.setAdapter(new BaseRecyclerAdapter<GScanCodeUpRecord.RowsDTO>(this.activity, R.layout.item_scan_code_up_record, records) {
            @Override
            public void convert(RecyclerViewHolder viewHolder, GScanCodeUpRecord.RowsDTO data, int pos) {
                //审核状态： 0 审核成功  1：审核失败 其他:审核中
                viewHolder.setText(R.id.auditStatus, data.getAuditStatus() == 0 ? "审核成功" : data.getAuditStatus() == 1 ? "审核失败" : "审核中");
                viewHolder.setTextColor(R.id.auditStatus, getResources().getColor(data.getAuditStatus() == 0 ? R.color.c_FF36B56C : data.getAuditStatus() == 1 ? R.color.c_FFFF3E74 : R.color.c_FFFFB400));
                // The failure-message block is shown only for status 1.
                viewHolder.setVisible(R.id.bgAuditMsg, data.getAuditStatus() == 1);
                viewHolder.setText(R.id.auditMsg, data.getAuditMsg());
                viewHolder.setText(R.id.time, data.getCreateTime());
                viewHolder.setOnClickListener(R.id.rlContainer, v -> {
                    openDetails(data, v);
                });
            }

            private void openDetails(GScanCodeUpRecord.RowsDTO data, View v) {
                // Passes the row object itself as a serialized extra, along with isDetails set to
                // true.
                ActivityIntentBuilder.from(ScanCodeUpRecordActivity.this.activity).setTargetClass(ScanCodeUpUpdataActivity.class).putBoolean2("isDetails", true).putSerializable2("data", data).startActivity();
            }
        });
        refreshLayout.setOnLoadMoreListener((RefreshLayout layout) -> {
            onLoadMore(layout);
        });
        refreshLayout.setOnRefreshListener((RefreshLayout layout) -> {
            onRefreshList(layout);
        });
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    /**
     * pageNum advances before the request, and onError steps it back on failure, so a failed load
     * of page 3 leaves pageNum at 2.
     */
    public final void loadNextPage() {
        loadingMore = true;
        pageNum++;
        requestRecords();
    }

    private void onRefreshList(RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    /**
     * Clearing loadingMore makes the next successful response replace the list instead of
     * appending to it.
     */
    public final void reloadFirstPage() {
        loadingMore = false;
        pageNum = 1;
        requestRecords();
    }

    @Override
    public void onError(String error) {
        ToastUtil.show2(activity, error);
        if (loadingMore) {
            pageNum--;
        }
        // Both indicators are closed as failed, since either a refresh or a load-more may be in
        // progress.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void onSuccess(int type, String json) {
        switch (type) {
            case 300:
                GScanCodeUpRecord record = JSON.parseObject(json, GScanCodeUpRecord.class);
                List<GScanCodeUpRecord.RowsDTO> rows = record.getRows();
                // On a refresh the old rows are dropped; on a load-more the new page is appended
                // after them.
                if (!loadingMore) {
                    records.clear();
                }
                records.addAll(rows);
                // The empty view follows the server total, not the local list size.
                noDataLin.setVisibility(record.getTotal() == 0 ? View.VISIBLE : View.GONE);
                if (recycler != null && recycler.getAdapter() != null) {
                    recycler.getAdapter().notifyDataSetChanged();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Load-more is disabled once the local count reaches the total. With a total of 23
                // and a pageSize of 10, records holds 23 after page 3, so 23 <= 23 marks no more
                // data.
                refreshLayout.setNoMoreData(record.getTotal() <= records.size());
                break;
        }
    }


    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}

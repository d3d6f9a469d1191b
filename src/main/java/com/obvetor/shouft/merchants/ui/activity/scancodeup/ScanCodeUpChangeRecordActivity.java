/*
 * Shows a paged list of settlement-card change records for the dmCode passed in the Intent, with
 * pull-to-refresh and load-more. initView reads dmCode and builds the adapter over the shared
 * records list; initData shows the loading dialog and sends the first request. Every request goes
 * through requestRecords with the current pageNo and pageSize. In onSuccess, the reply replaces
 * records or is appended to them, depending on isLoadingMore, which the last refresh or load-more
 * set. onError rolls back a failed page step and stops both refresh animations.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.ConfigPresenter;
import app.util.AddressValidator;
import app.util.DateUtils;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import butterknife.BindView;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.shouft.merchants.model.GChangeRecordScanCodeModel;
import com.obvetor.shouft.merchants.model.wallet.PChangeRecord;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.MerchantView;
import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码变更结算卡记录
 */
public class ScanCodeUpChangeRecordActivity extends BaseActivity<MerchantView, ConfigPresenter> implements MerchantView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    /**
     * Rebuilt on every request, so it holds only the last page that was sent.
     */
    public PChangeRecord changeRecordRequest;

    /**
     * 1-based: the first page is 1.
     */
    public int pageNo = 1;//页数
    public int pageSize = 10;//每页展示数量
    /**
     * Shared by reference with the adapter and mutated in place.
     */
    public List<GChangeRecordScanCodeModel.RowsDTO> records = new ArrayList<>();
    /**
     * True while the latest request is a load-more: onSuccess appends when true and replaces when
     * false, and onError reads it to decide whether to roll back pageNo.
     */
    public boolean isLoadingMore;

    /**
     * requestRecords sends this value, so it must be read from the Intent before the first request
     * goes out.
     */
    public String dmCode;

    @Override
    public void initData() {
        showLoading("正在加载...");
        requestRecords();
    }

    @Override
    public ConfigPresenter createPresenter() {
        return new ConfigPresenter();
    }

    @Override
    public int getLayoutId() {
        return 2131427385;
    }

    public final void requestRecords() {
        changeRecordRequest = new PChangeRecord();
        changeRecordRequest.setPage(pageNo);
        changeRecordRequest.setSize(pageSize);
        changeRecordRequest.setDmCode(dmCode);
        presenter.requestConfig(JSON.toJSONString(changeRecordRequest));
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatus(this);
        StatusBarUtils2.setStatusBarMode(this, true, true);
        dmCode = getIntent().getStringExtra("dmCode");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        initRecyclerView();
    }

    public final void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        refreshLayout.setEnableLoadMore(true);
        recycler.setAdapter(new BaseRecyclerAdapter<GChangeRecordScanCodeModel.RowsDTO>(activity, 2131427614, records) {
            @Override
            public void convert(RecyclerViewHolder holder, GChangeRecordScanCodeModel.RowsDTO data, int position) {

                //变更时间
                holder.setText(R.id.time, "变更时间：" + DateUtils.formatDate(data.getCreateTime()));
                //原卡号
                holder.setText(R.id.old_card_number, AddressValidator.maskMiddle(data.getOldBankCardNo(), 6, 4));
                //原银行名称
                holder.setText(R.id.old_bank_name, data.getOldBankName());
                // 新卡号
                holder.setText(R.id.bank_card_no, AddressValidator.maskMiddle(data.getBankCardNo(), 6, 4));
                // 新银行名称
                holder.setText(R.id.bank_name, data.getBankName());

                // pass_img is shown only for audit status 1.
                holder.setVisible(R.id.pass_img, data.getAuditStatus() == 1);

                // A null or empty audit message is shown as "-".
                holder.setText(R.id.failReason, TextUtils.isEmpty(data.getAuditMsg()) ? "-" : data.getAuditMsg());
                // Status 0 shows scancode_succ, 1 shows scancode_fail, and any other value shows
                // scancode_wating.
                holder.setImageResource(R.id.status, data.getAuditStatus() == 0 ? R.mipmap.scancode_succ : data.getAuditStatus() == 1 ? R.mipmap.scancode_fail : R.mipmap.scancode_wating);
            }
        });
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        resetToFirstPage();
    }

    public final void loadNextPage() {
        isLoadingMore = true;
        // The page is incremented before the request and rolled back in onError, so a load-more
        // that fails retries that page on the next try.
        pageNo++;
        requestRecords();
    }

    /**
     * A refresh always restarts at page 1 and, with isLoadingMore false, makes onSuccess replace
     * the whole list.
     */
    public final void resetToFirstPage() {
        isLoadingMore = false;
        pageNo = 1;
        requestRecords();
    }

    @Override
    public void onSuccess(int code, String data) {
        switch (code) {
            case 100:
                GChangeRecordScanCodeModel changeRecordResponse = JSON.parseObject(data, GChangeRecordScanCodeModel.class);
                List<GChangeRecordScanCodeModel.RowsDTO> rows = changeRecordResponse.getRows();
                // On the first load or a refresh the old rows are dropped; on load-more the new
                // page is appended.
                if (!isLoadingMore) {
                    records.clear();
                }
                records.addAll(rows);
                // The no-data view follows the server's total, not the size of the list.
                noDataLin.setVisibility(changeRecordResponse.getTotal() == 0 ? View.VISIBLE : View.GONE);
                if (recycler != null && recycler.getAdapter() != null) {
                    recycler.getAdapter().notifyDataSetChanged();
                }
                // Both finish calls are made whatever started the request, so whichever animation
                // is running stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Load-more turns off once records holds total rows. With total 23 and size 10,
                // page 2 leaves 20 rows and load-more stays on; page 3 brings 23 and turns it off.
                refreshLayout.setNoMoreData(changeRecordResponse.getTotal() <= records.size());
                break;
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(String error) {
        dismissLoadingDialog();
        // Only a load-more is rolled back: a failing page 3 leaves pageNo at 2, while a failed
        // refresh stays at page 1.
        if (isLoadingMore && pageNo > 1) {
            pageNo--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.show2(this, error);
    }
}

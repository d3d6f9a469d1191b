/*
 * Shows one card voucher's header and a paged list of its usage records, with pull-to-refresh,
 * load-more and an optional date-range filter. The header is drawn first from the voucher passed
 * in the intent, then redrawn from the voucher in each server response. Every load goes through
 * presenter.loadCouponDetails using the shared cardStatus, cardVoucherId, pageIndex, pageSize,
 * startTime and endTime fields, and results come back in onCouponDetailsLoaded or onFailure. The
 * loadingMore flag is set before each request and tells those callbacks whether to append or
 * replace rows and whether to roll back pageIndex. Tapping a row opens EarningDetailsActivity for
 * that record.
 */
package com.obvetor.shouft.merchants.ui.activity.coupnos;

import app.presenter.CouponDetailPresenter;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.app.App;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosDetailsModel;
import com.obvetor.shouft.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.dialog.CalendarDialog;
import app.dialog.CouponRuleDialog;

import app.ui.callback.CouponDetailsCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.ActivityIntentBuilder;
import app.util.LogUtils;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CouponDetailsAdapter;

/**
 * 卡券详情--使用明细
 */

public class CopunosDetailsActivity extends BaseActivity<CouponDetailsCallback, CouponDetailPresenter> implements CouponDetailsCallback {


    @BindView(R.id.title)
    public TitlebarView title;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.number)
    public TextView number;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.introduction)
    public TextView introduction;
    @BindView(R.id.monery)
    public TextView monery;
    @BindView(R.id.allMonery)
    public TextView allMonery;
    @BindView(R.id.source)
    public TextView source;
    @BindView(R.id.monerSyymbol)
    public TextView monerSyymbol;
    @BindView(R.id.calendar)
    public ImageView calendar;
    @BindView(R.id.headView)
    public LinearLayout headView;

    /**
     * 1-based number of the last requested page. Refresh and date filtering reset it to 1,
     * load-more increments it, and a failed load-more decrements it again.
     */
    public int pageIndex = 1;
    public int pageSize = 10;

    public String cardVoucherId;

    public CouponDetailsAdapter adapter;
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is then
     * notified, so reassigning it would disconnect the adapter.
     */
    public List<GCoupnosDetailsModel.ListDTO.RowsDTO> rows = new ArrayList<>();

    /**
     * True while the pending request is a load-more. In that case results are appended, an empty
     * page does not show the empty state, and a failure rolls pageIndex back.
     */
    public boolean loadingMore;
    public CouponRuleDialog progressDialog;
    /**
     * Cleared by the first response. Only that first response can hide the calendar when the list
     * comes back empty.
     */
    public boolean firstLoad = true;
    // 卡券状态
    public int cardStatus;
    // 筛选的开始结束时间
    public String startTime;
    /**
     * Either empty, null, or a full timestamp. loadByDateRange appends 00:00:00 to the start and
     * 23:59:59 to the end, so both boundary days are covered completely.
     */
    public String endTime;
    // 日期选择对话框
    public CalendarDialog datePickerDialog;

    public GCoupnosModel.RowsDTO cardItem;

    @Override
    public CouponDetailPresenter createPresenter() {
        return new CouponDetailPresenter();
    }

    @OnClick({R.id.calendar})
    public void onClick(View view) {
        showDatePicker();
    }

    @Override
    public int getLayoutId() {
        return 2131427393;
    }

    @Override
    public void initView() {
        super.initView();

        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The title bar's right action opens a CouponRuleDialog instead of loading
                // anything.
                showProgressDialog();
            }
        });

        // 加载传递的数据
        loadIntentData();
        // 初始化RV
        initRecyclerView();

        // 加载卡券详情
        showLoadingDialog("正在加载...");
        // First page request, with cardStatus and cardVoucherId already filled in by
        // loadIntentData and no date filter set yet.
        presenter.loadCouponDetails(cardStatus, cardVoucherId, pageIndex, pageSize, startTime, endTime);
    }

    public final void initRecyclerView() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        //设置刷新加载监听
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // The adapter reads the rows list directly, which is why later loads mutate rows rather
        // than replacing it.
        adapter = new CouponDetailsAdapter(this, 2131427619, rows);
        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
        recycler.setAdapter(adapter);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadingMore = false;
        pageIndex = 1;
        // Reloads page 1 with the current date filter. Because loadingMore is false, the response
        // replaces rows.
        presenter.loadCouponDetails(cardStatus, cardVoucherId, pageIndex, pageSize, startTime, endTime);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadingMore = true;
        // Pre-increment stores the next page number before the request, for example moving from 1
        // to 2. If the request fails, onFailure undoes the step so the next attempt asks for page
        // 2 again.
        presenter.loadCouponDetails(cardStatus, cardVoucherId, ++pageIndex, pageSize, startTime, endTime);
    }

    private void onItemClick(View view, int position) {
        // position indexes rows, the same list the adapter displays.
        ActivityIntentBuilder.from(this)
                .setTargetClass(EarningDetailsActivity.class)
                .putExtra("id", rows.get(position).getTransDetailId())
                .startActivity();
    }

    public final void loadIntentData() {
        Intent intent = getIntent();
        // Without an intent nothing is read, and cardVoucherId stays null for the first request.
        if(intent == null)  return;
        cardItem = (GCoupnosModel.RowsDTO) intent.getSerializableExtra("data");
        LogUtils.logDebug("详情 " + JSON.toJSONString(cardItem));
        cardVoucherId = intent.getStringExtra("cardVoucherId");
        // 卡券状态
        cardStatus = intent.getIntExtra("cardStatus", 1);
        // cardVoucherId and cardStatus are read before this return, so the list request still has
        // them when no card object was passed. Only the header drawing is skipped.
        if(cardItem == null) return;
        if (cardStatus != 1) {
            monerSyymbol.setTextColor(getResources().getColor(R.color.text_light));
            monery.setTextColor(getResources().getColor(R.color.text_light));
            name.setTextColor(getResources().getColor(R.color.text_light));
            allMonery.setTextColor(getResources().getColor(R.color.text_light));
            allMonery.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            source.setTextColor(getResources().getColor(2131035067));
            allMonery.postInvalidate();
        }
        title.setTitle("E享卡" + cardItem.getCardVoucherNo());
        // Status 1 selects cardbg, 2 selects card_useendbg, and any other value selects
        // card_useexpiredbg.
        headView.setBackgroundResource(cardItem.getCardStatus() == 1 ? R.mipmap.cardbg :
                cardItem.getCardStatus() == 2 ? R.mipmap.card_useendbg : R.mipmap.card_useexpiredbg);
        name.setText(cardItem.getCardType() == 1 ? "E享卡" : "其他");
        number.setText("NO." + cardItem.getCardVoucherNo());
        // Every dash becomes a dot, so a date shaped like YYYY-MM-DD is shown as YYYY.MM.DD.
        time.setText("有效期至  " + cardItem.getExpireTime().replaceAll("-", "."));
        introduction.setText(cardItem.getRemarks());
        monery.setText(cardItem.getAmount() + "");
        allMonery.setText(" / " + cardItem.getOriginalAmount());
        source.setText("来源：" + (cardItem.getSourceType() == 1 ? "首笔激活" : "积分兑换"));
    }

    // 绑定卡券详情
    public final void bindCardVoucher(GCoupnosDetailsModel.CardVoucherDTO cardVoucher) {
        // When a response carries no voucher, the header drawn from the intent stays as it was.
        if(cardVoucher == null) return;
        // This branch has an else that restores the active colours and bold typefaces for status
        // 1, so a header can switch back from grey. loadIntentData only ever applies the grey
        // styling.
        if (cardVoucher.getCardStatus() != 1) {
            monerSyymbol.setTextColor(getResources().getColor(R.color.text_light));
            monery.setTextColor(getResources().getColor(R.color.text_light));
            name.setTextColor(getResources().getColor(R.color.text_light));
            allMonery.setTextColor(getResources().getColor(R.color.text_light));
            allMonery.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            source.setTextColor(getResources().getColor(2131035067));
            allMonery.postInvalidate();
        } else {
            name.setTextColor(getResources().getColor(2131034402));
            monerSyymbol.setTextColor(getResources().getColor(2131034402));
            monerSyymbol.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            monery.setTextColor(getResources().getColor(2131034402));
            monery.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            allMonery.setTextColor(getResources().getColor(R.color.text_dark));
            allMonery.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            source.setTextColor(getResources().getColor(2131034166));
            allMonery.postInvalidate();
            monerSyymbol.postInvalidate();
            monery.postInvalidate();
        }

        title.setTitle("E享卡" + cardVoucher.getCardVoucherNo());
        headView.setBackgroundResource(cardVoucher.getCardStatus() == 1 ? R.mipmap.cardbg :
                cardVoucher.getCardStatus() == 2 ? R.mipmap.card_useendbg : R.mipmap.card_useexpiredbg);
        name.setText(cardVoucher.getCardType() == 1 ? "E享卡" : "其他");
        number.setText("NO." + cardVoucher.getCardVoucherNo());
        time.setText("有效期至  " + cardVoucher.getExpireTime().replaceAll("-", "."));
        introduction.setText(cardVoucher.getRemarks());
        monery.setText(cardVoucher.getAmount() + "");
        allMonery.setText(" / " + cardVoucher.getOriginalAmount());
        source.setText("来源：" + (cardVoucher.getSourceType() == 1 ? "首笔激活" : "积分兑换"));
    }

    @Override
    public void onCouponDetailsLoaded(GCoupnosDetailsModel coupnosDetailsModel) {
        // Stops both the refresh and the load-more indicator, whichever one started the request.
        stopRefreshing();
        // 绑定列表
        if(coupnosDetailsModel.getList().getRows().size() == 0 && !loadingMore) {
            noDataLin.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            // Only the first empty response hides the calendar. A later empty result, for example
            // from a date filter, leaves it visible so the range can still be changed.
            if(firstLoad) {
                firstLoad = false;
                calendar.setVisibility(View.GONE);
            }
        } else {
            if(firstLoad) {
                firstLoad = false;
            }
            // Any non-empty response, and any load-more response, shows the calendar and the list.
            calendar.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.VISIBLE);
            noDataLin.setVisibility(View.GONE);
        }

        // Refreshes and filtered reloads replace the list, while load-more pages are appended.
        if(!loadingMore) {
            rows.clear();
        }
        rows.addAll(coupnosDetailsModel.getList().getRows());
        adapter.notifyDataSetChanged();
        bindCardVoucher(coupnosDetailsModel.getCardVoucher());
        // 已加载全部数据
        refreshLayout.setNoMoreData(coupnosDetailsModel.getList().getTotal() <= rows.size());
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.show(App.getAppContext(), msg);
        dismissLoadingDialog();
        stopRefreshing();
        // Undoes the increment from onLoadMore so the failed page is requested again. The
        // pageIndex > 1 check keeps the value from falling below 1.
        if(loadingMore && pageIndex > 1) {
            pageIndex--;
        }
    }

    public final void stopRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    // 显示日期选择对话框
    public final void showDatePicker() {
        // Dismisses any earlier picker so only one dialog is showing at a time.
        if (datePickerDialog != null) {
            datePickerDialog.dismiss();
        }
        // The dialog receives only the text before the first space, so "D 00:00:00" becomes "D".
        // Empty or null values pass through unchanged.
        String startText = !TextUtils.isEmpty(startTime) ? startTime.split(" ")[0] : startTime;
        String endText = !TextUtils.isEmpty(endTime) ? endTime.split(" ")[0] : endTime;
        datePickerDialog = new CalendarDialog(activity, startText, endText, false, 2131820860);
        // The lambda parameters shadow the startTime and endTime fields; they carry the dates the
        // user picked.
        datePickerDialog.onOnclickListener((startTime, endTime) -> loadByDateRange(startTime, endTime));
        datePickerDialog.show();
    }

    // 通过时间选择刷新
    private void loadByDateRange(String startTime, String endTime) {
        // The filter is cleared to empty strings only when both picked dates are empty.
        if(TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            this.startTime = "";
            this.endTime = "";
        } else {
            this.startTime = startTime + " 00:00:00";
            this.endTime = endTime + " 23:59:59";
        }
        showLoadingDialog("正在加载...");
        // The filtered list starts again from page 1 and replaces the current rows.
        loadingMore = false;
        pageIndex = 1;
        presenter.loadCouponDetails(cardStatus, cardVoucherId, pageIndex, pageSize, this.startTime, this.endTime);
        // Dismissed after the request is sent; datePickerDialog is the same dialog that invoked
        // this callback.
        datePickerDialog.dismiss();
    }


    public final void showProgressDialog() {
        // Dismisses a previous rule dialog before creating a new one, so they never stack.
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new CouponRuleDialog(activity, false);
        progressDialog.show();
    }
}

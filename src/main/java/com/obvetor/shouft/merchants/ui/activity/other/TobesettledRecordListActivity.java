/*
 * Shows the merchant's pending-settlement records one row per day, with running totals above the
 * list and paging driven by pull gestures. Requests go through PayOrderPresenter.queryPage, and
 * replies arrive in onSuccess or onError, which update the shared rows list, the page counter and
 * the refresh indicators. Tapping a row opens ConsolidatedListActivity for that day's full time
 * window. The screen also closes itself when the string event "destroyTobeSettled" is posted on
 * EventBus. It registers for that event in initView and unregisters in onDestroy.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;
import app.presenter.PayOrderPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.ActivityIntentBuilder;
import app.util.DateUtils;
import app.util.NumberUtils;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;
import app.ui.callback.MerchantView;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.wallet.SettleEndRecordModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TobesettledRecordListActivity extends BaseActivity<MerchantView, PayOrderPresenter> implements MerchantView {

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
    @BindView(R.id.numberMonery)
    public TextView numberMonery;
    //分页参数
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * This same list instance is handed to the adapter, so it is changed in place and never
     * replaced.
     */
    public List<SettleEndRecordModel.RowsDTO> rows = new ArrayList<>();
    /**
     * Set by loadNextPage and cleared by reloadFirstPage. onSuccess reads it to choose append or
     * replace, and onError reads it to decide whether to roll back the page.
     */
    public boolean loadingMore;
    public String merId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("destroyTobeSettled")) {
            finish();
        }
    }

    @Override
    public void initData() {
        showLoading("正在加载...");
        requestData();
    }

    @Override
    public PayOrderPresenter createPresenter() {
        return new PayOrderPresenter();
    }

    /**
     * Sends the current page and size; the reply comes back through onSuccess.
     */
    public final void requestData() {
        presenter.queryPage(pageNum, pageSize);
    }

    /**
     * Wires the list to rows through a BaseRecyclerAdapter and hooks the pull-up and pull-down
     * gestures to paging. It must run before a reply arrives so that onSuccess finds an adapter to
     * notify.
     */
    public final void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        refreshLayout.setEnableRefresh(true);
        recycler.setAdapter(new BaseRecyclerAdapter<SettleEndRecordModel.RowsDTO>(activity, R.layout.item_to_be_settled, rows) {
            @Override
            public void convert(RecyclerViewHolder holder, SettleEndRecordModel.RowsDTO model, int position) {
                holder.setText(R.id.time, DateUtils.formatDate(model.getTime()));
                holder.setText(R.id.amount, NumberUtils.formatNumber(model.getTransAmount()) + "元");
                holder.setText(R.id.number, NumberUtils.formatNumber(model.getTransNum()) + "笔");

                // Totals are carried on each record, but they are read only from the record at
                // position 0. They are refreshed whenever that row is bound again, for example
                // after notifyDataSetChanged.
                if (position == 0) {
                    money.setText(NumberUtils.formatNumber(model.getSumTransAmount()));
                    numberMonery.setText(model.getSumTransNum() + "");

                }
                holder.getView(R.id.order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A record whose getTime() is T opens the detail list with startTime "T
                        // 00:00:00" and endTime "T 23:59:59", scoped to this screen's merId.
                        ActivityIntentBuilder.from(TobesettledRecordListActivity.this.activity)
                                .setTargetClass(ConsolidatedListActivity.class)
                                .putString2("merId", merId)
                                .putString2("startTime", model.getTime() + " 00:00:00")
                                .putString2("endTime", model.getTime() + " 23:59:59")
                                .startActivity();
                    }
                });
            }
        });
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        refreshLayout.setOnRefreshListener(layout -> {
            onRefresh(layout);
        });
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    private void onRefresh(RefreshLayout layout) {
        reloadFirstPage();
    }

    /**
     * From page 2 this requests page 3 with pageSize 10, marking the call as an append.
     */
    public final void loadNextPage() {
        loadingMore = true;
        // The page number moves ahead before the reply arrives and is rolled back on error.
        pageNum++;
        requestData();
    }

    /**
     * Also used after an activity result with code 101, keeping the current pageSize.
     */
    public final void reloadFirstPage() {
        // This flag makes onSuccess replace the rows instead of appending them.
        loadingMore = false;
        pageNum = 1;
        requestData();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void onSuccess(int dataType, String data) {
        // only the paged record query result is handled here
        if (dataType == 3) {
            // The parsed rows are either added after the existing ones (load more) or replace them
            // (refresh or first load).
            SettleEndRecordModel o = JSON.parseObject(data, SettleEndRecordModel.class);

            List<SettleEndRecordModel.RowsDTO> list = o.getRows();

            if (!loadingMore) {
                rows.clear();
            }
            rows.addAll(list);
            // The empty-state view follows the server's total, not the size of the local list.
            noDataLin.setVisibility(o.getTotal() == 0 ? View.VISIBLE : View.GONE);


            // The adapter exists only after setupRecycler has run, hence the null checks.
            if (recycler != null && recycler.getAdapter() != null) {
                recycler.getAdapter().notifyDataSetChanged();
            }
            // Both indicators are finished whichever gesture started the request, since the reply
            // doesn't say which one it was.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            // With a total of 23 and pages of 10, rows reach 10 and then 20 with more allowed.
            // After the third page they reach 23, which stops further load-more.
            refreshLayout.setNoMoreData(o.getTotal() <= rows.size());
        }
    }

    @Override
    public void initView() {

        // Sets a translucent status bar and reads merId from the "merId" intent extra for later
        // row taps.
        StatusBarUtils2.setTranslucent(this);
        StatusBarUtils2.setStatusBarMode(this, true,true);
        EventBus.getDefault().register(this);

        merId = getIntent().getStringExtra("merId");

        titlebarView.setTitle("待结算订单");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        setupRecycler();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tobesettled_record_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 101 triggers a reload. It starts again from page 1.
        if (resultCode == 101) {
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            List<String> settleStates = data.getStringArrayListExtra("settleStates");
            reloadFirstPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String msg) {
        if (loadingMore) {
            pageNum--;
            loadingMore = false;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideLoading();
        ToastUtil.show(this, msg);
    }
}

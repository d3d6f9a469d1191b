/*
 * Shows a paged list of messages with pull-to-refresh and load-more. initData asks the presenter
 * for page 1, and the answers come back through onSuccess or onError. Load-more raises pageIndex
 * before asking, and refresh clears the list and starts again from page 1. For type 100, onSuccess
 * parses a GMessage, appends its rows to the shared messages list and sets the no-more-data and
 * empty-view states. Tapping a row opens MessageCenterDetailsActivity with that row's title, id
 * and details.
 */
package com.obvetor.shouft.merchants.ui.activity.msgcenter;

import app.presenter.MessageCenterPresenter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GMessage;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;
import app.util.ActivityIntentBuilder;
import app.util.DateUtils;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;
import app.ui.callback.MerchantView;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity<MerchantView, MessageCenterPresenter> implements MerchantView, TitlebarView.onViewClick {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;


    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    /**
     * 1-based page number that is kept in step with the rows loaded; pageSize 10 is sent with each
     * request.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * The same list object is handed to the adapter, so clear and addAll change what the list
     * shows once notifyDataSetChanged runs.
     */
    public List<GMessage.RowsDTO> messages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 2131427424;
    }

    @Override
    public MessageCenterPresenter createPresenter() {
        return new MessageCenterPresenter();
    }

    @Override
    public void initData() {
        // Only this first load passes true to the presenter; refresh and load-more pass false.
        loadMessages(true);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTransparent(this);
        StatusBarUtils2.setLightMode(this, true, true);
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
    }

    public final void loadMessages(boolean isLoading) {
        presenter.loadData(pageIndex, pageSize, isLoading);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
    }

    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // Method references pass each gesture to loadNextPage or reloadFirstPage.
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    public final void loadNextPage() {
        // Incremented before the request, and rolled back in onError if the request fails.
        pageIndex++;
        loadMessages(false);
    }

    public final void reloadFirstPage() {
        // Old rows are cleared and the view is notified before the request, so stale rows are not
        // shown while page 1 loads.
        messages.clear();
        if (recycler.getAdapter() != null) {
            recycler.getAdapter().notifyDataSetChanged();
        }
        // Clears any earlier no-more-data state so load-more works again after a refresh.
        refreshLayout.setNoMoreData(false);
        pageIndex = 1;
        loadMessages(false);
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
    public void onError(String msg) {
        // Page 1 is the lowest value: a failed load-more from page 2 to 3 goes back to 2, and a
        // failed page-1 load stays at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Both indicators are stopped and marked failed, whichever gesture started the request.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        ToastUtil.show2(activity, msg);
    }


    @Override
    public void onSuccess(int type, String json) {
        GMessage gm = null;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Other type values only stop the refresh and load-more indicators.
        if (100 == type) {
            gm = JSON.parseObject(json, GMessage.class);
            messages.addAll(gm.getRows());
            // For example, with total 23: after page 2 the list holds 20, which is less than 23,
            // so more can load; after page 3 it holds 23 and load-more is turned off.
            refreshLayout.setNoMoreData(!(gm.getTotal() > messages.size()));
            // The empty view depends on the server's total, not on the list size.
            noDataLin.setVisibility(gm.getTotal() == 0 ? View.VISIBLE : View.GONE);
            // The adapter is set once over the shared messages list; later pages only notify it.
            if (recycler.getAdapter() != null) {
                recycler.getAdapter().notifyDataSetChanged();
                return;
            }
            recycler.setAdapter(new BaseRecyclerAdapter<GMessage.RowsDTO>(activity, 2131427635, messages) {
                @Override
                public void convert(RecyclerViewHolder holder, GMessage.RowsDTO item, int position) {
                    holder.setText(R.id.name, item.getTitle());
                    holder.setText(R.id.time, DateUtils.formatDate(item.getCreateTime()));
                    holder.setText(R.id.content, item.getPopDetail());
                    holder.itemView.setOnClickListener(new BaseActivity.SingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            // Only title, id and details are passed; a non-empty id makes the
                            // detail screen fetch the notice itself.
                            ActivityIntentBuilder.from(MessageCenterActivity.this.activity)
                                    .putString("title", item.getTitle())
                                    .putString("id", item.getId())
                                    .putString("details", item.getDetail())
                                    .setTargetClass(MessageCenterDetailsActivity.class)
                                    .startActivity();
                        }
                    });
                }
            });
        }
    }
}

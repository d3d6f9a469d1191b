/*
 * Shows the unfreeze records fetched through ActiveWalletPresenter.loadUnfreezeList, with pull to
 * refresh but no load more. initView sets up the title bar and the list, then requests page 1 with
 * a loading dialog. Results arrive in onSuccess as code 106 and are appended to rows, which the
 * adapter displays from the same list.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.wallet.GUnFreezeListModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.wallet.ActiveWalletPresenter;
import app.ui.callback.MerchantView;
import app.util.NumberUtils;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;
import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

//活动钱包记录
public class PickUpRecordActivity extends BaseActivity<MerchantView, ActiveWalletPresenter> implements MerchantView {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    /**
     * pageNum is never changed in this class, so every request asks for page 1, including
     * refreshes.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public List<GUnFreezeListModel.RowsDTO> rows = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.act_pick_up_record;
    }

    @Override
    public ActiveWalletPresenter createPresenter() {
        return new ActiveWalletPresenter();
    }
    public final void loadPage(boolean showLoading) {
        presenter.loadUnfreezeList(pageNum, pageSize, showLoading);
    }

    public final void setupList() {
        // Pull-up loading is off, so the list holds only what a page-1 request returns.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new BaseRecyclerAdapter<GUnFreezeListModel.RowsDTO>(activity,R.layout.item_pick_up,rows) {
            @Override
            public void convert(RecyclerViewHolder holder, GUnFreezeListModel.RowsDTO m, int index) {
                // Connector lines: lineTop shows only on the first item and lineBottom only on the
                // last. With 3 rows, index 0 shows the top line and index 2 shows the bottom line;
                // a single row shows both.
                holder.setVisible(R.id.lineTop, index == 0);
                holder.setVisible(R.id.lineBottom, index == rows.size()-1);
                // The amount is prefixed with "+" after formatting, for example 5 becomes "+"
                // followed by formatNumber's output.
                holder.setText(R.id.money, "+"+NumberUtils.formatNumber(m.getThawAmount()));
                holder.setText(R.id.time, m.getThawTime());
            }
        });

    }
    private void onRefresh(RefreshLayout refreshLayout){
        reloadList();
    }

    /**
     * 刷新
     */
    public final void reloadList() {
        // onSuccess only appends, so clearing here is what stops a refresh from duplicating
        // entries. The list is empty while the request runs.
        rows.clear();
        recycler.getAdapter().notifyDataSetChanged();
        loadPage(false);
    }
    @Override
    public void showLoading(String msg) {
        this.showLoadingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccess(int code, String msg) {
        switch (code) {
            case 106:
                GUnFreezeListModel gUnFreezeListModel = JSON.parseObject(msg, GUnFreezeListModel.class);
                rows.addAll(gUnFreezeListModel.getRows());
                // The empty view follows the server total, not the size of rows.
                noDataLin.setVisibility(gUnFreezeListModel.getTotal()==0?View.VISIBLE:View.GONE);

                refreshLayout.setNoMoreData(gUnFreezeListModel.getTotal() <= rows.size());

                recycler.getAdapter().notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void onError(String str) {
        // Only shows the message. rows keeps its current contents, which after a failed refresh
        // means an empty list.
        ToastUtil.show2(activity,str);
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
        setupList();
        // Only this first load shows the loading dialog; refresh passes false.
        loadPage(true);

    }
}

/*
 * Lists past unfreeze rewards page by page in a RecyclerView with pull-to-refresh and load-more.
 * Refresh resets to page 1 and replaces the list, while load-more asks for pageNum + 1 and
 * appends. onUnFreezeListLoaded decides between replacing and appending from loadingMore, and
 * turns load-more off once the loaded rows reach the server total. The adapter reads the same rows
 * list that the activity edits. Closing the screen posts "reflashFreeze" so the unfreeze screen
 * reloads.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.wallet.GUnFreezeListModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.UnFreezeHistoryView;

import app.adapter.ThawListAdapter;
import app.util.ToastUtil;
import app.wallet.UnFreezeHistoryPresenter;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 解冻红包历史记录
 */
public class UnFreezeHistoryActivity extends BaseActivity<UnFreezeHistoryView, UnFreezeHistoryPresenter> implements UnFreezeHistoryView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    public ThawListAdapter adapter;
    public List<GUnFreezeListModel.RowsDTO> rows = new ArrayList<>();
    /**
     * Set true by onLoadMore and false by onRefresh; the first load runs with false, so its result
     * replaces the list.
     */
    public boolean loadingMore;
    /**
     * Number of the last page whose rows are shown, starting at 1.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_history;
    }

    @Override
    public UnFreezeHistoryPresenter createPresenter() {
        return new UnFreezeHistoryPresenter();
    }

    @Override
    public void onToast(String message) {
        ToastUtil.show2(activity, message);
    }

    @Override
    public void onFail(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void onLoadMore(RefreshLayout layout) {
        loadingMore = true;
        // The next page is requested here; pageNum advances only once that page has loaded.
        presenter.loadUnfreezeList(pageNum + 1, pageSize, false);
    }

    /**
     * Resets paging; loadingMore false makes onUnFreezeListLoaded replace the rows instead of appending to
     * them.
     */
    private void onRefresh(RefreshLayout layout) {
        loadingMore = false;
        pageNum = 1;
        presenter.loadUnfreezeList(pageNum, pageSize, false);
    }

    @Override
    public void initView() {
        super.initView();
        initList();
        // The initial page-1 load passes true, while refresh and load-more pass false.
        presenter.loadUnfreezeList(pageNum, pageSize, true);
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
        // UnFreezeActivity.EventMessage receives this and reloads its summary after the history
        // screen closes.
        org.greenrobot.eventbus.EventBus.getDefault().post("reflashFreeze");
    }

    public final void initList() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));

        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);

        // The adapter shares the rows list, so onUnFreezeListLoaded changes it in place and then notifies.
        adapter = new ThawListAdapter(activity, R.layout.item_get_thaw, rows);
        recycler.setAdapter(adapter);
    }

    @Override
    public void onUnFreezeListLoaded(GUnFreezeListModel model) {
        if (!loadingMore) {
            rows.clear();
        } else {
            pageNum++;
        }
        rows.addAll(model.getRows());
        // A total of 0 shows the empty view; the check below then also turns load-more off, since
        // 0 <= 0.
        noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);

        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // With a total of 23 and pageSize 10: page 1 gives 10 rows and load-more stays on. Page 2
        // moves pageNum to 2 and gives 20 rows. Page 3 gives 23 rows, and since 23 <= 23,
        // load-more turns off.
        if (model.getTotal() <= rows.size()) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }

    }

}

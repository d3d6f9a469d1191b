/*
 * Lists cards requested from the presenter with first argument 3, ten per page, in a RecyclerView
 * with pull-to-refresh and scroll load-more. Refresh resets to page 1 and replaces expiredCards,
 * while load-more increments page and appends. Each response updates the empty view and the
 * no-more-data state from model.getTotal(). Tapping a row opens CopunosDetailsActivity for that
 * row.
 */
package com.obvetor.shouft.merchants.ui.fragment.coupnos;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel2;
import com.obvetor.shouft.merchants.ui.activity.coupnos.CopunosDetailsActivity;

import app.adapter.CouponAdapter;
import base.BaseFragment;
import app.presenter.CoupnosPresenter;
import app.util.ActivityIntentBuilder;
import app.ui.callback.CoupnosUseView;

import java.util.ArrayList;
import java.util.List;

public class CoupnosUseExpiredFragment extends BaseFragment<CoupnosUseView, CoupnosPresenter> implements CoupnosUseView {
	@BindView(R.id.refreshLayout)
	public SmartRefreshLayout refreshLayout;
	@BindView(R.id.recycler)
	public RecyclerView recycler;
	public CouponAdapter adapter;
	public int page = 1;
	public int pageSize = 10;
	/**
	 * True while the last request was a load-more; it decides append versus replace in showCoupnos
	 * and the page rollback in showError.
	 */
	public boolean isLoadMore = false;
	@BindView(R.id.noDataLin)
	public LinearLayout noDataLin;

	/**
	 * Backing list of the adapter and the source for openDetail's position lookup.
	 */
	public List<GCoupnosModel.RowsDTO> expiredCards = new ArrayList<>();

	@Override
	public CoupnosPresenter createPresenter() {
		return new CoupnosPresenter();
	}

	@Override
	public void showCoupnos(GCoupnosModel model) {
		finishRefresh();
		// The empty view shows only when a first load or refresh returns no rows; an empty extra
		// page leaves the list showing.
		if (model.getRows().size()==0&&!isLoadMore){
			noDataLin.setVisibility(View.VISIBLE);
		}else {
			noDataLin.setVisibility(View.GONE);
		}

		if (!isLoadMore) {
			expiredCards.clear();
		}

		expiredCards.addAll(model.getRows());
		adapter.notifyDataSetChanged();
		// Example: a total of 25 with pages of 10 reaches 25 rows after page 3, and 25 <= 25 turns
		// further load-more off.
		refreshLayout.setNoMoreData(model.getTotal() <= expiredCards.size());
	}

	@Override
	public void showCoupnosV2(GCoupnosModel2 model) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_coupnos_use_expired;
	}

	@Override
	public void initView(View rootView) {
		super.initView(rootView);
		initViews();
		showLoading("正在加载...");
		presenter.loadCoupnos(3, page, pageSize);
	}

	/**
	 * 初始化视图
	 */
	public final void initViews() {
		recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
		refreshLayout.setEnableRefresh(true);

		refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
		refreshLayout.setOnRefreshListener(refreshLayout -> reloadCards(refreshLayout));

		adapter = new CouponAdapter(getActivity(), R.layout.item_coupnos_use, expiredCards, 3);
		adapter.setOnItemClickListener((view, position) -> openDetail(view, position));
		recycler.setAdapter(adapter);
	}

	/**
	 *  加载更多数据
	 */
	private void loadMore(RefreshLayout refreshLayout) {
		isLoadMore = true;
		page++;
		presenter.loadCoupnos(3, page, pageSize);

	}
	/**
	 *   刷新数据
	 */
	private void reloadCards(RefreshLayout refreshLayout) {
		isLoadMore = false;
		page = 1;
		presenter.loadCoupnos(3, page, pageSize);
	}

	private void openDetail(View view, int position) {
		// Passes the row's id, cardStatus 3 and the row object itself.
		ActivityIntentBuilder.from(getActivity()).setTargetClass(CopunosDetailsActivity.class).
				putString2("cardVoucherId", expiredCards.get(position).getId()).putInt2("cardStatus", 3)
				.putSerializable2("data", expiredCards.get(position))
				.startActivity();
	}

	@Override
	public void showMessage(String message) {

	}

	@Override
	public void showError(String message) {
		super.showError(message);
		hideLoading();
		finishRefresh();
		// A failed load-more gives back the page number it took, so the next attempt asks for the
		// same page.
		if (isLoadMore && page > 1) {
			page--;
		}
	}

	@Override
	public void dismissLoading() {
		hideLoading();
	}

	public final void finishRefresh(){
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
	}
}

/*
 * Shows a merchant's cards and coupons in one RecyclerView backed by dataList. Index 0 holds a
 * card group model of viewType 0, and later indexes hold coupon models of viewType 1. initView and
 * pull-to-refresh request card page 1; showCoupnos builds the card group and, on a first load
 * only, requests coupon page 1, whose rows showCoupnosV2 appends. A first page shows at most three
 * rows and parks the rest in pending lists. The check-all clicks reveal pending rows, fetch the
 * next page, or, once everything is shown, go back to a fresh first page.
 */
package com.obvetor.shouft.merchants.ui.fragment.coupnos;

import app.presenter.CoupnosPresenter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.app.App;
import com.obvetor.shouft.merchants.model.coupnos.CopunosNewModel;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel2;
import com.obvetor.shouft.merchants.ui.activity.coupnos.CoupnosOrderActivity;
import com.obvetor.shouft.merchants.ui.adapter.CoupnosNewlAdapter;

import app.ui.callback.CoupnosUseView;

import app.dialog.CouponRuleDialog2;

import app.util.ActivityIntentBuilder;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseFragment;

public class CoupnosUseFragment extends BaseFragment<CoupnosUseView, CoupnosPresenter> implements CoupnosUseView {


    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Page numbers start at 1. Each one is raised only when its pending list is empty, and it is
     * reset to 1 on refresh or collapse.
     */
    public int cardPage = 1;
    public int couponPage = 1;
    public boolean isFirstLoad;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    public CoupnosNewlAdapter adapter;
    public int pageSize = 20;
    /**
     * These flags say whether cards and coupons have shown entries. showCoupnosV2 shows noDataLin
     * only when both are false.
     */
    public boolean hasCards = true;
    public boolean hasCoupons = true;
    /**
     * Index 0 is the card group and indexes 1 and up are coupons, so the coupon count is
     * dataList.size() - 1.
     */
    public List<CopunosNewModel> dataList = new ArrayList<>();
    public List<CopunosNewModel.item> cardItems = new ArrayList<>();
    public List<CopunosNewModel> couponModels = new ArrayList<>();
    /**
     * These hold the rows of a first page beyond the first three, until a check-all click adds
     * them to the visible list.
     */
    public List<CopunosNewModel> pendingCoupons = new ArrayList<>();
    public List<CopunosNewModel.item> pendingCards = new ArrayList<>();
    public List<CopunosNewModel.item> allCards= new ArrayList<>();
    /**
     * These are the totals from the last responses. With 3 or fewer, the preview already shows
     * everything and check-all clicks are ignored.
     */
    public int cardTotal;
    public int couponTotal;
    /**
     * This is set once every row is shown. The next check-all click then reloads page 1 instead of
     * paging further.
     */
    public boolean noMoreCard;
    public boolean noMoreCoupon;
    /**
     * This makes the next card or coupon response count as a first page: at most three rows are
     * shown and the rest are held as pending.
     */
    public boolean isCardFirstPage;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    public boolean isCouponRequest;
    public CouponRuleDialog2 loadingDialog;



    /**
     * Receives every String posted on the default EventBus, on the main thread. Only
     * reflashCoupnos acts; autoRefresh runs the refresh listener, which calls reloadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String s) {
        if (s.equals("reflashCoupnos")) {
            refreshLayout.autoRefresh();
        }
    }
    @Override
    public void initView(View mView) {
        super.initView(mView);
        EventBus.getDefault().register(this);
        showLoading("正在加载...");
        initRecycler();
        // Both flags must be set before the request, so the card response counts as a first page
        // and then chains the coupon request.
        isFirstLoad = true;
        isCardFirstPage = true;
        presenter.loadCoupnos(1, cardPage, pageSize);
    }

    public final void initRecycler() {
        refreshLayout.setEnableRefresh(true);
        // Load-more is off, so later pages come only through the check-all clicks in handleClick.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> reloadData(refreshLayout));
        // The adapter is built on dataList; the methods below change dataList and then call
        // notifyDataSetChanged.
        adapter = new CoupnosNewlAdapter(getActivity(), dataList);
        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
    }

    /**
     * 刷新数据，重新请求数据。
     *
     * @param refreshLayout RefreshLayout
     */
    private void reloadData(RefreshLayout refreshLayout) {
        // Every list, flag and page counter returns to its initial state, so the chained
        // card-then-coupon load rebuilds the list as on first display.
        cardItems.clear();
        dataList.clear();
        couponModels.clear();
        pendingCoupons.clear();
        allCards.clear();
        pendingCards.clear();
        noMoreCard = false;
        noMoreCoupon = false;
        cardPage = 1;
        couponPage = 1;
        isFirstLoad = true;
        isCardFirstPage = true;
        hasCoupons = true;
        hasCards = true;
        presenter.loadCoupnos(1, 1, pageSize);

    }

    private void onItemClick(View view, int position) {
        handleClick(view, position);
    }

    @Override
    public CoupnosPresenter createPresenter() {
        return new CoupnosPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.coupnos_use_fragment;
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    @Override
    public void showError(String message) {
        // Stops the loading indicator and the refresh animation, so a failed request does not
        // leave them running.
        super.showError(message);
        hideLoading();
        finishRefresh();
    }

    public final void handleClick(View view, int position) {
        switch (view.getId()) {
            // Card check-all: a total of 3 or fewer means every card is already shown.
            case R.id.check_all_card:
                //查看全部卡券
                if(cardTotal<=3){
                    return;
                }
                // Everything is shown, so the card rows are cleared and page 1 is requested again
                // as a first page, which brings the list back to three rows.
                if (noMoreCard) {
                    noMoreCard = false;
                    allCards.clear();
                    pendingCards.clear();
                    if(dataList.get(0).getItems().size()!=0){
                        dataList.get(0).getItems().clear();
                    }
                    isCardFirstPage = true;
                    cardPage = 1;
                    presenter.loadCoupnos(1, 1, pageSize);
                } else {
                    // Pending rows are shown before any further page is requested. Example: total
                    // 10 and a first page of 10 rows show 3 and hold 7. This click adds the 7,
                    // giving 10 of 10, so checkNoMoreCards sets noMoreCard.
                    if (pendingCards.size() != 0) {
                        dataList.get(0).getItems().addAll(pendingCards);
                        checkNoMoreCards();
                        adapter.notifyDataSetChanged();
                        pendingCards.clear();
                    } else {
                        // With nothing pending, the next page is fetched; because isCardFirstPage
                        // is now false, all of its rows are shown.
                        cardPage++;
                        presenter.loadCoupnos(1, cardPage, pageSize);
                    }
                }
                break;
            // Coupons follow the same three steps, working on the dataList entries after index 0.
            case R.id.check_all_coop:
                //查看全部卷
                if(couponTotal<=3){
                    return;
                }
                if (noMoreCoupon) {
                    noMoreCoupon = false;
                    couponModels.clear();
                    pendingCoupons.clear();
                    if(dataList.size()!=0) {
                        // When a card group sits at index 0, it is kept, and coupons are removed
                        // from the end down to index 1, so earlier indexes do not shift. Otherwise
                        // the whole list is cleared.
                        if(dataList.get(0).getViewType()==0){
                            int size=dataList.size();
                            for (int i = size-1; i >=1; i--) {
                                dataList.remove(i);
                            }
                        }else {
                            dataList.clear();
                        }
                    }else {
                        dataList.clear();
                    }
                    isCouponRequest = true;
                    couponPage = 1;
                    presenter.loadCoupnosV2(1, 1, pageSize);
                } else {
                    if (pendingCoupons.size() != 0) {
                        dataList.addAll(pendingCoupons);
                        checkNoMoreCoupons();
                        adapter.notifyDataSetChanged();
                        pendingCoupons.clear();
                    } else {
                        couponPage++;
                        presenter.loadCoupnosV2(1, couponPage, pageSize);
                    }
                }
                break;
            case R.id.rules:
                //显示优惠券使用规则
                showLoadingDialog();
                break;
            case R.id.order_record_all:
                ActivityIntentBuilder.from(getActivity()).setTargetClass(CoupnosOrderActivity.class).putInt2("total",cardTotal).startActivity();
                break;

        }
    }

    /**
     * Ends the card list only when the shown count equals cardTotal and is above 3. It then marks
     * the last shown item with setNoData(true).
     */
    public final void checkNoMoreCards() {
        if ((cardTotal == dataList.get(0).getItems().size()) && (dataList.get(0).getItems().size()>3)) {
            noMoreCard = true;
            if (dataList.get(0).getItems().size() == 0) {
                return;
            }
            LogUtils.logDebug("没有数据了");
            dataList.get(0).getItems().get(dataList.get(0).getItems().size()-1).setNoData(true);
        }
    }

    /**
     * Coupon entries are every dataList entry except index 0. Example: total 5 with 6 entries sets
     * noMoreCoupon and flags the last entry.
     */
    public final void checkNoMoreCoupons() {
        if (couponTotal == dataList.size() - 1) {
            noMoreCoupon = true;
            dataList.get(dataList.size() - 1).setNodata(true);
        }
    }

    public final void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showCoupnos(GCoupnosModel mode) {
        finishRefresh();
        // A null response shows a toast and returns, so no coupon request is chained.
        if (mode == null) {
            ToastUtil.show2(getActivity(), "发生意外错误，请退出重新进入该界面！");
            return;
        }
        cardTotal = mode.getTotal();
        boolean isLargeData = false;
        if (isCardFirstPage) {
            if (mode.getRows().size() == 20) {
                isLargeData = true;
            }
        }

        // Each row becomes an item that carries cardTotal. On a first page with at least three
        // rows, indexes 0 to 2 are shown and the rest go to pendingCards. Fewer rows are all
        // shown, and later pages are shown in full. Example: a first page of 20 rows gives 3 shown
        // and 17 pending.
        for (int m = 0; m < mode.getRows().size(); m++) {
            GCoupnosModel.RowsDTO mes1 = mode.getRows().get(m);
            CopunosNewModel.item item = new CopunosNewModel.item();
            item.setViewType(0);
            item.setId(mes1.getId());
            item.setCardType(mes1.getCardType());
            item.setCardStatus(mes1.getCardStatus());
            item.setCardVoucherNo(mes1.getCardVoucherNo());
            item.setExpireTime(mes1.getExpireTime());
            item.setRemarks(mes1.getRemarks());
            item.setOriginalAmount(mes1.getOriginalAmount());
            item.setAmount(mes1.getAmount());
            item.setSourceType(mes1.getSourceType());
            item.setTotal(cardTotal);
            allCards.add(item);
            if (isCardFirstPage && isLargeData) {
                if (m <= 2) {
                    cardItems.add(item);
                } else {
                    pendingCards.add(item);
                }
            } else if (isCardFirstPage && !isLargeData) {
                if(mode.getRows().size()>=3) {
                    if (m <= 2) {
                        cardItems.add(item);
                    } else {
                        pendingCards.add(item);
                    }
                }else {
                    cardItems.add(item);
                }
            } else {
                cardItems.add(item);
            }
        }
        LogUtils.logDebug("card显示多少"+cardItems.size()+"  x下次显示多少 "+pendingCards.size());
        // A new group model wraps cardItems and replaces index 0, or becomes index 0 when the list
        // is empty, so the coupons stay after it.
        CopunosNewModel copunosNewModel = new CopunosNewModel();
        copunosNewModel.setItems(cardItems);
        copunosNewModel.setViewType(0);
        copunosNewModel.setSourceType(1);
        if (dataList.size() == 0) {
            dataList.add(copunosNewModel);
        } else {
            dataList.set(0, copunosNewModel);
        }
        isCardFirstPage = false;
        LogUtils.logDebug("数据card " + cardTotal + "  " + dataList.get(0).getItems().size());
        LogUtils.logDebug("dataList=" + JSON.toJSONString(dataList));

        if (dataList.get(0).getItems().size() == 0) {
            hasCards = false;
        } else {
            hasCards = true;
        }
        checkNoMoreCards();
        adapter.notifyDataSetChanged();

        // Only the first card response after initView or a refresh requests coupon page 1, which
        // keeps the card group ahead of the coupons.
        if (isFirstLoad) {
            isFirstLoad = false;
            isCouponRequest = true;
            presenter.loadCoupnosV2(1, couponPage, pageSize);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show2(App.getAppContext(), msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
		EventBus.getDefault().unregister(this);
    }



    @Override
    public void showCoupnosV2(GCoupnosModel2 mode) {
        finishRefresh();
        // A null response leaves the list and the empty view unchanged.
        if (mode == null) {
            return;
        }
        couponTotal = mode.getTotal();
        boolean isLargeData = false;
        if (isCouponRequest) {
            if (mode.getRows().size() == 20) {
                isLargeData = true;
            }
        }
        // Rows are split as for cards. On a first page with at least three rows, indexes 0 to 2
        // are appended to dataList and the rest go to pendingCoupons; otherwise every row is
        // appended.
        for (int m = 0; m < mode.getRows().size(); m++) {
            GCoupnosModel2.RowsDTO mes1 = mode.getRows().get(m);
            CopunosNewModel couponModel = new CopunosNewModel();
            couponModel.setViewType(1);
            couponModel.setCardStatus(1);
            couponModel.setDeductionThreshold(mes1.getDeductionThreshold());
            couponModel.setApplyType(mes1.getApplyType());
            couponModel.setTypeOfDeduction(mes1.getDeductionType());
            couponModel.setExpireTime(mes1.getExpirationPeriod());
            couponModel.setCreateTime(mes1.getEffectiveDate());
            couponModel.setAmount(mes1.getAmount());
            couponModel.setCardName(mes1.getCouponName());
            couponModel.setCardId(mes1.getCouponId());
            couponModel.setStatus(mes1.getStatus());
            couponModel.setTotal(couponTotal);
            couponModels.add(couponModel);


            if (isCouponRequest && isLargeData) {
                if (m <= 2) {
                    dataList.add(couponModel);
                } else {
                    pendingCoupons.add(couponModel);
                }
            } else if (isCouponRequest && !isLargeData) {
                if(mode.getRows().size()>=3) {
                    if (m <= 2) {
                        dataList.add(couponModel);
                    } else {
                        pendingCoupons.add(couponModel);
                    }
                }else {
                    dataList.add(couponModel);
                }
            } else {
                dataList.add(couponModel);
            }
        }
        isCouponRequest = false;
        if (dataList.size() - 1 == 0) {
            hasCoupons = false;
        } else {
            hasCoupons = true;
        }
        checkNoMoreCoupons();
        adapter.notifyDataSetChanged();

        // The empty view changes only here, using hasCards from the earlier card response.
        if (!hasCoupons && !hasCards) {
            noDataLin.setVisibility(View.VISIBLE);
        } else {
            noDataLin.setVisibility(View.GONE);
        }
    }


    /**
     * 弹出提示框
     */
    public final void showLoadingDialog() {
        // Dismissing the earlier dialog first keeps at most one rules dialog open.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new CouponRuleDialog2(getActivity(), R.style.CouponDialog2);
        loadingDialog.show();
    }
}

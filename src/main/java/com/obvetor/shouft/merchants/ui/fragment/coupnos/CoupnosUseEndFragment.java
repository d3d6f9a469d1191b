/*
 * Shows the card list and the coupon list in one RecyclerView, both fetched through the presenter
 * with first argument 2. Cards are requested first. The card response fills the section at index 0
 * of cardSections and, when awaitingCardsReload is set, starts the first coupon request, whose
 * entries are appended after that section. A first page shows only three rows and holds the rest
 * in pendingCards or pendingCoupons. Taps on the section controls reveal held-back rows, fetch the
 * next page, or collapse to page one once all are shown; pull-to-refresh resets everything and
 * repeats the card-then-coupon sequence.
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
import com.obvetor.shouft.merchants.app.App;
import com.obvetor.shouft.merchants.model.coupnos.CopunosNewModel;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel2;
import com.obvetor.shouft.merchants.ui.activity.coupnos.CoupnosOrderActivity;
import com.obvetor.shouft.merchants.ui.adapter.CoupnosNewlAdapter;

import base.BaseFragment;
import app.dialog.CouponRuleDialog2;
import app.presenter.CoupnosPresenter;
import app.util.ActivityIntentBuilder;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.ui.callback.CoupnosUseView;

import java.util.ArrayList;
import java.util.List;

public class CoupnosUseEndFragment extends BaseFragment<CoupnosUseView, CoupnosPresenter>
        implements CoupnosUseView {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * Renders cardSections, so every change to that list below is followed by
     * notifyDataSetChanged.
     */
    public CoupnosNewlAdapter adapter;
    public int cardPage = 1;
    public int couponPage = 1;
    /**
     * Rows requested per page for both the card and the coupon requests.
     */
    public int pageSize = 20;
    public CouponRuleDialog2 loadingDialog;
    /**
     * noDataLin is shown only when hasCards and hasCoupons are both false; both start true, so
     * nothing shows before the responses arrive.
     */
    public boolean hasCards = true;
    public boolean hasCoupons = true;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    public int cardTotal;
    public int couponTotal;

    /**
     * Backing list of the adapter. Index 0 holds the card section (viewType 0) built in
     * showCoupnos, and each later entry is one coupon (viewType 1); hasCoupons and markCouponsEnd
     * count coupons as size minus one, so that layout must hold.
     */
    public List<CopunosNewModel> cardSections = new ArrayList<>();
    /**
     * Card rows put into the section at index 0; it keeps rows across card pages and is cleared by
     * reloadCards.
     */
    public List<CopunosNewModel.item> visibleCardItems = new ArrayList<>();
    /**
     * Every coupon entry received since the last refresh or coupon collapse.
     */
    public List<CopunosNewModel> allCoupons = new ArrayList<>();
    /**
     * Coupons from a first page after its first three, appended to cardSections in one go by the
     * next coupon-control tap.
     */
    public List<CopunosNewModel> pendingCoupons = new ArrayList<>();
    /**
     * Cards from a first page after its first three, added to the card section by the next
     * card-control tap.
     */
    public List<CopunosNewModel.item> pendingCards = new ArrayList<>();
    /**
     * Every card row received since the last refresh or card collapse.
     */
    public List<CopunosNewModel.item> allCardItems = new ArrayList<>();

    /**
     * 标记现金卷是否加载到底
     */
    public boolean cardsEnded = false;
    /**
     * 标记优惠券是否加载到底
     */
    public boolean couponsEnded = false;

    /**
     * Set before each coupon page-one request so that response shows only its first three rows;
     * cleared after every coupon response, so later pages are shown in full.
     */
    public boolean couponsLoadingMore = false;
    /**
     * When set, the card response goes on to request coupon page couponPage. A card collapse
     * leaves it false, so the coupons are not reloaded.
     */
    public boolean awaitingCardsReload = false;
    /**
     * Plays the role of couponsLoadingMore for cards: true for a page-one request, cleared at the
     * end of showCoupnos.
     */
    public boolean firstCardPage = false;

    @Override
    public CoupnosPresenter createPresenter() {
        return new CoupnosPresenter();
    }

    /**
     * Turns one coupon page into list entries after the card section. Example: a first page of 5
     * rows with couponTotal 5 puts rows 0–2 into cardSections and rows 3–4 into pendingCoupons,
     * giving size 4; markCouponsEnd compares 5 with 3 and does not fire yet.
     */
    @Override
    public void showCoupnosV2(GCoupnosModel2 model) {
        // 关闭刷新
        finishRefresh();
        if (model == null) {
            return;
        }
        couponTotal = model.getTotal();
        // 是否可以加载更多

        Boolean loadMore = couponsLoadingMore && model.getRows().size() == pageSize;

        for (int i = 0; i < model.getRows().size(); i++) {
            CopunosNewModel itemN = new CopunosNewModel();
            GCoupnosModel2.RowsDTO row = model.getRows().get(i);
            itemN.setViewType(1);
            itemN.setCardStatus(1);
            itemN.setDeductionThreshold(row.getDeductionThreshold());
            itemN.setApplyType(row.getApplyType());
            itemN.setTypeOfDeduction(row.getDeductionType());
            itemN.setExpireTime(row.getExpirationPeriod());
            itemN.setCreateTime(row.getEffectiveDate());
            itemN.setAmount(row.getAmount());
            itemN.setCardName(row.getCouponName());
            itemN.setCardId(row.getCouponId());
            itemN.setStatus(row.getStatus());
            itemN.setTotal(couponTotal);
            allCoupons.add(itemN);
            if (couponsLoadingMore && loadMore) {
                if (i <= 2) {
                    cardSections.add(itemN);
                } else {
                    pendingCoupons.add(itemN);
                }
            } else if (couponsLoadingMore && !loadMore && model.getRows().size() >= 3) {
                if (i <= 2) {
                    cardSections.add(itemN);
                } else {
                    pendingCoupons.add(itemN);
                }
            } else {
                // Later pages, and first pages with fewer than three rows, are shown in full.
                cardSections.add(itemN);
            }
        }
        // Cleared so the next coupon response, a later page, is not split.
        couponsLoadingMore = false;
        // Any entry after the card section at index 0 counts as a coupon.
        hasCoupons = cardSections.size() - 1 != 0;
        markCouponsEnd();
        adapter.notifyDataSetChanged();
        // The empty view is updated only here, after both lists have loaded.
        if (!hasCoupons && !hasCards) {
            noDataLin.setVisibility(View.VISIBLE);
        } else {
            noDataLin.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupnos_use_end;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        initViews();
        showLoading("正在加载...");
        // Setting this before the card request makes showCoupnos follow it with the first coupon
        // request, so the card section is at index 0 before coupons are appended.
        awaitingCardsReload = true;
        firstCardPage = true;
        presenter.loadCoupnos(2, cardPage, pageSize);
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        // Scroll load-more is off; further pages come from the taps handled in handleClick.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> reloadCards(refreshLayout));

        adapter = new CoupnosNewlAdapter(getActivity(), cardSections);
        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
        recycler.setAdapter(adapter);
    }

    /**
     * Resets every list, page counter and end flag, then requests card page 1. cardSections is
     * emptied so showCoupnos adds a new section at index 0 rather than replacing one, and
     * awaitingCardsReload makes coupon page 1 follow.
     */
    private void reloadCards(RefreshLayout refreshLayout) {
        visibleCardItems.clear();
        pendingCoupons.clear();

        allCoupons.clear();
        pendingCards.clear();

        allCardItems.clear();
        cardSections.clear();
        cardsEnded = false;
        couponsEnded = false;
        cardPage = 1;
        couponPage = 1;
        awaitingCardsReload = true;
        firstCardPage = true;
        hasCoupons = true;
        hasCards = true;
        presenter.loadCoupnos(2, 1, pageSize);

    }


    private void onItemClick(View view, int position) {
        handleClick(view, position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showCoupnos(GCoupnosModel model) {
        finishRefresh();

        // A null card response stops here and only shows a toast; no coupon request follows.
        if (model == null) {
            ToastUtil.show2(getActivity(), "发生意外错误，请退出重新进入该界面！");
            return;
        }

        cardTotal = model.getTotal();
        // Example: a first page of 20 rows shows rows 0–2 and holds 17 in pendingCards; a later
        // page of 5 rows is added in full.
        boolean loadMore = firstCardPage && model.getRows().size() == pageSize;
        for (int i = 0; i < model.getRows().size(); i++) {
            GCoupnosModel.RowsDTO row = model.getRows().get(i);
            CopunosNewModel.item item = new CopunosNewModel.item();
            item.setViewType(0);
            item.setId(row.getId());
            item.setCardType(row.getCardType());
            item.setCardStatus(row.getCardStatus());
            item.setCardVoucherNo(row.getCardVoucherNo());
            item.setExpireTime(row.getExpireTime());
            item.setRemarks(row.getRemarks());
            item.setOriginalAmount(row.getOriginalAmount());
            item.setAmount(row.getAmount());
            item.setSourceType(row.getSourceType());
            item.setTotal(cardTotal);
            allCardItems.add(item);

            if (firstCardPage && loadMore) {
                if (i <= 2) {
                    visibleCardItems.add(item);
                } else {
                    pendingCards.add(item);
                }
            } else if (firstCardPage && !loadMore && model.getRows().size() >= 3) {
                if (i <= 2) {
                    visibleCardItems.add(item);
                } else {
                    pendingCards.add(item);
                }
            } else {
                visibleCardItems.add(item);
            }
        }
        LogUtils.logDebug("card显示多少" + visibleCardItems.size() + "  x下次显示多少 " + pendingCards.size());
        CopunosNewModel cardSection = new CopunosNewModel();
        cardSection.setItems(visibleCardItems);
        cardSection.setViewType(0);
        cardSection.setSourceType(1);
        // The first card response adds the section; later ones replace it in place, so the coupon
        // entries after it keep their positions.
        if (cardSections.size() == 0) {
            cardSections.add(cardSection);
        } else {
            cardSections.set(0, cardSection);
        }

        firstCardPage = false;
        LogUtils.logDebug("数据card " + model.getTotal() + "  " + cardSections.get(0).getItems().size());
        hasCards = cardSections.get(0).getItems().size() != 0;
        markCardsEnd();
        adapter.notifyDataSetChanged();
        // The coupon request follows only the first card load or a refresh; the flag is cleared
        // first so later card pages do not fetch coupons again.
        if (awaitingCardsReload) {
            awaitingCardsReload = false;
            couponsLoadingMore = true;
            presenter.loadCoupnosV2(2, couponPage, pageSize);
        }

    }

    // 处理点击事件
    public final void handleClick(View view, int position) {
        // Clicks from the adapter's item views are routed by view id.
        int id = view.getId();

        if (id == R.id.con_layout) {
            // With the card list fully shown, a tap collapses it: the section's rows are cleared
            // and card page 1 is requested with firstCardPage set, so three rows show again.
            if (cardsEnded) {
                if (cardTotal <= 0) {
                    return;
                }
                cardsEnded = false;
                allCardItems.clear();
                pendingCards.clear();

                if (cardSections.get(0).getItems().size() != 0) {
                    cardSections.get(0).getItems().clear();
                }
                firstCardPage = true;
                cardPage = 1;
                presenter.loadCoupnos(2, 1, pageSize);
            } else {
                // The first tap reveals the held-back rest of page one without a request; after
                // that the next card page is requested.
                if (pendingCards.size() != 0) {
                    cardSections.get(0).getItems().addAll(pendingCards);
                    markCardsEnd();
                    adapter.notifyDataSetChanged();
                    pendingCards.clear();
                } else {
                    // No held-back rows are left, so the next card page is fetched; firstCardPage
                    // is false, so its rows are added in full.
                    cardPage++;
                    presenter.loadCoupnos(2, cardPage, pageSize);
                }
            }

        } else if (id == R.id.con_layout_view) {
            // With the coupon list fully shown, a tap collapses it. At a couponTotal of 3 or less
            // every coupon already fits in the first view, so nothing happens.
            if (couponsEnded) {
                if (couponTotal <= 3) {
                    return;
                }

                couponsEnded = false;
                allCoupons.clear();
                pendingCoupons.clear();

                // 清除后续优惠券
                if (cardSections.size() != 0 && cardSections.get(0).getViewType() == 0) {
                    // Removing from the end keeps the lower indices valid, and the card section at
                    // index 0 stays.
                    for (int i = cardSections.size() - 1; i >= 1; i--) {
                        cardSections.remove(i);
                    }
                } else {
                    // No card section at index 0, so every entry is a coupon.
                    cardSections.clear();
                }

                // The page-one response will show only three coupons again.
                couponsLoadingMore = true;
                couponPage = 1;
                presenter.loadCoupnosV2(2, 1, pageSize);
            } else {
                if (pendingCoupons.size() != 0) {
                    // Held-back coupons go after the shown ones; markCouponsEnd then checks
                    // whether all couponTotal entries are present.
                    cardSections.addAll(pendingCoupons);
                    markCouponsEnd();
                    adapter.notifyDataSetChanged();
                    pendingCoupons.clear();
                } else {
                    couponPage++;
                    presenter.loadCoupnosV2(2, couponPage, pageSize);
                }
            }

        } else if (id == R.id.coupon_item_details) {
            // Passes cardTotal to the order screen under the key "total".
            ActivityIntentBuilder.from(getActivity()).setTargetClass(CoupnosOrderActivity.class)
                    .putInt2("total", cardTotal).startActivity();

        } else if (id == R.id.coupon_buy_baotton) {
            showLoadingDialog();

        }
    }

    @Override
    public void showMessage(String message) {
        // The toast uses the application context rather than the fragment's activity.
        ToastUtil.show2(App.getAppContext(), message);
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    /**
     * Besides the base handling, it ends the loading indicator and any refresh animation; page
     * counters are left unchanged.
     */
    @Override
    public void showError(String message) {
        super.showError(message);
        hideLoading();
        finishRefresh();
    }

    /**
     * At most one dialog is kept: any earlier one is dismissed and dropped before a new one is
     * shown.
     */
    public final void showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new CouponRuleDialog2(getActivity(), R.style.CouponDialog2);
        loadingDialog.show();
    }


    /**
     * Ends both refresh and load-more animations; every response and error calls it, so the
     * refresh header does not stay open.
     */
    public final void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Marks the card list complete when the section holds all cardTotal rows and more than three,
     * and flags the last row with noData. Example: cardTotal 20 with all 20 rows revealed gives 20
     * == 20 and 20 > 3, so cardsEnded is set; with three or fewer rows it never fires.
     */
    public final void markCardsEnd() {
        if (cardTotal == cardSections.get(0).getItems().size() && cardSections.get(0).getItems().size() > 3) {
            cardsEnded = true;
            if (cardSections.get(0).getItems().size() == 0) {
                return;
            }
            cardSections.get(0).getItems().get(cardSections.get(0).getItems().size() - 1).setNoData(true);
        }
    }

    /**
     * Marks the coupon list complete when the entries after index 0 number couponTotal, and flags
     * the last entry. Example: couponTotal 5 with size 6 gives 6 − 1 == 5.
     */
    public final void markCouponsEnd() {
        if (couponTotal == cardSections.size() - 1) {
            couponsEnded = true;
            cardSections.get(cardSections.size() - 1).setNodata(true);
        }
    }
}

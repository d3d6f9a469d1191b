/*
 * Shows the activity-wallet balance and a one-shot (not paged) list of wallet entries, with a
 * header card above the list for the cash-back amount. initView builds the list and registers on
 * EventBus, then asks the presenter for the balance and the list; the presenter answers through
 * the WalletView callbacks showWallet and showWalletList. Pull-to-refresh and a "reflashIncome"
 * event both repeat those two loads. The withdraw button requires a positive balance, then calls
 * loadWalletInfo, whose callback opens WithdrawalActivity. onDestroy unregisters from EventBus and
 * posts a "coupnosStatusUpdate" message.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.GWalletDetailsModel;
import com.obvetor.shouft.merchants.model.GWalletListModel;
import com.obvetor.shouft.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.shouft.merchants.model.wallet.GWalletModel;
import com.obvetor.shouft.merchants.model.wallet.WalletInfoNewDTO;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.adapter.WalletListAdapter;
import app.util.ActivityIntentBuilder;
import app.util.LogUtils;
import app.util.NumberUtils;
import app.util.StatusBarUtils2;
import app.util.TitleBarUtil;
import app.util.ToastUtil;
import app.wallet.WalletPresenter;

import app.ui.callback.WalletView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包 2
 */
public class WalletActivity extends BaseActivity<WalletView, WalletPresenter> implements WalletView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.monery)
    public TextView monery;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.line)
    public View line;

    public WalletListAdapter adapter;
    /**
     * The adapter is built over this same instance in initRecycler, so showWalletList clears and
     * refills it instead of assigning a new list.
     */
    public List<GWalletListModel> dataList = new ArrayList<>();

    /**
     * Activity-wallet balance from the last showWallet call; it stays 0 until that first
     * response arrives, so the withdraw button is refused until then.
     */
    public double balance;//去钱包余额

    /**
     * The header card's views are not bound by id; initRecycler looks them up in the inflated
     * header, so they stay null until it has run.
     */
    public LinearLayout cashBackLayout;

    public TextView cashBackAmount;
    /**
     * Returns the `activity` field inherited from BaseActivity for the given instance, which the
     * anonymous title-bar listener uses as its context.
     */
    public static Activity getActivity(WalletActivity activity) {
        return activity.activity;
    }

    /**
     * 初始化列表
     */
    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off because the whole list arrives in one response.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> refreshData(refreshLayout1));
        LogUtils.logDebug("recycler="+ recycler);
        adapter = new WalletListAdapter(activity, R.layout.item_gwallet, dataList);
        // The header is inflated with no parent, so the account layout gets explicit full-width,
        // wrap-height params just below.
        View cardView = LayoutInflater.from(activity).inflate(R.layout.gwallet_headview,null);
        LinearLayout accountLayout =  cardView.findViewById(R.id.accountLayout);
        accountLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cashBackLayout = cardView.findViewById(R.id.cashBackLayout);
        cashBackAmount = cardView.findViewById(R.id.cashBackAmount);

        // The header card becomes the adapter's header, so it scrolls with the list.
        adapter.addHeaderView(cardView);
        recycler.setAdapter(adapter);
    }

    /**
     * Repeats both loads from initView, but passes false to loadWalletList where the first load
     * passes true. The spinner stops when showWalletList or dismissLoading calls finishRefresh.
     */
    private void refreshData(RefreshLayout refreshLayout1) {
        presenter.loadWallet();
        presenter.loadWalletList(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_side_column_r;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTransparent(this);
        StatusBarUtils2.setLightMode(this, false, true);
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                ActivityIntentBuilder.with(getActivity(WalletActivity.this))
                        .setTargetClass(WalletDetailsActivity.class)
                        .startActivity();
            }
        });

        // Must run before the loads so the adapter and the cash-back views exist when the
        // presenter's callbacks arrive.
        initRecycler();
        presenter.loadWallet();
        presenter.loadWalletList(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        // Does the same reload as pull-to-refresh.
        if (message.equals("reflashIncome")) {
            presenter.loadWallet();
            presenter.loadWalletList(false);
        }
    }

    @OnClick({R.id.button})
    public void onClick(View view) {
        // Extra guard against fast repeated taps, on top of the debouncing listener attached in
        // the view binding.
        if (TitleBarUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.button) {
            // Also refuses the tap before the first showWallet, because balance is still 0 then.
            if (balance <= 0) {
                ToastUtil.show2(activity, "没有可提现的活动金！");
            } else {
                presenter.loadWalletInfo();
            }
        }
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new EventMessage("coupnosStatusUpdate"));
    }

    @Override
    public void showWalletList(List<GWalletListModel> result) {
        // Clearing first means a null or empty result empties the list and shows the no-data view.
        dataList.clear();
        if (result != null) {
            dataList.addAll(result);
            if (dataList.size() != 0) {
                LogUtils.logDebug("list="+ dataList.size());

                // The amount comes from the last entry and the display method from the first. With
                // three entries, index 2 supplies the amount and index 0 decides visibility:
                // method 1 hides the card and any other value shows it. An empty list leaves the
                // previous header values unchanged.
                double cashBackAmountNum = dataList.get(dataList.size()-1).getCashBackAmt();
                cashBackAmount.setText("¥"+ NumberUtils.formatNumber(cashBackAmountNum));
                cashBackLayout.setVisibility(dataList.get(0).getCashBackMethod() == 1? View.GONE : View.VISIBLE);
            }
        }

        // The empty view and the divider line toggle opposite each other.
        noDataLin.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
        line.setVisibility(dataList.size() == 0 ? View.GONE : View.VISIBLE);

        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // There is never another page, so "no more data" is always set.
        refreshLayout.setNoMoreData(true);
    }

    @Override
    public void showWallet(GWalletModel result) {
        // Kept for the withdraw check in onClick.
        balance = result.getActivityWalletBalance();

        monery.setText(NumberUtils.formatNumber(balance));
    }

    @Override
    public void showWalletInfo(WalletInfoNewDTO result) {
        // The result itself is not used; its arrival only opens the withdrawal screen.
        ActivityIntentBuilder.with(activity).setTargetClass(WithdrawalActivity.class).startActivity();
    }

    @Override
    public void showWalletDetails(GWalletDetailsModel result) {

    }

    @Override
    public void showDetailsList(GWalletDetailsListModel result) {

    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
        // Also stops the pull spinner, so it does not keep spinning when a request ends without a
        // list callback.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 显示加载loading
     */
    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    /**
     * 错误提示
     *
     * @param msg
     */
    @Override
    public void showError(String msg) {
        ToastUtil.show2(activity, msg);
    }

    @Override
    public void showListError(String msg) {
        // Only messages containing "404" are shown; any other list error is dropped silently here.
        if (msg.contains("404")){//在此处理404错误
            LogUtils.logDebug("404");
            ToastUtil.show2(activity, msg);
            refreshLayout.setEnableLoadMore(false);
        }

    }
}

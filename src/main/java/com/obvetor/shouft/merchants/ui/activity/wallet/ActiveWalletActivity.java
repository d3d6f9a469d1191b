/*
 * Loads wallet data through the presenter at setup, on pull-to-refresh and when a "reflashIncome"
 * string is posted on EventBus, then draws each result in onSuccess. The results set shared
 * fields: activityWalletBalance gates withdraw taps, while state and activityId gate claim taps.
 * Until those results arrive, both actions do nothing but show a toast or return. initView must
 * run once before any interaction because it reads type, registers with EventBus and starts the
 * first load. onDestroy unregisters from EventBus.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.model.ActiveWalletModel;
import com.obvetor.shouft.merchants.model.BaseDoubleModel;
import com.obvetor.shouft.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.shouft.merchants.model.wallet.GWalletModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.CircleBarView;
import com.obvetor.shouft.merchants.widget.IconFontTextView;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.dialog.RedPacketDialog;

import app.util.ToastUtil;
import app.util.NumberUtils;
import app.util.LogUtils;
import app.util.DateUtils;
import app.util.ActivityIntentBuilder;
import app.util.StatusBarUtils2;

import app.wallet.ActiveWalletPresenter;

import app.ui.callback.MerchantView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the activity wallet balance, the red packet campaign progress and the claim and withdraw
 * actions; the presenter answers through onSuccess with a numeric flag.
 */
public class ActiveWalletActivity extends BaseActivity<MerchantView, ActiveWalletPresenter> implements MerchantView {

    @BindView(R.id.amount)
    public IconFontTextView amount;

    @BindView(R.id.cumulativeTransaction)
    public TextView cumulativeTransaction;
    @BindView(R.id.cumulativeTransactionEnd)
    public TextView cumulativeTransactionEnd;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    public CircleBarView progress;
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.countDown)
    public TextView countDown;

    @BindView(R.id.receiveRedPacket)
    public TextView receiveRedPacket;
    @BindView(R.id.redPacketImg)
    public ImageView redPacketImg;
    @BindView(R.id.rule)
    public TextView rule;
    @BindView(R.id.claimableAmount)
    public ScrollingDigitalAnimation claimableAmount;
    @BindView(R.id.collectRedPackets)
    public TextView collectRedPackets;
    /**
     * 活动钱包余额
     */
    public double activityWalletBalance;

    /**
     * 总共可解冻重新累计的金额
     */
    public double unfreezeTotalAmount;

    /**
     * Taken from the flag-107 result and passed to loadMerchantData on a claim tap; it stays null
     * until that result arrives.
     */
    public String activityId;

    /**
     * Taken from the flag-107 result. 1 enables claiming and highlights the button, 0 or 1 shows
     * the countdown, and any other value shows the campaign as ended. The default 0 means claim
     * taps are ignored before data loads.
     */
    public int state;

    /**
     * Read from the intent extra "type" with 0 as the default; when it is 2, requestData skips
     * loadAccountInfo.
     */
    public int type;

    public List<GWalletDetailsListModel.RowsDTO> walletDetails = new ArrayList<>();


    /**
     * Keeps the last dialog so that a new claim result dismisses the old one before another is
     * shown.
     */
    public RedPacketDialog redPacketDialog;

    @Override
    public int getLayoutId() {
        return 2131427359;
    }

    @Override
    public ActiveWalletPresenter createPresenter() {
        return new ActiveWalletPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTransparent(this);
        StatusBarUtils2.setStatusBarStyle(this, false, true);
        // Must be read before requestData runs below, since requestData branches on it.
        type = getIntent().getIntExtra("type", 0);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                ActivityIntentBuilder.from(activity)
                        .setTargetClass(WalletDetailsActivity.class)
                        .startActivity();
            }
        });

        // Registering more than once throws in EventBus, so initView must run once per instance;
        // onDestroy undoes this.
        EventBus.getDefault().register(this);
        initRefresh();
        requestData(true);
    }

    @OnClick({R.id.withdraw, R.id.receiveRedPacket, R.id.claimRecord})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.receiveRedPacket:
                // Only state 1 allows a claim; with the default 0, or an ended campaign, the tap
                // is silently ignored.
                if (state != 1) {
                    return;
                }
                presenter.loadMerchantData(activityId);
                break;
            case R.id.withdraw:
                // The balance comes from the flag-100 result, so a tap before that arrives sees
                // 0.0, shows the toast and stops.
                if (activityWalletBalance <= 0) {
                    ToastUtil.show2(activity, "没有可提现的活动金！");
                    return;
                }
                presenter.loadWalletInfo();
                break;
            case R.id.claimRecord:
                // Passes the last flag-107 unfreezeTotalAmount, which is 0 if that result has not
                // arrived.
                ActivityIntentBuilder.from(activity)
                        .putDouble2("unfreezeTotalAmount", unfreezeTotalAmount)
                        .setTargetClass(ActiveWalletHistroyActivity.class)
                        .startActivity();
                break;
        }
    }

    /**
     * loadWalletModel always runs. isShowLoading reaches only loadAccountInfo, which is skipped
     * when type is 2.
     */
    public final void requestData(boolean isShowLoading) {
        presenter.loadWalletModel();
        if (type == 2) {
            return;
        }
        presenter.loadAccountInfo(isShowLoading);
    }

    public final void initRefresh() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Ends both the loading dialog and the refresh animation, so a pull-to-refresh stops spinning
     * once the presenter reports back.
     */
    @Override
    public void hideLoading() {
        dismissLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public final void refreshData() {
        // Resets the no-more-data flag, then reloads with isShowLoading false so no dialog covers
        // the refresh header.
        refreshLayout.setNoMoreData(false);
        walletDetails.clear();
        requestData(false);
    }

    /**
     * 执行刷新数据操作
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        refreshData();
    }

    /**
     * Every posted String arrives here on the main thread. Only "reflashIncome" acts: autoRefresh
     * shows the header and triggers onRefresh, which leads to refreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String st){
        switch (st){
            case "reflashIncome":
                refreshLayout.autoRefresh();
                break;
        }
    }


    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(int flag, String result) {
        switch (flag) {
            case 103:
                ActivityIntentBuilder.from(activity).setTargetClass(WithdrawalActivity.class).startActivity();
                break;
            case 101:
                //领取红包
                BaseDoubleModel baseDoubleModel =
                        JSON.parseObject(result, BaseDoubleModel.class);
                // Any code other than 1 shows the server's message and skips the dialog; the data
                // field holds the claimed amount.
                if (baseDoubleModel.getCode() != 1) {
                    ToastUtil.show2(activity, baseDoubleModel.getMessage());
                    return;
                }
                showRedPacketDialog(baseDoubleModel.getData());
                break;
            case 100:
                GWalletModel walletModel = JSON.parseObject(result, GWalletModel.class);
                activityWalletBalance = walletModel.getActivityWalletBalance();
                amount.setText(NumberUtils.formatNumber(activityWalletBalance));
                break;
            case 107:
                ActiveWalletModel activeWalletModel = JSON.parseObject(result, ActiveWalletModel.class);
                activityId = activeWalletModel.getId();
                unfreezeTotalAmount = activeWalletModel.getUnfreezeTotalAmount();

                cumulativeTransactionEnd.setText(NumberUtils.formatNumber(activeWalletModel.getTransAmount()));
                rule.setText("1.交易累计达到指定金额，可抽取红包；\n" +
                        "2.待领取红包数量不可叠加；\n" +
                        "3.领取红包后，累计交易额则清空重新累计；\n4.活动截止时间：" + DateUtils.formatDate(activeWalletModel.getThawEffectiveTime()) + "。");
                collectRedPackets.setText(activeWalletModel.getNum() + "个");
                cumulativeTransaction.setText("累计交易" + NumberUtils.formatNumber(activeWalletModel.getThawAmountThreshold()) + "元即可领取活动红包(最高" + NumberUtils.formatNumber(activeWalletModel.getMaxAmount()) + "元)");
                state = activeWalletModel.getState();

                // Counts the days from thawEffectiveTime to now and clamps negative results to 0.
                // For example, -3 shows as "0天".
                if (state == 0 || state == 1) {
                    long days = DateUtils.daysBetween( activeWalletModel.getThawEffectiveTime(),DateUtils.getCurrentTime());
                    LogUtils.logDebug("day=" + days);
                    countDown.setText("活动时间仅剩" + (days < 0 ? 0 : days) + "天");
                } else {
                    countDown.setText("活动已结束");
                }

                redPacketImg.setImageResource(state == 0 || state == 1 ? R.mipmap.activewallet_redpacket_check : R.mipmap.activewallet_redpacket_uncheck);

                receiveRedPacket.setBackgroundResource(state == 1 ? R.drawable.activewallet_getredpacket_gradile : R.drawable.activewallet_getredpacket_shape);
                receiveRedPacket.setTextColor(activity.getResources().getColor(state == 1 ? 2131034240 : 2131035095));

                // For example, transAmount 150 and threshold 200 give 75. A value of 250 gives
                // 125, which is capped at 100, and 37.8 is cut to 37 by the int cast.
                double procos = activeWalletModel.getTransAmount() / activeWalletModel.getThawAmountThreshold() * 100;
                LogUtils.logDebug("procos=" + procos);
                progress.setProgress(procos >= 100 ? 100.0F : (int) procos, 1000);


                claimableAmount.j(NumberUtils.formatNumber(0.0), NumberUtils.formatNumber(activeWalletModel.getMaxAmount()));
                claimableAmount.setDuration(1000L);

                break;

        }
    }

    /**
     * Reached only from a successful flag-101 result. Closing the dialog reloads the data with
     * loading shown, so the page reflects the claim.
     */
    public final void showRedPacketDialog(double amount) {
        if (redPacketDialog != null) {
            redPacketDialog.dismiss();
        }
        redPacketDialog = new RedPacketDialog(activity, amount);
        redPacketDialog.setOnBtnOnClickListener(new RedPacketDialog.OnCloseListener() {
            @Override
            public void onCloseClick(View view) {
                requestData(true);
            }
        });
        redPacketDialog.show();
    }

    @Override
    public void onError(String msg) {
        // Failures only show a toast; none of the shared fields are changed.
        ToastUtil.show2(activity,msg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows one unfreeze reward in the merchant wallet: how far accumulated transactions have
 * progressed toward a threshold, whether the activity is still running, and a button to claim the
 * reward. The presenter sends data back through the RewardView callbacks. showUnFreezeResult
 * caches the id, the state and both amounts, then recolours and fills the views. tryReceive uses
 * that cache to decide whether to ask the presenter to claim. A successful claim arrives in
 * showReceiveData, which opens an animated dialog, and onReceiveComplete then reloads. EventBus
 * ties this screen to the history screen: when the history screen closes it posts "reflashFreeze",
 * which makes this screen reload.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.wave.MultiWaveHeader;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.wallet.GUnFreezeModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.RewardView;

import app.util.ActivityIntentBuilder;
import app.util.LogUtils;
import app.util.NumberUtils;
import app.util.ToastUtil;
import app.wallet.RewardPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 解冻钱包
 */
public class UnFreezeActivity extends BaseActivity<RewardView, RewardPresenter> implements RewardView {
    /**
     * These animators are fields so onDestroy can pause them; each showReceiveDialog call replaces
     * all six, so only the latest dialog's animators are reachable here.
     */
    public ObjectAnimator rotationYAnimator;
    public ObjectAnimator scaleXAnimator;
    public ObjectAnimator scaleYAnimator;
    public ObjectAnimator alphaAnimator;
    public ObjectAnimator scaleXPulseAnimator;
    public ObjectAnimator scaleYPulseAnimator;

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.waveHeader)
    public MultiWaveHeader waveHeader;
    @BindView(R.id.progressMax)
    public ImageView progressMax;
    @BindView(R.id.activityImg)
    public ImageView activityImg;
    @BindView(R.id.activityTv)
    public TextView activityTv;
    @BindView(R.id.cumulativeMonery)
    public TextView cumulativeMonery;
    @BindView(R.id.envelopeMonery)
    public TextView envelopeMonery;
    @BindView(R.id.cumulativeMoneryTv)
    public TextView cumulativeMoneryTv;
    @BindView(R.id.envelopeMoneryTv)
    public TextView envelopeMoneryTv;
    @BindView(R.id.envelopeMoneryTv2)
    public TextView envelopeMoneryTv2;
    @BindView(R.id.cumulativeTransactionsTotal)
    public TextView cumulativeTransactionsTotal;
    @BindView(R.id.cumulativeTransactionsTotalType)
    public TextView cumulativeTransactionsTotalType;
    @BindView(R.id.deadlineTime)
    public TextView deadlineTime;
    @BindView(R.id.receive)
    public TextView receive;

    /**
     * Copied from the last showUnFreezeResult and read by tryReceive, so a tap before the first load
     * sees null, 0 and 0.0.
     */
    public String unFreezeId;
    /**
     * State 0 and 1 render the activity as running and everything else as ended; tryReceive
     * refuses to claim only for 2.
     */
    public int state;
    public double transAmount;
    public double thawAmountThreshold;

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_wallet;
    }

    @Override
    public void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so EventMessage only receives events
        // while this screen exists.
        EventBus.getDefault().register(this);
        // The first load passes true, while pull-to-refresh, event and post-claim reloads all pass
        // false; results come back through showUnFreezeResult and onUnFreezeFinished.
        presenter.loadUnFreeze(true);
        initRefresh();
        // The same asset font is loaded again in showReceiveDialog for the reward amount.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/DIN Alternate Bold.ttf");
        cumulativeTransactionsTotal.setTypeface(typeface);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The history screen opened here posts "reflashFreeze" when it closes, which
                // reloads this one.
                ActivityIntentBuilder
                        .from(activity)
                        .setTargetClass(UnFreezeHistoryActivity.class)
                        .startActivity();
            }
        });

    }

    @OnClick({R.id.receive})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.receive:
                tryReceive();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rotationYAnimator != null) {
            rotationYAnimator.pause();
            rotationYAnimator = null;
        }
        if (scaleXAnimator != null) {
            scaleXAnimator.pause();
            scaleXAnimator = null;
        }
        if (scaleYAnimator != null) {
            scaleYAnimator.pause();
            scaleYAnimator = null;
        }
        if (alphaAnimator != null) {
            alphaAnimator.pause();
            alphaAnimator = null;
        }
        if (scaleXPulseAnimator != null) {
            scaleXPulseAnimator.pause();
            scaleXPulseAnimator = null;
        }
        if (scaleYPulseAnimator != null) {
            scaleYPulseAnimator.pause();
            scaleYPulseAnimator = null;
        }
        EventBus.getDefault().post("reflashIncome");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public RewardPresenter createPresenter() {
        return new RewardPresenter();
    }

    @Override
    public void showError(String message) {
        ToastUtil.show2(activity, message);
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onReceiveComplete() {
        // Reloads after a claim so the state and amounts on screen match the server.
        presenter.loadUnFreeze(false);
    }

    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    private void loadData() {
        presenter.loadUnFreeze(false);
    }

    public final void initRefresh() {
        refreshLayout.setColorSchemeResources(R.color.back_color, R.color.white);
        refreshLayout.setOnRefreshListener(this::loadData);
    }

    @Override
    public void onUnFreezeFinished() {
        // Posted to the layout's message queue rather than called directly, so the spinner is
        // turned off on the view's UI thread.
        refreshLayout.post(this::stopRefreshing);
    }

    @Override
    public void showUnFreezeResult(GUnFreezeModel model) {
        unFreezeId = model.getId();
        state = model.getState();
        transAmount = model.getTransAmount();
        thawAmountThreshold = model.getThawAmountThreshold();
        // This is the progress fraction: 3500 of 5000 gives 0.7, and 8000 of 5000 gives 1.6, which
        // the cap turns into 1. A zero threshold gives Infinity, which is capped to 1. If both
        // values are zero the result is NaN, which fails every comparison below and gets the
        // non-white colours.
        float amount = (float) (transAmount / thawAmountThreshold);
        LogUtils.logDebug("amount=" + amount);
        if (amount > 1) {
            amount = 1;
        }
        // At 0.7 or above the total text turns white; 0.69 picks the other colour resource.
        cumulativeTransactionsTotal.setTextColor(getResources().getColor(amount >= 0.7 ? R.color.white : 2131034424));
        cumulativeTransactionsTotalType.setTextColor(getResources().getColor(amount >= 0.7 ? R.color.white : R.color.gray_dark));
        // States 0 and 1 give gold amounts and gray_dark labels; every other state dims all five
        // texts with white_half.
        cumulativeMonery.setTextColor(getResources().getColor(state == 0 || state == 1 ? R.color.gold : R.color.white_half));
        envelopeMonery.setTextColor(getResources().getColor(state == 0 || state == 1 ? R.color.gold : R.color.white_half));
        cumulativeMoneryTv.setTextColor(getResources().getColor(state == 0 || state == 1 ? R.color.gray_dark : R.color.white_half));
        envelopeMoneryTv.setTextColor(getResources().getColor(state == 0 || state == 1 ? R.color.gray_dark : R.color.white_half));
        envelopeMoneryTv2.setTextColor(getResources().getColor(state == 0 || state == 1 ? R.color.gray_dark : R.color.white_half));
        // A full value of 1 is passed as 0.99; any smaller fraction is passed unchanged, with 2000
        // as the last argument.
        waveHeader.b(amount == 1 ? amount - 0.01f : amount, null, 2000);

        // The claim button and the activity badge follow the same state split: running for 0 and
        // 1, ended otherwise.
        receive.setBackgroundResource(state == 0 || state == 1 ? R.drawable.set_item_bg_cornel_gold : R.drawable.item_gray_bottom);

        activityImg.setBackgroundResource(state == 0 || state == 1 ? R.mipmap.activity_start : R.mipmap.activity_end);
        activityTv.setText(state == 0 || state == 1 ? "活动进行中" : "活动已结束");

        cumulativeMonery.setText(NumberUtils.formatNumber(thawAmountThreshold) + "元");
        envelopeMonery.setText("最高" + NumberUtils.formatNumber(model.getMaxAmount()) + "元");

        cumulativeTransactionsTotal.setText(NumberUtils.formatNumber(transAmount));
        // Every dash in the deadline becomes a dot, so a yyyy-MM-dd value shows as yyyy.MM.dd.
        deadlineTime.setText("截止时间：" + model.getThawEffectiveTime().replaceAll("-", "."));

    }

    @Override
    public void showReceiveData(double amount) {
        // The claimed amount is formatted the same way as the other amounts before it reaches the
        // dialog.
        showReceiveDialog(NumberUtils.formatNumber(amount));
    }

    /**
     * State 2 returns without any message. If the total is below the threshold, a toast explains
     * why; otherwise the cached id goes to claimReward. For example, 4999 against a 5000 threshold
     * shows the toast, while 5000 claims.
     */
    public final void tryReceive() {
        if (state == 2) {
            return;
        }
        if (transAmount < thawAmountThreshold) {
            ToastUtil.show2(activity, "累计交易金额不足，暂无法领取！");
            return;
        }
        presenter.claimReward(unFreezeId);
    }

    /**
     * 领取解冻红包
     */
    public final void showReceiveDialog(String monery) {
        final Dialog dialog = new Dialog(activity, R.style.dialogNoAnim);
        View view = View.inflate(activity, R.layout.dialog_get_reward_money, null);
        dialog.setContentView(view);
        // Not cancelable, so back and outside taps leave it open; only close and turnInto dismiss
        // it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // Pinned to the top, full screen width, using its own window animation style.
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        window.setWindowAnimations(R.style.moreSharedDialogAnim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView rewardMonery = view.findViewById(R.id.rewardMonery);
        RelativeLayout bound = view.findViewById(R.id.bound);
        TextView turnInto = view.findViewById(R.id.turnInto);
        ImageView close = view.findViewById(R.id.close);

        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/DIN Alternate Bold.ttf");
        rewardMonery.setTypeface(typeface);
        rewardMonery.setText(monery);

        close.setOnClickListener(s -> dialog.dismiss());
        turnInto.setOnClickListener(s -> dialog.dismiss());

        // The animations target the bound container, so the whole reward card spins, grows and
        // fades in together.
        startAnimations(bound);
    }

    /**
     * Runs a 1000 ms entrance: one turn about the Y axis, a scale from 0.1 to 0.7, and alpha
     * rising through six even steps from 0 to 1. A 1500 ms pulse follows. It starts at 0.7, where
     * the entrance leaves the scale, so there is no jump; it then overshoots to 1.1 twice and
     * settles at 1.
     */
    public final void startAnimations(View target) {
        // 旋转动画
        rotationYAnimator = ObjectAnimator.ofFloat(target, "rotationY", 0.5f, 360f);

        // 缩放动画
        scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", 0.1f, 0.7f);
        scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", 0.1f, 0.7f);

        // 透明度动画
        float[] floatArr = {0f, 0.2f, 0.4f, 0.6f, 0.8f, 1f};
        alphaAnimator = ObjectAnimator.ofFloat(target, "alpha", floatArr);

        // 脉冲缩放动画
        scaleXPulseAnimator = ObjectAnimator.ofFloat(target, "scaleX", 0.7f, 1.1f, 1f, 1.1f, 1f);
        scaleYPulseAnimator = ObjectAnimator.ofFloat(target, "scaleY", 0.7f, 1.1f, 1f, 1.1f, 1f);

        // 创建动画集合
        AnimatorSet animatorSet = new AnimatorSet();
        // 设置动画同步播放
        animatorSet.play(rotationYAnimator)
                .with(scaleXAnimator)
                .with(scaleYAnimator)
                .with(alphaAnimator);

        // 设置动画持续时间
        animatorSet.setDuration(1000);

        // 创建脉冲动画集合
        AnimatorSet pulseAnimatorSet = new AnimatorSet();
        // 设置脉冲动画同步播放
        pulseAnimatorSet.play(scaleXPulseAnimator).with(scaleYPulseAnimator);

        // 设置脉冲动画持续时间
        pulseAnimatorSet.setDuration(1500);

        // 播放组合动画
        animatorSet.start();

        // 在动画播放结束后，播放脉冲动画
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // The listener is attached after start() but still receives this end, because the set
            // cannot finish before this method returns on the main thread.
            @Override
            public void onAnimationEnd(Animator animation) {
                // 第一次动画结束后执行的操作
                pulseAnimatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * 刷新状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String type) {
        // Only "reflashFreeze", posted when the history screen closes, triggers a reload; any
        // other string, such as this screen's own "reflashIncome", is ignored.
        if (type.equals("reflashFreeze")) {
            presenter.loadUnFreeze(false);
        }
    }
}

package com.obvetor.shouft.merchants.ui.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.wallet.GUnFreezeModel;
import com.obvetor.shouft.merchants.model.wallet.GWithDrawalModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.MerchantApi;
import app.util.NumberUtils;
import backend.Backend;

/** The wallet, its details, withdrawal, its history, red packets, unfreeze reward, receipt wallet. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Before
    public void setUp() throws Exception {
        // each test starts from the sample data: red packets and withdrawals change it
        Backend.stop();
        Jobs.signIn();
    }

    private static double activityBalance() {
        return MerchantApi.getWalletBalance().blockingFirst().getData().getActivityWalletBalance();
    }

    private static int rows(RecyclerView recycler) {
        return recycler.getAdapter().getItemCount();
    }

    /** A row of the list, laid out. */
    static View row(RecyclerView recycler, int position) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The right-hand button of a TitlebarView (its third child). */
    private static void rightClick(android.app.Activity screen) {
        ((ViewGroup) screen.findViewById(R.id.title)).getChildAt(2).performClick();
        Jobs.settle();
    }

    private static String started(android.app.Activity screen) {
        Intent next = Jobs.started(screen);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void walletShowsTheBalanceAndActivitiesAndOpensWithdrawalAndDetails() {
        WalletActivity screen = Jobs.open(WalletActivity.class);
        assertEquals(NumberUtils.formatNumber(activityBalance()), Jobs.text(screen, R.id.monery));
        // the header and the four activity periods
        assertEquals(1 + MerchantApi.getStandardActivity().blockingFirst().getData().size(), rows(screen.recycler));
        Jobs.click(screen, R.id.button);
        assertEquals(WithdrawalActivity.class.getName(), started(screen));
        rightClick(screen);
        assertEquals(WalletDetailsActivity.class.getName(), started(screen));
    }

    @Test
    public void walletDetailsShowTheTotalsAndTheChanges() {
        WalletDetailsActivity screen = Jobs.open(WalletDetailsActivity.class);
        assertEquals(NumberUtils.formatNumber(MerchantApi.getWalletDetails().blockingFirst().getData().getAccountSummarizing()),
                Jobs.text(screen, R.id.enterIntoAccount));
        assertEquals(NumberUtils.formatNumber(MerchantApi.getWalletDetails().blockingFirst().getData().getBillSummarizing()),
                Jobs.text(screen, R.id.makeAnAccount));
        assertEquals(MerchantApi.getWalletDetailsList(1, 10).blockingFirst().getData().getRows().size(), rows(screen.recycler));
    }

    @Test
    public void withdrawalTakesTheAmountFromTheWallet() {
        double before = activityBalance();
        int records = MerchantApi.getWithdrawalList(1, 100, 1).blockingFirst().getData().getTotal();
        WithdrawalActivity screen = Jobs.open(WithdrawalActivity.class);
        assertTrue(Jobs.text(screen, R.id.balance).contains(NumberUtils.formatNumber(before)));
        Jobs.type(screen, R.id.amount, "20");
        Jobs.click(screen, R.id.ok);
        assertEquals("提现成功！", Jobs.toast());
        assertTrue(screen.isFinishing());
        assertEquals(before - 20, activityBalance(), 0.001);
        assertEquals(records + 1, (int) MerchantApi.getWithdrawalList(1, 100, 1).blockingFirst().getData().getTotal());
    }

    @Test
    public void withdrawalChecksTheAmountBeforeSending() throws Exception {
        double before = activityBalance();
        WithdrawalActivity screen = Jobs.open(WithdrawalActivity.class);
        String[][] cases = {{"", "请输入提现金额！"}, {".", "请输入正确的金额格式！"}, {"5", "提现金额需高于10.00元！"},
                {"99999", "提现金额高于可提现金额！"}};
        for (String[] c : cases) {
            Jobs.type(screen, R.id.amount, c[0]);
            Thread.sleep(1000); // the button takes one click a second
            Jobs.click(screen, R.id.ok);
            assertEquals(c[1], Jobs.toast());
        }
        assertEquals(before, activityBalance(), 0.001);
    }

    @Test
    public void withdrawalHistoryListsTheWithdrawalsAndOpensOne() {
        WithdrawalHistoryActivity screen = Jobs.open(WithdrawalHistoryActivity.class);
        GWithDrawalModel list = MerchantApi.getWithdrawalList(1, 10, 1).blockingFirst().getData();
        assertEquals(list.getRows().size(), rows(screen.recycler));
        // each row's mark follows its status: 1 done, 2 in progress, 3 failed and returned
        int[] marks = {R.drawable.duihaoyuanxing, R.drawable.butongyuanxing, R.drawable.cuochuyuanxing};
        for (int i = 0; i < list.getRows().size(); i++) {
            View mark = row(screen.recycler, i).findViewById(R.id.status_icon);
            assertEquals(marks[list.getRows().get(i).getStatus() - 1], shadowOf(mark.getBackground()).getCreatedFromResId());
        }
        row(screen.recycler, 0).performClick();
        Intent next = Jobs.started(screen);
        assertEquals(WithdrawalHistoryDetailsActivity.class.getName(), next.getComponent().getClassName());
        WithdrawalHistoryDetailsActivity details = Jobs.open(WithdrawalHistoryDetailsActivity.class, next);
        assertEquals("¥" + NumberUtils.formatNumber(list.getRows().get(0).getAmount()), Jobs.text(details, R.id.withdrawalAmount));
        assertTrue(Jobs.text(details, R.id.tv_content).contains(list.getRows().get(0).getOrderNo()));
    }

    @Test
    public void redPacketIsCollectedIntoTheActivityWallet() {
        double before = activityBalance();
        ActiveWalletActivity screen = Jobs.open(ActiveWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActiveWalletActivity.class).putExtra("type", 1));
        assertEquals(NumberUtils.formatNumber(before), Jobs.text(screen, R.id.amount));
        assertEquals("1个", Jobs.text(screen, R.id.collectRedPackets));
        Jobs.click(screen, R.id.receiveRedPacket);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        double amount = Double.parseDouble(((TextView) dialog.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(before + amount, activityBalance(), 0.001);
        // progress starts again: nothing more to collect
        assertEquals(0, MerchantApi.getUnfreeze().blockingFirst().getData().getState());

        Jobs.click(screen, R.id.claimRecord);
        Intent next = Jobs.started(screen);
        assertEquals(ActiveWalletHistroyActivity.class.getName(), next.getComponent().getClassName());
        ActiveWalletHistroyActivity history = Jobs.open(ActiveWalletHistroyActivity.class, next);
        assertEquals(MerchantApi.getRedPackList(1, 10).blockingFirst().getData().getRows().size(), rows(history.recycler));
        assertEquals(NumberUtils.formatNumber(28.88 + 35.50 + amount), Jobs.text(history, R.id.amount));
    }

    @Test
    public void unfreezeRewardIsClaimedOnceTheThresholdIsReached() throws Exception {
        GUnFreezeModel activity = MerchantApi.getUnfreeze().blockingFirst().getData();
        double before = activityBalance();
        UnFreezeActivity screen = Jobs.open(UnFreezeActivity.class);
        assertEquals("最高" + NumberUtils.formatNumber(activity.getMaxAmount()) + "元", Jobs.text(screen, R.id.envelopeMonery));
        Jobs.click(screen, R.id.receive);
        Dialog dialog = ShadowDialog.getLatestDialog();
        double amount = Double.parseDouble(((TextView) dialog.findViewById(R.id.rewardMonery)).getText().toString());
        assertEquals(before + amount, activityBalance(), 0.001);
        // the screen reloads: the new progress is below the threshold
        Thread.sleep(1000);
        Jobs.click(screen, R.id.receive);
        assertEquals("累计交易金额不足，暂无法领取！", Jobs.toast());
        assertEquals(before + amount, activityBalance(), 0.001);
    }

    @Test
    public void receiptWalletHasNothingToWithdraw() {
        ReceiptWalletActivity screen = Jobs.open(ReceiptWalletActivity.class);
        Jobs.click(screen, R.id.withdrawButton);
        assertEquals("暂无可提现余额！", Jobs.toast());
    }
}

package com.obvetor.shouft.merchants.ui.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.CollectionDetailsModel;
import com.obvetor.shouft.merchants.model.CollectionModel;
import com.obvetor.shouft.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.shouft.merchants.ui.activity.wallet.WithdrawalActivity;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import app.api.ApiService;
import app.api.MerchantApi;
import app.util.NumberUtils;
import backend.Backend;

/** The collection wallet: its balance, its screens and its withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class CollectionWalletJobsTest {
    /**
     * The sample merchant's code. The wallet passes it on as dmCode and as merNo.
     */
    private static final String DM_CODE = "M100000001";

    @Before
    public void setUp() throws Exception {
        // each test starts from the sample data: a resubmitted withdrawal changes it
        Backend.stop();
        Jobs.signIn();
    }

    /**
     * Read from the backend each time, so it reflects withdrawals made during the test.
     */
    private static double balance() {
        return MerchantApi.getWalletBalance().blockingFirst().getData().getCollectionWalletBalance();
    }

    /**
     * Clicks the tile, checks which screen it starts and returns that intent for opening.
     */
    private static Intent next(CollectionWalletActivity screen, int id, String type) {
        Jobs.click(screen, id);
        Intent next = Jobs.started(screen);
        assertEquals(type, next.getComponent().getClassName());
        return next;
    }

    private static View row(RecyclerView recycler, int position, int id) {
        // A RecyclerView binds no view holders until measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null, so the rows used must fit in 1080x1920.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Keeps the rows' order, so lists can be compared position by position.
     */
    private static List<String> serialNos(List<CollectionDetailsModel.RowsDTO> rows, Predicate<CollectionDetailsModel.RowsDTO> which) {
        return rows.stream().filter(which).map(CollectionDetailsModel.RowsDTO::getSerialNo).collect(Collectors.toList());
    }

    @Test
    public void collectionWalletShowsTheBalanceAndOpensItsScreens() {
        CollectionWalletActivity screen = Jobs.open(CollectionWalletActivity.class);
        // Formatted with the app's own NumberUtils, so the test does not fix the number format.
        assertEquals(NumberUtils.formatNumber(balance()), Jobs.text(screen, R.id.tv_collection));
        // walletType "0" marks a withdrawal from the collection wallet.
        assertEquals("0", next(screen, R.id.rl_tixian, WithdrawalActivity.class.getName()).getStringExtra("walletType"));
        assertEquals(DM_CODE, next(screen, R.id.rl_tixianjilu, CollectionWithdrawalActivity.class.getName()).getStringExtra("dmCode"));
        assertEquals(DM_CODE, next(screen, R.id.rl_settingtixian, SettingWithdrawalActivity.class.getName()).getStringExtra("merNo"));
        Intent details = next(screen, R.id.rl_wallet, TransationDetailsActivity.class.getName());
        assertEquals("商户号：" + DM_CODE, Jobs.text(Jobs.open(TransationDetailsActivity.class, details), R.id.merId));
    }

    @Test
    public void transactionDetailsListReceiptsAndWithdrawalsByPageAndOpenTheirDetails() {
        TransationDetailsActivity screen = Jobs.open(TransationDetailsActivity.class,
                next(Jobs.open(CollectionWalletActivity.class), R.id.rl_wallet, TransationDetailsActivity.class.getName()));
        // One page of 1000 fetches every row as the reference, in the order the screen pages
        // through.
        List<CollectionDetailsModel.RowsDTO> held = ApiService.getDetailsPage(1, 1000, DM_CODE).blockingFirst().getData().getRows();
        // The first page is full, so the sample has more rows than pageSize.
        assertEquals(screen.pageSize, screen.adapter.getItemCount());
        // the next page, as pulling the list's end asks for it
        ReflectionHelpers.<OnLoadMoreListener>getField(screen.refreshLayout, "mLoadMoreListener").onLoadMore(screen.refreshLayout);
        // The call above reaches the listener through SmartRefreshLayout's private field
        // mLoadMoreListener. Settling lets the second page's request arrive.
        Jobs.settle();
        // After two pages the list holds every row in order, so the sample fits in two pages.
        assertEquals(serialNos(held, row -> true), serialNos(screen.items, row -> true));
        List<String> withdrawals = new ArrayList<>();
        for (CollectionModel.RowsDTO w : ApiService.getPage(1, 100, DM_CODE).blockingFirst().getData().getRows()) {
            withdrawals.add(w.getSerialNo());
        }
        // Rows with operType 1 are the withdrawal records, in the same order as the withdrawal
        // list.
        assertEquals(withdrawals, serialNos(held, row -> row.getOperType() == 1));

        // Finds the first receipt row (operType 0); without one the scan runs past the list's end.
        int receipt = 0;
        while (held.get(receipt).getOperType() != 0) receipt++;
        row(screen.recycler, receipt, R.id.item_layout).performClick();
        Intent details = Jobs.started(screen);
        assertEquals(EarningDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(held.get(receipt).getTransDetailId(), details.getStringExtra("id"));
        // Row 0 is a withdrawal: its click opens the withdrawal details with the first
        // withdrawal's serial number.
        row(screen.recycler, 0, R.id.item_layout).performClick();
        details = Jobs.started(screen);
        assertEquals(WithdrawalDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(withdrawals.get(0), details.getStringExtra("serialNo"));
    }

    @Test
    public void failedWithdrawalIsSubmittedAgainAndADoneOneIsRefused() {
        List<CollectionModel.RowsDTO> rows = ApiService.getPage(1, 20, DM_CODE).blockingFirst().getData().getRows();
        // Each ends as the last row in that state, or -1 if none. Row -1 has no view holder, so
        // the sample must hold both states.
        int failed = -1;
        int done = -1;
        for (int i = 0; i < rows.size(); i++) {
            failed = rows.get(i).getExtractState() == 2 ? i : failed;
            done = rows.get(i).getExtractState() == 1 ? i : done;
        }
        double before = balance();
        CollectionWithdrawalActivity screen = Jobs.open(CollectionWithdrawalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionWithdrawalActivity.class).putExtra("dmCode", DM_CODE));
        // The records fit in one page of 20, so every row is on the screen's list.
        assertEquals(rows.size(), screen.recycler.getAdapter().getItemCount());

        row(screen.recycler, failed, R.id.btn_layout).performClick();
        Jobs.settle();
        assertEquals("提交成功，请稍后查询记录", Jobs.toast());
        // A resubmitted withdrawal goes back to state 0.
        assertEquals(0, ApiService.getPage(1, 20, DM_CODE).blockingFirst().getData().getRows().get(failed).getExtractState());
        // Resubmitting takes the row's amount from the balance again. The 0.001 delta covers
        // double rounding.
        assertEquals(before - rows.get(failed).getAmount(), balance(), 0.001);

        row(screen.recycler, done, R.id.btn_layout).performClick();
        Jobs.settle();
        assertEquals("该笔提现已成功，无需重复提交", Jobs.toast());
        // The refused resubmit leaves the balance where the first one put it.
        assertEquals(before - rows.get(failed).getAmount(), balance(), 0.001);
    }

    /** A withdrawal from the collection wallet takes the amount from that wallet alone. */
    @Test
    public void withdrawalFromTheCollectionWalletTakesItsBalance() {
        double before = balance();
        double activity = MerchantApi.getWalletBalance().blockingFirst().getData().getActivityWalletBalance();
        WithdrawalActivity screen = Jobs.open(WithdrawalActivity.class,
                next(Jobs.open(CollectionWalletActivity.class), R.id.rl_tixian, WithdrawalActivity.class.getName()));
        // The label carries more text than the number, so only containment is checked.
        assertTrue(Jobs.text(screen, R.id.balance).contains(NumberUtils.formatNumber(before)));
        Jobs.type(screen, R.id.amount, "100");
        Jobs.click(screen, R.id.ok);
        assertEquals("提现成功！", Jobs.toast());
        assertEquals(before - 100, balance(), 0.001);
        // The activity wallet balance must not move.
        assertEquals(activity, MerchantApi.getWalletBalance().blockingFirst().getData().getActivityWalletBalance(), 0.001);
    }
}

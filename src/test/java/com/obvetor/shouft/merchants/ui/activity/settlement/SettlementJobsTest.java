package com.obvetor.shouft.merchants.ui.activity.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.ConsolidatedModel;
import com.obvetor.shouft.merchants.model.RecordListModel;
import com.obvetor.shouft.merchants.model.SettleRecordModel;
import com.obvetor.shouft.merchants.model.wallet.SettleEndRecordModel;
import com.obvetor.shouft.merchants.ui.activity.other.ConsolidatedListActivity;
import com.obvetor.shouft.merchants.ui.activity.other.ConsolidatedRecordListActivity;
import com.obvetor.shouft.merchants.ui.activity.other.ConsolidatedRecordListScreeningActivity;
import com.obvetor.shouft.merchants.ui.activity.other.RecordListActivity;
import com.obvetor.shouft.merchants.ui.activity.other.TobesettledRecordListActivity;
import com.rich.library.DayTimeEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.util.Arrays;

import app.api.ApiService;
import app.util.NumberUtils;
import backend.Backend;

/**
 * Settlement type, settling pending transactions by hand, settled records and their
 * filter, the transactions of one settlement.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementJobsTest {

    /**
     * Every test runs as the merchant that Jobs.signIn signs in, and the backend totals below are
     * read for that same session.
     */
    @Before
    public void setUp() throws Exception {
        Jobs.signIn();
    }

    /**
     * This reads the stored type from the backend, not from the screen. Only 0 and 1 are expected,
     * because the switch test checks 1 - before.
     */
    private static int settleType() {
        return ApiService.loadSettleTypes().blockingFirst().getData().getTransSettleType();
    }

    /** The day's pending transactions as ConsolidatedListActivity asks for them. */
    private static ConsolidatedModel pendingOn(String day) {
        // This mirrors the query ConsolidatedListActivity makes for one day, so getTotal matches
        // the screen's count. The range runs from 00:00:00 to 23:59:59, covering the whole day
        // given in the rows' getTime form.
        JSONObject query = new JSONObject();
        query.put("pageNum", 1);
        query.put("pageSize", 100);
        query.put("transSettleType", 1);
        query.put("outState", 5);
        query.put("startTime", day + " 00:00:00");
        query.put("endTime", day + " 23:59:59");
        return ApiService.queryByKey(query.toJSONString()).blockingFirst().getData();
    }

    /**
     * These are the settled records with state "1" and no date range, the unfiltered list
     * ConsolidatedRecordListActivity shows. Only the total and sum are used, so the page size of
     * 20 does not limit them.
     */
    private static SettleRecordModel settled() {
        return ApiService.submitRecord(1, 20, "1", null, null, null).blockingFirst().getData();
    }

    /**
     * findViewHolderForAdapterPosition returns null until the row is bound, so wait for it before
     * reading it.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        Jobs.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void switchesTheSettlementTypeWithAnSmsCode() throws Exception {
        // This is read before opening, so the markers' expected visibility follows the stored
        // type: effectiveOrNot for 0, effectiveOrNot2 for 1.
        int before = settleType();
        ConsolidatedSettlementActivity screen = Jobs.open(ConsolidatedSettlementActivity.class);
        assertEquals(before == 0, Jobs.shown(screen, R.id.effectiveOrNot));
        assertEquals(before == 1, Jobs.shown(screen, R.id.effectiveOrNot2));

        Jobs.click(screen, R.id.consolidated_settlement);
        Dialog dialog = screen.codeDialog;
        dialog.findViewById(R.id.send_code).performClick();
        // The send request must finish before lastSms holds the new code.
        Jobs.settle();
        ((TextView) dialog.findViewById(R.id.code_input)).setText(Backend.start().lastSms(Jobs.PHONE));
        dialog.findViewById(R.id.confirm).performClick();
        Jobs.settle();

        assertEquals("结算类型已更换！", Jobs.toast());
        assertFalse(dialog.isShowing());
        // The test really flips the stored type (0 to 1 or 1 to 0), so it leaves the backend
        // changed.
        assertEquals(1 - before, settleType());
        assertEquals(before == 1, Jobs.shown(screen, R.id.effectiveOrNot));
        assertEquals(before == 0, Jobs.shown(screen, R.id.effectiveOrNot2));
    }

    @Test
    public void theSwitchNeedsTheRightCode() throws Exception {
        int before = settleType();
        ConsolidatedSettlementActivity screen = Jobs.open(ConsolidatedSettlementActivity.class);
        Jobs.click(screen, R.id.consolidated_settlement);
        // An empty code is refused before any request. Cancel closes the dialog before it is
        // opened again.
        screen.codeDialog.findViewById(R.id.confirm).performClick();
        assertEquals("请输入验证码", Jobs.toast());
        screen.codeDialog.findViewById(R.id.cancel).performClick();

        Jobs.click(screen, R.id.consolidated_settlement);
        Dialog dialog = screen.codeDialog;
        dialog.findViewById(R.id.send_code).performClick();
        Jobs.settle();
        String sent = Backend.start().lastSms(Jobs.PHONE);
        ((TextView) dialog.findViewById(R.id.code_input)).setText(sent.equals("000000") ? "111111" : "000000");
        dialog.findViewById(R.id.confirm).performClick();
        Jobs.settle();
        assertEquals("短信验证码错误！", Jobs.toast());
        // A wrong code keeps the dialog open for another try and leaves the type unchanged.
        assertTrue(dialog.isShowing());
        assertEquals(before, settleType());
    }

    @Test
    public void settlesAPendingDayByHand() {
        ConsolidatedSettlementActivity home = Jobs.open(ConsolidatedSettlementActivity.class);
        Jobs.click(home, R.id.recordToBeSettled);
        Intent toPending = Jobs.started(home);
        assertEquals(TobesettledRecordListActivity.class.getName(), toPending.getComponent().getClassName());
        TobesettledRecordListActivity pending = Jobs.open(TobesettledRecordListActivity.class, toPending);
        // Row 0 of the screen is expected to be the first row of the same first page of 10 that
        // the API returns.
        SettleEndRecordModel.RowsDTO day = ApiService.queryPage(1, 10).blockingFirst().getData().getRows().get(0);
        RecyclerView days = pending.findViewById(R.id.recycler);
        row(days, 0).itemView.findViewById(R.id.order).performClick();
        assertEquals(NumberUtils.formatNumber(day.getSumTransAmount()), Jobs.text(pending, R.id.money));
        assertEquals(day.getSumTransNum() + "", Jobs.text(pending, R.id.numberMonery));

        Intent toDay = Jobs.started(pending);
        assertEquals(ConsolidatedListActivity.class.getName(), toDay.getComponent().getClassName());
        ConsolidatedListActivity list = Jobs.open(ConsolidatedListActivity.class, toDay);
        ConsolidatedModel before = pendingOn(day.getTime());
        assertEquals("笔数：" + before.getTotal() + "笔", Jobs.text(list, R.id.strokeCount));
        // Taken before submitting, so afterwards the settled total can be checked as this plus the
        // day's count.
        int settledBefore = settled().getTotal();

        CheckBox all = list.iv_img;
        all.setPressed(true);
        all.performClick();
        assertEquals(before.getTotal() + "笔", Jobs.text(list, R.id.number));
        Jobs.click(list, R.id.submit);
        list.settleDialog.findViewById(R.id.submit).performClick();
        Jobs.settle();

        assertEquals("结算成功！", Jobs.toast());
        // Settling every transaction empties the day, and each one adds exactly one to the settled
        // total.
        assertEquals(0, pendingOn(day.getTime()).getTotal());
        assertEquals(settledBefore + before.getTotal(), settled().getTotal());
        assertEquals(ConsolidatedRecordListActivity.class.getName(), Jobs.started(list).getComponent().getClassName());
        // Both the day list and the pending list finish, so going back does not return to already
        // settled items.
        assertTrue(list.isFinishing());
        assertTrue(pending.isFinishing());
    }

    @Test
    public void aBatchNeedsAChosenTransaction() {
        String day = ApiService.queryPage(1, 10).blockingFirst().getData().getRows().get(0).getTime();
        // This opens the day list directly, with the same time extras the pending list passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsolidatedListActivity.class)
                .putExtra("startTime", day + " 00:00:00").putExtra("endTime", day + " 23:59:59");
        ConsolidatedListActivity list = Jobs.open(ConsolidatedListActivity.class, intent);
        Jobs.click(list, R.id.submit);
        assertEquals("请选择需要结算的交易", Jobs.toast());
        // With nothing chosen, no settle dialog is created, and the day's pending total staying
        // above zero shows nothing was settled.
        assertEquals(null, list.settleDialog);
        assertTrue(pendingOn(day).getTotal() > 0);
    }

    @Test
    public void showsTheSettledRecordsAndFiltersThem() {
        ConsolidatedSettlementActivity home = Jobs.open(ConsolidatedSettlementActivity.class);
        Jobs.click(home, R.id.recordOfSettlement);
        Intent toSettled = Jobs.started(home);
        assertEquals(ConsolidatedRecordListActivity.class.getName(), toSettled.getComponent().getClassName());
        ConsolidatedRecordListActivity records = Jobs.open(ConsolidatedRecordListActivity.class, toSettled);
        SettleRecordModel settled = settled();
        assertTrue(settled.getTotal() > 0);
        assertEquals("笔数：" + settled.getTotal() + "笔", Jobs.text(records, R.id.strokeCount));
        assertEquals("金额：" + NumberUtils.formatGrouped(settled.getSumAmount()) + "元", Jobs.text(records, R.id.money));

        // the title's right button opens the filter; its result 101 reloads the list with the chosen states and dates
        records.titlebarView.getChildAt(2).performClick();
        ShadowActivity.IntentForResult open = shadowOf(records).getNextStartedActivityForResult();
        assertEquals(ConsolidatedRecordListScreeningActivity.class.getName(), open.intent.getComponent().getClassName());
        ConsolidatedRecordListScreeningActivity filter = Jobs.open(ConsolidatedRecordListScreeningActivity.class, open.intent);
        assertTrue(filter.settleType2.isChecked());
        Jobs.click(filter, R.id.settleType6);
        Jobs.click(filter, R.id.timeRel);
        // The range is 20 to 14 days ago. DayTimeEntity takes zero-based months, hence
        // getMonthValue() - 1.
        LocalDate from = LocalDate.now().minusDays(20), to = LocalDate.now().minusDays(14);
        filter.timeRangeDialog.calendarCallback.onRangeConfirmed(new DayTimeEntity(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth(), -1, -1),
                new DayTimeEntity(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth(), -1, -1));
        Jobs.click(filter, R.id.submit);
        // settleType2 is checked on opening; adding settleType6 gives the states [1, 3].
        assertEquals(Arrays.asList(1, 3), shadowOf(filter).getResultIntent().getIntegerArrayListExtra("settleStates"));
        // Robolectric does not pass results between activities by itself, so the filter's code and
        // intent are handed to the list here.
        shadowOf(records).receiveResult(open.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        Jobs.settle();

        // The expected rows come from the same states and range, with dates as LocalDate.toString
        // gives them (yyyy-MM-dd).
        SettleRecordModel chosen = ApiService.submitRecord(1, 20, "1,3", null, from.toString(), to.toString()).blockingFirst().getData();
        // The filter must narrow the list without emptying it.
        assertTrue(chosen.getTotal() > 0 && chosen.getTotal() < settled.getTotal());
        assertEquals("笔数：" + chosen.getTotal() + "笔", Jobs.text(records, R.id.strokeCount));
        assertEquals(chosen.getTotal(), records.rows.size());
        for (SettleRecordModel.RowsDTO row : records.rows) {
            assertTrue(row.getOutState() == 1 || row.getOutState() == 3);
            // Plain string comparison works because transTime starts with yyyy-MM-dd. The upper
            // bound is the day after `to`, exclusive, so any time on `to` itself passes.
            assertTrue(row.getTransTime().compareTo(from.toString()) >= 0 && row.getTransTime().compareTo(to.plusDays(1).toString()) < 0);
        }
    }

    @Test
    public void showsTheTransactionsOfOneSettlement() {
        // Settlement "1001" must hold transactions; "0" is expected to hold none.
        RecordListModel one = ApiService.queryPage("1001", 1, 10).blockingFirst().getData();
        assertTrue(one.getTotal() > 0);
        RecordListActivity screen = Jobs.open(RecordListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordListActivity.class).putExtra("id", "1001"));
        RecyclerView list = screen.findViewById(R.id.recycler);
        // The screen loads a first page of 10, so 23 transactions would show 10 rows and 4 would
        // show 4.
        assertEquals(Math.min(10, one.getTotal()), list.getAdapter().getItemCount());
        assertFalse(Jobs.shown(screen, R.id.noDataLin));

        RecordListActivity none = Jobs.open(RecordListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordListActivity.class).putExtra("id", "0"));
        assertTrue(Jobs.shown(none, R.id.noDataLin));
    }
}

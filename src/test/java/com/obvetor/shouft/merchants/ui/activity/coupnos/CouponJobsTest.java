package com.obvetor.shouft.merchants.ui.activity.coupnos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.shouft.merchants.ui.fragment.coupnos.CoupnosUseExpiredFragment;
import com.obvetor.shouft.merchants.ui.fragment.coupnos.CoupnosUseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.api.MerchantApi;
import app.dialog.CalendarDialog;
import app.dialog.CouponRuleDialog2;
import com.rich.library.DayTimeEntity;

/** The E-card and coupon tabs and the deduction order; an expired E-card's details and use log. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    @Before
    public void setUp() throws Exception {
        Jobs.signIn();
    }

    /** The row at this position, the list laid out. */
    private static View row(RecyclerView list, int position) {
        // Exact width and a tall AT_MOST height lay out every row, so a holder exists at any
        // position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view with this id in the row at this position (0: the row). */
    private static void tap(RecyclerView list, int position, int id) {
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        // settle lets the click's handlers and any reloads run before the caller checks.
        Jobs.settle();
    }

    @Test
    public void usableTabShowsThreeOfEachListAndExpandsAndOpensTheRulesAndTheOrder() {
        CoupnosActivity screen = Jobs.open(CoupnosActivity.class);
        CoupnosUseFragment usable = screen.useFragment;
        // Waits until both the total and the loaded items reach 4. The first item groups two
        // entries.
        Jobs.await(() -> usable.couponTotal == 4 && usable.dataList.size() == 4);
        assertEquals(2, usable.dataList.get(0).getItems().size());
        assertEquals(1, usable.pendingCoupons.size());

        // Expanding row 3 adds a row (4 to 5). The new last row then offers to collapse.
        tap(usable.recycler, 3, R.id.con_layout_view);
        assertEquals(5, usable.dataList.size());
        assertEquals("收起", ((TextView) row(usable.recycler, 4).findViewById(R.id.check_all_coop)).getText().toString());
        tap(usable.recycler, 4, R.id.con_layout_view);
        Jobs.await(() -> usable.dataList.size() == 4);

        // This control opens the rule dialog. It is dismissed so later dialog checks see only new
        // dialogs.
        tap(usable.recycler, 1, R.id.coupon_buy_baotton);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CouponRuleDialog2);
        ShadowDialog.getLatestDialog().dismiss();

        // The order screen is opened with a total of 2, the number of cards to order.
        tap(usable.recycler, 0, R.id.coupon_item_details);
        Intent order = Jobs.started(screen);
        assertEquals(CoupnosOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("total", 0));

        // The expired tab loads its own totals independently of the usable tab.
        Jobs.await(() -> screen.useEndFragment.cardTotal == 2 && screen.useEndFragment.couponTotal == 2);
    }

    @Test
    public void deductionOrderSavesTheDraggedOrderAndTheListFollowsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoupnosOrderActivity.class).putExtra("total", 2);
        CoupnosOrderActivity screen = Jobs.open(CoupnosOrderActivity.class, intent);
        Jobs.await(() -> screen.cards.size() == 2);
        String last = screen.cards.get(1).getId();
        // Moves the second card to the top. Once saved, the backend list must start with it.
        screen.adapter.onItemMove(1, 0);
        Jobs.click(screen, R.id.submit);
        assertEquals("设置成功", Jobs.toast());
        assertTrue(screen.isFinishing());
        List<GCoupnosModel.RowsDTO> cards = MerchantApi.getCardVoucherList(1, 1, 20).blockingFirst().getData().getRows();
        assertEquals(last, cards.get(0).getId());
    }

    @Test
    public void expiredCardOpensItsDetailsWithItsUseLogAndTheDateFilterNarrowsIt() {
        // A bare FragmentActivity hosts the fragment on its own, with no tabs around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoupnosUseExpiredFragment expired = new CoupnosUseExpiredFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, expired).commitNow();
        Jobs.await(() -> expired.expiredCards.size() == 1);
        tap(expired.recycler, 0, 0);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(CopunosDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // A row in this list opens the details screen with cardStatus 3.
        assertEquals(3, opened.getIntExtra("cardStatus", 0));

        CopunosDetailsActivity details = Jobs.open(CopunosDetailsActivity.class, opened);
        Jobs.await(() -> details.rows.size() == 1);
        assertEquals("NO.E2026000104", Jobs.text(details, R.id.number));
        assertEquals("12", Jobs.text(details, R.id.monery));
        assertEquals(18, (int) details.rows.get(0).getChangeAmount());

        ((ViewGroup) details.title).getChildAt(2).performClick();
        // The title's third child starts a reload, shown by the progress dialog.
        assertTrue(details.progressDialog.dialog.isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        Jobs.click(details, R.id.calendar);
        CalendarDialog calendar = details.datePickerDialog;
        // A range whose days have no use-log rows empties the list. The empty view shows, and the
        // calendar stays visible so the range can be changed.
        calendar.calendarCallback.onRangeConfirmed(new DayTimeEntity(2020, 0, 1, -1, -1), new DayTimeEntity(2020, 0, 31, -1, -1));
        Jobs.await(() -> details.rows.isEmpty());
        assertTrue(Jobs.shown(details, R.id.noDataLin));
        assertTrue(Jobs.shown(details, R.id.calendar));
    }
}

package com.obvetor.shouft.merchants.ui.activity.qb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GSettleMentModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiService;
import app.util.PrefsUtils;

/** The QB payout threshold, shown and changed within its range. */
@RunWith(RobolectricTestRunner.class)
public class ThresholdJobsTest {

    @Before
    public void setUp() throws Exception {
        Jobs.signIn();
        // the home page saves the merchant's code
        PrefsUtils.putString("dmcode", "M100000001");
    }

    private static GSettleMentModel threshold() {
        // The saved threshold together with its min and max, read from the backend.
        return ApiService.queryByCode("M100000001").blockingFirst().getData();
    }

    /** Opens the amount dialog, enters the amount and confirms. */
    private static Dialog enter(ConsolidatedSettlementQBActivity screen, String amount) {
        Jobs.click(screen, R.id.tv_finish);
        // The dialog that tv_finish opened, read from the screen's field.
        Dialog dialog = screen.dialog;
        ((TextView) dialog.findViewById(R.id.et_amount)).setText(amount);
        dialog.findViewById(R.id.tv_ok).performClick();
        Jobs.settle();
        return dialog;
    }

    @Test
    public void changesThePayoutThreshold() {
        ConsolidatedSettlementQBActivity screen = Jobs.open(ConsolidatedSettlementQBActivity.class);
        GSettleMentModel before = threshold();
        assertEquals(String.valueOf(before.getFullThresholdAmount()), Jobs.text(screen, R.id.tv_money));

        // An amount different from the current one, so the change can be seen: 2000, or 3000 if it
        // is already 2000.
        long amount = before.getFullThresholdAmount() == 2000 ? 3000 : 2000;
        Dialog dialog = enter(screen, String.valueOf(amount));
        assertEquals("修改成功！", Jobs.toast());
        assertFalse(dialog.isShowing());
        assertEquals(amount, threshold().getFullThresholdAmount());
        assertEquals(String.valueOf(amount), Jobs.text(screen, R.id.tv_money));
    }

    @Test
    public void theThresholdStaysWithinItsRange() {
        ConsolidatedSettlementQBActivity screen = Jobs.open(ConsolidatedSettlementQBActivity.class);
        GSettleMentModel before = threshold();

        Dialog empty = enter(screen, "");
        assertEquals("请输入出款额度！", Jobs.toast());
        // An empty amount is refused and the dialog stays open.
        assertTrue(empty.isShowing());
        empty.findViewById(R.id.tv_cancel).performClick();

        // One below the minimum, for example 99 for a minimum of 100, gets the range message.
        Dialog low = enter(screen, String.valueOf(before.getFullThresholdAmountMin() - 1));
        assertEquals("出款额度范围" + before.getFullThresholdAmountMin() + "~" + before.getFullThresholdAmountMax() + "之间！", Jobs.toast());
        assertTrue(low.isShowing());
        low.findViewById(R.id.tv_cancel).performClick();

        // a number too long for a long is out of range too, not a crash
        Dialog huge = enter(screen, "99999999999999999999");
        assertEquals("出款额度范围" + before.getFullThresholdAmountMin() + "~" + before.getFullThresholdAmountMax() + "之间！", Jobs.toast());
        assertTrue(huge.isShowing());
        // None of the refused entries reached the backend.
        assertEquals(before.getFullThresholdAmount(), threshold().getFullThresholdAmount());
    }
}

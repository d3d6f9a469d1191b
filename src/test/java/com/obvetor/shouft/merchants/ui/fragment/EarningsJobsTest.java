package com.obvetor.shouft.merchants.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.earning.GTranPageModel;
import com.obvetor.shouft.merchants.model.earning.PostTranPage;
import com.obvetor.shouft.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.shouft.merchants.ui.activity.mine.TransactionScreeningActivity;
import com.obvetor.shouft.merchants.ui.activity.other.EarningsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.api.MerchantApi;
import app.util.DateUtils;
import app.util.NumberUtils;

/** The transactions of a period, filtered in TransactionScreeningActivity, in EarningsFragment. */
@RunWith(RobolectricTestRunner.class)
public class EarningsJobsTest {

    @Before
    public void setUp() throws Exception {
        Jobs.signIn();
    }

    /** The backend's page of transactions for the filter the fragment sends. */
    private static GTranPageModel.DataDTO backend(String start, String payType) {
        // Builds the same filter the fragment sends: page 1 of 10, ending today at 23:59:59.
        PostTranPage page = new PostTranPage();
        page.setPageNum(1);
        page.setPageSize(10);
        page.setStartTime(start);
        page.setEndTime(DateUtils.getCurrentDate() + " 23:59:59");
        page.setPayType(payType);
        return MerchantApi.getTransPage(new Gson().toJson(page)).blockingFirst().getData();
    }

    @Test
    public void listsThisMonthsTransactionsAndFiltersThem() {
        EarningsActivity screen = Jobs.open(EarningsActivity.class);
        // This month runs from the first day at 00:00:00; a null payType takes all pay types.
        GTranPageModel.DataDTO month = backend(DateUtils.getCurrentYearMonth() + "-01 00:00:00", null);
        assertEquals(NumberUtils.formatNumber(Double.parseDouble(month.getSumAmount())), Jobs.text(screen, R.id.headMonery));
        assertEquals(String.valueOf(month.getTotal()), Jobs.text(screen, R.id.headTransactionNum));

        // the filter: scan payments of the last three months, handed back with result 100
        Jobs.click(screen, R.id.headFilter);
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TransactionScreeningActivity.class.getName(), open.intent.getComponent().getClassName());
        // 100 is the request code the fragment waits for; the filter answers with result code 100
        // as well.
        assertEquals(100, open.requestCode);
        TransactionScreeningActivity filter = Robolectric.buildActivity(TransactionScreeningActivity.class, open.intent).setup().get();
        Jobs.click(filter, R.id.timeData2);
        Jobs.click(filter, R.id.payTv3);
        Jobs.click(filter, R.id.submit);
        assertEquals(100, shadowOf(filter).getResultCode());
        // Robolectric does not deliver the result itself, so it is handed back to the screen here.
        shadowOf(screen).receiveResult(open.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        Jobs.settle();

        // timeData2 and payTv3 stand for a start three months back and pay type "2".
        GTranPageModel.DataDTO scans = backend(DateUtils.getDateMonthsAgo(3) + " 00:00:00", "2");
        // An empty filtered page would leave no row to open below.
        assertTrue(scans.getTotal() > 0);
        assertEquals(String.valueOf(scans.getTotal()), Jobs.text(screen, R.id.headTransactionNum));
        assertEquals(NumberUtils.formatNumber(Double.parseDouble(scans.getSumAmount())), Jobs.text(screen, R.id.headMonery));

        // the latest transaction (below its day's header) opens its details
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Rows are bound after the reply; position 0 is the day's header, so the latest
        // transaction is at 1.
        Jobs.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = Jobs.started(screen);
        assertEquals(EarningDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(scans.getRows().get(0).getDetailId(), details.getStringExtra("id"));
    }
}

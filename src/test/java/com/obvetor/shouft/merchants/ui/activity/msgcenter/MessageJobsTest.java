package com.obvetor.shouft.merchants.ui.activity.msgcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message center lists the notices, and a notice opens on its page. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Before
    public void setUp() throws Exception {
        // Each test runs signed in.
        Jobs.signIn();
    }

    @Test
    public void messageCenterListsTheNoticesAndOpensTheTappedOne() {
        MessageCenterActivity list = Jobs.open(MessageCenterActivity.class);
        // The list loads asynchronously; waiting for three items keeps the rows from being read
        // early.
        Jobs.await(() -> list.recycler.getAdapter() != null && list.recycler.getAdapter().getItemCount() == 3);
        // measure(0, 0) is UNSPECIFIED both ways; layout then creates the rows that the text
        // lookup and the view holder need.
        list.recycler.measure(0, 0);
        list.recycler.layout(0, 0, 1080, 1920);
        // The first row's name, as the first R.id.name found on the screen.
        assertEquals("系统升级公告", Jobs.text(list, R.id.name));
        assertTrue(!Jobs.shown(list, R.id.noDataLin));

        list.recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = Jobs.started(list);
        assertEquals(MessageCenterDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The notice id travels as a string extra.
        assertEquals("1", opened.getStringExtra("id"));

        MessageCenterDetailsActivity details = Jobs.open(MessageCenterDetailsActivity.class, opened);
        // Given only an id, the screen fetches the notice; waiting for its title.
        Jobs.await(() -> Jobs.text(details, R.id.name).equals("系统升级公告"));
        assertEquals("2026-12-01 09:00", Jobs.text(details, R.id.time));
        assertTrue(shadowOf(details.webView).getLastLoadDataWithBaseURL().data.contains("暂停提现"));
    }

    /** The notice dialog hands the notice itself; an id the server does not know toasts its message. */
    @Test
    public void detailsShowTheNoticeGivenOrTellWhyItCannotBeLoaded() {
        // Title, time and body all come in the intent, so the screen shows them without a fetch.
        Intent given = new Intent(RuntimeEnvironment.getApplication(), MessageCenterDetailsActivity.class)
                .putExtra("title", "结算到账时间调整").putExtra("time", "2026-11-20")
                .putExtra("details", "<p>T1结算到账时间调整为次日10点前。</p>");
        MessageCenterDetailsActivity details = Jobs.open(MessageCenterDetailsActivity.class, given);
        assertEquals("结算到账时间调整", Jobs.text(details, R.id.name));
        assertEquals("2026-11-20", Jobs.text(details, R.id.time));
        assertTrue(shadowOf(details.webView).getLastLoadDataWithBaseURL().data.contains("次日10点"));

        // An id the server has no notice for.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), MessageCenterDetailsActivity.class).putExtra("id", "999");
        Jobs.open(MessageCenterDetailsActivity.class, unknown);
        assertEquals("公告不存在", Jobs.toast());
    }
}

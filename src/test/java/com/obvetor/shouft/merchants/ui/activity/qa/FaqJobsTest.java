package com.obvetor.shouft.merchants.ui.activity.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The FAQ home searches, the search lists the matching questions, a question opens with its answer. */
@RunWith(RobolectricTestRunner.class)
public class FaqJobsTest {

    @Before
    public void setUp() throws Exception {
        Jobs.signIn();
    }

    /**
     * Fires the keyboard's search action, then settles so the screen's reply has arrived.
     */
    private static void search(android.app.Activity screen, int box, String keyword) {
        EditText edit = screen.findViewById(box);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.settle();
    }

    private static void tapRow(RecyclerView list, int position) {
        // measure(0, 0) followed by a layout gives the rows view holders. The 1080×1920 size must
        // hold the row being tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void searchFindsTheQuestionsAndOneOpensWithItsAnswer() {
        FAQActivity home = Jobs.open(FAQActivity.class);
        // Waits for both categories and both questions, so the search starts from a loaded home.
        Jobs.await(() -> home.categoryLayout.getChildCount() == 2 && home.questions.size() == 2);
        search(home, R.id.seach_faq, "结算");
        Intent searching = Jobs.started(home);
        assertEquals(SeachFAQActivity.class.getName(), searching.getComponent().getClassName());
        // The keyword travels to the search screen in the seach_question extra.
        assertEquals("结算", searching.getStringExtra("seach_question"));

        SeachFAQActivity results = Jobs.open(SeachFAQActivity.class, searching);
        Jobs.await(() -> results.dataList.size() == 2);
        assertEquals("结算卡如何更换？", results.dataList.get(0).getQuestionName());
        // Row 1 is the second match, whose details are asserted below.
        tapRow(results.recyclerView, 1);
        Intent question = Jobs.started(results);
        assertEquals(FAQDetailsActivity.class.getName(), question.getComponent().getClassName());

        FAQDetailsActivity details = Jobs.open(FAQDetailsActivity.class, question);
        assertEquals("结算问题", Jobs.text(details, R.id.faq_title));
        assertEquals("结算什么时候到账？", Jobs.text(details, R.id.faq_name));
        assertEquals("T1结算次日到账，D0结算当日到账。", Jobs.text(details, R.id.faq_answer));
    }

    /** A keyword of one character is refused; one that matches nothing shows the empty view. */
    @Test
    public void aShortKeywordIsRefusedAndNoMatchShowsTheEmptyView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeachFAQActivity.class).putExtra("seach_question", "终端");
        SeachFAQActivity results = Jobs.open(SeachFAQActivity.class, intent);
        Jobs.await(() -> results.dataList.size() == 1);
        search(results, R.id.searchEditText, "终");
        assertEquals("问题太短", Jobs.toast());
        // The refused keyword leaves the earlier single result in place.
        assertEquals(1, results.dataList.size());

        search(results, R.id.searchEditText, "发票怎么开");
        Jobs.await(() -> results.dataList.isEmpty());
        // A keyword that matches nothing empties the list and shows noDataLin.
        assertTrue(Jobs.shown(results, R.id.noDataLin));
    }
}

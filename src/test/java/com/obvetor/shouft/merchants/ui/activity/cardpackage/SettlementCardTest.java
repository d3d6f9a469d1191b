package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import static com.obvetor.shouft.merchants.Jobs.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.shouft.merchants.model.pojo.CardBean;
import com.obvetor.shouft.merchants.ui.activity.other.Photos;
import com.obvetor.shouft.merchants.ui.activity.qb.UpdataCardQBActivity;
import com.obvetor.shouft.merchants.ui.activity.scancodeup.ScanCodeJobsTest;
import com.obvetor.shouft.merchants.ui.activity.scancodeup.ScanCodeUpBankListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import app.api.ApiService;

/** Changing the settlement card from a card photo; picking the bank or branch. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Photos.PhotoCamera.class)
public class SettlementCardTest {
    @Before
    public void setUp() throws Exception {
        Jobs.signIn();
        Photos.allowCamera();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Taps the row of a list on screen. */
    private static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Jobs.settle();
    }

    /** Picks the first province and its first city in the area picker. */
    private static void pickArea() {
        Dialog picker = ShadowDialog.getLatestDialog();
        tapRow(picker.findViewById(R.id.recycler_view_province), 0);
        tapRow(picker.findViewById(R.id.recycler_view_city), 0);
        picker.findViewById(R.id.confirm).performClick();
    }

    private static CardBean settlementCard() {
        return ApiService.loadCard().blockingFirst().getData();
    }

    private static String encoded(String cardNo) {
        return Base64.getEncoder().encodeToString(cardNo.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void zfCardChangeReadsTheCardPhotoAndSavesTheNewCard() throws Exception {
        UpdataCardActivity screen = Jobs.open(UpdataCardActivity.class, intent(UpdataCardActivity.class).putExtra("channelFlag", "ZF"));
        Jobs.await(() -> "张三".equals(Jobs.text(screen, R.id.tv_name)));
        Jobs.click(screen, R.id.bank_carmen_btn);
        Photos.shoot(screen, Photos.card("bankCardNumber=6217000010001234567"));

        Dialog recognised = dialogWith(R.id.tv_bank);
        assertEquals("中国建设银行", ((TextView) recognised.findViewById(R.id.tv_bank)).getText().toString());
        recognised.findViewById(R.id.tv_ok).performClick();
        Jobs.await(() -> "6217000010001234567".equals(Jobs.text(screen, R.id.bank_num)));
        assertEquals("中国建设银行", Jobs.text(screen, R.id.edt_phone));

        Jobs.click(screen, R.id.addressRel);
        dialogWith(R.id.recycler_view_province);
        pickArea();
        Jobs.click(screen, R.id.bankBranchRel);
        ScanCodeJobsTest.answer(screen, new Intent().putExtra("subbranchCode", "105584000011").putExtra("subbranchName", "中国建设银行深圳分行营业部"));
        assertEquals("中国建设银行深圳分行营业部", Jobs.text(screen, R.id.bankBranch));
        Jobs.type(screen, R.id.edt_mobile, "13912345678");
        Jobs.click(screen, R.id.btn_next);
        Jobs.await(() -> "修改成功".equals(Jobs.toast()));
        assertTrue(screen.isFinishing());
        CardBean card = settlementCard();
        assertEquals("中国建设银行", card.getBankName());
        assertEquals(encoded("6217000010001234567"), card.getScreenNum());
        assertEquals("13912345678", card.getBankPhone());
    }

    @Test
    public void unreadablePhotoFallsBackToTypingAndTheRulesStillHold() throws Exception {
        CardBean before = settlementCard();
        UpdataCardActivity screen = Jobs.open(UpdataCardActivity.class, intent(UpdataCardActivity.class).putExtra("channelFlag", "ZF"));
        Jobs.click(screen, R.id.bank_carmen_btn);
        Photos.shoot(screen, Photos.card(""));
        // 4004: the photo is kept as a plain upload and the number is typed
        dialogWith(R.id.btn_sure).findViewById(R.id.btn_sure).performClick();
        EditText number = screen.findViewById(R.id.bank_num);
        assertTrue(number.isEnabled());
        number.setText("6225750000000000");
        number.clearFocus();
        Jobs.await(() -> "招商银行".equals(Jobs.text(screen, R.id.edt_phone)));
        Jobs.click(screen, R.id.addressRel);
        dialogWith(R.id.recycler_view_province);
        pickArea();

        Jobs.type(screen, R.id.edt_mobile, "1391234");
        Jobs.click(screen, R.id.btn_next);
        assertEquals("请输入正确的银行开户预留手机号！", Jobs.toast());
        Jobs.type(screen, R.id.edt_mobile, "13912345678");
        Jobs.click(screen, R.id.btn_next);
        Jobs.await(() -> "结算卡不支持信用卡，请更换借记卡".equals(Jobs.toast()));
        assertEquals(before.getScreenNum(), settlementCard().getScreenNum());
    }

    @Test
    public void qbCardChangeReadsTheCardPhotoAndSavesTheNewCard() throws Exception {
        UpdataCardQBActivity screen = Jobs.open(UpdataCardQBActivity.class, intent(UpdataCardQBActivity.class).putExtra("channelFlag", "QB"));
        Jobs.await(() -> "张三".equals(Jobs.text(screen, R.id.edt_name)));

        Jobs.click(screen, R.id.bank_carmen_Img);
        Photos.shoot(screen, Photos.card("bankCardNumber=6228480000000000017"));
        Dialog recognised = dialogWith(R.id.ed_name);
        assertEquals("中国农业银行", ((TextView) recognised.findViewById(R.id.ed_name)).getText().toString());
        recognised.findViewById(R.id.txt_next).performClick();
        Jobs.await(() -> "6228480000000000017".equals(Jobs.text(screen, R.id.bank_num)));

        Jobs.type(screen, R.id.edt_mobile, "13712345678");
        Jobs.click(screen, R.id.btn_next);
        Jobs.await(() -> "修改成功".equals(Jobs.toast()));
        CardBean card = settlementCard();
        assertEquals("中国农业银行", card.getBankName());
        assertEquals(encoded("6228480000000000017"), card.getScreenNum());
        assertEquals("13712345678", card.getBankPhone());
    }

    private static void submit(Activity list) {
        ((ViewGroup) list.findViewById(R.id.title)).getChildAt(2).performClick();
    }

    @Test
    public void bankListHandsBackTheChosenBankOrBranch() {
        // bank mode, as the scan-code screens open it (no dataEcho)
        ScanCodeUpBankListActivity banks = Jobs.open(ScanCodeUpBankListActivity.class,
                intent(ScanCodeUpBankListActivity.class).putExtras(new Bundle()));
        submit(banks);
        assertEquals("请选择银行！", Jobs.toast());
        Jobs.await(() -> ((RecyclerView) banks.findViewById(R.id.recycler)).getAdapter().getItemCount() > 0);
        tapRow(banks.findViewById(R.id.recycler), 0);
        submit(banks);
        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());
        assertEquals("中国工商银行", shadowOf(banks).getResultIntent().getStringExtra("bankName"));

        // branch mode, as the card change opens it, searching the district
        GScanCodeUpDataEcho echo = new GScanCodeUpDataEcho();
        echo.setBankName("中国工商银行");
        echo.setBankProvinceName("广东省");
        echo.setBankCityName("深圳市");
        ScanCodeUpBankListActivity branches = Jobs.open(ScanCodeUpBankListActivity.class,
                intent(ScanCodeUpBankListActivity.class).putExtra("dataEcho", echo));
        submit(branches);
        assertEquals("请选择支行！", Jobs.toast());
        Jobs.type(branches, R.id.etSearch, "南山");
        ((EditText) branches.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = branches.findViewById(R.id.recycler);
        Jobs.await(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        submit(branches);
        Intent chosen = shadowOf(branches).getResultIntent();
        assertTrue(chosen.getStringExtra("subbranchName").contains("南山"));
        assertTrue(!chosen.getStringExtra("subbranchCode").isEmpty());
    }
}

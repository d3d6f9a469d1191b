package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import static com.obvetor.shouft.merchants.Jobs.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.activity.other.MainActivity;
import com.obvetor.shouft.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.shouft.merchants.model.GScanCodeUpMerStatus;
import com.obvetor.shouft.merchants.model.GScanCodeUpRecord;
import com.obvetor.shouft.merchants.ui.activity.scancodeup.standard.ScanCodeUpStandardFirstActivity;
import com.obvetor.shouft.merchants.ui.activity.scancodeup.standard.ScanCodeUpStandardSecendActivtiy;
import com.obvetor.shouft.merchants.ui.activity.scancodeup.standard.ScanCodeUpStandardSettlectivity;
import com.obvetor.shouft.merchants.ui.activity.other.Photos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.api.ApiService;
import app.util.TitleBarUtil;
import backend.Backend;

/** Scan-code report records and store change, scan-code card change records. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Photos.PhotoCamera.class)
public class ScanCodeJobsTest {
    /** What the card photo says (the backend's "OCR" reads it). */
    static final String CARD = "bankCardNumber=6222020200112233445";

    @Before
    public void setUp() throws Exception {
        Backend.stop();
        Jobs.signIn();
        Photos.allowCamera();
    }

    /** Taps past the screens' 800 ms fast-tap guard. */
    static void tap(Activity screen, int id) {
        TitleBarUtil.lastClickTime = 0;
        Jobs.click(screen, id);
    }

    static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Jobs.settle();
    }

    /** Takes a store photo for the photo view: its camera screen, a plain picture. */
    static void photo(Activity screen, int id) throws Exception {
        tap(screen, id);
        Photos.shoot(screen, Photos.card(""));
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static GScanCodeUpRecord records() {
        return ApiService.getRecords("{\"pageNum\":1,\"pageSize\":10}").blockingFirst().getData();
    }

    @Test
    public void changeRecordsListTheCardChanges() {
        ScanCodeUpChangeRecordActivity screen = Jobs.open(ScanCodeUpChangeRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanCodeUpChangeRecordActivity.class).putExtra("dmCode", "M100000001"));
        RecyclerView list = screen.findViewById(R.id.recycler);
        Jobs.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("中国建设银行", text(row, R.id.old_bank_name));
        assertEquals("中国工商银行", text(row, R.id.bank_name));
        assertTrue(text(row, R.id.bank_card_no).matches("622202\\*+3445"));
        assertEquals(View.GONE, screen.findViewById(R.id.noDataLin).getVisibility());
    }

    @Test
    public void recordsOpenTheirDetailsAndTheStoreChangeIsSent() throws Exception {
        ScanCodeUpRecordActivity records = Jobs.open(ScanCodeUpRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler);
        Jobs.await(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        Intent details = Jobs.started(records);
        assertEquals(ScanCodeUpUpdataActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getBooleanExtra("isDetails", false));
        ScanCodeUpUpdataActivity detail = Jobs.open(ScanCodeUpUpdataActivity.class, details);
        assertEquals("示例便利店", Jobs.text(detail, R.id.ed_name));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_nextLin).getVisibility());

        ScanCodeUpUpdataActivity edit = Jobs.open(ScanCodeUpUpdataActivity.class);
        Jobs.await(() -> "示例便利店".equals(Jobs.text(edit, R.id.ed_name)));
        tap(edit, R.id.btn_next);
        assertEquals("请上传门店门头照！", Jobs.toast());
        photo(edit, R.id.doorPicture);
        photo(edit, R.id.interiorPhoto);
        photo(edit, R.id.cashierDesk);
        Jobs.type(edit, R.id.ed_name, "深圳示例便利店南山店");
        Jobs.type(edit, R.id.edt_detailed_address, "科技园");
        tap(edit, R.id.btn_next);
        assertEquals("详细地址请填写街道、门牌信息！", Jobs.toast());
        Jobs.type(edit, R.id.edt_detailed_address, "科技园南路88号");
        tap(edit, R.id.btn_next);
        Jobs.await(() -> "提交申请成功！".equals(Jobs.toast()));
        assertTrue(edit.isFinishing());
        GScanCodeUpRecord.RowsDTO sent = records().getRows().get(0);
        assertEquals("深圳示例便利店南山店", sent.getMerchantName());
        assertEquals("科技园南路88号", sent.getAddressDetail());
        assertEquals(2, sent.getAuditStatus());
    }

    /** Hands the screen the result of the screen it started last (bank list, branch list). */
    public static void answer(Activity screen, Intent result) {
        Intent call = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(call, Activity.RESULT_OK, result);
        Jobs.settle();
    }

    /** Picks the first province and its first city in the area picker. */
    static void pickArea() {
        Dialog picker = dialogWith(R.id.recycler_view_province);
        tapRow(picker.findViewById(R.id.recycler_view_province), 0);
        tapRow(picker.findViewById(R.id.recycler_view_city), 0);
        picker.findViewById(R.id.confirm).performClick();
        Jobs.settle();
    }

    @Test
    public void cardChangeReadsTheCardPhotoAndSavesTheNewCard() throws Exception {
        ScanCodeUpdataCardActivity screen = Jobs.open(ScanCodeUpdataCardActivity.class);
        Jobs.await(() -> "张三".equals(Jobs.text(screen, R.id.edt_name)));
        tap(screen, R.id.btn_next);
        assertEquals("请上传银行卡照片！", Jobs.toast());

        tap(screen, R.id.bank_carmen_btn);
        Photos.shoot(screen, Photos.card("bankCardNumber=6217000010001234567"));
        Dialog recognised = dialogWith(R.id.tv_dialog_submit);
        assertEquals("6217000010001234567", text(recognised.getWindow().getDecorView(), R.id.et_bank_card));
        recognised.findViewById(R.id.tv_dialog_submit).performClick();
        Jobs.await(() -> "6217000010001234567".equals(Jobs.text(screen, R.id.bank_num)));

        tap(screen, R.id.bankNameRel);
        answer(screen, new Intent().putExtra("bankName", "中国建设银行"));
        tap(screen, R.id.btn_next);
        assertEquals("请选择开户省市！", Jobs.toast());
        tap(screen, R.id.addressRel);
        pickArea();
        tap(screen, R.id.bankBranchRel);
        answer(screen, new Intent().putExtra("subbranchCode", "105584000011").putExtra("subbranchName", "中国建设银行深圳分行营业部"));
        tap(screen, R.id.btn_next);
        Jobs.await(() -> "修改成功".equals(Jobs.toast()));
        assertTrue(screen.isFinishing());
        GScanCodeUpDataEcho echo = ApiService.getSettings().blockingFirst().getData();
        assertEquals("6217000010001234567", echo.getBankCardNo());
        assertEquals("中国建设银行", echo.getBankName());
        assertEquals("中国建设银行深圳分行营业部", echo.getSubbranch());
    }

    /** A store change with uploaded photos, passed by the backend's review (it passes on the second look). */
    static void passedReview() throws Exception {
        String[] photos = new String[3];
        for (int i = 0; i < 3; i++) {
            photos[i] = ApiService.uploadScanImage(Photos.file(Photos.card("")).getPath(), 4 + i).blockingFirst().getData().getResourceId();
        }
        ApiService.submitScanCodeApply("{\"merchantName\":\"深圳示例便利店\",\"addressDetail\":\"科技园路1号\",\"storePhoto\":\""
                + photos[0] + "\",\"cashierPhoto\":\"" + photos[1] + "\",\"interiorPhoto\":\"" + photos[2] + "\"}").blockingFirst();
        records();
        records();
    }

    @Test
    public void scanCodeHomesShowTheChannelsAndTheirQrCodes() throws Exception {
        ScanCodeUpActivity report = Jobs.open(ScanCodeUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanCodeUpActivity.class).putExtra("merchantType", 2));
        tap(report, R.id.report);
        assertEquals(ScanCodeUpStandardFirstActivity.class.getName(), Jobs.started(report).getComponent().getClassName());
        tap(report, R.id.records);
        assertEquals(ScanCodeUpRecordActivity.class.getName(), Jobs.started(report).getComponent().getClassName());

        passedReview();
        GScanCodeUpMerStatus status = ApiService.getList().blockingFirst().getData();
        AggregateCodeActivity screen = Jobs.open(AggregateCodeActivity.class);
        Jobs.await(() -> ("微信商户号：" + status.getWxShopCode()).equals(Jobs.text(screen, R.id.wechatMerchantNumber)));
        assertEquals("支付宝商户号：" + status.getAliShopCode(), Jobs.text(screen, R.id.alipayMerchantNumber));
        ImageView wechat = screen.findViewById(R.id.weChatStatusImg);
        assertEquals(R.mipmap.mch_scanupv2_unauth, shadowOf(wechat.getDrawable()).getCreatedFromResId());

        // the WeChat guide: the merchant confirms in WeChat, and the screen reloads the state
        tap(screen, R.id.wechatGuideButton);
        Jobs.await(() -> shadowOf(wechat.getDrawable()).getCreatedFromResId() == R.mipmap.mch_scanupv2_authing);
        assertEquals("2", ApiService.getList().blockingFirst().getData().getWxAuthStatus());

        tap(screen, R.id.alipayBindButton);
        Dialog qr = dialogWith(R.id.ivQrCode);
        assertEquals("(商户号：" + status.getAliShopCode() + ")", text(qr.getWindow().getDecorView(), R.id.tvMerNo));
        assertTrue(((ImageView) qr.findViewById(R.id.ivQrCode)).getDrawable() != null);
        qr.findViewById(R.id.shareBack).performClick();
        assertTrue(!qr.isShowing());

        tap(screen, R.id.cardRecords);
        assertEquals(ScanCodeUpChangeRecordActivity.class.getName(), Jobs.started(screen).getComponent().getClassName());
    }

    /** Signs the report in the SMS dialog with the code the backend sent to the phone. */
    static void sign(String phone) throws Exception {
        Dialog code = dialogWith(R.id.et_verify_code);
        ((TextView) code.findViewById(R.id.et_verify_code)).setText(Backend.start().lastSms(phone));
        code.findViewById(R.id.tv_confirm).performClick();
        Jobs.settle();
    }

    @Test
    public void microReportGoesThroughBothStepsAndIsSigned() throws Exception {
        ScanCodeUpFirstActivity first = Jobs.open(ScanCodeUpFirstActivity.class);
        Jobs.await(() -> "张三".equals(Jobs.text(first, R.id.corporate_name)));
        assertEquals(Jobs.PHONE, Jobs.text(first, R.id.phone));
        tap(first, R.id.btn_next);
        assertEquals("请上传门店门头照！", Jobs.toast());
        photo(first, R.id.doorPicture);
        photo(first, R.id.interiorPhoto);
        photo(first, R.id.cashierDesk);
        Jobs.type(first, R.id.ed_name, "深圳示例便利店");
        // the category row opens the business categories, the area the regions
        tap(first, R.id.businessCategoryRel);
        assertTrue(dialogWith(R.id.recycler1).isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(first, R.id.btn_next);
        Intent next = Jobs.started(first);
        assertEquals(ScanCodeUpSecendActivtiy.class.getName(), next.getComponent().getClassName());
        assertEquals(-1, next.getIntExtra("auditStatus", 0));

        ScanCodeUpSecendActivtiy second = Jobs.open(ScanCodeUpSecendActivtiy.class, next);
        assertEquals("6222020200112233445", Jobs.text(second, R.id.bank_num));
        assertEquals("广东省-深圳市", Jobs.text(second, R.id.tv_city));
        tap(second, R.id.btn_next);
        assertEquals("请上传银行卡！", Jobs.toast());
        tap(second, R.id.add_card_rl);
        Photos.shoot(second, Photos.card(CARD));
        Jobs.type(second, R.id.edt_phoneNumber, "1391234");
        tap(second, R.id.btn_next);
        assertEquals("请填写正确的银行预留手机号码！", Jobs.toast());
        Jobs.type(second, R.id.edt_phoneNumber, "13912345678");
        tap(second, R.id.btn_next);
        assertEquals("请选择开户支行！", Jobs.toast());
        tap(second, R.id.bankBranchRel);
        answer(second, new Intent().putExtra("subbranchCode", "102584000011").putExtra("subbranchName", "中国工商银行深圳分行营业部"));
        tap(second, R.id.btn_next);
        sign(Jobs.PHONE);
        Jobs.await(() -> "提示申请成功，请耐心等待审核！".equals(Jobs.toast()));
        GScanCodeUpRecord.RowsDTO sent = records().getRows().get(0);
        assertEquals("深圳示例便利店", sent.getMerchantName());
        assertEquals(2, sent.getAuditStatus());
        GScanCodeUpDataEcho echo = ApiService.getSettings().blockingFirst().getData();
        assertEquals("13912345678", echo.getBankPhone());
        assertEquals("中国工商银行深圳分行营业部", echo.getSubbranch());
        assertTrue(!echo.getIncomeLocation().isEmpty());

        // the public IP comes from the lookup of the settings, answered on this machine
        second.ipAddress = "";
        second.fetchPublicIp();
        Jobs.await(() -> "127.0.0.1".equals(second.ipAddress));
    }

    @Test
    public void aRefusedReportIsSentAgainWithoutSigningAndAPendingOneIsRefused() throws Exception {
        // home opens the report page with the merchant's audit status: its report was refused (1)
        MainActivity home = Jobs.open(MainActivity.class);
        tap(home, R.id.updateList_2);
        ScanCodeUpActivity report = Jobs.open(ScanCodeUpActivity.class, Jobs.started(home));
        tap(report, R.id.report);
        ScanCodeUpFirstActivity first = Jobs.open(ScanCodeUpFirstActivity.class, Jobs.started(report));
        Jobs.await(() -> "张三".equals(Jobs.text(first, R.id.corporate_name)));
        photo(first, R.id.doorPicture);
        photo(first, R.id.interiorPhoto);
        photo(first, R.id.cashierDesk);
        tap(first, R.id.btn_next);
        ScanCodeUpSecendActivtiy again = Jobs.open(ScanCodeUpSecendActivtiy.class, Jobs.started(first));
        assertEquals(1, again.auditStatus);
        tap(again, R.id.add_card_rl);
        Photos.shoot(again, Photos.card(CARD));
        tap(again, R.id.bankBranchRel);
        answer(again, new Intent().putExtra("subbranchCode", "102584000011").putExtra("subbranchName", "中国工商银行深圳分行营业部"));
        tap(again, R.id.btn_next);
        Jobs.await(() -> "提示申请成功，请耐心等待审核！".equals(Jobs.toast()));
        GScanCodeUpDataEcho echo = ApiService.getSettings().blockingFirst().getData();
        // (the backend reviews what it was shown once, when it is looked at again)
        GScanCodeUpRecord resent = records();
        assertEquals(2, resent.getRows().get(0).getAuditStatus());

        ScanCodeUpSecendActivtiy pending = Jobs.open(ScanCodeUpSecendActivtiy.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanCodeUpSecendActivtiy.class).putExtra("dataEcho", echo)
                        .putExtra("subbranchCode", "102584000011").putExtra("subbranchName", "中国工商银行深圳分行营业部"));
        tap(pending, R.id.add_card_rl);
        Photos.shoot(pending, Photos.card(CARD));
        tap(pending, R.id.btn_next);
        Jobs.await(() -> "扫码上报正在审核中，请耐心等待".equals(Jobs.toast()));
        assertEquals(resent.getTotal(), records().getTotal());
    }

    @Test
    public void standardReportIsFilledAfreshWhenItsSavedFormFailsToLoad() throws Exception {
        Backend.stop();
        ScanCodeUpStandardFirstActivity first = Jobs.open(ScanCodeUpStandardFirstActivity.class);
        Jobs.signIn();
        photo(first, R.id.doorPicture);
        photo(first, R.id.interiorPhoto);
        photo(first, R.id.cashierDesk);
        tap(first, R.id.businessLicense);
        Photos.shoot(first, Photos.card("unitName=深圳示例便利店;socialCreditCode=91440300MA5F000001"));
        tap(first, R.id.merchantTypeRel);
        first.findViewById(R.id.tv_pct_submit).performClick();
        Jobs.type(first, R.id.merchantAbbreviation, "深圳示例便利店");
        tap(first, R.id.businessCategoryRel);
        Dialog categories = dialogWith(R.id.recycler1);
        tapRow(categories.findViewById(R.id.recycler1), 0);
        tapRow(categories.findViewById(R.id.recycler2), 0);
        tapRow(categories.findViewById(R.id.recycler3), 0);
        categories.findViewById(R.id.confirm).performClick();
        tap(first, R.id.tv_city);
        ArrayList<View> confirm = new ArrayList<>();
        Jobs.await(() -> {
            first.getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
            return !confirm.isEmpty();
        });
        confirm.get(confirm.size() - 1).performClick();
        Jobs.type(first, R.id.edt_detailed_address, "科技园南路88号");
        tap(first, R.id.btn_next);
        assertEquals(ScanCodeUpStandardSettlectivity.class.getName(), Jobs.started(first).getComponent().getClassName());
    }

    @Test
    public void standardReportGoesThroughThreeStepsAndIsSigned() throws Exception {
        ScanCodeUpStandardFirstActivity first = Jobs.open(ScanCodeUpStandardFirstActivity.class);
        Jobs.await(() -> "便利店".equals(Jobs.text(first, R.id.businessCategory)));
        photo(first, R.id.doorPicture);
        photo(first, R.id.interiorPhoto);
        photo(first, R.id.cashierDesk);
        tap(first, R.id.btn_next);
        assertEquals("请上传营业执照！", Jobs.toast());
        tap(first, R.id.businessLicense);
        Photos.shoot(first, Photos.card("unitName=深圳示例便利店;socialCreditCode=91440300MA5F000001"));
        tap(first, R.id.btn_next);
        assertEquals("请选择商户类型！", Jobs.toast());
        tap(first, R.id.merchantTypeRel);
        first.findViewById(R.id.tv_pct_submit).performClick();
        assertEquals("个体商户", Jobs.text(first, R.id.merchantType));
        Jobs.type(first, R.id.merchantAbbreviation, "深圳示例便利店");
        // the area row opens the regions, the category row the business categories
        tap(first, R.id.businessCategoryRel);
        assertTrue(dialogWith(R.id.recycler1).isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(first, R.id.btn_next);
        Intent second = Jobs.started(first);
        assertEquals(ScanCodeUpStandardSettlectivity.class.getName(), second.getComponent().getClassName());

        ScanCodeUpStandardSettlectivity legal = Jobs.open(ScanCodeUpStandardSettlectivity.class, second);
        tap(legal, R.id.theFrontOfIDCard);
        Photos.shoot(legal, Photos.card("name=张三"));
        tap(legal, R.id.btn_next);
        assertEquals("请上传身份证国徽面！", Jobs.toast());
        tap(legal, R.id.reverseOfIDCard);
        Photos.shoot(legal, Photos.card("issueDate=20200101;loseDate=20400101"));
        dialogWith(R.id.tv_determine).findViewById(R.id.tv_determine).performClick();
        assertEquals("20200101至20400101", Jobs.text(legal, R.id.time));
        Jobs.type(legal, R.id.ed_name, "张三");
        Jobs.type(legal, R.id.edt_card_num, "440305199001011234");
        Jobs.type(legal, R.id.phone, "1381234");
        tap(legal, R.id.btn_next);
        assertEquals("请输入正确的法人手机号！", Jobs.toast());
        Jobs.type(legal, R.id.phone, "13812345678");
        tap(legal, R.id.btn_next);
        Intent third = Jobs.started(legal);
        assertEquals(ScanCodeUpStandardSecendActivtiy.class.getName(), third.getComponent().getClassName());

        ScanCodeUpStandardSecendActivtiy card = Jobs.open(ScanCodeUpStandardSecendActivtiy.class, third);
        tap(card, R.id.add_card_rl);
        Photos.shoot(card, Photos.card("bankCardNumber=6217000010001234567"));
        Dialog recognised = dialogWith(R.id.confirm_tv);
        assertEquals("中国建设银行", text(recognised.getWindow().getDecorView(), R.id.bank_name_tv));
        recognised.findViewById(R.id.confirm_tv).performClick();
        Jobs.await(() -> "6217000010001234567".equals(Jobs.text(card, R.id.bank_num)));
        assertEquals("中国建设银行", Jobs.text(card, R.id.edt_Bank));
        Jobs.type(card, R.id.edt_phoneNumber, "13812345678");
        tap(card, R.id.bankBranchRel);
        answer(card, new Intent().putExtra("subbranchCode", "105584000011").putExtra("subbranchName", "中国建设银行深圳分行营业部"));
        tap(card, R.id.btn_next);
        sign("13812345678");
        Jobs.await(() -> "提示申请成功，请耐心等待审核！".equals(Jobs.toast()));
        GScanCodeUpDataEcho echo = ApiService.getSettings().blockingFirst().getData();
        assertEquals("深圳示例便利店", echo.getMerchantName());
        assertEquals("张三", echo.getCommissary());
        assertEquals("6217000010001234567", echo.getBankCardNo());
        assertEquals(Integer.valueOf(2), echo.getMerchantType());
        assertEquals(2, records().getRows().get(0).getAuditStatus());
    }
}

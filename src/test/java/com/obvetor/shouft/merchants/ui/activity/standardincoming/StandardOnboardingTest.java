package com.obvetor.shouft.merchants.ui.activity.standardincoming;

import static com.obvetor.shouft.merchants.Jobs.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.StandardInComeInfo;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.ui.activity.other.CameraActivity;
import com.obvetor.shouft.merchants.ui.activity.other.Photos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.ApiService;
import app.util.PrefsUtils;
import app.util.TitleBarUtil;
import backend.Backend;

/**
 * Choosing how to onboard; onboarding a standard merchant in four steps: store (licence read from
 * its photo), legal person (ID read from its photos), settlement card, then the terminal step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Photos.PhotoCamera.class)
public class StandardOnboardingTest {
    private static final String PACKAGE = "com.obvetor.shouft.merchants.ui.activity.standardincoming.";
    private static final String LEGAL_NAME = "张三";
    /**
     * This is the signed-in merchant's legal person. The settlement step checks the ID number
     * against it and refuses any other.
     */
    private static final String LEGAL_ID = "110101199001011237";

    /**
     * Kept so tearDown can pause, stop and destroy every screen a test opened, in opening order.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Stopped before signIn so this class does not start with the merchant the four-step test
        // switched to.
        Backend.stop();
        Jobs.signIn();
        // The four-step test checks that this code is replaced by the new merchant's.
        PrefsUtils.putString("dmcode", "M100000001");
        // StandardInComeInfo is shared by all the steps, so one test's entries would otherwise
        // reach the next.
        StandardInComeInfo.clear();
        Photos.allowCamera();
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        // The class is taken from the intent's component, so intents caught with Jobs.started open
        // as they are. setup() drives the screen to resumed, and settle lets its first loads
        // finish.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        Jobs.settle();
        return controller.get();
    }

    /** The screen as its caller starts it, with the legal person of the signed-in merchant. */
    private Activity open(Class<? extends Activity> type) throws ClassNotFoundException {
        return open(new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("legalidCardNo", LEGAL_ID).putExtra("legalName", LEGAL_NAME));
    }

    /** A tap that passes the store step's 800 ms fast-tap guard. */
    private static void tap(Activity screen, int id) {
        // With the stored time at zero, the gap since the last tap always exceeds the guard.
        TitleBarUtil.lastClickTime = 0;
        Jobs.click(screen, id);
    }

    private static void clickIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        Jobs.settle();
    }

    private static void tapRow(RecyclerView list, int position) {
        // Without a measure and layout the list binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Jobs.settle();
    }

    /** Confirms the wheel picker laid over the screen with its first rows. */
    private static void confirmPicker(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The picker is the last view added to the content, its first child's first child is the
        // button bar, and the bar's last button confirms. This depends on that view tree.
        ViewGroup overlay = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        ViewGroup bar = (ViewGroup) ((ViewGroup) overlay.getChildAt(0)).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        Jobs.settle();
    }

    /** Picks the first business scope of the three-level scope picker. */
    private static void pickScope() {
        Dialog picker = dialogWith(R.id.list_province);
        tapRow(picker.findViewById(R.id.list_province), 0);
        tapRow(picker.findViewById(R.id.list_city), 0);
        tapRow(picker.findViewById(R.id.list_district), 0);
        clickIn(picker, R.id.confirm);
    }

    /** A document photo whose QR code says the text, in UTF-8 (names are Chinese); "" = no code. */
    private static byte[] card(String text) throws Exception {
        // A 640×400 white card with the 300×300 code at (170, 50) leaves the code centred: 170 +
        // 300 + 170 = 640, and 50 + 300 + 50 = 400.
        Bitmap picture = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        // With empty text the photo stays plain white, so nothing can be read from it.
        if (!text.isEmpty()) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    picture.setPixel(170 + x, 50 + y, code.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        return jpeg.toByteArray();
    }

    /** Takes the photo with the camera the view opens. */
    private static void photo(Activity screen, int id, String text) throws Exception {
        tap(screen, id);
        Photos.shoot(screen, card(text));
    }

    @Test
    public void chooserPassesTheLegalPersonToEitherOnboarding() throws Exception {
        Activity chooser = open(new Intent(RuntimeEnvironment.getApplication(), AddStandardInComeChooseType.class));
        Jobs.click(chooser, R.id.standard);
        Intent standard = Jobs.started(chooser);
        assertEquals(PACKAGE + "StandardIncomeingMerActivity", standard.getComponent().getClassName());
        assertEquals(LEGAL_ID, standard.getStringExtra("legalidCardNo"));
        assertEquals(LEGAL_NAME, standard.getStringExtra("legalName"));

        Jobs.click(chooser, R.id.tiny);
        Intent micro = Jobs.started(chooser);
        assertEquals("com.obvetor.shouft.merchants.ui.activity.other.BasicDataActivity", micro.getComponent().getClassName());
        assertEquals(LEGAL_ID, micro.getStringExtra("legalidCardNo"));
        assertEquals(LEGAL_NAME, micro.getStringExtra("legalName"));
    }

    @Test
    public void standardMerchantIsRegisteredInFourSteps() throws Exception {
        // 1 store: photos, the licence read from its photo, scope, area, address
        Activity store = open(StandardIncomeingMerActivity.class);
        photo(store, R.id.doorPicture, "");
        photo(store, R.id.interiorPhoto, "");
        photo(store, R.id.businessLicense, "unitName=深圳市示例标准商行;socialCreditCode=91440300 MA5G12345X;legalPerson=张三;"
                + "dateIncorporation=2020-01-01;termValidity=");
        assertEquals("深圳市示例标准商行", Jobs.text(store, R.id.storeName));
        // The code carries the credit code with a space; the field shows it with the space
        // removed.
        assertEquals("91440300MA5G12345X", Jobs.text(store, R.id.businessLicenseNumber));
        tap(store, R.id.businessScopeRel);
        pickScope();
        tap(store, R.id.tv_city);
        confirmPicker(store);
        Jobs.type(store, R.id.edt_detailed_address, "科技园路1号");
        tap(store, R.id.btn_next);

        // 2 legal person: the ID's two sides, each confirmed in its dialog
        Activity legal = open(Jobs.started(store));
        photo(legal, R.id.iv_front_id_card, "name=" + LEGAL_NAME + ";num=" + LEGAL_ID);
        // Each recognised ID side opens a dialog holding the read fields, which must be confirmed.
        clickIn(dialogWith(R.id.edt_card_num), R.id.tv_ok);
        photo(legal, R.id.iv_reverse_id_card, "issueDate=2020-01-01;loseDate=2040-01-01");
        clickIn(dialogWith(R.id.eTime), R.id.tv_ok);
        // The validity dates are shown with dots and joined by " - ".
        assertEquals("2020.01.01 - 2040.01.01", Jobs.text(legal, R.id.time));
        Jobs.click(legal, R.id.submit);

        // 3 settlement to the legal person: the card read from its photo, area, phone, the agreement
        Activity settle = open(Jobs.started(legal));
        assertEquals(LEGAL_NAME, Jobs.text(settle, R.id.edt_name));
        Jobs.click(settle, R.id.bankCardImg);
        Photos.shoot(settle, card("bankCardNumber=6217000010001234567"));
        clickIn(dialogWith(R.id.number), R.id.tv_ok);
        assertEquals("6217000010001234567", Jobs.text(settle, R.id.bank_num));
        Jobs.click(settle, R.id.tv_city);
        confirmPicker(settle);
        Jobs.type(settle, R.id.edt_phoneNumber, "13912345678");
        Jobs.click(settle, R.id.btn_next);
        clickIn(dialogWith(R.id.tv_agree), R.id.tv_agree);
        // the account holds another merchant: switch to the new one before binding
        clickIn(dialogWith(R.id.right_btn), R.id.right_btn);

        // 4 the terminal step opens for the new merchant, which the backend now holds as the current one
        Intent bind = Jobs.started(settle);
        assertEquals(PACKAGE + "StandardInComeBindSNActivity", bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("standard", false));
        BoundBean merchant = ApiService.getBoundInfo().blockingFirst().getData();
        assertEquals(merchant.getDmCode(), bind.getStringExtra("dmCode"));
        assertEquals(merchant.getDmCode(), PrefsUtils.getString("dmcode"));
        assertEquals(2, merchant.getMerchantType());
        assertEquals("深圳市示例标准商行", merchant.getBusinessName());
        assertEquals(LEGAL_NAME, merchant.getCommissary());
    }

    @Test
    public void storeStepAsksForEachFieldAndReadsNoLicenceFromAPlainPhoto() throws Exception {
        Activity store = open(StandardIncomeingMerActivity.class);
        tap(store, R.id.btn_next);
        assertEquals("请上传门店门头照！", Jobs.toast());
        photo(store, R.id.doorPicture, "");
        tap(store, R.id.btn_next);
        assertEquals("请上传门店内景照！", Jobs.toast());
        photo(store, R.id.interiorPhoto, "");
        // an unreadable licence is kept as a plain picture and its name and number are typed
        photo(store, R.id.businessLicense, "");
        tap(store, R.id.btn_next);
        assertEquals("请输入营业执照名称！", Jobs.toast());
        Jobs.type(store, R.id.storeName, "深圳市示例标准商行");
        Jobs.type(store, R.id.businessLicenseNumber, "91440300MA5G12345X");
        tap(store, R.id.btn_next);
        assertEquals("请选择经营范围！", Jobs.toast());
        tap(store, R.id.businessScopeRel);
        pickScope();
        tap(store, R.id.btn_next);
        assertEquals("请选择经营地区！", Jobs.toast());
        tap(store, R.id.tv_city);
        confirmPicker(store);
        Jobs.type(store, R.id.edt_detailed_address, "科技园");
        tap(store, R.id.btn_next);
        assertEquals("详细地址请填写街道、门牌信息！", Jobs.toast());
        // the last screen it started is still the licence's camera
        assertEquals(CameraActivity.class.getName(), Jobs.started(store).getComponent().getClassName());
    }

    @Test
    public void legalPersonAndSettlementStepsHoldTheirRules() throws Exception {
        Activity legal = open(StandardInComeingLegalpersonActivity.class);
        Jobs.click(legal, R.id.submit);
        assertEquals("请上传身份证人像面", Jobs.toast());
        photo(legal, R.id.iv_front_id_card, "name=" + LEGAL_NAME + ";num=11010119900101");
        clickIn(dialogWith(R.id.edt_card_num), R.id.tv_ok);
        // A 14-digit number is refused; only 15 to 18 digits pass.
        assertEquals("身份证号位数必须15-18位", Jobs.toast());

        // settlement: the legal person must be the signed-in merchant's, the card a debit card
        StandardInComeInfo.getInstance().setLegalName("李四");
        // The name stays 李四 after the ID is set to LEGAL_ID, yet the next message is about the
        // phone, so the check goes by ID number.
        StandardInComeInfo.getInstance().setLegalidCardNo("110101198001011234");
        Activity settle = open(StandardInComeSettleActivtiy.class);
        Jobs.click(settle, R.id.btn_next);
        assertEquals("账号已注册商户，如继续注册，法人信息请上传张三的身份信息！", Jobs.toast());
        StandardInComeInfo.getInstance().setLegalidCardNo(LEGAL_ID);
        Jobs.click(settle, R.id.btn_next);
        assertEquals("请填写银行预留手机号码！", Jobs.toast());
        Jobs.type(settle, R.id.edt_phoneNumber, "1391234");
        Jobs.click(settle, R.id.btn_next);
        // A 7-digit number is refused, while the 11-digit one below passes.
        assertEquals("请填写正确的手机号码！", Jobs.toast());
        Jobs.type(settle, R.id.edt_phoneNumber, "13912345678");
        Jobs.click(settle, R.id.btn_next);
        assertEquals("请上传银行卡！", Jobs.toast());
        Jobs.click(settle, R.id.bankCardImg);
        // This number is refused as a credit card, while the card in the four-step test passes.
        Photos.shoot(settle, card("bankCardNumber=6225750000000000"));
        clickIn(dialogWith(R.id.number), R.id.tv_ok);
        Jobs.click(settle, R.id.btn_next);
        assertEquals("结算卡为贷记卡，请检查！", Jobs.toast());
    }

    @Test
    public void settlingToSomeoneElseAsksForTheirIdAndTheAuthorisation() throws Exception {
        StandardInComeInfo.getInstance().setLegalName(LEGAL_NAME);
        StandardInComeInfo.getInstance().setLegalidCardNo(LEGAL_ID);
        Activity settle = open(StandardInComeSettleActivtiy.class);
        Jobs.click(settle, R.id.clearingFormLin);
        ViewGroup content = settle.findViewById(android.R.id.content);
        ViewGroup picker = (ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).setValue(1);
        picker.findViewById(R.id.tv_finish).performClick();
        assertEquals("非法人结算", Jobs.text(settle, R.id.clearingForm));
        Jobs.click(settle, R.id.btn_next);
        assertEquals("请上传身份证正面照！", Jobs.toast());

        // the letter's template opens for download or sharing
        Jobs.click(settle, R.id.downBook);
        assertTrue(dialogWith(R.id.tv_confirm).isShowing());
        // Dismissed so it does not stay the latest dialog while the next ones are looked for.
        ShadowDialog.getLatestDialog().dismiss();

        // the cardholder must not be the legal person
        photo(settle, R.id.theFrontOfIDCard, "name=" + LEGAL_NAME + ";num=" + LEGAL_ID);
        Dialog same = dialogWith(R.id.left_btn);
        assertEquals("商户法人信息与非法人信息一致，请修改结算方式为法人结算", ((TextView) same.findViewById(R.id.message_tv)).getText().toString());
        clickIn(same, R.id.left_btn);
        assertEquals("非法人结算请上传非商户法人身份信息！", Jobs.toast());
    }
}

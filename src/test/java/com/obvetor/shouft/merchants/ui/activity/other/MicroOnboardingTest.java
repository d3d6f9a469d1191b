package com.obvetor.shouft.merchants.ui.activity.other;

import com.obvetor.shouft.merchants.ui.activity.cardpackage.SettlementCardFragment;
import static com.obvetor.shouft.merchants.Jobs.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.UpdataCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import app.api.ApiService;
import app.api.MerchantApi;
import app.util.TitleBarUtil;
import backend.Backend;

/**
 * Registering a micro merchant (identity and store, then the settlement card), passing
 * the onboarding on from the credit card check, showing the settlement card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Photos.PhotoCamera.class)
public class MicroOnboardingTest {
    private static final String ID_NO = "110105198503071230";
    private static final String MACHINE = "com.obvetor.shouft.merchants.ui.activity.other.MachineInformationActivity";

    @Before
    public void setUp() throws Exception {
        Backend.stop();
        Jobs.signIn();
        Photos.allowCamera();
    }



    /** An ID card photo whose QR code carries the text (Chinese as UTF-8 bytes, which ZXing reads back). */
    static byte[] idCard(String text) throws Exception {
        // Each UTF-8 byte becomes one ISO-8859-1 char, so the QR code carries the UTF-8 bytes
        // unchanged; passing the Chinese text as it stands would not fit ISO-8859-1.
        return Photos.card(new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
    }

    /** Taps a view of a screen whose clicks pass the app's 800 ms fast-tap guard. */
    static void tap(Activity screen, int id) {
        // Zeroing the last click time makes this click count as more than 800 ms after the
        // previous one. Without it, back-to-back taps in a test would be dropped by the guard.
        TitleBarUtil.lastClickTime = 0;
        Jobs.click(screen, id);
    }

    /** Takes a photo with the camera the view opens. */
    static void shoot(Activity screen, int id, byte[] picture) throws Exception {
        tap(screen, id);
        Photos.shoot(screen, picture);
    }

    static void tapIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        Jobs.settle();
    }

    static String textIn(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void tapRow(RecyclerView list, int position) {
        // A RecyclerView has no view holders until it is measured and laid out. The 600 x 2000 box
        // leaves room for the rows tapped here; a row outside it gives a null holder.
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Jobs.settle();
    }

    /** Confirms the wheel picker laid over the screen with its first rows (北京市, 北京市, 东城区). */
    static void confirmPicker(Activity screen) {
        // The picker is found by its "确定" label, searching from the content root, so the picker
        // must be attached over the screen's content view.
        findText(screen.findViewById(android.R.id.content), "确定").performClick();
        Jobs.settle();
    }

    private static View findText(View view, String text) {
        // contentEquals compares any CharSequence, so styled text matches too. The search is depth
        // first and the first match wins; null means no view in the tree has that text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Re-checking instanceof in the condition lets leaf views skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The ID card photos of the identity step, read and confirmed in their dialogs. */
    private static void uploadIdCard(Activity basic, String name, String idNo) throws Exception {
        // The front photo's code carries "name=...;num=..."; the dialog must show both values read
        // from it before they are confirmed.
        shoot(basic, R.id.iv_front_id_card, idCard("name=" + name + ";num=" + idNo));
        Dialog id = dialogWith(R.id.ed_card);
        assertEquals(name, textIn(id, R.id.ed_name));
        assertEquals(idNo, textIn(id, R.id.ed_card));
        tapIn(id, R.id.tv_ok);
        // The reverse photo carries the validity dates; the screen shows them as "2020.03.07 -
        // 2040.03.07".
        shoot(basic, R.id.iv_reverse_id_card, idCard("issueDate=2020-03-07;loseDate=2040-03-07"));
        tapIn(dialogWith(R.id.sTime), R.id.tv_ok);
    }

    @Test
    public void microMerchantIsRegisteredFromItsIdentityStoreAndSettlementCard() throws Exception {
        Activity protocol = Jobs.open(BasicDataProtocolActivity.class);
        Jobs.click(protocol, R.id.submit);
        Activity basic = Jobs.open(BasicDataActivity.class, Jobs.started(protocol));
        uploadIdCard(basic, "李四", ID_NO);
        assertEquals("李四", Jobs.text(basic, R.id.ed_name));
        assertEquals("2020.03.07 - 2040.03.07", Jobs.text(basic, R.id.time));
        // Door and interior photos are not read, so a picture without a code does.
        shoot(basic, R.id.doorPicture, Photos.card(""));
        shoot(basic, R.id.interiorPhoto, Photos.card(""));
        tap(basic, R.id.businessScopeRel);
        Dialog scope = dialogWith(R.id.list_province);
        tapRow(scope.findViewById(R.id.list_province), 0);
        tapRow(scope.findViewById(R.id.list_city), 0);
        // Rows 0, 0 and then 1 of the three linked lists pick 便利店, asserted just below.
        tapRow(scope.findViewById(R.id.list_district), 1);
        tapIn(scope, R.id.confirm);
        assertEquals("便利店", Jobs.text(basic, R.id.businessScope));
        tap(basic, R.id.tv_city);
        confirmPicker(basic);
        Jobs.type(basic, R.id.edt_detailed_address, "科技园");
        // "科技园" has no street or door number and is refused; "科技园路88号" passes.
        tap(basic, R.id.btn_next);
        assertEquals("详细地址请填写街道、门牌信息！", Jobs.toast());
        Jobs.type(basic, R.id.edt_detailed_address, "科技园路88号");
        tap(basic, R.id.btn_next);

        // Then the settlement card read from its photo, the reserved phone, the card's city, the agreement
        Intent next = Jobs.started(basic);
        // The identity step hands the ID number on as owner_cert_id.
        assertEquals(ID_NO, next.getStringExtra("owner_cert_id"));
        Activity billing = Jobs.open(BilingInformationActivtiy.class, next);
        assertEquals("李四", Jobs.text(billing, R.id.edt_name));
        Jobs.click(billing, R.id.add_card_rl);
        Photos.shoot(billing, Photos.card("bankCardNumber=6217000010001234567"));
        Dialog card = dialogWith(R.id.number);
        assertEquals("中国建设银行", textIn(card, R.id.name));
        tapIn(card, R.id.tv_ok);
        // The card number arrives after the dialog closes, so the test waits for it instead of
        // asserting at once.
        Jobs.await(() -> "6217000010001234567".equals(Jobs.text(billing, R.id.bank_num)));
        // edt_phone holds the card's bank name on this screen.
        assertEquals("中国建设银行", Jobs.text(billing, R.id.edt_phone));
        Jobs.type(billing, R.id.edt_phoneNumber, "13912345678");
        Jobs.click(billing, R.id.tv_city);
        confirmPicker(billing);
        Jobs.click(billing, R.id.btn_next);
        // The next screen starts only once the agreement dialog is confirmed.
        tapIn(dialogWith(R.id.tv_app_agreement_confirm), R.id.tv_app_agreement_confirm);

        Intent machine = Jobs.started(billing);
        assertEquals(MACHINE, machine.getComponent().getClassName());
        // Switching to the new merchant's dmCode makes getBoundInfo answer for that merchant
        // rather than the signed-in one.
        MerchantApi.switchMerchant("{\"dmCode\":\"" + machine.getStringExtra("dmCode") + "\"}").blockingFirst();
        BoundBean merchant = ApiService.getBoundInfo().blockingFirst().getData();
        assertEquals("李四", merchant.getCommissary());
        assertEquals(ID_NO, merchant.getAccountNum());
        assertEquals("北京市北京市东城区", merchant.getMerArea());
        assertEquals("科技园路88号", merchant.getAddressDetail());
        assertEquals("便利店", merchant.getMccName());
        assertEquals("中国建设银行", merchant.getBankName());
        // screenNum is the Base64 of the card number's UTF-8 bytes.
        assertEquals(Base64.getEncoder().encodeToString("6217000010001234567".getBytes(StandardCharsets.UTF_8)), merchant.getScreenNum());
        // The expiry is the loseDate read from the reverse photo.
        assertEquals("2040-03-07", merchant.getExpireTime());
    }

    @Test
    public void identityStepChecksTheCardItsDatesAndTheMerchantsLegalPerson() throws Exception {
        // opened for an account whose merchant's legal person is 张三
        Activity basic = Jobs.open(BasicDataActivity.class, new Intent().putExtra("legalidCardNo", "110101199001011237").putExtra("legalName", "张三"));
        // With nothing uploaded, the front photo is the first thing asked for.
        tap(basic, R.id.btn_next);
        assertEquals("请上传身份证人像面", Jobs.toast());

        shoot(basic, R.id.iv_front_id_card, idCard("name=李四;num=" + ID_NO));
        Dialog id = dialogWith(R.id.ed_card);
        ((EditText) id.findViewById(R.id.ed_card)).setText("11010519850307");
        tapIn(id, R.id.tv_ok);
        assertEquals("身份证号位数必须15-18位", Jobs.toast());
        ((EditText) id.findViewById(R.id.ed_card)).setText(ID_NO);
        tapIn(id, R.id.tv_ok);
        tap(basic, R.id.btn_next);
        // A valid card is still refused when it is not the merchant's legal person (张三, from the
        // extras). The message names that person.
        assertEquals("账号已注册商户，如继续注册，请上传张三的身份信息", Jobs.toast());

        // The issue date is after the expiry date, so the dialog refuses it and stays open.
        shoot(basic, R.id.iv_reverse_id_card, idCard("issueDate=2041-03-07;loseDate=2040-03-07"));
        Dialog validity = dialogWith(R.id.sTime);
        tapIn(validity, R.id.tv_ok);
        assertEquals("身份证有效始不能大于有效至时间！", Jobs.toast());
        assertTrue(validity.isShowing());
    }

    /** The extras BasicDataActivity hands to the settlement step. */
    private static Intent fromIdentityStep() {
        // area_code and area_name are comma lists with one entry per level, in the same order.
        return new Intent().putExtra("owner_name", "李四").putExtra("owner_cert_id", ID_NO).putExtra("issueDate", "2020-03-07")
                .putExtra("loseDate", "2040-03-07").putExtra("area_code", "110000,110100,110101").putExtra("area_name", "北京市,北京市,东城区")
                .putExtra("addressDetail", "科技园路88号").putExtra("mcc", "5499").putExtra("mccName", "便利店");
    }

    @Test
    public void settlementStepChecksItsFieldsAndTakesATypedCardWhenThePhotoIsUnreadable() throws Exception {
        Activity billing = Jobs.open(BilingInformationActivtiy.class, fromIdentityStep());
        Jobs.click(billing, R.id.btn_next);
        assertEquals("请填写银行预留手机号码", Jobs.toast());
        // A missing phone is reported first, then a wrong format (seven digits here), and only
        // then a missing card.
        Jobs.type(billing, R.id.edt_phoneNumber, "1391234");
        Jobs.click(billing, R.id.btn_next);
        assertEquals("请填写正确的手机号码", Jobs.toast());
        Jobs.type(billing, R.id.edt_phoneNumber, "13912345678");
        Jobs.click(billing, R.id.btn_next);
        assertEquals("请上传银行卡", Jobs.toast());

        // 4004: the photo is kept and the number typed; its bank is looked up when the field is left
        Jobs.click(billing, R.id.add_card_rl);
        Photos.shoot(billing, Photos.card(""));
        // An unreadable photo brings up this dialog; after it the number field is enabled for
        // typing.
        tapIn(dialogWith(R.id.btn_ok), R.id.btn_ok);
        EditText number = billing.findViewById(R.id.bank_num);
        assertTrue(number.isEnabled());
        number.setText("6225880000000000");
        // Leaving the field starts the bank lookup.
        number.clearFocus();
        Jobs.await(() -> "招商银行".equals(Jobs.text(billing, R.id.edt_phone)));
        Jobs.click(billing, R.id.btn_next);
        // With the card accepted, the missing area is the next refusal.
        assertEquals("请选择省市地区", Jobs.toast());
    }

    @Test
    public void creditCardCheckPassesTheOnboardingOnWithTheCard() throws Exception {
        Activity credit = Jobs.open(CreditCardActivtiy.class, fromIdentityStep());
        assertEquals("李四", Jobs.text(credit, R.id.tv_name));
        EditText number = credit.findViewById(R.id.ed_cardNo);
        // ivFlash submits the check: with no number it asks for one.
        tap(credit, R.id.ivFlash);
        assertEquals("请输入信用卡卡号", Jobs.toast());
        number.setText("6217000010001234567");
        number.clearFocus();
        Jobs.await(() -> "中国建设银行".equals(Jobs.text(credit, R.id.tv_fakahang)));
        tap(credit, R.id.ivFlash);
        // A debit card is refused even after its bank is found.
        assertEquals("认证卡为借记卡，请检查！", Jobs.toast());

        // Focusing first makes the following clearFocus a real focus loss, so a second lookup
        // starts for the new number.
        number.requestFocus();
        number.setText("6225751234567890");
        number.clearFocus();
        Jobs.await(() -> "招商银行".equals(Jobs.text(credit, R.id.tv_fakahang)));
        tap(credit, R.id.ivFlash);
        Intent next = Jobs.started(credit);
        assertEquals(BilingInformationActivtiy.class.getName(), next.getComponent().getClassName());
        // The credit card and its bank are added to the onboarding extras, which pass on
        // unchanged.
        assertEquals("6225751234567890", next.getStringExtra("creditCard"));
        assertEquals("招商银行", next.getStringExtra("creditCardBank"));
        assertEquals(ID_NO, next.getStringExtra("owner_cert_id"));
        assertEquals("科技园路88号", next.getStringExtra("addressDetail"));
    }

    @Test
    public void settlementCardFragmentShowsTheCardAndOpensItsChange() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new SettlementCardFragment();
        // commitNow attaches the fragment at once, so its views exist before the settle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Jobs.settle();
        assertEquals("中国工商银行", Jobs.text(host, R.id.name));
        // The number is masked to its first and last four digits.
        assertEquals("6222 **** **** 3445", Jobs.text(host, R.id.number));
        Jobs.click(host, R.id.updataCard);
        assertEquals(UpdataCardActivity.class.getName(), Jobs.started(host).getComponent().getClassName());
        Jobs.click(host, R.id.addCard);
        assertEquals(BasicDataActivity.class.getName(), Jobs.started(host).getComponent().getClassName());
    }
}

package com.obvetor.shouft.merchants.ui.activity.other;

import static com.obvetor.shouft.merchants.Jobs.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GCardMangerModel;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.AddAuthCardActivity;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.MagneticActivity;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.TradeCardActivity;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.UpdataCardActivity;
import com.obvetor.shouft.merchants.ui.fragment.MyDebitCardFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ApiService;
import backend.Backend;

/**
 * The card package and its add-card page (with TranCardActivity, the trans card it opens), the
 * preference cards, the settlement card pages, a micro merchant's credit card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Photos.PhotoCamera.class)
public class CardJobsTest {
    /**
     * Must be the number typed into the forms, since the SMS code is fetched from the backend by
     * this number.
     */
    private static final String PHONE = "13912345678";

    /**
     * Stopping the backend before signing in makes each test start from the sample data. These
     * tests add cards, so counts such as the (1) totals depend on that.
     */
    @Before
    public void setUp() throws Exception {
        Backend.stop();
        Jobs.signIn();
        // The card forms read numbers from photos, so the camera must be allowed before any shot.
        Photos.allowCamera();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Reads the stored card lists from the backend. Assertions then check what was saved, not what
     * a screen shows.
     */
    private static GCardMangerModel.DataDTO cards() {
        return ApiService.loadData().blockingFirst().getData();
    }

    private static String startedScreen(Activity activity) {
        return Jobs.started(activity).getComponent().getClassName();
    }

    @Test
    public void cardPackageListsTheCardsAndAddsATransCardThroughItsAddPage() throws Exception {
        // as the home tile opens it for a ZF merchant
        CardManagementActivity cards = Jobs.open(CardManagementActivity.class, intent(CardManagementActivity.class).putExtra("channelFlag", "ZF"));
        // The totals load asynchronously, so only the trans count is awaited. The other totals are
        // asserted right after it, so they are expected from the same load.
        Jobs.await(() -> "（1）".equals(Jobs.text(cards, R.id.tran_total)));
        assertEquals("（1）", Jobs.text(cards, R.id.jiaoyika_preference));
        assertEquals("（1）", Jobs.text(cards, R.id.debitCard_total));
        assertEquals("（1）", Jobs.text(cards, R.id.citiaoka_total));
        // For ZF the trade card is hidden in the package, yet the add page below still offers it.
        assertFalse(Jobs.shown(cards, R.id.ly_tradeCard));

        ((ViewGroup) cards.findViewById(R.id.title)).getChildAt(2).performClick();
        // The click above hits the title's third child, so it relies on the title layout's child
        // order.
        Intent add = Jobs.started(cards);
        assertEquals(AddAuthCardActivity.class.getName(), add.getComponent().getClassName());
        AddAuthCardActivity page = Jobs.open(AddAuthCardActivity.class, add);
        assertTrue(Jobs.shown(page, R.id.preferentialCard) && Jobs.shown(page, R.id.tradeCard));
        Jobs.click(page, R.id.tradingCards);
        Intent tran = Jobs.started(page);
        assertEquals(TranCardActivity.class.getName(), tran.getComponent().getClassName());
        // The add page passes the holder's name on, and the form shows it read-only as the card
        // name.
        assertEquals("张三", tran.getStringExtra("commissary"));

        TranCardActivity form = Jobs.open(TranCardActivity.class, tran);
        assertEquals("张三", Jobs.text(form, R.id.edt_name));
        Jobs.type(form, R.id.edt_bankcard, "6225750000002222");
        Jobs.type(form, R.id.bank_num, PHONE);
        Jobs.click(form, R.id.huoqu_code);
        // The toast must be awaited before reading lastSms, or no code has been sent yet.
        Jobs.await(() -> "验证码发送成功，请注意查收！".equals(Jobs.toast()));
        Jobs.type(form, R.id.edt_phone, Backend.start().lastSms(PHONE));
        Jobs.click(form, R.id.btn_next);
        Jobs.await(() -> "交易卡添加成功！".equals(Jobs.toast()));
        // On success the form finishes itself.
        assertTrue(form.isFinishing());
        // The package screen is still open and refreshes after the add, going from (1) to (2), so
        // the new count is awaited.
        Jobs.await(() -> "（2）".equals(Jobs.text(cards, R.id.tran_total)));
        // The added card follows the one seeded trans card, so it sits at index 1.
        assertEquals(1, cards().getTransCardQueryVOS().get(1).getCardBelongType());

        // the other tiles open their forms once the bound info is back
        Jobs.click(page, R.id.magneticStripeCard);
        Intent magnetic = Jobs.started(page);
        assertEquals(MagneticActivity.class.getName(), magnetic.getComponent().getClassName());
        // The channel flag given to the package travels through the add page to the magnetic form.
        assertEquals("ZF", magnetic.getStringExtra("channelFlag"));
        Jobs.click(page, R.id.preferentialCard);
        assertEquals(PreferenceCardActivity.class.getName(), startedScreen(page));
        Jobs.click(page, R.id.tradeCard);
        assertEquals(TradeCardActivity.class.getName(), startedScreen(page));
    }

    @Test
    public void qbCardPackageHidesThePreferenceAndTradeCardsAndTheTransFormChecksItsFields() throws Exception {
        CardManagementActivity cards = Jobs.open(CardManagementActivity.class, intent(CardManagementActivity.class).putExtra("channelFlag", "QB"));
        Jobs.await(() -> "（1）".equals(Jobs.text(cards, R.id.tran_total)));
        // QB merchants see neither the preference nor the trade card, on the package or on the add
        // page.
        assertFalse(Jobs.shown(cards, R.id.ly_preference));
        assertFalse(Jobs.shown(cards, R.id.ly_tradeCard));
        AddAuthCardActivity page = Jobs.open(AddAuthCardActivity.class, intent(AddAuthCardActivity.class).putExtra("channelFlag", "QB"));
        assertFalse(Jobs.shown(page, R.id.preferentialCard));
        assertFalse(Jobs.shown(page, R.id.tradeCard));

        TranCardActivity form = Jobs.open(TranCardActivity.class, intent(TranCardActivity.class).putExtra("commissary", "张三"));
        Jobs.click(form, R.id.huoqu_code);
        // These checks are local and come before any request, so the toast is read without
        // waiting.
        assertEquals("请输入信用卡卡号", Jobs.toast());
        Jobs.type(form, R.id.edt_bankcard, "6225750000002222");
        // A six-digit phone is refused at submit with the phone message.
        Jobs.type(form, R.id.bank_num, "139123");
        Jobs.click(form, R.id.btn_next);
        assertEquals("请输入正确的手机号", Jobs.toast());
        Jobs.type(form, R.id.bank_num, PHONE);
        Jobs.type(form, R.id.edt_phone, "123456");
        Jobs.click(form, R.id.btn_next);
        // A typed code alone is refused; a code must first have been requested from this form.
        assertEquals("请获取短信验证码", Jobs.toast());
        // the seeded trans card again
        Jobs.type(form, R.id.edt_bankcard, "4581231234560001");
        Jobs.click(form, R.id.huoqu_code);
        Jobs.await(() -> "该卡已添加，请勿重复添加".equals(Jobs.toast()));
        // The duplicate is caught when the code is requested, and the count stays at the one
        // seeded card.
        assertEquals(1, cards().getTransCardQueryVOS().size());
    }

    @Test
    public void preferenceCardFromAPhotoIsAuthenticatedWithAnSmsCode() throws Exception {
        PreferenceCardActivity screen = Jobs.open(PreferenceCardActivity.class, intent(PreferenceCardActivity.class).putExtra("commissary", "张三"));
        assertEquals("张三", Jobs.text(screen, R.id.edt_name));
        Jobs.click(screen, R.id.card_carmen_btn);
        Photos.shoot(screen, Photos.card("bankCardNumber=6225750000003333"));
        // The recognised number is confirmed in a dialog. Only after tv_ok does it land in
        // edt_idcard.
        Dialog recognised = dialogWith(R.id.img_bank_card);
        recognised.findViewById(R.id.tv_ok).performClick();
        Jobs.await(() -> "6225750000003333".equals(Jobs.text(screen, R.id.edt_idcard)));

        Jobs.type(screen, R.id.edt_bankcardDate, "12/30");
        Jobs.type(screen, R.id.ed_cvn, "123");
        Jobs.type(screen, R.id.edt_phoneNumber, PHONE);
        Jobs.click(screen, R.id.huoqu_code);
        Jobs.await(() -> "验证码发送成功，请注意查收！".equals(Jobs.toast()));
        Jobs.type(screen, R.id.edt_phoneCode, Backend.start().lastSms(PHONE));
        Jobs.click(screen, R.id.btn_next);
        // The agreement is checked only after the other fields pass; clicking agreement_img ticks
        // it.
        assertEquals("请先阅读并同意协议", Jobs.toast());
        Jobs.click(screen, R.id.agreement_img);
        Jobs.click(screen, R.id.btn_next);
        Jobs.await(() -> "认证成功！".equals(Jobs.toast()));
        assertTrue(screen.isFinishing());
        // Index 1 is the card after the seeded one. Its bank name comes from the backend, not from
        // any typed field.
        GCardMangerModel.DataDTO.CreditCardQueryVOSDTO card = cards().getCreditCardQueryVOS().get(1);
        assertEquals("招商银行", card.getBankName());
        assertEquals("6225750000003333", card.getCardNumber());
    }

    @Test
    public void preferenceCardNeedsItsCodeAndIsNotAddedTwice() throws Exception {
        PreferenceCardActivity screen = Jobs.open(PreferenceCardActivity.class, intent(PreferenceCardActivity.class).putExtra("commissary", "张三"));
        // the CVN2 note switches to typing the number
        Jobs.click(screen, R.id.img_cvn2);
        dialogWith(R.id.btn_ok).findViewById(R.id.btn_ok).performClick();
        // Dismissing the CVN2 note leaves the number field editable for typing.
        assertTrue(screen.findViewById(R.id.edt_idcard).isEnabled());
        Jobs.click(screen, R.id.huoqu_code);
        assertEquals("信用卡卡号为空，请重新输入", Jobs.toast());
        Jobs.type(screen, R.id.edt_idcard, "6225751234567890");
        Jobs.type(screen, R.id.edt_bankcardDate, "12/29");
        Jobs.type(screen, R.id.ed_cvn, "123");
        Jobs.type(screen, R.id.edt_phoneNumber, PHONE);
        Jobs.type(screen, R.id.edt_phoneCode, "123456");
        Jobs.click(screen, R.id.agreement_img);
        Jobs.click(screen, R.id.btn_next);
        assertEquals("请先获取验证码", Jobs.toast());
        Jobs.click(screen, R.id.huoqu_code);
        // This number is already a preference card, so sending the code is refused.
        Jobs.await(() -> "特惠卡无法重复添加！".equals(Jobs.toast()));
        Jobs.click(screen, R.id.btn_next);
        // A refused send does not count as a requested code.
        assertEquals("请先获取验证码", Jobs.toast());
        assertEquals(1, cards().getCreditCardQueryVOS().size());
    }

    @Test
    public void settlementCardPagesShowTheMaskedCardAndOpenTheChange() throws Exception {
        MyDebitCardActivity screen = Jobs.open(MyDebitCardActivity.class);
        Jobs.await(() -> "中国工商银行".equals(Jobs.text(screen, R.id.bank_name)));
        // The mask keeps the first and last four digits, with two spaces before each of the last
        // two groups. The string must match exactly.
        assertEquals("6222 ****  ****  3445", Jobs.text(screen, R.id.bank_id));
        Jobs.click(screen, R.id.btn_upatecard);
        assertEquals(UpdataCardActivity.class.getName(), startedScreen(screen));

        MyDebitCardManageActivity manage = Jobs.open(MyDebitCardManageActivity.class);
        // The card fragment is the second one the manage screen adds, so this index follows its
        // add order.
        Fragment card = manage.getSupportFragmentManager().getFragments().get(1);
        assertTrue(card instanceof MyDebitCardFragment);
        // The fragment loads its card asynchronously, so its text is awaited.
        Jobs.await(() -> "6222 ****  ****  3445".equals(((TextView) card.getView().findViewById(R.id.bank_id)).getText().toString()));
        assertEquals("中国工商银行", ((TextView) card.getView().findViewById(R.id.bank_name)).getText().toString());
    }

    @Test
    public void creditCardOfAMicroMerchantIsAuthenticatedFromAPhoto() throws Exception {
        Intent start = intent(CreditCardAuthenticationActivity.class).putExtra("commissary", "王五").putExtra("accountNum", "440301199001015678");
        CreditCardAuthenticationActivity screen = Jobs.open(CreditCardAuthenticationActivity.class, start);
        assertEquals("王五", Jobs.text(screen, R.id.edt_name));
        // From 440301199001015678 the screen keeps the first three digits, a space, 13 asterisks
        // and the last two.
        assertEquals("440 *************78", Jobs.text(screen, R.id.bank_num));
        Jobs.click(screen, R.id.btn_next);
        assertEquals("请输入信用卡卡号", Jobs.toast());

        // A fresh screen from the same intent, so nothing typed on the first one carries over.
        CreditCardAuthenticationActivity form = Jobs.open(CreditCardAuthenticationActivity.class, start);
        Jobs.click(form, R.id.card_carmen_btn);
        Photos.shoot(form, Photos.card("bankCardNumber=6225750000004444"));
        // Unlike the preference card, the recognised number fills edt_card with no confirmation
        // dialog.
        Jobs.await(() -> "6225750000004444".equals(Jobs.text(form, R.id.edt_card)));
        Jobs.click(form, R.id.btn_next);
        Jobs.await(() -> "信用卡认证成功".equals(Jobs.toast()));
        assertTrue(form.isFinishing());
        GCardMangerModel.DataDTO.CreditCardQueryVOSDTO card = cards().getCreditCardQueryVOS().get(1);
        assertEquals("6225750000004444", card.getCardNumber());
        // A micro merchant's credit card is stored with belong type 2, against 1 for the trans
        // card added above.
        assertEquals(2, card.getCardBelongType());

        // a debit card is refused
        CreditCardAuthenticationActivity debit = Jobs.open(CreditCardAuthenticationActivity.class, start);
        Jobs.type(debit, R.id.edt_card, "6222020200112233445");
        Jobs.click(debit, R.id.btn_next);
        Jobs.await(() -> "认证卡为借记卡，请检查！".equals(Jobs.toast()));
        // The refused debit card adds nothing, so only the seeded card and the one above remain.
        assertEquals(2, cards().getCreditCardQueryVOS().size());
    }
}

package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import static com.obvetor.shouft.merchants.Jobs.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GCardMangerModel;
import com.obvetor.shouft.merchants.ui.activity.other.Photos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiService;
import backend.Backend;

/**
 * Magnetic-stripe card authentication and its list, trading cards (add, list, delete,
 * limits), trade card authentication.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Photos.PhotoCamera.class)
public class CardPackageJobsTest {
    /**
     * SMS codes are read back from the backend by this number, so forms and lookups must use the
     * same one.
     */
    private static final String PHONE = "13912345678";

    @Before
    public void setUp() throws Exception {
        // Stopped before signing in. The tests below depend on the seed data: one magnetic card,
        // one trading card and no trade card at the start.
        Backend.stop();
        Jobs.signIn();
        // Camera permission is granted so the photo buttons go straight to the camera.
        Photos.allowCamera();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Returns -1 while no adapter is set, so the await conditions can be polled before the list
     * has loaded.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Reads the card package straight from the backend, to check what was saved rather than what a
     * screen shows.
     */
    private static GCardMangerModel.DataDTO cards() {
        return ApiService.loadData().blockingFirst().getData();
    }

    @Test
    public void magneticCardFromAPhotoIsAuthenticatedWithAnSmsCodeAndListed() throws Exception {
        MagneticListActivity list = Jobs.open(MagneticListActivity.class);
        RecyclerView shown = list.findViewById(R.id.recycler);
        // The seed data holds one magnetic card.
        Jobs.await(() -> count(shown) == 1);
        Jobs.click(list, R.id.addCard);
        assertEquals(MagneticActivity.class.getName(), Jobs.started(list).getComponent().getClassName());

        // as the card package opens it for a ZF merchant
        MagneticActivity screen = Jobs.open(MagneticActivity.class, intent(MagneticActivity.class).putExtra("channelFlag", "ZF"));
        Jobs.click(screen, R.id.card_btn);
        // The recognised text carries the card number. The bank is then looked up from that
        // number.
        Photos.shoot(screen, Photos.card("bankCardNumber=6222020200199887766"));
        // Recognition shows a confirm dialog with the bank name. Only confirming it fills the
        // number field.
        Dialog recognised = dialogWith(R.id.tv_bank_confirm);
        assertEquals("中国工商银行", ((TextView) recognised.findViewById(R.id.num)).getText().toString());
        recognised.findViewById(R.id.tv_bank_confirm).performClick();
        Jobs.await(() -> "6222020200199887766".equals(Jobs.text(screen, R.id.edt_bankcard)));
        assertEquals("中国工商银行", Jobs.text(screen, R.id.issuingBank));

        Jobs.type(screen, R.id.edt_name, "张三");
        Jobs.type(screen, R.id.edt_idcard, "440301199001011234");
        Jobs.type(screen, R.id.bank_num, PHONE);
        Jobs.click(screen, R.id.getSms);
        Jobs.await(() -> "验证码发送成功，请注意查收！".equals(Jobs.toast()));
        // The code is the one the backend last sent to this phone, so the SMS step above must have
        // succeeded.
        Jobs.type(screen, R.id.smsCode, Backend.start().lastSms(PHONE));
        Jobs.click(screen, R.id.btn_next);
        Jobs.await(() -> "认证成功!".equals(Jobs.toast()));
        assertTrue(screen.isFinishing());
        // The list behind the form reloads after the form finishes.
        Jobs.await(() -> count(shown) == 2);
        assertEquals(2, cards().getMagneticCardQueryVOS().size());
    }

    @Test
    public void magneticCardNumberIsTypedAfterAnUnreadablePhotoAndTheFormRulesHold() throws Exception {
        MagneticActivity screen = Jobs.open(MagneticActivity.class, intent(MagneticActivity.class).putExtra("channelFlag", "ZF"));
        // With channelFlag ZF the SMS code row is shown and a code is required.
        assertTrue(Jobs.shown(screen, R.id.rl_SmsCode));
        Jobs.click(screen, R.id.card_btn);
        // An empty recognition result shows a toast and leaves the number field editable for
        // typing.
        Photos.shoot(screen, Photos.card(""));
        Jobs.await(() -> "照片识别失败，请手动输入银行卡卡号".equals(Jobs.toast()));
        EditText number = screen.findViewById(R.id.edt_bankcard);
        assertTrue(number.isEnabled());
        // An 8-digit number is rejected when focus leaves the field.
        number.setText("62220202");
        number.clearFocus();
        assertEquals("请输入正确的卡号！", Jobs.toast());
        number.requestFocus();
        // A full number triggers the bank lookup when focus leaves the field.
        number.setText("6222020200155554444");
        number.clearFocus();
        Jobs.await(() -> "中国工商银行".equals(Jobs.text(screen, R.id.issuingBank)));

        Jobs.type(screen, R.id.edt_name, "张三");
        Jobs.type(screen, R.id.edt_idcard, "440301199001011234");
        // A 7-digit phone fails first. Only after a valid phone does the missing code get
        // reported.
        Jobs.type(screen, R.id.bank_num, "1391234");
        Jobs.click(screen, R.id.btn_next);
        assertEquals("请输入正确的手机号", Jobs.toast());
        Jobs.type(screen, R.id.bank_num, PHONE);
        Jobs.click(screen, R.id.btn_next);
        assertEquals("请输入短信验证码", Jobs.toast());
        // A wrong code is refused by the backend, and no card is added (still the seed card only).
        Jobs.type(screen, R.id.smsCode, "000000");
        Jobs.click(screen, R.id.btn_next);
        Jobs.await(() -> "短信验证码错误！".equals(Jobs.toast()));
        assertEquals(1, cards().getMagneticCardQueryVOS().size());

        // the home tile opens the form without a channel: no code row, and none is needed
        MagneticActivity home = Jobs.open(MagneticActivity.class);
        // Without channelFlag there is no code row, and submitting succeeds without any code.
        assertFalse(Jobs.shown(home, R.id.rl_SmsCode));
        Jobs.click(home, R.id.card_btn);
        Photos.shoot(home, Photos.card("bankCardNumber=6228480000000000017"));
        dialogWith(R.id.tv_bank_confirm).findViewById(R.id.tv_bank_confirm).performClick();
        Jobs.await(() -> "中国农业银行".equals(Jobs.text(home, R.id.issuingBank)));
        Jobs.type(home, R.id.edt_name, "张三");
        Jobs.type(home, R.id.edt_idcard, "440301199001011234");
        Jobs.type(home, R.id.bank_num, PHONE);
        Jobs.click(home, R.id.btn_next);
        Jobs.await(() -> "认证成功!".equals(Jobs.toast()));
        assertEquals(2, cards().getMagneticCardQueryVOS().size());
    }

    /** The trading card list, in its tab of the card package. */
    private static TradingCardFragment tradingCards() {
        return Jobs.open(CardPackageManagementActivity.class).tradingCardFragment;
    }

    @Test
    public void tradingCardIsAddedFromPhotosAndAnSmsCodeThenListedAndDeleted() throws Exception {
        TradingCardFragment list = tradingCards();
        // Waits for the seed card, then lets pending work settle before checking that no loading
        // dialog is still showing.
        Jobs.await(() -> count(list.recycler) == 1);
        Jobs.settle();
        // the loaded list is left with no dialog over it
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        AddTradingCardActivity screen = Jobs.open(AddTradingCardActivity.class);
        Jobs.click(screen, R.id.card_carmen_btn);
        // An ID photo supplies both the holder name and the ID number.
        Photos.shoot(screen, Photos.card("name=LI SI;num=440301199001011234"));
        Jobs.await(() -> "LI SI".equals(Jobs.text(screen, R.id.edt_name)));
        assertEquals("440301199001011234", Jobs.text(screen, R.id.edt_idcard));
        Jobs.click(screen, R.id.card_carmen_btn2);
        Photos.shoot(screen, Photos.card("bankCardNumber=6225750000001111"));
        Jobs.await(() -> "6225750000001111".equals(Jobs.text(screen, R.id.edt_bankcard)));

        Jobs.type(screen, R.id.bank_num, PHONE);
        Jobs.click(screen, R.id.huoqu_code);
        Jobs.await(() -> "验证码发送成功，请注意查收！".equals(Jobs.toast()));
        Jobs.type(screen, R.id.edt_phone, Backend.start().lastSms(PHONE));
        Jobs.click(screen, R.id.btn_next);
        Jobs.await(() -> "交易卡添加成功！".equals(Jobs.toast()));
        assertTrue(screen.isFinishing());
        Jobs.await(() -> count(list.recycler) == 2);
        assertEquals(2, cards().getTransCardQueryVOS().size());

        // delete the new card from its row
        list.recycler.measure(0, 0);
        // Rows have no view holders until the list is measured and laid out. Position 1 is the
        // card just added.
        list.recycler.layout(0, 0, 600, 2000);
        list.recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_btn).performClick();
        dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm).performClick();
        Jobs.await(() -> "删除成功！".equals(Jobs.toast()));
        Jobs.await(() -> count(list.recycler) == 1);
        // After the delete, only the seed card remains.
        assertEquals("4581231234560001", cards().getTransCardQueryVOS().get(0).getCardNumber());

        // the limits page
        Jobs.click(screen, R.id.explanation);
        Intent limits = Jobs.started(screen);
        assertEquals(TradingCardInstructionsActivity.class.getName(), limits.getComponent().getClassName());
        TradingCardInstructionsActivity instructions = Jobs.open(TradingCardInstructionsActivity.class, limits);
        RecyclerView banks = instructions.findViewById(R.id.recycler);
        // The bank limits list loads asynchronously.
        Jobs.await(() -> count(banks) > 0);
        banks.measure(0, 0);
        banks.layout(0, 0, 600, 2000);
        assertEquals("中国工商银行", ((TextView) banks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bankName)).getText().toString());
    }

    @Test
    public void tradingCardFormChecksItsFieldsAndTheBackendRefusesADebitCard() throws Exception {
        AddTradingCardActivity screen = Jobs.open(AddTradingCardActivity.class);
        // With an empty form, the name is the first field checked.
        Jobs.click(screen, R.id.huoqu_code);
        assertEquals("请输入持卡人姓名", Jobs.toast());
        Jobs.type(screen, R.id.edt_name, "张三");
        Jobs.type(screen, R.id.edt_idcard, "440301199001011234");
        Jobs.type(screen, R.id.edt_bankcard, "6222020200112233445");
        // A 9-digit phone is rejected before any code is requested.
        Jobs.type(screen, R.id.bank_num, "139123456");
        Jobs.click(screen, R.id.huoqu_code);
        assertEquals("请输入正确的手机号", Jobs.toast());
        Jobs.type(screen, R.id.bank_num, PHONE);
        Jobs.type(screen, R.id.edt_phone, "123456");
        Jobs.click(screen, R.id.btn_next);
        // A typed code is not enough: Next asks for a code until one has been requested
        // successfully.
        assertEquals("请获取短信验证码", Jobs.toast());
        Jobs.click(screen, R.id.huoqu_code);
        // The backend refuses a debit card when the code is requested, so a later Next still
        // counts as having no code.
        Jobs.await(() -> "该卡为借记卡，请使用信用卡".equals(Jobs.toast()));
        Jobs.click(screen, R.id.btn_next);
        assertEquals("请获取短信验证码", Jobs.toast());
        assertEquals(1, cards().getTransCardQueryVOS().size());

        // an ID photo whose number can't be read leaves the typed number
        Jobs.click(screen, R.id.card_carmen_btn);
        // The ID photo reads a name but no number, so the number typed earlier must stay.
        Photos.shoot(screen, Photos.card("name=LI SI"));
        Jobs.await(() -> "获取身份证号失败!".equals(Jobs.toast()));
        assertEquals("440301199001011234", Jobs.text(screen, R.id.edt_idcard));
        // a card photo that can't be read leaves no upload dialog over the form
        Jobs.click(screen, R.id.card_carmen_btn2);
        Photos.shoot(screen, Photos.card(""));
        Jobs.await(() -> "照片识别失败，请手动输入".equals(Jobs.toast()));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void tradeCardIsAuthenticatedFromATypedNumber() throws Exception {
        TradeCardActivity screen = Jobs.open(TradeCardActivity.class);
        EditText number = screen.findViewById(R.id.bank_card);
        // Focusing and then clearing the field triggers the bank lookup. settle lets it finish
        // before submitting.
        number.requestFocus();
        number.setText("6222020200177776666");
        number.clearFocus();
        Jobs.settle();
        Jobs.type(screen, R.id.ed_name, "张三");
        Jobs.type(screen, R.id.id_card, "440301199001011234");
        Jobs.click(screen, R.id.btn_next);
        Jobs.await(() -> "认证成功！".equals(Jobs.toast()));
        assertTrue(screen.isFinishing());
        // The seed data holds no trade card, so the new one is at index 0.
        GCardMangerModel.DataDTO.IndustryCardQueryVOSDTO card = cards().getIndustryCardQueryVOS().get(0);
        assertEquals("中国工商银行", card.getBankName());
        assertEquals("6222020200177776666", card.getCardNumber());
    }

    @Test
    public void tradeCardNeedsAKnownBankAndAFullIdNumber() throws Exception {
        TradeCardActivity screen = Jobs.open(TradeCardActivity.class);
        // a photo without a readable number: the dialog asks for the number by hand
        Jobs.click(screen, R.id.iv_card);
        Photos.shoot(screen, Photos.card(""));
        // An unreadable photo opens a dialog instead of a toast. It must be closed before typing.
        Dialog unread = dialogWith(R.id.tv_test);
        assertEquals("照片识别失败，请手动输入信用卡卡号。", ((TextView) unread.findViewById(R.id.tv_test)).getText().toString());
        unread.findViewById(R.id.btn_ok).performClick();

        Jobs.type(screen, R.id.ed_name, "张三");
        Jobs.type(screen, R.id.id_card, "44030119900101");
        // The card number is checked first: 8 digits fail the format check.
        Jobs.type(screen, R.id.bank_card, "62220202");
        Jobs.click(screen, R.id.btn_next);
        assertEquals("银行卡格式错误！", Jobs.toast());
        // Text typed without a focus change starts no bank lookup, so the issuing bank is still
        // empty.
        Jobs.type(screen, R.id.bank_card, "6222020200177776666");
        Jobs.click(screen, R.id.btn_next);
        assertEquals("发卡行为空，请重新识别或填写银行卡卡号！", Jobs.toast());
        EditText number = screen.findViewById(R.id.bank_card);
        // Leaving the field starts the lookup. Only then is the 14-digit ID number reached and
        // rejected.
        number.requestFocus();
        number.clearFocus();
        Jobs.settle();
        Jobs.click(screen, R.id.btn_next);
        assertEquals("身份证号码不正确！", Jobs.toast());
        // None of the failed submissions added a trade card.
        assertEquals(0, cards().getIndustryCardQueryVOS().size());
    }
}

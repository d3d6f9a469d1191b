package com.obvetor.shouft.merchants.ui.activity.other;

import static com.obvetor.shouft.merchants.Jobs.dialogWith;
import static com.obvetor.shouft.merchants.ui.activity.other.MicroOnboardingTest.idCard;
import static com.obvetor.shouft.merchants.ui.activity.other.MicroOnboardingTest.tapIn;
import static com.obvetor.shouft.merchants.ui.activity.other.MicroOnboardingTest.textIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.pojo.BasicDataBean;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ApiService;
import app.api.MerchantApi;
import backend.Backend;

/** Verifying the real name (each photo asked for) and updating it; renewing the legal person's ID card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Photos.PhotoCamera.class)
public class IdentityJobsTest {
    /**
     * Not in the sample data, so it can register afresh.
     */
    private static final String NEW_PHONE = "13700006601";
    /**
     * Photo readings as the idCard pictures carry them. ZHANG_SAN's number matches the sample
     * legal person; LI_SI's matches no one.
     */
    private static final String LI_SI = "name=李四;num=110105198503071230";
    private static final String ZHANG_SAN = "name=张三;num=110101199001011237";

    @Before
    public void setUp() throws Exception {
        Backend.stop();
        Jobs.signIn();
        Photos.allowCamera();
    }

    /** A new account, signed in, with no merchant and no real name yet. */
    private static void signInNewAccount() throws Exception {
        // Order matters: the SMS must be sent before register reads it, and login needs the
        // registered password. blockingFirst finishes each call before the next.
        MerchantApi.registerSms("{\"phone\":\"" + NEW_PHONE + "\"}").blockingFirst();
        MerchantApi.register("{\"phone\":\"" + NEW_PHONE + "\",\"code\":\"" + Backend.start().lastSms(NEW_PHONE)
                + "\",\"password\":\"abc12345\"}").blockingFirst();
        MerchantApi.login("{\"username\":\"" + NEW_PHONE + "\",\"password\":\"abc12345\"}").blockingFirst();
    }

    /** Takes a photo of one side of the ID card through the photo guide the view opens. */
    private static void shootSide(Activity screen, int side, byte[] picture) throws Exception {
        Jobs.click(screen, side);
        // The side's view opens a guide dialog first, and only its button opens the camera.
        tapIn(dialogWith(R.id.opencarmer_btn), R.id.opencarmer_btn);
        Photos.shoot(screen, picture);
    }

    /** The three photos of the real name, each side's reading confirmed in its dialog. */
    private static void shootIdCard(Activity screen, String front, String expiry) throws Exception {
        shootSide(screen, R.id.front_of_id_card, idCard(front));
        // The front's reading is confirmed in its own dialog before the next side is shot.
        tapIn(dialogWith(R.id.ed_card), R.id.tv_ok);
        shootSide(screen, R.id.reverse_side_of_id_card, idCard("issueDate=2020-03-07;loseDate=" + expiry));
        tapIn(dialogWith(R.id.eTime), R.id.tv_ok);
        // The handheld photo is not read, so a blank card picture serves.
        shootSide(screen, R.id.handheld_id_card, Photos.card(""));
    }

    private static BasicDataBean realName() {
        return ApiService.getBasicData().blockingFirst().getData();
    }

    @Test
    public void newAccountVerifiesItsRealNameAndGoesOnToOnboarding() throws Exception {
        signInNewAccount();
        Activity verified = Jobs.open(VerifiedActivity.class);
        shootIdCard(verified, LI_SI, "2040-03-07");
        assertEquals("李四", Jobs.text(verified, R.id.ed_name));
        // Stored as 2040-03-07 and shown as 2040年03月07日.
        assertEquals("2040年03月07日", Jobs.text(verified, R.id.time));
        Jobs.click(verified, R.id.submit_btn);

        assertEquals("实名认证成功", Jobs.toast());
        // After success the screen goes on to the standard onboarding type choice.
        assertEquals("com.obvetor.shouft.merchants.ui.activity.standardincoming.AddStandardInComeChooseType",
                Jobs.started(verified).getComponent().getClassName());
        BasicDataBean stored = realName();
        assertEquals("李四", stored.getCommissary());
        assertEquals("110105198503071230", stored.getAccountNum());
        assertEquals("2040-03-07", stored.getExpireTime());
    }

    @Test
    public void verificationChecksTheNameAndRefusesAnIdCardOfAnotherAccount() throws Exception {
        signInNewAccount();
        Activity verified = Jobs.open(VerifiedActivity.class);
        Jobs.click(verified, R.id.submit_btn);
        // Submit checks the photos in order: front, reverse, then handheld.
        assertEquals("请上传身份证正面", Jobs.toast());
        shootSide(verified, R.id.front_of_id_card, idCard(ZHANG_SAN));
        Dialog id = dialogWith(R.id.ed_card);
        ((EditText) id.findViewById(R.id.ed_name)).setText("");
        tapIn(id, R.id.tv_ok);
        // The name is checked in the dialog, which stays open, so the same dialog takes the
        // corrected name.
        assertEquals("请输入姓名", Jobs.toast());
        ((EditText) id.findViewById(R.id.ed_name)).setText("张三");
        tapIn(id, R.id.tv_ok);
        Jobs.click(verified, R.id.submit_btn);
        assertEquals("请上传身份证反面", Jobs.toast());
        shootSide(verified, R.id.reverse_side_of_id_card, idCard("issueDate=2020-03-07;loseDate=2040-01-01"));
        tapIn(dialogWith(R.id.eTime), R.id.tv_ok);
        Jobs.click(verified, R.id.submit_btn);
        assertEquals("请上传手持身份证", Jobs.toast());
        shootSide(verified, R.id.handheld_id_card, Photos.card(""));
        Jobs.click(verified, R.id.submit_btn);

        // 张三's merchant belongs to the sample account
        assertEquals("该身份证注册商户并已绑定账号" + Jobs.PHONE + "可直接登录使用", textIn(dialogWith(R.id.tx_rule), R.id.tx_rule));
        // Refused verification stores nothing, so the new account still gets no basic data.
        assertNotEquals(1, ApiService.getBasicData().blockingFirst().getCode());
    }

    @Test
    public void realNameIsShownAndUpdatedWithNewPhotos() throws Exception {
        RealnameinformationActivity info = Jobs.open(RealnameinformationActivity.class);
        // The name keeps its last character. The number keeps two digits at each end with 12
        // asterisks between, unlike the renewal page's 14.
        assertEquals("*三", Jobs.text(info, R.id.ed_name));
        assertEquals("11************37", Jobs.text(info, R.id.edt_card_num));
        // The sample expiry 2040-01-01, in the 年月日 form.
        assertEquals("2040年01月01日", Jobs.text(info, R.id.time));
        Jobs.click(info, R.id.btn_upatecard);

        UpdateVerifiedActivity update = Jobs.open(UpdateVerifiedActivity.class, Jobs.started(info));
        Jobs.click(update, R.id.submit_btn);
        assertEquals("请上传身份证正面", Jobs.toast());
        // The same person with a new expiry. Only the date changes.
        shootIdCard(update, ZHANG_SAN, "2045-06-30");
        assertEquals("2045年06月30日", Jobs.text(update, R.id.time));
        Jobs.click(update, R.id.submit_btn);
        assertEquals("更新成功！", Jobs.toast());
        assertTrue(update.isFinishing());
        // Stored in yyyy-MM-dd form.
        assertEquals("2045-06-30", realName().getExpireTime());
    }

    private static Intent renewal() {
        // accountNum must be ZHANG_SAN's number: a front photo with another number is refused.
        return new Intent(RuntimeEnvironment.getApplication(), UpdataIdCardActivity.class).putExtra("channelFlag", "ZF")
                .putExtra("dmCode", "M100000001").putExtra("commissary", "张三").putExtra("accountNum", "110101199001011237");
    }

    @Test
    public void legalPersonsIdCardIsRenewed() throws Exception {
        UpdataIdCardActivity renew = Jobs.open(UpdataIdCardActivity.class, renewal());
        Jobs.click(renew, R.id.iv_front_id_card);
        Photos.shoot(renew, idCard(ZHANG_SAN));
        // Here the mask has 14 asterisks between the first two and last two digits.
        assertEquals("11**************37", Jobs.text(renew, R.id.edt_card_num));
        Jobs.click(renew, R.id.iv_reverse_id_card);
        Photos.shoot(renew, idCard("issueDate=2026-01-01;loseDate=2046-01-01"));
        tapIn(dialogWith(R.id.sTime), R.id.tv_ok);
        // Shown as "start - end" with dots, and stored below as yyyy-MM-dd.
        assertEquals("2026.01.01 - 2046.01.01", Jobs.text(renew, R.id.time));
        Jobs.click(renew, R.id.btn_next);

        assertEquals("证件有效更新成功！", Jobs.toast());
        assertTrue(renew.isFinishing());
        BoundBean merchant = ApiService.getBoundInfo().blockingFirst().getData();
        assertEquals("2026-01-01", merchant.getHandleTime());
        assertEquals("2046-01-01", merchant.getExpireTime());
    }

    @Test
    public void renewalTakesOnlyTheLegalPersonsCardWithBothSidesAndDatesInOrder() throws Exception {
        UpdataIdCardActivity renew = Jobs.open(UpdataIdCardActivity.class, renewal());
        Jobs.click(renew, R.id.btn_next);
        assertEquals("请上传法人身份证正面照片！", Jobs.toast());
        Jobs.click(renew, R.id.iv_front_id_card);
        Photos.shoot(renew, idCard(LI_SI));
        // The other person's card is refused at the photo, before any submit.
        assertEquals("请上传法人身份证照片！", Jobs.toast());
        Jobs.click(renew, R.id.iv_front_id_card);
        Photos.shoot(renew, idCard(ZHANG_SAN));
        Jobs.click(renew, R.id.btn_next);
        assertEquals("请上传法人身份证反面照片！", Jobs.toast());

        Jobs.click(renew, R.id.iv_reverse_id_card);
        Photos.shoot(renew, idCard("issueDate=2047-01-01;loseDate=2046-01-01"));
        Dialog validity = dialogWith(R.id.sTime);
        tapIn(validity, R.id.tv_ok);
        assertEquals("身份证有效始不能大于有效至时间！", Jobs.toast());
        // Dates out of order keep the dialog open and nothing is sent, so the stored expiry stays
        // at the sample's 2040-01-01.
        assertTrue(validity.isShowing());
        assertEquals("2040-01-01", ApiService.getBoundInfo().blockingFirst().getData().getExpireTime());
    }
}

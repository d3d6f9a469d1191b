package com.obvetor.shouft.merchants.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.activity.mine.UpdataPassActivity;
import com.obvetor.shouft.merchants.ui.activity.other.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.api.MerchantApi;
import app.util.PrefsUtils;
import backend.Backend;

/** Password login, SMS login with the picture code, choosing one of the phone's merchants. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * A phone the backend holds with two merchants, so password login stops at the merchant choice
     * instead of going straight in.
     */
    private static final String PHONE2 = "13900000000";
    /**
     * Every screen opened through open(), kept so tearDown can destroy each one.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The SMS and picture codes the tests type in are read back from this backend.
        backend = Backend.start();
    }

    /** The login screen stays subscribed to EventBus until destroyed. */
    @After
    public void tearDown() {
        // Pause, stop and destroy in lifecycle order, so each screen drops its EventBus
        // subscription before the next test opens one.
        for (ActivityController<? extends Activity> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        // Registered before settling, so tearDown still destroys the screen if a later step fails.
        opened.add(controller);
        Jobs.settle();
        return controller.get();
    }

    private LoginActivity openLogin() {
        return open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static void passwordLogin(LoginActivity screen, String phone, String password) {
        Jobs.type(screen, R.id.login_phone, phone);
        Jobs.type(screen, R.id.login_pass, password);
        Jobs.click(screen, R.id.login);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertStarted(Class<?> type, Activity from) {
        assertEquals(type.getName(), Jobs.started(from).getComponent().getClassName());
    }

    @Test
    public void logsInWithPhoneAndPasswordAfterAgreeing() {
        LoginActivity screen = openLogin();
        // The screen opens in SMS mode; this tab brings up the password field.
        Jobs.click(screen, R.id.login_tab);
        assertTrue(Jobs.shown(screen, R.id.login_pass));
        passwordLogin(screen, Jobs.PHONE, Jobs.PASSWORD);

        // no tick yet: the agreement dialog asks, and agreeing logs in
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Jobs.settle();
        assertStarted(MainActivity.class, screen);
        assertTrue(screen.isFinishing());
        assertTrue(PrefsUtils.getBoolean("isLogin"));
        // Agreeing in the dialog is remembered, so the next login does not ask again.
        assertTrue(PrefsUtils.getBoolean("remberAgreement"));
        assertEquals(Jobs.PHONE, PrefsUtils.getString("userName"));
        assertEquals(Jobs.PASSWORD, PrefsUtils.getString("remberuserPass"));
        // The session belongs to the phone's only merchant, so the home data carries its code.
        assertEquals("M100000001", ApiService.getHome().blockingFirst().getData().getDmCode());

        // the next start fills in the remembered phone and password
        LoginActivity again = openLogin();
        assertEquals(Jobs.PHONE, Jobs.text(again, R.id.login_phone));
        assertEquals(Jobs.PASSWORD, Jobs.text(again, R.id.login_pass));
    }

    @Test
    public void passwordLoginChecksItsFieldsAndTheAccount() {
        LoginActivity screen = openLogin();
        Jobs.click(screen, R.id.login_tab);
        // Ticking the agreement first makes each bad input end in a toast rather than the
        // agreement dialog.
        Jobs.click(screen, R.id.agreement_img);
        // Each call clears the previous fault, so every toast comes from the next check: empty,
        // phone format, length 6 to 15, wrong password, unknown account.
        passwordLogin(screen, "", "");
        assertEquals("登录手机号和密码不能为空！", Jobs.toast());
        passwordLogin(screen, "1380000", Jobs.PASSWORD);
        assertEquals("手机号码格式不正确！", Jobs.toast());
        passwordLogin(screen, Jobs.PHONE, "12345");
        assertEquals("请输入密码为6-15位的字符！", Jobs.toast());
        passwordLogin(screen, Jobs.PHONE, "654321");
        assertEquals("账号或密码错误！", Jobs.toast());
        // This phone is not registered with the backend.
        passwordLogin(screen, "13700007701", Jobs.PASSWORD);
        assertEquals("该账号未注册！", Jobs.toast());
        assertFalse(screen.isFinishing());
        assertFalse(PrefsUtils.getBoolean("isLogin"));

        // an account without a password is sent to set one, as is 忘记密码
        MerchantApi.registerSms("{\"phone\":\"13700007702\",\"type\":27}").blockingFirst();
        // Registering with only the SMS code the backend sent leaves the account without a
        // password.
        MerchantApi.register("{\"phone\":\"13700007702\",\"code\":\"" + backend.lastSms("13700007702") + "\"}").blockingFirst();
        passwordLogin(screen, "13700007702", Jobs.PASSWORD);
        assertEquals("该账号未设置密码，前往忘记密码设置！", Jobs.toast());
        assertStarted(UpdataPassActivity.class, screen);
        // 忘记密码 opens the same password screen.
        Jobs.click(screen, R.id.forget_pass);
        assertStarted(UpdataPassActivity.class, screen);
    }

    @Test
    public void logsInWithAnSmsCodeAfterThePictureCode() {
        LoginActivity screen = openLogin();
        Jobs.click(screen, R.id.getSmsCode);
        assertEquals("请输入手机号！", Jobs.toast());
        Jobs.type(screen, R.id.sms_login_phone, "1380000");
        Jobs.click(screen, R.id.getSmsCode);
        assertEquals("手机号码格式不正确！", Jobs.toast());
        Jobs.type(screen, R.id.sms_login_phone, Jobs.PHONE);
        // Login is refused before a code is typed, even with a valid phone.
        Jobs.click(screen, R.id.login);
        assertEquals("请输入短信验证码！", Jobs.toast());

        // a code within a minute of the last one needs the picture code first
        Jobs.click(screen, R.id.getSmsCode);
        // The first tap sends at once when no code went to this phone in the last minute; the
        // second tap is then the repeat that brings up the picture code.
        if (screen.captchaDialog == null || !screen.captchaDialog.isShowing()) {
            assertEquals("验证码发送成功，请注意查收！", Jobs.toast());
            Jobs.click(screen, R.id.getSmsCode);
        }
        assertTrue(screen.captchaDialog.isShowing());
        // The answer belongs to the key the screen got with this picture.
        screen.captchaDialog.inputEdit.setText(backend.captcha(screen.captchaKey));
        screen.captchaDialog.confirmButton.performClick();
        Jobs.settle();
        assertEquals("验证码发送成功，请注意查收！", Jobs.toast());
        assertFalse(screen.captchaDialog.isShowing());

        Jobs.type(screen, R.id.sms_login_code, "000000");
        Jobs.click(screen, R.id.agreement_img);
        Jobs.click(screen, R.id.login);
        assertEquals("短信验证码错误！", Jobs.toast());
        Jobs.type(screen, R.id.sms_login_code, backend.lastSms(Jobs.PHONE));
        Jobs.click(screen, R.id.login);
        assertStarted(MainActivity.class, screen);
        assertTrue(screen.isFinishing());
        assertTrue(PrefsUtils.getBoolean("isLogin"));
        assertEquals(Jobs.PHONE, PrefsUtils.getString("userName"));
    }

    @Test
    public void aPhoneWithTwoMerchantsEntersTheOneChosen() {
        LoginActivity screen = openLogin();
        Jobs.click(screen, R.id.login_tab);
        Jobs.click(screen, R.id.agreement_img);
        // Two merchants: the choice screen opens and the login screen stays open behind it.
        passwordLogin(screen, PHONE2, Jobs.PASSWORD);
        Intent choice = Jobs.started(screen);
        assertEquals(LoginMerActivity.class.getName(), choice.getComponent().getClassName());
        assertFalse(screen.isFinishing());

        LoginMerActivity merchants = open(LoginMerActivity.class, choice);
        RecyclerView list = merchants.recycler;
        // A RecyclerView has no child rows until measured and laid out: exactly 1080 wide, at most
        // 1920 high.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("示例餐饮店", text(list.getChildAt(0), R.id.name));
        assertEquals("商户类型：标准商户", text(list.getChildAt(0), R.id.type));
        assertEquals("示例五金店", text(second, R.id.name));
        assertEquals("商户编号：M100000003", text(second, R.id.code));
        assertEquals("商户类型：小微商户", text(second, R.id.type));

        second.findViewById(R.id.btlogin).performClick();
        Jobs.settle();
        assertStarted(MainActivity.class, merchants);
        assertTrue(merchants.isFinishing());
        // Choosing a merchant also finishes the login screen left open behind the choice.
        assertTrue(screen.isFinishing());
        assertTrue(PrefsUtils.getBoolean("isLogin"));
        assertEquals(PHONE2, PrefsUtils.getString("userName"));
        assertEquals("M100000003", ApiService.getHome().blockingFirst().getData().getDmCode());
    }
}

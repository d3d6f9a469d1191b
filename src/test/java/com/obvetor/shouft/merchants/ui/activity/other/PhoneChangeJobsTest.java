package com.obvetor.shouft.merchants.ui.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.MerchantApi;
import backend.Backend;

/** Changing the login phone: the old phone's SMS code, then the new phone's. */
@RunWith(RobolectricTestRunner.class)
public class PhoneChangeJobsTest {
    private static final String NEW_PHONE = "13700005901";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        Backend.stop();
        Jobs.signIn();
        // lastSms and captcha are read from this handle.
        backend = Backend.start();
    }

    /** The sample account gets its phone back: a fresh backend for the other tests. */
    @After
    public void tearDown() {
        Backend.stop();
    }

    private static int login(String phone) {
        // Code 1 is what the asserts take as a successful login.
        return MerchantApi.login("{\"username\":\"" + phone + "\",\"password\":\"" + Jobs.PASSWORD + "\"}").blockingFirst().getCode();
    }

    /** The old phone's screen, its code checked: the new phone's screen. */
    private UpdataNewPhoneActivity checkOldPhone() {
        UpdataPhoneActivity screen = Jobs.open(UpdataPhoneActivity.class);
        // The old phone shows only its first three and last four digits.
        assertEquals("138****0000", Jobs.text(screen, R.id.userPhone));
        Jobs.click(screen, R.id.ly_addCode);
        assertEquals("验证码发送成功，请注意查收！", Jobs.toast());
        Jobs.type(screen, R.id.smsCode, "000000");
        Jobs.click(screen, R.id.submit);
        assertEquals("短信验证码错误！", Jobs.toast());
        // A wrong code starts no screen.
        assertNull(Jobs.started(screen));
        // lastSms gives the code the backend last sent to that phone.
        Jobs.type(screen, R.id.smsCode, backend.lastSms(Jobs.PHONE));
        Jobs.click(screen, R.id.submit);
        Intent next = Jobs.started(screen);
        assertEquals(UpdataNewPhoneActivity.class.getName(), next.getComponent().getClassName());
        return Jobs.open(UpdataNewPhoneActivity.class, next);
    }

    @Test
    public void changesTheLoginPhone() {
        UpdataNewPhoneActivity screen = checkOldPhone();
        Jobs.type(screen, R.id.ed_newPhone, NEW_PHONE);
        Jobs.click(screen, R.id.ly_addCode);
        assertEquals("验证码发送成功，请注意查收！", Jobs.toast());
        Jobs.type(screen, R.id.ed_code, backend.lastSms(NEW_PHONE));
        Jobs.click(screen, R.id.submit);

        // Success shows a dialog; only its ok opens login and finishes the screen.
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        done.findViewById(R.id.tv_ok).performClick();
        Jobs.settle();
        assertEquals(LoginActivity.class.getName(), Jobs.started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // After the change, the new phone logs in and the old one no longer does.
        assertEquals(1, login(NEW_PHONE));
        assertNotEquals(1, login(Jobs.PHONE));
    }

    @Test
    public void theNewPhoneNeedsItsOwnCodeAndThePictureCodeOnARepeat() {
        UpdataNewPhoneActivity screen = checkOldPhone();
        Jobs.click(screen, R.id.ly_addCode);
        assertEquals("请输入新的登录手机账号", Jobs.toast());
        Jobs.type(screen, R.id.ed_newPhone, "1370000");
        Jobs.click(screen, R.id.ly_addCode);
        assertEquals("手机号码格式不正确！", Jobs.toast());
        Jobs.type(screen, R.id.ed_newPhone, NEW_PHONE);
        Jobs.click(screen, R.id.ly_addCode);
        assertEquals("验证码发送成功，请注意查收！", Jobs.toast());

        // a repeat within a minute: the picture code, then the SMS
        Jobs.click(screen, R.id.ly_addCode);
        // A second send within a minute first asks for the picture code; captchaKey names that
        // picture in the backend.
        assertTrue(screen.captchaDialog.isShowing());
        ((EditText) screen.captchaDialog.findViewById(R.id.graphEdit)).setText(backend.captcha(screen.captchaKey));
        screen.captchaDialog.findViewById(R.id.tv_ok).performClick();
        Jobs.settle();
        assertEquals("验证码发送成功，请注意查收！", Jobs.toast());
        assertFalse(screen.captchaDialog.isShowing());

        Jobs.type(screen, R.id.ed_code, "000000");
        Jobs.click(screen, R.id.submit);
        assertEquals("短信验证码错误！", Jobs.toast());
        // A wrong code leaves both the screen and the login phone unchanged.
        assertFalse(screen.isFinishing());
        assertEquals(1, login(Jobs.PHONE));
        assertNotEquals(1, login(NEW_PHONE));
    }
}

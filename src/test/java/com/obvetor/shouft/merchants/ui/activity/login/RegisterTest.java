package com.obvetor.shouft.merchants.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.api.MerchantApi;
import backend.Backend;

/** Registering a new phone with an SMS code (and the picture code the backend asks for on a repeat). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    /** Taps 获取验证码 as a person would, slower than the picker library's 800 ms fast-tap guard. */
    private static void tapGetSms(Activity screen) {
        Jobs.click(screen, R.id.getSms);
    }

    private static int login(String phone, String password) {
        // 1 is taken as a successful login; the tests expect any other code for a rejected one.
        return MerchantApi.login("{\"username\":\"" + phone + "\",\"password\":\"" + password + "\"}").blockingFirst().getCode();
    }

    @Test
    public void registersANewPhoneThatThenLogsIn() {
        RegisterActivity screen = Jobs.open(RegisterActivity.class);
        Jobs.type(screen, R.id.registerPhone, "13700005501");
        tapGetSms(screen);
        assertEquals("验证码发送成功，请注意查收！", Jobs.toast());
        Jobs.type(screen, R.id.smsCode, backend.lastSms("13700005501"));
        Jobs.type(screen, R.id.registerPass, "abc12345");
        Jobs.click(screen, R.id.agreementImg);
        Jobs.click(screen, R.id.register);

        assertEquals("注册成功", Jobs.toast());
        assertTrue(screen.isFinishing());
        // The new phone and password log in straight away.
        assertEquals(1, login("13700005501", "abc12345"));
    }

    @Test
    public void checksTheFieldsTheAgreementTheCodeAndAsksForThePictureCodeOnARepeat() {
        RegisterActivity screen = Jobs.open(RegisterActivity.class);
        tapGetSms(screen);
        assertEquals("请输入手机号！", Jobs.toast());
        Jobs.type(screen, R.id.registerPhone, "1370000");
        tapGetSms(screen);
        assertEquals("手机号码格式不正确！", Jobs.toast());
        Jobs.type(screen, R.id.registerPhone, Jobs.PHONE);
        tapGetSms(screen);
        // The sample phone is already registered, so no code is sent.
        assertEquals("该手机号已注册！", Jobs.toast());

        Jobs.type(screen, R.id.registerPhone, "13700005502");
        // "000000" is a wrong code; the password length and the agreement are checked before it.
        Jobs.type(screen, R.id.smsCode, "000000");
        Jobs.type(screen, R.id.registerPass, "abc12");
        Jobs.click(screen, R.id.register);
        assertEquals("请输入密码为6-15位的字符！", Jobs.toast());
        Jobs.type(screen, R.id.registerPass, "abc12345");
        Jobs.click(screen, R.id.register);
        assertEquals("请阅读并勾选协议！", Jobs.toast());
        Jobs.click(screen, R.id.agreementImg);
        Jobs.click(screen, R.id.register);
        assertEquals("短信验证码错误！", Jobs.toast());
        assertFalse(screen.isFinishing());
        // A failed registration leaves no account behind.
        assertNotEquals(1, login("13700005502", "abc12345"));

        // a second code within a minute: the picture code first, then the SMS
        tapGetSms(screen);
        // No code has gone to this phone yet, so the first tap sends one; the second, within a
        // minute, brings up the picture code.
        assertEquals("验证码发送成功，请注意查收！", Jobs.toast());
        tapGetSms(screen);
        Dialog captcha = screen.captchaDialog;
        assertTrue(captcha.isShowing());
        // The picture-code row is visible on the register screen's dialog.
        assertEquals(View.VISIBLE, captcha.findViewById(R.id.graph).getVisibility());
        ((EditText) captcha.findViewById(R.id.graphEdit)).setText(backend.captcha(screen.captchaKey));
        captcha.findViewById(R.id.tv_ok).performClick();
        Jobs.settle();
        assertEquals("验证码发送成功，请注意查收！", Jobs.toast());
        assertFalse(captcha.isShowing());
    }
}

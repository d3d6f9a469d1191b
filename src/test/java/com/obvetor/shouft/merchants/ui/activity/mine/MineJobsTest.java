package com.obvetor.shouft.merchants.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.login.GSmsCodeModel;
import com.obvetor.shouft.merchants.ui.activity.other.AboutActivity;
import com.obvetor.shouft.merchants.ui.activity.other.HomeH5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.api.MerchantApi;
import app.dialog.CaptchaDialog;
import backend.Backend;

/** Resetting a forgotten password by SMS code; the Mine menu's feedback, agreement and about pages. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    /** Puts the sample account's password back, for the other tests. */
    @After
    public void restorePassword() {
        // The JSON object is left open so the captcha fields can be added before it is closed.
        String phone = "{\"phone\":\"" + Jobs.PHONE + "\",\"type\":1";
        // Data in the reply means a code went to this phone within a minute; the request is then
        // sent again with the picture-code answer.
        GSmsCodeModel reply = MerchantApi.sendSmsCode(phone + "}").blockingFirst();
        if (reply.getData() != null) {
            String key = reply.getData().getCaptchaKey();
            MerchantApi.sendSmsCode(phone + ",\"captchaKey\":\"" + key + "\",\"captcha\":\"" + backend.captcha(key) + "\"}").blockingFirst();
        }
        // Runs after every test, so the sample account logs in with Jobs.PASSWORD again whether or
        // not a test changed it.
        MerchantApi.retrievePassword("{\"phone\":\"" + Jobs.PHONE + "\",\"code\":\"" + backend.lastSms(Jobs.PHONE)
                + "\",\"password\":\"" + Jobs.PASSWORD + "\"}").blockingFirst();
    }

    /** Taps as a person would, slower than the picker library's 800 ms fast-tap guard (获取验证码, the picture). */
    private static void tap(Activity screen, int id) {
        Jobs.click(screen, id);
    }

    private static int login(String password) {
        return MerchantApi.login("{\"username\":\"" + Jobs.PHONE + "\",\"password\":\"" + password + "\"}").blockingFirst().getCode();
    }

    /** Asks for an SMS code, answering the picture code when the backend wants one first. */
    private void requestSms(UpdataPassActivity screen) {
        tap(screen, R.id.getSms);
        // The dialog appears only when the backend wants the picture code before sending.
        if (screen.captchaDialog != null && screen.captchaDialog.isShowing()) {
            screen.captchaDialog.inputEdit.setText(backend.captcha(screen.captchaKey));
            screen.captchaDialog.confirmButton.performClick();
            Jobs.settle();
        }
        assertEquals("验证码发送成功，请注意查收！", Jobs.toast());
    }

    @Test
    public void resetsThePasswordBySmsCode() {
        UpdataPassActivity screen = Jobs.open(UpdataPassActivity.class);
        Jobs.type(screen, R.id.phone, Jobs.PHONE);
        requestSms(screen);
        Jobs.type(screen, R.id.smsCode, backend.lastSms(Jobs.PHONE));
        Jobs.type(screen, R.id.pass, "654321");
        Jobs.click(screen, R.id.save);

        assertEquals("修改成功！", Jobs.toast());
        assertTrue(screen.isFinishing());
        // The new password works and the old one is refused until the @After puts it back.
        assertEquals(1, login("654321"));
        assertNotEquals(1, login(Jobs.PASSWORD));
    }

    @Test
    public void passwordResetChecksItsFieldsAndTheCodesAndRefreshesThePictureCode() {
        UpdataPassActivity screen = Jobs.open(UpdataPassActivity.class);
        tap(screen, R.id.getSms);
        assertEquals("请输入手机号！", Jobs.toast());
        Jobs.type(screen, R.id.phone, "1380000");
        Jobs.type(screen, R.id.smsCode, "000000");
        Jobs.type(screen, R.id.pass, "654321");
        // Checks run in order: phone format, then password length, then the code.
        Jobs.click(screen, R.id.save);
        assertEquals("手机号码格式不正确！", Jobs.toast());
        Jobs.type(screen, R.id.phone, Jobs.PHONE);
        Jobs.type(screen, R.id.pass, "65432");
        Jobs.click(screen, R.id.save);
        assertEquals("请输入密码为6-15位的字符！", Jobs.toast());
        // "x" is a wrong code for a registered phone.
        Jobs.type(screen, R.id.smsCode, "x");
        Jobs.type(screen, R.id.pass, "654321");
        Jobs.click(screen, R.id.save);
        assertEquals("短信验证码错误！", Jobs.toast());
        // An unknown phone is refused even with a code filled in.
        Jobs.type(screen, R.id.phone, "13700006601");
        Jobs.click(screen, R.id.save);
        assertEquals("该账号未注册！", Jobs.toast());
        assertFalse(screen.isFinishing());
        // None of the failed saves changed the password.
        assertEquals(1, login(Jobs.PASSWORD));

        // a repeat within a minute asks for the picture code; tapping the picture asks for a new one
        requestSms(screen);
        tap(screen, R.id.getSms);
        CaptchaDialog first = screen.captchaDialog;
        String firstKey = screen.captchaKey;
        assertTrue(first.isShowing());
        // Tapping the picture replaces both the dialog and the key, so the old answer no longer
        // matches.
        first.captchaImage.performClick();
        Jobs.settle();
        assertNotSame(first, screen.captchaDialog);
        assertNotEquals(firstKey, screen.captchaKey);
        screen.captchaDialog.inputEdit.setText(backend.captcha(screen.captchaKey));
        screen.captchaDialog.confirmButton.performClick();
        Jobs.settle();
        assertEquals("验证码发送成功，请注意查收！", Jobs.toast());
        assertFalse(screen.captchaDialog.isShowing());
    }

    @Test
    public void sendsFeedbackWithAPicture() throws Exception {
        Jobs.signIn();
        FeedbackActivity screen = Jobs.open(FeedbackActivity.class);
        Jobs.click(screen, R.id.submit);
        assertEquals("请输入反馈内容！", Jobs.toast());

        // The picture tap starts the picker for a result; the test answers it with a temp file.
        tap(screen, R.id.ivPicture);
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        File photo = File.createTempFile("feedback", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        // The result is built the way the picker library returns its selection.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        Jobs.settle();
        // The screen holds a url for the picture before the form is sent.
        assertNotNull(screen.pictureUrl);

        Jobs.type(screen, R.id.et_public_content, "扫码后偶尔收不到到账通知");
        Jobs.click(screen, R.id.submit);
        assertEquals("提交成功，感谢您的反馈！", Jobs.toast());
        assertTrue(screen.isFinishing());
        List<Map<String, Object>> sent = backend.feedback(Jobs.PHONE);
        // Earlier tests may have sent feedback for this phone too, so only the last entry is
        // checked.
        Map<String, Object> last = sent.get(sent.size() - 1);
        assertEquals("扫码后偶尔收不到到账通知", last.get("detail"));
        // The url sent is the one the screen got for the picture.
        assertEquals(Collections.singletonList(screen.pictureUrl), last.get("pictureUrls"));
    }

    @Test
    public void agreementAndAboutPagesOpenTheirLinksAndGoBack() {
        AgreementActivity agreements = Jobs.open(AgreementActivity.class);
        Jobs.click(agreements, R.id.privacy);
        Intent page = Jobs.started(agreements);
        assertEquals(HomeH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));
        // Only the page name is checked, not the host.
        assertTrue(page.getStringExtra("url").endsWith("merchantPrivacyAgreement.html"));

        AboutActivity about = Jobs.open(AboutActivity.class);
        assertEquals("关于我们", Jobs.text(about, R.id.tv_title));
        Jobs.click(about, R.id.tv_return);
        assertTrue(about.isFinishing());
    }
}

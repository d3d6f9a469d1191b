package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.model.GMessage;
import com.obvetor.shouft.merchants.model.LoginMerForPhone;
import com.obvetor.shouft.merchants.model.UpdateBankModel;
import com.obvetor.shouft.merchants.model.login.GSmsCodeModel;
import com.obvetor.shouft.merchants.model.login.PostLogin;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import android.util.Base64;

import app.api.MerchantApi;
import app.ui.callback.LoginView2;
import app.ui.callback.MerchantView;
import app.util.PrefsUtils;
import backend.Backend;

/** Presenters through MerchantApi/ApiService, the OkGo replacement and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest {
    /**
     * Shared log of every view call in arrival order. JUnit makes a new instance for each test, so
     * nothing carries over between tests.
     */
    private final List<String> calls = new ArrayList<>();

    /** Records every call of the common view; results as "code:json". */
    private final MerchantView view = new MerchantView() {
        @Override
        public void onError(String errorMsg) {
            calls.add("error:" + errorMsg);
        }

        @Override
        public void hideLoading() {
            calls.add("hide");
        }

        @Override
        public void showLoading(String message) {
            calls.add("show");
        }

        @Override
        public void onSuccess(int result, String json) {
            calls.add(result + ":" + json);
        }
    };

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Opens a session for the sample account before each test. blockingFirst waits for the
        // reply, so no test starts before the session exists.
        MerchantApi.login("{\"username\":\"13800000000\",\"password\":\"123456\"}").blockingFirst();
    }

    /** Runs the main looper until the condition holds (replies arrive on the main thread). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 10 ms give about five seconds before "timed out" fails the test. Idling
        // delivers replies posted to the main thread, and the sleep gives the network thread time
        // to answer.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Returns the payload of the first result with this code, or null while none has arrived.
     * Later results with the same code are never seen, so clear calls before sending a second
     * request.
     */
    private String result(int code) {
        for (String call : calls) {
            if (call.startsWith(code + ":")) {
                // Cuts at the first colon only, so a JSON payload that contains colons stays
                // whole.
                return call.substring(call.indexOf(':') + 1);
            }
        }
        return null;
    }

    @Test
    public void passwordLoginStoresTheCookieAndLoadsTheMerchants() throws Exception {
        // Empties the cookie, so the check below can only pass if this login stored a new session.
        PrefsUtils.putString("cookie", "");
        // One-element arrays let the anonymous view write values that the await lambdas can read.
        LoginMerForPhone[] merchants = new LoginMerForPhone[1];
        boolean[] loggedIn = new boolean[1];
        LoginPresenter3 presenter = new LoginPresenter3();
        presenter.attachView(new LoginView2() {
            public void hideLoading() {
            }

            public void showLoading(String message) {
            }

            public void showMessage(String message) {
                calls.add(message);
            }

            public void onLoginSuccess() {
                loggedIn[0] = true;
            }

            public void showSmsCode(GSmsCodeModel body, boolean isSend) {
            }

            public void onSmsCodeSent(GSmsCodeModel body, boolean isSend) {
            }

            public void onMerchantPhone(LoginMerForPhone body) {
                merchants[0] = body;
            }

            public void onUnbindSuccess() {
            }
        });
        PostLogin login = new PostLogin();
        login.setUsername("13800000000");
        login.setPassword("123456");

        presenter.login(login);
        await(() -> loggedIn[0]);
        assertTrue(PrefsUtils.getString("cookie").startsWith("SESSION="));

        presenter.loadPhoneInfo();
        await(() -> merchants[0] != null);
        assertEquals("M100000001", merchants[0].getData().getMerchantInfoByPhoneQueryVOS().get(0).getDmCode());
    }

    @Test
    public void pagedListArrivesAsItsCodesJson() throws Exception {
        MessageCenterPresenter presenter = new MessageCenterPresenter();
        presenter.attachView(view);
        // Expects 2 rows out of a total of 3, so one reply does not hold the whole list.
        presenter.loadData(1, 2, true);
        await(() -> result(100) != null);

        GMessage page = JSON.parseObject(result(100), GMessage.class);
        assertEquals(2, page.getRows().size());
        assertEquals(3, page.getTotal());
        // "hide" must be the last call, which means loading is hidden only after the result is
        // delivered.
        assertEquals("hide", calls.get(calls.size() - 1));
    }

    @Test
    public void cardPhotoUploadReadsTheCardOrAsksForItByHand() throws Exception {
        FormPresenter presenter = new FormPresenter();
        presenter.attachView(view);
        // The QR code in the picture carries the text that the card reading returns.
        presenter.loadStatus(picture("bankCardNumber=6222020200112233445"));
        await(() -> result(1) != null);

        UpdateBankModel card = JSON.parseObject(result(1), UpdateBankModel.class);
        assertEquals(1, card.getCode());
        // The card number comes back Base64-encoded, and decoding it must give the digits drawn
        // into the picture.
        assertEquals("6222020200112233445", new String(Base64.decode(card.getData().getBankCardNumber(), Base64.DEFAULT)));
        assertEquals("中国工商银行", card.getData().getBankName());

        // Cleared because result(1) returns the first match and would otherwise find the earlier
        // reply.
        calls.clear();
        // A blank picture has nothing to read. Code 4004 still arrives through onSuccess, not
        // onError.
        presenter.loadStatus(picture(null));
        await(() -> result(1) != null);
        assertEquals(4004, JSON.parseObject(result(1), UpdateBankModel.class).getCode());
    }

    @Test
    public void anErrorCodeReachesTheErrorCallback() throws Exception {
        SettingsPresenter2 presenter = new SettingsPresenter2();
        presenter.attachView(view);
        presenter.fetchByToken("{\"fullThresholdAmount\":5,\"dmCode\":\"M100000001\"}");
        // Waits for either outcome, so a success ends the wait early and the assertion then prints
        // what was recorded.
        await(() -> calls.contains("hide") || calls.stream().anyMatch(c -> c.startsWith("error:")));

        // A threshold of 5 is outside the range in the message, and the reply's error text reaches
        // onError unchanged.
        assertTrue(calls.toString(), calls.contains("error:出款额度范围100~50000之间！"));
    }

    @Test
    public void aDetachedViewReceivesNothing() throws Exception {
        SettingsPresenter2 presenter = new SettingsPresenter2();
        presenter.attachView(view);
        presenter.fetchByCode("M100000001");
        // Detaches right after sending, before the main looper has delivered any reply.
        presenter.detachView();
        // Clears anything logged while sending, so only calls that arrive after detaching count.
        calls.clear();
        // About half a second of main-thread delivery; anything that reached the detached view
        // would show up in calls.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(calls.toString(), calls.isEmpty());
    }

    /** A photo whose QR code carries what it shows (the stand-in's OCR); null: a blank photo. */
    private static String picture(String text) throws Exception {
        // null gives no matrix, so every pixel below is white.
        BitMatrix matrix = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // One pixel per matrix cell: black where the QR module is set, white elsewhere.
                image.setRGB(x, y, matrix != null && matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // loadStatus takes a file path, so the picture is written to disk as PNG.
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }
}

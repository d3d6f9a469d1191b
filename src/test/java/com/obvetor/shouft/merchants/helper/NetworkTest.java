package com.obvetor.shouft.merchants.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import com.google.gson.GsonBuilder;
import com.obvetor.shouft.merchants.helper.interceptor.SignInterceptor;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.model.GMessage;
import com.obvetor.shouft.merchants.model.ResponseData;
import com.obvetor.shouft.merchants.model.SignBuilder;
import com.obvetor.shouft.merchants.ui.activity.login.LoginActivity;
import com.obvetor.shouft.merchants.ui.activity.other.SpalshActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.activity.ServiceConfig;
import app.api.ApiService;
import app.api.MerchantApi;
import app.util.PrefsUtils;
import app.util.TitleBarUtil;
import backend.Backend;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The network layer: envelope, observer, cookie and session, signature, JSON conversion. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    @Before
    public void setUp() throws Exception {
        // Every test here talks to the local backend, so it is started before each one.
        Backend.start();
    }

    /**
     * Builds a reply envelope with the given code, message and data, as the backend would send it.
     */
    private static <T> ResponseData<T> envelope(int code, String message, T data) {
        ResponseData<T> response = new ResponseData<>();
        response.setCode(code);
        response.setMessage(message);
        response.setData(data);
        return response;
    }

    @Test
    public void envelopeCodeOneHandsOnDataElseFailsWithTheMessage() {
        // Code 1 is the only success code: the data itself is passed downstream, not the envelope.
        Observable.just(envelope(1, "ok", "data")).compose(RxResultHelper.handleResult()).test().assertValue("data");
        // Any other code emits nothing and fails with the envelope's own message, so screens can
        // show the backend's text directly.
        Observable.just(envelope(20006, "该账号未注册！", "data")).compose(RxResultHelper.<String>handleResult()).test()
                .assertNoValues().assertErrorMessage("该账号未注册！");
        // Code 1 with null data still fails, with NullPointerException, because RxJava does not
        // allow null items.
        Observable.just(envelope(1, "ok", (String) null)).compose(RxResultHelper.<String>handleResult()).test()
                .assertNoValues().assertError(NullPointerException.class);
    }

    @Test
    public void observerHandsOnTheErrorTextAndDoesNotCompleteAfterIt() {
        // Slot 0 takes the error text and slot 1 marks completion. An array is used so the
        // anonymous observer can write to them.
        String[] seen = new String[2];
        RxObserver<Object> observer = new RxObserver<Object>() {
            @Override
            public void _onNext(Object o) {
            }

            @Override
            public void _onError(String msg) {
                seen[0] = msg;
            }

            @Override
            public void _onComplete() {
                seen[1] = "completed";
            }
        };
        Observable.error(new Exception("您的网络开小差啦~")).subscribe(observer);
        assertEquals("您的网络开小差啦~", seen[0]);
        // After an error, _onComplete must not run, or screens would treat a failed call as
        // finished normally.
        assertNull(seen[1]);
    }

    @Test
    public void loginCookieIsStoredAndSentBack() {
        // The cookie is cleared first, so the check below can only pass if login stored a new one.
        PrefsUtils.putString("cookie", "");
        MerchantApi.login("{\"username\":\"13800000000\",\"password\":\"123456\"}").blockingFirst();
        // The stored value is the SESSION cookie from the login reply. The next call succeeds only
        // because that cookie is sent.
        assertTrue(PrefsUtils.getString("cookie").startsWith("SESSION="));
        // accepted only with the cookie sent back
        assertEquals("M100000001", MerchantApi.getUserInfo().blockingFirst().getData().getDmCode());
    }

    @Test
    public void expiredSessionClearsTheLoginAndReturnsToTheLauncher() {
        // The app looks logged in, but its session cookie is one the backend rejects.
        PrefsUtils.putBoolean("isLogin", true);
        PrefsUtils.putString("cookie", "SESSION=expired");
        // lastClickTime is a static field, so it is reset here to stop a value from an earlier
        // test carrying over.
        TitleBarUtil.lastClickTime = 0;

        // the interceptor cancels the pending requests, this one too
        MerchantApi.getUserInfo().test().awaitTerminalEvent();

        // A rejected session must clear both the login flag and the cookie to an empty string.
        assertFalse(PrefsUtils.getBoolean("isLogin"));
        assertEquals("", PrefsUtils.getString("cookie"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SpalshActivity.class.getName(), started.getComponent().getClassName());
        // CLEAR_TASK drops the back stack, so no logged-in screen remains under the launcher.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // and the launcher, logged out, opens the login screen
        SpalshActivity splash = Robolectric.buildActivity(SpalshActivity.class, started).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requestsCarryTheSignatureOfMethodUriAndJsonBody() throws Exception {
        String json = "{\"dmCode\":\"M001\"}";
        Request[] sent = new Request[1];
        // SignInterceptor is added first, so the second interceptor sees the signed request. The
        // second one answers 200 itself, so no network is used.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new SignInterceptor(RuntimeEnvironment.getApplication()))
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.get("application/json"), "{}")).build();
                }).build();
        // The query string is included so the test shows the signed URI is the path plus its
        // query.
        client.newCall(new Request.Builder().url("http://127.0.0.1/merchant/switch?x=1")
                .post(RequestBody.create(MediaType.get("application/json;charset=utf-8"), json)).build()).execute();

        String header = sent[0].header("X-Sign");
        // The header format is ak, nonce, ts, the fixed ver=v1, then sign, in that order and
        // separated by commas.
        Matcher m = Pattern.compile("ak=(.*),nonce=(\\d+),ts=(\\d+),ver=v1,sign=(.*)").matcher(header);
        assertTrue(header, m.matches());
        assertEquals(ServiceConfig.faceAppKey, m.group(1));

        // The body enters the signature as the lowercase hex SHA-1 of the JSON bytes, not as the
        // raw body.
        StringBuilder sha1 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA1").digest(json.getBytes())) {
            sha1.append(String.format("%02x", b));
        }
        SignBuilder canonical = new SignBuilder();
        canonical.setAk(ServiceConfig.faceAppKey);
        canonical.setMethod("POST");
        canonical.setNonce(m.group(2));
        canonical.setTs(m.group(3));
        canonical.setVer("v1");
        canonical.setUri("/merchant/switch?x=1");
        canonical.setBody(sha1.toString());
        // The signature is HMAC-SHA256 over the Gson JSON of the canonical fields, keyed with
        // faceSecret and encoded as URL-safe Base64 without line breaks.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(ServiceConfig.faceSecret.getBytes(), "HmacSHA256"));
        byte[] expected = mac.doFinal(new GsonBuilder().disableHtmlEscaping().create().toJson(canonical).getBytes());
        assertEquals(Base64.encodeToString(expected, Base64.URL_SAFE | Base64.NO_WRAP), m.group(4));
    }

    @Test
    public void jsonConvertParsesNestedGenericReplies() {
        // The message list needs a logged-in session.
        MerchantApi.login("{\"username\":\"13800000000\",\"password\":\"123456\"}").blockingFirst();

        List<GMessage.RowsDTO> rows = ApiService.getMessageList(1, 2).blockingFirst().getData().getRows();

        // Only a correctly typed generic reply yields RowsDTO objects. A list of maps would make
        // getTitle() throw ClassCastException.
        assertEquals(2, rows.size());
        assertEquals("系统升级公告", rows.get(0).getTitle());
    }
}

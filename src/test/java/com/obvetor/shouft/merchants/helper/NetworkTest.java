package com.obvetor.shouft.merchants.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableBody;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.model.ResponseData;
import com.obvetor.shouft.merchants.model.SignBuilder;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.shouft.merchants.ui.activity.other.SpalshActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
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
import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The network layer: envelope, observer, cookie and session, signature, JSON conversion. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // where service.properties points the app (this machine)
        HttpUrl api = HttpUrl.get(ServiceConfig.apiUrl);
        server.start(InetAddress.getByName(api.host()), api.port());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static <T> ResponseData<T> envelope(int code, String message, T data) {
        ResponseData<T> response = new ResponseData<>();
        response.setCode(code);
        response.setMessage(message);
        response.setData(data);
        return response;
    }

    @Test
    public void envelopeCodeOneHandsOnDataElseFailsWithTheMessage() {
        Observable.just(envelope(1, "ok", "data")).compose(RxResultHelper.handleResult()).test().assertValue("data");
        Observable.just(envelope(20006, "该账号未注册！", "data")).compose(RxResultHelper.<String>handleResult()).test()
                .assertNoValues().assertErrorMessage("该账号未注册！");
        Observable.just(envelope(1, "ok", (String) null)).compose(RxResultHelper.<String>handleResult()).test()
                .assertNoValues().assertError(NullPointerException.class);
    }

    @Test
    public void observerHandsOnTheErrorTextAndDoesNotCompleteAfterIt() {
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
        assertNull(seen[1]);
    }

    @Test
    public void loginCookieIsStoredAndSentBack() throws Exception {
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "SESSION=abc123; Path=/; HttpOnly")
                .setBody("{\"code\":1,\"message\":\"登录成功\",\"data\":{}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"message\":\"\",\"data\":{\"dmCode\":\"M001\"}}"));

        MerchantApi.login("{\"username\":\"13800000000\",\"password\":\"123456\"}").blockingFirst();
        assertEquals("SESSION=abc123", PrefsUtils.getString("cookie"));
        assertEquals("M001", MerchantApi.getUserInfo().blockingFirst().getData().getDmCode());

        assertNull(server.takeRequest().getHeader("cookie"));
        assertEquals("SESSION=abc123", server.takeRequest().getHeader("cookie"));
    }

    @Test
    public void expiredSessionClearsTheLoginAndReturnsToTheLauncher() {
        PrefsUtils.putBoolean("isLogin", true);
        PrefsUtils.putString("cookie", "SESSION=old");
        TitleBarUtil.lastClickTime = 0;
        server.enqueue(new MockResponse().setBody("{\"code\":4,\"message\":\"登录信息失效，请重新登录！\"}"));

        // the interceptor cancels the pending requests, this one too
        MerchantApi.getUserInfo().test().awaitTerminalEvent();

        assertFalse(PrefsUtils.getBoolean("isLogin"));
        assertEquals("", PrefsUtils.getString("cookie"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SpalshActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void requestsCarryTheSignatureOfMethodUriAndJsonBody() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":1}"));
        String json = "{\"dmCode\":\"M001\"}";
        OkGo.<String>post(server.url("/merchant/switch?x=1").toString()).upJson(json)
                .converter(new StringConvert()).adapt(new ObservableBody<>()).blockingFirst();

        String header = server.takeRequest().getHeader("X-Sign");
        Matcher m = Pattern.compile("ak=(.*),nonce=(\\d+),ts=(\\d+),ver=v1,sign=(.*)").matcher(header);
        assertTrue(header, m.matches());
        assertEquals(ServiceConfig.faceAppKey, m.group(1));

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
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(ServiceConfig.faceSecret.getBytes(), "HmacSHA256"));
        byte[] expected = mac.doFinal(new GsonBuilder().disableHtmlEscaping().create().toJson(canonical).getBytes());
        assertEquals(Base64.encodeToString(expected, Base64.URL_SAFE | Base64.NO_WRAP), m.group(4));
    }

    @Test
    public void jsonConvertParsesNestedGenericReplies() {
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"message\":\"\",\"data\":[{\"regionName\":\"广东省\","
                + "\"cupRegionCode\":\"44\",\"children\":[{\"regionName\":\"深圳市\",\"cupRegionCode\":\"4403\"}]}]}"));

        List<AreaBeanVO> areas = ApiService.getAreas().blockingFirst().getData();

        assertEquals("广东省", areas.get(0).getRegionName());
        assertEquals("深圳市", areas.get(0).getChildren().get(0).getRegionName());
    }
}

/*
 * Inspects each response as it comes back from the chain. For HTTP 200 replies it stores the
 * session cookie and reads the JSON body without consuming it. When the JSON code field is missing
 * or equals 4, or the body cannot be parsed, intent runs: it cancels all OkGo requests, shows a
 * toast from a helper thread, clears stored login data and restarts at SpalshActivity in a fresh
 * task. The response itself is returned as received.
 */
package com.obvetor.shouft.merchants.helper.interceptor;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.shouft.merchants.ui.activity.other.SpalshActivity;

import app.util.LogUtils;
import app.util.PrefsUtils;
import app.util.TitleBarUtil;
import app.util.ToastUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.ThreadLocalRandom;

import com.lzy.okgo.OkGo;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 检查响应中的登录状态，登录失效时清除登录信息并跳转到启动页
 */
public class TokenInterceptor implements Interceptor {

    public Context mContext;
    public String  cookie;

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public TokenInterceptor(Context context) {
        this.mContext = context;
    }

    /**
     * @param response
     * @return true if the response code is 200, otherwise false
     */
    private boolean isTokenExpired(Response response) {
        if (response.code() ==  200) {
            return true;
        }
        return false;
    }

    private static int random3() {
        return ThreadLocalRandom.current().nextInt(0, 99999999);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (isTokenExpired(response)) {

            Headers responseHeaders = response.headers();
            if (responseHeaders.get("Set-Cookie") != null) {
                // Keeps only the part before the first ';', e.g. "SID=abc; Path=/" is stored as
                // "SID=abc".
                PrefsUtils.putString("cookie", responseHeaders.get("Set-Cookie").split(";")[0]);
            }

            String s = getResponseBody(response);
            JSONObject jsonObject = null;

            // If parsing throws or yields null, the catch calls intent with a possibly null
            // object, so an unreadable body also ends the session.
            try {
                jsonObject = JSON.parseObject(s);

                if (jsonObject.getInteger("code")==null||jsonObject.getInteger("code") == 4) {
                    intent(jsonObject);
                }

            } catch (Exception e) {
                intent(jsonObject);
            }
        }
        return response;
    }

    public static String getResponseBody(Response response) {

        Charset charset = Charset.forName("UTF-8");
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        try {
            // Buffering the whole body and reading a clone below leaves the original bytes in the
            // source, so the response returned from intercept can still be read downstream.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.buffer();
        MediaType contentType = body.contentType();

        if (contentType != null) {
            try {
                // Uses the charset declared in the content type; when none is declared or it is
                // unsupported, UTF-8 is kept.
                charset = contentType.charset(charset);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        String bodyString = buffer.clone().readString(charset);
        return bodyString;
    }

    private void intent(final JSONObject jsonObject){

        if (!TitleBarUtil.isFastClick()) {
            OkGo.getInstance().cancelAll();
            // A toast needs a Looper and the calling network thread may have none, so this thread
            // prepares its own, and loop keeps it alive while the message shows.
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    LogUtils.logDebug("提示token失效");
                    ToastUtil.show2(mContext,(jsonObject!=null&&jsonObject.getString("message")!=null)?jsonObject.getString("message"):"登录信息失效，请重新登录！");
                    Looper.loop();
                }
            }.start();
            PrefsUtils.clearLoginData();
            Intent intent=new Intent(mContext, SpalshActivity.class);
            // NEW_TASK allows the start when mContext is not an Activity, and CLEAR_TASK drops the
            // existing back stack so screens of the ended session are gone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
    }
}

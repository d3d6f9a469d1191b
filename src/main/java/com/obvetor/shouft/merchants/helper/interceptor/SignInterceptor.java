/*
 * Signs each outgoing OkHttp request by adding an X-Sign header. intercept fills a SignBuilder
 * with the app key, method, random nonce, millisecond timestamp, version "v1", path plus query
 * and, for JSON bodies, a SHA-1 hex of the body. It then HMAC-SHA256 signs the builder's Gson JSON
 * with ServiceConfig.faceSecret. The header carries ak, nonce, ts, ver and the Base64 signature.
 */
package com.obvetor.shouft.merchants.helper.interceptor;

import android.content.Context;

import app.activity.ServiceConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obvetor.shouft.merchants.model.SignBuilder;

import app.util.CryptoUtils;

import java.io.IOException;
import java.util.concurrent.ThreadLocalRandom;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class SignInterceptor implements Interceptor {

    public Context mContext;

    public SignInterceptor(Context context){
        this.mContext = context;
    }

    private static int random3() {
        return ThreadLocalRandom.current().nextInt(0, 99999999);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Request signedRequest   = request.newBuilder().build();
        RequestBody requestBody = signedRequest.body();

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();

        // canonical string
        SignBuilder canonital = new SignBuilder();
        canonital.setAk(ServiceConfig.faceAppKey);
        canonital.setMethod(request.method());
        canonital.setNonce(String.valueOf(random3()));
        canonital.setTs(String.valueOf(System.currentTimeMillis()));
        canonital.setVer("v1");

        // Example: path /a/b with query x=1 gives "/a/b?x=1"; with no query the uri is "/a/b" with
        // no trailing '?'.
        if(request.url().encodedQuery()==null){
            canonital.setUri(request.url().encodedPath());
        }else{
            canonital.setUri(request.url().encodedPath() + "?" + request.url().encodedQuery());
        }

        // For absent or non-JSON bodies, body stays unset, and Gson's default skipping of null
        // fields leaves it out of the signed JSON.
        if(requestBody!=null&&requestBody.contentType()!=null&&requestBody.contentType().toString().contains("application/json")){
            Buffer requestBuffer = new Buffer();
            requestBody.writeTo(requestBuffer);
            canonital.setBody( CryptoUtils.sha1Hex( requestBuffer.readString(CryptoUtils.getCharset(requestBody.contentType())) ) );
        }

        String signature = CryptoUtils.hmacSha256Base64( gson.toJson(canonital, SignBuilder.class), ServiceConfig.faceSecret);
        String authorization = "ak=" + canonital.getAk() + ",nonce=" + canonital.getNonce() + ",ts=" + canonital.getTs() + ",ver=v1" + ",sign=" + signature;
        return chain.proceed(request.newBuilder().addHeader("X-Sign", authorization).build());
    }

}

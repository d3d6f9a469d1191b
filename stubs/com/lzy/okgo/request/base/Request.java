/*
 * Stand-in for OkGo's request builder (see com.lzy.okgo.OkGo): url, headers, params and converter;
 * execute() sends it through OkGo's client. GET puts the params in the query string.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected Converter<T> converter;

    public Request(String url) {
        this.url = url;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** A null value is left out, as OkGo's HttpParams does. */
    public R params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    protected HttpUrl.Builder urlWithParams() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder;
    }

    protected abstract okhttp3.Request.Builder generateRequest();

    /** Sends the request (again on an I/O error, up to OkGo's retry count) and converts the reply. */
    public Response<T> execute() throws Exception {
        okhttp3.Request.Builder builder = generateRequest();
        OkGo.getInstance().getCommonHeaders().addTo(builder);
        headers.addTo(builder);
        okhttp3.Request request = builder.build();
        for (int attempt = 0; ; attempt++) {
            okhttp3.Response raw;
            try {
                raw = OkGo.getInstance().getOkHttpClient().newCall(request).execute();
            } catch (IOException e) {
                if (attempt < OkGo.getInstance().getRetryCount()) continue;
                throw e;
            }
            try {
                // A non-2xx reply becomes an IOException here and is never converted, whereas
                // OkGo's own execute returns the raw reply whatever its status.
                if (!raw.isSuccessful()) {
                    throw new IOException("HTTP " + raw.code() + " " + request.url());
                }
                return new Response<>(converter.convertResponse(raw), raw);
            } catch (Exception e) {
                throw e;
            } catch (Throwable t) {
                throw new Exception(t);
            } finally {
                raw.close();
            }
        }
    }
}

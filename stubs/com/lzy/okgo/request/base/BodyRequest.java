/*
 * Stand-in for OkGo's body request (see com.lzy.okgo.OkGo): upJson sends the text as application/json
 * (the params are then not sent, as in OkGo); else the params go as a form, multipart when a file is given.
 */
package com.lzy.okgo.request.base;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private final LinkedHashMap<String, File> files = new LinkedHashMap<>();
    private String json;

    public BodyRequest(String url) {
        super(url);
    }

    public R params(String key, File file) {
        files.put(key, file);
        return (R) this;
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    protected RequestBody generateRequestBody() {
        if (json != null) {
            return RequestBody.create(MediaType.get("application/json;charset=utf-8"), json);
        }
        if (!files.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                // Every file is sent as application/octet-stream here, whereas OkGo guesses the
                // content type from the file name.
                builder.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(MediaType.get("application/octet-stream"), e.getValue()));
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.add(e.getKey(), e.getValue());
        }
        return builder.build();
    }
}

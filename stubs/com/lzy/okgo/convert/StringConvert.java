/* Stand-in for OkGo's StringConvert (see com.lzy.okgo.OkGo): the reply body as text. */
package com.lzy.okgo.convert;

public class StringConvert implements Converter<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? null : response.body().string();
    }
}

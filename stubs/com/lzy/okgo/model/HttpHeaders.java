/* Stand-in for OkGo's HttpHeaders (see com.lzy.okgo.OkGo): an ordered set of header names and values. */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        headersMap.putAll(headers.headersMap);
    }

    public void addTo(okhttp3.Request.Builder builder) {
        for (Map.Entry<String, String> e : headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
    }
}

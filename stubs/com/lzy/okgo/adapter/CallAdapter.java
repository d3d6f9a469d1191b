/* Stand-in for OkGo's CallAdapter (see com.lzy.okgo.OkGo): turns a built request into what the caller subscribes to. */
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, E> {
    E adapt(Request<T, ?> request);
}

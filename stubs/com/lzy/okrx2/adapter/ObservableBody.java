/*
 * Stand-in for okrx2's ObservableBody (com.lzy.net:okrx2, not served): subscribing sends the request
 * and emits its converted body once; an I/O error, a non-2xx status or a converter error goes to onError.
 */
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {
    @Override
    public Observable<T> adapt(Request<T, ?> request) {
        return Observable.fromCallable(() -> request.execute().body());
    }
}

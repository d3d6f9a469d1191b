/* Stand-in for okrx2's ObservableResponse (see ObservableBody): emits the reply wrapped in a Response. */
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;

public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {
    @Override
    public Observable<Response<T>> adapt(Request<T, ?> request) {
        return Observable.fromCallable(request::execute);
    }
}

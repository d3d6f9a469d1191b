/*
 * Supplies a transformer that unwraps ResponseData streams. A code of 1 emits the carried data,
 * and any other code becomes an error carrying the response message.
 */
package com.obvetor.shouft.merchants.helper.rxjavahelper;

import com.obvetor.shouft.merchants.model.ResponseData;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 统一处理接口返回信息
 */

public class RxResultHelper {

    private static final int RESPONSE_SUCCESS_CODE = 1;
    private static final int RESPONSE_ERROR_CODE = -1;

    public static <T> ObservableTransformer<ResponseData<T>, T> handleResult() {

        return new ObservableTransformer<ResponseData<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<ResponseData<T>> upstream) {
                return upstream.flatMap(new Function<ResponseData<T>, Observable<T>>() {
                    @Override
                    public Observable<T> apply(ResponseData<T> result) throws Exception {

                        if (result.getCode() == RESPONSE_SUCCESS_CODE) {
                            // RxJava 2 rejects null, so a null getData() makes just() throw, and
                            // the stream ends with a NullPointerException error.
                            return Observable.just(result.getData());//请求成功后，返回等待发射的数据。
                        } else {
                            return Observable.error(new Exception(result.getMessage()));//flatMap中无法reurn null，所以只能用onError来中断后续的流程。
                        }
                    }
                });
            }
        };
    }

}

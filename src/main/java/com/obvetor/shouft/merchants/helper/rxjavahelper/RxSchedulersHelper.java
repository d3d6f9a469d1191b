/*
 * Provides a reusable transformer for compose that runs subscription work on the RxJava IO
 * scheduler and delivers emissions on the Android main thread.
 */
package com.obvetor.shouft.merchants.helper.rxjavahelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 线程切换，订阅IO线程，发射事件回主线程。
 */

public class RxSchedulersHelper   {
    public static <T> ObservableTransformer<T, T> io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn decides where the upstream starts; observeOn moves only what follows
                // onto the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}

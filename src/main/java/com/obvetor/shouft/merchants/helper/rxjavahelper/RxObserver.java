package com.obvetor.shouft.merchants.helper.rxjavahelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 统一的订阅回调：错误只交出异常信息（服务器返回的 message），onError 之后不再调用 _onComplete。
 */
public abstract class RxObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        _onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        _onError(e.getMessage());
    }

    @Override
    public void onComplete() {
        _onComplete();
    }

    public void _onSubscribe(Disposable d) {
    }

    public abstract void _onNext(T t);

    public abstract void _onError(String msg);

    public void _onComplete() {
    }
}

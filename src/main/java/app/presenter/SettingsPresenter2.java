/*
 * Runs two lookups, one by token and one by code, for a MerchantView. Each reply goes to onSuccess
 * as a fastjson string: code 101 for the token lookup and 100 for the code lookup. Every hook
 * returns early when getView() is null, so a reply that arrives after the view detaches is
 * ignored. Both calls show loading on subscribe and dismiss it on completion or error.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;

import app.api.ApiService;
import base.BasePresenter;
import app.ui.callback.MerchantView;
import io.reactivex.disposables.Disposable;

public class SettingsPresenter2 extends BasePresenter<MerchantView> {
    public SettingsPresenter2() {
    }

    public void fetchByToken(String open) {
        ApiService.queryByToken(open)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).
                subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        // The check is repeated in every hook because the view can detach between
                        // subscribe and any later callback. A single check at subscribe time would
                        // not cover the later hooks.
                        if(getView()==null) return;
                         getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        if(getView()==null) return;
                         getView().dismissLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        if(getView()==null) return;
                        // dismissLoading runs before onError so the indicator is closed before the
                        // message is shown.
                        getView().dismissLoading();
                         getView().onError(msg);
                    }

                    @Override
                    public void _onNext(Object obj) {
                        if(getView()==null) return;
                         getView().onSuccess(101,JSON.toJSONString(obj));
                    }
                });
    }

    /**
     * This works like fetchByToken except for the endpoint, queryByCode, and the success code,
     * 100.
     */
    public void fetchByCode(String open) {
        ApiService.queryByCode(open)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).
                subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if(getView()==null) return;
                         getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        if(getView()==null) return;
                         getView().dismissLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        if(getView()==null) return;
                        getView().dismissLoading();
                         getView().onError(msg);
                    }

                    @Override
                    public void _onNext(Object obj) {
                        if(getView()==null) return;
                         getView().onSuccess(100,JSON.toJSONString(obj));
                    }
                });
    }
}

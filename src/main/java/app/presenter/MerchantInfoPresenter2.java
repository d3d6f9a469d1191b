/*
 * Loads paged merchant info and name lookups through ApiService and forwards each result to the
 * attached MerchantView as a JSON string. The string is tagged with code 1 for a page load or code
 * 2 for a name lookup. Both calls show a loading indicator on subscribe and hide it on completion,
 * and errors forward only the message to onError. These codes overlap with those of
 * MerchantDataPresenter, so a view that serves both presenters has to know which one answered.
 */
package app.presenter;

import app.api.ApiService;
import base.BasePresenter;
import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView;

public class MerchantInfoPresenter2 extends BasePresenter<MerchantView> {

    /**
     * page and size go unchanged to ApiService.loadPage. The result passes through handleResult
     * after the scheduler helper, in the same order as loadAreas.
     */
    public void loadPageByIds(int page, int size) {
        ApiService.loadPage(page, size)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object object) {
                        getView().onSuccess(1, JSON.toJSONString(object));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Unlike loadPageByIds, this method has no handleResult step, so the view receives the whole
     * emitted response serialized under code 2.
     */
    public void loadByName(String name) {
        ApiService.loadByName(name)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object object) {
                        getView().onSuccess(2, JSON.toJSONString(object));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
}

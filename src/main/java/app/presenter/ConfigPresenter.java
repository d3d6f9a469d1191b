/*
 * Passes a type string to ApiService.requestConfig and reports the outcome to the MerchantView in
 * the same way as CodePresenter. The response passes io_main and handleResult, a success arrives
 * as a fastjson string under tag 100, and a failure goes to onError. Nothing is shown on
 * subscribe, and hideLoading runs only on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView;
import base.BasePresenter;

public class ConfigPresenter extends BasePresenter<MerchantView> {
    public void requestConfig(String type) {
        ApiService.requestConfig(type)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                    }
                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(100,JSON.toJSONString(data));
                    }
                    @Override
                    public void _onError(String message) {
                        // The error path does not call hideLoading, so after a failure the view's
                        // loading state stays as it was.
                        getView().onError(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
}

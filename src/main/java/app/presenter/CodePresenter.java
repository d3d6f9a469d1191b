/*
 * Sends a token to ApiService.requestCode, composes io_main and handleResult onto the call, and
 * hands each result to the MerchantView as a fastjson string under tag 100. Errors go only to
 * onError. No loading indicator is shown on subscribe, and hideLoading is called only from
 * _onComplete.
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

public class CodePresenter extends BasePresenter<MerchantView> {
    public void requestCode(String token) {
        ApiService.requestCode(token)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                    }
                    @Override
                    public void _onNext(Object data) {
                        // The result is re-serialised with fastjson, so the view gets a JSON
                        // string it must parse itself. Tag 100 is also used by
                        // ConfigPresenter.requestConfig.
                        getView().onSuccess(100,JSON.toJSONString(data));
                    }
                    @Override
                    public void _onError(String message) {
                        getView().onError(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
}

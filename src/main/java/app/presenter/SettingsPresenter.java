/*
 * Fetches data through MerchantApi.getWalletBalance, the only presenter shown that uses
 * MerchantApi instead of ApiService. It reports the handleResult output to a MerchantView as a
 * fastjson string under tag 1. The indicator is shown on subscribe and hidden on both error and
 * completion, with hideLoading called before onError.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import app.api.ApiService;
import app.api.MerchantApi;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView;
import base.BasePresenter;

public class SettingsPresenter extends BasePresenter<MerchantView> {
    public void loadSettings() {
        MerchantApi.getWalletBalance().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }
                    @Override
                    public void _onNext(Object data) {
                        // JSON.toJSONString serialises whatever handleResult emits, so the view
                        // must parse the string itself. Tag 1 is the only tag this presenter
                        // produces.
                        getView().onSuccess(1,JSON.toJSONString(data));
                    }
                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
}

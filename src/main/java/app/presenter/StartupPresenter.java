/*
 * Runs one MerchantApi status check for a MerchantView. The request runs on the io_main schedulers
 * and passes through handleResult(). It then drives the view: loading on subscribe, dismissal on
 * completion or error, and the result handed to onSuccess as a fastjson string.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;

import app.api.MerchantApi;
import base.BasePresenter;
import app.ui.callback.MerchantView;
import io.reactivex.disposables.Disposable;

public class StartupPresenter extends BasePresenter<MerchantView> {
    public StartupPresenter() {
    }

    /**
     * The method takes no input, so every call issues the same checkPhone request.
     */
    public  void    checkStatus() {
        // The view reads the merchant's legal person (accountNum, commissary) from the data.
        MerchantApi.checkPhone()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        // Dismissing before onError keeps the indicator from staying up when the
                        // check fails.
                        getView().dismissLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onNext(Object obj) {
                        // Code 1 carries the data as JSON.
                        getView().onSuccess(1, JSON.toJSONString(obj));
                    }
                });
    }
}

/*
 * Sends a code request for a phone number and reports the outcome to a MerchantView.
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

public class WithdrawalDetailsPresenter extends BasePresenter<MerchantView> {


    /**
     * The reply passes through handleResult, is serialized with fastjson and reaches onSuccess
     * tagged 1. A failure clears the loading indicator before onError delivers the message.
     */
    public void sendCode(String tel) {
        ApiService.sendCode(tel).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }


                    @Override
                    public void _onNext(Object model) {
                        // Whatever object comes out of handleResult is turned into JSON text, so
                        // the view has to parse it back itself.
                        getView().onSuccess(1, JSON.toJSONString(model));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().hideLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
}

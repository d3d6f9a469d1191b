/*
 * Handles the SMS code steps for a MerchantView: sendCode asks the server to send a code and
 * verifyCode checks one the user entered. Both subscribe an RxObserver that shows a dialog on
 * subscribe and hides it on completion or error. Success goes through onSuccess with code 1 for
 * sending and 2 for verifying, so one view callback serves both.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.login.PostSmsCode;
import app.api.ApiService;
import app.api.MerchantApi;
import base.BasePresenter;
import app.ui.callback.MerchantView;

public class SmsCodePresenter extends BasePresenter<MerchantView> {

    public void sendCode(PostSmsCode postSmsCode) {
        // The request body is built with Gson from the PostSmsCode object, while the response
        // below is turned back into text with fastjson.
        MerchantApi.sendSmsCode(new Gson().toJson(postSmsCode))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(1, JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String result) {
                        getView().hideLoading();
                        getView().onError(result);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 验证验证码
     */
    public void verifyCode(String smsCode, String merPhone, String verCode) {
        // The three strings are forwarded in this order. There is no handleResult step, so the raw
        // response reaches _onNext and is reported as code 2 without any check of its contents
        // here.
        ApiService.verifyCode(smsCode, merPhone, verCode)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(2, JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String result) {
                        getView().hideLoading();
                        getView().onError(result);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
}

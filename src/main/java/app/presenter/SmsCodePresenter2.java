/*
 * Sends and checks SMS verification codes for a MerchantView. Neither request passes through
 * RxResultHelper.handleResult, so the raw response object is turned into JSON with fastjson and
 * reported through onResult, tagged 1 after sending and 2 after checking, while errors go to
 * onError.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.login.PostSmsCode;
import app.api.ApiService;
import app.api.MerchantApi;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView;

public class SmsCodePresenter2 extends BasePresenter<MerchantView> {

    /**
     * 发送短信验证码
     */
    public void sendSmsCode(PostSmsCode mPostSmsCodeBody) {
        // The request body is built with Gson, while the response is serialized with fastjson in
        // _onNext.
        String json = new Gson().toJson(mPostSmsCodeBody);
        MerchantApi.sendSmsCode(json)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String errorMessage) {
                        getView().hideLoading();
                        getView().onError(errorMessage);
                    }

                    @Override
                    public void _onNext(Object response) {
                        // Tag 1 separates the send result from checkSmsCode's tag 2 on the shared
                        // onResult callback.
                        getView().onResult(1, JSON.toJSONString(response));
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
     * 校验短信验证码
     *
     * @param phone   电话号
     * @param smsCode 验证码
     */
    public void checkSmsCode(String phone, String smsCode) {
        // phone and smsCode are passed as separate arguments rather than a JSON body, and whatever
        // the reply contains reaches the view as JSON.
        ApiService.checkSmsCode(phone, smsCode)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {

                    @Override
                    public void _onError(String errorMessage) {
                        getView().hideLoading();
                        getView().onError(errorMessage);
                    }

                    @Override
                    public void _onNext(Object response) {
                        getView().onResult(2, JSON.toJSONString(response));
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

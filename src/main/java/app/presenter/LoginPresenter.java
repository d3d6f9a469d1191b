/*
 * Sends SMS code and registration requests to MerchantApi as JSON bodies built with Gson, then
 * interprets the reply itself. A response code of 1 is success and goes to a LoginView3 callback;
 * any other code shows the server's message as a toast. Transport errors never reach the view as
 * messages: they dismiss the loading indicator and show a fixed network toast instead.
 */
package app.presenter;

import com.google.gson.Gson;
import com.obvetor.shouft.merchants.app.App;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.ResponseData;
import com.obvetor.shouft.merchants.model.login.GSmsCodeModel;
import com.obvetor.shouft.merchants.model.login.PostRegister;
import com.obvetor.shouft.merchants.model.login.PostSmsCode;
import app.api.MerchantApi;
import app.util.ToastUtil;
import io.reactivex.disposables.Disposable;
import app.ui.callback.LoginView3;
import base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginView3> {

    /**
     * isLogin is not sent to the server. It is only handed back to onSmsCodeSent so the view knows
     * which flow asked for the code.
     */
    public void sendSmsCode(PostSmsCode smsCode,boolean isLogin) {
        MerchantApi.registerSms(new Gson().toJson(smsCode))
                .compose(RxSchedulersHelper
                        .io_main())
                .subscribe(new RxObserver<GSmsCodeModel>() {
                    @Override
                    public void _onNext(GSmsCodeModel result) {
                        // Any code other than 1 counts as a refusal, and its text comes from
                        // getMessage(). The view gets no callback in that case.
                        if (result.getCode() == 1) {
                            getView().onSmsCodeSent(result, isLogin);
                        } else {
                            ToastUtil.show2(App.getAppContext(), result.getMessage());
                        }
                    }

                    @Override
                    public void _onError(String message) {
                        getView().dismissLoading();
                        ToastUtil.show2(App.getAppContext(), "您的网络开小差啦~");
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("正在获取验证码...");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                });
    }

    /**
     * Success (code 1) calls onRegisterSuccess with no data. Nothing in the response beyond the
     * code and the message is used.
     */
    public void register(PostRegister postRegister) {
        MerchantApi.register(new Gson().toJson(postRegister))
                .compose(RxSchedulersHelper
                        .io_main())
                .subscribe(new RxObserver<ResponseData>() {
                    @Override
                    public void _onNext(ResponseData result) {
                        if (result.getCode() == 1) {
                            getView().onRegisterSuccess();
                        } else {
                            ToastUtil.show2(App.getAppContext(), result.getMessage());
                        }
                    }

                    @Override
                    public void _onError(String message) {
                        // The message from RxObserver is dropped here, so the user sees the same
                        // network toast whatever the cause.
                        getView().dismissLoading();
                        ToastUtil.show2(App.getAppContext(), "您的网络开小差啦~");
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("正在注册...");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                });
    }


}

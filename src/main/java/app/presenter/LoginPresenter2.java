/*
 * Handles the password-reset and SMS-code requests for the LoginView. Each method serializes its
 * request object to JSON with a new Gson instance and sends that string through MerchantApi on
 * io_main. While the request runs, a Chinese progress message is shown. A success value goes to
 * the view as emitted, because no handleResult step is applied. A failure dismisses the indicator
 * and shows the message as a toast through the application context.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;

import app.api.MerchantApi;
import com.google.gson.Gson;
import com.obvetor.shouft.merchants.app.App;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.ResponseData;
import com.obvetor.shouft.merchants.model.login.GSmsCodeModel;
import com.obvetor.shouft.merchants.model.login.PostForgetPass;
import com.obvetor.shouft.merchants.model.login.PostSmsCode;
import base.BasePresenter;
import app.util.ToastUtil;
import app.ui.callback.LoginView;

public class LoginPresenter2 extends BasePresenter<LoginView> {


    /**
     * The view receives the ResponseData unchanged through showResponse, so any status check on
     * the response has to happen there.
     */
    public void resetPassword(PostForgetPass postForgetPass) {
        String data = new Gson().toJson(postForgetPass);
        MerchantApi.retrievePassword(data).compose(RxSchedulersHelper.io_main()).
                subscribe(new RxObserver<ResponseData>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("正在设置新密码...");
                    }

                    @Override
                    public void _onNext(ResponseData value) {
                        getView().showResponse(value);
                    }

                    // The view is never told about this failure; only the loading indicator is
                    // dismissed here.
                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        // The message is shown via App.getAppContext() and not through a LoginView
                        // callback.
                        ToastUtil.show2(App.getAppContext(), msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }


    /**
     * create is not part of the request. The observer captures it and passes it back unchanged to
     * showSmsCode, so one view callback can handle both values of the flag.
     */
    public void requestSmsCode(PostSmsCode postSmsCode, boolean create) {
        String data = new Gson().toJson(postSmsCode);
        MerchantApi.sendSmsCode(data).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<GSmsCodeModel>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("正在获取验证码...");
                    }

                    @Override
                    public void _onNext(GSmsCodeModel gResetSmsModel) {
                        getView().showSmsCode(gResetSmsModel, create);
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        // As in resetPassword, the error message is shown as a toast after the
                        // indicator is dismissed.
                        ToastUtil.show2(App.getAppContext(), msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

}

/*
 * Runs the login flow's network requests through MerchantApi and reports each outcome to the
 * attached LoginView2. Password login is chained: login calls checkAccountExists, which asks the
 * server about the username and, only if the answer passes three checks, hands the same PostLogin
 * to loginWithPassword through startPasswordLogin. The indicator shown by the check is not hidden
 * on that success path, so it stays up until the password request ends. The other requests stand
 * alone, accept a response only when its code is 1, and otherwise toast the server's message.
 */
package app.presenter;

import com.google.gson.Gson;
import com.obvetor.shouft.merchants.app.App;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.LoginMerForPhone;
import com.obvetor.shouft.merchants.model.ResponseData;
import com.obvetor.shouft.merchants.model.login.GCheckPassModel;
import com.obvetor.shouft.merchants.model.login.GSmsCodeModel;
import com.obvetor.shouft.merchants.model.login.PostLogin;
import com.obvetor.shouft.merchants.model.login.PostSmsCode;
import com.obvetor.shouft.merchants.model.login.PostSmsLogin;
import app.api.MerchantApi;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.ui.callback.LoginView2;

public class LoginPresenter3 extends BasePresenter<LoginView2> {

    /**
     * 检查账号是否存在
     *
     * @param login 账号密码结构
     */
    public void login(PostLogin login) {
        // Only starts the existence check; the actual login request follows from that check's
        // success path.
        checkAccountExists(login);
    }

    /**
     * 1.检查账号是否存在
     */
    public final void checkAccountExists(PostLogin login) {
        // Only the username is sent here; the password inside login is used later, when
        // loginWithPassword sends the whole object.
        MerchantApi.checkPassword(login.getUsername()).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<GCheckPassModel>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("正在登录...");
            }

            @Override
            public void _onNext(GCheckPassModel gCheckPassModel) {
                // Tested before the general code check because 20006 is also not 1; placed below
                // it, the fixed not-registered message would be replaced by the server's own
                // message.
                if (gCheckPassModel.getCode() == 20006) {
                    getView().showMessage("该账号未注册！");
                    getView().hideLoading();
                    return;
                }
                if (gCheckPassModel.getCode() != 1) {
                    getView().showMessage(gCheckPassModel.getMessage());
                    getView().hideLoading();
                    return;
                }
                // A code of 1 with exist equal to 0 means the account was found but has no
                // password, so the user is told to set one through forgot-password and no login is
                // attempted.
                if (gCheckPassModel.getData().getExist() == 0) {
                    getView().showMessage("该账号未设置密码，前往忘记密码设置！");
                    getView().hideLoading();
                    return;
                }
                // hideLoading is not called here, so the indicator from _onSubscribe stays visible
                // while loginWithPassword runs; that request shows none of its own and hides this
                // one when it ends.
                startPasswordLogin(LoginPresenter3.this, login);
            }

            @Override
            public void _onError(String message) {
                // The raw error text is only logged; the user sees the fixed network-problem
                // message.
                LogUtils.logDebug("errorMessage=" + message);
                getView().showMessage("您的网络开小差啦~");
                getView().hideLoading();
            }

            // Empty, so the end of the check does not hide the indicator that stays up during the
            // password request; each failure branch in _onNext hides it itself.
            @Override
            public void _onComplete() {
            }
        });
    }

    /**
     * 密码登录
     *
     * @param login 账号密码
     */
    public final void loginWithPassword(PostLogin login) {
        // The whole PostLogin, password included, is sent as Gson JSON; nothing is shown on
        // subscribe because, when reached through checkAccountExists, that check's indicator is
        // still visible.
        MerchantApi.login(new Gson().toJson(login)).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<ResponseData>() {
            @Override
            public void _onSubscribe(Disposable d) {
            }

            @Override
            public void _onNext(ResponseData data) {
                // A code other than 1 is toasted through the application context rather than the
                // view, and onLoginSuccess is skipped.
                if (data.getCode() != 1) {
                    ToastUtil.show2(App.getAppContext(), data.getMessage());
                    return;
                }
                getView().onLoginSuccess();
            }

            @Override
            public void _onError(String message) {
                // On error the message is shown and loading is hidden, since _onComplete does not follow.
                getView().showMessage(message);
                getView().hideLoading();
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }
        });
    }

    /**
     * 加载商户信息
     */
    public void loadPhoneInfo() {
        MerchantApi.getMerchantPhone().compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<LoginMerForPhone>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void _onNext(LoginMerForPhone data) {
                if (data.getCode() != 1) {
                    ToastUtil.show2(App.getAppContext(), data.getMessage());
                    return;
                }
                getView().onMerchantPhone(data);
            }

            @Override
            public void _onError(String message) {
                getView().hideLoading();
                ToastUtil.show2(App.getAppContext(), message);
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }
        });
    }

    /**
     * 请求验证码
     *
     * @param mPostSmsCodeBody 短信体
     */
    public void requestSmsCode(PostSmsCode mPostSmsCodeBody, boolean goLogin) {
        String json = new Gson().toJson(mPostSmsCodeBody);
        MerchantApi.sendSms(json).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<GSmsCodeModel>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("正在获取验证码...");
            }

            @Override
            public void _onNext(GSmsCodeModel data) {
                if (data.getCode() != 1) {
                    ToastUtil.show2(App.getAppContext(),data.getMessage());
                    return;
                }
                // goLogin is never read here; it is handed back unchanged with the response, so
                // the view's handler receives the caller's flag.
                getView().onSmsCodeSent(data, goLogin);
            }

            @Override
            public void _onError(String message) {
                getView().hideLoading();
                // As in the account check, the error text is dropped and a fixed network-problem
                // toast is shown.
                ToastUtil.show2(App.getAppContext(), "您的网络开小差啦~");
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }
        });
    }

    /**
     * 短信登录
     *
     * @param postLoing 数据体
     */
    public void loginWithSms(PostSmsLogin postLoing) {
        // The PostSmsLogin is sent as Gson JSON, and success reports through the same
        // onLoginSuccess callback as password login.
        MerchantApi.loginByCaptcha(new Gson().toJson(postLoing)).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<ResponseData>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("正在登录...");
            }

            @Override
            public void _onNext(ResponseData data) {
                if (data.getCode() != 1) {
                    ToastUtil.show2(App.getAppContext(),data.getMessage());
                    return;
                }
                getView().onLoginSuccess();
            }

            @Override
            public void _onError(String message) {
                getView().hideLoading();
                getView().showMessage(message);
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }
        });
    }

    /**
     * 账户解绑
     *
     * @param merPhone 需要解绑的账号
     */
    public void unbindAccount(String merPhone) {
        // Unbinding goes through switchMerchant with the given phone; code 1 leads to
        // onUnbindSuccess, anything else to a toast of the server message.
        MerchantApi.switchMerchant(merPhone).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<BaseModel>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void _onNext(BaseModel data) {
                if (data.getCode() != 1) {
                    ToastUtil.show2(App.getAppContext(),data.getMessage());
                    return;
                }
                getView().onUnbindSuccess();
            }

            @Override
            public void _onError(String message) {
                getView().hideLoading();
                ToastUtil.show2(App.getAppContext(), message);
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }
        });
    }

    /**
     * 启动密码登录
     */
    public static void startPasswordLogin(LoginPresenter3 presenter, final PostLogin login) {
        // Takes the presenter explicitly, which the anonymous observer in checkAccountExists
        // supplies as LoginPresenter3.this; it only forwards to loginWithPassword.
        presenter.loginWithPassword(login);
    }
}

package app.ui.callback;

import com.obvetor.shouft.merchants.model.login.GSmsCodeModel;

/**
 * SMS code callbacks; onRegisterSuccess signals the end and carries no data.
 */
public interface LoginView3 {
    // 开始加载
    void dismissLoading();

    // 失败后回调
    void showLoading(String message);

    void onSmsCodeSent(GSmsCodeModel body, boolean isSend);

    void onRegisterSuccess();

}

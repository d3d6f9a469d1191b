package app.ui.callback;

import com.obvetor.shouft.merchants.model.LoginMerForPhone;
import com.obvetor.shouft.merchants.model.login.GSmsCodeModel;

/**
 * Phone login callbacks; onLoginSuccess and onUnbindSuccess are separate signals that carry no data.
 */
public interface LoginView2 {

    void hideLoading();

    void showLoading(String message);

    void showMessage(String message);

    void onLoginSuccess();

    /**
     * isSend arrives with the SMS code model.
     */
    void onSmsCodeSent(GSmsCodeModel body, boolean isSend);

    void onMerchantPhone(LoginMerForPhone body);

    void onUnbindSuccess();
}

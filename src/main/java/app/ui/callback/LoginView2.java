package app.ui.callback;

import com.obvetor.shouft.merchants.model.LoginMerForPhone;
import com.obvetor.shouft.merchants.model.login.GSmsCodeModel;

/**
 * Phone login callbacks; onReset and onComplete are separate signals that carry no data.
 */
public interface LoginView2 {

    void onStart();

    void onFail(String message);

    void onNotice(String message);

    void onReset();

    /**
     * isSend arrives with the SMS code model.
     */
    void onSmsCodeSent(GSmsCodeModel body, boolean isSend);

    void onPhoneLoginLoaded(LoginMerForPhone body);

    void onComplete();
}

package app.ui.callback;

import com.obvetor.shouft.merchants.model.ResponseData;
import com.obvetor.shouft.merchants.model.login.GSmsCodeModel;

/**
 * Login callbacks; the SMS code result arrives with a separate isSend flag.
 */
public interface LoginView {
    void onStart();

    void onFail(String message);

    void onResponse(ResponseData responseData);

    /**
     * isSend is passed alongside the body, so the view gets both the model and the flag.
     */
    void onSmsCodeSent(GSmsCodeModel body, boolean isSend);
}

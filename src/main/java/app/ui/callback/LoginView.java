/*
 * Callbacks for loading, a generic response, and an SMS code result flagged by whether the code
 * was sent.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.ResponseData;
import com.obvetor.shouft.merchants.model.login.GSmsCodeModel;

public interface LoginView {
    void dismissLoading();

    void showLoading(String message);

    void showResponse(ResponseData responseData);

    void showSmsCode(GSmsCodeModel body, boolean isSend);
}

package app.ui.callback;

/**
 * Minimal callback set: start, two failure channels and a numeric result code with a message.
 */
public interface MerchantView {

    void onError(String errorMsg);

    void onStart();

    void onFail(String fail);

    void onResult(int result, String success);

}

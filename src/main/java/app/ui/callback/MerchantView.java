package app.ui.callback;

/**
 * Minimal callback set: loading shown and hidden, an error, and a numeric result code with a JSON
 * message.
 */
public interface MerchantView {

    void onError(String errorMsg);

    void hideLoading();

    void showLoading(String fail);

    void onSuccess(int result, String success);

    // the same members under the names some presenters call them
    default void dismissLoading() {
        hideLoading();
    }

    default void onResult(int result, String success) {
        onSuccess(result, success);
    }

    default void showResult(int result, String success) {
        onSuccess(result, success);
    }
}

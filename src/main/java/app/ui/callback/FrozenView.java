/*
 * Callbacks for start, failure, error, and a result with page and item counts.
 */
package app.ui.callback;

public interface FrozenView {

    void onStart();

    void onFail(String fail);

    void onError(String errorMsg);

    void onResult(int totalPage, int total, String tmp);

}

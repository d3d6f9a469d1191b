/*
 * Callbacks for loading, a result code with its message, failure and error texts, and the
 * DataModel and BoundBean results.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;

public interface MerchantView4 {
    void hideLoading();

    void showLoading(String fail);

    void onSuccess(int result, String success);

    void onRequestFailed(String message);

    void showError(String info);

    void onDataModel(DataModel body);

    void onBoundInfo(BoundBean body);
}

/*
 * Callbacks for a transaction page result, an error text, a data failure and loading finished.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.earning.GTranPageModel;

public interface EarningsView {
    void onDataFailed();

    void finishLoading();

    void showError(String fail);

    void onTransactionLoaded(GTranPageModel body);
}

/*
 * Callbacks for hiding loading, failure and toast texts, and the loaded unfreeze list model.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.wallet.GUnFreezeListModel;

public interface UnFreezeHistoryView {

    void hideLoading();

    void onFail(String fail);

    void onUnFreezeListLoaded(GUnFreezeListModel body);

    void onToast(String message);
}

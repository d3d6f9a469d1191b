/*
 * Callbacks for loading, an unfreeze result and its completion, a received amount as a double, and
 * errors.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.wallet.GUnFreezeModel;

public interface RewardView {

    void dismissLoading();

    void showLoading(String fail);

    void showUnFreezeResult(GUnFreezeModel body);

    void onUnFreezeFinished();

    void showReceiveData(double result);

    void onReceiveComplete();

    void showError(String message);
}

/*
 * Callbacks for loading shown and dismissed, an error message and the withdrawal model.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.wallet.GWithDrawalModel;

public interface WithdrawalHistoryView {

    void dismissLoading();

    void showLoading(String fail);

    void showError(String message);

    void showWithdrawal(GWithDrawalModel body);
}

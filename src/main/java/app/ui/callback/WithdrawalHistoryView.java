package app.ui.callback;

import com.obvetor.shouft.merchants.model.wallet.GWithDrawalModel;

/**
 * Withdrawal history callbacks; failures and toasts arrive as plain strings on separate methods.
 */
public interface WithdrawalHistoryView {

    void onStart();

    void onFail(String fail);

    void onToast(String message);

    void onWithdrawalLoaded(GWithDrawalModel body);
}

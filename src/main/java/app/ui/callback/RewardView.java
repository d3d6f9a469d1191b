package app.ui.callback;

import com.obvetor.shouft.merchants.model.wallet.GUnFreezeModel;

/**
 * Reward callbacks; the amount arrives as a bare double, separate from the unfreeze model.
 */
public interface RewardView {

    void onStart();

    void onFail(String fail);

    void onUnFreezeLoaded(GUnFreezeModel body);

    void onRefresh();

    void onAmountLoaded(double result);

    void onComplete();

    void onToast(String message);
}

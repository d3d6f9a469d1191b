package app.ui.callback;

import com.obvetor.shouft.merchants.model.earning.GTranPageModel;

/**
 * Earnings callbacks; each page of transactions arrives as one GTranPageModel.
 */
public interface EarningsView {
    void onRefresh();

    void onStart();

    void onFail(String fail);

    void onTransactionPageLoaded(GTranPageModel body);
}

/*
 * Callbacks for loading and for the wallet list, wallet, details, details list and wallet info
 * models, with separate error channels for general failures and list failures.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.GWalletDetailsModel;
import com.obvetor.shouft.merchants.model.GWalletListModel;
import com.obvetor.shouft.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.shouft.merchants.model.wallet.GWalletModel;
import com.obvetor.shouft.merchants.model.wallet.WalletInfoNewDTO;

import java.util.List;

/**
 * 钱包
 */
public interface WalletView {

    void dismissLoading();

    void showLoading(String fail);

    /**
     * Receives a List, so an empty list is a result distinct from an error reported through
     * showListError.
     */
    void showWalletList(List<GWalletListModel> body);

    void showWallet(GWalletModel body);

    void showWalletDetails(GWalletDetailsModel body);

    void showDetailsList(GWalletDetailsListModel body);

    void showWalletInfo(WalletInfoNewDTO body);

    void showError(String message);

    void showListError(String message);

}

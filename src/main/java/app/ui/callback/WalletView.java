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

    void onStart();

    void onFail(String fail);

    /**
     * The list arrives as a List of models; the other wallet loads deliver a single object.
     */
    void onWalletListLoaded(List<GWalletListModel> body);

    void onWalletLoaded(GWalletModel body);

    void onWalletDetailsLoaded(GWalletDetailsModel body);

    void onWalletDetailsListLoaded(GWalletDetailsListModel body);

    void onWalletInfoLoaded(WalletInfoNewDTO body);

    /**
     * Toast and notice are separate channels; an implementation must handle both to show every
     * message.
     */
    void onToast(String message);

    void onNotice(String message);

}

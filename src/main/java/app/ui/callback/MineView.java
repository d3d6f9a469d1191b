package app.ui.callback;

import com.obvetor.shouft.merchants.model.GUploadModel;
import com.obvetor.shouft.merchants.model.login.GUserInfo;
import com.obvetor.shouft.merchants.model.mine.GBalance;
import com.obvetor.shouft.merchants.model.mine.GVerson;
import com.obvetor.shouft.merchants.model.wallet.WalletInfoNewDTO;

/**
 * 我的
 */
public interface MineView {

    void onStart();

    void onError(String errorMsg);

    void onNotice(String info);

    void onTip(String tip);

    void onWarning(String warning);

    void onMessage(String message);

    void onFail(String fail);

    void onStatus(String status);

    void onWalletInfoLoaded(WalletInfoNewDTO body);

    void onBalanceLoaded(GBalance body);

    void onVersionLoaded(GVerson body);

    /**
     * Boolean is boxed, so an implementation can receive null as well as true or false.
     */
    void onSwitchChanged(Boolean isChecked);

    /**
     * Takes no arguments; it only signals the view, and no data is passed with it.
     */
    void onRefresh();

    void onUserInfoLoaded(GUserInfo userInfo);

    void onUploadLoaded(GUploadModel body);
}

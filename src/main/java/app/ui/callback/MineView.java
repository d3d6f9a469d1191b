/*
 * Callbacks covering several separate text-message channels, wallet info, balance, version result,
 * user info, upload result and a refresh flag.
 */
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

    void hideLoading();

    void onError(String errorMsg);

    void onLoadFailed(String info);

    void handleWalletStatus(String tip);

    void showToast(String warning);

    void showAppToast(String message);

    void showLoadingMessage(String fail);

    void showVersionMessage(String status);

    void openWithdrawal(WalletInfoNewDTO body);

    void showBalance(GBalance body);

    void onVersionResult(GVerson body);

    /**
     * Takes a boxed Boolean, so null can be passed.
     */
    void setRefreshing(Boolean isChecked);

    /**
     * Takes no argument, so any image source has to come from the implementation itself.
     */
    void loadHeadImage();

    void showUserInfo(GUserInfo userInfo);

    void handleUploadResult(GUploadModel body);
}

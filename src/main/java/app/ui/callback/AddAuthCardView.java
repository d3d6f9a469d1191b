/*
 * Declares the callbacks a screen receives for loading state, failure texts and the loaded
 * version, merchant, home, banner, notice, message and bound models, each through its own method.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.BannerData;
import com.obvetor.shouft.merchants.model.GNoticeModel;
import com.obvetor.shouft.merchants.model.LoginMerForPhone;
import com.obvetor.shouft.merchants.model.mine.GVerson;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.model.pojo.HomeBean;
import com.obvetor.shouft.merchants.model.pojo.MessageBean;

public interface AddAuthCardView {
    void hideLoading();

    void onLoadFailed(String tip);

    void onError(String errorMsg);

    void showLoading(String fail);

    void onNoticeFailed(String status);

    void onVersionCheckFailed(String info);

    void onSuccess(int result, String success);

    void onInfoUpdated();

    /**
     * Takes a boxed Boolean, so null can be passed.
     */
    void setRefreshing(Boolean isChecked);

    void onVersionChecked(GVerson body);

    void onMerchantLoaded(LoginMerForPhone body);

    void onHomeLoaded(HomeBean body);

    void onBannersLoaded(BannerData body);

    void onNoticeLoaded(GNoticeModel body);

    /**
     * Both message callbacks take a MessageBean, so a list result is told from a detail only by
     * which method is called.
     */
    void onMessageListLoaded(MessageBean message);

    void onMessageDetailLoaded(MessageBean message);

    void onBoundInfoLoaded(BoundBean body);
}

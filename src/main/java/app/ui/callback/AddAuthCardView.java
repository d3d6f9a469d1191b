package app.ui.callback;

import com.obvetor.shouft.merchants.model.BannerData;
import com.obvetor.shouft.merchants.model.GNoticeModel;
import com.obvetor.shouft.merchants.model.LoginMerForPhone;
import com.obvetor.shouft.merchants.model.mine.GVerson;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.model.pojo.HomeBean;
import com.obvetor.shouft.merchants.model.pojo.MessageBean;

/**
 * Combined callback set for this screen: messages, results and several typed loads, each with its
 * own method.
 */
public interface AddAuthCardView {
    void onStart();

    void onTip(String tip);

    void onError(String errorMsg);

    void onFail(String fail);

    void onStatus(String status);

    void onNotice(String info);

    void onResult(int result, String success);

    void onComplete();

    /**
     * Boolean is boxed, so a null value can reach the implementation.
     */
    void onSwitchChanged(Boolean isChecked);

    void onVersionLoaded(GVerson body);

    void onPhoneLoginLoaded(LoginMerForPhone body);

    void onHomeLoaded(HomeBean body);

    void onBannersLoaded(BannerData body);

    void onNoticesLoaded(GNoticeModel body);

    /**
     * A message and its detail both arrive as MessageBean, through separate methods.
     */
    void onMessageLoaded(MessageBean message);

    void onMessageDetailLoaded(MessageBean message);

    void onBoundLoaded(BoundBean body);
}

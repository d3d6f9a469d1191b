/*
 * Callbacks for a loaded coupon list, loading shown and dismissed, a failure message and the
 * response to saving settings.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.ResponseData;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel;

public interface CouponListCallback {

    void onCouponsLoaded(GCoupnosModel body);

    // 开始加载
    void dismissLoading();

    // 失败后回调
    void showLoading(String message);

    void onFailure(String message);

    void onSettingsSaved(ResponseData responseData);


}

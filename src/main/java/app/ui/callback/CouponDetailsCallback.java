/*
 * Callbacks for one coupon's detail model, a failure message, and dismissing the loading
 * indicator.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.coupnos.GCoupnosDetailsModel;

public interface CouponDetailsCallback {
    // 开始加载
    void dismissLoading();
    // 错误消息
    void onFailure(String message);

    void onCouponDetailsLoaded(GCoupnosDetailsModel body);

}

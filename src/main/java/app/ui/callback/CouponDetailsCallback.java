package app.ui.callback;

import com.obvetor.shouft.merchants.model.coupnos.GCoupnosDetailsModel;

/**
 * Coupon detail callbacks; this interface has no onFail, so errors arrive as notices.
 */
public interface CouponDetailsCallback {
    // 开始加载
    void onStart();
    // 错误消息
    void onNotice(String message);

    void onCouponDetailsLoaded(GCoupnosDetailsModel body);

}

package app.ui.callback;

import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel2;

/**
 * Two coupon model types arrive through separate methods; an implementation must handle both.
 */
public interface CoupnosUseView {
    void onStart();

    void onCouponLoaded(GCoupnosModel body);

    // 消息
    void onNotice(String message);

    void onCoupon2Loaded(GCoupnosModel2 body);


}

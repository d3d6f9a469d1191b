/*
 * Callbacks delivering coupon data in two model shapes, GCoupnosModel and GCoupnosModel2, plus
 * dismissing loading and an error message.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel2;

public interface CoupnosUseView {
    void dismissLoading();

    void showCoupnos(GCoupnosModel body);

    // 消息
    void showError(String message);

    void showCoupnosV2(GCoupnosModel2 body);


}

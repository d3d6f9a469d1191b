/*
 * Callbacks for loading shown and hidden, an error text and the loaded BoundBean.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.pojo.BoundBean;

public interface MerchantView3 {
    void hideLoading();

    void showLoading(String fail);

    void showError(String info);

    void showBoundInfo(BoundBean body);
}

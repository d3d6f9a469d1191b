/*
 * Callbacks for loading state, errors, and the results of settlement type, home and detail
 * requests.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.GSettleTypeModel;
import com.obvetor.shouft.merchants.model.pojo.HomeBean;

public interface CardManageView {
    void dismissLoading();

    void showLoading(String fail);

    /**
     * Both settlement callbacks carry a GSettleTypeModel; only which one is called separates a
     * fetch from an update.
     */
    void showSettleTypes(GSettleTypeModel body);

    void onSettleUpdated(GSettleTypeModel body);

    void showHome(HomeBean body);

    void onDetailResult(BaseModel body);

    void onError(String errorMsg);
}

package app.ui.callback;

import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.GSettleTypeModel;
import com.obvetor.shouft.merchants.model.pojo.HomeBean;

/**
 * Callbacks where settle-type load and save each deliver a GSettleTypeModel through their own
 * method.
 */
public interface CardManageView {
    void onStart();

    void onFail(String fail);

    void onSettleTypeLoaded(GSettleTypeModel body);

    /**
     * The save result arrives as a full model, not just a status code.
     */
    void onSettleTypeSaved(GSettleTypeModel body);

    void onHomeLoaded(HomeBean body);

    void onBaseLoaded(BaseModel body);

    void onError(String errorMsg);
}

package app.ui.callback;

import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;

/**
 * Callbacks that deliver a data model and a bound result through separate methods.
 */
public interface MerchantView4 {
    void onStart();

    void onFail(String fail);

    void onResult(int result, String success);

    void onToast(String message);

    void onNotice(String info);

    void onDataLoaded(DataModel body);

    void onBoundLoaded(BoundBean body);
}

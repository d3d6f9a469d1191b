package app.ui.callback;

import com.obvetor.shouft.merchants.model.pojo.BoundBean;

/**
 * Bound-result callbacks with failure and notice sent as plain strings.
 */
public interface MerchantView3 {
    void onStart();

    void onFail(String fail);

    void onNotice(String info);

    void onBoundLoaded(BoundBean body);
}

package app.ui.callback;

import com.obvetor.shouft.merchants.model.GInComeStandardModel;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;

import java.util.List;

/**
 * Registration callbacks; onSendSuccess and onRegisterResult are separate, so finishing and receiving the
 * registration model are distinct events.
 */
public interface MerchantView2 {

    void dismissLoading();

    void showLoading(String fail);

    void onSuccess(int result, String success);

    void showError(String message);

    void onAreaListLoaded(List<AreaBeanVO> areaBeanVOS);

    void showLoadFailure(String message);

    /**
     * The registration result arrives as a GInComeStandardModel, not through onSuccess.
     */
    void onRegisterResult(GInComeStandardModel body);

    void onSendSuccess();

    void onSubmitFailed(String message);
}

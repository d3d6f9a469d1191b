package app.ui.callback;

import com.obvetor.shouft.merchants.model.DataRegModel;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;

import java.util.List;

/**
 * Registration callbacks; onComplete and onRegistered are separate, so finishing and receiving the
 * registration model are distinct events.
 */
public interface MerchantView2 {

    void onStart();

    void onFail(String fail);

    void onResult(int result, String success);

    void onToast(String message);

    void onAreasLoaded(List<AreaBeanVO> areaBeanVOS);

    void onNotice(String message);

    /**
     * The registration result arrives as a DataRegModel, not through onResult.
     */
    void onRegistered(DataRegModel body);

    void onComplete();

    void onWarning(String message);
}

package app.ui.callback;

import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;

import java.util.List;

/**
 * Screen callbacks where each kind of text message has its own method: failure, toast, notice and
 * warning.
 */
public interface UpdateCardView {

    void onStart();

    void onFail(String fail);

    void onToast(String success);

    void onResult(int result, String success);

    void onNotice(String info);

    void onAreasLoaded(List<AreaBeanVO> areaBeanVOS);

    void onWarning(String warning);

    void onDataLoaded(DataModel model);

    /**
     * The bound result comes as a BoundBean, separate from the general data model delivered by
     * onDataLoaded.
     */
    void onBoundLoaded(BoundBean body);
}

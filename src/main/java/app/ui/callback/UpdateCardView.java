/*
 * Callbacks for loading, result codes, failure and error texts, an area list with its own warning
 * channel, card data as a DataModel, and bound info as a BoundBean.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;

import java.util.List;

public interface UpdateCardView {

    void dismissLoading();

    void showLoading(String fail);

    void onRequestFailed(String success);

    void onSuccess(int result, String success);

    void showError(String info);

    void showAreas(List<AreaBeanVO> areaBeanVOS);

    void showAreaError(String warning);

    void showCardData(DataModel model);

    void showBoundInfo(BoundBean body);
}

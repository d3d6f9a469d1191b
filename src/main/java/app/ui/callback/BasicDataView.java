/*
 * Callbacks for loading state, error and failure texts, image and scan-code upload results, and an
 * area list.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.ScanCodeUploadImage;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;

import java.util.List;

public interface BasicDataView {

    void onError(String errorMsg);

    void hideLoading();

    void showLoading(String fail);

    void onSuccess(int result, String success);

    /**
     * The int type is passed back beside the upload result, so one callback can tell uploads
     * apart; the scan-code variant does the same.
     */
    void onUploadImage(UploadImageBean uploadImageBean, int type);

    void onFailed(String info);

    void onScanCodeUploadImage(ScanCodeUploadImage body, int type);

    void onAreaList(List<AreaBeanVO> body);
}

package app.ui.callback;

import com.obvetor.shouft.merchants.model.ScanCodeUploadImage;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;

import java.util.List;

/**
 * Callbacks for image uploads, scanned-code uploads and area lists, with one failure channel for
 * each kind of error.
 */
public interface BasicDataView {

    void onError(String errorMsg);

    void onStart();

    void onFail(String fail);

    void onResult(int result, String success);

    void onUploaded(UploadImageBean uploadImageBean, int type);

    void onNotice(String info);

    /**
     * type goes with the scanned-code upload, as it does for onUploaded, so uploads can be told
     * apart.
     */
    void onScanImageUploaded(ScanCodeUploadImage body, int type);

    void onAreasLoaded(List<AreaBeanVO> body);
}

package app.ui.callback;

import com.obvetor.shouft.merchants.model.GMagneticList;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;

import java.util.List;

/**
 * Callbacks for magnetic card data: list loads, image uploads and four kinds of text message.
 */
public interface MagneticCardCallback {

    void onStart();

    void onFail(String fail);

    void onResult(int result, String success);

    void onNotice(String info);

    void onToast(String success);

    void onComplete();

    void onImageLoaded(UploadImageBean body);

    void onRefresh();

    /**
     * The list arrives as a List of GMagneticList entries.
     */
    void onMagneticListLoaded(List<GMagneticList> body);
}

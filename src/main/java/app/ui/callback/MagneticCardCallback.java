/*
 * Callbacks for loading, result codes, error texts, an image upload, and a list of GMagneticList
 * entries.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.GMagneticList;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;

import java.util.List;

public interface MagneticCardCallback {

    void hideLoading();

    void showLoading(String fail);

    void onSuccess(int result, String success);

    void showError(String info);

    void onRequestFailed(String success);

    void onInfoUpdated();

    void onImageUploaded(UploadImageBean body);

    /**
     * Like onInfoUpdated, this carries no data and only signals completion.
     */
    void onDetailsSubmitted();

    void showMagneticList(List<GMagneticList> body);
}

/*
 * Callbacks for an image upload returned with its type path, loading, errors, the submitted
 * application and bind results, verification data, and a separate bind error text.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojo.VerifiedBean;

public interface VerificationView {
    void onImageUploaded(UploadImageBean uploadImageBean, int typePath);

    void hideLoading();

    void showError(String info);

    void showLoading(String fail);

    void onApplicationSubmitted(DataModel model);

    void onBindSuccess(DataModel model);

    void onVerified(VerifiedBean body);

    void onBindError(String message);
}

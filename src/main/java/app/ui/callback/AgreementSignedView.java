/*
 * Callbacks for an image upload and a data submission, with loading shown and hidden, an error
 * text, and each result model.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;

public interface AgreementSignedView {

    void hideLoading();

    void showError(String info);

    void showLoading(String fail);

    void onImageUploaded(UploadImageBean body);

    void onDataSubmitted(DataModel model);
}

package app.ui.callback;

import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;

/**
 * Callbacks that deliver an uploaded image and a data model separately, each through its own
 * method.
 */
public interface AgreementSignedView {

    void onStart();

    void onNotice(String info);

    void onFail(String fail);

    void onImageLoaded(UploadImageBean body);

    void onDataLoaded(DataModel model);
}

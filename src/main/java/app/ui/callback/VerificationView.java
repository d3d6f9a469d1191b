package app.ui.callback;

import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojo.VerifiedBean;

/**
 * Verification callbacks; data arrives through three separate methods: onDataReady,
 * onVerifiedDataLoaded and onVerified.
 */
public interface VerificationView {
    /**
     * typePath travels with the image, so a single handler can route each finished upload.
     */
    void onUploaded(UploadImageBean uploadImageBean, int typePath);

    void onStart();

    void onNotice(String info);

    void onFail(String fail);

    void onDataReady(DataModel model);

    void onVerifiedDataLoaded(DataModel model);

    void onVerified(VerifiedBean body);

    void onDetailMessage(String message);
}

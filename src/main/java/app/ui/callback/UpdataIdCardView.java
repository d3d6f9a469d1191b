package app.ui.callback;

import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;

/**
 * Screen callbacks with a loading channel, showLoading, and an error channel, onError.
 */
public interface UpdataIdCardView {
    void onError(String errorMsg);

    void hideLoading();

    void showLoading(String fail);

    /**
     * typePath arrives with the uploaded image, so one handler can tell apart uploads started for
     * different slots.
     */
    void onImageUploaded(UploadImageBean uploadImageBean, int typePath);

    void onSuccess(int result, String success);
}

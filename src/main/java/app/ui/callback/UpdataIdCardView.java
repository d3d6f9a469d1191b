package app.ui.callback;

import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;

/**
 * Screen callbacks with two failure channels, onError and onFail; an implementation must handle
 * both to surface every failure.
 */
public interface UpdataIdCardView {
    void onError(String errorMsg);

    void onStart();

    void onFail(String fail);

    /**
     * typePath arrives with the uploaded image, so one handler can tell apart uploads started for
     * different slots.
     */
    void onUploaded(UploadImageBean uploadImageBean, int typePath);

    void onResult(int result, String success);
}

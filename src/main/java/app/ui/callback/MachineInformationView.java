package app.ui.callback;

import com.obvetor.shouft.merchants.model.DataModel;

/**
 * Callbacks with five String channels for different kinds of messages, plus a result code and a
 * data model.
 */
public interface MachineInformationView {
    void onError(String errorMsg);

    void onStart();

    void onFail(String fail);

    void onResult(int result, String success);

    void onNotice(String message);

    void onTip(String message);

    void onDetail(String message);

    void onDataLoaded(DataModel body);

}

/*
 * Callbacks for loading, a result code with its message, three separate error or info texts, and a
 * DataModel result.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.DataModel;

public interface MachineInformationView {
    void onError(String errorMsg);

    void dismissLoading();

    void showLoading(String fail);

    void onSuccess(int result, String success);

    void showError(String message);

    void showErrorMessage(String message);

    void showMachineInfo(String message);

    void showMachine(DataModel body);

}

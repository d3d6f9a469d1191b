/*
 * Callbacks for loading shown and dismissed, an error message and the loaded basic data model.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.pojo.BasicDataBean;

public interface BasicDataView2 {

    void dismissLoading();

    void showLoading(String fail);

    void onBasicDataLoaded(BasicDataBean body);

    void showError(String message);
}

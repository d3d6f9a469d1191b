/*
 * Callbacks for loading shown and dismissed, loaded ToolsBean data and an error message.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.pojo.ToolsBean;

public interface TerminalView {

    void dismissLoading();

    void showLoading(String fail);

    void showTools(ToolsBean tools);

    void showError(String message);
}

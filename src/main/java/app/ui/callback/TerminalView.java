package app.ui.callback;

import com.obvetor.shouft.merchants.model.pojo.ToolsBean;

/**
 * Terminal callbacks; the tools data arrives as one ToolsBean.
 */
public interface TerminalView {

    void onStart();

    void onFail(String fail);

    void onToolsLoaded(ToolsBean tools);

    void onNotice(String message);
}

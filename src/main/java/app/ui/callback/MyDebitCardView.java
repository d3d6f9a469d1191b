/*
 * Callbacks for loading shown and hidden, an error message and the loaded CardBean.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.pojo.CardBean;

public interface MyDebitCardView {
    // 开始加载
    void hideLoading();

    void showLoading(String fail);

    // 消息
    void showError(String message);

    void showCardInfo(CardBean body);
}

/*
 * Callbacks for a request's start, failure, notice and tip texts, a ResponseData response, and an
 * upload result model.
 */
package app.ui.callback;

import com.obvetor.shouft.merchants.model.GUploadModel;
import com.obvetor.shouft.merchants.model.ResponseData;

public interface FeedbackView {
    // 开始加载
    void onStart();

    // 失败后回调
    void onFail(String message);

    // 消息
    void onNotice(String message);

    // 提示
    void onTip(String message);

    void onResponse(ResponseData responseData);

    void onUploadLoaded(GUploadModel body);
}

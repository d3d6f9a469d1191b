package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.GUploadModel;
import com.obvetor.shouft.merchants.model.ResponseData;
import com.obvetor.shouft.merchants.model.mine.PostFeedBack;

import app.api.MerchantApi;
import app.ui.callback.FeedbackView;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;

/**
 * 意见反馈：上传反馈图片，提交反馈内容。等待时经 onTip 给出提示语，code 为 1 的回复交给
 * onUploadLoaded / onResponse，其余 code 的 message 交给 onNotice，网络错误交给 onFail。
 * （onStart 与 Activity 的生命周期方法同名，不用于加载提示。）
 */
public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    public void uploadImage(String path) {
        // Only the local path is handed over. The file is read by MerchantApi.uploadImage.
        MerchantApi.uploadImage(path).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<GUploadModel>() {
            @Override
            public void _onSubscribe(Disposable d) {
                // The tip shows on subscribe. This presenter never clears it, so the view must do
                // so in onUploadLoaded, onNotice or onFail.
                getView().onTip("正在上传...");
            }

            @Override
            public void _onNext(GUploadModel model) {
                // The code is checked for null before unboxing. A null code counts as failure and
                // goes to onNotice.
                if (model.getCode() != null && model.getCode() == 1) {
                    getView().onUploadLoaded(model);
                } else {
                    getView().onNotice(model.getMessage());
                }
            }

            @Override
            public void _onError(String msg) {
                getView().onFail(msg);
            }
        });
    }

    public void submitFeedback(PostFeedBack feedBack) {
        // The feedback body is serialized with fastjson.
        MerchantApi.submitFeedback(JSON.toJSONString(feedBack)).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<ResponseData>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().onTip("正在提交...");
            }

            @Override
            public void _onNext(ResponseData responseData) {
                // Only code 1 counts as success. Any other code's message goes to onNotice.
                if (responseData.getCode() == 1) {
                    getView().onResponse(responseData);
                } else {
                    getView().onNotice(responseData.getMessage());
                }
            }

            @Override
            public void _onError(String msg) {
                getView().onFail(msg);
            }
        });
    }
}

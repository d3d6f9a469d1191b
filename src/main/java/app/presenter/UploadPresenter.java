/*
 * Queries by code and uploads images for a MerchantView. It shows a loading indicator during each
 * request and delivers results as fastjson strings through onSuccess.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView;
import base.BasePresenter;

public class UploadPresenter extends BasePresenter<MerchantView> {

    /**
     * Tag 1, with the raw response, since handleResult is not applied.
     */
    public void query(String code) {
        ApiService.query(code).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onNext(Object result) {
                getView().onSuccess(1, JSON.toJSONString(result));
            }

            @Override
            public void _onError(String message) {
                getView().dismissLoading();
                getView().onError(message);
            }

            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
        });
    }

    /**
     * Same request and tag scheme as TradingCardPresenter.uploadImage: x is sent with the image
     * and reused as the onSuccess tag. With x = 1 the reply would share the tag used by query.
     */
    public void uploadImage(String imagePath, int x) {
        ApiService.uploadImage(imagePath, x).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new RxObserver<UploadImageBean>() {
            @Override
            public void _onNext(UploadImageBean uploadImageBean) {
                // handleResult types the reply as UploadImageBean, and it is serialized again
                // before reaching the view.
                getView().onSuccess(x, JSON.toJSONString(uploadImageBean));
            }

            @Override
            public void _onError(String message) {
                // The indicator is hidden before onError, in the same order as in query.
                getView().dismissLoading();
                getView().onError(message);
            }

            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("正在上传...");
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
        });
    }

}

/*
 * Drives a MerchantView4 screen with six requests, each showing the loading indicator on subscribe
 * and hiding it on error or completion. loadDataModel and loadBoundInfo deliver typed objects,
 * DataModel and BoundBean, to dedicated callbacks. The other four serialise their result with
 * fastjson into onSuccess under tags 300, 3, 1 and 2. Only loadBoundInfo and loadStatus compose
 * RxResultHelper.handleResult, and those two report failures through showError; the other four use
 * onRequestFailed.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView4;
import base.BasePresenter;

public class MerchantInfoPresenter extends BasePresenter<MerchantView4> {
    public MerchantInfoPresenter() {
    }

    /**
     * The observer is typed RxObserver<DataModel> and no handleResult is composed, so the stream
     * after io_main must emit DataModel for subscribe to compile.
     */
    public void loadDataModel(String id) {
        ApiService.getDataModel(id)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<DataModel>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }
                    @Override
                    public void _onNext(DataModel data) {
                        // The typed object goes straight to the view with no JSON round trip,
                        // unlike the onSuccess paths below.
                        getView().onDataModel(data);
                    }
                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onRequestFailed(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments. After handleResult the observer expects BoundBean, and each element is
     * passed to onBoundInfo.
     */
    public void loadBoundInfo() {
        ApiService.getBoundInfo()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<BoundBean>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }
                    @Override
                    public void _onNext(BoundBean data) {
                        getView().onBoundInfo(data);
                    }
                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        // Failures here go to showError, not onRequestFailed, so the view's two
                        // error callbacks are not interchangeable.
                        getView().showError(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Calls ApiService.getAreas and reports the result under tag 300, the only three-digit tag in
     * this class. Errors go to showError.
     */
    public void loadStatus() {
        ApiService.getAreas().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("获取中...");
                    }
                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(300,JSON.toJSONString(data));
                    }
                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().showError(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * The status string goes unchanged to ApiService.getInfo. With no handleResult composed, the
     * emitted value is serialised and sent to onSuccess with tag 3.
     */
    public void requestDetail(String status) {
        ApiService.getInfo(status).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }
                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(3,JSON.toJSONString(data));
                    }
                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onRequestFailed(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Calls ApiService.uploadImage with id and count and reports under tag 1. submitWithCount has
     * the same shape with uploadScanImage and tag 2, so the tag is the view's only way to tell the
     * two uploads apart.
     */
    public void updateWithCount(String id, int count) {
        ApiService.uploadImage(id,count).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }
                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(1,JSON.toJSONString(data));
                    }
                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onRequestFailed(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * count is passed through unchecked, as in updateWithCount. Failures go to onRequestFailed
     * after the indicator is hidden.
     */
    public void submitWithCount(String id, int count) {
        ApiService.uploadScanImage(id,count).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }
                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(2,JSON.toJSONString(data));
                    }
                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onRequestFailed(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }


}

/*
 * Eight load methods each fetch one kind of data from ApiService and route it to a single
 * MerchantView. Each composes io_main and handleResult onto the call and shows the indicator in
 * _onSubscribe. Each re-serialises a result with fastjson and passes it to onSuccess under a tag
 * that is unique within this class, and hides the indicator on both error and completion. The view
 * tells results apart only by that tag: 200 home, 102 detail, 203 categories, 202 notices, 400
 * features, 201 list, 300 records, 101 item.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView;
import base.BasePresenter;

public class HomeDataPresenter extends BasePresenter<MerchantView> {
    /**
     * Each call subscribes a fresh observer, so two quick calls issue two requests and produce two
     * onSuccess(200, ...) callbacks.
     */
    public void loadHome() {
        ApiService.getHome().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Paired with the hideLoading calls in _onError and _onComplete, so
                        // whichever of the two ends the stream clears the indicator.
                        getView().showLoading("加载中...");
                    }
                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(200,JSON.toJSONString(data));
                    }
                    @Override
                    public void _onError(String message) {
                        // hideLoading comes first, so the indicator is already cleared when the
                        // view's onError runs.
                        getView().hideLoading();
                        getView().onError(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
    /**
     * The id goes unchanged to ApiService.getHomeDetail. Its result uses tag 102, which sits next
     * to loadItem's 101 but is a separate case for the view.
     */
    public void loadDetail(String id) {
        ApiService.getHomeDetail(id).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }
                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(102,JSON.toJSONString(data));
                    }
                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Same pipeline as loadHome with tag 203; only the endpoint and the loading text differ.
     */
    public void loadCategories() {
        ApiService.getCategories().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("获取中...");
                    }
                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(203,JSON.toJSONString(data));
                    }
                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
    /**
     * Tag 202. It shares its loading text with loadCategories, so the view can tell the two
     * results apart only by tag, not by the indicator.
     */
    public void loadNotices(){
        ApiService.getNotices().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("获取中...");
                    }
                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(202,JSON.toJSONString(data));
                    }
                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
    /**
     * Tag 400, the only tag in this class above 300. The view must match it exactly in its
     * onSuccess handling, like the others.
     */
    public void loadFeatures() {
        ApiService.getFeatures().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("加载中...");
                    }
                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(400,JSON.toJSONString(data));
                    }
                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
    /**
     * showLoading is final because the anonymous observer reads it later inside _onSubscribe. With
     * false no indicator is shown, yet _onError and _onComplete still call hideLoading.
     */
    public void loadList(final boolean showLoading) {
        ApiService.getList().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (showLoading) getView().showLoading("加载中...");
                    }
                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(201,JSON.toJSONString(data));
                    }
                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }
                    @Override
                    public void _onComplete() {
                        // This runs only on completion. The error path calls hideLoading in
                        // _onError, so the view's onError need not handle the indicator.
                        getView().hideLoading();
                    }
                });
    }
    /**
     * The id goes unchanged to ApiService.getRecords, and the result reports under tag 300.
     */
    public void loadRecords(String id) {
        ApiService.getRecords(id).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("加载中...");
                    }
                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(300,JSON.toJSONString(data));
                    }
                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * The id goes unchanged to ApiService.getItem. The result reports under tag 101, and the
     * indicator is shown with the same argument as loadDetail.
     */
    public void loadItem(String id) {
        ApiService.getItem(id).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }
                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(101,JSON.toJSONString(data));
                    }
                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
}

/*
 * Backs a merchant data-entry view. Each public method issues one ApiService call, applies
 * RxSchedulersHelper.io_main(), and routes the outcome to the shared BasicDataView. Generic
 * results go to onSuccess as a numeric code plus a fastjson string. The three uploads and the area
 * list instead hand typed objects to dedicated view callbacks and report errors through onFailed
 * rather than onError. Every method shows a loading indicator on subscribe, some with a message,
 * and hides it on error or completion. Several methods share one endpoint and differ only in the
 * code they report, so that code is what the view must dispatch on.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.ScanCodeUploadImage;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;

import app.api.ApiService;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.ui.callback.BasicDataView;

import java.io.File;
import java.util.List;

public class MerchantPresenter3 extends BasePresenter<BasicDataView>{

    /**
     * Calls the uploadImage(String, int) overload with start and page, and reports the raw result
     * as code 1. fetchDetail, fetchRecords and uploadImageUrl call this same overload. The first
     * two differ from this method only in their success code. uploadImageUrl also applies
     * handleResult and expects an UploadImageBean.
     */
    public void fetchPage(String start,int page) {
        ApiService.uploadImage(start, page)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        // The loading message is empty here. Only some methods below pass a text
                        // such as a fetching or uploading notice.
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        getView().onSuccess(1,JSON.toJSONString(bean));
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
     * Unlike the other methods, the success code is the caller's type itself. For example, type 7
     * produces onSuccess(7, json). A type equal to a fixed code used elsewhere in this class, such
     * as 3 or 300, reaches the view with the same code as that other request.
     */
    public void fetchDetail(String id,int type) {
        ApiService.uploadImage(id, type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        // type is captured from the method parameter, so each subscription reports
                        // the value it was started with, even if several run at once.
                        getView().onSuccess(type,JSON.toJSONString(bean));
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
     * Submits the scan-code application for id through handleResult, and reports the serialized
     * result as code 400.
     */
    public void fetchInfo(String id) {
        ApiService.submitScanCodeApply(id)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("获取中...");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        getView().onSuccess(400,JSON.toJSONString(bean));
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
     * Uploads a local file. handleResult yields an UploadImageBean, which goes straight to
     * onUploadImage without JSON serialization. The caller's type is passed back with it, so the
     * view can match the result to the request it started.
     */
    public void uploadImageFile(File file, int type) {
        ApiService.uploadImage(file,type)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<UploadImageBean>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("正在上传...");
                    }

                    @Override
                    public void _onNext(UploadImageBean bean) {
                        getView().onUploadImage(bean,type);
                    }

                    @Override
                    public void _onError(String message) {
                        // Upload failures go to onFailed rather than onError. The view's upload
                        // error handling therefore stays apart from the generic onSuccess and
                        // onError flow used by most methods here.
                        getView().hideLoading();
                        getView().onFailed(message);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Uploads by url through the same uploadImage(String, int) overload that fetchPage uses. This
     * chain adds handleResult and types the result as UploadImageBean. index is echoed back to
     * onUploadImage just as type is in uploadImageFile.
     */
    public void uploadImageUrl(String url, int index) {
        ApiService.uploadImage(url,index)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<UploadImageBean>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("正在上传...");
                    }

                    @Override
                    public void _onNext(UploadImageBean bean) {
                        getView().onUploadImage(bean,index);
                    }

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onFailed(message);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
    //加载地区
    public void loadAreas() {
        // The area list is delivered to onAreaList as the typed List<AreaBeanVO>, not as JSON.
        // Failures use onFailed, matching the upload methods rather than the code-based ones.
        ApiService.getAreas()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<List<AreaBeanVO>>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("获取中...");
                    }

                    @Override
                    public void _onNext(List<AreaBeanVO> areaBeanVOS) {
                        getView().onAreaList(areaBeanVOS);
                    }

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onFailed(message);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Submits postBody for account with type_tag. Success is reported as code 3 whatever type_tag
     * is, so type_tag only affects the request and not how the view is notified.
     */
    public void submitForm(String postBody, String account, int type_tag) {
        ApiService.submitForm(postBody,account,type_tag)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        // No handleResult step is applied here, so the whole response object is
                        // what gets serialized for the view.
                        getView().onSuccess(3,JSON.toJSONString(bean));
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
     * Calls ApiService.checkAccount with ticket and reports the serialized response as code 4. The
     * chain has no handleResult step.
     */
    public void removeItem(String ticket) {
        ApiService.checkAccount(ticket)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        getView().onSuccess(4,JSON.toJSONString(bean));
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
     * Another call to uploadImage(String, int). Its result is tagged with code 99, and news_tag
     * only goes into the request.
     */
    public void fetchRecords(String account,int news_tag) {
        ApiService.uploadImage(account,news_tag)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        getView().onSuccess(99,JSON.toJSONString(bean));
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
     * Codes 300 to 303 mark the lookups that pass through handleResult before being serialized:
     * 302 categories, 301 regions, 303 and 300 settings. A view switching on onSuccess needs a
     * branch for each.
     */
    public void loadCategories() {
        ApiService.getCategories()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("获取中...");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        getView().onSuccess(302,JSON.toJSONString(bean));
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

    public void loadRegions() {
        ApiService.getRegions()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        // The regions and settings lookups show a loading text, while the
                        // categories lookup uses a differently worded fetching text.
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        getView().onSuccess(301,JSON.toJSONString(bean));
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
     * Requests the settings and reports them as code 303.
     */
    public void loadSettings() {
        ApiService.getSettings()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        getView().onSuccess(303,JSON.toJSONString(bean));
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
     * Issues exactly the same getSettings chain as loadSettings, differing only in the code. Here
     * it is 300, there 303, so one endpoint can feed two separate branches in the view.
     */
    public void loadConfig() {
        ApiService.getSettings()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        getView().onSuccess(300,JSON.toJSONString(bean));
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
     * Uploads the file at file_path. The ScanCodeUploadImage result goes to onScanCodeUploadImage
     * with file_type echoed back. Failures use onFailed, like the other uploads.
     */
    public void uploadScanImage(String file_path,int file_type) {
        ApiService.uploadScanImage(file_path,file_type)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<ScanCodeUploadImage>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("正在上传...");
                    }

                    @Override
                    public void _onNext(ScanCodeUploadImage bean) {
                        getView().onScanCodeUploadImage(bean,file_type);
                    }

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onFailed(message);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Fetches the status through handleResult and reports it as code 500, with an empty loading
     * message.
     */
    public void loadStatus() {
        ApiService.getStatus()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        getView().onSuccess(500,JSON.toJSONString(bean));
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
     * Same getStatus chain as loadStatus, but the result reaches the view as code 12 instead of
     * 500. For example, one status response seen through both methods arrives as onSuccess(500,
     * json) and onSuccess(12, json).
     */
    public void loadLevels() {
        ApiService.getStatus()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        getView().onSuccess(12,JSON.toJSONString(bean));
                    }

                    @Override
                    public void _onError(String message) {
                        // As in every method here, loading is hidden before the error is
                        // forwarded. This mirrors the completion path so the indicator never
                        // outlives the request.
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

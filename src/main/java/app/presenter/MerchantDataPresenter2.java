/*
 * Sends merchant-data requests through ApiService, each composed with the io_main scheduler helper
 * and then RxResultHelper.handleResult, and reports them to one MerchantView. Success from every
 * request arrives at the single onResult(int, String) callback, and the int tells the view which
 * request answered: the upload echoes its own code, the profile fetch uses 401, form submission
 * 101, removal 900 and restore 800. Failures go to onError, except a failed upload with code 10.
 * Responses that carry data are turned back into JSON text with fastjson before they reach the
 * view.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import app.api.ApiService;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView;

public class MerchantDataPresenter2 extends BasePresenter<MerchantView> {
    /**
     * 上传图片
     */
    public void uploadImage(String path, int code) {
        // path and code go to the upload call unchanged; code also picks the loading text, the
        // success tag and the error route below.
        ApiService.uploadImage(path, code)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<UploadImageBean>() {
                    @Override
                    public void _onError(String errorMessage) {
                        getView().hideLoading();
                        // 类型 10 的失败以 1000 回传给界面
                        if (code == 10) {
                            getView().onResult(1000, errorMessage);
                        } else {
                            getView().onError(errorMessage);
                        }
                    }

                    @Override
                    public void _onNext(UploadImageBean uploadImageBean) {
                        // The bean is re-serialized with fastjson and tagged with the caller's
                        // code, so a successful uploadImage(path, 5) produces onResult(5, json).
                        getView().onResult(code, JSON.toJSONString(uploadImageBean));
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // 类型 9999 显示加载提示，其余显示上传提示
                        getView().showLoading((code == 9999) ? "正在加载..." : "正在上传...");
                    }

                    @Override
                    public void _onComplete() {
                        // Loading is hidden on completion and also in _onError.
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Passes the fixed argument 1 to queryDetailById and delivers the response as JSON tagged 401.
     */
    public void fetchProfile() {
        ApiService.queryDetailById(1)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String errorMessage) {
                        // Each callback in this and the following methods checks getView() first,
                        // so a response that arrives when no view is attached is dropped without
                        // touching the UI.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(errorMessage);
                        }
                    }

                    @Override
                    public void _onNext(Object response) {
                        if (getView() != null) {
                            getView().onResult(401, JSON.toJSONString(response));
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (getView() != null) {
                            getView().showLoading("");
                        }
                    }

                    @Override
                    public void _onComplete() {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * json is sent as already-serialized text; success comes back as onResult(101, ...) with the
     * response rendered by fastjson.
     */
    public void submitForm(String json) {
        ApiService.submitForm(json)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String errorMessage) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(errorMessage);
                        }
                    }

                    @Override
                    public void _onNext(Object response) {
                        if (getView() != null) {
                            getView().onResult(101, JSON.toJSONString(response));
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (getView() != null) {
                            getView().showLoading("");
                        }
                    }

                    @Override
                    public void _onComplete() {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Removes the item with the given id and signals the view only with the tag 900.
     */
    public void removeItem(String id) {
        ApiService.removeItem(id)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String errorMessage) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(errorMessage);
                        }
                    }

                    @Override
                    public void _onNext(Object response) {
                        if (getView() != null) {
                            // The response is discarded; onResult(900, null) alone tells the view
                            // that removal succeeded, so its handler has to accept a null string.
                            getView().onResult(900, null);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (getView() != null) {
                            getView().showLoading("");
                        }
                    }

                    @Override
                    public void _onComplete() {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Same pattern as removeItem, signalled with the tag 800.
     */
    public void restoreItem(String id) {
        ApiService.restoreItem(id)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String errorMessage) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(errorMessage);
                        }
                    }

                    @Override
                    public void _onNext(Object response) {
                        if (getView() != null) {
                            // Only the signal reaches the view; the string argument is null.
                            getView().onResult(800, null);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (getView() != null) {
                            getView().showLoading("");
                        }
                    }

                    @Override
                    public void _onComplete() {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }
}

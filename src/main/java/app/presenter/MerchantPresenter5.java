/*
 * Runs requests through ApiService and delivers each outcome to the attached MerchantView as a
 * JSON string under an integer code. Each public method builds one request, composes it with
 * RxSchedulersHelper.io_main() and, except fetchDetail, with RxResultHelper.handleResult(), then
 * subscribes an RxObserver. The observer calls showLoading on subscribe, onSuccess with the
 * fastjson text on next, hideLoading then onError on error, and hideLoading on complete. Each
 * callback first checks getView() for null and does nothing when it is null. Fixed codes run from
 * 100 to 108, with 101 used by both loadData and fetchDetail, while uploadImage uses its caller's
 * category as the code.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import app.api.ApiService;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView;

import java.util.List;

/**
 * Keeps no state of its own; each call starts an independent subscription and the Disposable
 * handed to _onSubscribe is not stored, so nothing in this class cancels a request once it has
 * started.
 */
public class MerchantPresenter5 extends BasePresenter<MerchantView> {
    /**
     * Takes no argument and reports under code 101; fetchDetail reports under the same code, so a
     * view receiving 101 cannot tell from the code alone which of the two calls produced it.
     */
    public void loadData() {
        ApiService.getData().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String message) {
                        // The error arrives as a String from RxObserver and is forwarded
                        // unchanged, after the loading indicator has been hidden.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(message);
                        }
                    }

                    @Override
                    public void _onNext(Object result) {
                        // getView() is read again in each callback rather than captured once, so a
                        // view that is null at the moment this callback runs is skipped instead of
                        // called.
                        if (getView() != null) {
                            getView().onSuccess(101, JSON.toJSONString(result));
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // The empty string is the loading message used by most methods here; only
                        // loadAreas and uploadImage pass text.
                        if (getView() != null) {
                            getView().showLoading("");
                        }
                    }


                    @Override
                    public void _onComplete() {
                        if (getView() != null) {
                            // The loading indicator is hidden here and, since _onComplete does
                            // not follow an error, in _onError too.
                            getView().hideLoading();
                        }
                    }
                });
    }


    /**
     * Sends the given data string as is and reports the processed reply under code 107.
     */
    public void submitData(String data) {
        ApiService.submitData(data).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(message);

                        }
                    }

                    @Override
                    public void _onNext(Object result) {
                        if (getView() != null) {
                            getView().onSuccess(107, JSON.toJSONString(result));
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
     * The observer is typed List<AreaBeanVO> rather than Object, so _onNext receives the whole
     * list and serializes it in one piece under code 103.
     */
    public void loadAreas() {
        ApiService.getAreas().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<List<AreaBeanVO>>() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(message);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (getView() != null) {
                            // One of two calls in this class that show a non-empty loading
                            // message; uploadImage makes the other.
                            getView().showLoading("获取中...");
                        }
                    }

                    @Override
                    public void _onNext(List<AreaBeanVO> list) {
                        if (getView() != null) {
                            getView().onSuccess(103, JSON.toJSONString(list));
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
     * Takes no argument and reports the processed config reply under code 104.
     */
    public void fetchConfig() {
        ApiService.getConfig().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(message);
                        }
                    }

                    @Override
                    public void _onNext(Object result) {
                        if (getView() != null) {
                            getView().onSuccess(104, JSON.toJSONString(result));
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
     * Reports under code 102; the code follows no method order, since this method is declared
     * after fetchConfig, which uses 104.
     */
    public void fetchStatus() {
        ApiService.getStatus().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(message);
                        }
                    }

                    @Override
                    public void _onNext(Object result) {
                        if (getView() != null) {
                            getView().onSuccess(102, JSON.toJSONString(result));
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
     * Reports user info under code 100, the lowest fixed code in this class.
     */
    public void fetchUserInfo() {
        ApiService.getUserInfo().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(message);
                        }
                    }

                    @Override
                    public void _onNext(Object user) {
                        if (getView() != null) {
                            getView().onSuccess(100, JSON.toJSONString(user));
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


    // The raw response is passed on without RxResultHelper.handleResult().
    public void fetchDetail(String id) {
        ApiService.getDetail(id).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(message);
                        }
                    }

                    @Override
                    public void _onNext(Object datas) {
                        if (getView() != null) {
                            // Because handleResult() is skipped, the object serialized here is
                            // what ApiService.getDetail emits, placed under the same code 101 that
                            // loadData fills with a processed result.
                            getView().onSuccess(101, JSON.toJSONString(datas));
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
     * The json argument goes to ApiService.saveRecord unchanged, and the reply is reported under
     * code 105.
     */
    public void saveRecord(String json) {
        ApiService.saveRecord(json).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(message);
                        }
                    }

                    @Override
                    public void _onNext(Object rs) {
                        if (getView() != null) {
                            getView().onSuccess(105, JSON.toJSONString(rs));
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
     * Reports the reply to the delete under code 106, following saveRecord's 105.
     */
    public void deleteRecord(String id) {
        ApiService.deleteRecord(id).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(message);
                        }
                    }

                    @Override
                    public void _onNext(Object rs) {
                        if (getView() != null) {
                            getView().onSuccess(106, JSON.toJSONString(rs));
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
     * Passes merchantStoreId straight to ApiService.updateStatus and reports under code 108, the
     * highest fixed code here.
     */
    public void updateStatus(String merchantStoreId ) {
        ApiService.updateStatus(merchantStoreId).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(message);
                        }
                    }

                    @Override
                    public void _onNext(Object rs) {
                        if (getView() != null) {
                            getView().onSuccess(108, JSON.toJSONString(rs));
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


    // The category is also used as the result code for the view.
    public void uploadImage(String localPath, int category) {
        // Example: uploadImage(path, 7) ends in onSuccess(7, the JSON of the UploadImageBean), so
        // categories and the fixed codes 100 to 108 share one code space in the view's onSuccess.
        ApiService.uploadImage(localPath, category).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<UploadImageBean>() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(message);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (getView() != null) {
                            // Shows a non-empty upload message instead of the empty string most
                            // methods here pass.
                            getView().showLoading("正在上传...");
                        }
                    }

                    @Override
                    public void _onNext(UploadImageBean bean) {
                        if (getView() != null) {
                            // The anonymous observer can read category because the parameter is
                            // never reassigned and so is effectively final under Java's capture
                            // rule.
                            getView().onSuccess(category, JSON.toJSONString(bean));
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

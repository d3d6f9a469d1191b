package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;

import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.ui.callback.UpdateCardView;
import java.util.List;
import base.BasePresenter;

/**
 * Most failures go to onRequestFailed. Methods that use RxResultHelper.handleResult report
 * failures through showError, except loadAreas, which uses showAreaError.
 */
public class MerchantPresenter extends BasePresenter<UpdateCardView> {

    /**
     * The result goes to showCardData directly, not as a JSON result code.
     */
    public void fetchAreaLogin(String type_num, String app_token) {
        ApiService.areaLogin(type_num, app_token)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<DataModel>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(DataModel data) {
                        getView().showCardData(data);
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().onRequestFailed(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    public void fetchNotice(String type) {
        ApiService.getInfo(type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object data) {
                        // Code 3 is shared with nothing else in this presenter, so the view can
                        // recognise the notice result.
                        getView().onSuccess(3, JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().onRequestFailed(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * This is the only method here that checks getView() for null, so a late callback after the
     * view has gone is skipped here and not in the others.
     */
    public void fetchShopStatus() {
        ApiService.queryDetailById(1)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (getView() != null) {
                            getView().showLoading("");
                        }
                    }

                    @Override
                    public void _onNext(Object data) {
                        if (getView() != null) {
                            // Code 401 identifies the shop status result.
                            getView().onSuccess(401, JSON.toJSONString(data));
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().dismissLoading();
                            getView().showError(msg);
                        }
                    }

                    @Override
                    public void _onComplete() {
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                });
    }

    public void fetchBoundInfo() {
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
                        getView().showBoundInfo(data);
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().showError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * The record type is fixed at 3, and the result arrives as code 1, unlike queryRecords, which
     * reports code 2.
     */
    public void startTask(String id) {
        ApiService.uploadImage(id, 3)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(1, JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().onRequestFailed(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * Order details use code 11, while queryDetails calls the same endpoint and reports code 2.
     */
    public void queryOrder(String id, int type) {
        ApiService.uploadImage(id, type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(11, JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().onRequestFailed(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * Area errors go to showAreaError, so the view can handle them apart from other failures.
     */
    public void loadAreas() {
        ApiService.getAreas()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<List<AreaBeanVO>>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("获取中...");
                    }

                    @Override
                    public void _onNext(List<AreaBeanVO> data) {
                        getView().showAreas(data);
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().showAreaError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    public void queryRecords(String orderNo, int type) {
        ApiService.uploadImage(orderNo, type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object data) {
                        // queryRecords and queryDetails both report code 2, so the view cannot
                        // tell them apart by code alone.
                        getView().onSuccess(2, JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().onRequestFailed(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    public void queryDetails(String orderNo, int type) {
        ApiService.uploadImage(orderNo, type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(2, JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().onRequestFailed(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * The url argument is sent as the id of queryDetails. The caller's type serves both as the
     * request type and as the onSuccess result code.
     */
    public void uploadImage(String url, int type) {
        ApiService.uploadImage(url, type)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<UploadImageBean>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Type 9999 shows a loading message in place of an upload message.
                        getView().showLoading(type == 9999? "正在加载...":"正在上传...");
                    }

                    @Override
                    public void _onNext(UploadImageBean data) {
                        // The result code equals the caller's type, so it can collide with the
                        // fixed codes used above, such as 1, 2, 3 or 11.
                        getView().onSuccess(type,JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        // For type 10, a failure is delivered through onSuccess. Loading is
                        // dismissed above, before either this path or the showError path.
                        if (type == 10) {
                            // for type 10 the error message is delivered as result code 1000
                            getView().onSuccess(1000, msg);
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }
}

/*
 * Issues the shared upload and lookup requests for a MerchantView. Every method builds an
 * ApiService request, applies RxSchedulersHelper.io_main(), in all but fetchRegion also
 * RxResultHelper.handleResult(), and subscribes an RxObserver. That observer shows loading on
 * subscribe, dismisses it on completion or error, and passes the result to onSuccess as a fastjson
 * string. The first argument of onSuccess is a code the view uses to tell the replies apart: 1,
 * 12, 99, 15, 14 and 13, or the caller's own value in uploadImage.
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
import app.ui.callback.MerchantView;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CommonDataPresenter extends BasePresenter<MerchantView> {
    public CommonDataPresenter() {

    }

    /**
     * The view reads the uploaded picture's data (UploadImageBean), so the reply is unwrapped.
     */
    public void queryByNameType(String name, int type) {
        // name and type go to the same uploadImage endpoint that refreshByNameType and uploadImage
        // use. What sets this method apart is its success code, 1, which lets the view route the
        // reply.
        ApiService.uploadImage(name,type)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                getView(). showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        // Dismissing before reporting means a failure does not leave the loading
                        // indicator showing behind the error.
                        getView().dismissLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onNext(Object obj) {
                        getView().onSuccess(1, JSON.toJSONString(obj));
                    }
                });
    }

    /**
     * Categories come from getStatus and reach the view under code 12.
     */
    public void fetchCategories() {
        ApiService.getStatus()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                     getView(). showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onNext(Object obj) {
                        getView().onSuccess(12,JSON.toJSONString(obj));
                    }
                });
    }

    /**
     * This sends the same request as queryByNameType and differs only in its success code, 99
     * instead of 1, so one view can handle the two uses of this reply apart. For example,
     * refreshByNameType("a", 2) ends in onSuccess(99, json).
     */
    public void refreshByNameType(String name, int type) {
        ApiService.uploadImage(name,type)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView(). showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onNext(Object obj) {
                        getView().onSuccess(99, JSON.toJSONString(obj));
                    }
                });
    }

    /**
     * The observer is typed List<AreaBeanVO>, so the areas are serialized as one JSON array string
     * and delivered under code 15. A loading message is shown while the request runs.
     */
    public void loadAreas() {
        ApiService.getAreas()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<List<AreaBeanVO>>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView(). showLoading("获取中...");
                    }


                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onNext(List<AreaBeanVO> beansVO) {
                        getView().onSuccess(15, JSON.toJSONString(beansVO));
                    }
                });
    }
    /**
     * The token argument does two jobs: it is the second request parameter, and it is also the
     * code passed to onSuccess. A call uploadImage(path, 7) therefore ends in onSuccess(7, json),
     * so the caller picks the code the view will see.
     */
    public void uploadImage(String filePath,int token) {
        ApiService.uploadImage(filePath,token)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<UploadImageBean>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("正在上传...");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onNext(UploadImageBean obj) {
                        getView().onSuccess(token, JSON.toJSONString(obj));
                    }
                });
    }

    /**
     * The detail looked up by numeric id is delivered under code 14.
     */
    public void fetchById(int id) {
        ApiService.queryDetailById(id)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onNext(Object obj) {
                        getView().onSuccess(14, JSON.toJSONString(obj));
                    }
                });
    }

    /**
     * Unlike the other methods here, this chain has no handleResult() step. _onNext receives
     * whatever submitByToken emits, without that helper's processing, and the view gets it
     * serialized under code 13.
     */
    public void fetchRegion(String open) {
        ApiService.submitByToken(open)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onNext(Object obj) {
                        getView().onSuccess(13, JSON.toJSONString(obj));
                    }
                });
    }
}

package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.GetFaceId;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;

import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView;
import java.io.File;
import base.BasePresenter;

/**
 * Results reach the view as onSuccess codes: 111 face result, 112 face id, 113 code check, 114
 * face status, 115 machine bind, 2 image upload and 3 face submit. The view tells them apart only
 * by these numbers.
 */
public class FaceUploadPresenter extends BasePresenter<MerchantView> {
    /**
     * Loading is dismissed in _onError and never in _onComplete, so a successful check leaves it
     * to the view to dismiss loading.
     */
    public void verifyCode(String mobile, String code) {
        ApiService.verifyCode(mobile, code)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(113, JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onComplete() {
                    }
                });
    }

    /**
     * No loading is shown on subscribe, but _onError still dismisses it, so this call depends on
     * loading started elsewhere.
     */
    public void getFaceId(GetFaceId.GetFaceIdParam param) {
        ApiService.getFaceId(param)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(112, JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String msg) {
                        // Loading is dismissed before onError, so the view can show the message
                        // without the loading indicator on top of it.
                        getView().dismissLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onComplete() {
                    }
                });
    }

    /**
     * This method dismisses loading in _onComplete and, since completion does not follow an error,
     * in _onError too.
     */
    public void submitFace(String id, String workFlowId, String applyId) {
        ApiService.submitFace(id, workFlowId, applyId)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(3, JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * Like getFaceId, this shows no loading of its own but dismisses it on error.
     */
    public void queryFaceStatus(String certNo, String name) {
        ApiService.queryFaceStatus(certNo, name)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(114, JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onComplete() {
                    }
                });
    }

    /**
     * In this method onError runs before dismissLoading, which is the opposite order to
     * verifyCode.
     */
    public void queryFaceResult(String id, String workFlowId, String applyId) {
        ApiService.queryFaceResult(id, workFlowId, applyId)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(111, JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().onError(msg);
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onComplete() {
                    }
                });
    }

    /**
     * This calls the same bindMachine endpoint as BindMachinePresenter, but it passes the result
     * through as code 115 without the null check.
     */
    public void fetchMachineBinding(String machineNo) {
        ApiService.bindMachine(machineNo)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<DataModel>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(DataModel data) {
                        // A null result is serialized as it stands and still reported as success.
                        getView().onSuccess(115, JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String msg1) {
                        getView().dismissLoading();
                        getView().onError(msg1);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * The field argument is passed on to the upload call unchanged. handleResult runs after the
     * scheduler switch, so any unwrapping of the result happens on the thread io_main chose.
     */
    public void uploadImage(File file, int field) {
        ApiService.uploadImage(file,field)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<UploadImageBean>() {

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // This is the only method in this class that passes a non-empty loading
                        // message.
                        getView().showLoading("正在上传...");
                    }

                    @Override
                    public void _onNext(UploadImageBean data) {
                        getView().onSuccess(2,JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }
}

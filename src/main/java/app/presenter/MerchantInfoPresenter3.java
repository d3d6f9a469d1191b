/*
 * Backs a merchant details screen with six independent ApiService requests, each reporting to a
 * MagneticCardCallback view. Every request shows a loading indicator when subscribed and calls
 * hideLoading on both completion and error. Calls that compose handleResult receive a typed value
 * and report failures with showError. queryRecord and fetchCode skip handleResult, serialize the
 * raw emission to JSON with fastjson, pass it to onSuccess with an integer tag, and report
 * failures with onRequestFailed. The class declares no fields, so the requests can be issued in
 * any order.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.GMagneticList;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;

import java.util.List;

import app.api.ApiService;
import base.BasePresenter;
import app.ui.callback.MagneticCardCallback;
import io.reactivex.disposables.Disposable;

public class MerchantInfoPresenter3 extends BasePresenter<MagneticCardCallback> {
    /**
     * Forwards all six strings to ApiService.submitDetails in the same order. The String emitted
     * after handleResult is ignored, so only the fact of success reaches the view through
     * onDetailsSubmitted.
     */
    public void submitDetails(String dcc, String disc, String fee, String position, String rate, String cardServices) {
        ApiService.submitDetails(dcc, disc, fee, position, rate,cardServices)
                .compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    public void _onSubscribe(Disposable subscribe) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(String model) {
                        //发起请求成功
                        getView().onDetailsSubmitted();
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Tags the JSON with 2, while fetchCode tags its result with 1, so a view that receives both
     * through the same onSuccess can tell which request produced the string.
     */
    public void queryRecord(String merchantNumber) {
        ApiService.getInfo(merchantNumber)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable subscribe) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object model) {
                        getView().onSuccess(2, JSON.toJSONString(model));
                    }

                    @Override
                    public void _onError(String msg) {
                            // Failures here go to onRequestFailed rather than showError, the same
                            // split that fetchCode uses, so the view can handle failures of the
                            // raw JSON queries on their own.
                            getView().hideLoading();
                            getView().onRequestFailed(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }


    /**
     * Sends the app version and terminal code to ApiService.updateInfo. As in submitDetails, the
     * emitted String is discarded, and onInfoUpdated carries no data.
     */
    public void updateInfo(String appVersion, String terminalCode) {
        ApiService.updateInfo(appVersion,terminalCode)
                .compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    public void _onSubscribe(Disposable subscribe) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(String model) {
                        //发起请求成功
                        getView().onInfoUpdated();
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Takes no input and hands the whole List of GMagneticList entries to showMagneticList as
     * received, with no filtering or check for an empty list.
     */
    public void loadMagneticList() {
        ApiService.getMagneticList()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<List<GMagneticList>>() {
                    @Override
                    public void _onSubscribe(Disposable subscribe) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(List<GMagneticList> model) {
                        getView().showMagneticList(model);
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Calls the same ApiService.uploadImage method as uploadImage below, but passes merchantNumber
     * in the path position with a fixed index of 3. The result is read as a raw Object instead of
     * an UploadImageBean.
     */
    public void fetchCode(String merchantNumber) {
        ApiService.uploadImage(merchantNumber,3)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable subscribe) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object model) {
                        getView().onSuccess(1,JSON.toJSONString(model));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().hideLoading();
                        getView().onRequestFailed(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * imagePath and index go to ApiService.uploadImage unchanged, and the UploadImageBean that
     * comes out of handleResult is handed to onImageUploaded without inspection.
     */
    public void uploadImage(String imagePath,int index) {
        ApiService.uploadImage(imagePath,index)
                .compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<UploadImageBean>() {

                    @Override
                    public void _onSubscribe(Disposable subscribe) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(UploadImageBean model) {
                        //发起请求成功
                        getView().onImageUploaded(model);
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
}

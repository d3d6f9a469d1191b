package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.DataModel;

import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MachineInformationView;
import base.BasePresenter;

/**
 * Each request follows one pattern: run on io_main, show loading on subscribe, hand the result or
 * message to the view, and dismiss loading in _onComplete.
 */
public class BindMachinePresenter extends BasePresenter<MachineInformationView> {
    public void fetchData(String machineNo) {
        ApiService.queryReportResult(machineNo)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        // If the request fails, _onError runs and _onComplete does not, so
                        // _onError dismisses the loading shown here on that path.
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object data) {
                        // Result code 115 tells the view that this string is the serialized
                        // machine data; FaceUploadPresenter reports the bind result under the same
                        // code.
                        getView().onSuccess(115,JSON.toJSONString(data));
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
     * The bind result goes to showMachine on success and to showError on failure, not through the
     * onSuccess and onError codes used by fetchData.
     */
    public void bindMachine(String machineNo) {
        ApiService.bindMachine(machineNo)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<DataModel>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }
                    @Override
                    public void _onNext(DataModel data) {
                        // A null payload is reported as a bind error instead of being passed to
                        // showMachine.
                        if (data == null) {
                            getView().showError("绑定机具异常，data为null！");
                            return;
                        }
                        getView().showMachine(data);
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
     * Failures here, including a null payload, go through showErrorMessage, kept apart from the
     * showError used by bindMachine.
     */
    public void fetchMachineInfo(String machineNo) {
        ApiService.getMachineInfo(machineNo)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object data) {
                        if (data == null) {
                            getView().showErrorMessage("获取机具信息失败，data为null！");
                            return;
                        }
                        // The view receives the payload as a JSON string and not as a typed
                        // object.
                        getView().showMachineInfo(JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().showErrorMessage(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

}

package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.earning.GTranDetailsModel;

import app.api.MerchantApi;
import app.ui.callback.MerchantView;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;

/**
 * 交易详情：结果码 1 为 GTranDetailsModel。
 */
public class TransDetailPresenter extends BasePresenter<MerchantView> {

    public void loadTransDetail(String detailId) {
        MerchantApi.getTransDetail(detailId)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<GTranDetailsModel>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (getView() != null) {
                            // Shows loading with an empty message.
                            getView().showLoading("");
                        }
                    }

                    @Override
                    public void _onNext(GTranDetailsModel detail) {
                        if (getView() != null) {
                            // The detail is re-serialized and sent as text tagged 1. The view
                            // parses it back.
                            getView().onSuccess(1, JSON.toJSONString(detail));
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // An error skips _onComplete, so loading is hidden here too.
                            getView().hideLoading();
                            getView().onError(msg);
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

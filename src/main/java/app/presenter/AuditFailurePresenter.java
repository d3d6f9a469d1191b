/*
 * Asks the server for the audit status of a phone number and passes the reply to a MerchantView as
 * a JSON string tagged with 1.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;

import app.api.ApiService;
import base.BasePresenter;
import app.ui.callback.MerchantView;
import io.reactivex.disposables.Disposable;

public class AuditFailurePresenter extends BasePresenter<MerchantView> {


    /**
     * No handleResult step is composed, so whatever the call emits is serialized with fastjson's
     * JSON.toJSONString and delivered through onSuccess, and failures go to the view's onError.
     */
    public void queryStatus(String tel) {
        ApiService.queryAuditStatus(tel)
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
                        getView().onError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
}

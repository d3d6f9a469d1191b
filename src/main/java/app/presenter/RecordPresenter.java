/*
 * Queries records with filters and reports the result to a MerchantView. The request is scheduled
 * with io_main and passed through RxResultHelper.handleResult. The emitted value is serialized to
 * a JSON string and delivered through showResult with tag 1, while a blank loading indicator is
 * shown on subscribe.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;

import app.api.ApiService;
import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import base.BasePresenter;
import app.ui.callback.MerchantView;

public class RecordPresenter extends BasePresenter<MerchantView> {

    /**
     * All seven arguments go to ApiService.submitRecord in the order received. start_time and
     * end_time are plain strings and are not parsed or checked here.
     */
    public void submitRecord(int status, int current, String payType, int type, int current_page, String start_time, String end_time) {
        ApiService.submitRecord(status, current, payType, type, current_page, start_time, end_time).compose(RxSchedulersHelper.io_main()).
                compose(RxResultHelper.handleResult()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void _onNext(Object value) {
                getView().showResult(1, JSON.toJSONString(value));
            }

            @Override
            public void _onError(String msg) {
                // Only onError is called here, with no dismissLoading step before it.
                getView().onError(msg);
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
        });
    }
}

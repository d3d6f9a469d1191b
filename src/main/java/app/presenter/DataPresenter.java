/*
 * Fetches data through ApiService.loadData and reports it to a MerchantView. A loading indicator
 * is shown on subscribe, the result is serialized to a JSON string with fastjson and delivered
 * through onSuccess, and the indicator is dismissed on completion or on error.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView;
import base.BasePresenter;

public class DataPresenter extends BasePresenter<MerchantView>{

    public void load() {
        ApiService.loadData()
                .compose(RxSchedulersHelper
                        .io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object result) {
                        // Tag 101 lets the view tell this reply apart, but
                        // TradingCardPresenter.loadTradingCards uses the same tag on the same view
                        // type.
                        getView().onSuccess(101, JSON.toJSONString(result));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().dismissLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });

    }

}

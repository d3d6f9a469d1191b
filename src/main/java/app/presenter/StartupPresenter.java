package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;

import app.api.MerchantApi;
import app.base.BasePresenter;
import app.view.MerchantView;
import cb.b_2;

/**
 * Presenter for the startup status check.
 */
public class StartupPresenter extends BasePresenter<MerchantView> {
    public StartupPresenter() {
    }

    public  void    checkStatus() {
        // This chain skips handleResult, so _onNext receives the raw response, not an unwrapped
        // result.
        MerchantApi.checkPhone()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(b_2 d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().onError(msg);
                    }

                    @Override
                    public void _onNext(Object obj) {
                        // Code 1 carries the whole raw response as JSON.
                        getView().onSuccess(1, JSON.toJSONString(obj));
                    }
                });
    }
}

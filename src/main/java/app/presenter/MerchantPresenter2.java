/*
 * Loads the merchant's bound information with a single ApiService.getBoundInfo request and shows
 * it on a MerchantView3.
 */
package app.presenter;

import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;

import app.api.ApiService;
import base.BasePresenter;
import app.ui.callback.MerchantView3;
import io.reactivex.disposables.Disposable;

public class MerchantPresenter2 extends BasePresenter<MerchantView3> {

    /**
     * Takes no arguments. Each call subscribes a new chain, so calling it twice issues two
     * getBoundInfo requests, and each success leads to its own showBoundInfo.
     */
    public void loadBoundInfo() {
        // Loading is shown on subscribe, hidden on completion or error. The BoundBean is passed to
        // the view without any checks.
        ApiService.getBoundInfo()
                .compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<BoundBean>() {
                    @Override
                    public void _onSubscribe(Disposable subscribe) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(BoundBean model) {
                        getView().showBoundInfo(model);
                    }

                    @Override
                    public void _onError(String msg) {
                        // An error skips showBoundInfo entirely, and the view gets only the
                        // message through showError.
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

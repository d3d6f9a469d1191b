/*
 * Fetches card details with one ApiService.loadCard request and shows them on a MyDebitCardView.
 */
package app.presenter;

import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.pojo.CardBean;

import app.api.ApiService;
import base.BasePresenter;
import app.ui.callback.MyDebitCardView;
import io.reactivex.disposables.Disposable;

public class MyDebitCardPresenter extends BasePresenter<MyDebitCardView> {
    /**
     * Each call starts a new chain. The loading indicator appears at subscription, and hideLoading
     * runs on both completion and error, so it is cleared whichever way the request ends.
     */
    public void loadCardInfo() {
        ApiService.loadCard().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<CardBean>() {
                    @Override
                    public void _onSubscribe(Disposable subscribe) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(CardBean model) {
                        getView().showCardInfo(model);
                    }

                    // On failure showCardInfo is not called, and only the message reaches the
                    // view.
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

/*
 * Loads one page of withdrawal history for a view. It passes the page number and size to
 * getWithdrawalList together with a fixed third argument of 1. The request is composed with
 * io_main and handleResult. Results go to showWithdrawal and error text goes to showError. The
 * spinner is optional at subscription, but it is dismissed on both error and completion.
 */
package app.wallet;

import app.api.MerchantApi;
import base.BasePresenter;
import app.ui.callback.WithdrawalHistoryView;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.wallet.GWithDrawalModel;

import io.reactivex.disposables.Disposable;

public class WithdrawalPresenter extends BasePresenter<WithdrawalHistoryView> {

    /**
     * Example: loadWithdrawal(1, 10, true) shows the spinner and requests page 1 with size 10.
     * With loading false no spinner is shown, but the dismiss calls still run.
     */
    public void loadWithdrawal(int pageNo, int pageSize, boolean loading) {
        //开始请求
        MerchantApi.getWithdrawalList(pageNo, pageSize, 1)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.<GWithDrawalModel>handleResult())
                .subscribe(new RxObserver<GWithDrawalModel>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (loading) {
                            getView().showLoading("正在加载...");
                        }
                    }
                    @Override
                    public void _onNext(GWithDrawalModel resultInfo) {
                        // The page is handed to the view as received, once per emitted item.
                        getView().showWithdrawal(resultInfo);
                    }

                    @Override
                    public void _onError(String errorMessage) {
                        getView().dismissLoading();
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void _onComplete() {
                        // Completion does not follow an error, so _onError dismisses the spinner
                        // itself.
                        getView().dismissLoading();
                    }
                });
    }
}

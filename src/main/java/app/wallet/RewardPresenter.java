/*
 * Drives a reward screen through two asynchronous merchant requests: loading the unfreeze state,
 * and claiming an amount by id. Each request is composed with io_main, and its callbacks push
 * results, error text and loading-spinner changes to the view obtained from BasePresenter. Only
 * the unfreeze load passes through handleResult. The claim receives the raw response and checks
 * its code itself. Unlike WalletPresenter, no callback here checks getView() for null.
 */
package app.wallet;

import app.api.MerchantApi;
import base.BasePresenter;
import app.ui.callback.RewardView;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.wallet.GReceiveModel;
import com.obvetor.shouft.merchants.model.wallet.GUnFreezeModel;

import io.reactivex.disposables.Disposable;

public class RewardPresenter extends BasePresenter<RewardView> {

    /**
     * The loading flag decides only whether a spinner is shown at subscription; error and
     * completion both dismiss it whatever the flag was.
     */
    public void loadUnFreeze(boolean loading) {
        //开始请求
        MerchantApi.getUnfreeze()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.<GUnFreezeModel>handleResult())
                .subscribe(new RxObserver<GUnFreezeModel>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (loading) {
                            getView().showLoading("正在加载...");
                        }
                    }
                    @Override
                    public void _onNext(GUnFreezeModel resultInfo) {
                        // Each emitted item goes to the view at once, while the spinner stays up
                        // until completion.
                        getView().showUnFreezeResult(resultInfo);
                    }

                    @Override
                    public void _onError(String errorMessage) {
                        getView().dismissLoading();
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void _onComplete() {
                        // Completion does not follow an error, so _onError dismisses the loading
                        // dialog itself.
                        getView().dismissLoading();
                        // Runs only on a successful run, and always after the spinner has been
                        // dismissed.
                        getView().onUnFreezeFinished();
                    }
                });
    }

    /**
     * The spinner is always shown here, since there is no loading flag. With no handleResult step,
     * the raw response reaches _onNext.
     */
    public void claimReward(String id) {
        //开始请求
        MerchantApi.receiveUnfreezeAmount(id)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<GReceiveModel>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("正在领取...");
                    }
                    @Override
                    public void _onNext(GReceiveModel resultInfo) {
                        // A code of 1 hands the payload to showReceiveData. Any other code shows
                        // the response message as an error without raising one, so _onComplete
                        // still runs afterwards.
                        if (resultInfo.getCode() == 1) {
                            getView().showReceiveData(resultInfo.getData());
                        }else {
                            getView().showError(resultInfo.getMessage());
                        }
                    }
                    @Override
                    public void _onError(String errorMessage) {
                        getView().dismissLoading();
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void _onComplete() {
                        // The view is told the claim finished before the spinner is dismissed; on
                        // the error path only the dismiss runs, in _onError.
                        getView().onReceiveComplete();
                        getView().dismissLoading();
                    }
                });
    }
}

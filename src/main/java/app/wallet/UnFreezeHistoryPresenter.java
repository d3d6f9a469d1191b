/*
 * Loads one page of the unfreeze history and hands the parsed GUnFreezeListModel straight to an
 * UnFreezeHistoryView, instead of a JSON string with a code. Errors reach the view as a message
 * through onToast, after hideLoading has run.
 */
package app.wallet;

import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.wallet.GUnFreezeListModel;

import app.api.MerchantApi;
import base.BasePresenter;
import app.ui.callback.UnFreezeHistoryView;
import io.reactivex.disposables.Disposable;

public class UnFreezeHistoryPresenter extends BasePresenter<UnFreezeHistoryView> {


    /**
     * page and pageSize go straight to getUnfreezeList. showLoading only decides whether
     * _onSubscribe notifies the view, while hideLoading runs on completion and on error either
     * way.
     */
    public void loadUnfreezeList(int page, int pageSize, boolean showLoading) {

        MerchantApi.getUnfreezeList(page, pageSize)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<GUnFreezeListModel>() {
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().hideLoading();
                        getView().onToast(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (showLoading)
                            getView().onFail("正在加载...");
                    }

                    @Override
                    public void _onNext(GUnFreezeListModel model) {
                        getView().onUnFreezeListLoaded(model);
                    }


                });
    }

}

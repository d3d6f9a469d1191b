package app.presenter;

import com.google.gson.Gson;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.earning.GTranPageModel;
import com.obvetor.shouft.merchants.model.earning.PostTranPage;

import app.api.MerchantApi;
import app.ui.callback.EarningsView;
import base.BasePresenter;

/**
 * 经营明细：按条件分页查询交易。
 */
public class EarningsPresenter extends BasePresenter<EarningsView> {

    /**
     * The view reads the reply's code itself. A failed request the user asked for (showLoading)
     * shows its message; a failed refresh or next page shows the screen's own failure text.
     */
    public void loadTransactions(PostTranPage page, boolean showLoading) {
        // The whole query object is sent as Gson JSON.
        MerchantApi.getTransPage(new Gson().toJson(page))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<GTranPageModel>() {
                    @Override
                    public void _onNext(GTranPageModel model) {
                        // The view can be gone by the time a reply arrives, so every callback
                        // checks it.
                        if (getView() != null) {
                            // Loading ends in _onComplete or _onError, not here.
                            getView().onTransactionLoaded(model);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        // showLoading marks a request the user asked for, whose failure gets its
                        // message shown.
                        if (showLoading) {
                            getView().showError(msg);
                        } else {
                            getView().onDataFailed();
                        }
                        // An error ends the stream without _onComplete, so loading is ended here
                        // as well.
                        getView().finishLoading();
                    }

                    @Override
                    public void _onComplete() {
                        if (getView() != null) {
                            getView().finishLoading();
                        }
                    }
                });
    }
}

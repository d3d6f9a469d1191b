/*
 * Sends wallet and merchant requests for a MerchantView and returns each result as a JSON string
 * through onResult. Each request tags its result with its own code, so one view callback can serve
 * all of them. Every method follows the same pipeline: build an observable from MerchantApi or
 * ApiService, switch threads with io_main, apply RxResultHelper.handleResult where present, and
 * subscribe an RxObserver. That observer's callbacks show a loading indicator on subscribe,
 * forward data on next, and hide the indicator on completion or error. The codes in use are 100,
 * 101, 103, 106, 107, 108 and 109, one for each of the seven methods.
 */
package app.wallet;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.GRedHistoryCountModel;
import com.obvetor.shouft.merchants.model.GRedPackModel;
import com.obvetor.shouft.merchants.model.wallet.GUnFreezeListModel;
import com.obvetor.shouft.merchants.model.wallet.GWalletModel;
import com.obvetor.shouft.merchants.model.wallet.WalletInfoNewDTO;

import app.api.ApiService;
import app.api.MerchantApi;
import base.BasePresenter;
import app.ui.callback.MerchantView;
import io.reactivex.disposables.Disposable;

public class ActiveWalletPresenter extends BasePresenter<MerchantView> {


    public void loadRedHistoryCount(String id) {

        // The request body is a one-key JSON object serialized to text: an id of "42" is sent as
        // {"merInfo":"42"}.
        JSONObject object = new JSONObject();
        object.put("merInfo", id);

        MerchantApi.getRedHistoryCount(JSON.toJSONString(object))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<GRedHistoryCountModel>() {
                    @Override
                    public void _onComplete() {
                        // hideLoading here and in _onError pairs with showLoading in _onSubscribe,
                        // so the indicator is cleared whichever way the request ends.
                        getView().hideLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().hideLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("正在加载...");
                    }

                    @Override
                    public void _onNext(GRedHistoryCountModel model) {
                        // The model is serialized back to a JSON string, so the view has to parse
                        // it again when it handles code 109.
                        getView().onResult(109, JSON.toJSONString(model));
                    }
                });

    }


    /**
     * Unlike the other methods, this chain has no handleResult step, so _onNext gets the object as
     * receiveUnfreezeAmount emits it and forwards it under code 101. The loading indicator shows
     * an empty message.
     */
    public void loadMerchantData(String mchCode) {
        MerchantApi.receiveUnfreezeAmount(mchCode)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onComplete() {
                        if (getView() != null)
                            getView().hideLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) getView().hideLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onNext(Object data) {
                        if (getView() != null)
                            getView().onResult(101, JSON.toJSONString(data));
                    }


                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (getView() != null)
                            getView().showLoading("");
                    }

                });
    }


    /**
     * showLoading only controls whether the indicator appears on subscribe. The hide calls run
     * either way, so a silent refresh still reports its result under code 107.
     */
    public void loadAccountInfo(boolean showLoading) {
        ApiService.getAccountInfo()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onComplete() {
                        if (getView() != null)
                            getView().hideLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) getView().hideLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onNext(Object data) {
                        if (getView() != null)
                            getView().onResult(107, JSON.toJSONString(data));
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (showLoading)
                            if (getView() != null)
                                getView().showLoading("");
                    }
                });
    }


    /**
     * page and pageSize go straight to the API, and showLoading lets a paging call skip the
     * indicator. The model comes back under code 108.
     */
    public void loadRedPackList(int page, int pageSize, boolean showLoading) {

        MerchantApi.getRedPackList(page, pageSize)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<GRedPackModel>() {
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().hideLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (showLoading)
                            getView().showLoading("正在加载...");
                    }

                    @Override
                    public void _onNext(GRedPackModel model) {
                        getView().onResult(108, JSON.toJSONString(model));
                    }
                });

    }


    /**
     * Same paging pattern as loadRedPackList, delivering the unfreeze list under code 106.
     * UnFreezeHistoryPresenter sends the same request but reports to a different view interface.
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
                        getView().onError(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (showLoading)
                            getView().showLoading("正在加载...");
                    }

                    @Override
                    public void _onNext(GUnFreezeListModel model) {
                        getView().onResult(106, JSON.toJSONString(model));
                    }

                });
    }


    /**
     * Refreshes the balance with no loading indicator, since the subscribe and complete callbacks
     * are empty. Only the result under code 100, or an error, reaches the view.
     */
    public void loadWalletModel() {
        MerchantApi.getWalletBalance()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<GWalletModel>() {
                    @Override
                    public void _onComplete() {

                    }

                    @Override
                    public void _onError(String msg) {
                        getView().onError(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onNext(GWalletModel model) {
                        if (getView() != null)
                            getView().onResult(100, JSON.toJSONString(model));
                    }


                });
    }


    /**
     * Every callback here checks getView() first, so a null view is skipped rather than called.
     * The wallet info arrives under code 103.
     */
    public void loadWalletInfo() {

        MerchantApi.getWalletInfo()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<WalletInfoNewDTO>() {
                    @Override
                    public void _onComplete() {
                        if (getView() != null)
                            getView().hideLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) getView().hideLoading();
                        if (getView() != null)
                            getView().onError(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (getView() != null)
                            getView().showLoading("正在加载...");
                    }

                    @Override
                    public void _onNext(WalletInfoNewDTO d) {
                        if (getView() != null)
                            getView().onResult(103, JSON.toJSONString(d));
                    }

                });
    }


}

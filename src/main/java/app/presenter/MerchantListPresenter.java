/*
 * Fetches four kinds of data by id through ApiService and hands each result to the attached
 * MerchantView as a JSON string tagged with an integer code. Each load method follows the same
 * path: it builds the request Observable, composes it with RxSchedulersHelper.io_main() and
 * subscribes an RxObserver. That observer calls showLoading on subscribe, serializes the payload
 * with fastjson and calls onSuccess on next, calls onError on error, and calls hideLoading on
 * complete. The codes tell the replies apart: 1 orders, 2 history, 3 details, 4 summary. Only
 * loadOrders also composes RxResultHelper.handleResult(); the other three subscribe to the
 * response as ApiService emits it.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import app.api.ApiService;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView;

/**
 * Holds no fields of its own; every callback reaches the view through getView() from BasePresenter
 * and calls it directly, with no null check.
 */
public class MerchantListPresenter extends BasePresenter<MerchantView> {



    /**
     * Reports under code 1, and is the only method in this class whose stream passes through
     * RxResultHelper.handleResult() before the observer sees it.
     */
    public void loadOrders(String id) {
        ApiService.getOrders(id).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String message) {
                        // Only the message is forwarded here; in this class hideLoading is called
                        // from _onComplete alone, not from the error path.
                        getView().onError(message);
                    }

                    @Override
                    public void _onNext(Object orders) {
                        getView().onSuccess(1, JSON.toJSONString(orders));
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Every method in this class passes an empty string as the loading
                        // message.
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Skips handleResult(), so the object serialized under code 3 is what ApiService.getDetails
     * emits.
     */
    public void loadDetails(String id) {
        ApiService.getDetails(id).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String e) {
                        getView().onError(e);
                    }

                    @Override
                    public void _onNext(Object details) {
                        getView().onSuccess(3, JSON.toJSONString(details));
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });

    }


    /**
     * Same flow as loadDetails but reports under code 2; the _onNext parameter is named orders yet
     * holds the getHistory reply.
     */
    public void loadHistory(String id) {
        ApiService.getHistory(id).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String e) {
                        getView().onError(e);
                    }

                    @Override
                    public void _onNext(Object orders) {
                        getView().onSuccess(2, JSON.toJSONString(orders));
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Reports under code 4, the highest of the codes 1 to 4 used by this presenter.
     */
    public void loadSummary(String id) {
        ApiService.getSummary(id).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String e) {
                        getView().onError(e);
                    }

                    @Override
                    public void _onNext(Object summary) {
                        getView().onSuccess(4, JSON.toJSONString(summary));
                    }


                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

}

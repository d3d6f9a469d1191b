/*
 * Sends two server requests for a MerchantView and reports each result through the view's generic
 * callbacks. Each method builds an ApiService request, applies RxSchedulersHelper.io_main() and
 * RxResultHelper.handleResult(), then subscribes an RxObserver whose hooks call the view. The
 * first argument of onSuccess tells the view which request answered: 2 for the key lookup, 4 for
 * the batch update.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;

import app.api.ApiService;
import base.BasePresenter;
import app.ui.callback.MerchantView;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class BatchQueryPresenter extends BasePresenter<MerchantView> {
    public BatchQueryPresenter() {
    }

    /**
     * No loading indicator is shown on subscribe here, but completion still calls dismissLoading.
     * The result object is turned into a JSON string with fastjson before it reaches the view.
     */
    public void fetchByKey(String key) {
        ApiService.queryByKey(key)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).
                subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {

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
                        getView().onSuccess(2,JSON.toJSONString(obj));
                    }
                });
    }

    /**
     * On success the view gets code 4 with an empty string, so it learns only that the update went
     * through, not any returned data.
     */
    public void fetchBatch(List<String> keys, int status) {
        ApiService.updateBatch(keys,status)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).
                subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        // dismissLoading runs before onError so the indicator shown in
                        // _onSubscribe is closed when the call fails.
                        getView().dismissLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onNext(Object obj) {
                        getView().onSuccess(4,"");
                    }
                });
    }
}

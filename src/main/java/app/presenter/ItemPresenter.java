/*
 * Submits an item, or an item with a count, through ApiService and reports the response to a
 * MerchantView as a fastjson string: tag 1 for submitItem and tag 2 for submitCount. Neither call
 * composes RxResultHelper.handleResult, so _onNext receives whatever ApiService emits after
 * io_main. Both show the indicator on subscribe and hide it only in _onComplete, and the error
 * path reports through onError alone.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView;
import base.BasePresenter;

public class ItemPresenter extends BasePresenter<MerchantView> {
    public ItemPresenter() {
    }

    public void submitItem(String id) {
        ApiService.submitItem(id).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }
                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(1,JSON.toJSONString(data));
                    }
                    @Override
                    public void _onError(String message) {
                        // hideLoading is not called here, so after a failure the indicator shown
                        // in _onSubscribe stays visible unless the view's onError clears it.
                        getView().onError(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
    public void submitCount(String id, int count) {
        // id and count go unchanged to ApiService.submitItemCount. No range check is made on
        // count, so zero or negative values reach the request as given.
        ApiService.submitItemCount(id,count).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }
                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(2,JSON.toJSONString(data));
                    }
                    @Override
                    public void _onError(String message) {
                        getView().onError(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }


}

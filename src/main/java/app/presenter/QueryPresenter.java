/*
 * Requests one page of results for a channel code and delivers it to a MerchantView as a fastjson
 * string under tag 1, showing a loading indicator while the request runs.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView;
import base.BasePresenter;

public class QueryPresenter extends BasePresenter<MerchantView> {

    /**
     * pageNum and pageSize go to the server unchanged, and the response passes through
     * RxResultHelper.handleResult() before the observer sees it. Tag 1 is also used by
     * UploadPresenter.query on the same view type, so a view hosting both cannot tell the two
     * replies apart by tag.
     */
    public void queryPage(String channelCode, int pageNum, int pageSize) {
        ApiService.queryPage(channelCode, pageNum,pageSize).compose(RxSchedulersHelper
                .io_main())
                .compose(RxResultHelper
                        .handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object result) {
                        getView().onSuccess(1, JSON.toJSONString(result));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().dismissLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

}

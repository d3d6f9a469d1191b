/*
 * Loads one page of the message list and delivers it to a MerchantView as a JSON string tagged
 * with 100.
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

public class MessageCenterPresenter extends BasePresenter<MerchantView> {


    /**
     * pageNum and pageSize go to getMessageList unchanged. isShowLoading only gates the loading
     * message at subscription, so passing false loads silently while hideLoading is still called
     * on completion or error.
     */
    public void loadData(int pageNum, int pageSize,boolean isShowLoading) {
        ApiService.getMessageList(pageNum, pageSize).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if(isShowLoading)
                        getView().showLoading("正在加载...");
                    }


                    @Override
                    public void _onNext(Object model) {
                        // The tag 100 sets this result apart from the onSuccess calls that other
                        // presenters make on a MerchantView, which use 1.
                        getView().onSuccess(100, JSON.toJSONString(model));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().hideLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
}

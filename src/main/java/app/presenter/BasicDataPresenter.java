/*
 * Fetches the basic data set and hands it to the attached BasicDataView2. The ApiService request
 * is composed with the io_main scheduler helper and the handleResult transformer. An RxObserver
 * then shows loading on subscribe, clears it on completion or error, and passes the BasicDataBean
 * to onBasicDataLoaded.
 */
package app.presenter;

import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.pojo.BasicDataBean;

import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.ui.callback.BasicDataView2;
import base.BasePresenter;

public class BasicDataPresenter extends BasePresenter<BasicDataView2> {

    //获取基础数据
    public void loadBasicData(){
        ApiService.getBasicData().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<BasicDataBean>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("\u52a0\u8f7d\u4e2d...");
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        // Loading is dismissed before the error is shown, so the indicator is
                        // cleared even when the request fails.
                        getView().dismissLoading();
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onNext(BasicDataBean bean) {
                        getView().onBasicDataLoaded(bean);
                    }
                });

    }


}

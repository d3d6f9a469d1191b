/*
 * Uploads an image and submits key/source/content values, reporting both to a MerchantView through
 * showResult. uploadImage passes through handleResult and emits an UploadImageBean, reported as
 * tag 1. submitValues skips that step and reports its raw Object as tag 2. Each method shows a
 * Chinese progress message on subscribe, and dismisses it before onError on failure or on
 * completion.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;

import app.api.ApiService;
import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import base.BasePresenter;
import app.ui.callback.MerchantView;

public class UploadPresenter2 extends BasePresenter<MerchantView> {

    /**
     * file_path and status go to the same ApiService.uploadImage that FormPresenter calls with a
     * key and a code. Here a success is always reported as tag 1.
     */
    public void uploadImage(String file_path, int status) {
        ApiService.uploadImage(file_path, status).compose(RxSchedulersHelper.io_main()).
                compose(RxResultHelper.handleResult()).subscribe(new RxObserver<UploadImageBean>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("正在上传...");
            }

            @Override
            public void _onNext(UploadImageBean value) {
                // The typed bean is serialized back to JSON text so that the view gets a string,
                // as it does for every other showResult call.
                getView().showResult(1, JSON.toJSONString(value));
            }

            @Override
            public void _onError(String msg) {
                getView().dismissLoading();
                getView().onError(msg);
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
        });
    }


    /**
     * key, source and content are passed to submitData unchanged. With no handleResult step, the
     * emitted value is serialized exactly as the API returns it.
     */
    public void submitValues(String key, String source, String content) {
        ApiService.submitData(key, source, content).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("提交中...");
            }

            @Override
            public void _onNext(Object value) {
                getView().showResult(2, JSON.toJSONString(value));
            }

            @Override
            public void _onError(String msg) {
                getView().dismissLoading();
                getView().onError(msg);
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
        });
    }

}

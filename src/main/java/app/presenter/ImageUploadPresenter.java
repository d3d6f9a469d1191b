/*
 * Sends an image file or a form to the server through ApiService and reports the outcome to an
 * UpdataIdCardView. Each method builds one request, passes it through RxSchedulersHelper.io_main()
 * and RxResultHelper.handleResult(), and subscribes an RxObserver whose callbacks drive the view.
 * The view shows loading on subscribe and gets the result on next. It then gets hideLoading on
 * completion, or hideLoading plus onError on failure. The presenter keeps no fields of its own and
 * reaches the view only through getView() from BasePresenter.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import app.api.ApiService;
import base.BasePresenter;
import app.ui.callback.UpdataIdCardView;

public class ImageUploadPresenter extends BasePresenter<UpdataIdCardView> {

    /**
     * 图片上传
     */
    public void uploadImage(String path, int flag) {

        // Each call starts its own request and the Disposable is not kept, so nothing here cancels
        // an earlier upload. Two calls with different flags can be in flight at once and are told
        // apart only by the flag each one reports.
        ApiService.uploadImage(path, flag)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<UploadImageBean>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Loading starts on subscribe, before the request runs. hideLoading is
                        // called from _onComplete, and on the error path this observer sends
                        // hideLoading and then onError.
                        getView().showLoading("正在上传...");
                    }

                    @Override
                    public void _onNext(UploadImageBean bean) {
                        // flag is the method argument captured by this observer, so the view gets
                        // back exactly what the caller passed; for example uploadImage(path, 2)
                        // ends in onImageUploaded(bean, 2).
                        getView().onImageUploaded(bean, flag);
                    }

                    @Override
                    public void _onError(String result) {
                        getView().hideLoading();
                        getView().onError(result);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 图片上传
     */
    public void uploadImageWithType(String path, int flag) {
        // Same request and flow as uploadImage: the type sent is the flag, which is passed back to
        // the view the same way.
        ApiService.uploadImage(path, flag)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<UploadImageBean>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("正在上传...");
                    }

                    @Override
                    public void _onNext(UploadImageBean bean) {
                        getView().onImageUploaded(bean, flag);
                    }

                    @Override
                    public void _onError(String result) {
                        getView().hideLoading();
                        getView().onError(result);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 提交信息
     */
    public void submitForm(String flag, String json) {
        // Unlike the uploads, the flag here is a String and is not handed back, so the view can
        // only recognise this request by the result code 100.
        ApiService.submitForm(flag, json)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void _onNext(Object data) {
                        // The payload is untyped, so fastjson turns it back into a JSON string and
                        // the view must parse it itself.
                        getView().onSuccess(100, JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String result) {
                        getView().hideLoading();
                        getView().onError(result);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

}

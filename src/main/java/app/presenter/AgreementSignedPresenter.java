/*
 * Drives the signature screen through two separate requests: uploadImage sends a local image
 * through ApiService.uploadSignature and hands the resulting UploadImageBean to the view, and
 * submitData sends a signature string through ApiService.submitSignature and hands back a
 * DataModel. Both calls show a loading message when subscribed, call hideLoading on completion and
 * on error, and report errors through showError. Neither method waits for the other, so the view
 * decides when submitData is called.
 */
package app.presenter;

import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;

import app.api.ApiService;
import base.BasePresenter;
import app.ui.callback.AgreementSignedView;
import io.reactivex.disposables.Disposable;

public class AgreementSignedPresenter extends BasePresenter<AgreementSignedView> {

    /**
     * Composes handleResult after io_main and observes an UploadImageBean, while submitData below
     * composes only io_main and observes a DataModel.
     */
    public void uploadImage(String imgPath) {
        ApiService.uploadSignature(imgPath).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<UploadImageBean>() {
                    @Override
                    public void _onSubscribe(Disposable subscribe) {
                        getView().showLoading("上传中...");
                    }

                    @Override
                    public void _onNext(UploadImageBean model) {
                        getView().onImageUploaded(model);
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }


    /**
     * hankerSign is passed to ApiService.submitSignature unchanged, and without the handleResult
     * step that uploadImage uses, the DataModel goes straight to onDataSubmitted.
     */
    public void submitData(String hankerSign) {
        ApiService.submitSignature(hankerSign).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<DataModel>() {
                    @Override
                    public void _onSubscribe(Disposable subscribe) {
                        getView().showLoading("提交中...");
                    }

                    @Override
                    public void _onNext(DataModel model) {
                        getView().onDataSubmitted(model);
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
}

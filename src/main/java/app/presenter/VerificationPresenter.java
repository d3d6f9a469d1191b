/*
 * Runs verification, binding and upload requests through ApiService for a VerificationView, each
 * showing a loading message on subscribe and hiding it on completion or error. Success goes to a
 * dedicated view method per request, carrying the model object rather than JSON text.
 * submitVerification and uploadDocument pass through RxResultHelper.handleResult before reaching
 * their VerifiedBean and UploadImageBean observers, while submitApplication and bindAccount
 * observe DataModel without it. Errors are shown with showError, except bind failures, which go to
 * onBindError.
 */
package app.presenter;

import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojo.VerifiedBean;
import app.api.ApiService;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.ui.callback.VerificationView;

public class VerificationPresenter extends BasePresenter<VerificationView> {

    /**
     * Shares merchantHead, faceCard, leaderCard and merchantName with submitVerification, but
     * sends customer and deputyCard where that method sends email and license; the six arguments
     * are forwarded in this order.
     */
    public void submitApplication(String merchantHead, String faceCard, String leaderCard, String customer, String deputyCard, String merchantName) {
        ApiService.submitApplication(merchantHead, faceCard, leaderCard, customer, deputyCard, merchantName)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<DataModel>() {
                    @Override
                    public void _onError(String errorMessage) {
                        getView().hideLoading();
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void _onNext(DataModel response) {
                        // The DataModel goes to the view as received, with no code check in this
                        // presenter.
                        getView().onApplicationSubmitted(response);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("正在提交...");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    public void submitVerification(String email, String merchantHead, String faceCard, String leaderCard, String license, String merchantName) {
        ApiService.submitVerification(email, merchantHead, faceCard, leaderCard, license, merchantName)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<VerifiedBean>() {
                    @Override
                    public void _onError(String errorMessage) {
                        getView().hideLoading();
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void _onNext(VerifiedBean response) {
                        // The VerifiedBean arrives after handleResult and is passed on whole.
                        getView().onVerified(response);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("正在提交...");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 绑定
     */
    public void bindAccount(String imgURL) {
        // Sends only the image URL; failures reach onBindError rather than showError.
        ApiService.bindAccount(imgURL)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<DataModel>() {

                    @Override
                    public void _onError(String errorMessage) {
                        getView().hideLoading();
                        getView().onBindError(errorMessage);
                    }

                    @Override
                    public void _onNext(DataModel response) {
                        getView().onBindSuccess(response);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("正在绑定...");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 上传图片
     */
    public void uploadDocument(String imagePath, int type) {
        ApiService.uploadImage(imagePath, type)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<UploadImageBean>() {
                    @Override
                    public void _onError(String errorMessage) {
                        getView().hideLoading();
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void _onNext(UploadImageBean response) {
                        // type is echoed with the bean, so the view's handler gets the same type
                        // the caller passed; for example uploadDocument(path, 3) reports
                        // onImageUploaded(bean, 3).
                        getView().onImageUploaded(response, type);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("正在上传...");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
}

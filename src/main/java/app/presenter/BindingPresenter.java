/*
 * Drives the phone-binding screen. Each public method starts one ApiService request, either for a
 * phone number or for the bound-account info, and runs it through RxSchedulersHelper.io_main().
 * Every outcome is reported to the single MerchantView returned by getView(). Results reach the
 * view through onSuccess as a numeric code plus the payload serialized to a JSON string with
 * fastjson: 1 is check-verify, 2 unbind, 3 bind, 4 verify and 5 bound info. The view must dispatch
 * on that code to tell the requests apart. The loading indicator is hidden on both the error path
 * and the completion path.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;

import app.api.ApiService;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView;

public class BindingPresenter extends BasePresenter<MerchantView> {

    /**
     * Sends the same ApiService.verify request as verifyCode, but reports with code 1 instead of
     * 4. The loading indicator appears only when verify_type is 0, so verify_type 1 runs with no
     * showLoading. hideLoading is still called on error or completion either way, so the view's
     * hideLoading must cope with being called without a matching show.
     */
    public void verifyWithCheck(String phone, int verify_type) {
        ApiService.verify(phone)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        //仅在类型为0时显示加载框
                        if(0 == verify_type){
                            getView().showLoading("");
                        }
                    }

                    @Override
                    public void _onNext(Object bean) {
                        // The raw response object is re-serialized to JSON and the view parses it
                        // itself. No RxResultHelper.handleResult() step is applied on this chain,
                        // unlike loadBoundInfo.
                        getView().onSuccess(1, JSON.toJSONString(bean));
                    }

                    @Override
                    public void _onError(String message) {
                        // Loading is hidden before the error is passed on, and again on
                        // completion, so the indicator ends whichever way the request terminates.
                        getView().hideLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Unbinds the given phone. Success reaches the view as code 2. The chain has no handleResult
     * step, so the whole response object is what gets serialized.
     */
    public void unbindAccount(String phone) {
        ApiService.unbind(phone)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        getView().onSuccess(2,JSON.toJSONString(bean));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * The only chain in this class with RxResultHelper.handleResult() applied, after which the
     * observer receives a BoundBean instead of a plain Object. The bean is still turned back into
     * JSON and sent as code 5, so the view handles it like the other results.
     */
    public void loadBoundInfo() {
        ApiService.getBoundInfo()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<BoundBean>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(BoundBean bean) {
                        getView().onSuccess(5,JSON.toJSONString(bean));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Binds the given phone. Success is code 3. Apart from the endpoint and the code, the chain
     * matches unbindAccount.
     */
    public void bindAccount(String phone) {
        ApiService.bind(phone)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        getView().onSuccess(3,JSON.toJSONString(bean));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Same endpoint as verifyWithCheck, but it always shows loading and reports code 4. For
     * example, the same phone answered here arrives as onSuccess(4, json), and via verifyWithCheck
     * as onSuccess(1, json).
     */
    public void verifyCode(String phone) {
        ApiService.verify(phone)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        getView().onSuccess(4,JSON.toJSONString(bean));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }
}

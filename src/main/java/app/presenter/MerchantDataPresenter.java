/*
 * Sends merchant requests through ApiService and reports each outcome to the attached
 * MerchantView. Each public method subscribes to one request and shows a loading indicator on
 * subscribe. On success it hands the view a JSON string of the emitted value, together with an
 * integer code from 1 to 7 that tells the view which request finished. On error it hides the
 * indicator and forwards the message, and on completion it hides the indicator. The presenter has
 * no fields, so calls are independent of one another.
 */
package app.presenter;

import app.api.ApiService;
import base.BasePresenter;
import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView;

import java.util.List;

/**
 * Each callback calls getView() from BasePresenter at the moment it fires, so the view must be
 * attached for as long as any request it started is still running.
 */
public class MerchantDataPresenter extends BasePresenter<MerchantView> {

    /**
     * The body goes unchanged to ApiService.getInfo. No RxResultHelper.handleResult step is
     * composed, so the view receives the whole emitted object serialized under code 3.
     */
    public void submitRecord(String requestBody) {
        ApiService.getInfo(requestBody)
                .compose(RxSchedulersHelper.io_main())

                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        getView().onSuccess(3, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // The loading indicator is shown on subscribe and hidden in _onComplete,
                        // or in _onError, since RxObserver does not complete after an error.
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });

    }

    /**
     * Fetches the area list. Here handleResult is composed after the scheduler helper, which is
     * the reverse of the order used by submitPair, submitByToken and deleteByKey.
     */
    public void loadAreas() {

        ApiService.getAreas()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<List<AreaBeanVO>>() {
                    @Override
                    public void _onNext(List<AreaBeanVO> list) {
                        // The list is serialized again with fastjson, so the view must parse the
                        // string back into AreaBeanVO items. An empty list arrives as "[]".
                        getView().onSuccess(4, JSON.toJSONString(list));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // This is the only method that passes a non-empty message to showLoading.
                        getView().showLoading("获取中...");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }


    /**
     * Both arguments go straight to ApiService.submitPair, and the result passes through
     * handleResult before the scheduler helper. The view sees success as code 5.
     */
    public void submitPair(String promoterId, String requestBody) {
        ApiService.submitPair(promoterId, requestBody)
                .compose(RxResultHelper.handleResult())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object object) {
                        getView().onSuccess(5, JSON.toJSONString(object));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                });

    }

    /**
     * Success is reported with code 7. Code 6 belongs to deleteByKey, so the codes do not follow
     * the order of the methods.
     */
    public void submitByToken(String requestBody) {
        ApiService.submitByToken(requestBody).compose(RxResultHelper.handleResult())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object object) {
                        getView().onSuccess(7, JSON.toJSONString(object));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                });
    }

    /**
     * Calls ApiService.uploadImage with the mobile number and type, without handleResult.
     * loadWithCode makes the identical call, and only the success code tells the view which one
     * finished: 1 here and 2 there.
     */
    public void submitWithCode(String mobile, int type) {


        ApiService.uploadImage(mobile, type)
                .compose(RxSchedulersHelper.io_main())

                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object o) {

                        getView().onSuccess(1, JSON.toJSONString(o));

                    }

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });

    }

    /**
     * Makes the same request as submitWithCode, and the view receives success as code 2.
     */
    public void loadWithCode(String mobile, int type) {

        ApiService.uploadImage(mobile, type)
                .compose(RxSchedulersHelper.io_main())

                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object object) {
                        getView().onSuccess(2, JSON.toJSONString(object));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });

    }

    /**
     * Passes beanId to ApiService.deleteByKey, with handleResult applied before the scheduler
     * helper. Success is reported to the view as code 6.
     */
    public void deleteByKey(String beanId) {
        ApiService.deleteByKey(beanId)
                .compose(RxResultHelper.handleResult())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        getView().onSuccess(6, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().hideLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

}

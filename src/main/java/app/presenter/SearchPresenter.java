/*
 * Four request methods fetch search results, pages and details from ApiService and hand each to
 * one MerchantView as a fastjson string, with a fixed tag per method. Each shows the indicator on
 * subscribe and hides it in both _onError and _onComplete, calling hideLoading before onError.
 * requestSearch is the only one that does not compose RxResultHelper.handleResult, so its response
 * reaches _onNext with only io_main applied.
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

/**
 * Both searches report on onSuccess: requestSearch on tag 2 and requestPage on tag 1;
 * requestDetail reports one withdrawal on tag 3, requestDetailsPage a page of receipts and
 * withdrawals on tag 4.
 */
public class SearchPresenter extends BasePresenter<MerchantView> {
    public SearchPresenter() {
    }

    /**
     * inputText and type go to ApiService.search as given. Empty or null input is not filtered
     * here, so any such check has to happen in the caller.
     */
    public void requestSearch(String inputText, String type) {
        ApiService.search(inputText,type)
                .compose(RxSchedulersHelper.io_main())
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
     * page, pageSize and tag go unchanged to ApiService.getPage. This String tag is a request
     * value, unrelated to the int tag passed to onSuccess, which is fixed at 1 here.
     */
    public void requestPage(int page,int pageSize,String tag){
        ApiService.getPage(page,pageSize,tag)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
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
                        getView().hideLoading();
                        getView().onError(message);
                    }
                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    /** 一笔提现的详情（按流水号） */
    public void requestDetail(String serialNo) {
        // serialNo goes unchanged to the request. Each call subscribes a new observer, so repeated
        // calls issue repeated requests and repeated tag-3 callbacks.
        ApiService.getWithdrawalDetail(serialNo)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }
                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(3,JSON.toJSONString(data));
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

    /** 收款钱包交易明细（分页） */
    public void requestDetailsPage(int page, int pageSize, String merNo) {
        // No page arithmetic happens here. page, pageSize and merNo reach
        // ApiService.getDetailsPage exactly as passed, so the caller must advance page for the
        // next load.
        ApiService.getDetailsPage(page, pageSize, merNo)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }
                    @Override
                    public void _onNext(Object data) {
                        getView().onSuccess(4,JSON.toJSONString(data));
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

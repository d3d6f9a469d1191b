/*
 * Requests a page of data, submits a record and submits an order for a MerchantView. Each reply is
 * delivered as a fastjson string under its own code: 3 for a page, 2 for a record, 1 for an order.
 * Every error path substitutes a fixed message when the server's message is null or empty, since
 * TextUtils.isEmpty checks both, so the view never gets a blank error. Only submitRecord shows
 * loading on subscribe, and all three methods dismiss it on completion.
 */
package app.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;

import app.api.ApiService;
import base.BasePresenter;
import app.ui.callback.MerchantView;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PayOrderPresenter extends BasePresenter<MerchantView> {
    public PayOrderPresenter() {
    }

    /**
     * page and size go unchanged to ApiService.queryPage. Nothing is shown on subscribe, and the
     * error path does not call dismissLoading.
     */
    public void queryPage(int page,int size) {
        ApiService.queryPage(page,size)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).
                subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                    }
                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        // For example, a msg of null or "" becomes the fixed fallback text, while
                        // "timeout" is passed on as it is.
                        getView().onError(TextUtils.isEmpty(msg)? "系统错误！":msg);
                    }

                    @Override
                    public void _onNext(Object obj) {
                        getView().onSuccess(3, JSON.toJSONString(obj));
                    }
                });
    }
    /**
     * The six arguments go to submitRecord in the same order. This is the only method in this
     * presenter that shows loading on subscribe and dismisses it on error.
     */
    public void submitRecord(int merchantId,int start,String end,String msg,String tradeNo,String remark) {
        ApiService.submitRecord(merchantId,start,end,msg,tradeNo,remark)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).
                subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }
                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        // Dismissing first closes the indicator from _onSubscribe, and then the
                        // same empty-message fallback applies.
                        getView().onError(TextUtils.isEmpty(msg)? "系统错误！":msg);
                    }

                    @Override
                    public void _onNext(Object obj) {
                        getView().onSuccess(2, JSON.toJSONString(obj));
                    }
                });
    }

    /**
     * The coupon id list is handed to submitOrder as given, along with the user, pid, title and
     * price string. A successful reply arrives under code 1.
     */
    public void submitOrder(int userId,int pid,String title,String priccs,  List<Integer>coupnos) {
        ApiService.submitOrder(userId,pid,title,priccs,coupnos)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).
                subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                    }
                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().onError(TextUtils.isEmpty(msg)? "系统错误！":msg);
                    }

                    @Override
                    public void _onNext(Object obj) {
                        getView().onSuccess(1, JSON.toJSONString(obj));
                    }
                });
    }
}

/*
 * Loads a sorted voucher list and saves a voucher setting for a CouponListCallback view. Both
 * methods pass typed models to dedicated view callbacks instead of codes and JSON strings. Both
 * run on the io_main schedulers, show a loading message on subscribe, dismiss it on completion or
 * error, and route failures to onFailure. No hook checks getView() for null, so the view has to
 * stay attached until each call ends.
 */
package app.presenter;

import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.ResponseData;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel;

import app.api.MerchantApi;
import base.BasePresenter;
import app.ui.callback.CouponListCallback;
import io.reactivex.disposables.Disposable;

public class CouponPresenter extends BasePresenter<CouponListCallback> {
    /**
     * type, page and couponType go in that order to getVoucherListSorted. The GCoupnosModel that
     * comes out of handleResult() is handed to onCouponsLoaded.
     */
    public void loadCoupons(int type,int page, int couponType) {
        MerchantApi.getVoucherListSorted(type,page,couponType)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<GCoupnosModel>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView(). showLoading("正在加载...");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().dismissLoading();
                        getView().onFailure(msg);
                    }

                    @Override
                    public void _onNext(GCoupnosModel obj) {
                        getView().onCouponsLoaded(obj);
                    }
                });
    }


    /**
     * This chain has no handleResult() step. onSettingsSaved therefore receives the ResponseData
     * exactly as deductVoucher emits it, and the view decides what it means.
     */
    public void saveSettings(String open ) {
        MerchantApi.deductVoucher(open)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<ResponseData>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("正在设置...");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        // The indicator shown in _onSubscribe is closed before the failure is
                        // reported.
                        getView().dismissLoading();
                        getView().onFailure(msg);
                    }

                    @Override
                    public void _onNext(ResponseData obj) {
                        getView().onSettingsSaved(obj);
                    }
                });
    }

}

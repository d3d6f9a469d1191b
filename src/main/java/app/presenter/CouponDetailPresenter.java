/*
 * Loads coupon details for a CouponDetailsCallback view and delivers the typed
 * GCoupnosDetailsModel to a dedicated callback, without turning it into JSON. Each hook that
 * reports to the view first checks that a view is attached, so a reply that arrives after the view
 * is gone is dropped.
 */
package app.presenter;

import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosDetailsModel;

import app.api.MerchantApi;
import base.BasePresenter;
import app.ui.callback.CouponDetailsCallback;
import io.reactivex.disposables.Disposable;

public class CouponDetailPresenter extends BasePresenter<CouponDetailsCallback> {
    /**
     * All six arguments go unchanged to getCouponDetails. No loading indicator is shown on
     * subscribe, yet completion still calls dismissLoading.
     */
    public void loadCouponDetails(int type, String couponId, int userId, int page, String startTime, String endTime) {
        MerchantApi.getCouponDetails(type,couponId,userId,page,startTime,endTime)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<GCoupnosDetailsModel>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                    }

                    @Override
                    public void _onComplete() {
                        // Like _onError and _onNext, this dismiss is skipped when no view
                        // is attached.
                        if(getView()!=null){
                            getView().dismissLoading();
                        }
                    }

                    @Override
                    public void _onError(String msg) {
              // Errors go to onFailure rather than onError, and this path does not call
              // dismissLoading.
              if(getView()!=null){
                  getView().onFailure(msg);
              }
                    }

                    @Override
                    public void _onNext(GCoupnosDetailsModel respDTO) {
                        if(getView()!=null){
                            getView().onCouponDetailsLoaded(respDTO);
                        }
                    }
                });
    }
}

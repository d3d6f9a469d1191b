/*
 * Fetches coupon lists from MerchantApi and passes each result to the CoupnosUseView. Both methods
 * build the same chain: the request observable is scheduled with io_main, filtered through
 * RxResultHelper.handleResult, and subscribed with an RxObserver that forwards data, errors and
 * completion to the view. Nothing is shown on subscribe, so the dismissLoading in _onComplete only
 * clears an indicator raised somewhere else.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;

import app.api.MerchantApi;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel2;
import base.BasePresenter;
import app.ui.callback.CoupnosUseView;

public class CoupnosPresenter extends BasePresenter<CoupnosUseView> {


    /**
     * Passes active, page and pageSize unchanged to getCardVoucherList, and the RxObserver's type
     * requires handleResult to produce a GCoupnosModel.
     */
    public void loadCoupnos(int active, int page, int pageSize) {
        MerchantApi.getCardVoucherList(active, page, pageSize).compose(RxSchedulersHelper.io_main()).
                compose(RxResultHelper.handleResult()).subscribe(new RxObserver<GCoupnosModel>() {
            @Override
            public void _onSubscribe(Disposable d) {

            }

            @Override
            public void _onNext(GCoupnosModel value) {
                getView().showCoupnos(value);
            }

            @Override
            public void _onError(String msg) {
                getView().showError(msg);
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
        });
    }

    /**
     * Works like loadCoupnos but calls getAllCoupon with status, page and number, and delivers a
     * GCoupnosModel2 to showCoupnosV2.
     */
    public void loadCoupnosV2(int status, int page, int number) {
        MerchantApi.getAllCoupon(status, page, number).compose(RxSchedulersHelper.io_main()).
                compose(RxResultHelper.handleResult()).subscribe(new RxObserver<GCoupnosModel2>() {
            @Override
            public void _onSubscribe(Disposable d) {

            }

            @Override
            public void _onNext(GCoupnosModel2 value) {
                getView().showCoupnosV2(value);
            }

            @Override
            public void _onError(String msg) {
                getView().showError(msg);
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
        });
    }
}

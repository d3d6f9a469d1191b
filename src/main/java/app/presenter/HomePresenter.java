/*
 * Drives a CardManageView through four requests: the home screen, a paged detail list, the
 * settlement types, and a settlement change. Each call shows a loading indicator on subscribe and
 * hands a typed model to a dedicated view method on success. It dismisses the indicator on
 * completion, or on error before passing the error message on. Only loadHome runs its response
 * through RxResultHelper.handleResult(), and its observer is typed to HomeBean, while the others
 * take BaseModel or GSettleTypeModel straight from ApiService.
 */
package app.presenter;

import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.GSettleTypeModel;
import com.obvetor.shouft.merchants.model.pojo.HomeBean;
import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.ui.callback.CardManageView;
import base.BasePresenter;

public class HomePresenter extends BasePresenter<CardManageView> {


    /**
     * The HomeBean goes to showHome unchanged, and this method performs no code or null check on
     * it.
     */
    public void loadHome(){
        ApiService.getHome().compose(RxSchedulersHelper
                .io_main())
                .compose(RxResultHelper
                        .handleResult())
                .subscribe(new RxObserver<HomeBean>() {
                    @Override
                    public void _onNext(HomeBean result) {
                        getView().showHome(result);
                    }

                    @Override
                    public void _onError(String message) {
                        // dismissLoading comes before onError, so the indicator is gone when the
                        // view reacts to the failure. Every error handler in this class uses the
                        // same order.
                        getView().dismissLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * pageNum is passed through unchanged. Which page comes next is tracked by the caller, not
     * here.
     */
    public void fetchDetail(String name, int pageNum) {
        ApiService.fetchDetail(name, pageNum).compose(RxSchedulersHelper
                .io_main()).subscribe(new RxObserver<BaseModel>() {
            @Override
            public void _onNext(BaseModel result) {
                getView().onDetailResult(result);
            }

            @Override
            public void _onError(String message) {
                getView().dismissLoading();
                getView().onError(message);
            }

            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
        });
    }


    /**
     * The whole GSettleTypeModel goes to showSettleTypes without passing through handleResult.
     */
    public void loadSettleTypes() {
        ApiService.loadSettleTypes().compose(RxSchedulersHelper
                .io_main())
                .subscribe(new RxObserver<GSettleTypeModel>() {

                    @Override
                    public void _onNext(GSettleTypeModel result) {
                        getView().showSettleTypes(result);
                    }

                    @Override
                    public void _onError(String message) {
                        getView().dismissLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * All three arguments go to the server as given. The reply reuses GSettleTypeModel but goes to
     * onSettleUpdated, a separate callback from showSettleTypes, so the view can tell a change
     * from a listing.
     */
    public void updateSettle(String channelCode, int mode, String assetsName) {
        ApiService.updateSettle(channelCode, mode,assetsName).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<GSettleTypeModel>() {

                    @Override
                    public void _onNext(GSettleTypeModel result) {
                        getView().onSettleUpdated(result);
                    }

                    @Override
                    public void _onError(String message) {
                        getView().dismissLoading();
                        getView().onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }
                });
    }
}

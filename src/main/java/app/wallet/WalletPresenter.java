/*
 * Loads what a wallet view shows through five independent asynchronous requests: the activity
 * list, the balance, the wallet details, a paged list of detail entries and the wallet info. Each
 * request is composed with io_main and handleResult, and its callbacks hand the result or the
 * error text to the view. Callbacks that check getView() for null do nothing when it is null. The
 * two list loads report failures through showListError, and the other three through showError.
 * Only the list loads and loadWalletInfo show and dismiss a spinner.
 */
package app.wallet;

import app.api.MerchantApi;
import base.BasePresenter;
import app.ui.callback.WalletView;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.GWalletDetailsModel;
import com.obvetor.shouft.merchants.model.GWalletListModel;
import com.obvetor.shouft.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.shouft.merchants.model.wallet.GWalletModel;
import com.obvetor.shouft.merchants.model.wallet.WalletInfoNewDTO;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WalletPresenter extends BasePresenter<WalletView> {

    /**
     * Loads the activity list from getStandardActivity. The loading flag controls only the spinner
     * at subscription, and error and completion both dismiss it.
     */
    public void loadWalletList(boolean loading) {
        //开始请求
        MerchantApi.getStandardActivity()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.<List<GWalletListModel>>handleResult())
                .subscribe(new RxObserver<List<GWalletListModel>>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (loading) {
                            // Every view call in this method sits behind a null check, so a
                            // callback that finds no view changes nothing.
                            if (getView() != null) {
                                getView().showLoading("正在加载...");
                            }
                        }
                    }
                    @Override
                    public void _onNext(List<GWalletListModel> resultInfo) {
                        if (getView() != null) {
                            // The whole list is passed as one value; an empty list is handed over
                            // like any other.
                            getView().showWalletList(resultInfo);
                        }

                    }

                    @Override
                    public void _onError(String errorMessage) {
                        if (getView() != null) {
                            getView().dismissLoading();
                            // Failures of this list go to showListError, not showError, after the
                            // spinner is dismissed.
                            getView().showListError(errorMessage);
                        }
                    }

                    @Override
                    public void _onComplete() {
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                });
    }

    /**
     * Fetches the balance without any spinner: _onSubscribe and _onComplete are empty, so nothing
     * is shown or dismissed around the request.
     */
    public void loadWallet() {
        //开始请求
        MerchantApi.getWalletBalance()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.<GWalletModel>handleResult())
                .subscribe(new RxObserver<GWalletModel>() {
                    @Override
                    public void _onSubscribe(Disposable d) {

                    }
                    @Override
                    public void _onNext(GWalletModel resultInfo) {
                        if (getView() != null) {
                            getView().showWallet(resultInfo);
                        }

                    }

                    @Override
                    public void _onError(String errorMessage) {
                        // Error text goes to showError, the same channel used by loadWalletDetails
                        // and loadWalletInfo.
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void _onComplete() {

                    }
                });
    }


    /**
     * Fetches the wallet details the same way as loadWallet, with no spinner at any stage. The
     * result is shown through showWalletDetails.
     */
    public void loadWalletDetails() {
        //开始请求
        MerchantApi.getWalletDetails()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.<GWalletDetailsModel>handleResult())
                .subscribe(new RxObserver<GWalletDetailsModel>() {
                    @Override
                    public void _onSubscribe(Disposable d) {

                    }
                    @Override
                    public void _onNext(GWalletDetailsModel resultInfo) {
                        if (getView() != null) {
                            getView().showWalletDetails(resultInfo);
                        }

                    }

                    @Override
                    public void _onError(String errorMessage) {
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void _onComplete() {

                    }
                });
    }


    /**
     * pageNo and size go unchanged to getWalletDetailsList, and each page is handed whole to
     * showDetailsList. Example: loadWalletDetailsList(2, 20, false) requests page 2 with size 20
     * and shows no spinner, though error and completion still call dismissLoading.
     */
    public void loadWalletDetailsList(int pageNo, int size, boolean loading) {
        //开始请求
        MerchantApi.getWalletDetailsList(pageNo, size)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.<GWalletDetailsListModel>handleResult())
                .subscribe(new RxObserver<GWalletDetailsListModel>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (loading) {
                            if (getView() != null) {
                                getView().showLoading("正在加载...");
                            }
                        }
                    }
                    @Override
                    public void _onNext(GWalletDetailsListModel resultInfo) {
                        if (getView() != null) {
                            getView().showDetailsList(resultInfo);
                        }

                    }

                    @Override
                    public void _onError(String errorMessage) {
                        if (getView() != null) {
                            getView().dismissLoading();
                            // Like loadWalletList, failures of this paged list go to
                            // showListError.
                            getView().showListError(errorMessage);
                        }
                    }

                    @Override
                    public void _onComplete() {
                        if (getView() != null) {
                            // The spinner is dismissed on completion and also in _onError.
                            getView().dismissLoading();
                        }
                    }
                });
    }

    /**
     * Fetches the wallet info and always shows the spinner at subscription, because this method
     * takes no loading flag. Error and completion both dismiss it.
     */
    public void loadWalletInfo() {
        //开始请求
        MerchantApi.getWalletInfo()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.<WalletInfoNewDTO>handleResult())
                .subscribe(new RxObserver<WalletInfoNewDTO>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (getView() != null) {
                            getView().showLoading("正在加载...");
                        }
                    }
                    @Override
                    public void _onNext(WalletInfoNewDTO resultInfo) {
                        if (getView() != null) {
                            getView().showWalletInfo(resultInfo);
                        }

                    }

                    @Override
                    public void _onError(String errorMessage) {
                        if (getView() != null) {
                            getView().dismissLoading();
                            // Unlike the list loads, an info failure goes to showError.
                            getView().showError(errorMessage);
                        }
                    }

                    @Override
                    public void _onComplete() {
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                });
    }


}

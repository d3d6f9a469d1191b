package app.presenter2;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.BaseIntModel;
import com.obvetor.shouft.merchants.model.GUploadModel;
import com.obvetor.shouft.merchants.model.ResponseData;
import com.obvetor.shouft.merchants.model.login.GUserInfo;
import com.obvetor.shouft.merchants.model.mine.GBalance;
import com.obvetor.shouft.merchants.model.mine.GVerson;
import com.obvetor.shouft.merchants.model.wallet.GWalletModel;
import com.obvetor.shouft.merchants.model.wallet.WalletInfoNewDTO;

import app.api.ApiService;
import app.api.MerchantApi;
import app.ui.callback.MineView;
import base.BasePresenter;
import io.reactivex.disposables.Disposable;

/**
 * 我的：商户信息、活动钱包余额、版本检查、头像、钱包入口。
 */
public class MinePresenter extends BasePresenter<MineView> {

    /**
     * 商户信息；showLoading 为下拉刷新，结束时收起刷新和加载框。userName is the login phone; the reply is
     * for the merchant of the session cookie.
     */
    public void loadUserInfo(String userName, boolean showLoading) {
        // No RxResultHelper.handleResult() here, so the reply code is checked by hand in _onNext.
        MerchantApi.getUserInfo()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<GUserInfo>() {
                    // The refresh indicator is turned on only for pull-to-refresh, and _onComplete
                    // turns it off again.
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (showLoading && getView() != null) {
                            getView().setRefreshing(true);
                        }
                    }

                    @Override
                    public void _onNext(GUserInfo userInfo) {
                        // Every callback checks getView() first because the view may have detached
                        // before the reply arrives.
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 is success. Any other code shows the server message instead of
                        // the user info.
                        if (userInfo.getCode() == 1) {
                            getView().showUserInfo(userInfo);
                        } else {
                            getView().showToast(userInfo.getMessage());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // A failed stream ends here and never reaches _onComplete, so the loading
                        // box has to be hidden on this path too.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onLoadFailed(msg);
                            getView().onError(msg);
                        }
                    }

                    @Override
                    public void _onComplete() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().setRefreshing(false);
                        }
                    }
                });
    }

    /** 活动钱包余额 */
    public void loadBalance() {
        // This reply, unlike loadUserInfo's, passes RxResultHelper.handleResult() before it
        // reaches _onNext, which receives a GWalletModel.
        MerchantApi.getWalletBalance()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<GWalletModel>() {
                    @Override
                    public void _onNext(GWalletModel wallet) {
                        // The round trip through JSON copies the wallet fields into a GBalance by
                        // name. Fields that GBalance lacks are dropped.
                        if (getView() != null) {
                            // GBalance has the same fields as the wallet reply
                            getView().showBalance(JSON.parseObject(JSON.toJSONString(wallet), GBalance.class));
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().showToast(msg);
                        }
                    }
                });
    }

    /** 检查新版本；没有新版本时服务端返回“没有最新版本” */
    public void getAppVersion(int versionCode) {
        // Errors go to showVersionMessage rather than onError, which keeps the version check's
        // messages apart from general failures.
        MerchantApi.getAppVersion(versionCode)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<GVerson>() {
                    @Override
                    public void _onNext(GVerson version) {
                        if (getView() != null) {
                            getView().onVersionResult(version);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().showVersionMessage(msg);
                        }
                    }
                });
    }

    /** 上传头像图片 */
    public void uploadAvatar(String path) {
        // showLoadingMessage("") opens the loading box with no text. Both _onError and _onComplete
        // close it.
        MerchantApi.uploadImage(path)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<GUploadModel>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (getView() != null) {
                            getView().showLoadingMessage("");
                        }
                    }

                    @Override
                    public void _onNext(GUploadModel model) {
                        if (getView() != null) {
                            getView().handleUploadResult(model);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(msg);
                        }
                    }

                    @Override
                    public void _onComplete() {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    /** 更新头像（传入上传后的图片地址） */
    public void changePassword(String headImageUrl) {
        // Code 1 triggers loadHeadImage so the avatar is redrawn. Other codes show the server
        // message through showAppToast. No loading box is shown for this call.
        MerchantApi.updateHeadIcon(headImageUrl)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<ResponseData>() {
                    @Override
                    public void _onNext(ResponseData response) {
                        if (getView() == null) {
                            return;
                        }
                        if (response.getCode() == 1) {
                            getView().loadHeadImage();
                        } else {
                            getView().showAppToast(response.getMessage());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().onError(msg);
                        }
                    }
                });
    }

    /** 钱包类型，决定进入普通钱包还是活动钱包 */
    public void loadData() {
        // This goes through ApiService, not MerchantApi. The whole model is passed to the view as
        // JSON text, and the view chooses the normal or the activity wallet from it.
        ApiService.getWalletType()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<BaseIntModel>() {
                    @Override
                    public void _onNext(BaseIntModel model) {
                        if (getView() != null) {
                            getView().handleWalletStatus(JSON.toJSONString(model));
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().onError(msg);
                        }
                    }
                });
    }

    /** 提现初始化，成功后进入提现页 */
    public void loadWalletInfo() {
        // Only a successful reply opens the withdrawal page. Any failure shows a toast and leaves
        // the user where they are.
        MerchantApi.getWalletInfo()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<WalletInfoNewDTO>() {
                    @Override
                    public void _onNext(WalletInfoNewDTO walletInfo) {
                        if (getView() != null) {
                            getView().openWithdrawal(walletInfo);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().showToast(msg);
                        }
                    }
                });
    }
}

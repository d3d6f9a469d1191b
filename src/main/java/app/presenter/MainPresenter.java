/*
 * Drives the merchant home screen through an AddAuthCardView. Each public method fires one request
 * from ApiService or MerchantApi, composes it with RxSchedulersHelper.io_main(), and adds
 * RxResultHelper.handleResult() in some chains. It then subscribes an RxObserver that forwards the
 * outcome to a dedicated view callback. Loading feedback mostly shows on subscribe and hides on
 * completion or error, while some background loads show nothing. Most callbacks first check
 * getView() for null. The two chains without handleResult that return a code, loadMerchantByPhone
 * and updateInfo, test it for 1 themselves and toast other results. The only state besides the
 * view is the noticeShow preference that gates loadNotice.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.app.App;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.BannerData;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.GNoticeModel;
import com.obvetor.shouft.merchants.model.LoginMerForPhone;
import com.obvetor.shouft.merchants.model.mine.GVerson;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.model.pojo.HomeBean;
import com.obvetor.shouft.merchants.model.pojo.MessageBean;
import app.api.ApiService;
import app.api.MerchantApi;
import base.BasePresenter;
import app.util.LogUtils;
import app.util.PrefsUtils;
import app.util.ToastUtil;
import app.ui.callback.AddAuthCardView;

public class MainPresenter extends BasePresenter<AddAuthCardView> {

    /**
     * 刷新首页
     */
    public void refreshHome() {
        // Uses the same request as loadHome, but this variant drives the refresh indicator with
        // setRefreshing instead of the loading dialog, and reports failure through onLoadFailed
        // rather than onError.
        ApiService.getHome()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<HomeBean>() {

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // When getView() returns null, the callback does nothing instead of
                        // dereferencing it, so a response arriving with no view attached is
                        // dropped.
                        if (getView() == null) {
                            return;
                        }
                        getView().setRefreshing(true);
                    }

                    @Override
                    public void _onNext(HomeBean bean) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onHomeLoaded(bean);
                    }

                    @Override
                    public void _onError(String result) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onLoadFailed(result);
                    }

                    @Override
                    public void _onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().setRefreshing(false);
                    }

                });
    }

    /**
     * 获取消息列表
     */
    public void loadMessageList() {
        // This chain has no handleResult step and no loading indicator; the MessageBean response
        // reaches _onNext as it is.
        ApiService.getMessageList()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<MessageBean>() {
                    @Override
                    public void _onNext(MessageBean bean) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onMessageListLoaded(bean);
                    }

                    @Override
                    public void _onError(String result) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onLoadFailed(result);
                    }

                });
    }

    /**
     * Fetches one message by id with the same no-loading pattern as loadMessageList; failures
     * share onLoadFailed with the list.
     */
    public void loadMessageDetail(String id) {
        ApiService.getMessageDetail(id)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<MessageBean>() {
                    @Override
                    public void _onNext(MessageBean bean) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onMessageDetailLoaded(bean);
                    }

                    @Override
                    public void _onError(String result) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onLoadFailed(result);
                    }
                });
    }

    /**
     * 获取选中银行卡信息
     */
    public void loadBoundInfo(boolean showLoading) {
        ApiService.getBoundInfo()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<BoundBean>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        // With showLoading false no dialog is opened, yet hideLoading is still
                        // called on completion and on error regardless of this flag.
                        if (showLoading) {
                            getView().showLoading("");
                        }
                    }

                    @Override
                    public void _onNext(BoundBean bean) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onBoundInfoLoaded(bean);
                    }

                    @Override
                    public void _onError(String result) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                        getView().onLoadFailed(result);
                    }

                    @Override
                    public void _onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 获取商家首页
     */
    public void loadHome() {
        // Loads the same home data as refreshHome, but behind the loading dialog and with onError
        // on failure.
        ApiService.getHome()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<HomeBean>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("");
                    }

                    @Override
                    public void _onNext(HomeBean bean) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onHomeLoaded(bean);
                    }

                    @Override
                    public void _onError(String result) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                        getView().onError(result);
                    }

                    @Override
                    public void _onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                });
    }

    /**
     * 根据手机号获取商户信息
     */
    public void loadMerchantByPhone() {
        MerchantApi.getMerchantPhone().compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<LoginMerForPhone>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void _onNext(LoginMerForPhone merForPhone) {
                // Without handleResult the raw response arrives here, so its code is checked
                // directly. Any value other than 1 shows the server message as a toast and skips
                // the view, and the dialog is left for _onComplete to hide.
                if (merForPhone.getCode() != 1) {
                    ToastUtil.show2(App.getAppContext(), merForPhone.getMessage());
                    return;
                }
                if (getView() != null) {
                    getView().onMerchantLoaded(merForPhone);
                }
            }

            @Override
            public void _onError(String result) {
                // Errors are shown as a toast from the application context. The view only has its
                // loading dialog hidden.
                ToastUtil.show2(App.getAppContext(), result);
                if (getView() != null) {
                    getView().hideLoading();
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

    /**
     * 获取数据
     */
    public void fetchData(String queryBean) {
        // The query string is passed straight through. The untyped result is re-serialized with
        // fastjson and reported as code 3, which tells it apart from logout's code 4 in the shared
        // onSuccess callback.
        ApiService.fetchData(queryBean)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {

                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (getView() != null) {
                            getView().showLoading("获取中...");
                        }
                    }

                    @Override
                    public void _onNext(Object data) {
                        if (getView() != null) {
                            getView().onSuccess(3, JSON.toJSONString(data));
                        }
                    }

                    @Override
                    public void _onError(String result) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(result);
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

    /**
     * 退出登录
     */
    public void logout() {
        MerchantApi.logout().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {

                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (getView() != null) {
                            getView().showLoading("");
                        }
                    }

                    @Override
                    public void _onNext(Object data) {
                        if (getView() != null) {
                            // The presenter changes no local state on logout; the view receives
                            // the response as JSON under code 4 and handles what follows.
                            getView().onSuccess(4, JSON.toJSONString(data));
                        }
                    }

                    @Override
                    public void _onError(String result) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onError(result);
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

    /**
     * 版本检测
     */
    public void checkVersion(int versionCode) {
        MerchantApi.getAppVersion(versionCode)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<GVerson>() {
                    // No dialog is shown for the version check. Failure goes to
                    // onVersionCheckFailed rather than onError, so the view can handle it apart
                    // from other errors.
                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onNext(GVerson verson) {
                        if (getView() != null) {
                            getView().onVersionChecked(verson);
                        }
                    }

                    @Override
                    public void _onError(String result) {
                        if (getView() != null) {
                            getView().onVersionCheckFailed(result);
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

    /**
     * 获取首页banner
     */
    public void loadBanners() {
        // Banners load without a dialog and without handleResult, and failures go to the same
        // onLoadFailed as the other quiet loads.
        MerchantApi.getBanner().compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<BannerData>() {
            @Override
            public void _onNext(BannerData bannerData) {
                if (getView() != null) {
                    getView().onBannersLoaded(bannerData);
                }
            }

            @Override
            public void _onError(String result) {
                if (getView() != null) {
                    getView().onLoadFailed(result);
                }
            }
        });
    }

    /**
     * 绑定角色
     */
    public void updateInfo(String bindId) {
        // Switches the merchant binding to bindId, reading the raw BaseModel code itself as
        // loadMerchantByPhone does.
        MerchantApi.switchMerchant(bindId).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<BaseModel>() {
            @Override
            public void _onSubscribe(Disposable d) {
                if (getView() != null) {
                    getView().showLoading("");
                }
            }

            @Override
            public void _onNext(BaseModel baseModel) {
                // Code 1 leads to onInfoUpdated, which carries no data. Any other code only toasts
                // the server message, leaving the dialog for _onComplete to close.
                if (baseModel.getCode() != 1) {
                    ToastUtil.show2(App.getAppContext(), baseModel.getMessage());
                    return;
                }
                if (getView() != null) {
                    getView().onInfoUpdated();
                }
            }

            @Override
            public void _onError(String result) {
                ToastUtil.show2(App.getAppContext(), result);
                if (getView() != null) {
                    getView().hideLoading();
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


    /**
     * 获取是否显示系统通知
     */
    public void loadNotice() {
        // The preference works as a one-shot flag. If the first call finds true, it clears the
        // flag and sends the request. A second call then finds false and reports
        // onNoticeLoaded(null) without any network call.
        boolean show = PrefsUtils.getBoolean("noticeShow");
        LogUtils.logDebug("show=" + show);
        if (!show) {
            // A null model here means there is no notice to show, so the view's onNoticeLoaded
            // must accept null.
            getView().onNoticeLoaded(null);
            return;
        }
        // 清除标记，通知只请求一次
        PrefsUtils.putBoolean("noticeShow", false);
        // Because the flag was cleared before this request, a failed request is not retried on the
        // next call; the failure reaches the view only through onNoticeFailed.
        MerchantApi.getNotice().compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<GNoticeModel>() {
            @Override
            public void _onSubscribe(Disposable d) {

            }

            @Override
            public void _onNext(GNoticeModel noticeModel) {
                if (getView() != null) {
                    getView().onNoticeLoaded(noticeModel);
                }
            }

            @Override
            public void _onError(String result) {
                if (getView() != null) {
                    getView().onNoticeFailed(result);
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

}

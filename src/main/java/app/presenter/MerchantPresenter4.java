/*
 * Issues the merchant screens' network requests and routes each outcome to the attached
 * MerchantView2. Each public method builds one request, from ApiService or, in sendVerifyCode,
 * from MerchantApi. It composes the request with RxSchedulersHelper.io_main() and, in some
 * methods, RxResultHelper.handleResult(), then subscribes an anonymous RxObserver whose callbacks
 * drive the loading indicator and forward the result. Most results are serialized to JSON with
 * fastjson and passed to onSuccess along with an integer code naming the request. Area lists,
 * registration results and verify-code sends use their own callbacks. The class declares no
 * fields, so the calls are independent and several can be in flight at once.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.app.App;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.shouft.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.GInComeStandardModel;
import com.obvetor.shouft.merchants.model.ScanCodeUploadImage;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;

import app.api.ApiService;
import app.api.MerchantApi;
import app.util.ToastUtil;
import io.reactivex.disposables.Disposable;
import app.ui.callback.MerchantView2;
import base.BasePresenter;

import java.util.List;

/**
 * The onSuccess codes are fixed constants in each _onNext. queryBalance and queryRecordDetail both
 * use 2. uploadImage passes most of its types through unchanged, so its codes can coincide with
 * others such as the 1 used by queryRecordPage.
 */
public class MerchantPresenter4 extends BasePresenter<MerchantView2>{

    //查询商户信息
    public void queryMerchantInfo(String userId){
        // With handleResult composed, _onNext receives that transformer's output typed only as
        // Object, and re-serializes it to a JSON string for the view.
        ApiService.queryMerchantInfo(userId).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        // Loading is dismissed before the error is shown, the order most methods
                        // in this class follow.
                        getView().dismissLoading();
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onNext(Object bean) {
                        // Code 301 identifies the merchant-info answer in the view's onSuccess.
                        getView().onSuccess(301, JSON.toJSONString(bean));
                    }
                });
    }

    //查询手机商户信息
    public void queryMerchantByPhone(String account){
        // No handleResult step is composed here, unlike queryMerchantInfo, so whatever
        // ApiService.getInfo emits reaches _onNext unchanged before serialization.
        ApiService.getInfo(account).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {

            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void _onError(String errorMsg) {
                getView().dismissLoading();
                getView().showError(errorMsg);
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }

            @Override
            public void _onNext(Object bean) {
                // Code 3 marks the phone-lookup result.
                getView().onSuccess(3, JSON.toJSONString(bean));
            }
        });
    }
    /**查询商户详细信息的接口**/
    public void queryDetailById(final int userId){
        // userId is declared final but is only passed to the call; the anonymous observer does not
        // read it.
        ApiService.queryDetailById(userId).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        getView().dismissLoading();
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onNext(Object bean) {
                        // Code 14 marks the merchant detail answer.
                        getView().onSuccess(14,JSON.toJSONString(bean));
                    }
                });

    }

    /**
     * 获取省列表数据
     */
    public void loadAreaList(){
        // The area list keeps its List<AreaBeanVO> type from the request to the view and goes to
        // onAreaListLoaded without any JSON conversion.
        ApiService.getAreas().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).subscribe(new RxObserver<List<AreaBeanVO>>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("\u83b7\u53d6\u4e2d...");
                    }

                    @Override
                    public void _onError(String errorMsg) {
                            getView().dismissLoading();
                            // Failure is reported through showLoadFailure rather than showError,
                            // after loading is dismissed.
                            getView().showLoadFailure(errorMsg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }


                    @Override
                    public void _onNext(List<AreaBeanVO> bean) {
                        getView().onAreaListLoaded(bean);
                    }
                });
    }

    //提交绑定信息
    public void submitBindRequest(String accountValue, String verifyCodeValue, String receiveFastPay, int i){
        // The trailing int i is forwarded unchanged to ApiService.submitBind. No handleResult step
        // is composed, so the raw emitted value is serialized.
        ApiService.submitBind(accountValue,verifyCodeValue,receiveFastPay,i).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        // The error is shown before loading is dismissed here, the reverse of the
                        // order used by most methods in this class.
                        getView().showError(errorMsg);
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onComplete() {

                    }

                    @Override
                    public void _onNext(Object bean) {
                        // Code 403 marks the bind-submission answer.
                        getView().onSuccess(403,JSON.toJSONString(bean));
                    }
                });
    }

    //检查用户账号
    public void checkAccount(String account){
        // Built like submitBindRequest: no handleResult step, and on error the message is shown
        // before loading is dismissed.
        ApiService.checkAccount(account).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {

            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void _onError(String errorMsg) {
                getView().showError(errorMsg);
                getView().dismissLoading();
            }

            @Override
            public void _onComplete() {

            }

            @Override
            public void _onNext(Object bean) {
                // Code 404 marks the account-check answer.
                getView().onSuccess(404,JSON.toJSONString(bean));
            }
        });
    }

    //申请信息注册
    public void submitRegistration(String timestamp, String signature, String merchantShortName,
                                   String operatorImage, String linkTel, String email, String businessShortName,
                                   String businessHours, String customerTel, String businessScope, String merchantName,
                                   String enterpriseCredentials, String socialCreditCode, String legalIdcardNo,
                                   String payBankAccountName, String payAccountBank, String payAccount, String deposit,
                                   String registeredAddress, String address, String parentOrgId, String merchantType,
                                   String lng, String lat, String cardName ){
        // All 25 values are Strings passed by position in the same order as the parameters.
        // Reordering either list compiles without complaint but sends values to the wrong fields.
        // The result is typed GInComeStandardModel and no handleResult step is composed.
        ApiService.submitRegistration(timestamp, signature, merchantShortName, operatorImage, linkTel,
                        email, businessShortName, businessHours, customerTel, businessScope,
                        merchantName, enterpriseCredentials, socialCreditCode, legalIdcardNo, payBankAccountName,
                        payAccountBank, payAccount, deposit, registeredAddress, address,
                        parentOrgId, merchantType, lng, lat, cardName)
        .compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<GInComeStandardModel>() {


                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("\u63d0\u4ea4\u4e2d...");
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        getView().dismissLoading();
                        // Registration failure goes to onSubmitFailed, a separate path from
                        // showError, after dismissLoading.
                        getView().onSubmitFailed(errorMsg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onNext(GInComeStandardModel bean) {
                        // The model object itself, not a JSON string, is handed to
                        // onRegisterResult.
                        getView().onRegisterResult(bean);
                    }
                });
    }

    //查询注册的订单状态
    public void queryOrderStatus(String mAccount){
        // Sends mAccount with the fixed type 3 through ApiService.uploadImage and reports the
        // result under code 99.
        ApiService.uploadImage(mAccount, 3).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {

            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void _onError(String errorMsg) {
                getView().dismissLoading();
                getView().showError(errorMsg);
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }

            @Override
            public void _onNext(Object bean) {
                // Code 99 marks the registration order status.
                getView().onSuccess(99,JSON.toJSONString(bean));
            }
        });
    }

    //获取经营类目
    public void loadCategoryList(){
        // handleResult is composed before subscribing, and the categories arrive as an untyped
        // Object that is serialized for the view.
        ApiService.getCategories().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("\u83b7\u53d6\u4e2d...");
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        getView().dismissLoading();
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onNext(Object bean) {
                        // Code 300 marks the category list.
                        getView().onSuccess(300,JSON.toJSONString(bean));
                    }
                });
    }

    //查询提现记录
    public void queryWithdrawRecord(String orgId){
        // orgId is passed unchanged, and the result passes through handleResult before
        // serialization.
        ApiService.queryWithdrawRecord(orgId).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("\u83b7\u53d6\u4e2d...");
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        getView().dismissLoading();
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onNext(Object bean) {
                        // Code 302 marks the withdrawal records.
                        getView().onSuccess(302,JSON.toJSONString(bean));
                    }
                });

    }

    //扫码上传
    public void uploadScanImage(String scanCode,int orgId){
        // scanCode and orgId go straight to ApiService.uploadScanImage, and the result is typed
        // ScanCodeUploadImage after handleResult.
        ApiService.uploadScanImage(scanCode,orgId).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).subscribe(new RxObserver<ScanCodeUploadImage>() {

                    @Override
                    public void _onSubscribe(Disposable d) {
                          getView().showLoading("\u6b63\u5728\u4e0a\u4f20...");
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        getView().dismissLoading();
                        // Like loadAreaList, a failed upload is reported through showLoadFailure
                        // rather than showError.
                        getView().showLoadFailure(errorMsg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onNext(ScanCodeUploadImage bean) {
                        // Code 305 carries the ScanCodeUploadImage serialized to JSON.
                        getView().onSuccess(305,JSON.toJSONString(bean));
                    }
                });

    }

    /**
     * 加载绑定信息
     */
    public void loadBoundInfo(){
        ApiService.getBoundInfo().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<BoundBean>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Every callback in this method checks getView() first, so if it returns
                        // null when a callback runs, that callback does nothing instead of
                        // dereferencing null.
                        if(getView() != null){
                            getView().showLoading("");
                        }
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        if(getView()!=null){
                            getView().dismissLoading();
                            getView().showError(errorMsg);
                        }
                    }

                    @Override
                    public void _onComplete() {
                        if(getView() != null){
                            getView().dismissLoading();
                        }
                    }

                    @Override
                    public void _onNext(BoundBean bean) {
                        if(getView() != null){
                            // Code 200 marks the bound-account info.
                            getView().onSuccess(200,JSON.toJSONString(bean));
                        }
                    }
                });
    }

    /**
     * 查询商户余额
     */
    public void queryBalance(String orgId){
        // The balance query goes through ApiService.uploadScanImage with orgId and the fixed value
        // 99. It reports under code 2, the same code queryRecordDetail uses.
        ApiService.uploadScanImage(orgId, 99).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new RxObserver<Object>() {

            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void _onError(String errorMsg) {
                getView().dismissLoading();
                getView().showError(errorMsg);
            }

            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }

            @Override
            public void _onNext(Object bean) {
                getView().onSuccess(2,JSON.toJSONString(bean));
            }
        });
    }

    /**
     * 提交意见
     */
    public void submitFeedback(String upJson){
        // upJson is passed unchanged as the request body argument, with no handleResult step.
        ApiService.submitFeedback(upJson).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("\u63d0\u4ea4\u4e2d...");
            }
            @Override
            public void _onError(String errorMsg) {
                getView().dismissLoading();
                getView().showError(errorMsg);
            }
            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
            @Override
            public void _onNext(Object bean) {
                // Code 304 marks the feedback submission answer.
                getView().onSuccess(304,JSON.toJSONString(bean));
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(String orgId){
        // Calls MerchantApi.switchMerchant with orgId, typed as BaseModel and without
        // handleResult. The success check therefore happens in _onNext by reading the model's
        // code.
        MerchantApi.switchMerchant(orgId).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<BaseModel>() {
            @Override
            public void _onSubscribe(Disposable d) {
                // Null-guarded like loadBoundInfo, so a callback that finds no attached view skips
                // its UI work.
                if(getView() != null){
                    getView().showLoading("");
                }
            }
            @Override
            public void _onError(String errorMsg) {
                // Errors are shown as a toast on the application context, so they appear even if
                // the view is gone; loading is dismissed if the view is still attached.
                ToastUtil.show2(App.getAppContext(), errorMsg);
                if(getView() != null){
                    getView().dismissLoading();
                }
            }
            @Override
            public void _onComplete() {
                if(getView() != null){
                    getView().dismissLoading();
                }
            }
            @Override
            public void _onNext(BaseModel bean) {
                // Any code other than 1 counts as failure: the message is toasted on the
                // application context and the method returns before onSendSuccess. For example,
                // code 0 shows a toast and stops, while code 1 reaches onSendSuccess.
                if(bean.getCode()!=1){   //失败
                    ToastUtil.show2(App.getAppContext(), bean.getMessage());
                    return;
                }
                // The guard is needed here even though the failure branch above does not use the
                // view.
                if(getView() != null){
                    getView().onSendSuccess();
                }
            }
        });
    }

    /**
     * 查询公告列表
     */
    public void queryNoticeList(String userId){
        // userId is passed unchanged, with no handleResult step.
        ApiService.queryNoticeList(userId).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("\u83b7\u53d6\u4e2d...");
            }
            @Override
            public void _onError(String errorMsg) {
                getView().dismissLoading();
                getView().showError(errorMsg);
            }
            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
            @Override
            public void _onNext(Object bean) {
                // Code 503 marks the notice list.
                getView().onSuccess(503,JSON.toJSONString(bean));
            }
        });
    }

    /**
     * 通过消息类型查询列表
     */
    public void queryMessageList(String messageType){
        // messageType is passed as given, and the raw emitted value is serialized.
        ApiService.queryMessageList(messageType).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showLoading("");
            }
            @Override
            public void _onError(String errorMsg) {
                getView().dismissLoading();
                getView().showError(errorMsg);
            }
            @Override
            public void _onComplete() {
                getView().dismissLoading();
            }
            @Override
            public void _onNext(Object bean) {
                // Code 303 marks the message list for the requested type.
                getView().onSuccess(303,JSON.toJSONString(bean));
            }
        });
    }

    /**
     * ------------------------------------ 交易记录 ------------------------------
     */
    //查询交易记录
    public void queryRecordPage(final String queryStr, final int currentPage){
        // queryStr and currentPage go to ApiService.uploadImage. No page state is kept here, so
        // the caller supplies every page number itself.
        ApiService.uploadImage(queryStr, currentPage).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        getView().dismissLoading();
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onNext(Object bean) {
                        // Code 1 marks a page of records. uploadImage also yields 1 when called
                        // with int_type 1.
                        getView().onSuccess(1, JSON.toJSONString(bean));    //记录列表
                    }
                });


    }

    /**
     * 查询交易详情
     */
    public void queryRecordDetail(final String orderNo, final int currentPage){
        // orderNo goes in as the first argument and currentPage as the second of
        // ApiService.uploadImage, and the detail arrives under code 2.
        ApiService.uploadImage(orderNo, currentPage).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        getView().dismissLoading();
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onNext(Object bean) {
                        getView().onSuccess(2, JSON.toJSONString(bean));  //查看详情
                    }
                });
    }

    /**
     * Uploads path through ApiService.uploadImage with int_type and reports the UploadImageBean
     * under a code derived from that type. int_type is final because the anonymous observer reads
     * it in _onNext.
     */
    public void uploadImage(String path,final int int_type){
        ApiService.uploadImage(path, int_type).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).subscribe(new RxObserver<UploadImageBean>() {

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showLoading("\u6b63\u5728\u4e0a\u4f20...");
                    }

                    @Override
                    public void _onError(String errorMsg) {
                       getView().dismissLoading();
                       getView().showError(errorMsg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onNext(UploadImageBean bean) {
                        //类型0和2换成各自的结果码，其余类型原样回传
                        int type=int_type;
                        // For example, int_type 0 reaches the view as 500, 2 as 502, and 5 stays
                        // 5.
                        if(int_type==0){
                            type=500;
                        }else if(int_type==2){
                            type=502;
                        }
                        getView().onSuccess(type,JSON.toJSONString(bean));
                    }
                });

    }
}

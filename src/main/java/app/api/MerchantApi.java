/*
 * Builds the merchant app's HTTP calls with OkGo and wraps each one in an RxJava Observable that
 * delivers the parsed response body. Every endpoint URL is a static string formed by joining
 * RetrofitUtils.API_URL with a path, and each method picks one of them. Calls made after login add
 * a "cookie" header read from PrefsUtils when the method runs. The login, registration, password
 * and SMS calls send no cookie. Each response is parsed by a JsonConvert whose type argument
 * matches the model the caller gets back.
 */
package app.api;

import android.text.TextUtils;

import net.RetrofitUtils;

import com.obvetor.shouft.merchants.helper.JsonConvert;
import com.obvetor.shouft.merchants.model.BannerData;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.GAddStandardIncomeChooseModel;
import com.obvetor.shouft.merchants.model.GNoticeModel;
import com.obvetor.shouft.merchants.model.GRedHistoryCountModel;
import com.obvetor.shouft.merchants.model.GRedPackModel;
import com.obvetor.shouft.merchants.model.GUploadModel;
import com.obvetor.shouft.merchants.model.GWalletDetailsModel;
import com.obvetor.shouft.merchants.model.GWalletListModel;
import com.obvetor.shouft.merchants.model.LoginMerForPhone;
import com.obvetor.shouft.merchants.model.ResponseData;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosDetailsModel;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.shouft.merchants.model.coupnos.GCoupnosModel2;
import com.obvetor.shouft.merchants.model.earning.GTranDetailsModel;
import com.obvetor.shouft.merchants.model.earning.GTranPageModel;
import com.obvetor.shouft.merchants.model.login.GCheckPassModel;
import com.obvetor.shouft.merchants.model.login.GSmsCodeModel;
import com.obvetor.shouft.merchants.model.login.GUserInfo;
import com.obvetor.shouft.merchants.model.mine.GVerson;
import com.obvetor.shouft.merchants.model.qa.FaqclassifyDTO;
import com.obvetor.shouft.merchants.model.qa.HotquestionDTO;
import com.obvetor.shouft.merchants.model.wallet.GReceiveModel;
import com.obvetor.shouft.merchants.model.wallet.GUnFreezeListModel;
import com.obvetor.shouft.merchants.model.wallet.GUnFreezeModel;
import com.obvetor.shouft.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.shouft.merchants.model.wallet.GWalletModel;
import com.obvetor.shouft.merchants.model.wallet.GWithDrawalModel;
import com.obvetor.shouft.merchants.model.wallet.WalletInfoNewDTO;

import app.util.PrefsUtils;

import java.io.File;
import java.util.List;

import com.lzy.okgo.OkGo;

import io.reactivex.Observable;

import com.lzy.okrx2.adapter.ObservableBody;

/**
 * Holds only static URL fields and static factory methods and keeps no per-request state, so each
 * call builds a new, separate request. Any shared session state lives in the "cookie" preference.
 */
public class MerchantApi {
    /**
     * Each URL field is joined once, when the class is initialised, so it keeps the base URL
     * RetrofitUtils.API_URL had at that moment. These private URLs are used by none of the methods
     * below, which work from the public fields instead.
     */
    private static String articleListUrl = RetrofitUtils.API_URL + "article/list/{page}/json";
    private static String homeUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/version/home";
    private static String flashMobileQueryUrl = RetrofitUtils.API_URL + "resource/chuang/lan/flash/mobile/query";
    private static String flashLoginUrl = RetrofitUtils.API_URL + "auth/app/index/merchant/flash/login";
    private static String hotKeyUrl = RetrofitUtils.API_URL + "hotkey/json";
    private static String collectListUrl = RetrofitUtils.API_URL + "lg/collect/list/0/json";
    private static String updatePasswordUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/version/update/password";
    private static String voucherLogListUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/voucher/log/list";
    private static String voucherDeductOrderUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/voucher/deduction/order";
    private static String activityListUrl = RetrofitUtils.API_URL + "merchant/mer/activity/info/list";

    /**
     * Public URL fields can be read or reassigned from outside the class. A reassignment changes
     * every later call that uses that field.
     */
    public static String appVersionUrl = RetrofitUtils.API_URL + "resource/update/packages/os";
    public static String couponListUrl = RetrofitUtils.API_URL + "merchant/mer/coupon/query/list";
    public static String loginUrl = RetrofitUtils.API_URL + "auth/app/index/merchant/login";
    public static String uploadImageUrl = RetrofitUtils.API_URL + "resource/upload/image";
    public static String transDetailUrl = RetrofitUtils.API_URL + "search/mer/trans/query/detail";
    public static String bannerUrl = RetrofitUtils.API_URL + "resource/advertisements/app";//商家端-banner
    public static String uploadHeadIconUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/version/info";//商家-更新商家版本信息
    public static String walletDetailSummaryUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/detail/summarizing";//钱包明细-汇总信息
    public static String walletDetailListUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/detail/list";//钱包明细
    public static String unfreezeAmountUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/frozen/thaw/receive/unfreeze/amount";
    public static String frozenQueryPageUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/frozen/thaw/query/page";
    public static String frozenActivityInfoUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/frozen/thaw/activity/info";
    public static String walletBalanceUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/balance";//钱包可用余额
    public static String standardActivityUrl = RetrofitUtils.API_URL + "merchant/mer/activity/info/standard";//标准钱包活动信息
    public static String immediateWithdrawalUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/immediate/withdrawal";//钱包即时提现
    public static String withdrawalInitUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/immediate/withdrawal/init";//钱包提现初始化页
    public static String withdrawalListUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/withdrawal/list";//钱包提现记录
    public static String registerSmsUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/version/register/sms";
    /**
     * Holds the same path as sendSmsUrl, so sendSmsCode and sendSms post to one endpoint.
     */
    public static String sendSmsCodeUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/version/send/sms";
    public static String redHistorySumUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/frozen/thaw/record/sum";
    public static String checkPhoneUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/info/check/phone";
    public static String merchantLegalUrl = RetrofitUtils.API_URL + "merchant/mer/app/info/merchant/legal";
    public static String registerUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/version/register";
    public static String captchaLoginUrl = RetrofitUtils.API_URL + "auth/app/index/merchant/captcha/login";
    public static String merchantPhoneUrl = RetrofitUtils.API_URL + "merchant/mer/app/info/merchant/phone";

    public static String retrievePasswordUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/version/retrieve/password";


    public static String userInfoUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/version/by/token";


    public static String noticePopUrl = RetrofitUtils.API_URL + "resource/notices/query/pop";//弹框公告
    public static String merchantSwitchUrl = RetrofitUtils.API_URL + "merchant/mer/app/info/merchant/switch";
    public static String faqCategoryUrl=RetrofitUtils.API_URL+"resource/common/question/category/query/list";
    public static String faqListUrl=RetrofitUtils.API_URL+"resource/common/question/query/list";
    /**
     * Same path as sendSmsCodeUrl.
     */
    public static String sendSmsUrl=RetrofitUtils.API_URL+"merchant/mer/merchant/version/send/sms";
    public static String transPageUrl=RetrofitUtils.API_URL+"search/mer/trans/query/page";
    public static String feedbackUrl=RetrofitUtils.API_URL+"resource/feed/backs/feed/back";
    public static String checkPasswordUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/version/is/setup/password";


    /**
     * Used by both getCardVoucherList and getVoucherListSorted.
     */
    public static String voucherListUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/voucher/query/list";


    /**
     * Holds the same path as the private voucherLogListUrl. getCouponDetails reads this one.
     */
    public static String couponLogUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/voucher/log/list";
    /**
     * Holds the same path as the private voucherDeductOrderUrl. deductVoucher posts here.
     */
    public static String couponDeductUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/voucher/deduction/order";


    /**
     * 优惠券列表
     */
    public static Observable<ResponseData<GCoupnosModel2>> getAllCoupon(int status, int pageNum, int pageSize) {

        // Sends the status argument as "statusType" and pages with "pageNo". The wallet lists
        // below page with "pageNum" instead, so keep the name that each endpoint expects. The
        // empty {} after JsonConvert makes an anonymous subclass, and its generic superclass keeps
        // the full ResponseData<GCoupnosModel2> type at runtime.
        return OkGo.<ResponseData<GCoupnosModel2>>get(couponListUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("statusType", status)
                .params("pageNo", pageNum)
                .params("pageSize", pageSize)
                .converter(new JsonConvert<ResponseData<GCoupnosModel2>>() {
                })
                .adapt(new ObservableBody<>());
    }


    /**
     * Fetches the wallet detail summary with no parameters. The cookie header alone tells the
     * server whose wallet to read.
     */
    public static Observable<ResponseData<GWalletDetailsModel>> getWalletDetails() {

        // The cookie header is read from PrefsUtils when this line builds the request, not when
        // the Observable is subscribed. A cookie saved after building will not be sent by this
        // request.
        return OkGo.<ResponseData<GWalletDetailsModel>>get(walletDetailSummaryUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GWalletDetailsModel>>() {
                })
                .adapt(new ObservableBody<>());

    }

    /**
     * Pages through wallet detail records with "pageNum" and "pageSize". The values go through
     * unchanged, with no range check here, so the server decides what 0 or a negative value means.
     */
    public static Observable<ResponseData<GWalletDetailsListModel>> getWalletDetailsList(int pageNum, int pageSize) {

        return OkGo.<ResponseData<GWalletDetailsListModel>>get(walletDetailListUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .converter(new JsonConvert<ResponseData<GWalletDetailsListModel>>() {
                })
                .adapt(new ObservableBody<>());

    }



    /**
     * Reads the withdrawal set-up page data from withdrawalInitUrl. The name of the returned model
     * does not match the URL, so go by the URL when you trace what this call fetches.
     */
    public static Observable<ResponseData<WalletInfoNewDTO>> getWalletInfo() {

        // A GET with no parameters. The result depends only on the session cookie.
        return OkGo.<ResponseData<WalletInfoNewDTO>>get(withdrawalInitUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<WalletInfoNewDTO>>() {
                })
                .adapt(new ObservableBody<>());

    }

    /**
     * Returns the available wallet balance for the current cookie.
     */
    public static Observable<ResponseData<GWalletModel>> getWalletBalance() {

        return OkGo.<ResponseData<GWalletModel>>get(walletBalanceUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GWalletModel>>(){})
                .adapt(new ObservableBody<>());

    }
    /**
     * The status argument is sent under the key "walletType", not "status". A caller passing a
     * status code therefore filters by wallet type on the server.
     */
    public static Observable<ResponseData<GWithDrawalModel>> getWithdrawalList(int pageNum, int pageSize, int status) {

        return OkGo.<ResponseData<GWithDrawalModel>>get(withdrawalListUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("walletType", status)
                .converter(new JsonConvert<ResponseData<GWithDrawalModel>>() {
                })
                .adapt(new ObservableBody<>());

    }

    /**
     * Posts the caller's JSON string as the request body. No cookie is attached, because this call
     * is the one that creates a session.
     */
    public static Observable<ResponseData> login(String json) {

        return OkGo.<ResponseData>post(loginUrl)
                .upJson(json)
                .converter(new JsonConvert<ResponseData>() {
                })
                .adapt(new ObservableBody<>());
    }

    /**
     * Posts the JSON body and also sends the current cookie, so the server switches the merchant
     * of the session already logged in. The parsed result is a BaseModel, not a ResponseData.
     */
    public static Observable<BaseModel> switchMerchant(String json) {

        return OkGo.<BaseModel>post(merchantSwitchUrl)
                .upJson(json)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new ObservableBody<>());

    }

    /**
     * Sends activityId in the query string of a POST with no body.
     */
    public static Observable<GReceiveModel> receiveUnfreezeAmount(String activityId) {

        // The activityId is joined to the URL as it is, with no URL encoding. It must already be
        // safe for a query string, and a null value would be sent as the text "null".
        return OkGo.<GReceiveModel>post(unfreezeAmountUrl + "?activityId=" + activityId)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<GReceiveModel>() {
                })
                .adapt(new ObservableBody<>());

    }

    /**
     * Registration posts only the JSON body and no cookie. The field names inside the body are set
     * by the caller.
     */
    public static Observable<ResponseData> register(String json) {
        return OkGo.<ResponseData>post(registerUrl)
                .upJson(json)
                .converter(new JsonConvert<ResponseData>() {
                })
                .adapt(new ObservableBody<>());
    }

    /**
     * Captcha login works like login: a JSON body, no cookie, and the raw ResponseData is parsed
     * without a type argument.
     */
    public static Observable<ResponseData> loginByCaptcha(String json) {
        return OkGo.<ResponseData>post(captchaLoginUrl)
                .upJson(json)
                .converter(new JsonConvert<ResponseData>() {
                })
                .adapt(new ObservableBody<>());
    }

    /**
     * Uses HTTP PUT on the merchant version info endpoint and passes headIcon as a request
     * parameter. The value is usually the address that uploadImage returns.
     */
    public static Observable<ResponseData> updateHeadIcon(String headIcon) {
        return OkGo.<ResponseData>put(uploadHeadIconUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("headIcon", headIcon)
                .converter(new JsonConvert<ResponseData>() {
                })
                .adapt(new ObservableBody<>());
    }

    /**
     * Uploads a local file for the given path.
     */
    public static Observable<GUploadModel> uploadImage(String path) {


        // Passing a File under the key "file" makes OkGo send a multipart form upload, not form
        // fields or JSON. Whatever the file holds is sent under that one part name.
        return OkGo.<GUploadModel>post(uploadImageUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("file", new File(path))
                .converter(new JsonConvert<GUploadModel>() {
                })
                .adapt(new ObservableBody<>());
    }


    /**
     * Uses ResponseData<Object> because the body's data field is not bound to a model. Callers can
     * rely only on the envelope fields.
     */
    public static Observable<ResponseData<Object>> checkPhone() {
        return OkGo.<ResponseData<Object>>get(checkPhoneUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<>());
    }


    /**
     * 当前商户的法人证件号（accountNum）和姓名（commissary），切换商户前读取
     */
    public static Observable<ResponseData<GAddStandardIncomeChooseModel>> logout() {
        // A plain GET to merchantLegalUrl with the cookie. It sends no request that ends the
        // session. Any local sign-out has to be done by the caller.
        return OkGo.<ResponseData<GAddStandardIncomeChooseModel>>get(merchantLegalUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GAddStandardIncomeChooseModel>>() {
                })
                .adapt(new ObservableBody<>());
    }


    /**
     * Sends phone as a query parameter with no cookie, so it works before login. It returns a
     * GCheckPassModel for that phone number.
     */
    public static Observable<GCheckPassModel> checkPassword(String phone) {

        return OkGo.<GCheckPassModel>get(checkPasswordUrl)
                .params("phone", phone)
                .converter(new JsonConvert<GCheckPassModel>() {
                })
                .adapt(new ObservableBody<>());

    }

    /**
     * Sends the fixed values os=0 and appType=2 together with the caller's versionCode. The server
     * compares that version with the packages it has for the same os and appType.
     */
    public static Observable<ResponseData<GVerson>> getAppVersion(int versionCode) {

        // The cookie is attached even though the parameters alone pick the package. A missing
        // preference simply yields whatever value PrefsUtils returns for it.
        return OkGo.<ResponseData<GVerson>>get(appVersionUrl)
                .params("os", 0)
                .params("appType", 2)
                .params("version", versionCode)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GVerson>>() {
                })
                .adapt(new ObservableBody<>());

    }

    /**
     * Posts a JSON body to couponDeductUrl with the session cookie. The caller builds the
     * deduction details into that string.
     */
    public static Observable<ResponseData> deductVoucher(String json) {

        return OkGo.<ResponseData>post(couponDeductUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData>() {
                })
                .adapt(new ObservableBody<>());

    }

    /**
     * Feedback is posted as JSON with the cookie. The reply is parsed as a raw ResponseData.
     */
    public static Observable<ResponseData> submitFeedback(String json) {
        return OkGo.<ResponseData>post(feedbackUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData>() {
                })
                .adapt(new ObservableBody<>());
    }

    /**
     * Password recovery sends no cookie, so it is meant for a user who is not logged in. The JSON
     * body carries whatever the server checks, such as a code sent by SMS.
     */
    public static Observable<ResponseData> retrievePassword(String json) {
        return OkGo.<ResponseData>post(retrievePasswordUrl)
                .upJson(json)
                .converter(new JsonConvert<ResponseData>() {
                })
                .adapt(new ObservableBody<>());
    }

    /**
     * The data field parses as a List<GWalletListModel>. The full generic type is kept by the
     * anonymous JsonConvert subclass, so the list elements are typed.
     */
    public static Observable<ResponseData<List<GWalletListModel>>> getStandardActivity() {

        return OkGo.<ResponseData<List<GWalletListModel>>>get(standardActivityUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<List<GWalletListModel>>>() {
                })
                .adapt(new ObservableBody<>());

    }

    /**
     * Unlike the other frozen-thaw calls, which are GETs with parameters, this one POSTs a JSON
     * body to the record sum endpoint.
     */
    public static Observable<ResponseData<GRedHistoryCountModel>> getRedHistoryCount(String json) {

        return OkGo.<ResponseData<GRedHistoryCountModel>>post(redHistorySumUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData<GRedHistoryCountModel>>() {
                })
                .adapt(new ObservableBody<>());

    }

    /**
     * Sends the fixed value appType=2, the same value used by getAppVersion, getNotice and
     * getFaqClassify. BannerData is parsed directly, not inside a ResponseData.
     */
    public static Observable<BannerData> getBanner() {
        return OkGo.<BannerData>get(bannerUrl)
                .params("appType", 2)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<BannerData>() {
                })
                .adapt(new ObservableBody<>());
    }
    /**
     * 获取兑换操作记录
     *
     * @param cardStatus
     * @param cardVoucherId 兑换券id
     * @param pageNo        页码
     * @param pageSize      页面大小
     */
    public static Observable<ResponseData<GCoupnosDetailsModel>> getCouponDetails(int cardStatus, String cardVoucherId,
                                                                           int pageNo, int pageSize, String startTime, String endTime) {

        // The time range is sent only when both ends are non-empty. TextUtils.isEmpty treats null
        // and "" alike. For example, startTime "2" with endTime "" fails this test, so neither
        // time is sent and the full log comes back unfiltered.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            return OkGo.<ResponseData<GCoupnosDetailsModel>>get(couponLogUrl)
                    .headers("cookie", PrefsUtils.getString("cookie"))
                    .params("cardStatus", cardStatus)
                    .params("cardVoucherId", cardVoucherId)
                    .params("startTime", startTime)
                    .params("endTime", endTime)
                    .params("pageNo", pageNo)
                    .params("pageSize", pageSize)
                    .converter(new JsonConvert<ResponseData<GCoupnosDetailsModel>>() {
                    })
                    .adapt(new ObservableBody<>());
        } else {
            // This branch sends the same keys as above but without startTime and endTime. A change
            // to the shared parameters must be made in both branches.
            return OkGo.<ResponseData<GCoupnosDetailsModel>>get(couponLogUrl)
                    .headers("cookie", PrefsUtils.getString("cookie"))
                    .params("cardStatus", cardStatus)
                    .params("cardVoucherId", cardVoucherId)
                    .params("pageNo", pageNo)
                    .params("pageSize", pageSize)
                    .converter(new JsonConvert<ResponseData<GCoupnosDetailsModel>>() {
                    })
                    .adapt(new ObservableBody<>());
        }


    }

    /**
     * 获取商家兑换券列表
     *
     * @param cardStatusType 卡状态类型
     * @param pageNo         页码
     * @param pageSize       页面大小
     */
    public static Observable<ResponseData<GCoupnosModel>> getCardVoucherList(int cardStatusType, int pageNo, int pageSize) {

        // Always adds sort=2 after cardStatusType. OkGo appends parameters in the order they are
        // added.
        return OkGo.<ResponseData<GCoupnosModel>>get(voucherListUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("cardStatusType", cardStatusType)
                .params("sort", 2)
                .params("pageNo", pageNo)
                .params("pageSize", pageSize)
                .converter(new JsonConvert<ResponseData<GCoupnosModel>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /**
     * 获取商家兑换券列表
     *
     * @param cardStatusType 卡状态类型
     * @param pageNo         页码
     * @param pageSize       页面大小
     */
    public static Observable<ResponseData<GCoupnosModel>> getVoucherListSorted(int cardStatusType, int pageNo, int pageSize) {

        // Sends the same keys and values as getCardVoucherList and only moves "sort" to the end,
        // so the server sees an identical query apart from parameter order.
        return OkGo.<ResponseData<GCoupnosModel>>get(voucherListUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("cardStatusType", cardStatusType)
                .params("pageNo", pageNo)
                .params("pageSize", pageSize)
                .params("sort", 2)
                .converter(new JsonConvert<ResponseData<GCoupnosModel>>() {
                })
                .adapt(new ObservableBody<>());
    }
    /**
     * Unlike getFaqClassify, this FAQ call POSTs a JSON body. The result is a HotquestionDTO.
     */
    public static Observable<HotquestionDTO> getHotQuestions(String json) {//获取热点问题
        return OkGo.<HotquestionDTO>post(faqListUrl)
                .upJson(json)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<HotquestionDTO>() {
                })
                .adapt(new ObservableBody<>());
    }
    /**
     * Posts to the same path as sendSmsCode with no cookie. The two methods differ only in which
     * URL field they read.
     */
    public static Observable<GSmsCodeModel> sendSms(String json) {

        return OkGo.<GSmsCodeModel>post(sendSmsUrl)
                .upJson(json)
                .converter(new JsonConvert<GSmsCodeModel>() {
                })
                .adapt(new ObservableBody<>());
    }
    /**
     * Returns the merchant's contact phone for the current cookie, parsed directly into
     * LoginMerForPhone.
     */
    public static Observable<LoginMerForPhone> getMerchantPhone() {//商家端-查询商家联系电话

        return OkGo.<LoginMerForPhone>get(merchantPhoneUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<LoginMerForPhone>() {
                })
                .adapt(new ObservableBody<>());

    }

    /**
     * Sends only the cookie, so the user returned is whoever owns the stored session. A missing
     * cookie leaves it to the server to reject the call.
     */
    public static Observable<GUserInfo> getUserInfo() {//通过cookie获取用户信息

        return OkGo.<GUserInfo>get(userInfoUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<GUserInfo>() {
                })
                .adapt(new ObservableBody<>());

    }
    /**
     * Queries the pop-up notices for appType=2 with the cookie attached.
     */
    public static Observable<GNoticeModel>getNotice(){
        return OkGo.<GNoticeModel>get(noticePopUrl)
                .params("appType", 2)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<GNoticeModel>() {
                })
                .adapt(new ObservableBody<>());

    }
    /**
     * Sends the same appType=2 as getNotice and returns the FAQ categories as a FaqclassifyDTO.
     */
    public static Observable<FaqclassifyDTO> getFaqClassify(){

        return OkGo.<FaqclassifyDTO>get(faqCategoryUrl)
                .params("appType", 2)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<FaqclassifyDTO>() {
                })
                .adapt(new ObservableBody<>());

    }
    /**
     * Posts the JSON body to the register SMS endpoint without a cookie, because a user who is
     * registering has no session yet.
     */
    public static Observable<GSmsCodeModel> registerSms(String json) {//注册发送短信验证码
        return OkGo.<GSmsCodeModel>post(registerSmsUrl)
                .upJson(json)
                .converter(new JsonConvert<GSmsCodeModel>() {
                })
                .adapt(new ObservableBody<>());
    }
    /**
     * The same request shape as sendSms: a JSON body and no cookie, on the same path.
     */
    public static Observable<GSmsCodeModel> sendSmsCode(String json) {
        return OkGo.<GSmsCodeModel>post(sendSmsCodeUrl)
                .upJson(json)
                .converter(new JsonConvert<GSmsCodeModel>() {
                })
                .adapt(new ObservableBody<>());

    }
    /**
     * Sends detailId as a query parameter with the cookie. The data field is parsed as
     * GTranDetailsModel.
     */
    public static Observable<ResponseData<GTranDetailsModel>> getTransDetail(String detailId) {//获取经营明细
        return OkGo.<ResponseData<GTranDetailsModel>>get(transDetailUrl)
                .headers("cookie",PrefsUtils.getString("cookie"))
                .params("detailId",detailId)
                .converter(new JsonConvert<ResponseData<GTranDetailsModel>>() {
                })
                .adapt(new ObservableBody<>());
    }
    /**
     * Posts the caller's JSON filter to the transaction page endpoint. The reply is parsed as
     * GTranPageModel, not inside a ResponseData.
     */
    public static Observable<GTranPageModel> getTransPage(String json){//获取经营页面
        return OkGo.<GTranPageModel>post(transPageUrl)
                .headers("cookie",PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<GTranPageModel>() {
                })
                .adapt(new ObservableBody<>());
    }


    /**
     * Reads the frozen-thaw activity info with no parameters, for the session in the cookie.
     */
    public static Observable<ResponseData<GUnFreezeModel>> getUnfreeze() {

        return OkGo.<ResponseData<GUnFreezeModel>>get(frozenActivityInfoUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GUnFreezeModel>>() {
                })
                .adapt(new ObservableBody<>());

    }

    /**
     * Pages with "pageNum" and "pageSize" on frozenQueryPageUrl and parses each page as
     * GUnFreezeListModel.
     */
    public static Observable<ResponseData<GUnFreezeListModel>> getUnfreezeList(int pageNum, int pageSize) {
        return OkGo.<ResponseData<GUnFreezeListModel>>get(frozenQueryPageUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .converter(new JsonConvert<ResponseData<GUnFreezeListModel>>() {
                })
                .adapt(new ObservableBody<>());

    }


    /**
     * Sends exactly the same request as getUnfreezeList, with the same URL and parameters. Only
     * the model the response is parsed into differs, so any change to the endpoint affects both
     * methods.
     */
    public static Observable<ResponseData<GRedPackModel>> getRedPackList(int pageNum, int pageSize) {
        return OkGo.<ResponseData<GRedPackModel>>get(frozenQueryPageUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .converter(new JsonConvert<ResponseData<GRedPackModel>>() {
                })
                .adapt(new ObservableBody<>());

    }

}

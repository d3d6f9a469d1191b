package app.api;

import android.text.TextUtils;

import net.RetrofitUtils;

import com.obvetor.shouft.merchants.helper.JsonConvert;
import com.obvetor.shouft.merchants.model.BannerData;
import com.obvetor.shouft.merchants.model.BaseModel;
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

import o5.a_2;

import za.l_2;

import b6.b_2;

public class MerchantApi {
    /**
     * Every URL below is built once, when the class loads, from RetrofitUtils.API_URL. A later
     * change to that base does not reach these fields.
     */
    private static String articleListUrl = RetrofitUtils.API_URL + "article/list/{page}/json";
    private static String homeUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/version/home";
    private static String flashMobileQueryUrl = RetrofitUtils.API_URL + "resource/chuang/lan/flash/mobile/query";
    private static String flashLoginUrl = RetrofitUtils.API_URL + "auth/app/index/merchant/flash/login";
    private static String hotKeyUrl = RetrofitUtils.API_URL + "hotkey/json";
    /**
     * The page segment 0 is fixed in this path, so this URL always points at the same page.
     */
    private static String collectListUrl = RetrofitUtils.API_URL + "lg/collect/list/0/json";
    private static String updatePasswordUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/version/update/password";
    /**
     * This string is the same as couponLogUrl, and getCouponDetails sends its requests there.
     */
    private static String voucherLogListUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/voucher/log/list";
    /**
     * This string is the same as couponDeductUrl, and deductVoucher posts there.
     */
    private static String voucherDeductOrderUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/voucher/deduction/order";
    private static String activityListUrl = RetrofitUtils.API_URL + "merchant/mer/activity/info/list";

    /**
     * getAppVersion adds os, appType and version to this URL as parameters.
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
    /**
     * receiveUnfreezeAmount appends "?activityId=" to this URL by hand, so it has to stay free of
     * its own query string.
     */
    public static String unfreezeAmountUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/frozen/thaw/receive/unfreeze/amount";
    /**
     * getUnfreezeList and getRedPackList both use this URL with the same parameters. Each parses
     * the reply into a different model.
     */
    public static String frozenQueryPageUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/frozen/thaw/query/page";
    public static String frozenActivityInfoUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/frozen/thaw/activity/info";
    public static String walletBalanceUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/balance";//钱包可用余额
    public static String standardActivityUrl = RetrofitUtils.API_URL + "merchant/mer/activity/info/standard";//标准钱包活动信息
    public static String immediateWithdrawalUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/immediate/withdrawal";//钱包即时提现
    public static String withdrawalInitUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/immediate/withdrawal/init";//钱包提现初始化页
    public static String withdrawalListUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/withdrawal/list";//钱包提现记录
    public static String registerSmsUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/version/register/sms";
    /**
     * This holds the same path as sendSmsUrl. sendSmsCode and sendSms therefore reach one
     * endpoint.
     */
    public static String sendSmsCodeUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/version/send/sms";
    public static String redHistorySumUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/frozen/thaw/record/sum";
    public static String checkPhoneUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/info/check/phone";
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
     * This holds the same path as sendSmsCodeUrl.
     */
    public static String sendSmsUrl=RetrofitUtils.API_URL+"merchant/mer/merchant/version/send/sms";
    public static String transPageUrl=RetrofitUtils.API_URL+"search/mer/trans/query/page";
    public static String feedbackUrl=RetrofitUtils.API_URL+"resource/feed/backs/feed/back";
    public static String checkPasswordUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/version/is/setup/password";


    public static String voucherListUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/voucher/query/list";


    /**
     * Edits to this path also affect voucherLogListUrl, which holds the same string.
     */
    public static String couponLogUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/voucher/log/list";
    public static String couponDeductUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/voucher/deduction/order";


    /**
     * 优惠券列表
     */
    public static l_2<ResponseData<GCoupnosModel2>> getAllCoupon(int status, int pageNum, int pageSize) {

        // The stored cookie is read again on every call, so a request always carries the session
        // saved most recently.
        return a_2.d(couponListUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("statusType", status)
                .params("pageNo", pageNum)
                .params("pageSize", pageSize)
                .converter(new JsonConvert<ResponseData<GCoupnosModel2>>() {
                })
                .adapt(new b_2());
    }


    public static l_2<ResponseData<GWalletDetailsModel>> getWalletDetails() {

        return a_2.d(walletDetailSummaryUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GWalletDetailsModel>>() {
                })
                .adapt(new b_2());

    }

    public static l_2<ResponseData<GWalletDetailsListModel>> getWalletDetailsList(int pageNum, int pageSize) {

        // The page parameter here is "pageNum", not "pageNo".
        return a_2.d(walletDetailListUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .converter(new JsonConvert<ResponseData<GWalletDetailsListModel>>() {
                })
                .adapt(new b_2());

    }



    public static l_2<ResponseData<WalletInfoNewDTO>> getWalletInfo() {

        return a_2.d(withdrawalInitUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<WalletInfoNewDTO>>() {
                })
                .adapt(new b_2());

    }

    public static l_2<ResponseData<GWalletModel>> getWalletBalance() {

        return a_2.d(walletBalanceUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GWalletModel>>(){})
                .adapt(new b_2());

    }
    /**
     * The status argument goes out under the name "walletType".
     */
    public static l_2<ResponseData<GWithDrawalModel>> getWithdrawalList(int pageNum, int pageSize, int status) {

        return a_2.d(withdrawalListUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("walletType", status)
                .converter(new JsonConvert<ResponseData<GWithDrawalModel>>() {
                })
                .adapt(new b_2());

    }

    /**
     * No cookie header is sent here. The login body is the whole request.
     */
    public static l_2<ResponseData> login(String json) {

        return a_2.o(loginUrl)
                .upJson_2(json)
                .converter(new JsonConvert<ResponseData>() {
                })
                .adapt(new b_2());
    }

    /**
     * This one sends both the JSON body and the stored cookie.
     */
    public static l_2<BaseModel> switchMerchant(String json) {

        return a_2.o(merchantSwitchUrl)
                .upJson_2(json)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new b_2());

    }

    /**
     * activityId is concatenated into the URL as it is. The caller must pass a value that is
     * already fit for a query string. A null value becomes the text "null".
     */
    public static l_2<GReceiveModel> receiveUnfreezeAmount(String activityId) {

        return a_2.o(unfreezeAmountUrl + "?activityId=" + activityId)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<GReceiveModel>() {
                })
                .adapt(new b_2());

    }

    /**
     * Registration goes out without a cookie.
     */
    public static l_2<ResponseData> register(String json) {
        return a_2.o(registerUrl)
                .upJson_2(json)
                .converter(new JsonConvert<ResponseData>() {
                })
                .adapt(new b_2());
    }

    /**
     * Captcha login goes out without a cookie, the same as the password login.
     */
    public static l_2<ResponseData> loginByCaptcha(String json) {
        return a_2.o(captchaLoginUrl)
                .upJson_2(json)
                .converter(new JsonConvert<ResponseData>() {
                })
                .adapt(new b_2());
    }

    /**
     * This call uses a different builder method from the others. headIcon is sent as a parameter,
     * not as a JSON body.
     */
    public static l_2<ResponseData> updateHeadIcon(String headIcon) {
        return a_2.p(uploadHeadIconUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("headIcon", headIcon)
                .converter(new JsonConvert<ResponseData>() {
                })
                .adapt(new b_2());
    }

    /**
     * The path is wrapped in a File without any check. Whether the file exists is not tested here.
     */
    public static l_2<GUploadModel> uploadImage(String path) {


        return a_2.o(uploadImageUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params_2("file", new File(path))
                .converter(new JsonConvert<GUploadModel>() {
                })
                .adapt(new b_2());
    }


    public static l_2<ResponseData<Object>> checkPhone() {
        return a_2.d(checkPhoneUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                })
                .adapt(new b_2());
    }


    /**
     * No cookie is sent here, so this check works before the user logs in. It is keyed only on the
     * phone number.
     */
    public static l_2<GCheckPassModel> checkPassword(String phone) {

        return a_2.d(checkPasswordUrl)
                .params("phone", phone)
                .converter(new JsonConvert<GCheckPassModel>() {
                })
                .adapt(new b_2());

    }

    /**
     * os and appType are fixed at 0 and 2. Only the version code varies from call to call.
     */
    public static l_2<ResponseData<GVerson>> getAppVersion(int versionCode) {

        return a_2.d(appVersionUrl)
                .params("os", 0)
                .params("appType", 2)
                .params("version", versionCode)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GVerson>>() {
                })
                .adapt(new b_2());

    }

    /**
     * The JSON body holds the deduction order and is sent as the caller builds it.
     */
    public static l_2<ResponseData> deductVoucher(String json) {

        return a_2.o(couponDeductUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson_2(json)
                .converter(new JsonConvert<ResponseData>() {
                })
                .adapt(new b_2());

    }

    public static l_2<ResponseData> submitFeedback(String json) {
        return a_2.o(feedbackUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson_2(json)
                .converter(new JsonConvert<ResponseData>() {
                })
                .adapt(new b_2());
    }

    /**
     * Password retrieval carries no cookie, because the user cannot log in yet.
     */
    public static l_2<ResponseData> retrievePassword(String json) {
        return a_2.o(retrievePasswordUrl)
                .upJson_2(json)
                .converter(new JsonConvert<ResponseData>() {
                })
                .adapt(new b_2());
    }

    public static l_2<ResponseData<List<GWalletListModel>>> getStandardActivity() {

        return a_2.d(standardActivityUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<List<GWalletListModel>>>() {
                })
                .adapt(new b_2());

    }

    /**
     * The JSON body holds the filter for the summed records.
     */
    public static l_2<ResponseData<GRedHistoryCountModel>> getRedHistoryCount(String json) {

        return a_2.o(redHistorySumUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson_2(json)
                .converter(new JsonConvert<ResponseData<GRedHistoryCountModel>>() {
                })
                .adapt(new b_2());

    }

    /**
     * appType is fixed at 2, the same value sent by getNotice, getFaqClassify and getAppVersion.
     */
    public static l_2<BannerData> getBanner() {
        return a_2.d(bannerUrl)
                .params("appType", 2)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<BannerData>() {
                })
                .adapt(new b_2());
    }
    /**
     * 获取兑换操作记录
     *
     * @param cardStatus
     * @param cardVoucherId 兑换券id
     * @param pageNo        页码
     * @param pageSize      页面大小
     */
    public static l_2<ResponseData<GCoupnosDetailsModel>> getCouponDetails(int cardStatus, String cardVoucherId,
                                                                           int pageNo, int pageSize, String startTime, String endTime) {

        // startTime and endTime are sent only when both are non-empty. If either one is null or
        // empty, both are left out and the request carries no time filter.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            return a_2.d(couponLogUrl)
                    .headers("cookie", PrefsUtils.getString("cookie"))
                    .params("cardStatus", cardStatus)
                    .params("cardVoucherId", cardVoucherId)
                    .params("startTime", startTime)
                    .params("endTime", endTime)
                    .params("pageNo", pageNo)
                    .params("pageSize", pageSize)
                    .converter(new JsonConvert<ResponseData<GCoupnosDetailsModel>>() {
                    })
                    .adapt(new b_2());
        } else {
            // This branch is the same request without the two time parameters.
            return a_2.d(couponLogUrl)
                    .headers("cookie", PrefsUtils.getString("cookie"))
                    .params("cardStatus", cardStatus)
                    .params("cardVoucherId", cardVoucherId)
                    .params("pageNo", pageNo)
                    .params("pageSize", pageSize)
                    .converter(new JsonConvert<ResponseData<GCoupnosDetailsModel>>() {
                    })
                    .adapt(new b_2());
        }


    }

    /**
     * 获取商家兑换券列表
     *
     * @param cardStatusType 卡状态类型
     * @param pageNo         页码
     * @param pageSize       页面大小
     */
    public static l_2<ResponseData<GCoupnosModel>> getCardVoucherList(int cardStatusType, int pageNo, int pageSize) {

        // sort is always 2 here.
        return a_2.d(voucherListUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("cardStatusType", cardStatusType)
                .params("sort", 2)
                .params("pageNo", pageNo)
                .params("pageSize", pageSize)
                .converter(new JsonConvert<ResponseData<GCoupnosModel>>() {
                })
                .adapt(new b_2());
    }

    /**
     * 获取商家兑换券列表
     *
     * @param cardStatusType 卡状态类型
     * @param pageNo         页码
     * @param pageSize       页面大小
     */
    public static l_2<ResponseData<GCoupnosModel>> getVoucherListSorted(int cardStatusType, int pageNo, int pageSize) {

        // This request has the same URL and parameters as getCardVoucherList, including sort 2.
        // Only the order in which the parameters are added differs.
        return a_2.d(voucherListUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("cardStatusType", cardStatusType)
                .params("pageNo", pageNo)
                .params("pageSize", pageSize)
                .params("sort", 2)
                .converter(new JsonConvert<ResponseData<GCoupnosModel>>() {
                })
                .adapt(new b_2());
    }
    /**
     * The question filter comes in the JSON body, while the stored cookie goes in the header.
     */
    public static l_2<HotquestionDTO> getHotQuestions(String json) {//获取热点问题
        return a_2.o(faqListUrl)
                .upJson_2(json)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<HotquestionDTO>() {
                })
                .adapt(new b_2());
    }
    /**
     * No cookie is sent, and the request goes to the same path as sendSmsCode.
     */
    public static l_2<GSmsCodeModel> sendSms(String json) {

        return a_2.o(sendSmsUrl)
                .upJson_2(json)
                .converter(new JsonConvert<GSmsCodeModel>() {
                })
                .adapt(new b_2());
    }
    public static l_2<LoginMerForPhone> getMerchantPhone() {//商家端-查询商家联系电话

        return a_2.d(merchantPhoneUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<LoginMerForPhone>() {
                })
                .adapt(new b_2());

    }

    /**
     * The user is identified only by the stored cookie. If no cookie has been saved, the request
     * is sent with whatever PrefsUtils returns for it.
     */
    public static l_2<GUserInfo> getUserInfo() {//通过cookie获取用户信息

        return a_2.d(userInfoUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<GUserInfo>() {
                })
                .adapt(new b_2());

    }
    public static l_2<GNoticeModel>getNotice(){
        return a_2.d(noticePopUrl)
                .params("appType", 2)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<GNoticeModel>() {
                })
                .adapt(new b_2());

    }
    public static l_2<FaqclassifyDTO> getFaqClassify(){

        return a_2.d(faqCategoryUrl)
                .params("appType", 2)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<FaqclassifyDTO>() {
                })
                .adapt(new b_2());

    }
    /**
     * This sends no cookie, because it is used before an account exists.
     */
    public static l_2<GSmsCodeModel> registerSms(String json) {//注册发送短信验证码
        return a_2.o(registerSmsUrl)
                .upJson_2(json)
                .converter(new JsonConvert<GSmsCodeModel>() {
                })
                .adapt(new b_2());
    }
    /**
     * The endpoint is the same as sendSms. Only the URL field used differs.
     */
    public static l_2<GSmsCodeModel> sendSmsCode(String json) {
        return a_2.o(sendSmsCodeUrl)
                .upJson_2(json)
                .converter(new JsonConvert<GSmsCodeModel>() {
                })
                .adapt(new b_2());

    }
    /**
     * detailId is passed as a query parameter. It is not placed in a JSON body.
     */
    public static l_2<ResponseData<GTranDetailsModel>> getTransDetail(String detailId) {//获取经营明细
        return a_2.d(transDetailUrl)
                .headers("cookie",PrefsUtils.getString("cookie"))
                .params("detailId",detailId)
                .converter(new JsonConvert<ResponseData<GTranDetailsModel>>() {
                })
                .adapt(new b_2());
    }
    /**
     * The page filter comes as a JSON body, unlike getTransDetail, which uses a parameter.
     */
    public static l_2<GTranPageModel> getTransPage(String json){//获取经营页面
        return a_2.o(transPageUrl)
                .headers("cookie",PrefsUtils.getString("cookie"))
                .upJson_2(json)
                .converter(new JsonConvert<GTranPageModel>() {
                })
                .adapt(new b_2());
    }


    /**
     * This one takes no parameters. The merchant comes from the cookie alone.
     */
    public static l_2<ResponseData<GUnFreezeModel>> getUnfreeze() {

        return a_2.d(frozenActivityInfoUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GUnFreezeModel>>() {
                })
                .adapt(new b_2());

    }

    public static l_2<ResponseData<GUnFreezeListModel>> getUnfreezeList(int pageNum, int pageSize) {
        return a_2.d(frozenQueryPageUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .converter(new JsonConvert<ResponseData<GUnFreezeListModel>>() {
                })
                .adapt(new b_2());

    }


    /**
     * The URL and parameters match getUnfreezeList. Only the target model GRedPackModel differs.
     */
    public static l_2<ResponseData<GRedPackModel>> getRedPackList(int pageNum, int pageSize) {
        return a_2.d(frozenQueryPageUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .converter(new JsonConvert<ResponseData<GRedPackModel>>() {
                })
                .adapt(new b_2());

    }

}

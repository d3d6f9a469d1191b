package app.api;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import com.obvetor.shouft.merchants.helper.JsonConvert;
import com.obvetor.shouft.merchants.model.ActiveWalletModel;
import com.obvetor.shouft.merchants.model.BankAndType;
import com.obvetor.shouft.merchants.model.BaseIntModel;
import com.obvetor.shouft.merchants.model.BaseDTO;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.CollectionDetailsModel;
import com.obvetor.shouft.merchants.model.CollectionModel;
import com.obvetor.shouft.merchants.model.ConsolidatedModel;
import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.GBusinessAttorney;
import com.obvetor.shouft.merchants.model.GCardMangerModel;
import com.obvetor.shouft.merchants.model.GCardMerchatInfoModel;
import com.obvetor.shouft.merchants.model.GChangeRecordScanCodeModel;
import com.obvetor.shouft.merchants.model.GInComeResult;
import com.obvetor.shouft.merchants.model.GInComeStandardModel;
import com.obvetor.shouft.merchants.model.GMagneticList;
import com.obvetor.shouft.merchants.model.GMerArea;
import com.obvetor.shouft.merchants.model.GMerChantResult;
import com.obvetor.shouft.merchants.model.GMessage;
import com.obvetor.shouft.merchants.model.GNoticeDetails;
import com.obvetor.shouft.merchants.model.GRandomBusinessScope;
import com.obvetor.shouft.merchants.model.GScanCodeUpBank;
import com.obvetor.shouft.merchants.model.GScanCodeUpCity;
import com.obvetor.shouft.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.shouft.merchants.model.GScanCodeUpMerCommit;
import com.obvetor.shouft.merchants.model.GScanCodeUpMerStatus;
import com.obvetor.shouft.merchants.model.GScanCodeUpRecord;
import com.obvetor.shouft.merchants.model.GScanCodeUpScop;
import com.obvetor.shouft.merchants.model.GScopAllLicenceModel;
import com.obvetor.shouft.merchants.model.GSettleMentModel;
import com.obvetor.shouft.merchants.model.GSettleTypeModel;
import com.obvetor.shouft.merchants.model.GTradingCard;
import com.obvetor.shouft.merchants.model.GTradingCardInstructions;
import com.obvetor.shouft.merchants.model.GUnionCheck;
import com.obvetor.shouft.merchants.model.GUnionCheckStandard;
import com.obvetor.shouft.merchants.model.GUnionMerName;
import com.obvetor.shouft.merchants.model.GUnionMerNameQB;
import com.obvetor.shouft.merchants.model.GUnionScopAll;
import com.obvetor.shouft.merchants.model.GUpdataUnionPayMerModel;
import com.obvetor.shouft.merchants.model.GetFaceId;
import com.obvetor.shouft.merchants.model.GetFaceIdResult;
import com.obvetor.shouft.merchants.model.RecordListModel;
import com.obvetor.shouft.merchants.model.ResponseData;
import com.obvetor.shouft.merchants.model.ScanCodeUploadImage;
import com.obvetor.shouft.merchants.model.SettleRecordModel;
import com.obvetor.shouft.merchants.model.SindModel;
import com.obvetor.shouft.merchants.model.TranModel;
import com.obvetor.shouft.merchants.model.TransactionCardModel;
import com.obvetor.shouft.merchants.model.WithdrawalDetailsModel;
import com.obvetor.shouft.merchants.model.WxListModel;
import com.obvetor.shouft.merchants.model.pojo.BasicDataBean;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.model.pojo.CardBean;
import com.obvetor.shouft.merchants.model.pojo.HomeBean;
import com.obvetor.shouft.merchants.model.pojo.MessageBean;
import com.obvetor.shouft.merchants.model.pojo.SubmitSnBean;
import com.obvetor.shouft.merchants.model.pojo.ToolsBean;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojo.VerifiedBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.shouft.merchants.model.wallet.SettleEndRecordModel;

import net.RetrofitUtils;

import app.util.PrefsUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 商户后台接口（MerchantApi 之外的请求）：每个方法发出一个请求，登录后的请求都带上 cookie。
 * Every URL below is built once, when the class loads, from RetrofitUtils.API_URL.
 */
public class ApiService {
    /**
     * Each URL is concatenated once, when this class is first used; a later change to
     * RetrofitUtils.API_URL does not reach these strings.
     */
    public static String uploadScanImageUrl = RetrofitUtils.API_URL + "resource/upload/scan/image";
    public static String areaTreeUrl = RetrofitUtils.API_URL + "resource/region/query/tree";
    public static String areaChildrenUrl = RetrofitUtils.API_URL + "resource/region/query/children";
    public static String mccTreeUrl = RetrofitUtils.API_URL + "merchant/mer/mcc/query/tree";
    public static String mccRandomUrl = RetrofitUtils.API_URL + "merchant/mer/mcc/query/random";
    public static String mccLicenceUrl = RetrofitUtils.API_URL + "merchant/mer/mcc/licence/query/list";
    public static String scanCategoryUrl = RetrofitUtils.API_URL + "merchant/mer/scan/code/business/category/tree";
    public static String scanRegionUrl = RetrofitUtils.API_URL + "merchant/mer/scan/code/region/tree";
    public static String bankCardTypeUrl = RetrofitUtils.API_URL + "resource/bank/card/query/type";
    public static String settleCardUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/settle/info";
    public static String allCardsUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/query/all";
    public static String magneticListUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/magnetic/list";
    public static String magneticAddUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/magnetic/add";
    public static String magneticSmsUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/magnetic/send/sms";
    public static String tradingCardsUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/trans/list";
    public static String tradingLimitUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/trans/limit";
    public static String tradingSmsUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/trans/send/sms";
    public static String tradingAddUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/trans/add";
    public static String tradingDeleteUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/trans/delete";
    public static String tradeCardAuthUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/trans/auth";
    public static String preferenceSignUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/preference/sign";
    public static String preferenceAuthUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/preference/auth";
    public static String cardOrderUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/order/create";
    public static String creditAuthUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/credit/auth";
    public static String creditVerifyUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/credit/verify";
    public static String settleCardUpdateUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/card/settle/update";
    public static String scanSettleCardUrl = RetrofitUtils.API_URL + "merchant/mer/scan/code/settle/card/update";
    public static String homeUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/version/home";
    public static String boundInfoUrl = RetrofitUtils.API_URL + "merchant/mer/app/info/merchant/bound";
    public static String basicDataUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/basic/data";
    public static String transStatisticsUrl = RetrofitUtils.API_URL + "search/mer/trans/query/statistics";
    public static String reportResultUrl = RetrofitUtils.API_URL + "merchant/mer/cups/report/query";
    public static String bindMachineUrl = RetrofitUtils.API_URL + "merchant/mer/terminal/bind";
    public static String machineInfoUrl = RetrofitUtils.API_URL + "merchant/mer/terminal/query/info";
    public static String toolsUrl = RetrofitUtils.API_URL + "merchant/mer/terminal/query/detail";
    public static String powerAttorneyUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/power/attorney";
    public static String checkIdCardUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/info/check/idcard";
    public static String legalSubmitUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/legal/submit";
    public static String idCardUpdateUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/idcard/update";
    public static String premisesUpdateUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/premises/update";
    public static String unionNameListUrl = RetrofitUtils.API_URL + "merchant/mer/cups/merchant/name/list";
    public static String unionQbInfoUrl = RetrofitUtils.API_URL + "merchant/mer/cups/merchant/qb/info";
    public static String unionCheckUrl = RetrofitUtils.API_URL + "merchant/mer/cups/merchant/check";
    public static String unionNameAddUrl = RetrofitUtils.API_URL + "merchant/mer/cups/merchant/name/add";
    public static String unionNameUpdateUrl = RetrofitUtils.API_URL + "merchant/mer/cups/merchant/name/update";
    public static String unionNameEnableUrl = RetrofitUtils.API_URL + "merchant/mer/cups/merchant/name/enable";
    public static String unionStandardCheckUrl = RetrofitUtils.API_URL + "merchant/mer/cups/merchant/standard/check";
    public static String unionDetailUrl = RetrofitUtils.API_URL + "merchant/mer/cups/merchant/detail";
    public static String unionUpdateUrl = RetrofitUtils.API_URL + "merchant/mer/cups/merchant/update";
    public static String scanEchoUrl = RetrofitUtils.API_URL + "merchant/mer/scan/code/data/echo";
    public static String scanApplyUrl = RetrofitUtils.API_URL + "merchant/mer/scan/code/apply";
    public static String scanRecordsUrl = RetrofitUtils.API_URL + "merchant/mer/scan/code/record/page";
    public static String bankListUrl = RetrofitUtils.API_URL + "merchant/mer/scan/code/bank/list";
    public static String branchListUrl = RetrofitUtils.API_URL + "merchant/mer/scan/code/bank/branch/list";
    public static String scanStatusUrl = RetrofitUtils.API_URL + "merchant/mer/scan/code/merchant/status";
    public static String scanWechatGuideUrl = RetrofitUtils.API_URL + "merchant/mer/scan/code/wechat/guide";
    public static String scanFeaturesUrl = RetrofitUtils.API_URL + "merchant/mer/scan/code/features";
    public static String scanCommitUrl = RetrofitUtils.API_URL + "merchant/mer/scan/code/merchant/commit";
    public static String scanSaveUrl = RetrofitUtils.API_URL + "merchant/mer/scan/code/merchant/save";
    public static String signVerifyUrl = RetrofitUtils.API_URL + "merchant/mer/scan/code/sign/verify";
    public static String signSmsUrl = RetrofitUtils.API_URL + "merchant/mer/scan/code/sign/send/sms";
    public static String scanChangeRecordUrl = RetrofitUtils.API_URL + "merchant/mer/scan/code/change/record/page";
    public static String registerMerchantUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/register";
    public static String standardVerifyUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/standard/verify";
    public static String standardSubmitUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/standard/submit";
    public static String qbUpgradeSubmitUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/qb/upgrade/submit";
    public static String qbUpgradeSaveUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/qb/upgrade/save";
    public static String settleTypeUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/settle/type";
    public static String settleTypeUpdateUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/settle/type/update";
    public static String settleTypeSmsUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/settle/type/send/sms";
    public static String thresholdUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/settle/threshold";
    public static String thresholdUpdateUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/settle/threshold/update";
    public static String unsettledDaysUrl = RetrofitUtils.API_URL + "search/mer/settle/end/query/page";
    public static String unsettledTransUrl = RetrofitUtils.API_URL + "search/mer/trans/query/unsettled";
    public static String mergeSettleUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/merge/settle";
    public static String settledUrl = RetrofitUtils.API_URL + "search/mer/settle/query/page";
    public static String settleRecordUrl = RetrofitUtils.API_URL + "search/mer/settle/record/query/page";
    public static String collectionWithdrawalsUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/collection/withdrawal/list";
    public static String collectionWithdrawalUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/collection/withdrawal";
    public static String collectionWithdrawalDetailUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/collection/withdrawal/detail";
    public static String collectionDetailsUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/collection/detail/list";
    public static String payOrderUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/order/submit";
    public static String walletTypeUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/wallet/type";
    public static String messageListUrl = RetrofitUtils.API_URL + "resource/notices/query/list";
    public static String pushMessageUrl = RetrofitUtils.API_URL + "resource/notices/query/push";
    public static String messagePageUrl = RetrofitUtils.API_URL + "resource/notices/query/page";
    public static String noticeDetailUrl = RetrofitUtils.API_URL + "resource/notices/query/detail";
    public static String withdrawalSmsUrl = RetrofitUtils.API_URL + "funds/mer/account/funds/app/withdrawal/send/sms";
    public static String checkSmsUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/version/check/sms";
    public static String updatePhoneUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/version/update/phone";
    public static String verifiedSubmitUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/verified/submit";
    public static String verifiedApplyUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/verified/apply";
    public static String verifiedBindUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/verified/bind";
    public static String faceSubmitUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/face/submit";
    public static String faceResultUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/face/result";
    public static String faceIdUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/face/id";
    public static String faceSignUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/face/sign";
    public static String faceStatusUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/face/status";
    public static String signatureUrl = RetrofitUtils.API_URL + "merchant/mer/merchant/agreement/sign";
    public static String wechatStatusUrl = RetrofitUtils.API_URL + "merchant/mer/wechat/auth/status";
    public static String wechatApplyUrl = RetrofitUtils.API_URL + "merchant/mer/wechat/auth/apply";
    public static String wechatCodeUrl = RetrofitUtils.API_URL + "merchant/mer/wechat/auth/code";


    // Images

    /** 上传图片：证件、银行卡、营业执照等先识别再返回资源 id；type 为图片类别（3 银行卡可返回 4004 识别失败） */
    public static Observable<ResponseData<UploadImageBean>> uploadImage(String path, int type) {
        // The cookie is read when this method is called, not when the request is sent, so an
        // Observable built before login carries the old value. The request itself runs only once
        // the Observable is subscribed. The URL comes from MerchantApi, shared by all three
        // uploads that use it.
        return OkGo.<ResponseData<UploadImageBean>>post(MerchantApi.uploadImageUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("file", new File(path))
                .params("type", type)
                .converter(new JsonConvert<ResponseData<UploadImageBean>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 上传图片（文件） */
    public static Observable<ResponseData<UploadImageBean>> uploadImage(File file, int type) {
        // Same request as the path overload, for a caller that already holds the File.
        return OkGo.<ResponseData<UploadImageBean>>post(MerchantApi.uploadImageUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("file", file)
                .params("type", type)
                .converter(new JsonConvert<ResponseData<UploadImageBean>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 上传签名图片 */
    public static Observable<ResponseData<UploadImageBean>> uploadSignature(String path) {
        // Sends no type field, unlike both uploadImage overloads.
        return OkGo.<ResponseData<UploadImageBean>>post(MerchantApi.uploadImageUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("file", new File(path))
                .converter(new JsonConvert<ResponseData<UploadImageBean>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 扫码进件上传图片 */
    public static Observable<ResponseData<ScanCodeUploadImage>> uploadScanImage(String path, int type) {
        // Uses this class's own scan upload URL and a different reply type, ScanCodeUploadImage,
        // from the other uploads.
        return OkGo.<ResponseData<ScanCodeUploadImage>>post(uploadScanImageUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("file", new File(path))
                .params("type", type)
                .converter(new JsonConvert<ResponseData<ScanCodeUploadImage>>() {
                })
                .adapt(new ObservableBody<>());
    }


    // Dictionaries

    /** 省市区 */
    public static Observable<ResponseData<List<AreaBeanVO>>> getAreas() {
        // A GET with no parameters; the whole tree comes back in one reply.
        return OkGo.<ResponseData<List<AreaBeanVO>>>get(areaTreeUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<List<AreaBeanVO>>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 下级区域（区县） */
    public static Observable<ResponseData<List<GMerArea>>> submitByToken(String parentCode) {
        // A GET, so parentCode travels in the query string.
        return OkGo.<ResponseData<List<GMerArea>>>get(areaChildrenUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("parentCode", parentCode)
                .converter(new JsonConvert<ResponseData<List<GMerArea>>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 经营范围 */
    public static Observable<ResponseData<List<GUnionScopAll>>> getStatus() {
        return OkGo.<ResponseData<List<GUnionScopAll>>>get(mccTreeUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<List<GUnionScopAll>>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 随机经营范围 */
    public static Observable<ResponseData<GRandomBusinessScope>> getConfig() {
        return OkGo.<ResponseData<GRandomBusinessScope>>get(mccRandomUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GRandomBusinessScope>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 营业执照商户的经营范围（MCC）搜索 */
    public static Observable<ResponseData<List<GScopAllLicenceModel>>> submitForm(String keyword) {
        // Overloads differ by parameter list only: one String is this search, String and int the
        // legal check, two Strings the ID validity update. Adding a same-shaped overload would
        // clash.
        return OkGo.<ResponseData<List<GScopAllLicenceModel>>>get(mccLicenceUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("keyword", keyword)
                .converter(new JsonConvert<ResponseData<List<GScopAllLicenceModel>>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 扫码进件经营类目 */
    public static Observable<ResponseData<List<GScanCodeUpScop>>> getRegions() {
        return OkGo.<ResponseData<List<GScanCodeUpScop>>>get(scanCategoryUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<List<GScanCodeUpScop>>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 扫码进件省市 */
    public static Observable<ResponseData<List<GScanCodeUpCity>>> getCategories() {
        return OkGo.<ResponseData<List<GScanCodeUpCity>>>get(scanRegionUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<List<GScanCodeUpCity>>>() {
                })
                .adapt(new ObservableBody<>());
    }


    // Cards

    /** 查询银行卡所属银行及卡类型 */
    public static Observable<BankAndType> getInfo(String cardNo) {
        // Parsed straight into BankAndType, without the ResponseData wrapper most calls use;
        // changing the type argument changes how the body is read.
        return OkGo.<BankAndType>get(bankCardTypeUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("cardNo", cardNo)
                .converter(new JsonConvert<BankAndType>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 结算卡信息 */
    public static Observable<ResponseData<CardBean>> loadCard() {
        return OkGo.<ResponseData<CardBean>>get(settleCardUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<CardBean>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 卡包：全部卡片 */
    public static Observable<GCardMangerModel> loadData() {
        // The reply is a GCardMangerModel itself, not wrapped in ResponseData.
        return OkGo.<GCardMangerModel>get(allCardsUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<GCardMangerModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 磁条卡列表 */
    public static Observable<ResponseData<List<GMagneticList>>> getMagneticList() {
        return OkGo.<ResponseData<List<GMagneticList>>>get(magneticListUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<List<GMagneticList>>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 磁条卡认证 */
    public static Observable<ResponseData<String>> submitDetails(String smsCode, String bankName, String cardNo, String name, String idNo, String phone) {
        // All six values go as form fields; the SMS code comes from updateInfo below for the same
        // phone and card.
        return OkGo.<ResponseData<String>>post(magneticAddUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("smsCode", smsCode)
                .params("bankName", bankName)
                .params("cardNo", cardNo)
                .params("name", name)
                .params("idNo", idNo)
                .params("phone", phone)
                .converter(new JsonConvert<ResponseData<String>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 磁条卡认证短信验证码 */
    public static Observable<ResponseData<String>> updateInfo(String phone, String cardNo) {
        return OkGo.<ResponseData<String>>post(magneticSmsUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("phone", phone)
                .params("cardNo", cardNo)
                .converter(new JsonConvert<ResponseData<String>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 交易卡列表 */
    public static Observable<ResponseData<List<GTradingCard>>> loadTradingCards() {
        return OkGo.<ResponseData<List<GTradingCard>>>get(tradingCardsUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<List<GTradingCard>>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 交易卡限额说明 */
    public static Observable<ResponseData<List<GTradingCardInstructions>>> loadSummary() {
        return OkGo.<ResponseData<List<GTradingCardInstructions>>>get(tradingLimitUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<List<GTradingCardInstructions>>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 交易卡短信验证码，data 为验证码令牌 */
    public static Observable<BaseModel> requestVerifyCode(String json) {
        // upJson makes the body exactly the given JSON text; the caller builds the whole object.
        return OkGo.<BaseModel>post(tradingSmsUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 添加交易卡 */
    public static Observable<BaseModel> fetchItem(String json) {
        return OkGo.<BaseModel>post(tradingAddUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 删除交易卡 */
    public static Observable<BaseModel> fetchRecord(String id) {
        // Unlike its JSON neighbours, this sends id as a single form field.
        return OkGo.<BaseModel>post(tradingDeleteUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("id", id)
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 交易卡认证 */
    public static Observable<BaseModel> getList(String json) {
        return OkGo.<BaseModel>post(tradeCardAuthUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 特惠卡签约短信 */
    public static Observable<TransactionCardModel> submitInfo(String cardNo, String validity, String cvn2, String phone) {
        // Card number, validity and cvn2 go as form fields; the reply supplies what saveDetails
        // sends back as signFlowNo.
        return OkGo.<TransactionCardModel>post(preferenceSignUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("cardNo", cardNo)
                .params("validity", validity)
                .params("cvn2", cvn2)
                .params("phone", phone)
                .converter(new JsonConvert<TransactionCardModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 特惠卡认证 */
    public static Observable<BaseModel> saveDetails(String cardNo, String bankName, String phone, String smsCode, String signFlowNo) {
        return OkGo.<BaseModel>post(preferenceAuthUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("cardNo", cardNo)
                .params("bankName", bankName)
                .params("phone", phone)
                .params("smsCode", smsCode)
                .params("signFlowNo", signFlowNo)
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 卡片订单 */
    public static Observable<Object> createOrder(String productKey, String cardName, String cardNumber, String orderType) {
        // The reply is parsed as a plain Object, so callers get no typed fields.
        return OkGo.<Object>post(cardOrderUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("productKey", productKey)
                .params("cardName", cardName)
                .params("cardNumber", cardNumber)
                .params("orderType", orderType)
                .converter(new JsonConvert<Object>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 信用卡认证（小微商户） */
    public static Observable<BaseModel> submitData(String commissary, String accountNum, String cardNo) {
        // Same card check family as verifyCreditCard, but with commissary and accountNum instead
        // of name, certId and type.
        return OkGo.<BaseModel>post(creditAuthUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("commissary", commissary)
                .params("accountNum", accountNum)
                .params("cardNo", cardNo)
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 校验持卡人的信用卡（小微商户进件） */
    public static Observable<BaseModel> verifyCreditCard(String name, String certId, String cardNo, int type) {
        // type is sent as a number, as given.
        return OkGo.<BaseModel>post(creditVerifyUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("name", name)
                .params("certId", certId)
                .params("cardNo", cardNo)
                .params("type", type)
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 更换结算卡 */
    public static Observable<DataModel> areaLogin(String json, String channelFlag) {
        // channelFlag is added to the URL without encoding, so it must hold only URL-safe
        // characters; a null is sent as the text "null".
        return OkGo.<DataModel>post(settleCardUpdateUrl + "?channelFlag=" + channelFlag)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<DataModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 扫码进件更换结算卡 */
    public static Observable<DataModel> getDataModel(String json) {
        // Same reply type as areaLogin but no channelFlag in the URL.
        return OkGo.<DataModel>post(scanSettleCardUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<DataModel>() {
                })
                .adapt(new ObservableBody<>());
    }


    // Home, merchant, terminal

    /** 首页 */
    public static Observable<ResponseData<HomeBean>> getHome() {
        return OkGo.<ResponseData<HomeBean>>get(homeUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<HomeBean>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 商户绑定信息（通道、认证、终端、结算卡） */
    public static Observable<ResponseData<BoundBean>> getBoundInfo() {
        return OkGo.<ResponseData<BoundBean>>get(boundInfoUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<BoundBean>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 实名信息 */
    public static Observable<ResponseData<BasicDataBean>> getBasicData() {
        return OkGo.<ResponseData<BasicDataBean>>get(basicDataUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<BasicDataBean>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 交易统计（失败、退票、止付、冻结笔数） */
    public static Observable<ResponseData<TranModel>> fetchData(String dmCode) {
        // A GET, so dmCode goes in the query string; queryReportResult below takes the same key.
        return OkGo.<ResponseData<TranModel>>get(transStatisticsUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("dmCode", dmCode)
                .converter(new JsonConvert<ResponseData<TranModel>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 银联报备结果 */
    public static Observable<GInComeResult> queryReportResult(String dmCode) {
        return OkGo.<GInComeResult>get(reportResultUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("dmCode", dmCode)
                .converter(new JsonConvert<GInComeResult>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 绑定终端 */
    public static Observable<DataModel> bindMachine(String sn) {
        // Binding is a POST with sn as a form field; the lookup below sends the same key in a GET
        // query.
        return OkGo.<DataModel>post(bindMachineUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("sn", sn)
                .converter(new JsonConvert<DataModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 终端信息 */
    public static Observable<SubmitSnBean> getMachineInfo(String sn) {
        return OkGo.<SubmitSnBean>get(machineInfoUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("sn", sn)
                .converter(new JsonConvert<SubmitSnBean>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 终端详情 */
    public static Observable<ResponseData<ToolsBean>> getTools() {
        return OkGo.<ResponseData<ToolsBean>>get(toolsUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<ToolsBean>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 授权书模板 */
    public static Observable<ResponseData<GBusinessAttorney>> queryDetailById(int type) {
        // type is sent as a number and picks which template comes back.
        return OkGo.<ResponseData<GBusinessAttorney>>get(powerAttorneyUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("type", type)
                .converter(new JsonConvert<ResponseData<GBusinessAttorney>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 身份证是否已注册商户 */
    public static Observable<GCardMerchatInfoModel> checkAccount(String idNo) {
        return OkGo.<GCardMerchatInfoModel>get(checkIdCardUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("idNo", idNo)
                .converter(new JsonConvert<GCardMerchatInfoModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 法人身份核验 */
    public static Observable<BaseDTO> submitForm(String name, String idNo, int type) {
        return OkGo.<BaseDTO>post(legalSubmitUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("name", name)
                .params("idNo", idNo)
                .params("type", type)
                .converter(new JsonConvert<BaseDTO>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 更新法人身份证有效期 */
    public static Observable<ResponseData<Object>> submitForm(String json, String channelFlag) {
        // channelFlag is added to the URL without encoding, so the same rule holds as for
        // areaLogin; the body is the JSON text as given.
        return OkGo.<ResponseData<Object>>post(idCardUpdateUrl + "?channelFlag=" + channelFlag)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 更新门店照片 */
    public static Observable<BaseModel> query(String json) {
        return OkGo.<BaseModel>post(premisesUpdateUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new ObservableBody<>());
    }


    // Union pay merchant names

    /** 门店（银联商户名）列表 */
    public static Observable<ResponseData<GUnionMerName>> getUserInfo() {
        return OkGo.<ResponseData<GUnionMerName>>get(unionNameListUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GUnionMerName>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** QB 商户银联信息 */
    public static Observable<GUnionMerNameQB> getDetail(String dmCode) {
        // Reply parsed straight into GUnionMerNameQB, not wrapped in ResponseData.
        return OkGo.<GUnionMerNameQB>get(unionQbInfoUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("dmCode", dmCode)
                .converter(new JsonConvert<GUnionMerNameQB>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 是否已报备 */
    public static Observable<ResponseData<GUnionCheck>> getData() {
        return OkGo.<ResponseData<GUnionCheck>>get(unionCheckUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GUnionCheck>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 新增银联商户名 */
    public static Observable<ResponseData<Object>> saveRecord(String json) {
        // Add, update and enable below all take a caller-built JSON body and reply with
        // ResponseData of Object.
        return OkGo.<ResponseData<Object>>post(unionNameAddUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 修改银联商户名 */
    public static Observable<ResponseData<Object>> deleteRecord(String json) {
        return OkGo.<ResponseData<Object>>post(unionNameUpdateUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 启用银联商户名 */
    public static Observable<ResponseData<Object>> updateStatus(String json) {
        return OkGo.<ResponseData<Object>>post(unionNameEnableUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 标准商户收单资料 */
    public static Observable<ResponseData<GUnionCheckStandard>> submitData(String dmCode) {
        return OkGo.<ResponseData<GUnionCheckStandard>>get(unionStandardCheckUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("dmCode", dmCode)
                .converter(new JsonConvert<ResponseData<GUnionCheckStandard>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 银联商户详情 */
    public static Observable<ResponseData<GMerChantResult>> submitPair(String cupsMerId, String dmCode) {
        // Both values go in the query string; each is needed to pick the merchant.
        return OkGo.<ResponseData<GMerChantResult>>get(unionDetailUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("cupsMerId", cupsMerId)
                .params("dmCode", dmCode)
                .converter(new JsonConvert<ResponseData<GMerChantResult>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 修改被驳回的银联商户 */
    public static Observable<ResponseData<GUpdataUnionPayMerModel>> deleteByKey(String json) {
        // Replies with GUpdataUnionPayMerModel inside ResponseData, unlike the other name calls.
        return OkGo.<ResponseData<GUpdataUnionPayMerModel>>post(unionUpdateUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData<GUpdataUnionPayMerModel>>() {
                })
                .adapt(new ObservableBody<>());
    }


    // Scan-code report

    /** 扫码进件资料回显 */
    public static Observable<ResponseData<GScanCodeUpDataEcho>> getSettings() {
        return OkGo.<ResponseData<GScanCodeUpDataEcho>>get(scanEchoUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GScanCodeUpDataEcho>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 修改扫码进件门店资料 */
    public static Observable<ResponseData<Object>> submitScanCodeApply(String json) {
        return OkGo.<ResponseData<Object>>post(scanApplyUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 扫码进件记录 */
    public static Observable<ResponseData<GScanCodeUpRecord>> getRecords(String json) {
        // A POST even though it reads a page, because paging goes in the JSON body.
        return OkGo.<ResponseData<GScanCodeUpRecord>>post(scanRecordsUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData<GScanCodeUpRecord>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 银行列表 */
    public static Observable<ResponseData<List<GScanCodeUpBank>>> getHomeDetail(String keyword) {
        // Bank search is a GET with keyword in the query; the branch list below is a POST with a
        // JSON body.
        return OkGo.<ResponseData<List<GScanCodeUpBank>>>get(bankListUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("keyword", keyword)
                .converter(new JsonConvert<ResponseData<List<GScanCodeUpBank>>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 支行列表 */
    public static Observable<ResponseData<List<GScanCodeUpBank>>> getItem(String json) {
        return OkGo.<ResponseData<List<GScanCodeUpBank>>>post(branchListUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData<List<GScanCodeUpBank>>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 微信、支付宝认证状态 */
    public static Observable<ResponseData<GScanCodeUpMerStatus>> getList() {
        return OkGo.<ResponseData<GScanCodeUpMerStatus>>get(scanStatusUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<GScanCodeUpMerStatus>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 微信认证指引 */
    public static Observable<ResponseData<Object>> getNotices() {
        // A POST with no parameters and no body.
        return OkGo.<ResponseData<Object>>post(scanWechatGuideUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 扫码功能 */
    public static Observable<ResponseData<Object>> getFeatures() {
        return OkGo.<ResponseData<Object>>get(scanFeaturesUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 提交扫码进件 */
    public static Observable<ResponseData<GScanCodeUpMerCommit>> queryMerchantInfo(String json) {
        // First submission replies with GScanCodeUpMerCommit; resubmission below replies with a
        // plain BaseModel.
        return OkGo.<ResponseData<GScanCodeUpMerCommit>>post(scanCommitUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData<GScanCodeUpMerCommit>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 重新提交扫码进件 */
    public static Observable<BaseModel> submitFeedback(String json) {
        return OkGo.<BaseModel>post(scanSaveUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 签约短信验证 */
    public static Observable<BaseModel> queryMessageList(String json) {
        return OkGo.<BaseModel>post(signVerifyUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 重发签约短信 */
    public static Observable<ResponseData<Object>> queryWithdrawRecord(String signNo) {
        // signNo goes as a single form field rather than JSON.
        return OkGo.<ResponseData<Object>>post(signSmsUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("signNo", signNo)
                .converter(new JsonConvert<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 扫码结算卡变更记录 */
    public static Observable<ResponseData<GChangeRecordScanCodeModel>> requestConfig(String json) {
        return OkGo.<ResponseData<GChangeRecordScanCodeModel>>post(scanChangeRecordUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData<GChangeRecordScanCodeModel>>() {
                })
                .adapt(new ObservableBody<>());
    }


    // Onboarding

    /** 注册小微商户 */
    public static Observable<GInComeStandardModel> submitRegistration(String creditCard, String creditCardBank, String livingPhotoId, String issueDate, String loseDate, String addressDetail, String areaCode, String areaName, String idCardFrontId, String idCardBackId, String ownerCertId, String ownerName, String cardInfoId, String ownerMobile, String settleAccNo, String settleAccType, String settleBankName, String mcc, String provinceName, String provinceCode, String cityName, String cityCode, String storePhotoId, String interiorPhotoId, String mccName) {
        // Every argument becomes a form field of the same name. With 25 String parameters in a
        // row, argument order at the call site is the only guard against swapped values.
        return OkGo.<GInComeStandardModel>post(registerMerchantUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("creditCard", creditCard)
                .params("creditCardBank", creditCardBank)
                .params("livingPhotoId", livingPhotoId)
                .params("issueDate", issueDate)
                .params("loseDate", loseDate)
                .params("addressDetail", addressDetail)
                .params("areaCode", areaCode)
                .params("areaName", areaName)
                .params("idCardFrontId", idCardFrontId)
                .params("idCardBackId", idCardBackId)
                .params("ownerCertId", ownerCertId)
                .params("ownerName", ownerName)
                .params("cardInfoId", cardInfoId)
                .params("ownerMobile", ownerMobile)
                .params("settleAccNo", settleAccNo)
                .params("settleAccType", settleAccType)
                .params("settleBankName", settleBankName)
                .params("mcc", mcc)
                .params("provinceName", provinceName)
                .params("provinceCode", provinceCode)
                .params("cityName", cityName)
                .params("cityCode", cityCode)
                .params("storePhotoId", storePhotoId)
                .params("interiorPhotoId", interiorPhotoId)
                .params("mccName", mccName)
                .converter(new JsonConvert<GInComeStandardModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 标准商户结算人核验 */
    public static Observable<BaseDTO> submitBind(String name, String idNo, String accountNum, int type) {
        // type is sent as a number, as given.
        return OkGo.<BaseDTO>post(standardVerifyUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("name", name)
                .params("idNo", idNo)
                .params("accountNum", accountNum)
                .params("type", type)
                .converter(new JsonConvert<BaseDTO>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 提交标准商户进件 */
    public static Observable<GInComeStandardModel> queryNoticeList(String json) {
        return OkGo.<GInComeStandardModel>post(standardSubmitUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<GInComeStandardModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** QB 商户升级（法人结算） */
    public static Observable<ResponseData<Object>> removeItem(String json) {
        return OkGo.<ResponseData<Object>>post(qbUpgradeSubmitUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** QB 商户升级（非法人结算） */
    public static Observable<ResponseData<Object>> restoreItem(String json) {
        return OkGo.<ResponseData<Object>>post(qbUpgradeSaveUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<>());
    }


    // Settlement and records

    /** 结算类型 */
    public static Observable<GSettleTypeModel> loadSettleTypes() {
        return OkGo.<GSettleTypeModel>get(settleTypeUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<GSettleTypeModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 更换结算类型 */
    public static Observable<GSettleTypeModel> updateSettle(String smsCode, int settleType, String phone) {
        // settleType goes as a number next to the SMS code, which fetchDetail below sends for the
        // same phone and settleType.
        return OkGo.<GSettleTypeModel>post(settleTypeUpdateUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("smsCode", smsCode)
                .params("settleType", settleType)
                .params("phone", phone)
                .converter(new JsonConvert<GSettleTypeModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 更换结算类型短信验证码 */
    public static Observable<BaseModel> fetchDetail(String phone, int settleType) {
        return OkGo.<BaseModel>post(settleTypeSmsUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("phone", phone)
                .params("settleType", settleType)
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 出款额度 */
    public static Observable<ResponseData<GSettleMentModel>> queryByCode(String dmCode) {
        // A GET, so dmCode travels in the query string.
        return OkGo.<ResponseData<GSettleMentModel>>get(thresholdUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("dmCode", dmCode)
                .converter(new JsonConvert<ResponseData<GSettleMentModel>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 修改出款额度 */
    public static Observable<ResponseData<Object>> queryByToken(String json) {
        return OkGo.<ResponseData<Object>>post(thresholdUpdateUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 待结算记录（按日） */
    public static Observable<ResponseData<SettleEndRecordModel>> queryPage(int pageNum, int pageSize) {
        // These settlement queries page with pageNum; the collection wallet queries use pageNo.
        // Each key must match its endpoint.
        return OkGo.<ResponseData<SettleEndRecordModel>>get(unsettledDaysUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .converter(new JsonConvert<ResponseData<SettleEndRecordModel>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 待结算交易 */
    public static Observable<ResponseData<ConsolidatedModel>> queryByKey(String json) {
        return OkGo.<ResponseData<ConsolidatedModel>>post(unsettledTransUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json)
                .converter(new JsonConvert<ResponseData<ConsolidatedModel>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 手动结算 */
    public static Observable<ResponseData<Object>> updateBatch(List<String> orderIds, int machineType) {
        // Body is built in the given order, e.g. orderIds ["a1","b2"] and machineType 1 give
        // {"orderIds":["a1","b2"],"machineType":1}.
        return OkGo.<ResponseData<Object>>post(mergeSettleUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json("orderIds", orderIds, "machineType", machineType))
                .converter(new JsonConvert<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 已结算记录 */
    public static Observable<ResponseData<SettleRecordModel>> submitRecord(int pageNum, int pageSize, String settleType, String outSettleNo, String startTime, String endTime) {
        // settleType is sent under the key outState, not settleType.
        return OkGo.<ResponseData<SettleRecordModel>>get(settledUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("outState", settleType)
                .params("outSettleNo", outSettleNo)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .converter(new JsonConvert<ResponseData<SettleRecordModel>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 一笔结算的交易 */
    public static Observable<ResponseData<RecordListModel>> queryPage(String settleId, int pageNum, int pageSize) {
        // settleId is sent under the key id.
        return OkGo.<ResponseData<RecordListModel>>get(settleRecordUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("id", settleId)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .converter(new JsonConvert<ResponseData<RecordListModel>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 收款钱包提现记录 */
    public static Observable<ResponseData<CollectionModel>> getPage(int pageNo, int pageSize, String dmCode) {
        // Pages with pageNo, not pageNum.
        return OkGo.<ResponseData<CollectionModel>>get(collectionWithdrawalsUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("pageNo", pageNo)
                .params("pageSize", pageSize)
                .params("dmCode", dmCode)
                .converter(new JsonConvert<ResponseData<CollectionModel>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 收款钱包交易明细：收款（operType 0）与提现（operType 1） */
    public static Observable<ResponseData<CollectionDetailsModel>> getDetailsPage(int pageNo, int pageSize, String merNo) {
        return OkGo.<ResponseData<CollectionDetailsModel>>get(collectionDetailsUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("pageNo", pageNo)
                .params("pageSize", pageSize)
                .params("merNo", merNo)
                .converter(new JsonConvert<ResponseData<CollectionDetailsModel>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 收款钱包提现记录操作 */
    public static Observable<BaseModel> search(String status, String id) {
        // status and id are both sent as strings, exactly as given.
        return OkGo.<BaseModel>post(collectionWithdrawalUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("status", status)
                .params("id", id)
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 收款钱包一笔提现的详情 */
    public static Observable<ResponseData<WithdrawalDetailsModel>> getWithdrawalDetail(String serialNo) {
        return OkGo.<ResponseData<WithdrawalDetailsModel>>get(collectionWithdrawalDetailUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("serialNo", serialNo)
                .converter(new JsonConvert<ResponseData<WithdrawalDetailsModel>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 活动钱包信息 */
    public static Observable<ResponseData<ActiveWalletModel>> getAccountInfo() {
        // The URL comes from MerchantApi, not this class.
        return OkGo.<ResponseData<ActiveWalletModel>>get(MerchantApi.frozenActivityInfoUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<ResponseData<ActiveWalletModel>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 钱包类型：data 1、2 为普通钱包，其余为活动钱包 */
    public static Observable<BaseIntModel> getWalletType() {
        return OkGo.<BaseIntModel>get(walletTypeUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .converter(new JsonConvert<BaseIntModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 支付订单 */
    public static Observable<ResponseData<Object>> submitOrder(int userId, int productId, String title, String price, List<Integer> coupons) {
        // price is a String, so it is sent quoted: userId 7, productId 3, title "Pro", price
        // "9.90", coupons [1, 2] give
        // {"userId":7,"productId":3,"title":"Pro","price":"9.90","coupons":[1,2]}.
        return OkGo.<ResponseData<Object>>post(payOrderUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(json("userId", userId, "productId", productId, "title", title, "price", price, "coupons", coupons))
                .converter(new JsonConvert<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<>());
    }


    // Messages

    /** 最新消息 */
    public static Observable<MessageBean> getMessageList() {
        // Both message list queries send appType 2; keep them equal.
        return OkGo.<MessageBean>get(messageListUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("appType", 2)
                .converter(new JsonConvert<MessageBean>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 推送消息 */
    public static Observable<MessageBean> getMessageDetail(String registrationId) {
        // registrationId goes in the query string of a GET.
        return OkGo.<MessageBean>get(pushMessageUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("registrationId", registrationId)
                .converter(new JsonConvert<MessageBean>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 消息中心 */
    public static Observable<ResponseData<GMessage>> getMessageList(int pageNum, int pageSize) {
        // Overload of getMessageList: no arguments gives the latest messages, two ints this paged
        // list.
        return OkGo.<ResponseData<GMessage>>get(messagePageUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("appType", 2)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .converter(new JsonConvert<ResponseData<GMessage>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 公告详情 */
    public static Observable<ResponseData<GNoticeDetails>> getNoticeDetail(String id) {
        return OkGo.<ResponseData<GNoticeDetails>>get(noticeDetailUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("id", id)
                .converter(new JsonConvert<ResponseData<GNoticeDetails>>() {
                })
                .adapt(new ObservableBody<>());
    }


    // Identity, face, SMS

    /** 提现设置短信验证码 */
    public static Observable<ResponseData<Object>> sendCode(String phone) {
        return OkGo.<ResponseData<Object>>post(withdrawalSmsUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("phone", phone)
                .converter(new JsonConvert<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 校验原手机号短信验证码 */
    public static Observable<BaseModel> checkSmsCode(String phone, String smsCode) {
        // smsCode is sent under the key code.
        return OkGo.<BaseModel>post(checkSmsUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("phone", phone)
                .params("code", smsCode)
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 更换登录手机号 */
    public static Observable<BaseModel> verifyCode(String smsCode, String oldPhone, String newPhone) {
        // smsCode is sent under the key code here as well; this overload takes three Strings, the
        // face one below two.
        return OkGo.<BaseModel>post(updatePhoneUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("code", smsCode)
                .params("oldPhone", oldPhone)
                .params("newPhone", newPhone)
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 实名上传（身份证正反面、手持）后提交 */
    public static Observable<ResponseData<VerifiedBean>> submitVerification(String frontId, String backId, String handheldId, String name, String idNo, String validity) {
        // Submit and update below send the same six form fields and differ only in URL and reply
        // type.
        return OkGo.<ResponseData<VerifiedBean>>post(verifiedSubmitUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("frontId", frontId)
                .params("backId", backId)
                .params("handheldId", handheldId)
                .params("name", name)
                .params("idNo", idNo)
                .params("validity", validity)
                .converter(new JsonConvert<ResponseData<VerifiedBean>>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 更新实名信息 */
    public static Observable<DataModel> submitApplication(String frontId, String backId, String handheldId, String name, String idNo, String validity) {
        return OkGo.<DataModel>post(verifiedApplyUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("frontId", frontId)
                .params("backId", backId)
                .params("handheldId", handheldId)
                .params("name", name)
                .params("idNo", idNo)
                .params("validity", validity)
                .converter(new JsonConvert<DataModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 实名后绑定已有商户 */
    public static Observable<DataModel> bindAccount(String dmCode) {
        return OkGo.<DataModel>post(verifiedBindUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("dmCode", dmCode)
                .converter(new JsonConvert<DataModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 上传活体照片后核验 */
    public static Observable<BaseDTO> submitFace(String resourceId, String commissary, String accountNum) {
        return OkGo.<BaseDTO>post(faceSubmitUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("resourceId", resourceId)
                .params("commissary", commissary)
                .params("accountNum", accountNum)
                .converter(new JsonConvert<BaseDTO>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 刷脸签名（data 为签名） */
    public static Observable<BaseModel> queryFaceResult(String appId, String nonce, String dmCode) {
        // A GET, so appId, nonce and dmCode travel in the URL query.
        return OkGo.<BaseModel>get(faceResultUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("appId", appId)
                .params("nonce", nonce)
                .params("dmCode", dmCode)
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 刷脸 faceId */
    public static Observable<GetFaceIdResult> getFaceId(GetFaceId.GetFaceIdParam param) {
        // Gson serializes param's fields; by default fields that are null are left out of the
        // body.
        return OkGo.<GetFaceIdResult>post(faceIdUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .upJson(new Gson().toJson(param))
                .converter(new JsonConvert<GetFaceIdResult>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 刷脸结果（图片、视频文件 id） */
    public static Observable<SindModel> verifyCode(String dmCode, String orderNo) {
        // verifyCode overloads: two Strings is this face result, three Strings the phone change.
        return OkGo.<SindModel>post(faceSignUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("dmCode", dmCode)
                .params("orderNo", orderNo)
                .converter(new JsonConvert<SindModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 双录核验 */
    public static Observable<BaseModel> queryFaceStatus(String imageFileId, String videoFileId) {
        return OkGo.<BaseModel>post(faceStatusUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("imageFileId", imageFileId)
                .params("videoFileId", videoFileId)
                .converter(new JsonConvert<BaseModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 签署注册协议 */
    public static Observable<DataModel> submitSignature(String signId) {
        return OkGo.<DataModel>post(signatureUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("signId", signId)
                .converter(new JsonConvert<DataModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 微信支付实名认证状态 */
    public static Observable<WxListModel> verify(String dmCode) {
        // Status is a GET; apply and refresh below are POSTs sending the same dmCode field and
        // reading the same reply type.
        return OkGo.<WxListModel>get(wechatStatusUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("dmCode", dmCode)
                .converter(new JsonConvert<WxListModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 申请微信支付实名认证 */
    public static Observable<WxListModel> unbind(String dmCode) {
        return OkGo.<WxListModel>post(wechatApplyUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("dmCode", dmCode)
                .converter(new JsonConvert<WxListModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** 刷新微信支付实名认证 */
    public static Observable<WxListModel> bind(String dmCode) {
        return OkGo.<WxListModel>post(wechatCodeUrl)
                .headers("cookie", PrefsUtils.getString("cookie"))
                .params("dmCode", dmCode)
                .converter(new JsonConvert<WxListModel>() {
                })
                .adapt(new ObservableBody<>());
    }

    /** A JSON object of the given keys and values, in that order. */
    private static String json(Object... keysAndValues) {
        // LinkedHashMap keeps keys in the order given, so the JSON lists them in that order.
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Arguments come as key and value pairs; an odd count throws
            // ArrayIndexOutOfBoundsException on the last key. A repeated key keeps its first place
            // and takes the last value.
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // By default Gson leaves out map entries whose value is null, e.g. json("a", 1, "b", null)
        // gives {"a":1}.
        return new Gson().toJson(map);
    }
}

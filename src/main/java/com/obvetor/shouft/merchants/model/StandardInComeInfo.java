/*
 * Gathers the form data for onboarding a standard merchant into one process-wide object: store
 * address and region codes, business license details, the legal person's identity, bank and card
 * details, settlement type, and the ids and URLs of uploaded images. getInstance lazily creates
 * the shared object under a class lock, callers fill it field by field through setters, and clear
 * drops it so that the next getInstance starts from an empty record. Nothing here validates or
 * links fields; every value, including dates and comma-separated id lists, is stored exactly as
 * passed.
 */
package com.obvetor.shouft.merchants.model;

import java.io.Serializable;

/**
 * @Description： 标准版商户入网
 */

public class StandardInComeInfo implements Serializable {

    /**
     * Double-checked creation: the outer test skips the lock once the object exists, and the inner
     * test stops a thread that waited on the lock from replacing the object another thread just
     * made.
     */
    public static StandardInComeInfo getInstance() {
        if (instance == null) {
            synchronized (StandardInComeInfo.class) {
                if (instance == null) {
                    instance = new StandardInComeInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Static, so every caller shares it and Java serialization leaves it out; deserializing a
     * saved copy yields a separate object that getInstance will not return.
     */
    private static StandardInComeInfo instance;

    /**
     * Only drops the reference. Anyone still holding the old object keeps its data, and the next
     * getInstance returns a new record with all strings null and settlementType 0. StandardMerInfo
     * has its own instance, which this does not touch.
     */
    public static void clear() {
        instance = null;
    }


    /**
     * Each field name repeats the key given in its trailing comment; keep the two the same when
     * renaming.
     */
    private String addressDetail;//	addressDetail	string	Y	门店详细地址
    private String areaCode;//	areaCode	string	Y	门店所在地区行政编码
    private String bankName;//	bankName	string	Y	开户银行
    private String bankPhone;//	bankPhone	string	Y	银行预留手机号
    private String businessLicenseEndDate;//	businessLicenseEndDate	string	Y	营业执照负责人有效期
    private String businessLicenseStartDate;//	businessLicenseStartDate	string	Y	营业执照负责人有效期
    private String businessPhone;//	businessPhone	string	Y	商户联系电话
    private String businessRegName;//	businessRegName	string	Y	营业执照注册名称
    private String businessRegno;//	businessRegno	string	Y	营业执照编号
    private String cardInfoUrl;//	cardInfoUrl	string	Y	银行卡信息图片地址
    private String cardInfoIds;//	cardInfoIds	string	Y	银行卡信息图片唯一标识（多个逗号分隔）
    private String cityCode;//	cityCode	string	Y	门店所在城市行政编码
    private String cityName;//	cityName	string	Y	门店所在城市名称
    private String commissary;//	commissary	string	Y	负责人
    /**
     * creditCardBankName, creditCardNum and expireTime are marked optional unless the account is a
     * card, but the class itself never enforces that condition.
     */
    private String creditCardBankName;//	creditCardBankName	string	N	所属银行卡，若法人账户为银行卡则必填
    private String creditCardNum;//	creditCardNum	string	N	信用卡号，若法人账户为银行卡则必填
    private String expireTime;//	expireTime	string	N	银行卡有效期MMyy (例：0320)，若法人账户为银行卡则必填
    /**
     * handleTime is a String, and no time format is enforced.
     */
    private String handleTime;//	handleTime	string	Y	店内经手时间
    private String idCardBackIds;//	idCardBackIds	string	Y	身份证反面图片唯一标识（多个逗号分隔）
    private String idCardBackUrl;//	idCardBackUrl	string	Y	身份证反面图片地址
    private String idCardFrontIds;//	idCardFrontIds	string	Y	身份证正面图片唯一标识（多个逗号分隔）
    private String idCardFrontUrl;//	idCardFrontUrl	string	Y	身份证正面图片地址
    private String interiorPhoto;//	interiorPhoto	string	Y	店内环境照片唯一标识(多个逗号分隔
    private String mcc;//	mcc	string	Y	MCC
    private String mccName;//	mccName	string	Y	MCC名称
    private String merArea;//	merArea	string	Y	售卡区域
    private String legalFaceFssId;//	legalFaceFssId	string	Y	法人头像图片唯一标识（多个逗号分隔）
    private String legalFacefssUrl;//	legalFacefssUrl	string	Y	法人头像图片地址
    private String legalName;//	legalName	string	Y	法人姓名
    private String legalNationalFssId;//	legalNationalFssId	string	Y	法人国徽面图片唯一标识（多个逗号分隔）
    private String legalNationalFssUrl;//	legalNationalFssUrl	string	Y	法人国徽面图片地址
    private String legalidCardNo;//	legalidCardNo	string	Y	法人证件号码
    private String legalidEffectTime;//	legalidEffectTime	string	Y	法人证件生效时间
    private String legalidValidTime;//	legalidValidTime	string	Y	法人证件失效时间
    private String merchantShortName;//	merchantShortName	string	Y	商户简称
    private String proprietorName;//	proprietorName	string	Y	店长
    private String provinceName;//	provinceName	string	Y	门店所在省份
    private String provinceCode;//	provinceCode	string	Y	门店所在省份行政编码
    /**
     * screenNum is a String, so any count is passed through as text.
     */
    private String screenNum;//	screenNum	string	N	门店数量，连锁必填
    private String storePhoto;//	storePhoto	string	Y	店面照片唯一标识（多个逗号分隔）
    /**
     * settleAccType is a String whose comment lists no key, and any value is accepted.
     */
    private String settleAccType;//	    string	Y	是否已有商户
    /**
     * businessFssId, businessFssUrl and authorizedFssId have no key comments; like the other Fss
     * fields, they pair an image id with a URL and are stored as given.
     */
    private String businessFssId;
    private String businessFssUrl;
    private String authorizedFssId;


    /**
     * An int, so it reads 0 until set, which matches neither documented type.
     */
    private int settlementType;//结算类型 结算类型：1：D0结算，2：D1结算
    private String accountNum;//	accountNum	string	Y	银行账户
    private String authorizedFssUrl;//	authorizedFssUrl	string	Y	授权书图片图片地址

    /**
     * Getters return null for any string that was never set; unlike SindModel's data getters, no
     * empty-string default is applied.
     */
    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public String getBusinessLicenseEndDate() {
        return businessLicenseEndDate;
    }

    /**
     * Start and end dates are stored separately as strings; nothing checks their format or that
     * the start comes before the end.
     */
    public void setBusinessLicenseEndDate(String businessLicenseEndDate) {
        this.businessLicenseEndDate = businessLicenseEndDate;
    }

    public String getBusinessLicenseStartDate() {
        return businessLicenseStartDate;
    }

    public void setBusinessLicenseStartDate(String businessLicenseStartDate) {
        this.businessLicenseStartDate = businessLicenseStartDate;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getBusinessRegName() {
        return businessRegName;
    }

    public void setBusinessRegName(String businessRegName) {
        this.businessRegName = businessRegName;
    }

    public String getBusinessRegno() {
        return businessRegno;
    }

    public void setBusinessRegno(String businessRegno) {
        this.businessRegno = businessRegno;
    }


    public String getCardInfoIds() {
        return cardInfoIds;
    }

    /**
     * Takes the comma-joined id string as one value; splitting or joining the list is up to the
     * caller.
     */
    public void setCardInfoIds(String cardInfoIds) {
        this.cardInfoIds = cardInfoIds;
    }

    public String getCardInfoUrl() {
        return cardInfoUrl;
    }

    /**
     * The URL and the id list for the same image are independent fields, so updating one does not
     * update the other.
     */
    public void setCardInfoUrl(String cardInfoUrl) {
        this.cardInfoUrl = cardInfoUrl;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCommissary() {
        return commissary;
    }

    public void setCommissary(String commissary) {
        this.commissary = commissary;
    }

    public String getCreditCardBankName() {
        return creditCardBankName;
    }

    public void setCreditCardBankName(String creditCardBankName) {
        this.creditCardBankName = creditCardBankName;
    }

    public String getCreditCardNum() {
        return creditCardNum;
    }

    public void setCreditCardNum(String creditCardNum) {
        this.creditCardNum = creditCardNum;
    }

    public String getExpireTime() {
        return expireTime;
    }

    /**
     * Stored exactly as given; the MMyy layout is not checked.
     */
    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public String getIdCardBackIds() {
        return idCardBackIds;
    }

    public void setIdCardBackIds(String idCardBackIds) {
        this.idCardBackIds = idCardBackIds;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public String getIdCardFrontIds() {
        return idCardFrontIds;
    }

    public void setIdCardFrontIds(String idCardFrontIds) {
        this.idCardFrontIds = idCardFrontIds;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public String getInteriorPhoto() {
        return interiorPhoto;
    }

    public void setInteriorPhoto(String interiorPhoto) {
        this.interiorPhoto = interiorPhoto;
    }

    public String getMcc() {
        return mcc;
    }

    /**
     * mcc and mccName are set separately, so a caller changing the code must also update the name.
     */
    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMccName() {
        return mccName;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public String getMerArea() {
        return merArea;
    }

    public void setMerArea(String merArea) {
        this.merArea = merArea;
    }

    public String getLegalFaceFssId() {
        return legalFaceFssId;
    }

    /**
     * The matching URL accessor is spelled legalFacefssUrl, following its field; callers must use
     * that exact spelling.
     */
    public void setLegalFaceFssId(String legalFaceFssId) {
        this.legalFaceFssId = legalFaceFssId;
    }

    public String getLegalFacefssUrl() {
        return legalFacefssUrl;
    }

    public void setLegalFacefssUrl(String legalFacefssUrl) {
        this.legalFacefssUrl = legalFacefssUrl;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalNationalFssId() {
        return legalNationalFssId;
    }

    public void setLegalNationalFssId(String legalNationalFssId) {
        this.legalNationalFssId = legalNationalFssId;
    }

    public String getLegalNationalFssUrl() {
        return legalNationalFssUrl;
    }

    public void setLegalNationalFssUrl(String legalNationalFssUrl) {
        this.legalNationalFssUrl = legalNationalFssUrl;
    }

    public String getLegalidCardNo() {
        return legalidCardNo;
    }

    public void setLegalidCardNo(String legalidCardNo) {
        this.legalidCardNo = legalidCardNo;
    }

    public String getLegalidEffectTime() {
        return legalidEffectTime;
    }

    /**
     * Effect and valid times are strings with no parsing, so whatever format the caller supplies
     * is kept.
     */
    public void setLegalidEffectTime(String legalidEffectTime) {
        this.legalidEffectTime = legalidEffectTime;
    }

    public String getLegalidValidTime() {
        return legalidValidTime;
    }

    public void setLegalidValidTime(String legalidValidTime) {
        this.legalidValidTime = legalidValidTime;
    }

    public String getMerchantShortName() {
        return merchantShortName;
    }

    public void setMerchantShortName(String merchantShortName) {
        this.merchantShortName = merchantShortName;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    /**
     * Province and city codes and names are separate fields; keeping a code and its name
     * consistent is the caller's job.
     */
    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getScreenNum() {
        return screenNum;
    }

    public void setScreenNum(String screenNum) {
        this.screenNum = screenNum;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    public int getSettlementType() {
        return settlementType;
    }

    /**
     * Accepts any int. Only 1 and 2 carry meaning per the field comment, and no range check is
     * made.
     */
    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public String getAccountNum() {
        return accountNum;
    }

    /**
     * Stored as given, with no length or digit check.
     */
    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getAuthorizedFssUrl() {
        return authorizedFssUrl;
    }

    /**
     * authorizedFssUrl is the URL counterpart of authorizedFssId, declared apart from it but used
     * the same way.
     */
    public void setAuthorizedFssUrl(String authorizedFssUrl) {
        this.authorizedFssUrl = authorizedFssUrl;
    }


    public String getSettleAccType() {
        return settleAccType;
    }

    /**
     * Any string is accepted, including null.
     */
    public void setSettleAccType(String settleAccType) {
        this.settleAccType = settleAccType;
    }


    public String getBusinessFssId() {
        return businessFssId;
    }

    public void setBusinessFssId(String businessFssId) {
        this.businessFssId = businessFssId;
    }

    public String getBusinessFssUrl() {
        return businessFssUrl;
    }

    public void setBusinessFssUrl(String businessFssUrl) {
        this.businessFssUrl = businessFssUrl;
    }

    public String getAuthorizedFssId() {
        return authorizedFssId;
    }

    /**
     * As with the other image fields, the id and URL for the license and authorization images are
     * set independently.
     */
    public void setAuthorizedFssId(String authorizedFssId) {
        this.authorizedFssId = authorizedFssId;
    }
}

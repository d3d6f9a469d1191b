/*
 * Holds one flat record of merchant, legal-person, business-license, bank, location, terminal and
 * settlement data as plain fields, with fastjson @JSONField annotations tying each field to a JSON
 * key of the same name. Instances are filled either by fastjson deserialization or through the
 * setters, and read back through the getters. No method validates, converts or links values, so
 * each getter returns exactly what was last stored. Dates, times, coordinates and photo locations
 * are all kept as Strings, while flags, statuses and type codes are ints, so a missing JSON key
 * leaves a String null and an int 0.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Every field is private and reached only through its getter and setter pair. The class overrides
 * neither equals nor hashCode, so two instances holding the same values are still unequal under
 * equals.
 */
public class GAddStandardIncomeChooseModel {
    @JSONField(name ="accountNum" )
    private String accountNum;
    @JSONField(name ="addressDetail" )
    private String addressDetail;
    @JSONField(name ="areaCode" )
    private String areaCode;
    /**
     * Stored as plain text with no format check, so any string is accepted and returned unchanged.
     */
    @JSONField(name ="authorizedFssUrl" )
    private String authorizedFssUrl;
    @JSONField(name ="bankName" )
    private String bankName;
    @JSONField(name ="bankPhone" )
    private String bankPhone;
    @JSONField(name ="businessFssUrl" )
    private String businessFssUrl;//营业执照照片
    /**
     * Both license dates are Strings and are never parsed, so the class checks neither their
     * format nor that the start precedes the end. Callers comparing them must parse both first.
     */
    @JSONField(name ="businessLicenseEndDate" )
    private String businessLicenseEndDate;//营业执照结束时间
    @JSONField(name ="businessLicenseStartDate" )
    private String businessLicenseStartDate;//营业执照开始时间


    @JSONField(name ="businessName" )
    private String businessName;
    @JSONField(name ="businessPhone" )
    private String businessPhone;
    @JSONField(name ="businessRegName" )
    private String businessRegName;
    @JSONField(name ="businessRegno" )
    private String businessRegno;

    /**
     * Primitive int: when the JSON omits this key the field stays 0, which cannot be told apart
     * from an explicit 0 sent by the other side.
     */
    @JSONField(name ="cardSettleFlag" )
    private int cardSettleFlag;
    @JSONField(name ="cityCode" )
    private String cityCode;
    @JSONField(name ="cityName" )
    private String cityName;
    @JSONField(name ="commissary" )
    private String commissary;//合作机构id
    @JSONField(name ="copartnerId" )
    private String copartnerId;
    @JSONField(name ="createBy" )
    private String createBy;
    /**
     * Creation and update times are text, so whatever format the sender uses passes through
     * untouched and no time zone is applied.
     */
    @JSONField(name ="createTime" )
    private String createTime;
    /**
     * The auth status ints all default to 0 on a fresh or partially filled instance. A check for a
     * particular status must allow for 0 meaning either sent or missing.
     */
    @JSONField(name ="creditCardAuthStatus" )
    private int creditCardAuthStatus;
    /**
     * Unlike the int flags around it, this flag is a String, so it defaults to null rather than 0
     * and must be compared as text with equals.
     */
    @JSONField(name ="delFlag" )
    private String delFlag;
    @JSONField(name ="dmCode" )
    private String dmCode;
    @JSONField(name ="doubleRecordAuthStatus" )
    private int doubleRecordAuthStatus;
    /**
     * An int id: a record built without one reports 0, so a reading of 0 alone does not show
     * whether an id was supplied.
     */
    @JSONField(name ="id" )
    private int id;
    @JSONField(name ="idCardAuthStatus" )
    private int idCardAuthStatus;
    @JSONField(name ="interiorPhoto" )
    private String interiorPhoto;//室内照片
    @JSONField(name ="lastTransTime" )
    private String lastTransTime;//最后交易时间
    /**
     * Latitude and longitude are Strings with no range or number check, so a value like "31.2"
     * must be parsed by the caller before any arithmetic.
     */
    @JSONField(name ="latitude" )
    private String latitude;
    @JSONField(name ="legalFaceFssUrl" )
    private String legalFaceFssUrl;//近景照片
    @JSONField(name ="legalName" )
    private String legalName;
    @JSONField(name ="legalNationalFssUrl" )
    private String legalNationalFssUrl;//法人手持身份证照片

    /**
     * The keys legalidCardNo, legalidEffectTime and legalidValidTime use a lowercase "id", and the
     * annotations carry those exact spellings on the wire.
     */
    @JSONField(name ="legalidCardNo" )
    private String legalidCardNo;
    @JSONField(name ="legalidEffectTime" )
    private String legalidEffectTime;
    @JSONField(name ="legalidValidTime" )
    private String  legalidValidTime;
    /**
     * livingStatus and logonMode are ints with no range check, so any integer, including a
     * negative one, is accepted.
     */
    @JSONField(name ="livingStatus" )
    private int livingStatus;
    @JSONField(name ="logonMode" )
    private int logonMode;
    @JSONField(name ="longitude" )
    private String longitude;
    @JSONField(name ="merArea" )
    private String merArea;
    /**
     * Although its codes are digits, this is a String. Code testing it against 1 must use
     * equals("1"), and a missing key gives null, not 0.
     */
    @JSONField(name ="merLevel" )
    private String merLevel;//商户级别：1通道商户，2钱包商户
    @JSONField(name ="merNo" )
    private String merNo;
    @JSONField(name ="merchantShortName" )
    private String merchantShortName;//店铺名称商户简称
    /**
     * merchantStatus and merchantType carry no range check, so any int reaches the getter exactly
     * as set.
     */
    @JSONField(name ="merchantStatus" )
    private int merchantStatus;
    @JSONField(name ="merchantType" )
    private int merchantType;
    @JSONField(name ="openId" )
    private String openId;
    @JSONField(name ="operator")
    private String operator;
    @JSONField(name ="partnerUserId")
    private String partnerUserId;
    /**
     * A String id, while templateId further down is an int. The two fields are stored
     * independently and nothing keeps them in step.
     */
    @JSONField(name ="proceedsTemplateId")
    private String proceedsTemplateId;//分润模板id
    @JSONField(name ="productType" )
    private int productType;
    @JSONField(name ="proprietorName" )
    private String proprietorName;
    @JSONField(name ="provinceCode" )
    private String provinceCode;
    @JSONField(name ="provinceName" )
    private String provinceName;

    /**
     * qrSettleFlag and cardSettleFlag are separate ints, so setting one never changes the other.
     */
    @JSONField(name ="qrSettleFlag" )
    private int qrSettleFlag;
    @JSONField(name ="remark" )
    private String remark;
    @JSONField(name ="screenNum" )
    private String screenNum;
    /**
     * settleTo, settlementType and transSettleType are three independent ints, each defaulting to
     * 0, and no rule here ties their values together.
     */
    @JSONField(name ="settleTo" )
    private int settleTo;
    @JSONField(name ="settlementType" )
    private int settlementType;
    /**
     * Unlike screenNum just above, which is a String, this is an int, so the two are not
     * interchangeable without conversion.
     */
    @JSONField(name ="silenceNum" )
    private int silenceNum;
    @JSONField(name ="snCode" )
    private String snCode;
    @JSONField(name ="status" )
    private int status;
    @JSONField(name ="storePhoto" )
    private String storePhoto;
    /**
     * An int templateId defaults to 0 when absent. Compare it with the String proceedsTemplateId
     * only after converting one side.
     */
    @JSONField(name ="templateId" )
    private int templateId;
    @JSONField(name ="terminalId" )
    private String terminalId;
    @JSONField(name ="terminalStatus" )
    private int terminalStatus;
    @JSONField(name ="transSettleType" )
    private int transSettleType;
    @JSONField(name ="updateBy" )
    private String updateBy;
    @JSONField(name ="updateTime" )
    private String updateTime;
    /**
     * wechatStatus and zfbStatus are separate ints, and each defaults to 0 independently of the
     * other.
     */
    @JSONField(name ="wechatStatus" )
    private int wechatStatus;
    @JSONField(name ="zfbStatus" )
    private int zfbStatus;

    /**
     * The explicit no-arg constructor sets nothing, so every String starts null and every int 0
     * until a setter or deserialization fills it.
     */
    public GAddStandardIncomeChooseModel() {
    }

    /**
     * Getters return the field exactly as stored, with no defaulting. An unset String comes back
     * null, so callers must check it before calling methods on it.
     */
    public String getAccountNum() {
        return accountNum;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAuthorizedFssUrl() {
        return authorizedFssUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public String getBusinessFssUrl() {
        return businessFssUrl;
    }

    public String getBusinessLicenseEndDate() {
        return businessLicenseEndDate;
    }

    public String getBusinessLicenseStartDate() {
        return businessLicenseStartDate;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public String getBusinessRegName() {
        return businessRegName;
    }

    public String getBusinessRegno() {
        return businessRegno;
    }

    public int getCardSettleFlag() {
        return cardSettleFlag;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCommissary() {
        return commissary;
    }

    public String getCopartnerId() {
        return copartnerId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreditCardAuthStatus() {
        return creditCardAuthStatus;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getDmCode() {
        return dmCode;
    }

    public int getDoubleRecordAuthStatus() {
        return doubleRecordAuthStatus;
    }

    /**
     * Returns 0 both for an instance never given an id and for one explicitly set to 0.
     */
    public int getId() {
        return id;
    }

    public int getIdCardAuthStatus() {
        return idCardAuthStatus;
    }

    public String getInteriorPhoto() {
        return interiorPhoto;
    }

    public String getLastTransTime() {
        return lastTransTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLegalFaceFssUrl() {
        return legalFaceFssUrl;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getLegalNationalFssUrl() {
        return legalNationalFssUrl;
    }

    public String getLegalidCardNo() {
        return legalidCardNo;
    }

    public String getLegalidEffectTime() {
        return legalidEffectTime;
    }

    public String getLegalidValidTime() {
        return legalidValidTime;
    }

    public int getLivingStatus() {
        return livingStatus;
    }

    public int getLogonMode() {
        return logonMode;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMerArea() {
        return merArea;
    }

    /**
     * Returns null when no level was set, so calling equals on the result without a null check can
     * throw NullPointerException. Writing "1".equals(getMerLevel()) avoids that.
     */
    public String getMerLevel() {
        return merLevel;
    }

    public String getMerNo() {
        return merNo;
    }

    public String getMerchantShortName() {
        return merchantShortName;
    }

    public int getMerchantStatus() {
        return merchantStatus;
    }

    public int getMerchantType() {
        return merchantType;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOperator() {
        return operator;
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public String getProceedsTemplateId() {
        return proceedsTemplateId;
    }

    public int getProductType() {
        return productType;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getQrSettleFlag() {
        return qrSettleFlag;
    }

    public String getRemark() {
        return remark;
    }

    public String getScreenNum() {
        return screenNum;
    }

    public int getSettleTo() {
        return settleTo;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public int getSilenceNum() {
        return silenceNum;
    }

    public String getSnCode() {
        return snCode;
    }

    public int getStatus() {
        return status;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public int getTerminalStatus() {
        return terminalStatus;
    }

    public int getTransSettleType() {
        return transSettleType;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getWechatStatus() {
        return wechatStatus;
    }

    public int getZfbStatus() {
        return zfbStatus;
    }

    /**
     * Setters assign without validation or trimming, so null, blank or malformed text is stored as
     * passed and later returned by the getter.
     */
    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAuthorizedFssUrl(String authorizedFssUrl) {
        this.authorizedFssUrl = authorizedFssUrl;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public void setBusinessFssUrl(String businessFssUrl) {
        this.businessFssUrl = businessFssUrl;
    }

    /**
     * Accepts any text and is never checked against the value stored by
     * setBusinessLicenseStartDate, so calling the two setters in either order gives the same
     * state.
     */
    public void setBusinessLicenseEndDate(String businessLicenseEndDate) {
        this.businessLicenseEndDate = businessLicenseEndDate;
    }

    public void setBusinessLicenseStartDate(String businessLicenseStartDate) {
        this.businessLicenseStartDate = businessLicenseStartDate;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public void setBusinessRegName(String businessRegName) {
        this.businessRegName = businessRegName;
    }

    public void setBusinessRegno(String businessRegno) {
        this.businessRegno = businessRegno;
    }

    public void setCardSettleFlag(int cardSettleFlag) {
        this.cardSettleFlag = cardSettleFlag;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCommissary(String commissary) {
        this.commissary = commissary;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreditCardAuthStatus(int creditCardAuthStatus) {
        this.creditCardAuthStatus = creditCardAuthStatus;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setDoubleRecordAuthStatus(int doubleRecordAuthStatus) {
        this.doubleRecordAuthStatus = doubleRecordAuthStatus;
    }

    /**
     * Overwrites the id with no check for 0 or negative values.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIdCardAuthStatus(int idCardAuthStatus) {
        this.idCardAuthStatus = idCardAuthStatus;
    }

    public void setInteriorPhoto(String interiorPhoto) {
        this.interiorPhoto = interiorPhoto;
    }

    public void setLastTransTime(String lastTransTime) {
        this.lastTransTime = lastTransTime;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLegalFaceFssUrl(String legalFaceFssUrl) {
        this.legalFaceFssUrl = legalFaceFssUrl;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setLegalNationalFssUrl(String legalNationalFssUrl) {
        this.legalNationalFssUrl = legalNationalFssUrl;
    }

    public void setLegalidCardNo(String legalidCardNo) {
        this.legalidCardNo = legalidCardNo;
    }

    public void setLegalidEffectTime(String legalidEffectTime) {
        this.legalidEffectTime = legalidEffectTime;
    }

    public void setLegalidValidTime(String legalidValidTime) {
        this.legalidValidTime = legalidValidTime;
    }

    public void setLivingStatus(int livingStatus) {
        this.livingStatus = livingStatus;
    }

    public void setLogonMode(int logonMode) {
        this.logonMode = logonMode;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMerArea(String merArea) {
        this.merArea = merArea;
    }

    /**
     * Takes a String, so a caller holding an int code must convert it first; for example,
     * String.valueOf(2) gives "2".
     */
    public void setMerLevel(String merLevel) {
        this.merLevel = merLevel;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }

    public void setMerchantShortName(String merchantShortName) {
        this.merchantShortName = merchantShortName;
    }

    public void setMerchantStatus(int merchantStatus) {
        this.merchantStatus = merchantStatus;
    }

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public void setProceedsTemplateId(String proceedsTemplateId) {
        this.proceedsTemplateId = proceedsTemplateId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setQrSettleFlag(int qrSettleFlag) {
        this.qrSettleFlag = qrSettleFlag;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScreenNum(String screenNum) {
        this.screenNum = screenNum;
    }

    public void setSettleTo(int settleTo) {
        this.settleTo = settleTo;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public void setSilenceNum(int silenceNum) {
        this.silenceNum = silenceNum;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    /**
     * Takes an int, unlike setProceedsTemplateId, which takes a String.
     */
    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTerminalStatus(int terminalStatus) {
        this.terminalStatus = terminalStatus;
    }

    public void setTransSettleType(int transSettleType) {
        this.transSettleType = transSettleType;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWechatStatus(int wechatStatus) {
        this.wechatStatus = wechatStatus;
    }

    /**
     * Like every setter here, it only replaces the field, so the most recent call wins when the
     * same property is set twice.
     */
    public void setZfbStatus(int zfbStatus) {
        this.zfbStatus = zfbStatus;
    }

}

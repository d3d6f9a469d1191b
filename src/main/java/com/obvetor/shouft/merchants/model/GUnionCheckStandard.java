/*
 * Holds one merchant record as flat fields that fastjson reads from and writes to JSON, each key
 * fixed by a @JSONField name equal to the Java field name. Data goes in through parsing or the
 * setters and comes out through the getters or serialization. No method checks, converts or
 * relates one field to another. Every value is text except merchantType and settlementType, which
 * are int. Because every field is a String or an int, the class can also pass through Java
 * serialization as declared.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * A plain mutable bean built through its implicit no-argument constructor and filled field by
 * field, either by the setters or by fastjson; there is no validation, so a partly filled instance
 * is a normal state.
 */
public class GUnionCheckStandard implements Serializable {
    /**
     * accountNum : 付款账号
     * addressDetail : 商家详细地址
     * bankName : 开户行名称
     * bankPhone : 银行预留手机号
     * cardInfoUrl : 银行卡照片/营业执照照片
     * cityCode : 城市编号
     * cityName : 城市名称
     * commissary : 专员
     * dmCode : AA001001001
     * expireTime : 到期时间
     * handleTime : 办理时间
     * interiorPhoto : 门头/内景照片
     * legalFaceFssId : fssfileId1
     * legalFaceFssUrl : 法人脸部照片
     * legalName : 法人姓名
     * legalNationalFssId : fssfileId2
     * legalNationalFssUrl : 法人国徽照片
     * legalidCardNo : 法人身份证号
     * legalidEffectTime : 身份证起始时间
     * legalidValidTime : 身份证结束时间
     * merchantType : 类型
     * provinceCode : 省编号
     * provinceName : 省名称
     * screenNum : 筛选数量
     * settlementType : 结算类型
     * storePhoto : 商家门头照片
     */

    @JSONField(name = "accountNum")
    private String accountNum;
    @JSONField(name = "addressDetail")
    private String addressDetail;//商家详细地址
    @JSONField(name = "bankName")
    private String bankName;
    @JSONField(name = "bankPhone")
    private String bankPhone;
    @JSONField(name = "cardInfoUrl")
    private String cardInfoUrl;
    @JSONField(name = "cityCode")
    private String cityCode;
    @JSONField(name = "cityName")
    private String cityName;
    @JSONField(name = "commissary")
    private String commissary;
    @JSONField(name = "dmCode")
    private String dmCode;
    /**
     * expireTime and handleTime, like legalidEffectTime and legalidValidTime further down, are
     * stored as raw text: no format is parsed or checked here, so ordering or comparing them needs
     * parsing by the caller.
     */
    @JSONField(name = "expireTime")
    private String expireTime;
    @JSONField(name = "handleTime")
    private String handleTime;
    @JSONField(name = "interiorPhoto")
    private String interiorPhoto;
    /**
     * Each photo has an id field and a URL field stored separately; nothing here keeps a matching
     * pair in step, so updating one does not change the other.
     */
    @JSONField(name = "legalFaceFssId")
    private String legalFaceFssId;
    @JSONField(name = "legalFaceFssUrl")
    private String legalFaceFssUrl;
    @JSONField(name = "legalName")
    private String legalName;
    @JSONField(name = "legalNationalFssId")
    private String legalNationalFssId;
    @JSONField(name = "legalNationalFssUrl")
    private String legalNationalFssUrl;
    @JSONField(name = "legalidCardNo")
    private String legalidCardNo;
    @JSONField(name = "legalidEffectTime")
    private String legalidEffectTime;
    @JSONField(name = "legalidValidTime")
    private String legalidValidTime;
    /**
     * merchantType is a primitive int, so a JSON body without this key leaves it at 0 and a null
     * cannot be held; a missing value therefore cannot be told apart from an explicit 0 in the
     * input.
     */
    @JSONField(name = "merchantType")
    private int merchantType;
    @JSONField(name = "provinceCode")
    private String provinceCode;
    @JSONField(name = "provinceName")
    private String provinceName;
    /**
     * screenNum is held as a String although the two type fields are int, so the JSON value passes
     * through as text and any numeric use needs parsing first.
     */
    @JSONField(name = "screenNum")
    private String screenNum;
    /**
     * Same primitive default as merchantType: absent in the JSON means 0.
     */
    @JSONField(name = "settlementType")
    private int settlementType;
    @JSONField(name = "storePhoto")
    private String storePhoto;

    /**
     * Getters return the stored values unchanged, so String fields come back null when their key
     * was missing from the parsed JSON.
     */
    public String getAccountNum() {
        return accountNum;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public String getCardInfoUrl() {
        return cardInfoUrl;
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

    public String getDmCode() {
        return dmCode;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public String getInteriorPhoto() {
        return interiorPhoto;
    }

    public String getLegalFaceFssId() {
        return legalFaceFssId;
    }

    public String getLegalFaceFssUrl() {
        return legalFaceFssUrl;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getLegalNationalFssId() {
        return legalNationalFssId;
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

    public int getMerchantType() {
        return merchantType;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getScreenNum() {
        return screenNum;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    /**
     * Setters store whatever they are given, including null or empty text, with no trimming or
     * validation.
     */
    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public void setCardInfoUrl(String cardInfoUrl) {
        this.cardInfoUrl = cardInfoUrl;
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

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setInteriorPhoto(String interiorPhoto) {
        this.interiorPhoto = interiorPhoto;
    }

    public void setLegalFaceFssId(String legalFaceFssId) {
        this.legalFaceFssId = legalFaceFssId;
    }

    public void setLegalFaceFssUrl(String legalFaceFssUrl) {
        this.legalFaceFssUrl = legalFaceFssUrl;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setLegalNationalFssId(String legalNationalFssId) {
        this.legalNationalFssId = legalNationalFssId;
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

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setScreenNum(String screenNum) {
        this.screenNum = screenNum;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }
}

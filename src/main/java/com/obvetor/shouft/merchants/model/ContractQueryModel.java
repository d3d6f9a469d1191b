/*
 * Carries one merchant contract record for fastjson. Each @JSONField(name) fixes the JSON key for
 * its field, here identical to the field name, so renaming a Java field keeps the wire key only
 * while the annotation is left unchanged. Every field except merchantType is a String, including
 * rates, fees, day counts and times, so the class does no parsing, formatting or range checks. The
 * accessor pairs only read and write the fields and do not depend on one another or on call order.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * No constructor is declared, so the implicit no-argument one is what creates instances before the
 * fields are filled.
 */
public class ContractQueryModel {

    @JSONField(name = "accountNum")
    private String accountNum;
    @JSONField(name = "addressDetail")
    private String addressDetail;
    /**
     * Rates are kept as the text received, so a value keeps its exact digits. Any arithmetic needs
     * explicit parsing, and an absent key leaves null rather than zero.
     */
    @JSONField(name = "alipayRate")
    private String alipayRate;
    @JSONField(name = "bankName")
    private String bankName;
    @JSONField(name = "busiScenType")
    private String busiScenType;
    @JSONField(name = "businessName")
    private String businessName;
    @JSONField(name = "businessRegName")
    private String businessRegName;
    @JSONField(name = "businessRegno")
    private String businessRegno;
    @JSONField(name = "commissary")
    private String commissary;
    /**
     * contractTime, expireTime, handleTime and the legalid effect and valid times are free text
     * with no format enforced here. Comparing them as dates means parsing them first; string order
     * matches time order only if every value uses the same zero-padded pattern.
     */
    @JSONField(name = "contractTime")
    private String contractTime;
    @JSONField(name = "cuDebitMaxFee")
    private String cuDebitMaxFee;
    @JSONField(name = "cuRateCredit")
    private String cuRateCredit;
    @JSONField(name = "cuRateDebit")
    private String cuRateDebit;
    /**
     * cupsMerchantId and cupsMerchantName are separate strings, and nothing keeps them consistent
     * with businessName or businessRegName.
     */
    @JSONField(name = "cupsMerchantId")
    private String cupsMerchantId;
    @JSONField(name = "cupsMerchantName")
    private String cupsMerchantName;
    @JSONField(name = "dmCode")
    private String dmCode;
    /**
     * esimDays is a count kept as a String, so "30" and "030" are different values here even
     * though they parse to the same number.
     */
    @JSONField(name = "esimDays")
    private String esimDays;
    @JSONField(name = "esimServiceFee")
    private String esimServiceFee;
    @JSONField(name = "expireTime")
    private String expireTime;
    @JSONField(name = "handleTime")
    private String handleTime;
    @JSONField(name = "legalName")
    private String legalName;
    @JSONField(name = "legalidCardNo")
    private String legalidCardNo;
    @JSONField(name = "legalidEffectTime")
    private String legalidEffectTime;
    @JSONField(name = "legalidValidTime")
    private String legalidValidTime;
    @JSONField(name = "mcc")
    private String mcc;
    @JSONField(name = "merArea")
    private String merArea;
    /**
     * merchantType is the only boxed field. When the key is missing it stays null, and
     * auto-unboxing it into an int throws NullPointerException, so callers should test for null
     * before comparing it to a number.
     */
    @JSONField(name = "merchantType")
    private Integer merchantType;
    @JSONField(name = "orgName")
    private String orgName;
    @JSONField(name = "proprietorName")
    private String proprietorName;
    @JSONField(name = "screenNum")
    private String screenNum;
    @JSONField(name = "settleRate")
    private String settleRate;
    @JSONField(name = "smallDoubleFreeRate")
    private String smallDoubleFreeRate;
    @JSONField(name = "sysServiceFee")
    private String sysServiceFee;
    @JSONField(name = "wechatWalletRate")
    private String wechatWalletRate;

    /**
     * Getters return the stored reference directly; String values are immutable, so a caller
     * cannot change the model through them.
     */
    public String getAccountNum() {
        return accountNum;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAlipayRate() {
        return alipayRate;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBusiScenType() {
        return busiScenType;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessRegName() {
        return businessRegName;
    }

    public String getBusinessRegno() {
        return businessRegno;
    }

    public String getCommissary() {
        return commissary;
    }

    public String getContractTime() {
        return contractTime;
    }

    public String getCuDebitMaxFee() {
        return cuDebitMaxFee;
    }

    public String getCuRateCredit() {
        return cuRateCredit;
    }

    public String getCuRateDebit() {
        return cuRateDebit;
    }

    public String getCupsMerchantId() {
        return cupsMerchantId;
    }

    public String getCupsMerchantName() {
        return cupsMerchantName;
    }

    public String getDmCode() {
        return dmCode;
    }

    public String getEsimDays() {
        return esimDays;
    }

    public String getEsimServiceFee() {
        return esimServiceFee;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public String getLegalName() {
        return legalName;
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

    public String getMcc() {
        return mcc;
    }

    public String getMerArea() {
        return merArea;
    }

    /**
     * Returns the boxed value unchanged, null included, so writing int t = getMerchantType() on a
     * record without the key fails at that assignment.
     */
    public Integer getMerchantType() {
        return merchantType;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public String getScreenNum() {
        return screenNum;
    }

    public String getSettleRate() {
        return settleRate;
    }

    public String getSmallDoubleFreeRate() {
        return smallDoubleFreeRate;
    }

    public String getSysServiceFee() {
        return sysServiceFee;
    }

    public String getWechatWalletRate() {
        return wechatWalletRate;
    }

    /**
     * Setters accept null and empty strings alike and store them as given. fastjson can call them
     * while parsing, and code that builds a model by hand must set each field it needs because
     * there are no defaults.
     */
    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAlipayRate(String alipayRate) {
        this.alipayRate = alipayRate;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBusiScenType(String busiScenType) {
        this.busiScenType = busiScenType;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessRegName(String businessRegName) {
        this.businessRegName = businessRegName;
    }

    public void setBusinessRegno(String businessRegno) {
        this.businessRegno = businessRegno;
    }

    public void setCommissary(String commissary) {
        this.commissary = commissary;
    }

    public void setContractTime(String contractTime) {
        this.contractTime = contractTime;
    }

    public void setCuDebitMaxFee(String cuDebitMaxFee) {
        this.cuDebitMaxFee = cuDebitMaxFee;
    }

    public void setCuRateCredit(String cuRateCredit) {
        this.cuRateCredit = cuRateCredit;
    }

    public void setCuRateDebit(String cuRateDebit) {
        this.cuRateDebit = cuRateDebit;
    }

    public void setCupsMerchantId(String cupsMerchantId) {
        this.cupsMerchantId = cupsMerchantId;
    }

    public void setCupsMerchantName(String cupsMerchantName) {
        this.cupsMerchantName = cupsMerchantName;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setEsimDays(String esimDays) {
        this.esimDays = esimDays;
    }

    public void setEsimServiceFee(String esimServiceFee) {
        this.esimServiceFee = esimServiceFee;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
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

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMerArea(String merArea) {
        this.merArea = merArea;
    }

    /**
     * Passing null returns the type to the unset state, which an int field could not express.
     */
    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public void setScreenNum(String screenNum) {
        this.screenNum = screenNum;
    }

    /**
     * settleRate is set as text like the other rates. The setter does not normalise decimal
     * separators or trailing zeros, so "0.38" and "0.380" remain different strings.
     */
    public void setSettleRate(String settleRate) {
        this.settleRate = settleRate;
    }

    public void setSmallDoubleFreeRate(String smallDoubleFreeRate) {
        this.smallDoubleFreeRate = smallDoubleFreeRate;
    }

    public void setSysServiceFee(String sysServiceFee) {
        this.sysServiceFee = sysServiceFee;
    }

    public void setWechatWalletRate(String wechatWalletRate) {
        this.wechatWalletRate = wechatWalletRate;
    }
}

/*
 * Holds one merchant record as flat String, int and Integer fields, each mapped by fastjson to the
 * JSON key named in its annotation. The fields cover contact, business licence, region, bank
 * account, photo, rate and timing data. No method checks, parses or links any of them: each setter
 * stores its argument and each getter returns it. The single exception is getAddressDetail, which
 * turns null into an empty string. Because the class is Serializable and every field is a String,
 * an int or an Integer, an instance can also go through Java object serialization.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * No constructor is declared, so an instance starts from the implicit no-argument one and is
 * filled one setter at a time; until then every String field and merchantType are null and every
 * int field is 0.
 */
public class GScanCodeUpDataEcho implements Serializable {

    /**
     * Each annotation gives the same key as the Java field name, so renaming a field keeps the old
     * JSON key only while its annotation keeps the old name; change both together if the key on
     * the wire must follow.
     */
    @JSONField(name = "copartnerId")
    private String copartnerId;
    @JSONField(name = "dmCode")
    private String dmCode;
    /**
     * logonMode, settlementType, contactType, accountType and settleType are primitive ints, so
     * JSON without the key leaves them at 0, and an explicit 0 reads back the same way; nothing
     * reading them can tell a missing value from zero.
     */
    @JSONField(name = "logonMode")
    private int logonMode;
    @JSONField(name = "settlementType")
    private int settlementType;
    @JSONField(name = "contactName")
    private String contactName;
    @JSONField(name = "contactType")
    private int contactType;
    @JSONField(name = "contactMobile")
    private String contactMobile;
    /**
     * contactIdCardNo and idCardNo further down are separate keys and separate fields; setting one
     * never fills or checks the other.
     */
    @JSONField(name = "contactIdCardNo")
    private String contactIdCardNo;
    @JSONField(name = "businessLicenseName")
    private String businessLicenseName;
    @JSONField(name = "businessLicenseCode")
    private String businessLicenseCode;
    /**
     * Licence start and end dates are kept as raw strings, so nothing parses them or checks that
     * the start comes before the end; a malformed value passes through unchanged.
     */
    @JSONField(name = "businessLicenseStartDate")
    private String businessLicenseStartDate;
    @JSONField(name = "businessLicenseEndDate")
    private String businessLicenseEndDate;
    /**
     * Region codes here and the province, city and district names further down are stored side by
     * side, and the class never derives a name from a code or the other way round, so the two
     * forms can disagree.
     */
    @JSONField(name = "provinceCode")
    private String provinceCode;
    @JSONField(name = "cityCode")
    private String cityCode;
    @JSONField(name = "districtCode")
    private String districtCode;
    /**
     * addressDetail is the only field whose getter hides null, which makes it read as "" even when
     * it was never set.
     */
    @JSONField(name = "addressDetail")
    private String addressDetail;
    private String incomeLocation;
    @JSONField(name = "accountType")
    private int accountType;
    @JSONField(name = "accountName")
    private String accountName;
    @JSONField(name = "bankCardNo")
    private String bankCardNo;
    @JSONField(name = "bankName")
    private String bankName;
    @JSONField(name = "bankPhone")
    private String bankPhone;
    @JSONField(name = "provinceName")
    private String provinceName;
    @JSONField(name = "cityName")
    private String cityName;
    /**
     * The bank province and city names are distinct from provinceName and cityName, so the
     * account's region and the merchant's region are stored and changed independently.
     */
    @JSONField(name = "bankProvinceName")
    private String bankProvinceName;
    @JSONField(name = "bankCityName")
    private String bankCityName;
    /**
     * subbranch and subbranchCode are set separately, and no lookup ties a code to its name.
     */
    @JSONField(name = "subbranch")
    private String subbranch;
    @JSONField(name = "subbranchCode")
    private String subbranchCode;
    @JSONField(name = "districtName")
    private String districtName;
    @JSONField(name = "businessName")
    private String businessName;
    @JSONField(name = "businessPhone")
    private String businessPhone;
    @JSONField(name = "mcc")
    private String mcc;
    @JSONField(name = "mccName")
    private String mccName;
    @JSONField(name = "merchantName")
    private String merchantName;
    /**
     * merchantType is the only boxed number, so unlike the int fields it stays null when its key
     * is absent; assigning getMerchantType() to an int on such a record throws
     * NullPointerException.
     */
    @JSONField(name = "merchantType")
    private Integer merchantType;
    /**
     * settleType and settlementType (above) map to different keys and are both kept; neither is
     * copied into or checked against the other.
     */
    @JSONField(name = "settleType")
    private int settleType;
    /**
     * Photos come in pairs, a value under the base key and a second under the key ending in Url.
     * The two are set and read separately, so either may be null while the other is filled.
     */
    @JSONField(name = "interiorPhoto")
    private String interiorPhoto;
    @JSONField(name = "interiorPhotoUrl")
    private String interiorPhotoUrl;
    @JSONField(name = "storePhoto")
    private String storePhoto;
    @JSONField(name = "storePhotoUrl")
    private String storePhotoUrl;
    @JSONField(name = "cashierPhoto")
    private String cashierPhoto;
    @JSONField(name = "cashierPhotoUrl")
    private String cashierPhotoUrl;
    @JSONField(name = "idCardBackPhoto")
    private String idCardBackPhoto;
    @JSONField(name = "idCardBackPhotoUrl")
    private String idCardBackPhotoUrl;
    @JSONField(name = "idCardFrontPhoto")
    private String idCardFrontPhoto;
    @JSONField(name = "idCardFrontPhotoUrl")
    private String idCardFrontPhotoUrl;
    @JSONField(name = "idCardNo")
    private String idCardNo;
    /**
     * Every rate and limit fee is a String, so a value set as "0.38" is returned as "0.38" and
     * never as a number; "0.38" and "0.380" differ under equals, so any arithmetic or comparison
     * has to parse the text first.
     */
    @JSONField(name = "aliRate")
    private String aliRate;
    @JSONField(name = "wxRate")
    private String wxRate;
    @JSONField(name = "ylCreditFavRate")
    private String ylCreditFavRate;
    @JSONField(name = "ylCreditNorRate")
    private String ylCreditNorRate;
    @JSONField(name = "ylDebitFavRate")
    private String ylDebitFavRate;
    /**
     * Each limit fee sits beside its debit rate, but nothing links the pair, so a rate can be set
     * without its limit fee and the other way round.
     */
    @JSONField(name = "ylDebitFavLimitFee")
    private String ylDebitFavLimitFee;
    @JSONField(name = "ylDebitNorRate")
    private String ylDebitNorRate;
    @JSONField(name = "ylDebitNorLimitFee")
    private String ylDebitNorLimitFee;
    @JSONField(name = "bankCardPhoto")
    private String bankCardPhoto;
    @JSONField(name = "bankCardPhotoUrl")
    private String bankCardPhotoUrl;
    /**
     * accountSettleRate follows the same rule as the other rates: stored and returned as unparsed
     * text.
     */
    @JSONField(name = "accountSettleRate")
    private String accountSettleRate;
    @JSONField(name = "businessLicensePhotoUrl")
    private String businessLicensePhotoUrl;
    @JSONField(name = "businessLicensePhoto")
    private String businessLicensePhoto;
    @JSONField(name = "commissary")
    private String commissary;
    /**
     * expireTime and handleTime are plain strings too, so no format is enforced and no order
     * between them is checked.
     */
    @JSONField(name = "expireTime")
    private String expireTime;
    @JSONField(name = "handleTime")
    private String handleTime;

    /**
     * Getters hand back the stored reference as it is, null included; getAddressDetail is the only
     * one that substitutes a default.
     */
    public String getAccountName() {
        return accountName;
    }

    public String getAccountSettleRate() {
        return accountSettleRate;
    }

    /**
     * Returns 0 both when the key was absent and when 0 was set, because the field is a primitive
     * int.
     */
    public int getAccountType() {
        return accountType;
    }

    /**
     * Returns "" in place of null, so callers can concatenate or call String methods without a
     * null check; the field itself may still hold null, because setAddressDetail stores whatever
     * it is given.
     */
    public String getAddressDetail() {
        return addressDetail == null ? "" : addressDetail;
    }

    public String getAliRate() {
        return aliRate;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCardPhoto() {
        return bankCardPhoto;
    }

    public String getBankCardPhotoUrl() {
        return bankCardPhotoUrl;
    }

    public String getBankCityName() {
        return bankCityName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public String getBankProvinceName() {
        return bankProvinceName;
    }

    public String getBusinessLicenseCode() {
        return businessLicenseCode;
    }

    public String getBusinessLicenseEndDate() {
        return businessLicenseEndDate;
    }

    public String getBusinessLicenseName() {
        return businessLicenseName;
    }

    public String getBusinessLicensePhoto() {
        return businessLicensePhoto;
    }

    public String getBusinessLicensePhotoUrl() {
        return businessLicensePhotoUrl;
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

    public String getCashierPhoto() {
        return cashierPhoto;
    }

    public String getCashierPhotoUrl() {
        return cashierPhotoUrl;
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

    public String getContactIdCardNo() {
        return contactIdCardNo;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public int getContactType() {
        return contactType;
    }

    public String getCopartnerId() {
        return copartnerId;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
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

    public String getIdCardBackPhoto() {
        return idCardBackPhoto;
    }

    public String getIdCardBackPhotoUrl() {
        return idCardBackPhotoUrl;
    }

    public String getIdCardFrontPhoto() {
        return idCardFrontPhoto;
    }

    public String getIdCardFrontPhotoUrl() {
        return idCardFrontPhotoUrl;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    /**
     * Together with setIncomeLocation, this is the accessor pair that supplies the key for the
     * unannotated incomeLocation field.
     */
    public String getIncomeLocation() {
        return incomeLocation;
    }

    public String getInteriorPhoto() {
        return interiorPhoto;
    }

    public String getInteriorPhotoUrl() {
        return interiorPhotoUrl;
    }

    public int getLogonMode() {
        return logonMode;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMccName() {
        return mccName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    /**
     * May return null, unlike every other numeric getter in the class, so check before unboxing.
     */
    public Integer getMerchantType() {
        return merchantType;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * getSettleType and getSettlementType read two different fields; with nothing set, both return
     * 0.
     */
    public int getSettleType() {
        return settleType;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    public String getStorePhotoUrl() {
        return storePhotoUrl;
    }

    public String getSubbranch() {
        return subbranch;
    }

    public String getSubbranchCode() {
        return subbranchCode;
    }

    public String getWxRate() {
        return wxRate;
    }

    public String getYlCreditFavRate() {
        return ylCreditFavRate;
    }

    public String getYlCreditNorRate() {
        return ylCreditNorRate;
    }

    public String getYlDebitFavLimitFee() {
        return ylDebitFavLimitFee;
    }

    public String getYlDebitFavRate() {
        return ylDebitFavRate;
    }

    public String getYlDebitNorLimitFee() {
        return ylDebitNorLimitFee;
    }

    public String getYlDebitNorRate() {
        return ylDebitNorRate;
    }

    /**
     * Setters store the argument without copying, trimming or validating it, and passing null
     * clears the field.
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountSettleRate(String accountSettleRate) {
        this.accountSettleRate = accountSettleRate;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    /**
     * Storing "" and storing null cannot be told apart through getAddressDetail afterwards, since
     * both read back as "".
     */
    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAliRate(String aliRate) {
        this.aliRate = aliRate;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCardPhoto(String bankCardPhoto) {
        this.bankCardPhoto = bankCardPhoto;
    }

    public void setBankCardPhotoUrl(String bankCardPhotoUrl) {
        this.bankCardPhotoUrl = bankCardPhotoUrl;
    }

    public void setBankCityName(String bankCityName) {
        this.bankCityName = bankCityName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public void setBankProvinceName(String bankProvinceName) {
        this.bankProvinceName = bankProvinceName;
    }

    public void setBusinessLicenseCode(String businessLicenseCode) {
        this.businessLicenseCode = businessLicenseCode;
    }

    public void setBusinessLicenseEndDate(String businessLicenseEndDate) {
        this.businessLicenseEndDate = businessLicenseEndDate;
    }

    public void setBusinessLicenseName(String businessLicenseName) {
        this.businessLicenseName = businessLicenseName;
    }

    public void setBusinessLicensePhoto(String businessLicensePhoto) {
        this.businessLicensePhoto = businessLicensePhoto;
    }

    public void setBusinessLicensePhotoUrl(String businessLicensePhotoUrl) {
        this.businessLicensePhotoUrl = businessLicensePhotoUrl;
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

    public void setCashierPhoto(String cashierPhoto) {
        this.cashierPhoto = cashierPhoto;
    }

    public void setCashierPhotoUrl(String cashierPhotoUrl) {
        this.cashierPhotoUrl = cashierPhotoUrl;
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

    public void setContactIdCardNo(String contactIdCardNo) {
        this.contactIdCardNo = contactIdCardNo;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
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

    public void setIdCardBackPhoto(String idCardBackPhoto) {
        this.idCardBackPhoto = idCardBackPhoto;
    }

    public void setIdCardBackPhotoUrl(String idCardBackPhotoUrl) {
        this.idCardBackPhotoUrl = idCardBackPhotoUrl;
    }

    public void setIdCardFrontPhoto(String idCardFrontPhoto) {
        this.idCardFrontPhoto = idCardFrontPhoto;
    }

    public void setIdCardFrontPhotoUrl(String idCardFrontPhotoUrl) {
        this.idCardFrontPhotoUrl = idCardFrontPhotoUrl;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    /**
     * Works like the other setters, and with getIncomeLocation it is the only source of the JSON
     * key for this field.
     */
    public void setIncomeLocation(String incomeLocation) {
        this.incomeLocation = incomeLocation;
    }

    public void setInteriorPhoto(String interiorPhoto) {
        this.interiorPhoto = interiorPhoto;
    }

    public void setInteriorPhotoUrl(String interiorPhotoUrl) {
        this.interiorPhotoUrl = interiorPhotoUrl;
    }

    public void setLogonMode(int logonMode) {
        this.logonMode = logonMode;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Accepts null and keeps it, so getMerchantType returns null afterwards; the int setters have
     * no such state and can only store a number.
     */
    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Changing settleType leaves settlementType as it was, and setSettlementType below likewise
     * leaves settleType untouched.
     */
    public void setSettleType(int settleType) {
        this.settleType = settleType;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    public void setStorePhotoUrl(String storePhotoUrl) {
        this.storePhotoUrl = storePhotoUrl;
    }

    public void setSubbranch(String subbranch) {
        this.subbranch = subbranch;
    }

    public void setSubbranchCode(String subbranchCode) {
        this.subbranchCode = subbranchCode;
    }

    /**
     * Rate setters accept any text, empty or non-numeric strings included, because no parsing
     * happens here.
     */
    public void setWxRate(String wxRate) {
        this.wxRate = wxRate;
    }

    public void setYlCreditFavRate(String ylCreditFavRate) {
        this.ylCreditFavRate = ylCreditFavRate;
    }

    public void setYlCreditNorRate(String ylCreditNorRate) {
        this.ylCreditNorRate = ylCreditNorRate;
    }

    public void setYlDebitFavLimitFee(String ylDebitFavLimitFee) {
        this.ylDebitFavLimitFee = ylDebitFavLimitFee;
    }

    public void setYlDebitFavRate(String ylDebitFavRate) {
        this.ylDebitFavRate = ylDebitFavRate;
    }

    public void setYlDebitNorLimitFee(String ylDebitNorLimitFee) {
        this.ylDebitNorLimitFee = ylDebitNorLimitFee;
    }

    /**
     * Setting this rate leaves ylDebitNorLimitFee unchanged; the pair is updated only through its
     * two separate setters.
     */
    public void setYlDebitNorRate(String ylDebitNorRate) {
        this.ylDebitNorRate = ylDebitNorRate;
    }
}

/*
 * Holds a standard merchant record for fastjson to map to and from JSON: registration data,
 * location codes and names, legal-person ID data, photo references and a business category. Every
 * property is a String except settlementType, which is an int. An unset settlementType therefore
 * reads 0 and is still written out, while unset Strings stay null and fastjson drops them by
 * default. Values pass straight through the setters and getters without checks. Unlike
 * PostLicenceInCome, this class does not implement Serializable.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Only the implicit no-argument constructor exists. fastjson creates an instance with it and then
 * calls the setter for each matching key.
 */
public class PostStandardMer {
    @JSONField(name = "addressDetail")
    private String addressDetail;
    /**
     * The fields ending in FssId (authorizedFssId, businessFssId, legalFaceFssId,
     * legalNationalFssId) are opaque strings here, stored and returned unchanged.
     */
    @JSONField(name = "authorizedFssId")
    private String authorizedFssId;
    @JSONField(name = "businessFssId")
    private String businessFssId;
    /**
     * The licence start and end dates are free text. Nothing checks their format or that the end
     * follows the start.
     */
    @JSONField(name = "businessLicenseEndDate")
    private String businessLicenseEndDate;
    @JSONField(name = "businessLicenseStartDate")
    private String businessLicenseStartDate;
    @JSONField(name = "businessRegName")
    private String businessRegName;
    /**
     * A registration number kept as text, so leading zeros and letters survive.
     */
    @JSONField(name = "businessRegno")
    private String businessRegno;
    /**
     * Each location level has its code and its name in separate fields (province, city, district).
     * Nothing keeps a code consistent with its name, so a caller changing one must change the
     * other.
     */
    @JSONField(name = "cityCode")
    private String cityCode;
    @JSONField(name = "cityName")
    private String cityName;
    @JSONField(name = "districtCode")
    private String districtCode;
    @JSONField(name = "districtName")
    private String districtName;
    /**
     * A primitive int, so it can never be null. A missing JSON key leaves it at 0, and fastjson
     * writes 0 out rather than omitting it.
     */
    @JSONField(name = "settlementType")
    private int settlementType;

    /**
     * mcc and mccName are set separately and never derived from each other.
     */
    @JSONField(name = "mcc")
    private String mcc;
    @JSONField(name = "merchantShortName")
    private String merchantShortName;
    @JSONField(name = "proprietorName")
    private String proprietorName;
    @JSONField(name = "provinceCode")
    private String provinceCode;
    @JSONField(name = "provinceName")
    private String provinceName;

    @JSONField(name = "legalFaceFssId")
    private String legalFaceFssId;
    @JSONField(name = "legalName")
    private String legalName;
    /**
     * The annotation fixes the key as legalidCardNo with a lowercase "id". That spelling is what
     * the JSON must use, and renaming the Java field alone does not change it.
     */
    @JSONField(name = "legalidCardNo")
    private String legalidCardNo;
    /**
     * legalidEffectTime and legalidValidTime are unparsed strings. No ordering between them is
     * enforced.
     */
    @JSONField(name = "legalidEffectTime")
    private String legalidEffectTime;
    @JSONField(name = "legalidValidTime")
    private String legalidValidTime;
    @JSONField(name = "legalNationalFssId")
    private String legalNationalFssId;

    /**
     * storePhoto and interiorPhoto hold whatever reference string the caller gives. Nothing checks
     * whether it is a URL or an id.
     */
    @JSONField(name = "storePhoto")
    private String storePhoto;
    @JSONField(name = "dmCode")
    private String dmCode;
    @JSONField(name = "interiorPhoto")
    private String interiorPhoto;

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAuthorizedFssId() {
        return authorizedFssId;
    }

    public void setAuthorizedFssId(String authorizedFssId) {
        this.authorizedFssId = authorizedFssId;
    }

    public String getBusinessFssId() {
        return businessFssId;
    }

    public void setBusinessFssId(String businessFssId) {
        this.businessFssId = businessFssId;
    }

    public String getBusinessLicenseEndDate() {
        return businessLicenseEndDate;
    }

    public void setBusinessLicenseEndDate(String businessLicenseEndDate) {
        this.businessLicenseEndDate = businessLicenseEndDate;
    }

    public String getBusinessLicenseStartDate() {
        return businessLicenseStartDate;
    }

    public void setBusinessLicenseStartDate(String businessLicenseStartDate) {
        this.businessLicenseStartDate = businessLicenseStartDate;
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

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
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

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Returns 0 when the value was never set or the JSON lacked the key. Code reading it cannot
     * tell those cases apart from an explicit 0.
     */
    public int getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public String getLegalFaceFssId() {
        return legalFaceFssId;
    }

    public void setLegalFaceFssId(String legalFaceFssId) {
        this.legalFaceFssId = legalFaceFssId;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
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

    public void setLegalidEffectTime(String legalidEffectTime) {
        this.legalidEffectTime = legalidEffectTime;
    }

    public String getLegalidValidTime() {
        return legalidValidTime;
    }

    public void setLegalidValidTime(String legalidValidTime) {
        this.legalidValidTime = legalidValidTime;
    }

    public String getLegalNationalFssId() {
        return legalNationalFssId;
    }

    public void setLegalNationalFssId(String legalNationalFssId) {
        this.legalNationalFssId = legalNationalFssId;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    public String getDmCode() {
        return dmCode;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public String getInteriorPhoto() {
        return interiorPhoto;
    }

    public void setInteriorPhoto(String interiorPhoto) {
        this.interiorPhoto = interiorPhoto;
    }

    public String getMccName() {
        return mccName;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    /**
     * Declared after the accessors, but field position does not affect mapping. fastjson takes the
     * key from the annotation and reaches the field through getMccName and setMccName.
     */
    @JSONField(name = "mccName")
    private String mccName; //商户经营类别	string


}

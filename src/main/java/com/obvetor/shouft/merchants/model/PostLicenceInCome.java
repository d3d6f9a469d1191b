/*
 * Carries one merchant's licence, legal-person, settlement-card, store-photo and business-location
 * details as plain String properties that fastjson maps to and from JSON. Each value goes in
 * through a setter and comes out of the matching getter unchanged. Nothing is parsed, checked or
 * derived, so dates, amounts, numbers and codes keep whatever text the caller supplied. No call
 * order is needed: a field left unset stays null, and fastjson by default leaves null properties
 * out when writing. The class implements Serializable, so a filled instance can also go through
 * Java serialization along with its String fields.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists. fastjson uses it to create an instance and
 * then calls the setter for each matching key.
 */
public class PostLicenceInCome implements Serializable {

    @JSONField(name = "busProvinceName")
    private String busProvinceName;
    /**
     * Dates such as legalStartDate and legalExpDate are held as text with no enforced format. They
     * must already be in the form the JSON consumer expects.
     */
    @JSONField(name = "legalExpDate")
    private String legalExpDate;
    @JSONField(name = "busCityName")
    private String busCityName;
    /**
     * Stored and returned as given, like every other field here.
     */
    @JSONField(name = "operNo")
    private String operNo;
    /**
     * Nothing relates licenseStartDate to licenseEndDate. A start later than the end, or an empty
     * value, is kept exactly as set.
     */
    @JSONField(name = "licenseStartDate")
    private String licenseStartDate;
    @JSONField(name = "settleIdcardStartDate")
    private String settleIdcardStartDate;
    @JSONField(name = "licenseAddress")
    private String licenseAddress;
    /**
     * Images appear both as ...Url strings and as separate ...Id strings (legalFrontId,
     * legalBackId, settleCardPhotoId, storeFrontId and others). The two are independent fields, so
     * setting a URL neither fills nor clears the matching id, and callers must set both when both
     * are needed.
     */
    @JSONField(name = "legalIdcardFrontUrl")
    private String legalIdcardFrontUrl;
    @JSONField(name = "licenseEndDate")
    private String licenseEndDate;
    @JSONField(name = "licenseNo")
    private String licenseNo;
    /**
     * mccName and mcc are separate values. Changing one does not update the other, so a caller
     * that changes the category must set both to keep them in step.
     */
    @JSONField(name = "mccName")
    private String mccName;
    @JSONField(name = "legalIdcardBackUrl")
    private String legalIdcardBackUrl;
    @JSONField(name = "busCountyName")
    private String busCountyName;
    @JSONField(name = "settleAuthorizedUrl")
    private String settleAuthorizedUrl;
    @JSONField(name = "licenseName")
    private String licenseName;
    /**
     * Held as an opaque string and returned unchanged.
     */
    @JSONField(name = "authorCertificateId")
    private String authorCertificateId;
    @JSONField(name = "licenseBusCompaddr")
    private String licenseBusCompaddr;
    /**
     * Card and ID numbers are Strings. This keeps leading zeros and long digit runs that an int or
     * long would drop or overflow. Example: "0012" stays "0012" rather than becoming 12.
     */
    @JSONField(name = "settleCardNo")
    private String settleCardNo;
    /**
     * An amount kept as text, so no rounding, scale or currency handling happens here. Any
     * arithmetic needs the caller to parse it first, and a non-numeric string is stored without
     * complaint.
     */
    @JSONField(name = "busAmt")
    private String busAmt;
    @JSONField(name = "legalNo")
    private String legalNo;
    @JSONField(name = "mcc")
    private String mcc;
    @JSONField(name = "licensePhotoUrl")
    private String licensePhotoUrl;
    @JSONField(name = "legalStartDate")
    private String legalStartDate;
    @JSONField(name = "settleCardPhotoId")
    private String settleCardPhotoId;
    @JSONField(name = "licenseCardId")
    private String licenseCardId;
    /**
     * Phone numbers are text too, so prefixes such as "+" or leading zeros survive unchanged.
     */
    @JSONField(name = "merMobile")
    private String merMobile;
    @JSONField(name = "settleIdcardNo")
    private String settleIdcardNo;
    @JSONField(name = "settleCardPhotoUrl")
    private String settleCardPhotoUrl;
    /**
     * A type code stored as a string. The values it may take are not defined in this class.
     */
    @JSONField(name = "settleCardType")
    private String settleCardType;
    @JSONField(name = "legalBackId")
    private String legalBackId;
    @JSONField(name = "settleIdcardBackUrl")
    private String settleIdcardBackUrl;
    @JSONField(name = "legalName")
    private String legalName;
    @JSONField(name = "legalFrontId")
    private String legalFrontId;

    /**
     * The store photo fields follow the same Url/Id pairing as the other image fields: front,
     * indoor and cash-desk each have both a URL string and an id string.
     */
    @JSONField(name = "storeFrontUrl")
    private String storeFrontUrl;
    @JSONField(name = "storeIndoorId")
    private String storeIndoorId;
    @JSONField(name = "storeFrontId")
    private String storeFrontId;
    @JSONField(name = "storeIndoorUrl")
    private String storeIndoorUrl;
    @JSONField(name = "storeCashdeskId")
    private String storeCashdeskId;
    @JSONField(name = "storeCashdeskUrl")
    private String storeCashdeskUrl;
    /**
     * Together with settleIdcardFrontId, settleIdcardBackUrl and settleIdcardBackId below, this
     * holds the settlement ID card images. None of them is checked against settleIdcardNo.
     */
    @JSONField(name = "settleIdcardFrontUrl")
    private String settleIdcardFrontUrl;
    private String dmCode;
    @JSONField(name = "settleIdcardBackId")
    private String settleIdcardBackId;
    @JSONField(name = "settleIdcardFrontId")
    private String settleIdcardFrontId;
    /**
     * settleIdcardStartDate and settleIdcardEndDate are independent strings. No check keeps the
     * end after the start.
     */
    @JSONField(name = "settleIdcardEndDate")
    private String settleIdcardEndDate;
    @JSONField(name = "settleIdcardName")
    private String settleIdcardName;
    /**
     * Last of the settlement fields. Like the others, it has no format check.
     */
    @JSONField(name = "settlePhone")
    private String settlePhone;


    /**
     * Getters return the stored reference directly. A field that was never set, or was set to
     * null, returns null.
     */
    public String getBusProvinceName() {
        return busProvinceName;
    }

    public String getLegalExpDate() {
        return legalExpDate;
    }


    public String getBusCityName() {
        return busCityName;
    }

    public String getOperNo() {
        return operNo;
    }


    public String getLicenseStartDate() {
        return licenseStartDate;
    }


    public String getSettleIdcardStartDate() {
        return settleIdcardStartDate;
    }


    public String getLicenseAddress() {
        return licenseAddress;
    }


    public String getLegalIdcardFrontUrl() {
        return legalIdcardFrontUrl;
    }


    public String getLicenseEndDate() {
        return licenseEndDate;
    }


    public String getLicenseNo() {
        return licenseNo;
    }


    public String getMccName() {
        return mccName;
    }


    public String getLegalIdcardBackUrl() {
        return legalIdcardBackUrl;
    }


    public String getBusCountyName() {
        return busCountyName;
    }


    public String getSettleAuthorizedUrl() {
        return settleAuthorizedUrl;
    }


    public String getLicenseName() {
        return licenseName;
    }


    public String getAuthorCertificateId() {
        return authorCertificateId;
    }


    public String getLicenseBusCompaddr() {
        return licenseBusCompaddr;
    }


    public String getSettleCardNo() {
        return settleCardNo;
    }


    /**
     * Returns the amount text exactly as stored. The caller parses it if a number is needed.
     */
    public String getBusAmt() {
        return busAmt;
    }


    public String getLegalNo() {
        return legalNo;
    }


    public String getMcc() {
        return mcc;
    }


    public String getLicensePhotoUrl() {
        return licensePhotoUrl;
    }


    public String getLegalStartDate() {
        return legalStartDate;
    }


    public String getSettleCardPhotoId() {
        return settleCardPhotoId;
    }


    public String getLicenseCardId() {
        return licenseCardId;
    }


    public String getMerMobile() {
        return merMobile;
    }


    public String getSettleIdcardNo() {
        return settleIdcardNo;
    }


    public String getSettleCardPhotoUrl() {
        return settleCardPhotoUrl;
    }


    public String getSettleCardType() {
        return settleCardType;
    }


    public String getLegalBackId() {
        return legalBackId;
    }


    public String getSettleIdcardBackUrl() {
        return settleIdcardBackUrl;
    }


    public String getLegalName() {
        return legalName;
    }


    public String getLegalFrontId() {
        return legalFrontId;
    }


    public String getStoreFrontUrl() {
        return storeFrontUrl;
    }


    public String getStoreIndoorId() {
        return storeIndoorId;
    }


    public String getStoreFrontId() {
        return storeFrontId;
    }


    public String getStoreIndoorUrl() {
        return storeIndoorUrl;
    }


    public String getStoreCashdeskId() {
        return storeCashdeskId;
    }


    public String getStoreCashdeskUrl() {
        return storeCashdeskUrl;
    }


    public String getSettleIdcardFrontUrl() {
        return settleIdcardFrontUrl;
    }


    /**
     * Returns the value bound to the key dmCode, even though the field has no annotation.
     */
    public String getDmCode() {
        return dmCode;
    }


    public String getSettleIdcardBackId() {
        return settleIdcardBackId;
    }


    public String getSettleIdcardFrontId() {
        return settleIdcardFrontId;
    }


    public String getSettleIdcardEndDate() {
        return settleIdcardEndDate;
    }


    public String getSettleIdcardName() {
        return settleIdcardName;
    }


    public String getSettlePhone() {
        return settlePhone;
    }


    /**
     * Setters store the argument without trimming or validation. Passing null clears the value,
     * which fastjson then omits from its default output.
     */
    public void setBusProvinceName(String busProvinceName) {
        this.busProvinceName = busProvinceName;
    }

    public void setLegalExpDate(String legalExpDate) {
        this.legalExpDate = legalExpDate;
    }


    public void setBusCityName(String busCityName) {
        this.busCityName = busCityName;
    }

    public void setOperNo(String operNo) {
        this.operNo = operNo;
    }


    public void setLicenseStartDate(String licenseStartDate) {
        this.licenseStartDate = licenseStartDate;
    }


    public void setSettleIdcardStartDate(String settleIdcardStartDate) {
        this.settleIdcardStartDate = settleIdcardStartDate;
    }


    public void setLicenseAddress(String licenseAddress) {
        this.licenseAddress = licenseAddress;
    }


    public void setLegalIdcardFrontUrl(String legalIdcardFrontUrl) {
        this.legalIdcardFrontUrl = legalIdcardFrontUrl;
    }


    public void setLicenseEndDate(String licenseEndDate) {
        this.licenseEndDate = licenseEndDate;
    }


    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }


    public void setMccName(String mccName) {
        this.mccName = mccName;
    }


    public void setLegalIdcardBackUrl(String legalIdcardBackUrl) {
        this.legalIdcardBackUrl = legalIdcardBackUrl;
    }


    public void setBusCountyName(String busCountyName) {
        this.busCountyName = busCountyName;
    }


    public void setSettleAuthorizedUrl(String settleAuthorizedUrl) {
        this.settleAuthorizedUrl = settleAuthorizedUrl;
    }


    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }


    public void setAuthorCertificateId(String authorCertificateId) {
        this.authorCertificateId = authorCertificateId;
    }


    public void setLicenseBusCompaddr(String licenseBusCompaddr) {
        this.licenseBusCompaddr = licenseBusCompaddr;
    }


    public void setSettleCardNo(String settleCardNo) {
        this.settleCardNo = settleCardNo;
    }


    /**
     * Accepts any text, including an empty or non-numeric string.
     */
    public void setBusAmt(String busAmt) {
        this.busAmt = busAmt;
    }


    public void setLegalNo(String legalNo) {
        this.legalNo = legalNo;
    }


    public void setMcc(String mcc) {
        this.mcc = mcc;
    }


    public void setLicensePhotoUrl(String licensePhotoUrl) {
        this.licensePhotoUrl = licensePhotoUrl;
    }


    public void setLegalStartDate(String legalStartDate) {
        this.legalStartDate = legalStartDate;
    }


    public void setSettleCardPhotoId(String settleCardPhotoId) {
        this.settleCardPhotoId = settleCardPhotoId;
    }


    public void setLicenseCardId(String licenseCardId) {
        this.licenseCardId = licenseCardId;
    }


    public void setMerMobile(String merMobile) {
        this.merMobile = merMobile;
    }


    public void setSettleIdcardNo(String settleIdcardNo) {
        this.settleIdcardNo = settleIdcardNo;
    }


    public void setSettleCardPhotoUrl(String settleCardPhotoUrl) {
        this.settleCardPhotoUrl = settleCardPhotoUrl;
    }


    public void setSettleCardType(String settleCardType) {
        this.settleCardType = settleCardType;
    }


    public void setLegalBackId(String legalBackId) {
        this.legalBackId = legalBackId;
    }


    public void setSettleIdcardBackUrl(String settleIdcardBackUrl) {
        this.settleIdcardBackUrl = settleIdcardBackUrl;
    }


    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }


    public void setLegalFrontId(String legalFrontId) {
        this.legalFrontId = legalFrontId;
    }

    public void setStoreFrontUrl(String storeFrontUrl) {
        this.storeFrontUrl = storeFrontUrl;
    }


    public void setStoreIndoorId(String storeIndoorId) {
        this.storeIndoorId = storeIndoorId;
    }


    public void setStoreFrontId(String storeFrontId) {
        this.storeFrontId = storeFrontId;
    }


    public void setStoreIndoorUrl(String storeIndoorUrl) {
        this.storeIndoorUrl = storeIndoorUrl;
    }


    public void setStoreCashdeskId(String storeCashdeskId) {
        this.storeCashdeskId = storeCashdeskId;
    }


    public void setStoreCashdeskUrl(String storeCashdeskUrl) {
        this.storeCashdeskUrl = storeCashdeskUrl;
    }

    /**
     * Behaves the same as the other setters and is only written on one line.
     */
    public void setSettleIdcardFrontUrl(String settleIdcardFrontUrl) { this.settleIdcardFrontUrl = settleIdcardFrontUrl; }


    /**
     * fastjson calls this setter when reading a dmCode key, because the field itself carries no
     * annotation.
     */
    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }


    public void setSettleIdcardBackId(String settleIdcardBackId) {
        this.settleIdcardBackId = settleIdcardBackId;
    }


    public void setSettleIdcardFrontId(String settleIdcardFrontId) {
        this.settleIdcardFrontId = settleIdcardFrontId;
    }


    public void setSettleIdcardEndDate(String settleIdcardEndDate) {
        this.settleIdcardEndDate = settleIdcardEndDate;
    }


    public void setSettleIdcardName(String settleIdcardName) {
        this.settleIdcardName = settleIdcardName;
    }


    /**
     * The last setter. Like the rest, it keeps no state beyond the field.
     */
    public void setSettlePhone(String settlePhone) {
        this.settlePhone = settlePhone;
    }

}

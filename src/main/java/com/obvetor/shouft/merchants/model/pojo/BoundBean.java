/*
 * Holds one large record, mostly String fields with several int flags and one Integer, and
 * implements Serializable. Most getters return the stored value as is. The getters for accountNum,
 * auditStatus, commissary, expireTime and handleTime return an empty string instead of null, and
 * getDoubleRecordAuth returns 0 instead of null. Setters never apply that mapping, so the fields
 * themselves can still hold null, and only reads through those six getters are null-free.
 */
package com.obvetor.shouft.merchants.model.pojo;

import java.io.Serializable;

/**
 * Every field type is String, int or Integer, so an instance can pass through Java serialization
 * whole.
 */
public class BoundBean implements Serializable {

    private String accountNum;
    private String addressDetail;
    private String auditStatus;
    private String bankName;
    private String businessName;
    private String businessRegno;
    /**
     * cardSettleFlag, cupsStatus, merchantType, qrSettleFlag, settlementType, status,
     * terminalStatus and wechatStatus are primitive ints that read 0 when never set, so 0 cannot
     * mark a missing value.
     */
    private int cardSettleFlag;
    private String channelFlag;
    private String commissary;
    private String content;
    private String createTime;
    private int cupsStatus;
    private String dmCode;
    private String doubleRecordAgree;
    /**
     * The only boxed numeric field, so it alone can hold null; its getter maps that null to 0.
     */
    private Integer doubleRecordAuth;
    private String expireTime;
    private String faceAgree;
    private String handleTime;
    private String headIcon;
    /**
     * The photo fields come in separate pairs: interiorPhoto and interiorPhotoUrl, storePhoto and
     * storePhotoUrl, qbInteriorPhoto and qbInteriorPhotoUrl, qbStorePhoto and qbStorePhotoUrl. No
     * setter keeps a pair in step, so each value must be set on its own.
     */
    private String interiorPhoto;
    private String interiorPhotoUrl;
    private String livingCardInfoUrl;
    private String mccName;
    private String merArea;
    private String merLevel;
    private String merchantName;
    private int merchantType;
    private String qbInteriorPhoto;
    private String qbInteriorPhotoUrl;
    private String qbStorePhoto;
    private String qbStorePhotoUrl;
    private int qrSettleFlag;
    private String remark;
    private String screenNum;
    private int settlementType;
    private String sn;
    private int status;
    private String storePhoto;
    private String storePhotoUrl;
    private int terminalStatus;
    private int wechatStatus;

    public String getAccountNum() {
        // Null maps to the empty string, so callers can call length() or equals on the result
        // without a null check; a stored empty string and an unset field look the same.
        return accountNum == null ? "" :accountNum;
    }

    public String getAddressDetail() {
        // Unlike getAccountNum, this returns null when unset; only six getters in this class map
        // null away.
        return addressDetail;
    }

    public String getAuditStatus() {
        // Same null-to-empty mapping as getAccountNum, so an unset audit status reads as "" rather
        // than null.
        return auditStatus == null ? "" :auditStatus;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessRegno() {
        return businessRegno;
    }

    public int getCardSettleFlag() {
        return cardSettleFlag;
    }

    public String getChannelFlag() {
        return channelFlag;
    }

    public String getCommissary() {
        // Null becomes the empty string, so copying getCommissary() into another bean's
        // setCommissary stores "" where the source field held null.
        return commissary == null ? "" : commissary;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCupsStatus() {
        return cupsStatus;
    }

    public String getDmCode() {
        return dmCode;
    }

    public String getDoubleRecordAgree() {
        return doubleRecordAgree;
    }

    public Integer getDoubleRecordAuth() {
        // The conditional's type is int, so a non-null value is unboxed and boxed again. For
        // example, a stored null yields 0 and a stored 3 yields 3, and the method never returns
        // null.
        return doubleRecordAuth == null ? 0 : doubleRecordAuth;
    }

    public String getExpireTime() {
        // Returns "" for an unset value; no date format is checked, since the field is a plain
        // String.
        return expireTime == null ? "" : expireTime;
    }

    public String getFaceAgree() {
        return faceAgree;
    }

    public String getHandleTime() {
        // Same null-to-empty mapping as getExpireTime, applied only on read.
        return handleTime == null ? "" : handleTime;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getInteriorPhoto() {
        return interiorPhoto;
    }

    public String getInteriorPhotoUrl() {
        return interiorPhotoUrl;
    }

    public String getLivingCardInfoUrl() {
        return livingCardInfoUrl;
    }

    public String getMccName() {
        return mccName;
    }

    public String getMerArea() {
        return merArea;
    }

    public String getMerLevel() {
        return merLevel;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getMerchantType() {
        return merchantType;
    }

    public String getQbInteriorPhoto() {
        return qbInteriorPhoto;
    }

    public String getQbInteriorPhotoUrl() {
        return qbInteriorPhotoUrl;
    }

    public String getQbStorePhoto() {
        return qbStorePhoto;
    }

    public String getQbStorePhotoUrl() {
        return qbStorePhotoUrl;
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

    public int getSettlementType() {
        return settlementType;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    public String getStorePhotoUrl() {
        return storePhotoUrl;
    }

    public int getTerminalStatus() {
        return terminalStatus;
    }

    public int getWechatStatus() {
        return wechatStatus;
    }

    /**
     * Stores null as given; the empty-string default exists only in getAccountNum, so the field
     * itself may still be null.
     */
    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessRegno(String businessRegno) {
        this.businessRegno = businessRegno;
    }

    public void setCardSettleFlag(int cardSettleFlag) {
        this.cardSettleFlag = cardSettleFlag;
    }

    public void setChannelFlag(String channelFlag) {
        this.channelFlag = channelFlag;
    }

    public void setCommissary(String commissary) {
        this.commissary = commissary;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCupsStatus(int cupsStatus) {
        this.cupsStatus = cupsStatus;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setDoubleRecordAgree(String doubleRecordAgree) {
        this.doubleRecordAgree = doubleRecordAgree;
    }

    /**
     * Accepts null, which getDoubleRecordAuth later reports as 0.
     */
    public void setDoubleRecordAuth(Integer doubleRecordAuth) {
        this.doubleRecordAuth = doubleRecordAuth;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFaceAgree(String faceAgree) {
        this.faceAgree = faceAgree;
    }

    /**
     * Stores null as given; getHandleTime hides it, so a field cleared with setHandleTime(null)
     * reads back as an empty string.
     */
    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setInteriorPhoto(String interiorPhoto) {
        this.interiorPhoto = interiorPhoto;
    }

    public void setInteriorPhotoUrl(String interiorPhotoUrl) {
        this.interiorPhotoUrl = interiorPhotoUrl;
    }

    public void setLivingCardInfoUrl(String livingCardInfoUrl) {
        this.livingCardInfoUrl = livingCardInfoUrl;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public void setMerArea(String merArea) {
        this.merArea = merArea;
    }

    public void setMerLevel(String merLevel) {
        this.merLevel = merLevel;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }

    public void setQbInteriorPhoto(String qbInteriorPhoto) {
        this.qbInteriorPhoto = qbInteriorPhoto;
    }

    public void setQbInteriorPhotoUrl(String qbInteriorPhotoUrl) {
        this.qbInteriorPhotoUrl = qbInteriorPhotoUrl;
    }

    public void setQbStorePhoto(String qbStorePhoto) {
        this.qbStorePhoto = qbStorePhoto;
    }

    public void setQbStorePhotoUrl(String qbStorePhotoUrl) {
        this.qbStorePhotoUrl = qbStorePhotoUrl;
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

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    public void setStorePhotoUrl(String storePhotoUrl) {
        this.storePhotoUrl = storePhotoUrl;
    }

    public void setTerminalStatus(int terminalStatus) {
        this.terminalStatus = terminalStatus;
    }

    public void setWechatStatus(int wechatStatus) {
        this.wechatStatus = wechatStatus;
    }
}

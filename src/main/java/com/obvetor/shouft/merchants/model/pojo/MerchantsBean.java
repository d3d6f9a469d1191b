/*
 * Holds one merchant record as a Gson-bound data object. Each @SerializedName pins the JSON key to
 * its field, so renaming a Java field leaves the key unchanged. Getters return the stored values,
 * except that address detail and dmCode are read through a dash fallback.
 */
package com.obvetor.shouft.merchants.model.pojo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field changes it, and copies serialized earlier then fail to read
 * back.
 */
public class MerchantsBean implements Serializable {

    @SerializedName("accountNum")
    private String accountNum;
    @SerializedName("addressDetail")
    private String addressDetail;
    @SerializedName("area")
    private String area;
    @SerializedName("businessName")
    private String businessName;
    /**
     * cardSettleFlag, certifyStatus and qrSettleFlag are ints that stay 0 when their key is absent
     * or null in the JSON, so a real 0 looks the same as a missing value.
     */
    @SerializedName("cardSettleFlag")
    private int cardSettleFlag;
    @SerializedName("certifyStatus")
    private int certifyStatus;
    @SerializedName("commissary")
    private String commissary;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("dmCode")
    private String dmCode;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("qrSettleFlag")
    private int qrSettleFlag;
    @SerializedName("screenNum")
    private String screenNum;

    public String getAccountNum() {
        return accountNum;
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so either one becomes "-". A blank " " is not
     * empty and is returned unchanged. The field keeps the raw value, and Gson serializes fields
     * directly, so the dash never reaches outgoing JSON.
     */
    public String getAddressDetail() {
        return TextUtils.isEmpty(addressDetail) ? "-" : addressDetail;
    }

    public String getArea() {
        return area;
    }

    public String getBusinessName() {
        return businessName;
    }

    public int getCardSettleFlag() {
        return cardSettleFlag;
    }

    public int getCertifyStatus() {
        return certifyStatus;
    }

    public String getCommissary() {
        return commissary;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Same fallback as getAddressDetail: null or "" yields "-", and anything else is returned as
     * stored.
     */
    public String getDmCode() {
        return TextUtils.isEmpty(dmCode) ? "-" : dmCode;
    }

    public String getMobile() {
        return mobile;
    }

    public int getQrSettleFlag() {
        return qrSettleFlag;
    }

    public String getScreenNum() {
        return screenNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCardSettleFlag(int cardSettleFlag) {
        this.cardSettleFlag = cardSettleFlag;
    }

    public void setCertifyStatus(int certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public void setCommissary(String commissary) {
        this.commissary = commissary;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setQrSettleFlag(int qrSettleFlag) {
        this.qrSettleFlag = qrSettleFlag;
    }

    public void setScreenNum(String screenNum) {
        this.screenNum = screenNum;
    }
}

/*
 * Holds a response envelope of code, message and a DataDTO of string fields, every field bound by
 * Gson @SerializedName to a key equal to its name, so renaming a Java field keeps its JSON key.
 * Both the envelope and DataDTO implement Serializable, which lets the whole object graph pass
 * through Java serialization, for example when the envelope is written with ObjectOutputStream.
 * All nineteen DataDTO fields are Strings, including the URLs, phone and times, so nothing here
 * parses or validates them.
 */
package com.obvetor.shouft.merchants.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding or
 * removing a field changes it, and bytes written under the earlier shape then fail to read back
 * with InvalidClassException.
 */
public class ClearBasicDataDTO implements Serializable {

    /**
     * code : 0
     * message : string
     * data : {"accountNum":"string","addressDetail":"string","areaCode":"string","bankName":"string","businessName":"string","businessPhone":"string","cardInfoUrl":"string","commissary":"string","creditCard":"string","creditCardBank":"string","expireTime":"string","handleTime":"string","idCardBackUrl":"string","idCardFrontUrl":"string","idCardInfoUrl":"string","merArea":"string","merNo":"string","remark":"string","screenNum":"string"}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the JSON has no data key; Gson likewise leaves code at 0 and message at null when
     * their keys are missing.
     */
    @SerializedName("data")
    private DataDTO data;

    /**
     * Returns the int as read; since an absent code also gives 0, it cannot tell a sent 0 from a
     * missing key.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Must stay Serializable: serializing the envelope with a non-null data field throws
     * NotSerializableException if this nested type stops implementing the interface.
     */
    public static class DataDTO implements Serializable {
        /**
         * accountNum : string
         * addressDetail : string
         * areaCode : string
         * bankName : string
         * businessName : string
         * businessPhone : string
         * cardInfoUrl : string
         * commissary : string
         * creditCard : string
         * creditCardBank : string
         * expireTime : string
         * handleTime : string
         * idCardBackUrl : string
         * idCardFrontUrl : string
         * idCardInfoUrl : string
         * merArea : string
         * merNo : string
         * remark : string
         * screenNum : string
         */

        @SerializedName("accountNum")
        private String accountNum;
        @SerializedName("addressDetail")
        private String addressDetail;
        /**
         * areaCode and merArea are separate strings; nothing here derives one from the other or
         * keeps them consistent.
         */
        @SerializedName("areaCode")
        private String areaCode;
        @SerializedName("bankName")
        private String bankName;
        @SerializedName("businessName")
        private String businessName;
        @SerializedName("businessPhone")
        private String businessPhone;
        @SerializedName("cardInfoUrl")
        private String cardInfoUrl;
        @SerializedName("commissary")
        private String commissary;
        /**
         * creditCard and creditCardBank are plain Strings stored as set, with no masking or format
         * check in this class.
         */
        @SerializedName("creditCard")
        private String creditCard;
        @SerializedName("creditCardBank")
        private String creditCardBank;
        /**
         * expireTime and handleTime are kept as text in whatever format the JSON used; nothing
         * converts them to dates.
         */
        @SerializedName("expireTime")
        private String expireTime;
        @SerializedName("handleTime")
        private String handleTime;
        /**
         * The three ID card URL fields and cardInfoUrl are independent strings; no code here
         * checks that they are present or well formed.
         */
        @SerializedName("idCardBackUrl")
        private String idCardBackUrl;
        @SerializedName("idCardFrontUrl")
        private String idCardFrontUrl;
        @SerializedName("idCardInfoUrl")
        private String idCardInfoUrl;
        @SerializedName("merArea")
        private String merArea;
        @SerializedName("merNo")
        private String merNo;
        @SerializedName("remark")
        private String remark;
        /**
         * screenNum, like the other DataDTO fields, is a String even if it holds digits, so
         * numeric handling needs parsing outside this class.
         */
        @SerializedName("screenNum")
        private String screenNum;

        public String getAccountNum() {
            return accountNum;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessPhone() {
            return businessPhone;
        }

        public String getCardInfoUrl() {
            return cardInfoUrl;
        }

        public String getCommissary() {
            return commissary;
        }

        public String getCreditCard() {
            return creditCard;
        }

        public String getCreditCardBank() {
            return creditCardBank;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public String getIdCardBackUrl() {
            return idCardBackUrl;
        }

        public String getIdCardFrontUrl() {
            return idCardFrontUrl;
        }

        public String getIdCardInfoUrl() {
            return idCardInfoUrl;
        }

        public String getMerArea() {
            return merArea;
        }

        public String getMerNo() {
            return merNo;
        }

        public String getRemark() {
            return remark;
        }

        public String getScreenNum() {
            return screenNum;
        }

        /**
         * Each setter here assigns its argument directly, so null and empty strings are stored as
         * given.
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

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setBusinessPhone(String businessPhone) {
            this.businessPhone = businessPhone;
        }

        public void setCardInfoUrl(String cardInfoUrl) {
            this.cardInfoUrl = cardInfoUrl;
        }

        public void setCommissary(String commissary) {
            this.commissary = commissary;
        }

        public void setCreditCard(String creditCard) {
            this.creditCard = creditCard;
        }

        public void setCreditCardBank(String creditCardBank) {
            this.creditCardBank = creditCardBank;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public void setIdCardBackUrl(String idCardBackUrl) {
            this.idCardBackUrl = idCardBackUrl;
        }

        public void setIdCardFrontUrl(String idCardFrontUrl) {
            this.idCardFrontUrl = idCardFrontUrl;
        }

        public void setIdCardInfoUrl(String idCardInfoUrl) {
            this.idCardInfoUrl = idCardInfoUrl;
        }

        public void setMerArea(String merArea) {
            this.merArea = merArea;
        }

        public void setMerNo(String merNo) {
            this.merNo = merNo;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setScreenNum(String screenNum) {
            this.screenNum = screenNum;
        }
    }
}

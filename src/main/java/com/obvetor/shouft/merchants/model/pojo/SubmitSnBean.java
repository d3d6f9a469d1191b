/*
 * Models a response envelope: an int code, a message and a nested DataDTO payload. There are no
 * mapping annotations, so keys bind by field name: code, data and message at the top level, and
 * the DataDTO names inside data. Nothing here validates the payload against code, so getData can
 * return null, for example when the data key is absent, and must be checked before use.
 */
package com.obvetor.shouft.merchants.model.pojo;

import java.io.Serializable;

public class SubmitSnBean implements Serializable {

    /**
     * An absent code key leaves 0, so a zero code looks the same as a missing one.
     */
    private int code;
    /**
     * Stays null unless data was present in the parsed JSON or setData was called.
     */
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This nested payload class implements Serializable, like its enclosing class.
     */
    public static class DataDTO implements Serializable {

        /**
         * Each String field here stays null when its key is missing. Unlike MerchantsBean, these
         * getters have no dash fallback.
         */
        private String accountNum;
        private String boundTime;
        /**
         * cashBackAmount is a double that defaults to 0.0, while freezeAmount below is a String.
         * Adding or comparing the two needs an explicit parse of freezeAmount first.
         */
        private double cashBackAmount;
        private String commissary;
        private String content;
        private String dmCode;
        private String doubleRecordAgree;
        /**
         * doubleRecordAuth, productType and stageMark are ints that read as 0 when absent.
         * doubleRecordAgree and faceAgree are Strings, so they are null rather than 0 in that
         * case.
         */
        private int doubleRecordAuth;
        private String faceAgree;
        private String freezeAmount;
        /**
         * Spelled iccId here, while ToolsBean uses iccid. JSON keys are case-sensitive, so the two
         * classes bind different keys.
         */
        private String iccId;
        private String livingCardInfoUrl;
        private String machineType;
        private String machineUrl;
        /**
         * Defaults to false. Its getter uses the is-prefix, so JavaBeans-style mappers expose it
         * as the property merActivityExist.
         */
        private boolean merActivityExist;
        private String posNo;
        /**
         * productType is an int here but a String in ToolsBean, so moving a value between the two
         * classes needs a conversion.
         */
        private int productType;
        private String snCode;
        private int stageMark;

        public String getAccountNum() {
            return accountNum;
        }

        public String getBoundTime() {
            return boundTime;
        }

        public double getCashBackAmount() {
            return cashBackAmount;
        }

        public String getCommissary() {
            return commissary;
        }

        public String getContent() {
            return content;
        }

        public String getDmCode() {
            return dmCode;
        }

        public String getDoubleRecordAgree() {
            return doubleRecordAgree;
        }

        public int getDoubleRecordAuth() {
            return doubleRecordAuth;
        }

        public String getFaceAgree() {
            return faceAgree;
        }

        public String getFreezeAmount() {
            return freezeAmount;
        }

        public String getIccId() {
            return iccId;
        }

        public String getLivingCardInfoUrl() {
            return livingCardInfoUrl;
        }

        public String getMachineType() {
            return machineType;
        }

        public String getMachineUrl() {
            return machineUrl;
        }

        public boolean isMerActivityExist() {
            return merActivityExist;
        }

        public String getPosNo() {
            return posNo;
        }

        public int getProductType() {
            return productType;
        }

        public String getSnCode() {
            return snCode;
        }

        public int getStageMark() {
            return stageMark;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public void setBoundTime(String boundTime) {
            this.boundTime = boundTime;
        }

        public void setCashBackAmount(double cashBackAmount) {
            this.cashBackAmount = cashBackAmount;
        }

        public void setCommissary(String commissary) {
            this.commissary = commissary;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setDoubleRecordAgree(String doubleRecordAgree) {
            this.doubleRecordAgree = doubleRecordAgree;
        }

        public void setDoubleRecordAuth(int doubleRecordAuth) {
            this.doubleRecordAuth = doubleRecordAuth;
        }

        public void setFaceAgree(String faceAgree) {
            this.faceAgree = faceAgree;
        }

        public void setFreezeAmount(String freezeAmount) {
            this.freezeAmount = freezeAmount;
        }

        public void setIccId(String iccId) {
            this.iccId = iccId;
        }

        public void setLivingCardInfoUrl(String livingCardInfoUrl) {
            this.livingCardInfoUrl = livingCardInfoUrl;
        }

        public void setMachineType(String machineType) {
            this.machineType = machineType;
        }

        public void setMachineUrl(String machineUrl) {
            this.machineUrl = machineUrl;
        }

        public void setMerActivityExist(boolean merActivityExist) {
            this.merActivityExist = merActivityExist;
        }

        public void setPosNo(String posNo) {
            this.posNo = posNo;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }

        public void setStageMark(int stageMark) {
            this.stageMark = stageMark;
        }
    }
}

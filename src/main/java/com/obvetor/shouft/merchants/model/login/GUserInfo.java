/*
 * Holds a response envelope of an int code, a message and a nested DataDTO record, each read and
 * written only through plain getters and setters with no checks or conversions. The envelope keeps
 * whatever DataDTO reference was passed to setData, so one DataDTO can be shared and changed
 * through either holder. Unset fields keep Java defaults: 0 for the int fields and null for the
 * references.
 */
package com.obvetor.shouft.merchants.model.login;

public class GUserInfo {

    /**
     * Primitive int, so it reads 0 right after construction and whenever it was never set; a zero
     * here cannot be told apart from an unset value.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called, so callers must check getData() for null before reading any
     * DataDTO field through it.
     */
    private DataDTO data;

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

    /**
     * Stores the reference as given without copying it, so later changes made to the passed
     * DataDTO show through getData().
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataDTO can be created and filled on its own with no enclosing
     * GUserInfo instance, and it carries no link back to the envelope.
     */
    public static class DataDTO {
        private String accountNum;
        private String addressDetail;
        private String bankName;
        private String businessName;
        /**
         * The int fields cardSettleFlag, qrSettleFlag, status, terminalStatus and wechatStatus
         * read 0 when unset, while every String field in this class reads null.
         */
        private int cardSettleFlag;
        private String commissary;
        /**
         * Kept as a String, so no date parsing or validation happens here; any format check falls
         * to the code that reads it.
         */
        private String createTime;
        private String dmCode;
        private String headIcon;
        private String merArea;
        private String merLevel;
        private int qrSettleFlag;
        private String remark;
        private String screenNum;
        private String sn;
        private int status;
        private int terminalStatus;
        private int wechatStatus;

        public String getAccountNum() {
            return accountNum;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBusinessName() {
            return businessName;
        }

        public int getCardSettleFlag() {
            return cardSettleFlag;
        }

        public String getCommissary() {
            return commissary;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDmCode() {
            return dmCode;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public String getMerArea() {
            return merArea;
        }

        public String getMerLevel() {
            return merLevel;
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

        public String getSn() {
            return sn;
        }

        public int getStatus() {
            return status;
        }

        public int getTerminalStatus() {
            return terminalStatus;
        }

        public int getWechatStatus() {
            return wechatStatus;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setCardSettleFlag(int cardSettleFlag) {
            this.cardSettleFlag = cardSettleFlag;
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

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public void setMerArea(String merArea) {
            this.merArea = merArea;
        }

        public void setMerLevel(String merLevel) {
            this.merLevel = merLevel;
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

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTerminalStatus(int terminalStatus) {
            this.terminalStatus = terminalStatus;
        }

        public void setWechatStatus(int wechatStatus) {
            this.wechatStatus = wechatStatus;
        }
    }
}

/*
 * Holds a reply with an int code, a message and a nested DataDTO whose fields are String
 * identifiers and times plus a boolean success flag. The outer code and the inner success flag are
 * separate fields, so a caller needs to check both, since neither is derived from the other.
 */
package com.obvetor.shouft.merchants.model;

public class GetFaceIdResult {

    /**
     * A primitive int, so an unset code reads as 0.
     */
    private int code;
    private String message;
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

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private String orderNo;
        private String bizSeqNo;
        private String faceId;
        private String optimalDomain;
        private String transactionTime;
        private String oriCode;
        /**
         * A primitive boolean defaulting to false, so a DataDTO whose flag was never set reads as
         * unsuccessful.
         */
        private boolean success;

        public String getOrderNo() {
            return orderNo;
        }

        public String getBizSeqNo() {
            return bizSeqNo;
        }

        public String getFaceId() {
            return faceId;
        }

        public String getOptimalDomain() {
            return optimalDomain;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public String getOriCode() {
            return oriCode;
        }

        /**
         * Named isSuccess rather than getSuccess, following the JavaBeans rule for boolean
         * properties, so bean-based tools still see a property called success.
         */
        public boolean isSuccess() {
            return success;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setBizSeqNo(String bizSeqNo) {
            this.bizSeqNo = bizSeqNo;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public void setOptimalDomain(String optimalDomain) {
            this.optimalDomain = optimalDomain;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }

        public void setOriCode(String oriCode) {
            this.oriCode = oriCode;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}

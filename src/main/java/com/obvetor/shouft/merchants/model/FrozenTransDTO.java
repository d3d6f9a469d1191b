/*
 * Wraps a response as a numeric code, a message and a list of transactions. The entries reuse six
 * of ConsolidatedDTO's fields plus sysno, but the types are separate, so data moves between them
 * only by copying. No field is checked, and data may be null.
 */
package com.obvetor.shouft.merchants.model;

import java.util.List;

public class FrozenTransDTO {

    private int code;
    private String message;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {

        private String detailId;
        private String orderId;
        /**
         * outState and payType are int codes that read as 0 when their keys are missing.
         */
        private int outState;
        private int payType;
        private String sysno;
        /**
         * transAmount stays text as in ConsolidatedDTO, so summing entries requires parsing each
         * one and deciding how to treat null.
         */
        private String transAmount;
        private String transTime;

        public String getDetailId() {
            return detailId;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOutState() {
            return outState;
        }

        public int getPayType() {
            return payType;
        }

        public String getSysno() {
            return sysno;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public String getTransTime() {
            return transTime;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOutState(int outState) {
            this.outState = outState;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setSysno(String sysno) {
            this.sysno = sysno;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }
    }
}

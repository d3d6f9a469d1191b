/*
 * Holds the full detail of one transaction as flat fields plus two nested objects, an
 * AdditionFeeDTO with four fee strings and a SignBillDTO. Every getter returns its field unchanged
 * except getOutMsg and getSuggestMsg, which turn null into an empty string so callers can use them
 * without a null check. The outer class and both nested classes implement Serializable, so an
 * instance travels whole through Java serialization. Most amounts are strings while couponAmount
 * is an int, so any arithmetic across them must parse the strings first.
 */
package com.obvetor.shouft.merchants.model.earning;

import java.io.Serializable;

public class GTranDetailsModel implements Serializable {

    /**
     * May return null, because the nested object exists only if setAdditionFee was called;
     * getSignBill works the same way.
     */
    public AdditionFeeDTO getAdditionFee() {
        return additionFee;
    }

    public String getAuditId() {
        return auditId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    /**
     * The only amount kept as an int; transAmount and discountAmount are strings, so they must be
     * parsed before being combined with it.
     */
    public int getCouponAmount() {
        return couponAmount;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns "" instead of null, so a never-set or null-set outMsg reads as empty; the field
     * itself still holds null, and a message set to "" looks the same as one never set.
     */
    public String getOutMsg() {
        if(outMsg==null){
            return "";
        }
        return outMsg;
    }

    public int getOutState() {
        return outState;
    }

    public int getPayType() {
        return payType;
    }

    public int getSettlementCycle() {
        return settlementCycle;
    }

    public SignBillDTO getSignBill() {
        return signBill;
    }

    /**
     * Same null-to-empty rule as getOutMsg: after setSuggestMsg(null) this returns "", after
     * setSuggestMsg("ok") it returns "ok".
     */
    public String getSuggestMsg() {
        if(suggestMsg==null){
            return "";
        }
        return suggestMsg;
    }

    public String getSysno() {
        return sysno;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public int getTransCategory() {
        return transCategory;
    }

    /**
     * A String here, though EarningModel stores a field of the same name as an int.
     */
    public String getTransSettleType() {
        return transSettleType;
    }

    public int getTransStatus() {
        return transStatus;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setAdditionFee(AdditionFeeDTO additionFee) {
        this.additionFee = additionFee;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Stores null as given; only the getter hides it, so code reading the field directly would
     * still see null.
     */
    public void setOutMsg(String outMsg) {
        this.outMsg = outMsg;
    }

    public void setOutState(int outState) {
        this.outState = outState;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setSettlementCycle(int settlementCycle) {
        this.settlementCycle = settlementCycle;
    }

    /**
     * Keeps the caller's reference, so later changes to that SignBillDTO show through this model.
     */
    public void setSignBill(SignBillDTO signBill) {
        this.signBill = signBill;
    }

    public void setSuggestMsg(String suggestMsg) {
        this.suggestMsg = suggestMsg;
    }

    public void setSysno(String sysno) {
        this.sysno = sysno;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public void setTransCategory(int transCategory) {
        this.transCategory = transCategory;
    }

    public void setTransSettleType(String transSettleType) {
        this.transSettleType = transSettleType;
    }

    public void setTransStatus(int transStatus) {
        this.transStatus = transStatus;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    /**
     * The fields follow the accessors; object fields start as null and int fields as 0, and a
     * reader cannot tell an unset int code from a real 0.
     */
    private AdditionFeeDTO additionFee;

    private String auditId;

    private String cardNo;

    private int cardType;

    private int couponAmount;

    private String detailId;

    /**
     * This amount is text with no format check, so any string passed to the setter is returned
     * unchanged; transAmount below is the same.
     */
    private String discountAmount;

    private String orderId;

    private String outMsg;

    private int outState;

    private int payType;

    private int settlementCycle;

    private SignBillDTO signBill;

    private String suggestMsg;

    /**
     * sysno and orderId also appear on SignBillDTO; the copies are set separately and nothing here
     * keeps them equal.
     */
    private String sysno;

    private String transAmount;

    private int transCategory;

    private String transSettleType;

    private int transStatus;

    private String transTime;

    /**
     * Static nested type with four fee values, all strings with no parsing, so an absent fee reads
     * null rather than zero.
     */
    public static class AdditionFeeDTO implements Serializable{
        private String extractionFee;
        private String fluxFee;
        private String freezeFee;
        private String transFee;
        public String getExtractionFee() {
            return extractionFee;
        }

        public String getFluxFee() {
            return fluxFee;
        }

        public String getFreezeFee() {
            return freezeFee;
        }

        public String getTransFee() {
            return transFee;
        }

        public void setExtractionFee(String extractionFee) {
            this.extractionFee = extractionFee;
        }

        public void setFluxFee(String fluxFee) {
            this.fluxFee = fluxFee;
        }

        public void setFreezeFee(String freezeFee) {
            this.freezeFee = freezeFee;
        }

        public void setTransFee(String transFee) {
            this.transFee = transFee;
        }
    }

    /**
     * Static nested type of fourteen String fields and one int status; being static, it can be
     * created without a GTranDetailsModel.
     */
    public static class SignBillDTO implements Serializable{
        private String amount;
        private String authCode;
        private String batchNo;
        private String cardCode;
        private String createTime;
        private String fieldCode;
        private String issuingNo;
        private String merName;
        private String merNo;
        private String orderId;
        private String proofNo;
        private String receiveNo;
        private String sysno;
        private String termNo;
        /**
         * The only primitive here, so an unset status reads 0 while every other unset field reads
         * null.
         */
        private int tradeStatus;

        public String getAmount() {
            return amount;
        }

        public String getAuthCode() {
            return authCode;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public String getCardCode() {
            return cardCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFieldCode() {
            return fieldCode;
        }

        public String getIssuingNo() {
            return issuingNo;
        }

        public String getMerName() {
            return merName;
        }

        public String getMerNo() {
            return merNo;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getProofNo() {
            return proofNo;
        }

        public String getReceiveNo() {
            return receiveNo;
        }

        public String getSysno() {
            return sysno;
        }

        public String getTermNo() {
            return termNo;
        }

        public int getTradeStatus() {
            return tradeStatus;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFieldCode(String fieldCode) {
            this.fieldCode = fieldCode;
        }

        public void setIssuingNo(String issuingNo) {
            this.issuingNo = issuingNo;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        public void setMerNo(String merNo) {
            this.merNo = merNo;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setProofNo(String proofNo) {
            this.proofNo = proofNo;
        }

        public void setReceiveNo(String receiveNo) {
            this.receiveNo = receiveNo;
        }

        public void setSysno(String sysno) {
            this.sysno = sysno;
        }

        public void setTermNo(String termNo) {
            this.termNo = termNo;
        }

        public void setTradeStatus(int tradeStatus) {
            this.tradeStatus = tradeStatus;
        }
    }
}

/*
 * Holds one transaction record as Gson reads or writes it. Each @SerializedName pins the JSON key
 * to the exact field name, so a Java field can be renamed without changing the wire format as long
 * as its annotation keeps the old key. The getters and setters only copy values; no field is
 * checked, converted or derived from another.
 */
package com.obvetor.shouft.merchants.model;

import com.google.gson.annotations.SerializedName;

public class ConsolidatedDTO {

    /**
     * Numeric codes such as cardType, outState, payType and transStatus are plain int. A key
     * missing from the JSON therefore leaves 0, which cannot be told apart from a real 0.
     */
    @SerializedName("cardType")
    private int cardType;
    @SerializedName("detailId")
    private String detailId;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("outState")
    private int outState;
    @SerializedName("payType")
    private int payType;
    @SerializedName("settlementCycle")
    private int settlementCycle;
    /**
     * The amount is kept as text, not a number, so no rounding happens here. A caller that sums or
     * compares amounts must parse it and handle null when the key is absent.
     */
    @SerializedName("transAmount")
    private String transAmount;
    @SerializedName("transCategory")
    private int transCategory;
    @SerializedName("transSettleType")
    private int transSettleType;
    @SerializedName("transStatus")
    private int transStatus;
    @SerializedName("transTime")
    private String transTime;

    public int getCardType() {
        return cardType;
    }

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

    public int getSettlementCycle() {
        return settlementCycle;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public int getTransCategory() {
        return transCategory;
    }

    public int getTransSettleType() {
        return transSettleType;
    }

    public int getTransStatus() {
        return transStatus;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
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

    public void setSettlementCycle(int settlementCycle) {
        this.settlementCycle = settlementCycle;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public void setTransCategory(int transCategory) {
        this.transCategory = transCategory;
    }

    public void setTransSettleType(int transSettleType) {
        this.transSettleType = transSettleType;
    }

    public void setTransStatus(int transStatus) {
        this.transStatus = transStatus;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }
}

/*
 * A plain bean for one entry: a time string, an id, a double amount in monery and three int type
 * codes, with no checking and, unlike the coupon models, no Serializable.
 */
package com.obvetor.shouft.merchants.model.earning;

public class EarningModel {

    private String time; //时间
    private String id;
    private double monery;  //交易金额
    private int paymentTypes;
    /**
     * An int here, while GTranDetailsModel and PostTranPage keep transSettleType as a String, so
     * values passed between them need converting.
     */
    private int transSettleType;
    private int settlementType;

    public String getId() {
        return id;
    }

    public double getMonery() {
        return monery;
    }

    public int getPaymentTypes() {
        return paymentTypes;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public String getTime() {
        return time;
    }

    public int getTransSettleType() {
        return transSettleType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonery(double monery) {
        this.monery = monery;
    }

    public void setPaymentTypes(int paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTransSettleType(int transSettleType) {
        this.transSettleType = transSettleType;
    }
}

/*
 * Holds a coupon amount as a primitive double and two counts as Integer objects, with plain
 * getters and setters. When nothing is set, amount reads 0.0 but cardNum and integral read null,
 * so unboxing either to int throws NullPointerException.
 */
package com.obvetor.shouft.merchants.model.coupnos;

/**
 * 卡券信息model
 */
public class GCopunosNumModel {

    /**
     * 优惠券金额
     * */
    private double amount;
    /**
     * 多倍积分兑换卡数量
     * */
    private Integer cardNum;
    /**
     * 可兑换积分数
     * */
    private Integer integral;

    public double getAmount() {
        return amount;
    }

    public Integer getCardNum() {
        return cardNum;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCardNum(Integer cardNum) {
        this.cardNum = cardNum;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }
}

/*
 * Holds the amounts, limits, state and identifiers of a single freeze or unfreeze record as a
 * serializable bean without validation.
 */
package com.obvetor.shouft.merchants.model.wallet;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String or a primitive, so the whole object can go
 * through Java serialization with no extra handling.
 */
public class GUnFreezeModel implements Serializable {

    /**
     * Nothing here keeps minAmount at or below maxAmount, or relates either of them to
     * freezeAmount, thawAmountThreshold, transAmount or unfreezeTotalAmount. Each value is stored
     * exactly as set, with unset amounts reading as 0.0.
     */
    private double maxAmount;
    private double minAmount;
    private String dmCode;
    private String id;
    private double freezeAmount;
    private String snCode;
    /**
     * Primitive int, so an unset state reads as 0. The thawEffectiveTime field is kept as a raw
     * string and never parsed.
     */
    private int state;
    private String thawEffectiveTime;
    private double thawAmountThreshold;
    private double transAmount;
    private double unfreezeTotalAmount;

    public double getMaxAmount() {
        return maxAmount;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public String getDmCode() {
        return dmCode;
    }

    public String getId() {
        return id;
    }

    public double getFreezeAmount() {
        return freezeAmount;
    }

    public String getSnCode() {
        return snCode;
    }

    public int getState() {
        return state;
    }

    public String getThawEffectiveTime() {
        return thawEffectiveTime;
    }

    public double getThawAmountThreshold() {
        return thawAmountThreshold;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public double getUnfreezeTotalAmount() {
        return unfreezeTotalAmount;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFreezeAmount(double freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setThawEffectiveTime(String thawEffectiveTime) {
        this.thawEffectiveTime = thawEffectiveTime;
    }

    public void setThawAmountThreshold(double thawAmountThreshold) {
        this.thawAmountThreshold = thawAmountThreshold;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }

    public void setUnfreezeTotalAmount(double unfreezeTotalAmount) {
        this.unfreezeTotalAmount = unfreezeTotalAmount;
    }
}

/*
 * Holds one wallet record read from or written to JSON through fastjson, with each field bound by
 * @JSONField to a key of the same name, so renaming a Java field leaves its wire key unchanged.
 * Each getter returns its field and each setter stores its argument as given, with no checks and
 * no derived values.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ActiveWalletModel {
    /**
     * dmCode : string
     * freezeAmount : 0
     * id : string
     * maxAmount : 0
     * minAmount : 0
     * num : 0
     * snCode : string
     * state : 0
     * thawAmountThreshold : 0
     * thawEffectiveTime : string
     * transAmount : 0
     * unfreezeTotalAmount : 0
     */

    @JSONField(name = "dmCode")
    private String dmCode;
    /**
     * Amounts in this class are doubles, so decimal values are inexact in binary; 0.1 + 0.2 gives
     * 0.30000000000000004, and nothing here rounds them.
     */
    @JSONField(name = "freezeAmount")
    private double freezeAmount;
    @JSONField(name = "id")
    private String id;
    /**
     * Nothing here checks that minAmount stays at or below maxAmount; both are stored exactly as
     * set.
     */
    @JSONField(name = "maxAmount")
    private double maxAmount;
    @JSONField(name = "minAmount")
    private double minAmount;
    /**
     * A key missing from the JSON leaves an int or double field at 0 and a String at null, so a 0
     * here can mean either an absent key or a real zero.
     */
    @JSONField(name = "num")
    private int num;
    @JSONField(name = "snCode")
    private String snCode;
    @JSONField(name = "state")
    private int state;
    @JSONField(name = "thawAmountThreshold")
    private double thawAmountThreshold;
    /**
     * Kept as a raw string; nothing in this class parses it into a date or time, so its format is
     * whatever the JSON carried.
     */
    @JSONField(name = "thawEffectiveTime")
    private String thawEffectiveTime;
    @JSONField(name = "transAmount")
    private double transAmount;
    @JSONField(name = "unfreezeTotalAmount")
    private double unfreezeTotalAmount;

    public String getDmCode() {
        return dmCode;
    }

    public double getFreezeAmount() {
        return freezeAmount;
    }

    public String getId() {
        return id;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public int getNum() {
        return num;
    }

    public String getSnCode() {
        return snCode;
    }

    public int getState() {
        return state;
    }

    public double getThawAmountThreshold() {
        return thawAmountThreshold;
    }

    public String getThawEffectiveTime() {
        return thawEffectiveTime;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public double getUnfreezeTotalAmount() {
        return unfreezeTotalAmount;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setFreezeAmount(double freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setThawAmountThreshold(double thawAmountThreshold) {
        this.thawAmountThreshold = thawAmountThreshold;
    }

    public void setThawEffectiveTime(String thawEffectiveTime) {
        this.thawEffectiveTime = thawEffectiveTime;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }

    public void setUnfreezeTotalAmount(double unfreezeTotalAmount) {
        this.unfreezeTotalAmount = unfreezeTotalAmount;
    }
}

/*
 * Carries three long amounts decoded from JSON keys of the same names: fullThresholdAmount and two
 * companion values named Max and Min.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GSettleMentModel {

    /**
     * Nothing here checks that Min <= amount <= Max, and a missing key leaves 0, so absent data
     * reads as zero.
     */
    @JSONField(name ="fullThresholdAmount")
    private long fullThresholdAmount;

    /**
     * A long holds values above the int limit of 2147483647 without overflow.
     */
    @JSONField(name ="fullThresholdAmountMax")
    private long fullThresholdAmountMax;
    @JSONField(name ="fullThresholdAmountMin")
    private long fullThresholdAmountMin;

    public long getFullThresholdAmount() {
        return fullThresholdAmount;
    }

    public void setFullThresholdAmount(long fullThresholdAmount) {
        this.fullThresholdAmount = fullThresholdAmount;
    }

    public long getFullThresholdAmountMax() {
        return fullThresholdAmountMax;
    }

    public void setFullThresholdAmountMax(long fullThresholdAmountMax) {
        this.fullThresholdAmountMax = fullThresholdAmountMax;
    }

    public long getFullThresholdAmountMin() {
        return fullThresholdAmountMin;
    }

    public void setFullThresholdAmountMin(long fullThresholdAmountMin) {
        this.fullThresholdAmountMin = fullThresholdAmountMin;
    }
}

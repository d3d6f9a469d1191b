/*
 * Holds four aggregate values decoded by fastjson: two int counts and two double amounts, each
 * bound to its JSON key by @JSONField.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GRedHistoryCountModel {

    /**
     * Keys absent from the JSON leave the matching field at 0.
     */
    @JSONField(name = "merNum")
    private int merNum;
    @JSONField(name = "totalTransNum")
    private int totalTransNum;
    /**
     * Amounts are binary doubles, so decimal values such as 0.1 are not held exactly; formatting
     * or summing them may show small rounding differences.
     */
    @JSONField(name = "redPacketAmount")
    private double redPacketAmount;
    @JSONField(name = "totalTransAmount")
    private double totalTransAmount;

    public int getMerNum() {
        return merNum;
    }

    public double getRedPacketAmount() {
        return redPacketAmount;
    }

    public double getTotalTransAmount() {
        return totalTransAmount;
    }

    public int getTotalTransNum() {
        return totalTransNum;
    }

    public void setMerNum(int merNum) {
        this.merNum = merNum;
    }

    public void setRedPacketAmount(double redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public void setTotalTransAmount(double totalTransAmount) {
        this.totalTransAmount = totalTransAmount;
    }

    public void setTotalTransNum(int totalTransNum) {
        this.totalTransNum = totalTransNum;
    }
}

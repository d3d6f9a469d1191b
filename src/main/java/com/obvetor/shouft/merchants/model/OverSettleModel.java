/*
 * Holds a count, a settleKey and a sumAmount, with Gson @SerializedName annotations tying each
 * field to a JSON key of the same name.
 */
package com.obvetor.shouft.merchants.model;

import com.google.gson.annotations.SerializedName;

public class OverSettleModel {
    @SerializedName("count")
    private int count;
    @SerializedName("settleKey")
    private String settleKey;
    /**
     * Kept as a String, while count is an int, so the sum is never parsed or rounded here.
     */
    @SerializedName("sumAmount")
    private String sumAmount;


    public int getCount() {
        return count;
    }

    public String getSettleKey() {
        return settleKey;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSettleKey(String settleKey) {
        this.settleKey = settleKey;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }
}

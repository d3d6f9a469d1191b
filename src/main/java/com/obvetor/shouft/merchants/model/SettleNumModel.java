/*
 * Settlement summary read by Gson, where @SerializedName fixes the JSON keys; count reads 0 when
 * absent, and sumAmount stays a String, so no parsing or rounding happens here.
 */
package com.obvetor.shouft.merchants.model;

import com.google.gson.annotations.SerializedName;

public class SettleNumModel {
    /**
     * 总笔数
     */
    @SerializedName("count")
    private int count;
    /**
     * 总金额
     */
    @SerializedName("sumAmount")
    private String sumAmount;

    public int getCount() {
        return count;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }
}

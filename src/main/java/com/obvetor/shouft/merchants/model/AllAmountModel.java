/*
 * Carries a count and a summed amount bound by Gson; count maps by its field name and sumAmount by
 * its annotation, so renaming only the annotated field keeps its JSON key.
 */
package com.obvetor.shouft.merchants.model;

import com.google.gson.annotations.SerializedName;

public class AllAmountModel
{

    /**
     * count : 0
     * sumAmount : 0
     */

    private int count;
    @SerializedName("sumAmount")
    private double sumAmount;

    public int getCount()
    {
        return count;
    }

    public double getSumAmount()
    {
        return sumAmount;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public void setSumAmount(double sumAmount)
    {
        this.sumAmount = sumAmount;
    }
}

/*
 * Holds two wallet balances and a dmCode as plain fields with no logic.
 */
package com.obvetor.shouft.merchants.model.wallet;

public class GWalletModel {
    /**
     * Primitive doubles, so an unset balance reads as 0.0 rather than null.
     */
    private double activityWalletBalance;
    private double collectionWalletBalance;
    private String dmCode;

    public double getActivityWalletBalance() {
        return activityWalletBalance;
    }

    public double getCollectionWalletBalance() {
        return collectionWalletBalance;
    }

    public String getDmCode() {
        return dmCode;
    }

    public void setActivityWalletBalance(double activityWalletBalance) {
        this.activityWalletBalance = activityWalletBalance;
    }

    public void setCollectionWalletBalance(double collectionWalletBalance) {
        this.collectionWalletBalance = collectionWalletBalance;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }



}

/*
 * Holds two wallet balances as doubles alongside a dmCode string, with plain getters and setters
 * and no total or derived value; a balance key missing from the JSON reads as 0.
 */
package com.obvetor.shouft.merchants.model;

public class CollectionWalletModel {

    /**
     * activityWalletBalance : 0
     * collectionWalletBalance : 0
     * dmCode : string
     */

    private double activityWalletBalance;
    /**
     * Kept separate from activityWalletBalance; nothing here adds the two together.
     */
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

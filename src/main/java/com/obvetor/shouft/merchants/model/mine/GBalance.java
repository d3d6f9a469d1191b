/*
 * Carries two wallet balances as doubles plus a dmCode string, exposed through plain getters and
 * setters with no rounding or validation.
 */
package com.obvetor.shouft.merchants.model.mine;

public class GBalance {

    /**
     * Both double fields read 0.0 until set, so an unset balance looks the same as a real zero.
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

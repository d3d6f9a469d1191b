/*
 * Holds two double totals, accountSummarizing and billSummarizing, with plain accessors. Both
 * default to 0.0, so an unset total cannot be told apart from a real zero.
 */
package com.obvetor.shouft.merchants.model;

public class GWalletDetailsModel {

    private double accountSummarizing;
    private double billSummarizing;

    public double getAccountSummarizing() {
        return accountSummarizing;
    }

    public double getBillSummarizing() {
        return billSummarizing;
    }

    public void setAccountSummarizing(double accountSummarizing) {
        this.accountSummarizing = accountSummarizing;
    }

    public void setBillSummarizing(double billSummarizing) {
        this.billSummarizing = billSummarizing;
    }
}

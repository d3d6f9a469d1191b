/*
 * Holds the same bank and cash values as WalletInfoDTO.DataDTO as one flat bean. It drops the code
 * and message envelope, the acceptance window and dayType.
 */
package com.obvetor.shouft.merchants.model.wallet;

public class WalletInfoNewDTO {

    private String bankCardNo;
    private String bankIssuer;

    /**
     * All three amounts are primitive doubles that default to 0.0, and none is checked against
     * another.
     */
    private double extractCashFee;
    private double extractCashLowerLimit;
    private double withdrawableCash;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankIssuer() {
        return bankIssuer;
    }

    public double getExtractCashFee() {
        return extractCashFee;
    }

    public double getExtractCashLowerLimit() {
        return extractCashLowerLimit;
    }

    public double getWithdrawableCash() {
        return withdrawableCash;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankIssuer(String bankIssuer) {
        this.bankIssuer = bankIssuer;
    }

    public void setExtractCashFee(double extractCashFee) {
        this.extractCashFee = extractCashFee;
    }

    public void setExtractCashLowerLimit(double extractCashLowerLimit) {
        this.extractCashLowerLimit = extractCashLowerLimit;
    }

    public void setWithdrawableCash(double withdrawableCash) {
        this.withdrawableCash = withdrawableCash;
    }
}

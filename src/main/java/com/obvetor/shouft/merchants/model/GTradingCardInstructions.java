/*
 * Plain holder for a bank name and four limit figures, all kept as strings with getters and
 * setters and no JSON annotations, so any mapping uses the field names as they stand.
 */
package com.obvetor.shouft.merchants.model;

public class GTradingCardInstructions {

    /**
     * Every field is a String, so nothing is parsed or range-checked here; a caller doing
     * arithmetic must convert the values and handle null or non-numeric text.
     */
    private String bankName;
    private String whiteMonthLimitAmt;
    private String whiteDayLimitAmt;
    private String whiteNumLimitAmt;
    /**
     * Stored on its own and never computed from whiteMonthLimitAmt, so the two can disagree.
     */
    private String whiteMonthRemainingAmt;

    public String getBankName() {
        return bankName;
    }

    public String getWhiteDayLimitAmt() {
        return whiteDayLimitAmt;
    }

    public String getWhiteMonthLimitAmt() {
        return whiteMonthLimitAmt;
    }

    public String getWhiteMonthRemainingAmt() {
        return whiteMonthRemainingAmt;
    }

    public String getWhiteNumLimitAmt() {
        return whiteNumLimitAmt;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setWhiteDayLimitAmt(String whiteDayLimitAmt) {
        this.whiteDayLimitAmt = whiteDayLimitAmt;
    }

    public void setWhiteMonthLimitAmt(String whiteMonthLimitAmt) {
        this.whiteMonthLimitAmt = whiteMonthLimitAmt;
    }

    public void setWhiteMonthRemainingAmt(String whiteMonthRemainingAmt) {
        this.whiteMonthRemainingAmt = whiteMonthRemainingAmt;
    }

    public void setWhiteNumLimitAmt(String whiteNumLimitAmt) {
        this.whiteNumLimitAmt = whiteNumLimitAmt;
    }
}

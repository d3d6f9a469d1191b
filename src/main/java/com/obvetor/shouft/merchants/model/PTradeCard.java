/*
 * Holds four String fields (cardScreenName, cardScreenNum, idCard and bankName) with getters and
 * setters that store and return values unchanged, including null.
 */
package com.obvetor.shouft.merchants.model;

public class PTradeCard {

    private String cardScreenName;
    private String cardScreenNum;
    private String idCard;
    /**
     * Separate from the bankName in GUploadModel.DataDTO; nothing here copies values between the
     * two classes.
     */
    private String bankName;

    public String getCardScreenName() {
        return cardScreenName;
    }

    public String getCardScreenNum() {
        return cardScreenNum;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setCardScreenName(String cardScreenName) {
        this.cardScreenName = cardScreenName;
    }

    public void setCardScreenNum(String cardScreenNum) {
        this.cardScreenNum = cardScreenNum;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}

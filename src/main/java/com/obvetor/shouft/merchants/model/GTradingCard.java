package com.obvetor.shouft.merchants.model;

/**
 * One trading card with all values as strings. This class applies no masking or formatting to
 * cardNumber.
 */
public class GTradingCard {

    private String bankName;
    private String cardNumber;
    private String id;

    public String getBankName() {
        return bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getId() {
        return id;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setId(String id) {
        this.id = id;
    }
}

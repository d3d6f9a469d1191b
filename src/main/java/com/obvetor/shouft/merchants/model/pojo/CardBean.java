/*
 * Gson fills the three String fields from the JSON keys named in each SerializedName annotation; a
 * missing key leaves its field null, and the class implements Serializable.
 */
package com.obvetor.shouft.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardBean implements Serializable{

    @SerializedName("bankName")
    private String bankName;
    /**
     * bankPhone is plain text with no format check.
     */
    @SerializedName("bankPhone")
    private String bankPhone;
    @SerializedName("screenNum")
    private String screenNum;

    public String getBankName() {
        return bankName;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public String getScreenNum() {
        return screenNum;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public void setScreenNum(String screenNum) {
        this.screenNum = screenNum;
    }
}

/*
 * Maps a JSON object onto six String fields through Gson SerializedName annotations, and
 * implements Serializable so the filled object can also go through Java serialization.
 */
package com.obvetor.shouft.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasicDataBean implements Serializable{

    /**
     * Each annotation sets the JSON key, so renaming a Java field keeps the mapping as long as the
     * annotation string stays unchanged; a key missing from the JSON leaves its field null.
     */
    @SerializedName("accountNum")
    private String accountNum;
    @SerializedName("commissary")
    private String commissary;
    /**
     * expireTime is held as raw text with no date parsing.
     */
    @SerializedName("expireTime")
    private String expireTime;
    @SerializedName("idCardBackUrl")
    private String idCardBackUrl;
    @SerializedName("idCardFrontUrl")
    private String idCardFrontUrl;
    @SerializedName("idCardInfoUrl")
    private String idCardInfoUrl;

    public String getAccountNum() {
        return accountNum;
    }

    public String getCommissary() {
        return commissary;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public String getIdCardInfoUrl() {
        return idCardInfoUrl;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setCommissary(String commissary) {
        this.commissary = commissary;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public void setIdCardInfoUrl(String idCardInfoUrl) {
        this.idCardInfoUrl = idCardInfoUrl;
    }
}

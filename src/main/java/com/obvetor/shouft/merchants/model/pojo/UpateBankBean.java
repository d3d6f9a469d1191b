/*
 * Gson-bound holder of five bank card values, each pinned to a JSON key equal to its field name.
 * UploadImageBean has the same five names and types, but annotated for fastjson, so values move
 * between the two one field at a time.
 */
package com.obvetor.shouft.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 上传银行卡信息
 */
public class UpateBankBean implements Serializable {

    @SerializedName("bankCardNumber")
    private String bankCardNumber;
    /**
     * bankCardType is an int and stays 0 when its key is absent or null.
     */
    @SerializedName("bankCardType")
    private int bankCardType;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("resourceId")
    private String resourceId;




    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public int getBankCardType() {
        return bankCardType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setBankCardType(int bankCardType) {
        this.bankCardType = bankCardType;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}

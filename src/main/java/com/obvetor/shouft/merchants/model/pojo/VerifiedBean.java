/*
 * Gson-bound holder of four values: business name, dmCode, phone and an int type. Each is pinned
 * to a matching JSON key and returned as stored.
 */
package com.obvetor.shouft.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 商户认证
 */
public class VerifiedBean implements Serializable {

    @SerializedName("businessName")
    private String businessName;
    /**
     * getDmCode here returns null or "" unchanged, unlike MerchantsBean, which substitutes "-" for
     * either.
     */
    @SerializedName("dmCode")
    private String dmCode;
    @SerializedName("phone")
    private String phone;
    /**
     * Defaults to 0 when unset or absent from the JSON.
     */
    @SerializedName("type")
    private int type;

    public String getBusinessName() {
        return businessName;
    }

    public String getDmCode() {
        return dmCode;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }
}

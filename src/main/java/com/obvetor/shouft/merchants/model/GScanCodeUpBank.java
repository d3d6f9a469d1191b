/*
 * Holds one bank branch entry decoded by fastjson, giving its names, codes, channel and location,
 * plus a select flag kept alongside them. Accessors only read and write fields.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GScanCodeUpBank {

    /**
     * An int, so an absent id reads as 0, which looks the same as a real id of 0.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "subbranchName")
    private String subbranchName;
    @JSONField(name = "subbranchCode")
    private String subbranchCode;
    /**
     * apiSubbranchCode is a separate value from subbranchCode; nothing here keeps the two in step,
     * so code that needs one must read that one.
     */
    @JSONField(name = "apiSubbranchCode")
    private String apiSubbranchCode;
    @JSONField(name = "channelCode")
    private String channelCode;
    @JSONField(name = "bankName")
    private String bankName;
    @JSONField(name = "province")
    private String province;
    @JSONField(name = "city")
    private String city;


    private boolean select;

    public String getApiSubbranchCode() {
        return apiSubbranchCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCity() {
        return city;
    }

    public int getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public String getSubbranchCode() {
        return subbranchCode;
    }

    public String getSubbranchName() {
        return subbranchName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setApiSubbranchCode(String apiSubbranchCode) {
        this.apiSubbranchCode = apiSubbranchCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSubbranchCode(String subbranchCode) {
        this.subbranchCode = subbranchCode;
    }

    public void setSubbranchName(String subbranchName) {
        this.subbranchName = subbranchName;
    }
}

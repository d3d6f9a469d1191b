/*
 * Gson-bound record of one device entry: sn, posNo, iccid, model and freeze values. Each value is
 * stored and returned as set, with no fallback or conversion in the accessors.
 */
package com.obvetor.shouft.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ToolsBean implements Serializable {

    @SerializedName("bindTime")
    private String bindTime;
    /**
     * freezeAmount arrives as text, so numeric use needs the caller to parse it. It is null when
     * the key is missing.
     */
    @SerializedName("freezeAmount")
    private String freezeAmount;
    @SerializedName("iccid")
    private String iccid;
    /**
     * isFreeze is an int that reads 0 when its key is absent. The getter name getIsFreeze gives
     * the bean property name isFreeze, which matches the JSON key.
     */
    @SerializedName("isFreeze")
    private int isFreeze;
    @SerializedName("modelType")
    private String modelType;
    @SerializedName("modelUrl")
    private String modelUrl;
    @SerializedName("posNo")
    private String posNo;
    /**
     * Kept as a String, unlike the int productType in SubmitSnBean.DataDTO, so the two cannot be
     * assigned to each other without conversion.
     */
    @SerializedName("productType")
    private String productType;
    @SerializedName("sn")
    private String sn;

    public String getBindTime() {
        return bindTime;
    }

    public String getFreezeAmount() {
        return freezeAmount;
    }

    public String getIccid() {
        return iccid;
    }

    public int getIsFreeze() {
        return isFreeze;
    }

    public String getModelType() {
        return modelType;
    }

    public String getModelUrl() {
        return modelUrl;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getProductType() {
        return productType;
    }

    public String getSn() {
        return sn;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public void setFreezeAmount(String freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setIsFreeze(int isFreeze) {
        this.isFreeze = isFreeze;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setModelUrl(String modelUrl) {
        this.modelUrl = modelUrl;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}

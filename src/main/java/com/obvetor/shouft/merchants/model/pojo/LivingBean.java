/*
 * Gson fills six String fields from a JSON object, and the class implements Serializable, with no
 * checks or conversions in the accessors.
 */
package com.obvetor.shouft.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LivingBean implements Serializable{

    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("outTradeNo")
    private String outTradeNo;
    /**
     * Two keys, photo_capture and security_score, use underscores and map onto camelCase fields;
     * renaming the Java fields is harmless, but changing the annotation strings breaks the match
     * with that JSON.
     */
    @SerializedName("photo_capture")
    private String photoCapture;
    /**
     * securityScore is kept as a String, so comparing it numerically needs parsing first.
     */
    @SerializedName("security_score")
    private String securityScore;
    @SerializedName("tradeNo")
    private String tradeNo;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPhotoCapture() {
        return photoCapture;
    }

    public String getSecurityScore() {
        return securityScore;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPhotoCapture(String photoCapture) {
        this.photoCapture = photoCapture;
    }

    public void setSecurityScore(String securityScore) {
        this.securityScore = securityScore;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}

/*
 * Maps a JSON object onto fourteen fields through Gson SerializedName annotations, mixing int
 * counters and flags with String text, and implements Serializable so the filled object can be
 * handed on whole. Each annotation sets the JSON key independently of the Java field name.
 */
package com.obvetor.shouft.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeBean implements Serializable {

    /**
     * The int fields accountId, certifyStatus, dayCount, isLiving, status and terminalStatus read
     * 0 when their key is absent, so 0 and missing look alike.
     */
    @SerializedName("accountId")
    private int accountId;
    @SerializedName("businessName")
    private String businessName;
    @SerializedName("certifyStatus")
    private int certifyStatus;
    /**
     * dayAmount is a String while dayCount beside it is an int, so a caller must parse the amount
     * before doing any arithmetic on it.
     */
    @SerializedName("dayAmount")
    private String dayAmount;
    @SerializedName("dayCount")
    private int dayCount;
    @SerializedName("dmCode")
    private String dmCode;
    @SerializedName("headIcon")
    private String headIcon;
    /**
     * isLiving is an int, not a boolean; getIsLiving returns the raw number.
     */
    @SerializedName("isLiving")
    private int isLiving;
    @SerializedName("merchantName")
    private String merchantName;
    /**
     * name and phone are plain Strings with no format checks, and they stay null when their keys
     * are missing.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("sn")
    private String sn;
    @SerializedName("status")
    private int status;
    @SerializedName("terminalStatus")
    private int terminalStatus;

    public int getAccountId() {
        return accountId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public int getCertifyStatus() {
        return certifyStatus;
    }

    public String getDayAmount() {
        return dayAmount;
    }

    public int getDayCount() {
        return dayCount;
    }

    public String getDmCode() {
        return dmCode;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public int getIsLiving() {
        return isLiving;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public int getTerminalStatus() {
        return terminalStatus;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCertifyStatus(int certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public void setDayAmount(String dayAmount) {
        this.dayAmount = dayAmount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    /**
     * Stores any int; nothing limits the value to a fixed set.
     */
    public void setIsLiving(int isLiving) {
        this.isLiving = isLiving;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTerminalStatus(int terminalStatus) {
        this.terminalStatus = terminalStatus;
    }
}

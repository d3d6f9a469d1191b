/*
 * Holds status data for one merchant as Strings mapped by fastjson to same-named JSON keys. Each
 * of the ali and wx prefixes has an authorization message, a status, a status name, a shop code
 * and an extended chain value; merchantName, dmCode and channelDmCode complete the record. Seven
 * getters turn null into an empty string, while the status names, shop codes, dmCode and
 * channelDmCode come back as stored and can be null.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GScanCodeUpMerStatus {

    @JSONField(name = "aliAuthorizeMsg")
    private String aliAuthorizeMsg;
    @JSONField(name = "wxAuthorizeMsg")
    private String wxAuthorizeMsg;
    /**
     * Status names are kept apart from the status values, and nothing derives one from the other,
     * so the two can disagree.
     */
    @JSONField(name = "aliAuthStatusName")
    private String aliAuthStatusName;
    @JSONField(name = "wxAuthStatusName")
    private String wxAuthStatusName;
    @JSONField(name = "wxShopCode")
    private String wxShopCode;
    @JSONField(name = "aliShopCode")
    private String aliShopCode;
    /**
     * Statuses are Strings, so callers compare them with equals; since getWxAuthStatus and
     * getAliAuthStatus never return null, calling equals on their result cannot throw.
     */
    @JSONField(name = "wxAuthStatus")
    private String wxAuthStatus;
    @JSONField(name = "aliAuthStatus")
    private String aliAuthStatus;
    @JSONField(name = "merchantName")
    private String merchantName;
    @JSONField(name = "dmCode")
    private String dmCode;
    @JSONField(name = "channelDmCode")
    private String channelDmCode;
    @JSONField(name = "wxExtendedChain")
    private String wxExtendedChain;
    @JSONField(name = "aliExtendedChain")
    private String aliExtendedChain;

    /**
     * An unset or null status reads as "", which cannot be told apart from a status set to "".
     */
    public String getAliAuthStatus() {
        return aliAuthStatus == null ? "" : aliAuthStatus;
    }

    public String getAliAuthStatusName() {
        return aliAuthStatusName;
    }

    public String getAliAuthorizeMsg() {
        return aliAuthorizeMsg == null ? "" : aliAuthorizeMsg;
    }

    public String getAliExtendedChain() {
        return aliExtendedChain == null ? "" : aliExtendedChain;
    }

    /**
     * Unlike the status getters, this returns null when no shop code was set, so callers need
     * their own check.
     */
    public String getAliShopCode() {
        return aliShopCode;
    }

    public String getChannelDmCode() {
        return channelDmCode;
    }

    public String getDmCode() {
        return dmCode;
    }

    public String getMerchantName() {
        return merchantName == null ? "" : merchantName;
    }

    public String getWxAuthStatus() {
        return wxAuthStatus == null ? "" : wxAuthStatus;
    }

    public String getWxAuthStatusName() {
        return wxAuthStatusName;
    }

    public String getWxAuthorizeMsg() {
        return wxAuthorizeMsg == null ? "" : wxAuthorizeMsg;
    }

    public String getWxExtendedChain() {
        return wxExtendedChain == null ? "" : wxExtendedChain;
    }

    public String getWxShopCode() {
        return wxShopCode;
    }

    /**
     * Setters store null as given; each getter above decides whether that null is returned or
     * replaced by "".
     */
    public void setAliAuthStatus(String aliAuthStatus) {
        this.aliAuthStatus = aliAuthStatus;
    }

    public void setAliAuthStatusName(String aliAuthStatusName) {
        this.aliAuthStatusName = aliAuthStatusName;
    }

    public void setAliAuthorizeMsg(String aliAuthorizeMsg) {
        this.aliAuthorizeMsg = aliAuthorizeMsg;
    }

    public void setAliExtendedChain(String aliExtendedChain) {
        this.aliExtendedChain = aliExtendedChain;
    }

    public void setAliShopCode(String aliShopCode) {
        this.aliShopCode = aliShopCode;
    }

    public void setChannelDmCode(String channelDmCode) {
        this.channelDmCode = channelDmCode;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setWxAuthStatus(String wxAuthStatus) {
        this.wxAuthStatus = wxAuthStatus;
    }

    public void setWxAuthStatusName(String wxAuthStatusName) {
        this.wxAuthStatusName = wxAuthStatusName;
    }

    public void setWxAuthorizeMsg(String wxAuthorizeMsg) {
        this.wxAuthorizeMsg = wxAuthorizeMsg;
    }

    public void setWxExtendedChain(String wxExtendedChain) {
        this.wxExtendedChain = wxExtendedChain;
    }

    public void setWxShopCode(String wxShopCode) {
        this.wxShopCode = wxShopCode;
    }
}

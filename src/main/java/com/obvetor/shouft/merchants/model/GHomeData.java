/*
 * A plain bean grouping account, business, status flags, daily totals, device and contact values;
 * every member is a getter or setter over one field, with no logic or checks.
 */
package com.obvetor.shouft.merchants.model;

public class GHomeData {
    /**
     * All numeric fields are Integer rather than int, so each stays null until set, and unboxing
     * an unset one into an int throws NullPointerException.
     */
    private Integer accountId;
    private String businessName;
    private Integer certifyStatus;
    /**
     * dayAmount is a String while dayCount is an Integer, so the amount is kept as received text
     * and any arithmetic needs the caller to parse it first.
     */
    private String dayAmount;
    private Integer dayCount;
    private String dmCode;
    private String headIcon;
    /**
     * isLiving is an Integer, so it is read through getIsLiving rather than a boolean-style isX
     * getter, and bean tools therefore see the property under the name isLiving.
     */
    private Integer isLiving;
    private String name;
    private String phone;
    private String sn;
    private Integer status;
    private Integer terminalStatus;

    public Integer getAccountId() {
        return accountId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public Integer getCertifyStatus() {
        return certifyStatus;
    }

    public String getDayAmount() {
        return dayAmount;
    }

    public Integer getDayCount() {
        return dayCount;
    }

    public String getDmCode() {
        return dmCode;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public Integer getIsLiving() {
        return isLiving;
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

    public Integer getStatus() {
        return status;
    }

    public Integer getTerminalStatus() {
        return terminalStatus;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCertifyStatus(Integer certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public void setDayAmount(String dayAmount) {
        this.dayAmount = dayAmount;
    }

    public void setDayCount(Integer dayCount) {
        this.dayCount = dayCount;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setIsLiving(Integer isLiving) {
        this.isLiving = isLiving;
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

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTerminalStatus(Integer terminalStatus) {
        this.terminalStatus = terminalStatus;
    }
}

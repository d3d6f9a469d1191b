/*
 * Holds one withdrawal record as plain fields with a getter and a setter each and no logic, so
 * whatever fills it decides every value. With no mapping annotations, a JSON mapper must match
 * keys to these field or property names exactly.
 */
package com.obvetor.shouft.merchants.model;

/**
 * 提现详情
 */
public class WithdrawalDetailsModel {
    private String acctDate;
    /**
     * Stored as a double, so a sum of several amounts can carry binary rounding error; round
     * before showing or comparing.
     */
    private double amount;
    private String createTime;
    /**
     * Defaults to 0 when never set, so a missing state reads the same as a state of 0.
     */
    private int extractState;
    private String failMsg;
    private String id;
    private String merNo;
    private String serialNo;
    private String updateTime;

    public String getAcctDate() {
        return acctDate;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getExtractState() {
        return extractState;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public String getId() {
        return id;
    }

    public String getMerNo() {
        return merNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAcctDate(String acctDate) {
        this.acctDate = acctDate;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExtractState(int extractState) {
        this.extractState = extractState;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

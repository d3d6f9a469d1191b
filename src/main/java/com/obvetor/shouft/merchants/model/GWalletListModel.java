/*
 * Describes one list row as a flat record of ids, order details, three double amounts, several int
 * codes each paired with a String label, a time window, and a merchant name and phone. It has no
 * behaviour beyond field access: every getter returns the stored value and every setter overwrites
 * it without checks. Callers fill one instance per row and read its fields one at a time.
 */
package com.obvetor.shouft.merchants.model;

public class GWalletListModel {

    /**
     * A primitive int, so an instance whose id was never set reports 0 rather than null, and a
     * real id of 0 looks the same.
     */
    private int id;
    private String merId;
    private String sn;
    private String orderNo;
    private String remark;
    /**
     * machineType has no label field of its own. By contrast, activePeriod, cashBackMethod,
     * isAccount and activityState each pair an int code with a separate String name.
     */
    private int machineType;
    /**
     * activePeriod and activePeriodName are set independently. Nothing here keeps the name in step
     * with the code, so calling one setter leaves the other field as it was.
     */
    private int activePeriod;
    private String activePeriodName;
    /**
     * Held as a String rather than a number, so any arithmetic needs parsing by the caller, and
     * non-numeric text is accepted.
     */
    private String dayNum;
    private String proceedsTemplateId;
    private String proceedsTemplateName;
    /**
     * transAmt, standardAmt and cashBackAmt are doubles that default to 0.0. Binary floating point
     * cannot hold most decimal fractions exactly; for example, 0.1 + 0.2 yields
     * 0.30000000000000004, so sums of these values may need rounding before display.
     */
    private double transAmt;
    private double standardAmt;
    private int cashBackMethod;
    private String cashBackMethodName;
    private double cashBackAmt;
    /**
     * An int code with a companion isAccountName string. Its values are not interpreted anywhere
     * in this class.
     */
    private int isAccount;
    private String isAccountName;
    private String copartnerId;
    /**
     * The examine, create and update times are all Strings stored verbatim with no ordering check,
     * so examineStartTime may come after examineEndTime without error.
     */
    private String examineStartTime;
    private String examineEndTime;
    private int activityState;
    private String activityStateName;
    private String createTime;
    private String updateTime;
    private String merName;
    private String merPhone;

    public int getId() {
        return id;
    }

    public String getMerId() {
        return merId;
    }

    public String getSn() {
        return sn;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public int getMachineType() {
        return machineType;
    }

    public int getActivePeriod() {
        return activePeriod;
    }

    public String getActivePeriodName() {
        return activePeriodName;
    }

    public String getDayNum() {
        return dayNum;
    }

    public String getProceedsTemplateId() {
        return proceedsTemplateId;
    }

    public String getProceedsTemplateName() {
        return proceedsTemplateName;
    }

    public double getTransAmt() {
        return transAmt;
    }

    public double getStandardAmt() {
        return standardAmt;
    }

    public int getCashBackMethod() {
        return cashBackMethod;
    }

    public String getCashBackMethodName() {
        return cashBackMethodName;
    }

    public double getCashBackAmt() {
        return cashBackAmt;
    }

    public int getIsAccount() {
        return isAccount;
    }

    public String getIsAccountName() {
        return isAccountName;
    }

    public String getCopartnerId() {
        return copartnerId;
    }

    public String getExamineStartTime() {
        return examineStartTime;
    }

    public String getExamineEndTime() {
        return examineEndTime;
    }

    public int getActivityState() {
        return activityState;
    }

    public String getActivityStateName() {
        return activityStateName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getMerName() {
        return merName;
    }

    public String getMerPhone() {
        return merPhone;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    public void setActivePeriod(int activePeriod) {
        this.activePeriod = activePeriod;
    }

    public void setActivePeriodName(String activePeriodName) {
        this.activePeriodName = activePeriodName;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public void setProceedsTemplateId(String proceedsTemplateId) {
        this.proceedsTemplateId = proceedsTemplateId;
    }

    public void setProceedsTemplateName(String proceedsTemplateName) {
        this.proceedsTemplateName = proceedsTemplateName;
    }

    public void setTransAmt(double transAmt) {
        this.transAmt = transAmt;
    }

    public void setStandardAmt(double standardAmt) {
        this.standardAmt = standardAmt;
    }

    public void setCashBackMethod(int cashBackMethod) {
        this.cashBackMethod = cashBackMethod;
    }

    public void setCashBackMethodName(String cashBackMethodName) {
        this.cashBackMethodName = cashBackMethodName;
    }

    public void setCashBackAmt(double cashBackAmt) {
        this.cashBackAmt = cashBackAmt;
    }

    public void setIsAccount(int isAccount) {
        this.isAccount = isAccount;
    }

    public void setIsAccountName(String isAccountName) {
        this.isAccountName = isAccountName;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setExamineStartTime(String examineStartTime) {
        this.examineStartTime = examineStartTime;
    }

    public void setExamineEndTime(String examineEndTime) {
        this.examineEndTime = examineEndTime;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public void setActivityStateName(String activityStateName) {
        this.activityStateName = activityStateName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public void setMerPhone(String merPhone) {
        this.merPhone = merPhone;
    }
}

/*
 * Holds six integer counters read from JSON by fastjson, with each field bound by its JSONField
 * annotation to a key of the same name. There is a getter and a setter per field and no logic
 * between them, so callers get back exactly the counts that deserialization or the setters stored.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class TranModel {

    /**
     * Each annotation repeats the field name, so renaming a field leaves the JSON key unchanged. A
     * key missing from the input leaves its counter at the int default of 0, which callers cannot
     * tell apart from a real zero.
     */
    @JSONField(name = "channelFrozenNum")
    private int channelFrozenNum;
    @JSONField(name = "failNum")
    private int failNum;
    @JSONField(name = "refundTicketNum")
    private int refundTicketNum;
    @JSONField(name = "stopPaymentNum")
    private int stopPaymentNum;
    @JSONField(name = "sumNum")
    private int sumNum;
    @JSONField(name = "systemFrozenNum")
    private int systemFrozenNum;

    public int getChannelFrozenNum() {
        return channelFrozenNum;
    }

    public int getFailNum() {
        return failNum;
    }

    public int getRefundTicketNum() {
        return refundTicketNum;
    }

    public int getStopPaymentNum() {
        return stopPaymentNum;
    }

    public int getSumNum() {
        return sumNum;
    }

    public int getSystemFrozenNum() {
        return systemFrozenNum;
    }

    public void setChannelFrozenNum(int channelFrozenNum) {
        this.channelFrozenNum = channelFrozenNum;
    }

    public void setFailNum(int failNum) {
        this.failNum = failNum;
    }

    public void setRefundTicketNum(int refundTicketNum) {
        this.refundTicketNum = refundTicketNum;
    }

    public void setStopPaymentNum(int stopPaymentNum) {
        this.stopPaymentNum = stopPaymentNum;
    }

    public void setSumNum(int sumNum) {
        this.sumNum = sumNum;
    }

    public void setSystemFrozenNum(int systemFrozenNum) {
        this.systemFrozenNum = systemFrozenNum;
    }
}

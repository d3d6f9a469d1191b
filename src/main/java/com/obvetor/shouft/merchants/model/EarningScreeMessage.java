/*
 * Groups filter values: a start and end time as strings, an int time type, an int settle type and
 * two lists of integer codes, all plain bean fields with no checks.
 */
package com.obvetor.shouft.merchants.model;

import java.util.List;

public class EarningScreeMessage {

    private String endTime;
    private int timetype;
    private int transSettleType;

    /**
     * Both lists are null until set. An empty list and null are distinct states here, and the
     * class does not say which one means no filter.
     */
    private List<Integer> payType;
    private List<Integer> settlementStatus;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public List<Integer> getPayType() {
        return payType;
    }

    public List<Integer> getSettlementStatus() {
        return settlementStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTimetype() {
        return timetype;
    }

    public int getTransSettleType() {
        return transSettleType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPayType(List<Integer> payType) {
        this.payType = payType;
    }

    public void setSettlementStatus(List<Integer> settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTimetype(int timetype) {
        this.timetype = timetype;
    }

    public void setTransSettleType(int transSettleType) {
        this.transSettleType = transSettleType;
    }
}

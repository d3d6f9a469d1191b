/*
 * Carries query values as given: start and end times, pageNum and pageSize, merId, snCode and the
 * filters payType, transSettleType and outState.
 */
package com.obvetor.shouft.merchants.model.earning;

public class PostTranPage {

    private String endTime;

    private String snCode;

    /**
     * Integer rather than int, so an unset page number or size stays null instead of 0, and
     * nothing here checks that it is positive.
     */
    private Integer pageNum;

    private Integer pageSize;

    /**
     * These filters are strings, although GTranPageModel rows hold payType and outState as ints,
     * so an int code must be turned into text first; for example, 1 becomes "1".
     */
    private String payType;
    private String transSettleType;

    private String merId;

    /**
     * Times are free text, with no check that startTime comes before endTime.
     */
    private String startTime;

    private String outState;

    public String getEndTime() {
        return endTime;
    }

    public String getMerId() {
        return merId;
    }

    public String getOutState() {
        return outState;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getPayType() {
        return payType;
    }

    public String getSnCode() {
        return snCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTransSettleType() {
        return transSettleType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setOutState(String outState) {
        this.outState = outState;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTransSettleType(String transSettleType) {
        this.transSettleType = transSettleType;
    }
}

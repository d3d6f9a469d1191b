/*
 * Holds the query fields for a change-record request, with each field bound to a fixed JSON key
 * through fastjson.
 */
package com.obvetor.shouft.merchants.model.wallet;

import com.alibaba.fastjson.annotation.JSONField;

public class PChangeRecord {
    @JSONField(name = "dmCode")
    private String dmCode;
    @JSONField(name = "businessName")
    private String businessName;
    @JSONField(name = "startTime")
    private String startTime;
    @JSONField(name = "endTime")
    private String endTime;
    /**
     * Boxed, so page and size stay null until set, and no range checks apply to them.
     */
    @JSONField(name = "page")
    private Integer page;
    @JSONField(name = "size")
    private Integer size;
    public String getDmCode() {
        return dmCode;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getSize() {
        return size;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setSize(Integer size) {
        this.size = size;
    }



}

/*
 * Holds query parameters: a start and end time, page and size numbers, a businessName and a
 * dmCode. Each is mapped by a fastjson @JSONField to a same-named JSON key.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PChangeRecord {

    /**
     * The times are plain Strings with no format or ordering check, so a startTime later than
     * endTime is accepted.
     */
    @JSONField(name = "startTime")
    private String startTime;
    @JSONField(name = "endTime")
    private String endTime;
    /**
     * page and size are boxed Integers, so they stay null when unset. fastjson by default leaves
     * null fields out of the JSON it writes, so an unset page or size is omitted rather than sent
     * as 0.
     */
    @JSONField(name = "page")
    private Integer page;
    @JSONField(name = "size")
    private Integer size;
    @JSONField(name = "businessName")
    private String businessName;
    @JSONField(name = "dmCode")
    private String dmCode;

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

    public String getBusinessName() {
        return businessName;
    }

    public String getDmCode() {
        return dmCode;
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

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }
}

/*
 * Carries an audit status, three limit values, a settlement type and a url, each mapped by
 * fastjson to the key in its annotation, and only stores and returns them.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GScanCodeUpLimit {

    /**
     * auditStatus and transSettleType are ints, so a missing key reads back as 0.
     */
    @JSONField(name = "auditStatus")
    private int auditStatus;
    /**
     * The three limits are Strings returned exactly as set, with no numeric check and no ordering
     * enforced between them.
     */
    @JSONField(name = "singleDayLimit")
    private String singleDayLimit;
    @JSONField(name = "singleLimit")
    private String singleLimit;
    @JSONField(name = "singleMonthLimit")
    private String singleMonthLimit;
    @JSONField(name = " transSettleType")
    private int transSettleType;
    @JSONField(name = "url")
    private String url;

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getSingleDayLimit() {
        return singleDayLimit;
    }

    public String getSingleLimit() {
        return singleLimit;
    }

    public String getSingleMonthLimit() {
        return singleMonthLimit;
    }

    public int getTransSettleType() {
        return transSettleType;
    }

    public String getUrl() {
        return url;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setSingleDayLimit(String singleDayLimit) {
        this.singleDayLimit = singleDayLimit;
    }

    public void setSingleLimit(String singleLimit) {
        this.singleLimit = singleLimit;
    }

    public void setSingleMonthLimit(String singleMonthLimit) {
        this.singleMonthLimit = singleMonthLimit;
    }

    public void setTransSettleType(int transSettleType) {
        this.transSettleType = transSettleType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

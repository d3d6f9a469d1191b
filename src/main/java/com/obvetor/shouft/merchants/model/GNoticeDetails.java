/*
 * Holds one record's fields as a plain bean: id, title, detail text, appType and pop values as
 * ints, and several times kept as strings. Getters and setters only read and write fields; nothing
 * validates values or relates the pop fields to each other.
 */
package com.obvetor.shouft.merchants.model;

public class GNoticeDetails {

    private String id;
    private String title;
    private int appType;
    private String detail;
    /**
     * Time strings are stored as given; no format is checked, so any parsing and its failures
     * happen in the caller.
     */
    private String createTime;
    /**
     * pop, appType and popStatus default to 0 when never set, the same as an explicit 0.
     */
    private int pop;
    private String popCreateTime;
    private String popDetail;
    private String popEndTime;
    private int popStatus;

    public int getAppType() {
        return appType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetail() {
        return detail;
    }

    public String getId() {
        return id;
    }

    public int getPop() {
        return pop;
    }

    public String getPopCreateTime() {
        return popCreateTime;
    }

    public String getPopDetail() {
        return popDetail;
    }

    public String getPopEndTime() {
        return popEndTime;
    }

    public int getPopStatus() {
        return popStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPop(int pop) {
        this.pop = pop;
    }

    public void setPopCreateTime(String popCreateTime) {
        this.popCreateTime = popCreateTime;
    }

    public void setPopDetail(String popDetail) {
        this.popDetail = popDetail;
    }

    public void setPopEndTime(String popEndTime) {
        this.popEndTime = popEndTime;
    }

    public void setPopStatus(int popStatus) {
        this.popStatus = popStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Carries the filter and paging values for a question-list query as a mutable bean with no checks
 * of its own.
 */
package com.obvetor.shouft.merchants.model.qa;

/**
 * Every numeric field is a boxed Integer, so it stays null until set, and a caller can tell an
 * unset filter from zero. The start and end times are held as raw strings and are never parsed or
 * compared here.
 */
public class PostHotQA {

    private Integer appType;
    private String categoryId;
    private String endTime;
    private Integer isHot;
    /**
     * No bounds are enforced here, so zero, negative or null page values pass through unchanged.
     */
    private Integer pageNum;
    private Integer pageSize;
    private String questionTitle;
    private String startTime;
    private Integer status;

    public Integer getAppType() {
        return appType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getIsHot() {
        return isHot;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer statuts) {
        this.status = statuts;
    }
}

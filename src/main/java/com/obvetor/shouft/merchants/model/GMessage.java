/*
 * Holds a paged list of message records: a total count plus a list of RowsDTO entries, each a flat
 * set of strings and ints with getters and setters and no logic. Nothing ties total to
 * rows.size(), so a caller paging through results reads total for the full count and rows for only
 * the current batch. Time values stay as raw strings and are never parsed here.
 */
package com.obvetor.shouft.merchants.model;

import java.util.List;

public class GMessage {

    /**
     * Defaults to 0 when never set, which cannot be told apart from a real zero count.
     */
    private int total;
    /**
     * Null until setRows is called; setRows stores the caller's list reference and getRows hands
     * back that same list, so edits through either side show in both.
     */
    private List<RowsDTO> rows;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One row per record, with the same ten fields as GNoticeDetails but as a separate type, so a
     * value of one cannot be used as the other without copying each field.
     */
    public static class RowsDTO {

        private String id;
        private String title;
        private int appType;
        private String detail;
        private String createTime;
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
}

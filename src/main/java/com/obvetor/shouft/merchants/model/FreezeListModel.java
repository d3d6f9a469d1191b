/*
 * Holds one page of freeze records, a total count and a rows list, as plain bean fields with no
 * JSON annotations, so name-based mapping uses the field names as keys. The nested row has the
 * same sixteen fields, with the same names and types, as FrozenDetailDTO. The two types are
 * unrelated, so moving data between them means copying each field.
 */
package com.obvetor.shouft.merchants.model;

import java.util.List;

public class FreezeListModel {

    /**
     * total is set independently of rows, so it can exceed rows.size() when rows is one page of a
     * larger result; neither field is checked against the other.
     */
    private int total;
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

    public static class RowsDTO {

        private String addDate;
        private String auditId;
        /**
         * Each status and mode appears twice, as an int code and as a display-name string. The
         * setters update them separately, so changing auditStatus alone leaves auditStatusName
         * stale.
         */
        private int auditStatus;
        private String auditStatusName;
        private String auditTime;
        private int frozenMode;
        private String frozenModeName;
        private String frozenReason;
        /**
         * id is an int, so a missing key yields 0. The other identifiers, such as auditId, merId
         * and sysno, are strings and yield null.
         */
        private int id;
        private String issueRemark;
        private String merId;
        private String merInfo;
        private String merName;
        private String remark;
        /**
         * submitTime, auditTime and addDate are unparsed strings, so ordering rows by them as text
         * is only correct when every value uses one fixed-width pattern.
         */
        private String submitTime;
        private String sysno;

        /**
         * Accessors are plain reads and writes; none trims, validates or derives a value, so
         * whatever the mapper supplied is returned as is.
         */
        public String getAddDate() {
            return addDate;
        }

        public String getAuditId() {
            return auditId;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAuditStatusName() {
            return auditStatusName;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public int getFrozenMode() {
            return frozenMode;
        }

        public String getFrozenModeName() {
            return frozenModeName;
        }

        public String getFrozenReason() {
            return frozenReason;
        }

        public int getId() {
            return id;
        }

        public String getIssueRemark() {
            return issueRemark;
        }

        public String getMerId() {
            return merId;
        }

        public String getMerInfo() {
            return merInfo;
        }

        public String getMerName() {
            return merName;
        }

        public String getRemark() {
            return remark;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public String getSysno() {
            return sysno;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public void setAuditId(String auditId) {
            this.auditId = auditId;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuditStatusName(String auditStatusName) {
            this.auditStatusName = auditStatusName;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setFrozenMode(int frozenMode) {
            this.frozenMode = frozenMode;
        }

        public void setFrozenModeName(String frozenModeName) {
            this.frozenModeName = frozenModeName;
        }

        public void setFrozenReason(String frozenReason) {
            this.frozenReason = frozenReason;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIssueRemark(String issueRemark) {
            this.issueRemark = issueRemark;
        }

        public void setMerId(String merId) {
            this.merId = merId;
        }

        public void setMerInfo(String merInfo) {
            this.merInfo = merInfo;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public void setSysno(String sysno) {
            this.sysno = sysno;
        }
    }
}

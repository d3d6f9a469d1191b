/*
 * Holds a report status: an int type and state, two limits kept as Strings, and a list of
 * ReportRecordsDTO entries. Each entry has a subMerNo, a remark and its own reportState. The outer
 * reportState and each record's reportState are separate values, and nothing here derives one from
 * the others.
 */
package com.obvetor.shouft.merchants.model;

import java.util.List;

public class OpenWxzfbModel {

    private int reportType;
    private int reportState;
    /**
     * singleDayLimit and singleLimit are Strings, so no numeric checks apply, and comparing them
     * requires parsing by the caller.
     */
    private String singleDayLimit;
    private String singleLimit;
    /**
     * Null until set; an empty list and a null list are distinct states that callers must handle.
     */
    private List<ReportRecordsDTO> reportRecords;

    public int getReportType() {
        return reportType;
    }

    public int getReportState() {
        return reportState;
    }

    public String getSingleDayLimit() {
        return singleDayLimit;
    }

    public String getSingleLimit() {
        return singleLimit;
    }

    public List<ReportRecordsDTO> getReportRecords() {
        return reportRecords;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setReportState(int reportState) {
        this.reportState = reportState;
    }

    public void setSingleDayLimit(String singleDayLimit) {
        this.singleDayLimit = singleDayLimit;
    }

    public void setSingleLimit(String singleLimit) {
        this.singleLimit = singleLimit;
    }

    public void setReportRecords(List<ReportRecordsDTO> reportRecords) {
        this.reportRecords = reportRecords;
    }

    public static class ReportRecordsDTO {

        private String subMerNo;
        private String remark;
        /**
         * A per-record state, independent of the outer reportState field of the same name.
         */
        private int reportState;

        public String getSubMerNo() {
            return subMerNo;
        }

        public String getRemark() {
            return remark;
        }

        public int getReportState() {
            return reportState;
        }

        public void setSubMerNo(String subMerNo) {
            this.subMerNo = subMerNo;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setReportState(int reportState) {
            this.reportState = reportState;
        }
    }
}

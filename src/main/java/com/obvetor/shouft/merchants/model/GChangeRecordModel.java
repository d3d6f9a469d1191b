/*
 * Holds one page of change records parsed by fastjson, with rows carrying the records and total
 * the count reported alongside them. Each nested RowsDTO pairs current values with old*
 * counterparts, such as bankName with oldBankName and screenNum with oldScreenNum, while
 * oldCommissary has no current partner in the row. Every member is a plain field behind a getter
 * and setter with no checks, so anything the JSON lacks stays null.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GChangeRecordModel {
    @JSONField(name = "rows")
    private List<RowsDTO> rows;
    /**
     * Integer rather than int, so a response without "total" leaves null here, and unboxing
     * getTotal() into an int then throws NullPointerException; GChangeRecordScanCodeModel's int
     * total reads 0 in that case instead.
     */
    @JSONField(name = "total")
    private Integer total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Every field is a String, createTime included, so no date parsing happens during
     * deserialization and each value arrives as the text that was sent.
     */
    public static class RowsDTO {
        @JSONField(name = "bankName")
        private String bankName;
        @JSONField(name = "businessName")
        private String businessName;
        @JSONField(name = "createTime")
        private String createTime;
        @JSONField(name = "dmCode")
        private String dmCode;
        @JSONField(name = "oldBankName")
        private String oldBankName;
        @JSONField(name = "oldCommissary")
        private String oldCommissary;
        @JSONField(name = "oldScreenNum")
        private String oldScreenNum;
        @JSONField(name = "screenNum")
        private String screenNum;

        public String getBankName() {
            return bankName;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDmCode() {
            return dmCode;
        }

        public String getOldBankName() {
            return oldBankName;
        }

        public String getOldCommissary() {
            return oldCommissary;
        }

        public String getOldScreenNum() {
            return oldScreenNum;
        }

        public String getScreenNum() {
            return screenNum;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setOldBankName(String oldBankName) {
            this.oldBankName = oldBankName;
        }

        public void setOldCommissary(String oldCommissary) {
            this.oldCommissary = oldCommissary;
        }

        public void setOldScreenNum(String oldScreenNum) {
            this.oldScreenNum = oldScreenNum;
        }

        public void setScreenNum(String screenNum) {
            this.screenNum = screenNum;
        }
    }
}

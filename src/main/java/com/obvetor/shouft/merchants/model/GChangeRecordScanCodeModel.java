/*
 * Holds one page of scan-code change records parsed by fastjson, with rows for the records and
 * total for their count. Each RowsDTO carries an audit outcome (a numeric auditStatus,
 * auditStatusName as text, auditMsg and auditTime) beside the current and previous bank card
 * number and bank name. All accessors pass values straight through; nothing is validated or
 * defaulted beyond Java's own field defaults.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GChangeRecordScanCodeModel {
    @JSONField(name = "rows")
    private List<RowsDTO> rows;
    /**
     * A primitive int, so a response without "total" gives 0 and getTotal never returns null; a
     * caller cannot tell a missing count from an empty result.
     */
    @JSONField(name = "total")
    private int total;

    /**
     * Returns the field itself, which is null when the JSON has no "rows" key, so callers
     * iterating it need their own null check; changes made through the returned list change this
     * model.
     */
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
        @JSONField(name = "auditMsg")
        private String auditMsg;
        /**
         * An int like total, so a row without "auditStatus" reads 0; if 0 is also a status the
         * response can send, the two cases cannot be told apart here.
         */
        @JSONField(name = "auditStatus")
        private int auditStatus;
        @JSONField(name = "auditStatusName")
        private String auditStatusName;
        @JSONField(name = "auditTime")
        private String auditTime;
        /**
         * bankCardNo with oldBankCardNo, like bankName with oldBankName, lets one row show the
         * value before and after the change; each is a plain String and may be null when the
         * response omits it.
         */
        @JSONField(name = "bankCardNo")
        private String bankCardNo;
        @JSONField(name = "bankName")
        private String bankName;
        /**
         * channelDmCode is a separate key from dmCode further down; the model keeps both exactly
         * as received and does not relate them.
         */
        @JSONField(name = "channelDmCode")
        private String channelDmCode;
        @JSONField(name = "commissary")
        private String commissary;
        @JSONField(name = "createTime")
        private String createTime;
        @JSONField(name = "dmCode")
        private String dmCode;
        @JSONField(name = "merchantName")
        private String merchantName;
        @JSONField(name = "oldBankCardNo")
        private String oldBankCardNo;
        @JSONField(name = "oldBankName")
        private String oldBankName;

        public String getAuditMsg() {
            return auditMsg;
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

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getChannelDmCode() {
            return channelDmCode;
        }

        public String getCommissary() {
            return commissary;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDmCode() {
            return dmCode;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getOldBankCardNo() {
            return oldBankCardNo;
        }

        public String getOldBankName() {
            return oldBankName;
        }

        public void setAuditMsg(String auditMsg) {
            this.auditMsg = auditMsg;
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

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setChannelDmCode(String channelDmCode) {
            this.channelDmCode = channelDmCode;
        }

        public void setCommissary(String commissary) {
            this.commissary = commissary;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setOldBankCardNo(String oldBankCardNo) {
            this.oldBankCardNo = oldBankCardNo;
        }

        public void setOldBankName(String oldBankName) {
            this.oldBankName = oldBankName;
        }
    }
}

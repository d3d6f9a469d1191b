/*
 * Holds a list of collection records plus a separate total, shaped like a paged result and filled
 * by a JSON mapper. Each RowsDTO pairs an int extractState with a failMsg string and carries a
 * double amount, an accounting date and timestamps, all stored as given.
 */
package com.obvetor.shouft.merchants.model;

import java.util.List;

public class CollectionModel {

    /**
     * rows : [{"acctDate":"string","amount":0,"createTime":"string","extractState":0,"failMsg":"string","id":"string","merNo":"string","serialNo":"string","updateTime":"string"}]
     * total : 0
     */

    private List<RowsDTO> rows;
    /**
     * Not derived from rows; it holds whatever total the JSON gave, so it can differ from
     * rows.size().
     */
    private int total;

    /**
     * Returns the held list, not a copy; null when the key was absent.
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

    /**
     * Static nested row type; its setters assign arguments directly with no validation.
     */
    public static class RowsDTO {
        /**
         * acctDate : string
         * amount : 0
         * createTime : string
         * extractState : 0
         * failMsg : string
         * id : string
         * merNo : string
         * serialNo : string
         * updateTime : string
         */

        private String acctDate;
        /**
         * A double amount; binary floating point makes values like 0.1 inexact, and this class
         * does no rounding.
         */
        private double amount;
        /**
         * acctDate and the two time fields are kept as text with no parsing.
         */
        private String createTime;
        /**
         * extractState and failMsg are filled independently, so nothing here guarantees failMsg is
         * set for any particular state.
         */
        private int extractState;
        private String failMsg;
        private String id;
        private String merNo;
        private String serialNo;
        private String updateTime;

        public String getAcctDate() {
            return acctDate;
        }

        public double getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getExtractState() {
            return extractState;
        }

        public String getFailMsg() {
            return failMsg;
        }

        public String getId() {
            return id;
        }

        public String getMerNo() {
            return merNo;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAcctDate(String acctDate) {
            this.acctDate = acctDate;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExtractState(int extractState) {
            this.extractState = extractState;
        }

        public void setFailMsg(String failMsg) {
            this.failMsg = failMsg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMerNo(String merNo) {
            this.merNo = merNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}

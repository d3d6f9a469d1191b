/*
 * Holds one page-shaped result: a rows list of detail records and a separate total, filled by a
 * JSON mapper. Each RowsDTO carries a double amount, an int operType and string identifiers and
 * timestamps, stored as given with nothing derived.
 */
package com.obvetor.shouft.merchants.model;

import java.util.List;

public class CollectionDetailsModel {

    /**
     * rows : [{"amount":0,"createTime":"string","id":"string","merNo":"string","operType":0,"serialNo":"string","transDetailId":"string","transTime":"string","updateTime":"string"}]
     * total : 0
     */

    private List<RowsDTO> rows;
    /**
     * Set from JSON on its own rather than counted from rows, so it may exceed rows.size(); an
     * absent key reads as 0.
     */
    private int total;

    /**
     * Returns the stored list itself, or null when the JSON had no rows key.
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
     * Static nested so a mapper can build rows without an outer instance.
     */
    public static class RowsDTO {
        /**
         * amount : 0
         * createTime : string
         * id : string
         * merNo : string
         * operType : 0
         * serialNo : string
         * transDetailId : string
         * transTime : string
         * updateTime : string
         */

        private double amount;
        /**
         * createTime, transTime and updateTime are raw strings; no ordering among them is checked.
         */
        private String createTime;
        private String id;
        private String merNo;
        /**
         * An int code whose meanings this class does not define; an absent key reads as 0.
         */
        private int operType;
        private String serialNo;
        private String transDetailId;
        private String transTime;
        private String updateTime;

        public double getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getMerNo() {
            return merNo;
        }

        public int getOperType() {
            return operType;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getTransDetailId() {
            return transDetailId;
        }

        public String getTransTime() {
            return transTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * A double, so decimal amounts are approximate in binary, and nothing here rounds them.
         */
        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMerNo(String merNo) {
            this.merNo = merNo;
        }

        public void setOperType(int operType) {
            this.operType = operType;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setTransDetailId(String transDetailId) {
            this.transDetailId = transDetailId;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}

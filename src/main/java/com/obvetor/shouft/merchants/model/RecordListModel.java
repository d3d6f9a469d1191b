/*
 * Models one page of transaction settlement records for Gson: a list of rows plus a total count.
 * Each row is a RowsDTO holding order, amount, time and settlement-state values. Keys come from
 * Gson's @SerializedName rather than the fastjson annotations used by the other model classes
 * here. Both classes implement Serializable, so a parsed page can go through Java serialization,
 * provided the list instance is serializable too, as Gson's default ArrayList is.
 */
package com.obvetor.shouft.merchants.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecordListModel implements Serializable {

    /**
     * Gson leaves this null when the JSON has no rows key, so callers must check it before
     * iterating.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;
    /**
     * Read independently of rows, and nothing ties it to rows.size(). A missing key leaves it at
     * 0.
     */
    @SerializedName("total")
    private int total;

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
     * Static, so Gson can create rows without an enclosing RecordListModel instance.
     */
    public static class RowsDTO implements Serializable {
        @SerializedName("createTime")
        private String createTime;
        /**
         * The int codes here (mergeSettleId, payType, settleState, transSettleType) read 0 when
         * their key is absent. Their meanings are not defined in this class.
         */
        @SerializedName("mergeSettleId")
        private int mergeSettleId;
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("payType")
        private int payType;
        @SerializedName("settleState")
        private int settleState;
        @SerializedName("sysno")
        private String sysno;
        /**
         * A binary double, so a value like 0.1 is not held exactly and sums of many rows can drift
         * in the last digits. Format it with rounding for display.
         */
        @SerializedName("transAmount")
        private double transAmount;
        @SerializedName("transDetailId")
        private String transDetailId;
        @SerializedName("transSettleType")
        private int transSettleType;
        /**
         * transTime, createTime and updateTime are unparsed strings. Any date handling is left to
         * the caller.
         */
        @SerializedName("transTime")
        private String transTime;
        @SerializedName("updateTime")
        private String updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public int getMergeSettleId() {
            return mergeSettleId;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getPayType() {
            return payType;
        }

        public int getSettleState() {
            return settleState;
        }

        public String getSysno() {
            return sysno;
        }

        public double getTransAmount() {
            return transAmount;
        }

        public String getTransDetailId() {
            return transDetailId;
        }

        public int getTransSettleType() {
            return transSettleType;
        }

        public String getTransTime() {
            return transTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMergeSettleId(int mergeSettleId) {
            this.mergeSettleId = mergeSettleId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setSettleState(int settleState) {
            this.settleState = settleState;
        }

        public void setSysno(String sysno) {
            this.sysno = sysno;
        }

        public void setTransAmount(double transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransDetailId(String transDetailId) {
            this.transDetailId = transDetailId;
        }

        public void setTransSettleType(int transSettleType) {
            this.transSettleType = transSettleType;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}

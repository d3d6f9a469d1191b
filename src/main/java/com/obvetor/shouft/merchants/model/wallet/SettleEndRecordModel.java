/*
 * Holds one page of settlement rows plus a total count. Each row carries a settlement number, a
 * state, per-item and summed transaction figures, and two time strings.
 */
package com.obvetor.shouft.merchants.model.wallet;

import java.util.List;

public class SettleEndRecordModel {
    private List<RowsDTO> rows;
    /**
     * Primitive int, so it reads 0 when unset. It is stored separately from rows and need not
     * match its size.
     */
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



    public static class RowsDTO {

        /**
         * The outState field is a primitive int code with no meaning assigned here, and it
         * defaults to 0.
         */
        private String outSettleNo;
        private int outState;
        /**
         * The summed and single figures are independent fields. Nothing here computes
         * sumTransAmount or sumTransNum from transAmount and transNum.
         */
        private double sumTransAmount;
        private int sumTransNum;
        /**
         * Both time and transTime are kept as raw strings, and neither is parsed or checked
         * against the other.
         */
        private String time;
        private double transAmount;
        private int transNum;
        private String transTime;

        public String getOutSettleNo() {
            return outSettleNo;
        }

        public int getOutState() {
            return outState;
        }

        public double getSumTransAmount() {
            return sumTransAmount;
        }

        public int getSumTransNum() {
            return sumTransNum;
        }

        public String getTime() {
            return time;
        }

        public double getTransAmount() {
            return transAmount;
        }

        public int getTransNum() {
            return transNum;
        }

        public String getTransTime() {
            return transTime;
        }

        public void setOutSettleNo(String outSettleNo) {
            this.outSettleNo = outSettleNo;
        }

        public void setOutState(int outState) {
            this.outState = outState;
        }

        public void setSumTransAmount(double sumTransAmount) {
            this.sumTransAmount = sumTransAmount;
        }

        public void setSumTransNum(int sumTransNum) {
            this.sumTransNum = sumTransNum;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTransAmount(double transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransNum(int transNum) {
            this.transNum = transNum;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }
    }
}

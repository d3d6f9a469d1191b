/*
 * Holds one page of settlement records: a total count, a summed amount and a list of RowsDTO
 * entries, each describing a single transaction. Both classes are Serializable, so the whole
 * object, rows included, can go through Java serialization as long as the list implementation is
 * serializable too. No JSON annotations are present, so any mapper must match keys to the field
 * names as written.
 */
package com.obvetor.shouft.merchants.model;

import java.io.Serializable;
import java.util.List;

public class SettleRecordModel  implements Serializable {


    /**
     * total : 3
     * sumAmount : 300
     * rows : [{"transAmount":100,"orderId":"1","transTime":"2013-12-11 10:10:10","transCategory":1,"payType":2}]
     */

    private String sumAmount;
    /**
     * Nothing here keeps total equal to rows.size(); it is whatever value was set.
     */
    private int total;
    /**
     * Stays null until set, because no empty list is created by default, so check it before
     * iterating.
     */
    private List<RowsDTO> rows;


    public List<RowsDTO> getRows() {
        return rows;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One transaction row. Amounts and times stay Strings, so formatting and arithmetic are left
     * to callers, and codes such as payType, cardType and transStatus are bare ints whose meaning
     * is not defined in this class.
     */
    public static class RowsDTO implements Serializable {
        /**
         * transAmount : 100
         * orderId : 1
         * transTime : 2013-12-11 10:10:10
         * transCategory : 1
         * payType : 2
         */

        private int cardType;
        private String detailId;
        private String orderId;
        private int outState;
        private int payType;
        private int settlementCycle;
        private String transAmount;
        private int transCategory;
        private int transStatus;
        /**
         * Stored as given; the sample above uses a yyyy-MM-dd HH:mm:ss layout, but nothing parses
         * or checks it.
         */
        private String transTime;

        public int getCardType() {
            return cardType;
        }

        public String getDetailId() {
            return detailId;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOutState() {
            return outState;
        }

        public int getPayType() {
            return payType;
        }

        public int getSettlementCycle() {
            return settlementCycle;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public int getTransCategory() {
            return transCategory;
        }

        public int getTransStatus() {
            return transStatus;
        }

        public String getTransTime() {
            return transTime;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOutState(int outState) {
            this.outState = outState;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setSettlementCycle(int settlementCycle) {
            this.settlementCycle = settlementCycle;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransCategory(int transCategory) {
            this.transCategory = transCategory;
        }

        public void setTransStatus(int transStatus) {
            this.transStatus = transStatus;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }
    }
}

/*
 * Holds a page of transaction rows together with a total count and a summed amount, all as plain
 * bean fields with no JSON annotations, so under name-based mapping the keys equal the field
 * names. Both the outer class and the nested row type implement Serializable. Java serialization
 * of the whole model needs this because the rows list is written with it.
 */
package com.obvetor.shouft.merchants.model;

import java.io.Serializable;
import java.util.List;

public class ConsolidatedModel implements Serializable {

    /**
     * sumAmount is text and total is a separate int. Nothing here computes either from rows, so
     * total need not equal rows.size(); for example, a total of 40 can come with a page of 10
     * rows.
     */
    private String sumAmount;
    private int total;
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
     * This row type differs from ConsolidatedDTO: it adds machineType and check but has no
     * transSettleType, so copying between the two drops or defaults those fields. No
     * serialVersionUID is declared here or in the outer class, so the JVM derives one from the
     * class shape. Changing the fields changes that value, and data serialized before the change
     * will no longer read back.
     */
    public static class RowsDTO implements Serializable {

        private int cardType;
        private String detailId;
        private int machineType;
        private String orderId;
        private int outState;
        private int payType;
        private int settlementCycle;
        private String transAmount;
        private int transCategory;
        private int transStatus;
        /**
         * check is a boolean with the bean accessors isCheck and setCheck. It starts false and
         * changes only through setCheck.
         */
        private boolean check;
        private String transTime;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getCardType() {
            return cardType;
        }

        public String getDetailId() {
            return detailId;
        }

        public int getMachineType() {
            return machineType;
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

        public void setMachineType(int machineType) {
            this.machineType = machineType;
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

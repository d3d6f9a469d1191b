/*
 * Holds a list of RowsDTO rows together with an Integer total, and each row is a plain bean whose
 * getters return exactly what its setters last stored. The outer class and the nested row type
 * both implement Serializable, so a whole instance, list included, can go through Java
 * serialization as long as the list implementation is serializable too. No method checks, converts
 * or derives any value.
 */
package com.obvetor.shouft.merchants.model.coupnos;

import java.io.Serializable;
import java.util.List;

public class GCoupnosModel implements Serializable {


    /**
     * The list reference is stored and returned as is, so changes a caller makes to it afterwards
     * show up here; it stays null until setRows is called.
     */
    private List<RowsDTO> rows;
    /**
     * Set separately from rows and never compared with rows.size(), so the two can disagree; as an
     * Integer it reads null when unset.
     */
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
     * Static, so rows can be built without an outer GCoupnosModel instance.
     */
    public static class RowsDTO implements Serializable{

        /**
         * Primitive int, so a row whose amount was never set reads 0, while the Integer fields
         * below read null; originalAmount behaves the same way.
         */
        private int amount;

        private Integer cardStatus;

        private Integer cardType;

        private String cardVoucherNo;
        /**
         * createTime and expireTime are plain strings, stored and returned unchanged, so any date
         * comparison must parse them first.
         */
        private String createTime;
        private Integer deductionSort;

        private String expireTime;

        private String id;

        private int originalAmount;

        private String remarks;

        private Integer sourceType;


        public int getAmount() {
            return amount;
        }

        public Integer getCardStatus() {
            return cardStatus;
        }

        public Integer getCardType() {
            return cardType;
        }

        public String getCardVoucherNo() {
            return cardVoucherNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getDeductionSort() {
            return deductionSort;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getId() {
            return id;
        }

        public int getOriginalAmount() {
            return originalAmount;
        }

        public String getRemarks() {
            return remarks;
        }

        public Integer getSourceType() {
            return sourceType;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCardStatus(Integer cardStatus) {
            this.cardStatus = cardStatus;
        }

        public void setCardType(Integer cardType) {
            this.cardType = cardType;
        }

        public void setCardVoucherNo(String cardVoucherNo) {
            this.cardVoucherNo = cardVoucherNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeductionSort(Integer deductionSort) {
            this.deductionSort = deductionSort;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOriginalAmount(int originalAmount) {
            this.originalAmount = originalAmount;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSourceType(Integer sourceType) {
            this.sourceType = sourceType;
        }
    }
}

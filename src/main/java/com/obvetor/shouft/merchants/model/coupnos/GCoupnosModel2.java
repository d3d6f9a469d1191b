/*
 * Has the same outer shape as GCoupnosModel, a rows list plus an Integer total, but with a
 * different row type. Only amount and id appear in both row classes, and amount is an int there
 * but a double here, so the two row types cannot be swapped. The outer class and RowsDTO both
 * implement Serializable and do no validation.
 */
package com.obvetor.shouft.merchants.model.coupnos;

import java.io.Serializable;
import java.util.List;

public class GCoupnosModel2 implements Serializable {
    /**
     * Stored by reference and null until set; total is set separately and never compared with the
     * list's size.
     */
    private List<RowsDTO> rows;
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
     * Every field here is a primitive or a String, so unset numbers read 0 or 0.0 and unset
     * strings read null.
     */
    public static class RowsDTO implements Serializable{
        /**
         * A double, unlike the int amount in GCoupnosModel, so moving a value between the two row
         * types needs an explicit conversion; casting 12.5 to int gives 12.
         */
        private double amount;
        private int applyType;
        private String batchNo;
        private String couponId;
        private String couponName;
        /**
         * Also a double; nothing here compares it with amount.
         */
        private double deductionThreshold;
        private int deductionType;
        /**
         * effectiveDate and expirationPeriod are plain strings with no parsing or format check, so
         * any text passed to the setter comes back unchanged.
         */
        private String effectiveDate;
        private String expirationPeriod;
        private String id;
        private int status;

        public double getAmount() {
            return amount;
        }

        public int getApplyType() {
            return applyType;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public double getDeductionThreshold() {
            return deductionThreshold;
        }

        public int getDeductionType() {
            return deductionType;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public String getExpirationPeriod() {
            return expirationPeriod;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setDeductionThreshold(double deductionThreshold) {
            this.deductionThreshold = deductionThreshold;
        }

        public void setDeductionType(int deductionType) {
            this.deductionType = deductionType;
        }

        public void setEffectiveDate(String effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        public void setExpirationPeriod(String expirationPeriod) {
            this.expirationPeriod = expirationPeriod;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }


}

/*
 * Holds one page of withdrawal records together with a total count. Each row carries an amount, a
 * fee, bank text, order and serial numbers, a status and a creation time.
 */
package com.obvetor.shouft.merchants.model.wallet;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also serializes every RowsDTO in rows. For that reason the nested class
 * implements Serializable too, and the list held in rows must itself be a serializable
 * implementation, or the write throws NotSerializableException.
 */
public class GWithDrawalModel implements Serializable {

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

    public static class RowsDTO implements Serializable {
        private double amount;
        private String bankInfo;
        private String createTime;
        private String orderNo;
        private String sandSerial;
        /**
         * Boxed Integer, so status can be null. The amount and withdrawalFee fields are primitives
         * that default to 0.0, and nothing relates the fee to the amount.
         */
        private Integer status;
        private double withdrawalFee;

        public double getAmount() {
            return amount;
        }

        public String getBankInfo() {
            return bankInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getSandSerial() {
            return sandSerial;
        }

        public Integer getStatus() {
            return status;
        }

        public double getWithdrawalFee() {
            return withdrawalFee;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setBankInfo(String bankInfo) {
            this.bankInfo = bankInfo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setSandSerial(String sandSerial) {
            this.sandSerial = sandSerial;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setWithdrawalFee(double withdrawalFee) {
            this.withdrawalFee = withdrawalFee;
        }
    }
}

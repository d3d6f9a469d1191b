/*
 * Holds one page of wallet change entries alongside a total count. Each row carries amounts, a
 * type, a status, a time and a remark.
 */
package com.obvetor.shouft.merchants.model.wallet;

import java.util.List;

public class GWalletDetailsListModel {
    private List<RowsDTO> rows;
    /**
     * Primitive int, so a missing total reads as 0, unlike the boxed totals in GUnFreezeListModel
     * and GWithDrawalModel. It is stored separately from rows.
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
         * Both amounts are stored as given. Nothing here checks that changeAfterAmount follows
         * from changeAmount and a prior balance.
         */
        private double changeAfterAmount;
        private double changeAmount;
        private int changeStatus;
        private String changeTime;
        /**
         * The numeric changeType and the text changeTypeName are set separately, so they can
         * disagree, and nothing here maps one to the other.
         */
        private int changeType;
        private String changeTypeName;
        private String remark;

        public double getChangeAfterAmount() {
            return changeAfterAmount;
        }

        public double getChangeAmount() {
            return changeAmount;
        }

        public int getChangeStatus() {
            return changeStatus;
        }

        public String getChangeTime() {
            return changeTime;
        }

        public int getChangeType() {
            return changeType;
        }

        public String getChangeTypeName() {
            return changeTypeName;
        }

        public String getRemark() {
            return remark;
        }

        public void setChangeAfterAmount(double changeAfterAmount) {
            this.changeAfterAmount = changeAfterAmount;
        }

        public void setChangeAmount(double changeAmount) {
            this.changeAmount = changeAmount;
        }

        public void setChangeStatus(int changeStatus) {
            this.changeStatus = changeStatus;
        }

        public void setChangeTime(String changeTime) {
            this.changeTime = changeTime;
        }

        public void setChangeType(int changeType) {
            this.changeType = changeType;
        }

        public void setChangeTypeName(String changeTypeName) {
            this.changeTypeName = changeTypeName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}

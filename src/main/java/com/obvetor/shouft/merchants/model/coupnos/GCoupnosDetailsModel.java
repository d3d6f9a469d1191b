/*
 * Holds one coupon's detail: a top-level amount, a CardVoucherDTO with the card's own fields, and
 * a ListDTO page of RowsDTO change records with a total count. Every number is an Integer object
 * rather than a primitive, so any value that is not set stays null. No method fills, sums or
 * checks anything; callers walk from getList to getRows themselves.
 */
package com.obvetor.shouft.merchants.model.coupnos;

import java.util.List;

public class GCoupnosDetailsModel {

    /**
     * 优惠券金额
     * */
    private Integer amount;

    /**
     * Null until set, so getCardVoucher can return null and callers must check it before reading
     * card fields.
     */
    private CardVoucherDTO cardVoucher;

    /**
     * A paging wrapper rather than a List; getList returns the ListDTO, and getRows inside it
     * gives the records.
     */
    private ListDTO list;

    /**
     * Returns Integer, so an unset amount is null, and assigning it to an int throws
     * NullPointerException in that case.
     */
    public Integer getAmount() {
        return amount;
    }

    public CardVoucherDTO getCardVoucher() {
        return cardVoucher;
    }

    public ListDTO getList() {
        return list;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCardVoucher(CardVoucherDTO cardVoucher) {
        this.cardVoucher = cardVoucher;
    }

    public void setList(ListDTO list) {
        this.list = list;
    }

    /**
     * Static nested, so a mapper can build it without an outer instance. Its amounts are Integer,
     * unlike the double amounts in CopunosNewModel, so they cannot hold fractional values.
     */
    public static class CardVoucherDTO {
        private Integer amount;
        private Integer cardStatus;
        private Integer cardType;
        private String cardVoucherNo;
        private String createTime;
        private Integer deductionSort;
        private String expireTime;
        private String id;
        private Integer originalAmount;
        private String remarks;
        private Integer sourceType;

        public Integer getAmount() {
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

        public Integer getOriginalAmount() {
            return originalAmount;
        }

        public String getRemarks() {
            return remarks;
        }

        public Integer getSourceType() {
            return sourceType;
        }

        public void setAmount(Integer amount) {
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

        public void setOriginalAmount(Integer originalAmount) {
            this.originalAmount = originalAmount;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSourceType(Integer sourceType) {
            this.sourceType = sourceType;
        }
    }

    /**
     * total and rows are set independently, and nothing ties total to rows.size(), so iterate over
     * rows rather than up to total.
     */
    public static class ListDTO {
        /**
         * Null until set, so callers must treat a missing list separately from an empty page.
         */
        private List<RowsDTO> rows;

        private Integer total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        /**
         * Returns null, not 0, when total was never set.
         */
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
         * Each row holds Integer change figures, Integer type codes, and String ids and time.
         * Nothing here checks that amountAfterChange follows from changeAmount, so callers must
         * not assume it does.
         */
        public static class RowsDTO {

            private Integer amountAfterChange;
            private String cardVoucherId;
            private Integer changeAmount;
            /**
             * changeType and deductionType are bare Integer codes with no constants here, so their
             * meaning comes from the data source, and either can be null.
             */
            private Integer changeType;
            private Integer deductionType;
            private String transDetailId;
            private String transOrderId;
            private String transTime;

            public Integer getAmountAfterChange() {
                return amountAfterChange;
            }

            public String getCardVoucherId() {
                return cardVoucherId;
            }

            public Integer getChangeAmount() {
                return changeAmount;
            }

            public Integer getChangeType() {
                return changeType;
            }

            public Integer getDeductionType() {
                return deductionType;
            }

            public String getTransDetailId() {
                return transDetailId;
            }

            public String getTransOrderId() {
                return transOrderId;
            }

            /**
             * transTime is kept as text, so sorting rows by it compares strings, not points in
             * time.
             */
            public String getTransTime() {
                return transTime;
            }

            public void setAmountAfterChange(Integer amountAfterChange) {
                this.amountAfterChange = amountAfterChange;
            }

            public void setCardVoucherId(String cardVoucherId) {
                this.cardVoucherId = cardVoucherId;
            }

            public void setChangeAmount(Integer changeAmount) {
                this.changeAmount = changeAmount;
            }

            public void setChangeType(Integer changeType) {
                this.changeType = changeType;
            }

            public void setDeductionType(Integer deductionType) {
                this.deductionType = deductionType;
            }

            public void setTransDetailId(String transDetailId) {
                this.transDetailId = transDetailId;
            }

            public void setTransOrderId(String transOrderId) {
                this.transOrderId = transOrderId;
            }

            public void setTransTime(String transTime) {
                this.transTime = transTime;
            }
        }
    }
}

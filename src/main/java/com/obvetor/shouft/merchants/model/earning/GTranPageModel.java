/*
 * Wraps a paged list of transactions in an envelope of an int code, a message and a data object,
 * where data holds the rows, a string sum and an int total. Each row carries ten fields that match
 * same-named fields of GTranDetailsModel in both name and type, so a row can be copied into a
 * detail model field by field. None of the three classes implements Serializable, and none
 * validates or computes anything: sumAmount and total are stored as given, not derived from rows.
 */
package com.obvetor.shouft.merchants.model.earning;

import java.util.List;

public class GTranPageModel {
    /**
     * Primitive, so an unset code reads 0 and cannot be told apart from a code of 0.
     */
    private int code;
    /**
     * Null until setData is called, so callers reading getData().getRows() must check both levels
     * for null.
     */
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {
        private List<RowsDTO> rows;
        /**
         * Text, and never recalculated when rows change, so it can differ from the sum of the
         * rows' transAmount values.
         */
        private String sumAmount;
        /**
         * An int, unlike the Integer total in the coupon models, so an unset value reads 0 rather
         * than null.
         */
        private int total;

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
         * Reached as GTranPageModel.DataDTO.RowsDTO; it shares its simple name with the row
         * classes of both coupon models, so imports must pick the right one.
         */
        public static class RowsDTO {
            private int cardType;

            private String detailId;

            private String orderId;

            private int outState;

            private int payType;

            private int settlementCycle;

            /**
             * Text, like the same field in GTranDetailsModel, while the int fields around it read
             * 0 when absent.
             */
            private String transAmount;

            private int transCategory;

            private int transStatus;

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
}

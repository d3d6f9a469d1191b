/*
 * Describes a coupon card with amounts, type and status codes, times held as text, and a list of
 * item entries that carry a similar set of fields. Every value is a plain property with a getter
 * and a setter. Both the outer class and item implement Serializable, so an instance and its item
 * list can be written through Java serialization. No method computes or checks anything, and
 * amounts, thresholds and sort values are stored exactly as set.
 */
package com.obvetor.shouft.merchants.model.coupnos;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the whole object graph, including the items list and each item, so
 * item implements Serializable too. The list implementation passed to setItems must itself be
 * serializable as well.
 */
public class CopunosNewModel implements Serializable {
    /**
     * amount, originalAmount and deductionThreshold are doubles, so a value such as 0.1 is not
     * exact in binary; round before display or comparison.
     */
    private double amount;
    private int applyType;
    private String cardId;
    private String cardName;
    private int cardStatus;
    private int cardType;
    private String cardVoucherNo;
    private String createTime;
    /**
     * deductionSort is only stored here; nothing in this class orders items by it, so any sorting
     * happens in the code that reads it.
     */
    private int deductionSort;
    private double deductionThreshold;
    private String expireTime;
    private String id;
    /**
     * Null until setItems runs or a mapper fills it, so getItems can return null. The setter
     * stores and the getter returns the same list reference, so a change made through one holder
     * shows in the other.
     */
    private List<item> items;
    /**
     * Lowercase nodata gives the bean property nodata through isNodata, while item uses noData
     * through isNoData. A mapper keyed by property name treats the two as different keys.
     */
    private boolean nodata;
    private double originalAmount;
    private String remarks;
    private int sourceType;
    private int status;
    /**
     * total and the int codes default to 0 when not set, so a missing value reads the same as 0.
     */
    private int total;
    private int typeOfDeduction;
    private int viewType;

    public double getAmount() {
        return amount;
    }

    public int getApplyType() {
        return applyType;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCardVoucherNo() {
        return cardVoucherNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeductionSort() {
        return deductionSort;
    }

    public double getDeductionThreshold() {
        return deductionThreshold;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Written as CopunosNewModel.item, which names the same nested type as the field's List<item>.
     */
    public List<CopunosNewModel.item> getItems() {
        return items;
    }

    public double getOriginalAmount() {
        return originalAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public int getTypeOfDeduction() {
        return typeOfDeduction;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isNodata() {
        return nodata;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCardVoucherNo(String cardVoucherNo) {
        this.cardVoucherNo = cardVoucherNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeductionSort(int deductionSort) {
        this.deductionSort = deductionSort;
    }

    public void setDeductionThreshold(double deductionThreshold) {
        this.deductionThreshold = deductionThreshold;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<CopunosNewModel.item> items) {
        this.items = items;
    }

    public void setNodata(boolean nodata) {
        this.nodata = nodata;
    }

    public void setOriginalAmount(double originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTypeOfDeduction(int typeOfDeduction) {
        this.typeOfDeduction = typeOfDeduction;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

     /**
      * Static nested, so it can be created and serialized without an outer CopunosNewModel. It has
      * no applyType, cardId, cardName, deductionThreshold, status, typeOfDeduction or nested list,
      * so copying from the outer object into an item drops those values.
      */
     public static class item implements Serializable {
        private double amount;
        private int cardStatus;
        private int cardType;
        private String cardVoucherNo;
        private String createTime;
        private int deductionSort;
        private String expireTime;
        private String id;
        private boolean noData;
        private double originalAmount;
        private String remarks;
        private int sourceType;
        private int total;
        private int viewType;

        public double getAmount() {
            return amount;
        }

        public int getCardStatus() {
            return cardStatus;
        }

        public int getCardType() {
            return cardType;
        }

        public String getCardVoucherNo() {
            return cardVoucherNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDeductionSort() {
            return deductionSort;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getId() {
            return id;
        }

        public double getOriginalAmount() {
            return originalAmount;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getSourceType() {
            return sourceType;
        }

        public int getTotal() {
            return total;
        }

        public int getViewType() {
            return viewType;
        }

        /**
         * The is-prefixed getter gives the property noData, which reads false when never set.
         */
        public boolean isNoData() {
            return noData;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCardStatus(int cardStatus) {
            this.cardStatus = cardStatus;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setCardVoucherNo(String cardVoucherNo) {
            this.cardVoucherNo = cardVoucherNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeductionSort(int deductionSort) {
            this.deductionSort = deductionSort;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNoData(boolean noData) {
            this.noData = noData;
        }

        public void setOriginalAmount(double originalAmount) {
            this.originalAmount = originalAmount;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }
}

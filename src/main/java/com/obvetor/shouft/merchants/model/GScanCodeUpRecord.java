/*
 * Holds one page of records decoded from a JSON object that has a total count and a rows array.
 * Each element of rows becomes a RowsDTO, filled from the JSON keys of the same names. Callers
 * read the values back through the getters. Five text getters in RowsDTO (address, merchant name
 * and three photo URLs) turn a null into an empty string. Every other getter passes null straight
 * through, so readers must still null-check those values.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets a record go through Java serialization, and RowsDTO implements it too because
 * every element of a non-empty rows list is serialized with the record.
 */
public class GScanCodeUpRecord implements Serializable {

    /**
     * Taken as-is from the JSON, not counted from rows, so nothing ties it to rows.size(); it
     * stays 0 when the key is absent.
     */
    @JSONField(name = "total")
    private int total;
    /**
     * Null when the JSON has no rows key and an empty list for an empty array, so code that loops
     * over getRows must guard against null.
     */
    @JSONField(name = "rows")
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this record.
     */
    public List<RowsDTO> getRows() {
        return rows;
    }


    /**
     * Static so the decoder can create rows without an enclosing GScanCodeUpRecord instance.
     */
    public static class RowsDTO implements Serializable{

        /**
         * Each image appears twice, as a ...PhotoUrl field and a plain ...Photo field; only the
         * Url variants get the null-to-empty treatment in their getters.
         */
        @JSONField(name = "cashierPhotoUrl")
        private String cashierPhotoUrl;
        @JSONField(name = "cashierPhoto")
        private String cashierPhoto;
        @JSONField(name = "addressDetail")
        private String addressDetail;
        @JSONField(name = "channelDmCode")
        private String channelDmCode;
        @JSONField(name = "auditMsg")
        private String auditMsg;
        /**
         * Times are kept as the raw strings from the JSON, with no parsing or format check here.
         */
        @JSONField(name = "auditTime")
        private String auditTime;
        /**
         * The only int field in a row; a missing key leaves 0, which cannot be told apart from an
         * explicit 0.
         */
        @JSONField(name = "auditStatus")
        private int auditStatus;
        @JSONField(name = "auditStatusName")
        private String auditStatusName;
        @JSONField(name = "createTime")
        private String createTime;
        @JSONField(name = "storePhotoUrl")
        private String storePhotoUrl;
        @JSONField(name = "storePhoto")
        private String storePhoto;
        @JSONField(name = "copartnerId")
        private String copartnerId;
        @JSONField(name = "merchantName")
        private String merchantName;
        @JSONField(name = "dmCode")
        private String dmCode;
        @JSONField(name = "copartnerInfo")
        private String copartnerInfo;
        @JSONField(name = "nextCopartnerInfo")
        private String nextCopartnerInfo;
        @JSONField(name = "interiorPhotoUrl")
        private String interiorPhotoUrl;
        @JSONField(name = "interiorPhoto")
        private String interiorPhoto;

        /**
         * Masks null: after setAddressDetail(null), this returns "", so display or concatenation
         * code needs no null check, while the field itself still holds null.
         */
        public String getAddressDetail() {
            return addressDetail==null?"":addressDetail;
        }

        public String getAuditMsg() {
            return auditMsg;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAuditStatusName() {
            return auditStatusName;
        }

        public String getAuditTime() {
            return auditTime;
        }
        public String getChannelDmCode() {
            return channelDmCode;
        }
        public String getCashierPhoto() {
            return cashierPhoto;
        }

        /**
         * Same null-to-empty rule as getAddressDetail; its plain counterpart getCashierPhoto
         * returns the field unchanged and can give null.
         */
        public String getCashierPhotoUrl() {
            return cashierPhotoUrl==null?"":cashierPhotoUrl;
        }

        public String getCopartnerId() {
            return copartnerId;
        }

        public String getCopartnerInfo() {
            return copartnerInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDmCode() {
            return dmCode;
        }

        public String getInteriorPhoto() {
            return interiorPhoto;
        }

        /**
         * Null becomes "", unlike getInteriorPhoto above, which returns null as it is.
         */
        public String getInteriorPhotoUrl() {
            return interiorPhotoUrl==null?"":interiorPhotoUrl;
        }

        /**
         * Returns "" for a missing merchant name, so labels and comparisons built from it never
         * see null.
         */
        public String getMerchantName() {
            return merchantName==null?"":merchantName;
        }

        public String getNextCopartnerInfo() {
            return nextCopartnerInfo;
        }

        public String getStorePhoto() {
            return storePhoto;
        }

        /**
         * Same null-to-empty rule; getStorePhoto above does not apply it.
         */
        public String getStorePhotoUrl() {
            return storePhotoUrl==null?"":storePhotoUrl;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setAuditMsg(String auditMsg) {
            this.auditMsg = auditMsg;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuditStatusName(String auditStatusName) {
            this.auditStatusName = auditStatusName;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setCashierPhoto(String cashierPhoto) {
            this.cashierPhoto = cashierPhoto;
        }

        public void setCashierPhotoUrl(String cashierPhotoUrl) {
            this.cashierPhotoUrl = cashierPhotoUrl;
        }

        public void setChannelDmCode(String channelDmCode) {
            this.channelDmCode = channelDmCode;
        }

        public void setCopartnerId(String copartnerId) {
            this.copartnerId = copartnerId;
        }

        public void setCopartnerInfo(String copartnerInfo) {
            this.copartnerInfo = copartnerInfo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setInteriorPhoto(String interiorPhoto) {
            this.interiorPhoto = interiorPhoto;
        }

        public void setInteriorPhotoUrl(String interiorPhotoUrl) {
            this.interiorPhotoUrl = interiorPhotoUrl;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setNextCopartnerInfo(String nextCopartnerInfo) {
            this.nextCopartnerInfo = nextCopartnerInfo;
        }

        public void setStorePhoto(String storePhoto) {
            this.storePhoto = storePhoto;
        }

        public void setStorePhotoUrl(String storePhotoUrl) {
            this.storePhotoUrl = storePhotoUrl;
        }

    }

    /**
     * Keeps the caller's list without copying, so later edits to that list change this record.
     */
    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    /**
     * Not checked against rows.size() or for negative values.
     */
    public void setTotal(int total) {
        this.total = total;
    }
}

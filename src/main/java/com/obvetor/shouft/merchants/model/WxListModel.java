/*
 * Holds a reply with the same code, message and data shape, but it has no mapping annotations, so
 * a JSON mapper must find keys named exactly like the fields. The nested DataDTO pairs an integer
 * status with a status name and carries business, code, merchant and QR URL strings. All of these
 * are read back through plain getters with no checks.
 */
package com.obvetor.shouft.merchants.model;

public class WxListModel {

    private int code;
    /**
     * Left null when the reply has no data key; callers must check it before reading nested
     * values.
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

        private String businessName;
        private String dmCode;
        private String qrcodeAuthUrl;
        private String wechatAuthMerchId;
        /**
         * An int that reads 0 when the key is absent. wechatStatusName is a separate field, so
         * nothing here keeps the two in agreement.
         */
        private int wechatStatus;
        private String wechatStatusName;

        public String getBusinessName() {
            return businessName;
        }

        public String getDmCode() {
            return dmCode;
        }

        public String getQrcodeAuthUrl() {
            return qrcodeAuthUrl;
        }

        public String getWechatAuthMerchId() {
            return wechatAuthMerchId;
        }

        public int getWechatStatus() {
            return wechatStatus;
        }

        public String getWechatStatusName() {
            return wechatStatusName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setQrcodeAuthUrl(String qrcodeAuthUrl) {
            this.qrcodeAuthUrl = qrcodeAuthUrl;
        }

        public void setWechatAuthMerchId(String wechatAuthMerchId) {
            this.wechatAuthMerchId = wechatAuthMerchId;
        }

        public void setWechatStatus(int wechatStatus) {
            this.wechatStatus = wechatStatus;
        }

        public void setWechatStatusName(String wechatStatusName) {
            this.wechatStatusName = wechatStatusName;
        }
    }
}

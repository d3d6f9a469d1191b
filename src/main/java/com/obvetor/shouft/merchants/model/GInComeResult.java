/*
 * Wraps a response of code, message and one data object, parsed by fastjson through the @JSONField
 * keys. DataDTO is not a plain bean: four of its getters never return null, substituting "-" for
 * businessAddress, cupsMerchantName and rptResultMsg and "" for merchRptStatus, while the
 * remaining getters pass null through. Setters store null unchanged, so the substitution happens
 * on every read rather than once on input.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GInComeResult {
    @JSONField(name = "code")
    private int code;
    @JSONField(name = "data")
    private DataDTO data;
    @JSONField(name = "message")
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
        @JSONField(name = "businessAddress")
        private String businessAddress;
        @JSONField(name = "cupsMerchId")
        private String cupsMerchId;
        @JSONField(name = "cupsMerchantName")
        private String cupsMerchantName;
        @JSONField(name = "cupsTermId")
        private String cupsTermId;
        @JSONField(name = "merchRptStatus")
        private String merchRptStatus;
        @JSONField(name = "merchantId")
        private String merchantId;
        @JSONField(name = "rptResultMsg")
        private String rptResultMsg;
        @JSONField(name = "terminalId")
        private String terminalId;

        public String getBusinessAddress() {
            // Example: JSON without "businessAddress" leaves the field null and this returns "-";
            // an empty string in the JSON is not replaced and comes back as "".
            if (businessAddress == null) {
                return "-";
            }
            return businessAddress;
        }

        public String getCupsMerchId() {
            return cupsMerchId;
        }

        public String getCupsMerchantName() {
            if (cupsMerchantName == null) {
                return "-";
            }
            return cupsMerchantName;
        }

        public String getCupsTermId() {
            return cupsTermId;
        }

        /**
         * Returns "" rather than "-" for null, so calling equals on the returned status never
         * throws NullPointerException even when the JSON had no status.
         */
        public String getMerchRptStatus() {
            if (merchRptStatus == null) {
                return "";
            }
            return merchRptStatus;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getRptResultMsg() {
            if (rptResultMsg == null) {
                return "-";
            }
            return rptResultMsg;
        }

        /**
         * cupsMerchId, cupsTermId, merchantId and terminalId get no default, so unlike the
         * neighbouring name, address and message getters they return null when the response omits
         * them.
         */
        public String getTerminalId() {
            return terminalId;
        }

        public void setBusinessAddress(String businessAddress) {
            this.businessAddress = businessAddress;
        }

        public void setCupsMerchId(String cupsMerchId) {
            this.cupsMerchId = cupsMerchId;
        }

        public void setCupsMerchantName(String cupsMerchantName) {
            this.cupsMerchantName = cupsMerchantName;
        }

        public void setCupsTermId(String cupsTermId) {
            this.cupsTermId = cupsTermId;
        }

        public void setMerchRptStatus(String merchRptStatus) {
            this.merchRptStatus = merchRptStatus;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setRptResultMsg(String rptResultMsg) {
            this.rptResultMsg = rptResultMsg;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }
    }
}

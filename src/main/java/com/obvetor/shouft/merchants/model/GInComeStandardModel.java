/*
 * Wraps a response of code, message and one data object, parsed by fastjson using the @JSONField
 * keys. Its DataDTO covers the same keys as GInComeResult.DataDTO plus cupsReuseFlag, dmCode,
 * promptMsg, promptStatus and type. Unlike that class, none of the getters here substitutes a
 * default, so every String read may be null and every int reads 0 when its key is absent.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GInComeStandardModel {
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
        /**
         * cupsReuseFlag is a String, not a boolean, so it holds whatever text the response sends
         * and any yes/no reading is left to the caller.
         */
        @JSONField(name = "cupsReuseFlag")
        private String cupsReuseFlag;
        @JSONField(name = "cupsTermId")
        private String cupsTermId;
        @JSONField(name = "dmCode")
        private String dmCode;
        @JSONField(name = "merchRptStatus")
        private String merchRptStatus;
        @JSONField(name = "merchantId")
        private String merchantId;
        @JSONField(name = "promptMsg")
        private String promptMsg;
        /**
         * An int, so a response without "promptStatus" gives 0, the same value as an explicit 0;
         * promptMsg, a String, gives null in that case instead.
         */
        @JSONField(name = "promptStatus")
        private int promptStatus;
        @JSONField(name = "rptResultMsg")
        private String rptResultMsg;
        @JSONField(name = "terminalId")
        private String terminalId;
        /**
         * Like promptStatus, type falls back to 0 when absent, so 0 here may mean either that the
         * response sent 0 or that it sent nothing.
         */
        @JSONField(name = "type")
        private int type;

        public String getBusinessAddress() {
            return businessAddress;
        }

        public String getCupsMerchId() {
            return cupsMerchId;
        }

        public String getCupsMerchantName() {
            // Returns null for a missing name, where GInComeResult returns "-" for the same key,
            // so code moving values between the two models cannot rely on either default.
            return cupsMerchantName;
        }

        public String getCupsReuseFlag() {
            return cupsReuseFlag;
        }

        public String getCupsTermId() {
            return cupsTermId;
        }

        public String getDmCode() {
            return dmCode;
        }

        /**
         * May return null here, so calling equals on the returned value throws
         * NullPointerException when the key is missing; comparing with the constant on the left
         * avoids it.
         */
        public String getMerchRptStatus() {
            return merchRptStatus;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getPromptMsg() {
            return promptMsg;
        }

        public int getPromptStatus() {
            return promptStatus;
        }

        public String getRptResultMsg() {
            return rptResultMsg;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public int getType() {
            return type;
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

        public void setCupsReuseFlag(String cupsReuseFlag) {
            this.cupsReuseFlag = cupsReuseFlag;
        }

        public void setCupsTermId(String cupsTermId) {
            this.cupsTermId = cupsTermId;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setMerchRptStatus(String merchRptStatus) {
            this.merchRptStatus = merchRptStatus;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setPromptMsg(String promptMsg) {
            this.promptMsg = promptMsg;
        }

        public void setPromptStatus(int promptStatus) {
            this.promptStatus = promptStatus;
        }

        public void setRptResultMsg(String rptResultMsg) {
            this.rptResultMsg = rptResultMsg;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

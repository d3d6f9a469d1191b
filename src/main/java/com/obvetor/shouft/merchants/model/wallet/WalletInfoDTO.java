/*
 * Wraps a response made of a code, a message and a DataDTO payload. The payload holds withdrawal
 * details: bank card, fee, lower limit, withdrawable cash and an acceptance time window.
 */
package com.obvetor.shouft.merchants.model.wallet;

public class WalletInfoDTO {

    /**
     * Boxed, so code is null when absent. Nothing here decides which values mean success, and data
     * may be null whatever the code is.
     */
    private Integer code;
    private DataDTO data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Payload holding the bank and cash figures. Every field is stored as given, without
     * validation.
     */
    public static class DataDTO {

        /**
         * The acceptance window is two unparsed strings, and nothing here checks that the start
         * comes before the end.
         */
        private String acceptanceEndTime;
        private String acceptanceStartTime;
        private String bankCardNo;
        private String bankIssuer;
        /**
         * Primitive int with no meaning assigned here, so an unset value reads as 0.
         */
        private int dayType;
        /**
         * The fee, the lower limit and the withdrawable cash are independent doubles. No code here
         * compares an amount against the limit or subtracts the fee.
         */
        private double extractCashFee;
        private double extractCashLowerLimit;
        private double withdrawableCash;

        public String getAcceptanceEndTime() {
            return acceptanceEndTime;
        }

        public String getAcceptanceStartTime() {
            return acceptanceStartTime;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankIssuer() {
            return bankIssuer;
        }

        public int getDayType() {
            return dayType;
        }

        public double getExtractCashFee() {
            return extractCashFee;
        }

        public double getExtractCashLowerLimit() {
            return extractCashLowerLimit;
        }

        public double getWithdrawableCash() {
            return withdrawableCash;
        }

        public void setAcceptanceEndTime(String acceptanceEndTime) {
            this.acceptanceEndTime = acceptanceEndTime;
        }

        public void setAcceptanceStartTime(String acceptanceStartTime) {
            this.acceptanceStartTime = acceptanceStartTime;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public void setBankIssuer(String bankIssuer) {
            this.bankIssuer = bankIssuer;
        }

        public void setDayType(int dayType) {
            this.dayType = dayType;
        }

        public void setExtractCashFee(double extractCashFee) {
            this.extractCashFee = extractCashFee;
        }

        public void setExtractCashLowerLimit(double extractCashLowerLimit) {
            this.extractCashLowerLimit = extractCashLowerLimit;
        }

        public void setWithdrawableCash(double withdrawableCash) {
            this.withdrawableCash = withdrawableCash;
        }
    }
}

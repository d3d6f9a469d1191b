package com.obvetor.shouft.merchants.model;

public class BankAndType {

    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Bank name and card type of a card number. type is the Chinese card type, compared with "借记卡"
     * (debit) and "贷记卡" (credit).
     */
    public static class DataDTO {

        private String bank;
        private String type;

        public String getBank() {
            return bank;
        }

        public String getType() {
            return type;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

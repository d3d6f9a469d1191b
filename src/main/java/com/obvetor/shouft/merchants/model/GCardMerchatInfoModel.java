package com.obvetor.shouft.merchants.model;

public class GCardMerchatInfoModel {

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

    public static class DataDTO {

        private int repeatMerchant;
        private int silenceMerchant;

        public int getRepeatMerchant() {
            return repeatMerchant;
        }

        public int getSilenceMerchant() {
            return silenceMerchant;
        }

        public void setRepeatMerchant(int repeatMerchant) {
            this.repeatMerchant = repeatMerchant;
        }

        public void setSilenceMerchant(int silenceMerchant) {
            this.silenceMerchant = silenceMerchant;
        }
    }
}

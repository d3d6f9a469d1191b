package com.obvetor.shouft.merchants.model.login;

/**
 * code 20006 means the phone number is not registered.
 */
public class GCheckPassModel {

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
     * data itself may be null, so check it before reading exist.
     */
    public static class DataDTO {

        /**
         * A primitive int, so a missing key reads 0.
         */
        private int exist;

        public int getExist() {
            return exist;
        }

        public void setExist(int exist) {
            this.exist = exist;
        }
    }
}

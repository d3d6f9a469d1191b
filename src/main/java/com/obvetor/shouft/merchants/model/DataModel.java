package com.obvetor.shouft.merchants.model;

/**
 * Envelope of code and message only; any data in the reply is ignored.
 */
public class DataModel {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

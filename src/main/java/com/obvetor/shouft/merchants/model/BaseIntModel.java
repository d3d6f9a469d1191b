package com.obvetor.shouft.merchants.model;

/**
 * Envelope whose data is a bare int; a missing data reads 0.
 */
public class BaseIntModel {

    private int code;
    private String message;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(int data) {
        this.data = data;
    }
}

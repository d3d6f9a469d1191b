package com.obvetor.shouft.merchants.model;

/**
 * Envelope whose data is a bare String, such as an SMS token or a face sign. code is a primitive
 * int, so it reads 0 when the key is missing.
 */
public class BaseModel {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(String data) {
        this.data = data;
    }
}

package com.obvetor.shouft.merchants.model;

/**
 * Generic envelope of code, message and data, parsed with Gson. When it is used raw, data comes
 * back as whatever Gson builds for untyped JSON (a map, list, string or number).
 */
public class ResponseData<T> {

    /**
     * CoupnosOrderActivity treats code 1 as success. A missing code reads 0, which counts as
     * failure there.
     */
    private int code;
    private String message;
    /**
     * Typed use gives T. Raw use gives untyped JSON, so cast only after checking its type.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(T data) {
        this.data = data;
    }
}

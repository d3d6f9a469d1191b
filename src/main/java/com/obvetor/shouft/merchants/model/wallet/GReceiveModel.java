package com.obvetor.shouft.merchants.model.wallet;

/**
 * Envelope whose data is the received amount as a bare double; a missing data reads 0.
 */
public class GReceiveModel {

    private int code;
    private String message;
    /**
     * A double holds most decimal amounts only approximately; 0.1, for example, is stored as a
     * nearby binary value. Round when formatting, and avoid exact equality checks.
     */
    private double data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public double getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(double data) {
        this.data = data;
    }
}

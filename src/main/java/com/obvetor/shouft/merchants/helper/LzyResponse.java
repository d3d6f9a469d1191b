/*
 * Carries one server reply as a code, a message and generic data, and prints each field on its own
 * line.
 */
package com.obvetor.shouft.merchants.helper;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable {
    /**
     * Fixed value so serialized instances stay readable across builds while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 5213230387175987834L;

    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "LzyResponse{\n" +
                "\tcode=" + code + '\n' +
                "\tmsg='" + msg + '\'' + '\n' +
                "\tdata=" + data + '\n' +
                '}';
    }
}

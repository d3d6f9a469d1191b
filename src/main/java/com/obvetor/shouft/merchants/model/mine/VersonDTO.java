/*
 * Pairs a list of message strings with a single versonName string; both stay null until their
 * setters run and are stored by reference.
 */
package com.obvetor.shouft.merchants.model.mine;

import java.util.List;

public class VersonDTO {
    private List<String> msg;
    private String versonName;

    public List<String> getMsg() {
        return msg;
    }

    public String getVersonName() {
        return versonName;
    }

    public void setMsg(List<String> msg) {
        this.msg = msg;
    }

    public void setVersonName(String versonName) {
        this.versonName = versonName;
    }
}

/*
 * Gson maps the JSON keys state and txt onto an int and a String; an absent state reads 0 and an
 * absent txt reads null.
 */
package com.obvetor.shouft.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntoBean implements Serializable{

    @SerializedName("state")
    private int state;
    @SerializedName("txt")
    private String txt;

    public int getState() {
        return state;
    }

    public String getTxt() {
        return txt;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}

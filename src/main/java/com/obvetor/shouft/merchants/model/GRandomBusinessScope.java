/*
 * Maps one mcc entry to and from JSON through fastjson, with an id, a name, a parent value, a
 * parent name and a level.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GRandomBusinessScope {

    @JSONField(name = "id")
    private int id;
    @JSONField(name = "mcc")
    private String mcc;
    @JSONField(name = "mccName")
    private String mccName;
    /**
     * mccParent is kept as a String while id is an int; no link between a parent value and any
     * other entry is checked here.
     */
    @JSONField(name = "mccParent")
    private String mccParent;
    @JSONField(name = "mccParentName")
    private String mccParentName;
    @JSONField(name = "mccLevel")
    private int mccLevel;

    public int getId() {
        return id;
    }

    public String getMcc() {
        return mcc;
    }

    public int getMccLevel() {
        return mccLevel;
    }

    public String getMccName() {
        return mccName;
    }

    public String getMccParent() {
        return mccParent;
    }

    public String getMccParentName() {
        return mccParentName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMccLevel(int mccLevel) {
        this.mccLevel = mccLevel;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public void setMccParent(String mccParent) {
        this.mccParent = mccParent;
    }

    public void setMccParentName(String mccParentName) {
        this.mccParentName = mccParentName;
    }
}

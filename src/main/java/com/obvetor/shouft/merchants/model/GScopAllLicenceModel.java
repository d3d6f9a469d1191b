/*
 * Holds one entry of a flat list decoded from JSON: id, mcc code and name, a level number and
 * operNo. It also has a select flag without a JSON annotation that starts false and is changed
 * through setSelect.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GScopAllLicenceModel {

    @JSONField(name = "id")
    private int id;

    @JSONField(name = "mcc")
    private String mcc;

    /**
     * An int that is 0 when absent; no link to a parent entry is kept here.
     */
    @JSONField(name = "mccLevel")
    private int mccLevel;

    @JSONField(name = "mccName")
    private String mccName;

    @JSONField(name = "operNo")
    private String operNo;

    private boolean select;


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

    public String getOperNo() {
        return operNo;
    }

    public boolean isSelect() {
        return select;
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

    public void setOperNo(String operNo) {
        this.operNo = operNo;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

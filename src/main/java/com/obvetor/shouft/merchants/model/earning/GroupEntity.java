/*
 * Pairs a head string with a list of EarningModel entries and an isCustomTime string, all stored
 * and returned unchanged.
 */
package com.obvetor.shouft.merchants.model.earning;

import java.util.List;

public class GroupEntity {

    private String head;    //组头数据源
    private List<EarningModel> children; //子item数据源
    private String isCustomTime;
    public String getIsCustomTime() {
        return isCustomTime;
    }

    public void setIsCustomTime(String isCustomTime) {
        this.isCustomTime = isCustomTime;
    }

    /**
     * Sets only head; children and isCustomTime remain null after this constructor until
     * setChildren or setIsCustomTime is called.
     */
    public GroupEntity(String mData) {
        head = mData;
        this.children = children;
        this.isCustomTime = isCustomTime;
    }

    public List<EarningModel> getChildren() {
        return children;
    }

    public String getHead() {
        return head;
    }

    public void setChildren(List<EarningModel> children) {
        this.children = children;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Sets all three fields, keeping the list reference passed in rather than a copy.
     */
    public GroupEntity(String head, List<EarningModel> children, String isCustomTime) {
        this.head = head;
        this.children = children;
        this.isCustomTime = isCustomTime;
    }
}

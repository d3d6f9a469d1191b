/*
 * Holds a single int activity flag, read and written through bean accessors, which is 0 until it
 * is set.
 */
package com.obvetor.shouft.merchants.model;

public class GActivityInfo {

    private int activityFlag;

    public int getActivityFlag() {
        return activityFlag;
    }

    public void setActivityFlag(int activityFlag) {
        this.activityFlag = activityFlag;
    }
}

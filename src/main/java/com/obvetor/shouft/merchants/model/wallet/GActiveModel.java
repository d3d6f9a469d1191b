/*
 * Holds an activity's name along with its status and type codes as plain fields.
 */
package com.obvetor.shouft.merchants.model.wallet;

public class GActiveModel {

    private String activityName;
    /**
     * Primitive int, so an unset status reads as 0 and cannot be told apart from an explicit 0.
     * The activityType field behaves the same way.
     */
    private int activityStatus;



    private int activityType;

    public String getActivityName() {
        return activityName;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }
}

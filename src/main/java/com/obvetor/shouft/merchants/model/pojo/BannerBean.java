/*
 * Holds one record made of a theme, an int id and two URL strings, and implements Serializable;
 * every field type here is serializable, so an instance can pass through Java serialization whole.
 */
package com.obvetor.shouft.merchants.model.pojo;

import java.io.Serializable;

public class BannerBean implements Serializable {

    private String activityTheme;
    /**
     * Primitive id, so an unset record reports 0.
     */
    private int id;
    private String linkUrl;
    private String pictureUrl;

    public String getActivityTheme() {
        return activityTheme;
    }

    public int getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setActivityTheme(String activityTheme) {
        this.activityTheme = activityTheme;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}

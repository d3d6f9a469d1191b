/*
 * Holds the values of one submission, an Integer appType, several String fields and a list named
 * pictureUrls, all behind plain getters and setters with no checks.
 */
package com.obvetor.shouft.merchants.model.mine;

import java.util.List;

public class PostFeedBack {

    private Integer appType;
    private String appVersion;
    private String detail;
    private String environment;
    private String id;
    private String mobileType;
    /**
     * Wildcard list type: the setter accepts a list of any element type, and the getter hands
     * elements back only as Object, so callers must cast them.
     */
    private List<?> pictureUrls;

    public Integer getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDetail() {
        return detail;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getId() {
        return id;
    }

    public String getMobileType() {
        return mobileType;
    }

    public List<?> getPictureUrls() {
        return pictureUrls;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    /**
     * The list reference is stored as given, not copied, so later changes the caller makes to it
     * show through getPictureUrls().
     */
    public void setPictureUrls(List<?> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }
}

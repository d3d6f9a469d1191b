/*
 * Describes one version entry through Integer and String fields behind plain getters and setters;
 * nothing here compares versions or checks values.
 */
package com.obvetor.shouft.merchants.model.mine;

public class GVerson {

    /**
     * All four numeric fields are Integer rather than int, so they stay null until set, and
     * unboxing an unset one into an int throws NullPointerException.
     */
    private Integer appType;
    private String id;
    private Integer os;
    private String path;
    private Integer updateType;
    private String versionDescription;
    private String versionName;
    /**
     * versionNo is the numeric field and versionName the String one; the class keeps them apart
     * and never derives one from the other.
     */
    private Integer versionNo;

    public Integer getAppType() {
        return appType;
    }

    public String getId() {
        return id;
    }

    public Integer getOs() {
        return os;
    }

    public String getPath() {
        return path;
    }

    public Integer getUpdateType() {
        return updateType;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public String getVersionName() {
        return versionName;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOs(Integer os) {
        this.os = os;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUpdateType(Integer updateType) {
        this.updateType = updateType;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }
}

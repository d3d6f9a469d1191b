/*
 * Carries two photo strings and a merId, each mapped by a fastjson @JSONField to a JSON key equal
 * to its field name.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PBusiness {

    /**
     * The photo fields accept any String, including null, with no format check.
     */
    @JSONField(name = "storePhoto")
    private String storePhoto;
    @JSONField(name = "interiorPhoto")
    private String interiorPhoto;
    @JSONField(name = "merId")
    private String merId;

    public String getStorePhoto() {
        return storePhoto;
    }

    public String getInteriorPhoto() {
        return interiorPhoto;
    }

    public String getMerId() {
        return merId;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    public void setInteriorPhoto(String interiorPhoto) {
        this.interiorPhoto = interiorPhoto;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }
}

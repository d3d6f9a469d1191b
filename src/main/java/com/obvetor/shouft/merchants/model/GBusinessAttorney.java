/*
 * Holds one String mapped by fastjson to the JSON key powerAttorneyUrl; the setter stores any
 * value unchecked, and the getter returns it, or null when unset.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @Description:    工商登记授权书
 */
public class GBusinessAttorney {
    @JSONField(name = "powerAttorneyUrl")
    private String powerAttorneyUrl;

    public String getPowerAttorneyUrl() {
        return powerAttorneyUrl;
    }

    public void setPowerAttorneyUrl(String powerAttorneyUrl) {
        this.powerAttorneyUrl = powerAttorneyUrl;
    }
}

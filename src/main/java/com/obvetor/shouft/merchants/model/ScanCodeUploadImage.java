/*
 * Pairs an image URL with a resource id and an int type code, mapped to JSON by fastjson. Values
 * pass through unchanged, and type reads 0 when never set.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ScanCodeUploadImage {

    @JSONField(name = "imageUrl")
    private String imageUrl;
    @JSONField(name = "resourceId")
    private String resourceId;
    /**
     * The code values it may hold are not defined in this class.
     */
    @JSONField(name = "type")
    private int  type;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getResourceId() {
        return resourceId;
    }

    public int getType() {
        return type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setType(int type) {
        this.type = type;
    }


}

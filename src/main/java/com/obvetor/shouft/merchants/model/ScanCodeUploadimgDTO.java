/*
 * Models an image upload reply for fastjson: an integer code, a message, and a nested DataDTO that
 * carries the image URL, a resource id and an integer type. Keys missing from the JSON leave ints
 * at 0 and references null, and the getters return them unchanged.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ScanCodeUploadimgDTO {

    @JSONField(name = "code")
    private int code;
    @JSONField(name = "data")
    private DataDTO data;
    @JSONField(name = "message")
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {

        @JSONField(name = "imageUrl")
        private String imageUrl;
        @JSONField(name = "resourceId")
        private String resourceId;
        @JSONField(name = "type")
        private int type;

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
}

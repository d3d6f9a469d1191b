/*
 * Holds a reply made of a code, a message and a nested data object, bound from JSON by Gson
 * through SerializedName annotations that repeat each field name. The nested DataDTO carries an
 * auth link, an integer auth status and merchant and name strings. No method interprets the code
 * or the status, so callers decide what the values mean.
 */
package com.obvetor.shouft.merchants.model;

import com.google.gson.annotations.SerializedName;

public class WxAuthModel {

    @SerializedName("code")
    private int code;
    /**
     * Null when the reply carries no data key, so check getData before reading the nested fields.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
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

    /**
     * Static so Gson can create it without an outer instance; authStatus reads 0 when its key is
     * absent.
     */
    public static class DataDTO {

        @SerializedName("authLink")
        private String authLink;
        @SerializedName("authStatus")
        private int authStatus;
        @SerializedName("merId")
        private String merId;
        @SerializedName("merName")
        private String merName;
        @SerializedName("realName")
        private String realName;

        public String getAuthLink() {
            return authLink;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public String getMerId() {
            return merId;
        }

        public String getMerName() {
            return merName;
        }

        public String getRealName() {
            return realName;
        }

        public void setAuthLink(String authLink) {
            this.authLink = authLink;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public void setMerId(String merId) {
            this.merId = merId;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}

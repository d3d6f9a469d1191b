/*
 * Wraps a response as code, message and a data object, which the JSON mapper fills from the nested
 * data key. DataDTO holds an int status plus string identifiers, a URL and a name, all stored as
 * set with no validation.
 */
package com.obvetor.shouft.merchants.model;

public class AuthStatusDTO {

    /**
     * code : 0
     * message : string
     * data : {"authStatus":0,"certId":"string","livingCardInfoId":"string","livingCardInfoUrl":"string","name":"string"}
     */

    private int code;
    private String message;
    /**
     * Null when the response has no data key, so getData() must be null-checked before any nested
     * field is read.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested so it can be built without an outer instance; an absent authStatus reads as 0,
     * the same as an explicit 0.
     */
    public static class DataDTO {
        /**
         * authStatus : 0
         * certId : string
         * livingCardInfoId : string
         * livingCardInfoUrl : string
         * name : string
         */

        private int authStatus;
        private String certId;
        private String livingCardInfoId;
        private String livingCardInfoUrl;
        private String name;

        public int getAuthStatus() {
            return authStatus;
        }

        public String getCertId() {
            return certId;
        }

        public String getLivingCardInfoId() {
            return livingCardInfoId;
        }

        public String getLivingCardInfoUrl() {
            return livingCardInfoUrl;
        }

        public String getName() {
            return name;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public void setCertId(String certId) {
            this.certId = certId;
        }

        public void setLivingCardInfoId(String livingCardInfoId) {
            this.livingCardInfoId = livingCardInfoId;
        }

        public void setLivingCardInfoUrl(String livingCardInfoUrl) {
            this.livingCardInfoUrl = livingCardInfoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

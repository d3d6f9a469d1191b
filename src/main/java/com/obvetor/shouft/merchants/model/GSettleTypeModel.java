package com.obvetor.shouft.merchants.model;

import java.util.List;

/**
 * Envelope of code, message and one settlement record. If the reply omits data, data is null, so
 * check it before reading its fields.
 */
public class GSettleTypeModel {

    private int code;
    private String message;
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
     * Settlement type and the notice text shown with it. contentArray may be null when the reply
     * has no such key.
     */
    public static class DataDTO {

        /**
         * Both status values are primitive ints, so a key missing from the reply reads 0, not
         * null.
         */
        private int transSettleType;
        private int taySettleOrderStatus;
        /**
         * The notice text can arrive as one string in contentStr, as a list in contentArray, or
         * both.
         */
        private String contentStr;
        private List<ContentArrayDTO> contentArray;

        public int getTransSettleType() {
            return transSettleType;
        }

        public int getTaySettleOrderStatus() {
            return taySettleOrderStatus;
        }

        public String getContentStr() {
            return contentStr;
        }

        public List<ContentArrayDTO> getContentArray() {
            return contentArray;
        }

        public void setTransSettleType(int transSettleType) {
            this.transSettleType = transSettleType;
        }

        public void setTaySettleOrderStatus(int taySettleOrderStatus) {
            this.taySettleOrderStatus = taySettleOrderStatus;
        }

        public void setContentStr(String contentStr) {
            this.contentStr = contentStr;
        }

        public void setContentArray(List<ContentArrayDTO> contentArray) {
            this.contentArray = contentArray;
        }

        /**
         * One line of notice text per element. content stays null if the element has no such key.
         */
        public static class ContentArrayDTO {

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}

package com.obvetor.shouft.merchants.model;

import java.util.List;

/**
 * Envelope of code, message and a list of notices. If the reply has no data key, data stays null
 * rather than an empty list.
 */
public class GNoticeModel {

    private int code;
    private String message;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One notice; the same keys as GNoticeDetails, kept as a separate type.
     */
    public static class DataDTO {

        /**
         * The id is kept as a String, exactly as received, with no numeric parsing.
         */
        private String id;
        private String title;
        private String detail;
        /**
         * popDetail and detail become NoticeDTO's msg and details. createTime stays an unparsed
         * string.
         */
        private String popDetail;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public String getPopDetail() {
            return popDetail;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setPopDetail(String popDetail) {
            this.popDetail = popDetail;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}

package com.obvetor.shouft.merchants.model.qa;

import java.util.List;

/**
 * Envelope of the question categories: code, message and data, the categories (id, title).
 */
public class FaqclassifyDTO {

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

    public static class DataDTO {
        /**
         * The id is a String passed on as received, with no numeric parsing.
         */
        private String id;
        /**
         * The same categoryTitle key appears on HotquestionDTO rows, where it names each
         * question's category.
         */
        private String categoryTitle;

        public String getId() {
            return id;
        }

        public String getCategoryTitle() {
            return categoryTitle;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCategoryTitle(String categoryTitle) {
            this.categoryTitle = categoryTitle;
        }
    }
}

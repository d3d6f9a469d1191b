package com.obvetor.shouft.merchants.model.qa;

import java.util.List;

/**
 * Envelope of a question list with a separate total. If the reply omits data, data is null.
 */
public class HotquestionDTO {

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

    public static class DataDTO {

        /**
         * total is reported separately from rows, so it need not equal rows.size(). A missing
         * total reads 0.
         */
        private int total;
        /**
         * Stays null, not empty, when the reply has no rows key.
         */
        private List<RowsDTO> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        /**
         * One question, its answer, and the title of its category.
         */
        public static class RowsDTO {

            private String questionName;
            private String categoryTitle;
            private String answer;

            public String getQuestionName() {
                return questionName;
            }

            public String getCategoryTitle() {
                return categoryTitle;
            }

            public String getAnswer() {
                return answer;
            }

            public void setQuestionName(String questionName) {
                this.questionName = questionName;
            }

            public void setCategoryTitle(String categoryTitle) {
                this.categoryTitle = categoryTitle;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
        }
    }
}

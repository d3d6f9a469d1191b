/*
 * Wraps a paged list response: the envelope holds code, message and data, and data holds a rows
 * list plus a total count. Each RowsDTO pairs numeric codes with display text, isOneself with
 * isOneselfName and recordType with recordTypeName, stored side by side. Callers reach a row
 * through getData().getRows(), where either step can be null when the JSON omits the key.
 */
package com.obvetor.shouft.merchants.model;

import java.util.List;

public class CardInfo {

    /**
     * code : 0
     * message : string
     * data : {"rows":[{"bankName":"string","businessName":"string","cardNumber":"string","createTime":"string","dmCode":"string","isOneself":0,"isOneselfName":"string","recordType":0,"recordTypeName":"string"}],"total":0}
     */

    private int code;
    private String message;
    /**
     * Null when data is absent from the response; check it before calling getRows() or getTotal().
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

    public static class DataDTO {
        /**
         * rows : [{"bankName":"string","businessName":"string","cardNumber":"string","createTime":"string","dmCode":"string","isOneself":0,"isOneselfName":"string","recordType":0,"recordTypeName":"string"}]
         * total : 0
         */

        private List<RowsDTO> rows;
        /**
         * Read from JSON independently of rows, not computed from rows.size(), so the two can
         * differ, for example 10 rows alongside a total of 57.
         */
        private int total;

        /**
         * Returns the list held in the field, not a copy, so changes made through it alter this
         * object; null when the JSON has no rows key.
         */
        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Static nested row type; each setter stores its argument as given, and no member derives
         * one field from another.
         */
        public static class RowsDTO {
            /**
             * bankName : string
             * businessName : string
             * cardNumber : string
             * createTime : string
             * dmCode : string
             * isOneself : 0
             * isOneselfName : string
             * recordType : 0
             * recordTypeName : string
             */

            private String bankName;
            private String businessName;
            /**
             * A plain String; this class does not mask, format or validate the card number.
             */
            private String cardNumber;
            private String createTime;
            private String dmCode;
            /**
             * isOneself and isOneselfName are filled separately from JSON, so nothing here keeps
             * the number and its text in step.
             */
            private int isOneself;
            private String isOneselfName;
            /**
             * Same pairing with recordTypeName; an absent recordType reads as 0.
             */
            private int recordType;
            private String recordTypeName;

            public String getBankName() {
                return bankName;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDmCode() {
                return dmCode;
            }

            public int getIsOneself() {
                return isOneself;
            }

            public String getIsOneselfName() {
                return isOneselfName;
            }

            public int getRecordType() {
                return recordType;
            }

            public String getRecordTypeName() {
                return recordTypeName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setCardNumber(String cardNumber) {
                this.cardNumber = cardNumber;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDmCode(String dmCode) {
                this.dmCode = dmCode;
            }

            public void setIsOneself(int isOneself) {
                this.isOneself = isOneself;
            }

            public void setIsOneselfName(String isOneselfName) {
                this.isOneselfName = isOneselfName;
            }

            public void setRecordType(int recordType) {
                this.recordType = recordType;
            }

            public void setRecordTypeName(String recordTypeName) {
                this.recordTypeName = recordTypeName;
            }
        }
    }
}

/*
 * Wraps a JSON response made of a numeric code, a message and a data object. The data object is
 * decoded into DataDTO through keys of the same names. Callers check getCode and getMessage, then
 * read the fields of getData. Neither class validates or converts anything, so values stay as the
 * strings and numbers the JSON gave.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GScanCodeUpdataBankModel {

    /**
     * Null when the response has no data key, so getData must be null-checked before any field is
     * read.
     */
    @JSONField(name = "data")
    private DataDTO data;
    /**
     * A missing key also leaves 0, so a reply without a code reads the same as one whose code is
     * 0.
     */
    @JSONField(name = "code")
    private int code;
    @JSONField(name = "message")
    private String message;

    public DataDTO getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static so the decoder can build it on its own; every field is optional and null when absent.
     */
    public static class DataDTO {

        @JSONField(name = "address")
        private String address;
        /**
         * The only numeric field in DataDTO; an absent key gives 0.
         */
        @JSONField(name = "bankCardType")
        private int bankCardType;
        /**
         * Kept as text, so leading zeros and digit strings longer than any numeric type survive
         * unchanged.
         */
        @JSONField(name = "bankCardNumber")
        private String bankCardNumber;
        @JSONField(name = "sex")
        private String sex;
        @JSONField(name = "bankName")
        private String bankName;
        /**
         * Stored as given; nothing here checks the link or loads it.
         */
        @JSONField(name = "imgUrl")
        private String imgUrl;
        @JSONField(name = "nation")
        private String nation;
        @JSONField(name = "num")
        private String num;
        /**
         * Like issueDate and birthday, a raw string with no date parsing or format check.
         */
        @JSONField(name = "loseDate")
        private String loseDate;
        @JSONField(name = "name")
        private String name;
        @JSONField(name = "issuer")
        private String issuer;
        @JSONField(name = "issueDate")
        private String issueDate;
        @JSONField(name = "birthday")
        private String birthday;
        /**
         * Passed through untouched; the class attaches no meaning to it.
         */
        @JSONField(name = "resourceId")
        private String resourceId;

        public String getAddress() {
            return address;
        }

        public int getBankCardType() {
            return bankCardType;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public String getSex() {
            return sex;
        }

        public String getBankName() {
            return bankName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getNation() {
            return nation;
        }

        public String getNum() {
            return num;
        }

        public String getLoseDate() {
            return loseDate;
        }

        public String getName() {
            return name;
        }

        public String getIssuer() {
            return issuer;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public String getBirthday() {
            return birthday;
        }
        public String getResourceId() {
            return resourceId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBankCardType(int bankCardType) {
            this.bankCardType = bankCardType;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setLoseDate(String loseDate) {
            this.loseDate = loseDate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIssuer(String issuer) {
            this.issuer = issuer;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }
    }
}

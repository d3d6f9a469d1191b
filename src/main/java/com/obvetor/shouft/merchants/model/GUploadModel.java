/*
 * Models a reply made of an Integer status code, a message and one nested DataDTO record. A caller
 * reads getCode() and getMessage(), then pulls values from getData(). DataDTO holds a bank card
 * group (number, type, bank name), a resourceId and imgUrl, and a second group of name, num,
 * address, sex, nation, birthday, issuer and two date fields. Every accessor is a plain read or
 * write with no checks, so whatever was set, including null, comes back unchanged.
 */
package com.obvetor.shouft.merchants.model;

public class GUploadModel {

    /**
     * A boxed Integer, unlike the int code in GetFaceIdResult and LoginMerForPhone, so it reads as
     * null until set. Unboxing it into an int comparison before a value arrives throws
     * NullPointerException.
     */
    private Integer code;
    private String message;
    /**
     * Stays null until setData runs, so callers must check it before calling any DataDTO getter.
     */
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * A static nested class, so instances exist without an enclosing GUploadModel and can be built
     * and filled on their own before being passed to setData.
     */
    public static class DataDTO {

        private String bankCardNumber;
        /**
         * The only non-String field in DataDTO. As a boxed Integer it can be null, and nothing in
         * this class maps its values to meanings.
         */
        private Integer bankCardType;
        private String bankName;
        private String resourceId;
        private String imgUrl;
        private String name;
        private String num;
        private String address;
        private String sex;
        private String nation;
        /**
         * birthday, issueDate and loseDate are plain Strings with no date parsing or format check,
         * so any text is stored exactly as given.
         */
        private String birthday;
        private String issuer;
        private String issueDate;
        private String loseDate;
        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public Integer getBankCardType() {
            return bankCardType;
        }

        public String getBankName() {
            return bankName;
        }

        public String getResourceId() {
            return resourceId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public void setBankCardType(Integer bankCardType) {
            this.bankCardType = bankCardType;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getAddress() {
            return address;
        }

        public String getSex() {
            return sex;
        }

        public String getNation() {
            return nation;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getIssuer() {
            return issuer;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public String getLoseDate() {
            return loseDate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setIssuer(String issuer) {
            this.issuer = issuer;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public void setLoseDate(String loseDate) {
            this.loseDate = loseDate;
        }
    }
}

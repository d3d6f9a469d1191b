/*
 * Carries a reply made of a code, a message and a nested data object, all bound from JSON by
 * fastjson through JSONField names that match the fields. The nested DataDTO holds card and
 * identity text fields plus an integer card type, read back through plain getters, two of which
 * turn null into an empty string. No method checks the code, so callers must decide from getCode
 * whether the data is usable.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 更新结算卡model
 */
public class UpdateBankModel {
    @JSONField(name = "code")
    private int code;
    /**
     * Stays null when the reply has no data key, so getData can return null and callers must check
     * it before reading any card field.
     */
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

    /**
     * Static so fastjson can build it without an enclosing UpdateBankModel instance. Every field
     * keeps its own name as the JSON key, and bankCardType is the only primitive, so it reads 0
     * when the key is absent.
     */
    public static class DataDTO {
        @JSONField(name     = "address")
        private String address;
        @JSONField(name     = "bankCardNumber")
        private String bankCardNumber;
        @JSONField(name     = "bankCardType")
        private int bankCardType;
        @JSONField(name     = "bankName")
        private String bankName;
        @JSONField(name     = "birthday")
        private String birthday;
        @JSONField(name     = "imgUrl")
        private String imgUrl;
        @JSONField(name     = "issueDate")
        private String issueDate;
        @JSONField(name     = "issuer")
        private String issuer;
        @JSONField(name     = "loseDate")
        private String loseDate;
        @JSONField(name     = "name")
        private String name;
        @JSONField(name     = "nation")
        private String nation;
        @JSONField(name     = "num")
        private String num;
        @JSONField(name     = "resourceId")
        private String  resourceId;
        @JSONField(name     = "sex")
        private String sex;

        public String getAddress() {
            return address;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public int getBankCardType() {
            return bankCardType;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBirthday() {
            return birthday;
        }

        /**
         * Returns an empty string when no image URL was set, so callers can concatenate or compare
         * without a null check, but they cannot tell an absent value from an explicit empty one.
         */
        public String getImgUrl() {
            return imgUrl==null?"":imgUrl;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public String getIssuer() {
            return issuer;
        }

        public String getLoseDate() {
            return loseDate;
        }

        public String getName() {
            return name;
        }

        public String getNation() {
            return nation;
        }

        public String getNum() {
            return num;
        }

        /**
         * Same null-to-empty rule as getImgUrl; the stored field itself may still be null, and
         * only this getter hides it.
         */
        public String getResourceId() {
            return resourceId==null?"":resourceId;
        }

        public String getSex() {
            return sex;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public void setBankCardType(int bankCardType) {
            this.bankCardType = bankCardType;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public void setIssuer(String issuer) {
            this.issuer = issuer;
        }

        public void setLoseDate(String loseDate) {
            this.loseDate = loseDate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}

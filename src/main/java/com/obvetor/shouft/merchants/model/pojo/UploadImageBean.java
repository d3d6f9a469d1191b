/*
 * Receives an image upload result as a fastjson-bound object. It has flat card and identity text
 * fields, a resource id and image URL, and a nested BusLicenseOcrDiscernVODTO with license fields.
 * The @JSONField names equal the field names, so they matter only if a field is renamed, and Gson
 * does not read them. Fields whose keys are absent stay null, or 0 for bankCardType, and the
 * accessors store and return values unchanged.
 */
package com.obvetor.shouft.merchants.model.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 上传图片返回信息
 */
public class UploadImageBean implements Serializable {

    @JSONField(name = "address")
    private String address;
    @JSONField(name = "bankCardNumber")
    private String bankCardNumber;
    /**
     * bankCardType is the only primitive in the outer class. An absent key leaves 0, which looks
     * the same as a real 0.
     */
    @JSONField(name = "bankCardType")
    private int bankCardType;
    @JSONField(name = "bankName")
    private String bankName;
    /**
     * birthday, issueDate and loseDate are kept as raw strings. No date format is checked at parse
     * time, so any comparison or arithmetic needs parsing by the caller.
     */
    @JSONField(name = "birthday")
    private String birthday;
    /**
     * Null when the JSON has no busLicenseOcrDiscernVO object, so check it before reading license
     * fields.
     */
    @JSONField(name = "busLicenseOcrDiscernVO")
    private BusLicenseOcrDiscernVODTO busLicenseOcrDiscernVO;
    @JSONField(name = "imgUrl")
    private String imgUrl;
    @JSONField(name = "issueDate")
    private String issueDate;
    @JSONField(name = "issuer")
    private String issuer;
    @JSONField(name = "loseDate")
    private String loseDate;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "nation")
    private String nation;
    /**
     * Held as text, so leading zeros and non-digit characters survive exactly as received.
     */
    @JSONField(name = "num")
    private String num;
    /**
     * resourceId and imgUrl share names and String types with UpateBankBean, so their values can
     * be assigned across directly.
     */
    @JSONField(name = "resourceId")
    private String resourceId;
    @JSONField(name = "sex")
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
     * Returns the nested object itself, not a copy, so changes made through it show in this bean
     * too.
     */
    public BusLicenseOcrDiscernVODTO getBusLicenseOcrDiscernVO() {
        return busLicenseOcrDiscernVO;
    }

    public String getImgUrl() {
        return imgUrl;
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

    public String getResourceId() {
        return resourceId;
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

    public void setBusLicenseOcrDiscernVO(BusLicenseOcrDiscernVODTO busLicenseOcrDiscernVO) {
        this.busLicenseOcrDiscernVO = busLicenseOcrDiscernVO;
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

    /**
     * Static, so it can be created and deserialized without an enclosing UploadImageBean. It is
     * Serializable because Java serialization of the outer bean also writes this field.
     */
    public static class BusLicenseOcrDiscernVODTO implements Serializable {

        @JSONField(name = "businessAddress")
        private String businessAddress;
        @JSONField(name = "certificateNo")
        private String certificateNo;
        @JSONField(name = "dateIncorporation")
        private String dateIncorporation;
        @JSONField(name = "formComposition")
        private String formComposition;
        @JSONField(name = "legalPerson")
        private String legalPerson;
        @JSONField(name = "natureBusiness")
        private String natureBusiness;
        /**
         * registeredCapital, dateIncorporation and termValidity are all Strings, so any numeric or
         * date handling is left to the caller.
         */
        @JSONField(name = "registeredCapital")
        private String registeredCapital;
        @JSONField(name = "socialCreditCode")
        private String socialCreditCode;
        @JSONField(name = "termValidity")
        private String termValidity;
        /**
         * A String here, while VerifiedBean declares an int type, so values from the two are not
         * interchangeable.
         */
        @JSONField(name = "type")
        private String type;
        @JSONField(name = "unitName")
        private String unitName;

        public String getBusinessAddress() {
            return businessAddress;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public String getDateIncorporation() {
            return dateIncorporation;
        }

        public String getFormComposition() {
            return formComposition;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getNatureBusiness() {
            return natureBusiness;
        }

        public String getRegisteredCapital() {
            return registeredCapital;
        }

        public String getSocialCreditCode() {
            return socialCreditCode;
        }

        public String getTermValidity() {
            return termValidity;
        }

        public String getType() {
            return type;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setBusinessAddress(String businessAddress) {
            this.businessAddress = businessAddress;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public void setDateIncorporation(String dateIncorporation) {
            this.dateIncorporation = dateIncorporation;
        }

        public void setFormComposition(String formComposition) {
            this.formComposition = formComposition;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public void setNatureBusiness(String natureBusiness) {
            this.natureBusiness = natureBusiness;
        }

        public void setRegisteredCapital(String registeredCapital) {
            this.registeredCapital = registeredCapital;
        }

        public void setSocialCreditCode(String socialCreditCode) {
            this.socialCreditCode = socialCreditCode;
        }

        public void setTermValidity(String termValidity) {
            this.termValidity = termValidity;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }
}

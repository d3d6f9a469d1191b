/*
 * Wraps a response whose data carries an image URL, a resource identifier and a nested set of
 * business licence fields, three levels deep: the envelope, then DataDTO, then
 * BusLicenseOcrDiscernVODTO. Every licence field, including capital and dates, is kept as a
 * String, so nothing here parses numbers or dates or rejects malformed text. Readers walk
 * getData(), then getBusLicenseOcrDiscernVO(), then the field they need, and each step can be null
 * when its key is missing.
 */
package com.obvetor.shouft.merchants.model;

public class BusinessPicModel {

    /**
     * code : 0
     * message : string
     * data : {"busLicenseOcrDiscernVO":{"businessAddress":"string","certificateNo":"string","dateIncorporation":"string","formComposition":"string","legalPerson":"string","natureBusiness":"string","registeredCapital":"string","socialCreditCode":"string","termValidity":"string","type":"string","unitName":"string"},"imgUrl":"string","resourceId":"string"}
     */

    private int code;
    private String message;
    /**
     * Null when the JSON omits data; code is an int and reads 0 both when absent and when sent as
     * 0.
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
     * Static nested so a mapper can instantiate it alone; its licence data is a separate nested
     * type rather than flattened fields.
     */
    public static class DataDTO {
        /**
         * busLicenseOcrDiscernVO : {"businessAddress":"string","certificateNo":"string","dateIncorporation":"string","formComposition":"string","legalPerson":"string","natureBusiness":"string","registeredCapital":"string","socialCreditCode":"string","termValidity":"string","type":"string","unitName":"string"}
         * imgUrl : string
         * resourceId : string
         */

        private BusLicenseOcrDiscernVODTO busLicenseOcrDiscernVO;
        /**
         * imgUrl and resourceId are independent strings; nothing here ties the URL to the
         * identifier or checks that either is non-empty.
         */
        private String imgUrl;
        private String resourceId;

        /**
         * Returns the nested licence object as held, or null if the response lacked it, so chained
         * calls through it need a null check first.
         */
        public BusLicenseOcrDiscernVODTO getBusLicenseOcrDiscernVO() {
            return busLicenseOcrDiscernVO;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setBusLicenseOcrDiscernVO(BusLicenseOcrDiscernVODTO busLicenseOcrDiscernVO) {
            this.busLicenseOcrDiscernVO = busLicenseOcrDiscernVO;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        /**
         * Plain holder for the licence text fields; each setter stores its argument unchanged and
         * none of them trims, validates or converts.
         */
        public static class BusLicenseOcrDiscernVODTO {
            /**
             * businessAddress : string
             * certificateNo : string
             * dateIncorporation : string
             * formComposition : string
             * legalPerson : string
             * natureBusiness : string
             * registeredCapital : string
             * socialCreditCode : string
             * termValidity : string
             * type : string
             * unitName : string
             */

            private String businessAddress;
            private String certificateNo;
            /**
             * This date and termValidity are raw strings whose format is whatever the JSON held.
             */
            private String dateIncorporation;
            private String formComposition;
            private String legalPerson;
            private String natureBusiness;
            /**
             * A String, not a number, so any arithmetic or comparison on capital needs parsing
             * outside this class.
             */
            private String registeredCapital;
            /**
             * socialCreditCode and certificateNo are separate fields with no check that they
             * agree.
             */
            private String socialCreditCode;
            private String termValidity;
            private String type;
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
}

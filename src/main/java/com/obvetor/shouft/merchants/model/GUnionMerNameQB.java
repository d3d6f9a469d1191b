/*
 * Models a response envelope of code, data and message, where data holds two optional parts: a
 * block of merchant identity and status fields and a block of upgrade-related fields. No field
 * carries @JSONField, so fastjson maps JSON keys to properties by the getter and setter names, and
 * renaming a getter or setter changes the key. Every level can be null when its key is absent, so
 * reading a nested value means checking data and each block in turn.
 */
package com.obvetor.shouft.merchants.model;

/**
 * code is an int that reads 0 when the key is missing; nothing in this class interprets it or
 * message.
 */
public class GUnionMerNameQB {

    /**
     * code : 200
     * data :
     * message : success
     */

    private int code;
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * May return null; getData().getMerInfoVO() needs both levels checked before use.
     */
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
     * Static nested classes, so each can be instantiated on its own without an enclosing object.
     */
    public static class DataDTO {
        /**
         * merInfoVO :
         * merUpgradeInfoVO :
         */

        private MerInfoVODTO merInfoVO;
        private MerUpgradeInfoVODTO merUpgradeInfoVO;

        public MerInfoVODTO getMerInfoVO() {
            return merInfoVO;
        }

        public MerUpgradeInfoVODTO getMerUpgradeInfoVO() {
            return merUpgradeInfoVO;
        }

        public void setMerInfoVO(MerInfoVODTO merInfoVO) {
            this.merInfoVO = merInfoVO;
        }

        public void setMerUpgradeInfoVO(MerUpgradeInfoVODTO merUpgradeInfoVO) {
            this.merUpgradeInfoVO = merUpgradeInfoVO;
        }

        /**
         * unionStatus is an int and unionMsg the text that goes with it; they are set
         * independently and nothing maps one to the other.
         */
        public static class MerInfoVODTO {
            /**
             * businessName :
             * dmCode :
             * legalName :
             * qbDmCode :
             * unionMsg : 商户信息不存在,请前往钱宝信息录入页面进行录入
             * unionStatus : 2
             */

            private String businessName;
            /**
             * dmCode and qbDmCode are two separate strings; this class neither copies nor compares
             * one with the other.
             */
            private String dmCode;
            private String legalName;
            private String qbDmCode;
            private String unionMsg;
            private int unionStatus;

            public String getBusinessName() {
                return businessName;
            }

            public String getDmCode() {
                return dmCode;
            }

            public String getLegalName() {
                return legalName;
            }

            public String getQbDmCode() {
                return qbDmCode;
            }

            public String getUnionMsg() {
                return unionMsg;
            }

            public int getUnionStatus() {
                return unionStatus;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setDmCode(String dmCode) {
                this.dmCode = dmCode;
            }

            public void setLegalName(String legalName) {
                this.legalName = legalName;
            }

            public void setQbDmCode(String qbDmCode) {
                this.qbDmCode = qbDmCode;
            }

            public void setUnionMsg(String unionMsg) {
                this.unionMsg = unionMsg;
            }

            public void setUnionStatus(int unionStatus) {
                this.unionStatus = unionStatus;
            }
        }

        /**
         * legalName appears here and in MerInfoVODTO as two independent fields; nothing keeps them
         * equal.
         */
        public static class MerUpgradeInfoVODTO {
            /**
             * createTime : 2022-09-26 17:47:14
             * isUpgradeDay : 0
             * legalName :
             * licenseName :
             * licenseNo :
             * mcc : 5411
             * mccName : 商贸零售
             */

            private String createTime;
            /**
             * isUpgradeDay is an int with a getIsUpgradeDay getter, so its JSON key is
             * isUpgradeDay; it reads 0 when absent, and the class gives no meaning to its values.
             */
            private int isUpgradeDay;
            private String legalName;
            private String licenseName;
            private String licenseNo;
            /**
             * mcc and mccName are stored as a pair of strings with no lookup between them.
             */
            private String mcc;
            private String mccName;

            public String getCreateTime() {
                return createTime;
            }

            public int getIsUpgradeDay() {
                return isUpgradeDay;
            }

            public String getLegalName() {
                return legalName;
            }

            public String getLicenseName() {
                return licenseName;
            }

            public String getLicenseNo() {
                return licenseNo;
            }

            public String getMcc() {
                return mcc;
            }

            public String getMccName() {
                return mccName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setIsUpgradeDay(int isUpgradeDay) {
                this.isUpgradeDay = isUpgradeDay;
            }

            public void setLegalName(String legalName) {
                this.legalName = legalName;
            }

            public void setLicenseName(String licenseName) {
                this.licenseName = licenseName;
            }

            public void setLicenseNo(String licenseNo) {
                this.licenseNo = licenseNo;
            }

            public void setMcc(String mcc) {
                this.mcc = mcc;
            }

            public void setMccName(String mccName) {
                this.mccName = mccName;
            }
        }
    }
}

/*
 * Wraps a response as a numeric code, a message and a data list of freeze history entries, each of
 * which may hold a list of typed image links. The class only stores what the mapper fills in and
 * does not check code. Callers decide from code and message whether data is meaningful, and data
 * may be null or empty.
 */
package com.obvetor.shouft.merchants.model;

import java.util.List;

public class FrozenRecordDTO {

    /**
     * code is an int, so a missing key reads as 0 and cannot be told apart from a response whose
     * code really is 0.
     */
    private int code;
    private String message;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {

        private int auditStatus;
        private String auditTime;
        private String frozenReason;
        /**
         * Images arrive in two forms: imgList as one string and imgVOS as a list of objects. They
         * are filled independently, and nothing here keeps them in agreement.
         */
        private String imgList;
        private String issueRemark;
        private String remark;
        private String submitBy;
        private String submitTime;
        private List<ImgVOSDTO> imgVOS;

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getFrozenReason() {
            return frozenReason;
        }

        public String getImgList() {
            return imgList;
        }

        public List<ImgVOSDTO> getImgVOS() {
            return imgVOS;
        }

        public String getIssueRemark() {
            return issueRemark;
        }

        public String getRemark() {
            return remark;
        }

        public String getSubmitBy() {
            return submitBy;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setFrozenReason(String frozenReason) {
            this.frozenReason = frozenReason;
        }

        public void setImgList(String imgList) {
            this.imgList = imgList;
        }

        public void setImgVOS(List<ImgVOSDTO> imgVOS) {
            this.imgVOS = imgVOS;
        }

        public void setIssueRemark(String issueRemark) {
            this.issueRemark = issueRemark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSubmitBy(String submitBy) {
            this.submitBy = submitBy;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        /**
         * Each image pairs an int type with a url string; type stays 0 and url stays null when
         * their keys are absent.
         */
        public static class ImgVOSDTO {

            private int type;
            private String url;

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

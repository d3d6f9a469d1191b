/*
 * Models a JSON payload made of an int addMark and a list of merchant records, each record bound
 * by fastjson into the nested CupsMerchantInfoQueryVOSDTO class through its @JSONField keys.
 * Parsing fills the outer object and creates one nested instance per array element; callers then
 * walk the list through the getters. Most record fields are strings, including codes, times and
 * status values, while id, mark, status and updateMark are int. Several values come in pairs of a
 * code and a display name, and the class stores both as given without deriving one from the other.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * addMark is a primitive int, so it reads 0 when the key is absent, and this class gives its
 * values no meaning; the list field stays null when cupsMerchantInfoQueryVOS is missing and is
 * empty when the array is empty, so callers must handle both.
 */
public class GUnionMerName {


    /**
     * addMark : 1
     * cupsMerchantInfoQueryVOS :
     */

    @JSONField(name = "addMark")
    private int addMark;
    /**
     * fastjson reads the List's generic element type to create one CupsMerchantInfoQueryVOSDTO per
     * array element; a raw List would leave the elements as untyped JSON objects.
     */
    @JSONField(name = "cupsMerchantInfoQueryVOS")
    private List<CupsMerchantInfoQueryVOSDTO> cupsMerchantInfoQueryVOS;

    public int getAddMark() {
        return addMark;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object.
     */
    public List<CupsMerchantInfoQueryVOSDTO> getCupsMerchantInfoQueryVOS() {
        return cupsMerchantInfoQueryVOS;
    }

    public void setAddMark(int addMark) {
        this.addMark = addMark;
    }

    /**
     * Keeps the reference passed in; later changes to that list by the caller show up here.
     */
    public void setCupsMerchantInfoQueryVOS(List<CupsMerchantInfoQueryVOSDTO> cupsMerchantInfoQueryVOS) {
        this.cupsMerchantInfoQueryVOS = cupsMerchantInfoQueryVOS;
    }

    /**
     * Declared static, so an instance can be created on its own with its implicit no-argument
     * constructor, without any enclosing GUnionMerName object.
     */
    public static class CupsMerchantInfoQueryVOSDTO {
        /**
         * addressDetail :
         * areaName : 鼓楼区
         * businessName :
         * cityCode : NJ
         * cityName : 南京市
         * createTime : 2022-09-26 15:47:44
         * cupsMerId :
         * cupsReuseFlag : 1
         * cupsReuseFlagName : 催办
         * cupsTerId :
         * districtCode : 432
         * districtName : 鼓楼
         * dmCode :
         * id : 1
         * mark : -1
         * mcc : 5411
         * mccName : 商贸零售
         * merInfo :
         * merchRptStatus : 0
         * merchRptStatusName : 在途
         * merchantName :
         * merchantType : 1
         * merchantTypeName : 标准类
         * provinceCode : JS
         * provinceName : 江苏
         * rptResultMsg : 
         * snCode : 
         * status : 0
         * statusName : 上传MCC中
         * termRptStatus : 
         * termRptStatusName : 
         * terminalId : 
         * updateMark : -1
         * updateTime : 2022-10-17 16:12:42
         */

        @JSONField(name = "addressDetail")
        private String addressDetail;
        @JSONField(name = "areaName")
        private String areaName;
        @JSONField(name = "businessName")
        private String businessName;
        /**
         * cityCode and cityName, like provinceCode and provinceName, are independent strings; the
         * class does not look one up from the other, so both must be set to keep a record
         * consistent.
         */
        @JSONField(name = "cityCode")
        private String cityCode;
        @JSONField(name = "cityName")
        private String cityName;
        /**
         * createTime and updateTime stay as raw text; nothing here parses or orders them.
         */
        @JSONField(name = "createTime")
        private String createTime;
        @JSONField(name = "cupsMerId")
        private String cupsMerId;
        /**
         * cupsReuseFlag and cupsReuseFlagName form a code and label pair; setting the flag does
         * not update its name, so both setters must be called together when a record is changed
         * locally.
         */
        @JSONField(name = "cupsReuseFlag")
        private String cupsReuseFlag;
        @JSONField(name = "cupsReuseFlagName")
        private String cupsReuseFlagName;
        @JSONField(name = "cupsTerId")
        private String cupsTerId;
        @JSONField(name = "districtCode")
        private String districtCode;
        @JSONField(name = "districtName")
        private String districtName;
        @JSONField(name = "dmCode")
        private String dmCode;
        /**
         * id, mark, status and updateMark are the only int fields in this record; each reads 0
         * when its key is absent, so a real 0 and a missing value look the same.
         */
        @JSONField(name = "id")
        private int id;
        @JSONField(name = "mark")
        private int mark;
        /**
         * mcc and mccName are another stored pair; mcc is text, so codes keep any leading zeros.
         */
        @JSONField(name = "mcc")
        private String mcc;
        @JSONField(name = "mccName")
        private String mccName;
        @JSONField(name = "merInfo")
        private String merInfo;
        /**
         * merchRptStatus is a String while status is an int, so comparisons against these two need
         * different value types.
         */
        @JSONField(name = "merchRptStatus")
        private String merchRptStatus;
        @JSONField(name = "merchRptStatusName")
        private String merchRptStatusName;
        @JSONField(name = "merchantName")
        private String merchantName;

        /**
         * merchantType is a String here but an int in GUnionCheckStandard, so moving a value
         * between the two classes needs a conversion in code.
         */
        @JSONField(name = "merchantType")
        private String merchantType;
        @JSONField(name = "merchantTypeName")
        private String merchantTypeName;
        @JSONField(name = "provinceCode")
        private String provinceCode;
        @JSONField(name = "provinceName")
        private String provinceName;
        @JSONField(name = "rptResultMsg")
        private String rptResultMsg;
        @JSONField(name = "snCode")
        private String snCode;
        /**
         * status pairs with statusName, and the int is not mapped to the name here.
         */
        @JSONField(name = "status")
        private int status;
        @JSONField(name = "statusName")
        private String statusName;
        /**
         * termRptStatus and termRptStatusName follow the same code-and-label pattern as
         * merchRptStatus.
         */
        @JSONField(name = "termRptStatus")
        private String termRptStatus;
        @JSONField(name = "termRptStatusName")
        private String termRptStatusName;
        @JSONField(name = "terminalId")
        private String terminalId;
        @JSONField(name = "updateMark")
        private int updateMark;
        @JSONField(name = "updateTime")
        private String updateTime;

        /**
         * Getters are pass-throughs with no defaults, so absent string keys come back as null.
         */
        public String getAddressDetail() {
            return addressDetail;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCupsMerId() {
            return cupsMerId;
        }

        public String getCupsReuseFlag() {
            return cupsReuseFlag;
        }

        public String getCupsReuseFlagName() {
            return cupsReuseFlagName;
        }

        public String getCupsTerId() {
            return cupsTerId;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getDmCode() {
            return dmCode;
        }

        public int getId() {
            return id;
        }

        public int getMark() {
            return mark;
        }

        public String getMcc() {
            return mcc;
        }

        public String getMccName() {
            return mccName;
        }

        public String getMerInfo() {
            return merInfo;
        }

        public String getMerchRptStatus() {
            return merchRptStatus;
        }

        public String getMerchRptStatusName() {
            return merchRptStatusName;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantType() {
            return merchantType;
        }

        public String getMerchantTypeName() {
            return merchantTypeName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRptResultMsg() {
            return rptResultMsg;
        }

        public String getSnCode() {
            return snCode;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTermRptStatus() {
            return termRptStatus;
        }

        public String getTermRptStatusName() {
            return termRptStatusName;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public int getUpdateMark() {
            return updateMark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Setters assign without checks; fastjson calls them while parsing, so any logic added to
         * a setter also runs on every parse.
         */
        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCupsMerId(String cupsMerId) {
            this.cupsMerId = cupsMerId;
        }

        public void setCupsReuseFlag(String cupsReuseFlag) {
            this.cupsReuseFlag = cupsReuseFlag;
        }

        public void setCupsReuseFlagName(String cupsReuseFlagName) {
            this.cupsReuseFlagName = cupsReuseFlagName;
        }

        public void setCupsTerId(String cupsTerId) {
            this.cupsTerId = cupsTerId;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public void setMccName(String mccName) {
            this.mccName = mccName;
        }

        public void setMerInfo(String merInfo) {
            this.merInfo = merInfo;
        }

        public void setMerchRptStatus(String merchRptStatus) {
            this.merchRptStatus = merchRptStatus;
        }

        public void setMerchRptStatusName(String merchRptStatusName) {
            this.merchRptStatusName = merchRptStatusName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantType(String merchantType) {
            this.merchantType = merchantType;
        }

        public void setMerchantTypeName(String merchantTypeName) {
            this.merchantTypeName = merchantTypeName;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRptResultMsg(String rptResultMsg) {
            this.rptResultMsg = rptResultMsg;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTermRptStatus(String termRptStatus) {
            this.termRptStatus = termRptStatus;
        }

        public void setTermRptStatusName(String termRptStatusName) {
            this.termRptStatusName = termRptStatusName;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        public void setUpdateMark(int updateMark) {
            this.updateMark = updateMark;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}

package com.obvetor.shouft.merchants.model;

import java.io.Serializable;

/**
 * Serializable because it is passed to the next screen in an Intent. checkStatus 1 means the
 * merchant is already reported; a missing checkStatus reads 0.
 */
public class GUnionCheck implements Serializable {

    /**
     * Any value other than 1, including the default 0, is treated as not yet reported.
     */
    private int checkStatus;
    /**
     * Province, city and district each come as a name and code pair, the same pairs
     * PostMerchantAdd sends. Keep the name and code of a level together.
     */
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String districtName;
    private String districtCode;
    private String addressDetail;
    /**
     * This is the same storePhoto field PostMerchantAdd carries. Its form is whatever string the
     * reply holds.
     */
    private String storePhoto;

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }
}

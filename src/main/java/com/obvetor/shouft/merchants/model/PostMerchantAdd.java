package com.obvetor.shouft.merchants.model;

/**
 * Request body serialised with fastjson; a field left unset is omitted from the JSON.
 */
public class PostMerchantAdd {

    /**
     * The address detail plus province, city and district, each as a code and name pair. Send the
     * code and name of a level together.
     */
    private String addressDetail;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    /**
     * mcc is sent with its readable mccName. Set both from the same choice.
     */
    private String mcc;
    private String mccName;
    /**
     * The two photos are plain strings. This class does not check or convert them.
     */
    private String interiorPhoto;
    private String storePhoto;

    /**
     * fastjson builds the JSON from these getters, so removing one drops that key from the
     * request.
     */
    public String getAddressDetail() {
        return addressDetail;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMccName() {
        return mccName;
    }

    public String getInteriorPhoto() {
        return interiorPhoto;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public void setInteriorPhoto(String interiorPhoto) {
        this.interiorPhoto = interiorPhoto;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }
}

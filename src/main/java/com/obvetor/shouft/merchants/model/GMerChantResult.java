/*
 * Holds one merchant's details as a flat object parsed by fastjson through its @JSONField keys,
 * grouping names, address codes and names, bank card data, identifiers, mcc and an openStatus
 * number. Eight getters return "" instead of null (addressDetail, bankPhone, businessName,
 * cupsMerId, districtName, mccName, merchantName and subbranch), while every other String getter
 * can return null. Setters store values unchanged, so the substitution happens on each read and
 * the field itself keeps its null.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GMerChantResult {
    @JSONField(name = "addressDetail")
    private String addressDetail;
    @JSONField(name = "bankCardNo")
    private String bankCardNo;
    @JSONField(name = "bankCityCode")
    private String bankCityCode;
    @JSONField(name = "bankCityName")
    private String bankCityName;
    @JSONField(name = "bankName")
    private String bankName;
    @JSONField(name = "bankPhone")
    private String bankPhone;
    @JSONField(name = "bankProvinceCode")
    private String bankProvinceCode;
    @JSONField(name = "bankProvinceName")
    private String bankProvinceName;
    @JSONField(name = "businessName")
    private String businessName;
    @JSONField(name = "cardInfoUrl")
    private String cardInfoUrl;
    @JSONField(name = "cityCode")
    private String cityCode;
    @JSONField(name = "cityName")
    private String cityName;
    @JSONField(name = "cupsMerId")
    private String cupsMerId;
    @JSONField(name = "cupsTerId")
    private String cupsTerId;
    @JSONField(name = "districtCode")
    private String districtCode;
    @JSONField(name = "districtName")
    private String districtName;
    @JSONField(name = "dmCode")
    private String dmCode;
    @JSONField(name = "mcc")
    private String mcc;
    @JSONField(name = "mccName")
    private String mccName;
    @JSONField(name = "merchantName")
    private String merchantName;
    /**
     * openStatus is the only primitive field, so a response without "openStatus" gives 0 and
     * getOpenStatus never returns null.
     */
    @JSONField(name = "openStatus")
    private int openStatus;
    @JSONField(name = "provinceCode")
    private String provinceCode;
    @JSONField(name = "provinceName")
    private String provinceName;
    @JSONField(name = "subbranch")
    private String subbranch;
    @JSONField(name = "subbranchCode")
    private String subbranchCode;
    @JSONField(name = "terminalId")
    private String terminalId;

    public String getAddressDetail() {
        // Example: with no "addressDetail" key this returns "", so joining it onto other text with
        // + adds nothing rather than the word "null"; the province and city getters have no such
        // default.
        if (addressDetail == null) {
            return "";
        }
        return addressDetail;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCityCode() {
        return bankCityCode;
    }

    public String getBankCityName() {
        return bankCityName;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * bankPhone, unlike bankCardNo and bankName above it, returns "" when absent.
     */
    public String getBankPhone() {
        if (bankPhone == null) {
            return "";
        }
        return bankPhone;
    }

    public String getBankProvinceCode() {
        return bankProvinceCode;
    }

    public String getBankProvinceName() {
        return bankProvinceName;
    }

    public String getBusinessName() {
        // businessName and merchantName are separate keys, each defaulted to "" on its own, so one
        // can be empty while the other is set.
        if (businessName == null) {
            return "";
        }
        return businessName;
    }

    /**
     * cardInfoUrl is kept as a plain String with no parsing or default, and is null when the
     * response omits it.
     */
    public String getCardInfoUrl() {
        return cardInfoUrl;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * cupsMerId gets the "" default while cupsTerId below does not, so the same response can give
     * "" for one and null for the other.
     */
    public String getCupsMerId() {
        if (cupsMerId == null) {
            return "";
        }
        return cupsMerId;
    }

    public String getCupsTerId() {
        return cupsTerId;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        // Only the district name is defaulted; getDistrictCode, like the province and city code
        // getters, returns null when its key is absent.
        if (districtName == null) {
            return "";
        }
        return districtName;
    }

    public String getDmCode() {
        return dmCode;
    }

    public String getMcc() {
        return mcc;
    }

    /**
     * mccName falls back to "" but getMcc does not, so a response missing both reads as a null
     * code with an empty name.
     */
    public String getMccName() {
        if (mccName == null) {
            return "";
        }
        return mccName;
    }

    public String getMerchantName() {
        if (merchantName == null) {
            return "";
        }
        return merchantName;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * subbranch defaults to "" while getSubbranchCode returns null when absent, the same
     * name-versus-code split as for district and mcc.
     */
    public String getSubbranch() {
        if (subbranch == null) {
            return "";
        }
        return subbranch;
    }

    public String getSubbranchCode() {
        return subbranchCode;
    }

    /**
     * terminalId and cupsTerId are separate keys with no default; each comes back null when the
     * response omits it.
     */
    public String getTerminalId() {
        return terminalId;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCityCode(String bankCityCode) {
        this.bankCityCode = bankCityCode;
    }

    public void setBankCityName(String bankCityName) {
        this.bankCityName = bankCityName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public void setBankProvinceCode(String bankProvinceCode) {
        this.bankProvinceCode = bankProvinceCode;
    }

    public void setBankProvinceName(String bankProvinceName) {
        this.bankProvinceName = bankProvinceName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCardInfoUrl(String cardInfoUrl) {
        this.cardInfoUrl = cardInfoUrl;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCupsMerId(String cupsMerId) {
        this.cupsMerId = cupsMerId;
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

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSubbranch(String subbranch) {
        this.subbranch = subbranch;
    }

    public void setSubbranchCode(String subbranchCode) {
        this.subbranchCode = subbranchCode;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }
}

/*
 * Carries eight String properties for a merchant update: address, bank card and bank name, an
 * image reference, a merchant number, district code and name, and dmCode. fastjson maps them under
 * the keys named in each annotation. Values are stored and returned unchanged, and a field never
 * set stays null, which fastjson leaves out of its default output.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PostUpdataMerchant {
    /**
     * addressDetail : 地址
     * bankCardNo : 银行卡号
     * bankName : 银行
     * cardInfoUrl : 照片fssid（1.银行开户证明图片，2.营业执照）
     * cupsMerId : 银联商户号
     * districtCode : 区编号
     * districtName : 区名称
     * dmCode : 地区编号
     */

    @JSONField(name = "addressDetail")
    private String addressDetail;
    /**
     * The card number is text, so leading zeros and long digit runs survive. Nothing here checks
     * its format.
     */
    @JSONField(name = "bankCardNo")
    private String bankCardNo;
    @JSONField(name = "bankName")
    private String bankName;
    /**
     * One string holds the image reference whichever kind it is. The class records nothing about
     * which kind was supplied.
     */
    @JSONField(name = "cardInfoUrl")
    private String cardInfoUrl;
    @JSONField(name = "cupsMerId")
    private String cupsMerId;
    @JSONField(name = "districtCode")
    private String districtCode;
    @JSONField(name = "districtName")
    private String districtName;
    @JSONField(name = "dmCode")
    private String dmCode;

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardInfoUrl() {
        return cardInfoUrl;
    }

    public void setCardInfoUrl(String cardInfoUrl) {
        this.cardInfoUrl = cardInfoUrl;
    }

    public String getCupsMerId() {
        return cupsMerId;
    }

    public void setCupsMerId(String cupsMerId) {
        this.cupsMerId = cupsMerId;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getDmCode() {
        return dmCode;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }
}

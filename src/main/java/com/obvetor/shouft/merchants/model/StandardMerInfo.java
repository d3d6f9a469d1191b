/*
 * Holds a second, smaller onboarding record for a standard merchant as its own process-wide
 * object: an address with province, city and district codes and names, business license and
 * authorization images, the legal name and ID details, mcc, settlement type, and store and
 * interior photos, each as an id plus a URL. It follows the same lifecycle as StandardInComeInfo:
 * getInstance lazily creates the object under a class lock, callers fill it through setters, and
 * clear discards it. The two classes keep separate instances and share no fields, so data entered
 * in one is not visible in the other.
 */
package com.obvetor.shouft.merchants.model;

import java.io.Serializable;

/**
 * @Description： 标准版商户入网
 */

public class StandardMerInfo implements Serializable {

    /**
     * Same double-checked pattern as StandardInComeInfo: the lock is taken only while no instance
     * exists, and the inner check keeps a waiting thread from overwriting a freshly made object.
     */
    public static StandardMerInfo getInstance() {
        if (instance == null) {
            synchronized (StandardMerInfo.class) {
                if (instance == null) {
                    instance = new StandardMerInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Static and therefore excluded from Java serialization; a deserialized copy does not become
     * the shared instance.
     */
    private static StandardMerInfo instance;

    /**
     * After clear, the next getInstance returns a fresh record with strings null and
     * settlementType 0; references held elsewhere keep the old data.
     */
    public static void clear() {
        instance = null;
    }

    private String addressDetail;//	addressDetail	string	Y	详细地址信息
    /**
     * authorizationId and authorizedFssId are two separate fields whose comments both describe an
     * authorization id; nothing here copies one into the other, so each must be set on its own.
     */
    private String authorizationId;//	authorizationId	string	Y	授权书唯一标识
    private String authorizationUrl;//	authorizationUrl	string	Y	授权书图片地址
    private String authorizedFssId;//	authorizedFssId	string	Y	授权书唯一标识
    private String businessFssId;//	businessFssId	string	Y	营业执照图片唯一标识
    private String businessFssUrl;//	businessFssUrl	string	Y	营业执照图片地址
    private String businessLicenseEndDate;//	businessLicenseEndDate	string	Y	营业执照有效期止
    private String businessLicenseStartDate;//	businessLicenseStartDate	string	Y	营业执照有效期起
    private String businessRegName;//	businessRegName	string	Y	营业执照注册名称
    /**
     * businessRegno holds the registration code as text, with no checksum or length check.
     */
    private String businessRegno;//	businessRegno	string	Y	统一社会信用代码
    private String cityCode;//	cityCode	string	Y	所属区域 市级行政编码
    private String cityName;//	cityName	string	Y	市级名称
    private String districtCode;//	districtCode	string	Y	所属区域 区域级行政编码
    private String districtName;//	districtName	string	Y	区域名称
    private String interiorPhoto;//	interiorPhoto	string	Y	店内环境唯一标识
    private String interiorPhotoUrl;//	interiorPhotoUrl	string	Y	店内环境图片地址
    private String legalFaceFssId;//	legalFaceFssId	string	Y	法人头像图片唯一标识
    private String legalFacefssUrl;//	legalFacefssUrl	string	Y	法人头像图片地址
    private String legalName;//	legalName	string	Y	经营者姓名
    private String legalNationalFssId;//	legalNationalFssId	string	Y	法人国徽面图片唯一标识
    private String legalNationalFssUrl;//	legalNationalFssUrl	string	Y	法人国徽面图片地址
    private String legalidCardNo;//	legalidCardNo	string	Y	经营者证件号码
    private String legalidEffectTime;//	legalidEffectTime	string	Y	经营者证件生效时间
    private String legalidValidTime;//	legalidValidTime	string	Y	经营者证件失效时间
    private String mcc;//	mcc	string	Y	mcc编码
    private String mccName;//	mccName	string	Y	mcc名称
    private String merchantShortName;//	merchantShortName	string	Y	商户简称
    private String proprietorName;//	proprietorName	string	Y	负责人
    private String provinceCode;//	provinceCode	string	Y	所属区域 省级行政编码
    private String provinceName;//	provinceName	string	Y	省级名称
    /**
     * Reads 0 until set.
     */
    private int settlementType;//结算类型 结算类型：1：D0结算，2：D1结算
    private String storePhoto;//	storePhoto	string	Y	门头图片唯一标识
    private String storePhotoUrl;//	storePhotoUrl	string	Y	门头图片地址

    /**
     * Getters return null for any string that was never set; no empty-string default is applied.
     */
    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAuthorizationId() {
        return authorizationId;
    }

    public void setAuthorizationId(String authorizationId) {
        this.authorizationId = authorizationId;
    }

    public String getAuthorizationUrl() {
        return authorizationUrl;
    }

    public void setAuthorizationUrl(String authorizationUrl) {
        this.authorizationUrl = authorizationUrl;
    }

    public String getAuthorizedFssId() {
        return authorizedFssId;
    }

    public void setAuthorizedFssId(String authorizedFssId) {
        this.authorizedFssId = authorizedFssId;
    }

    public String getBusinessFssId() {
        return businessFssId;
    }

    public void setBusinessFssId(String businessFssId) {
        this.businessFssId = businessFssId;
    }

    public String getBusinessFssUrl() {
        return businessFssUrl;
    }

    public void setBusinessFssUrl(String businessFssUrl) {
        this.businessFssUrl = businessFssUrl;
    }

    public String getBusinessLicenseEndDate() {
        return businessLicenseEndDate;
    }

    /**
     * License dates are stored as given, with no check that the end follows the start.
     */
    public void setBusinessLicenseEndDate(String businessLicenseEndDate) {
        this.businessLicenseEndDate = businessLicenseEndDate;
    }

    public String getBusinessLicenseStartDate() {
        return businessLicenseStartDate;
    }

    public void setBusinessLicenseStartDate(String businessLicenseStartDate) {
        this.businessLicenseStartDate = businessLicenseStartDate;
    }

    public String getBusinessRegName() {
        return businessRegName;
    }

    public void setBusinessRegName(String businessRegName) {
        this.businessRegName = businessRegName;
    }

    public String getBusinessRegno() {
        return businessRegno;
    }

    public void setBusinessRegno(String businessRegno) {
        this.businessRegno = businessRegno;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    /**
     * District code and name are independent fields, and changing one leaves the other as it was.
     */
    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getInteriorPhoto() {
        return interiorPhoto;
    }

    /**
     * The parameter is named frontPhoto, but the value goes into interiorPhoto, the interior photo
     * id; the matching URL lives in interiorPhotoUrl.
     */
    public void setInteriorPhoto(String frontPhoto) {
        this.interiorPhoto = frontPhoto;
    }

    public String getLegalFaceFssId() {
        return legalFaceFssId;
    }

    public void setLegalFaceFssId(String legalFaceFssId) {
        this.legalFaceFssId = legalFaceFssId;
    }

    public String getLegalFacefssUrl() {
        return legalFacefssUrl;
    }

    /**
     * Spelled legalFacefssUrl with a lower-case f, matching its field; use this exact name.
     */
    public void setLegalFacefssUrl(String legalFacefssUrl) {
        this.legalFacefssUrl = legalFacefssUrl;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalNationalFssId() {
        return legalNationalFssId;
    }

    public void setLegalNationalFssId(String legalNationalFssId) {
        this.legalNationalFssId = legalNationalFssId;
    }

    public String getLegalNationalFssUrl() {
        return legalNationalFssUrl;
    }

    public void setLegalNationalFssUrl(String legalNationalFssUrl) {
        this.legalNationalFssUrl = legalNationalFssUrl;
    }

    public String getLegalidCardNo() {
        return legalidCardNo;
    }

    /**
     * The ID number is kept as a plain String with no format check.
     */
    public void setLegalidCardNo(String legalidCardNo) {
        this.legalidCardNo = legalidCardNo;
    }

    public String getLegalidEffectTime() {
        return legalidEffectTime;
    }

    public void setLegalidEffectTime(String legalidEffectTime) {
        this.legalidEffectTime = legalidEffectTime;
    }

    public String getLegalidValidTime() {
        return legalidValidTime;
    }

    public void setLegalidValidTime(String legalidValidTime) {
        this.legalidValidTime = legalidValidTime;
    }

    public String getMcc() {
        return mcc;
    }

    /**
     * mcc and mccName are set separately; update both together when the category changes.
     */
    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMccName() {
        return mccName;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public String getMerchantShortName() {
        return merchantShortName;
    }

    public void setMerchantShortName(String merchantShortName) {
        this.merchantShortName = merchantShortName;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    /**
     * proprietorName and legalName are separate values, and neither defaults to the other.
     */
    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    /**
     * Province code and name are separate fields with no lookup between them.
     */
    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getSettlementType() {
        return settlementType;
    }

    /**
     * Accepts any int, including 0 or negatives, without checking for 1 or 2.
     */
    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    /**
     * storePhoto holds the image id and storePhotoUrl its URL; both are set independently, so a
     * new upload needs both setters called.
     */
    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    public String getStorePhotoUrl() {
        return storePhotoUrl;
    }

    public void setStorePhotoUrl(String storePhotoUrl) {
        this.storePhotoUrl = storePhotoUrl;
    }

    public String getInteriorPhotoUrl() {
        return interiorPhotoUrl;
    }

    /**
     * interiorPhotoUrl pairs with interiorPhoto; its accessors come last but behave like the rest
     * and return null until set.
     */
    public void setInteriorPhotoUrl(String interiorPhotoUrl) {
        this.interiorPhotoUrl = interiorPhotoUrl;
    }
}

/*
 * Holds a signing result as four strings mapped by fastjson to same-named JSON keys; only the
 * business phone getter replaces null.
 */
package com.obvetor.shouft.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GScanCodeUpMerCommit {
    @JSONField(name = "businessPhone")
    private String businessPhone;
    @JSONField(name = "signNo")
    private String signNo;
    @JSONField(name = "signRemark")
    private String signRemark;
    @JSONField(name = "signStatus")
    private String signStatus;

    /**
     * Returns "" when the value is unset or null, while getSignNo, getSignRemark and getSignStatus
     * return null as stored.
     */
    public String getBusinessPhone() {
        return businessPhone == null ? "" : businessPhone;
    }

    public String getSignNo() {
        return signNo;
    }

    public String getSignRemark() {
        return signRemark;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }

    public void setSignRemark(String signRemark) {
        this.signRemark = signRemark;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }
}

/*
 * Plain holder for three sign values with no JSON annotations, so a mapper that binds by name uses
 * these field names as keys. toString prints all three.
 */
package com.obvetor.shouft.merchants.model.pojo;

import java.io.Serializable;

/*
签约信息
 */
public class SigninfoBean implements Serializable {

    private String signTime;
    private String signUrl;
    private int signed;

    public String getSignTime() {
        return signTime;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public int getSigned() {
        return signed;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    /**
     * Null strings still print inside quotes. For example, signTime null, signUrl "x" and signed 1
     * give SigninfoBean{signTime='null', signUrl='x', signed=1}.
     */
    @Override
    public String toString() {
        return "SigninfoBean{" +
                "signTime='" + signTime + '\'' +
                ", signUrl='" + signUrl + '\'' +
                ", signed=" + signed +
                '}';
    }
}

/*
 * Carries six String fields (screenName, screenNum, code, idnumber, resphone and codeType) with
 * plain accessors. No field is validated or derived, so any value, including null, is stored and
 * returned as set.
 */
package com.obvetor.shouft.merchants.model;

public class PAddTrading {

    private String screenName;
    private String screenNum;
    /**
     * code and codeType are separate strings that this class does not tie together, so callers
     * must set both consistently.
     */
    private String code;
    private String idnumber;
    private String resphone;
    private String codeType;

    public String getScreenName() {
        return screenName;
    }

    public String getScreenNum() {
        return screenNum;
    }

    public String getCode() {
        return code;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public String getResphone() {
        return resphone;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setScreenNum(String screenNum) {
        this.screenNum = screenNum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public void setResphone(String resphone) {
        this.resphone = resphone;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }
}

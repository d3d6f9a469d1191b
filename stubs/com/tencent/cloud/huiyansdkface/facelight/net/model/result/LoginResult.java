/* Stand-in for the Tencent face-verification SDK's login result (not served). */
package com.tencent.cloud.huiyansdkface.facelight.net.model.result;

public class LoginResult {
    public String code;
    public String msg;
    public String csrfToken;
    public String gradeCompareType;
    public String optimalGradeType;

    @Override
    public String toString() {
        return "LoginResult{code=" + code + ", msg=" + msg + ", gradeCompareType=" + gradeCompareType + ", optimalGradeType=" + optimalGradeType + "}";
    }
}

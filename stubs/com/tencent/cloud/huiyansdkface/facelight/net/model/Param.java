/* Stand-in for the Tencent face-verification SDK's request parameters (not served): what the login was given and what it answered, for the later requests. */
package com.tencent.cloud.huiyansdkface.facelight.net.model;

import android.os.Build;

public final class Param {
    private static String appId;
    private static String userId;
    private static String version;
    private static String orderNo;
    private static String csrfToken;
    private static String gradeCompareType;

    private Param() {
    }

    /** Set by the login helper from its InputData. */
    public static void set(String appId, String userId, String version, String orderNo) {
        Param.appId = appId;
        Param.userId = userId;
        Param.version = version;
        Param.orderNo = orderNo;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getVersion(boolean encrypted) {
        return version;
    }

    public static String getOrderNo() {
        return orderNo;
    }

    public static String getCsrfToken() {
        return csrfToken;
    }

    public static void setCsrfToken(String token) {
        csrfToken = token;
    }

    public static void setGradeCompareType(String type) {
        gradeCompareType = type;
    }

    /** The camera frames' rotation: the front camera held upright. */
    public static String getRolateInfo() {
        return "270";
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}

/* Stand-in for the Tencent face-verification SDK's page texts (not served): the texts the app's files show. */
package com.tencent.cloud.huiyansdkface.facelight.provider;

public class WbUiTips {
    public String kyc_camera_open_ios = "请打开相机权限";
    public String kyc_camera_setup_ios = "请前往设置打开相机权限";
    public String kyc_camera_setup_android = "请前往设置打开相机权限";
    public String kyc_internet_check = "网络异常，请检查网络后重试";
    public String kyc_internet_error = "网络异常";
    public String kyc_get_error = "获取意愿信息失败，请重试";
    public String kyc_try_again = "再试一次";
    public String kyc_no_more = "退出";
    public String kyc_cancel = "取消";
}

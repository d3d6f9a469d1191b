/* Stand-in for Huawei HMS Scan Kit's OnLightVisibleCallBack (not served): told whether the flash button should show. */
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}

/* Stand-in for Umeng push's registration callback (see com.umeng.message.PushAgent). */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String msg);
}

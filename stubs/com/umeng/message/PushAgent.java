/*
 * Stand-in for Umeng push's PushAgent (com.umeng.umsdk:push is served only at 6.0.1, which lacks the
 * API the app uses): there is no push service here, so there is no registration id and
 * registering reports a failure.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }

    public String getRegistrationId() {
        return "";
    }

    public void register(UPushRegisterCallback callback) {
        // Always fails here, unlike Umeng, which registers the device with its push service.
        callback.onFailure("-1", "no push service");
    }
}

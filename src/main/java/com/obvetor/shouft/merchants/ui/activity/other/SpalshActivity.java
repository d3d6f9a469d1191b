package com.obvetor.shouft.merchants.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.activity.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util.PrefsUtils;

/**
 * 启动页：显示后按登录状态进入登录页或首页；登录页或首页发出 "finishSpalsh" 时关闭。
 */
public class SpalshActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh);
        // Stays registered for the activity's whole life. onDestroy unregisters so the default bus
        // keeps no reference.
        EventBus.getDefault().register(this);
        // isLogin picks the next screen. This screen stays open beneath it until "finishSpalsh"
        // arrives.
        startActivity(new Intent(this, PrefsUtils.getBoolean("isLogin") ? MainActivity.class : LoginActivity.class));
    }

    @Subscribe
    public void onEvent(String event) {
        // Every String posted on the default bus reaches here, and all but this one are ignored.
        if ("finishSpalsh".equals(event)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

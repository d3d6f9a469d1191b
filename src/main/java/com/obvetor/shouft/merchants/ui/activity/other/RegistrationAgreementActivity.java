/*
 * Shows a registration agreement screen. Its button opens AgreementSignedActivity only after
 * storage read and write permissions are granted. The screen has no presenter, adds itself to
 * ActivityStack, and destroys its WebView when the activity is destroyed.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import com.obvetor.shouft.merchants.R;

import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.activity.ActivityStack;
import app.permission.PermissionCallback;
import app.util.PermissionRequester;

import base.BasePresenter;

public class RegistrationAgreementActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.progressBar1)
    public ProgressBar progressBar1;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.ly_btn)
    public LinearLayout ly_btn;
    @Override
    public void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        // This screen makes no presenter calls, so the base class receives null here.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_registration_agreement;
    }
    @Override
    public void initView() {
        // Pushed so that an ActivityStack.finishAll call, like the one in
        // RealnameinformationActivity, closes this screen too.
        ActivityStack.push(this);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.drawable.public_icon_back);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.black_color));
        titlebarView.setTitle("云帆小微商户注册协议");

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        ly_btn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The permission request needs a FragmentActivity. getHostActivity returns the
                // base class's activity field, which is cast here.
                PermissionRequester.requestPermissions((FragmentActivity) getHostActivity(RegistrationAgreementActivity.this),new PermissionCallback(){

                    @Override
                    public void onDenied() {
                        // If permission is denied, a tip says where in settings to enable storage
                        // access, and the user stays on this screen.
                        showTipDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");

                    }

                    @Override
                    public void onGranted() {
                        // AgreementSignedActivity starts only after both storage permissions are
                        // granted.
                        Intent intent =new Intent(RegistrationAgreementActivity.this,AgreementSignedActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onDeniedForever() {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });

    }
    /**
     * Returns the activity field that BaseActivity holds for the given instance.
     */
    public static Activity getHostActivity(RegistrationAgreementActivity registrationAgreementActivity) {
        return registrationAgreementActivity.activity;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

       // destroy is skipped when the field is null, for example after the bindings have been
       // cleared.
       if( webview!=null){
           webview.destroy();
       }
    }
}

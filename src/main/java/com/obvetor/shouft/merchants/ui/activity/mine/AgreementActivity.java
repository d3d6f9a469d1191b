package com.obvetor.shouft.merchants.ui.activity.mine;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.activity.other.HomeH5Activity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.util.ActivityIntentBuilder;
import app.util.TitleBarUtil;
import base.BasePresenter;

/**
 * 用户协议：用户服务协议与隐私政策两项，点开在 HomeH5Activity 中查看（与登录页的协议链接相同）。
 */
public class AgreementActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        titlebarView.setTitle("用户协议");
        TitleBarUtil.bindBackClick(titlebarView, this);
    }

    /**
     * Only these two ids reach this method, so every click that is not the protocol row opens the
     * privacy policy.
     */
    @OnClick({R.id.protocol, R.id.privacy})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.protocol) {
            // Both rows open the same web page activity. Only the "title" and "url" extras differ
            // between them.
            ActivityIntentBuilder.from(this).putString2("title", "用户服务协议")
                    .putString2("url", "https://merchant-portal.example/protocol/merchantServiceAgreement.html")
                    .setTargetClass(HomeH5Activity.class).startActivity();
        } else {
            ActivityIntentBuilder.from(this).putString2("title", "隐私政策")
                    .putString2("url", "https://merchant-portal.example/protocol/merchantPrivacyAgreement.html")
                    .setTargetClass(HomeH5Activity.class).startActivity();
        }
    }
}

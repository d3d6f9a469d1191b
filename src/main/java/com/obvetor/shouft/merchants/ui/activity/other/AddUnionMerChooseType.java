/*
 * Screen where the user picks how to continue merchant registration. The tv_check button calls
 * presenter.loadData() and the next button calls presenter.submitData() with the stored "dmcode"
 * preference. Results return through onSuccess, which opens AddUnionPayMerNameActivity or
 * StandardMerInfoActivity with the parsed result in the "data" extra. The activity is registered
 * on EventBus from onCreate to onDestroy and closes itself when either follow-up screen posts one
 * of its two string events.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.MerchantPresenter5;

import android.os.Bundle;
import android.view.View;

import app.util.ActivityIntentBuilder;
import app.util.PrefsUtils;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.model.GUnionCheck;
import com.obvetor.shouft.merchants.model.GUnionCheckStandard;
import com.obvetor.shouft.merchants.ui.activity.standardstore.StandardMerInfoActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.MerchantView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddUnionMerChooseType extends BaseActivity<MerchantView, MerchantPresenter5> implements MerchantView, TitlebarView.onViewClick {


    @BindView(R.id.title)
    public TitlebarView titlebarView;


    @Override
    public MerchantPresenter5 createPresenter() {
        return new MerchantPresenter5();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String s) {
        showLoadingDialog(s);
    }

    @Override
    public void onSuccess(int code, String data) {
        if (code == 101) {
            GUnionCheck unionCheck = JSON.parseObject(data, GUnionCheck.class);
            // Only a checkStatus of 1 opens the name form with the GUnionCheck. Any other value
            // shows a toast saying the merchant is not registered and keeps the user on this
            // screen.
            if (unionCheck.getCheckStatus() == 1) {
                ActivityIntentBuilder.from(activity).putSerializable2("data", unionCheck)
                        .setTargetClass(AddUnionPayMerNameActivity.class)
                        .startActivity();
            } else {
                ToastUtil.show2(activity, "商户未报备，请联系客服！");
            }

        } else {
            // Every code other than 101, not just one specific value, is parsed as
            // GUnionCheckStandard and opens the standard merchant screen.
            GUnionCheckStandard unionCheckStandard = JSON.parseObject(data, GUnionCheckStandard.class);
            ActivityIntentBuilder.from(activity).putSerializable2("data", unionCheckStandard)
                    .setTargetClass(StandardMerInfoActivity.class)
                    .startActivity();
        }
    }

    @Override
    public void onError(String errMessage) {
        ToastUtil.show2(activity, errMessage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_union_mer_choose_type;
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }


    @OnClick({R.id.tv_check, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check: {
                presenter.loadData();
                break;
            }
            case R.id.next: {
                // The "dmcode" value is read from preferences each time the button is pressed, so
                // the current stored value is sent.
                presenter.submitData(PrefsUtils.getString("dmcode"));
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setTranslucent(this);
        StatusBarUtils2.setLightMode(this, true, true);
        // This registration is paired with the unregister in onDestroy, so the bus stops
        // delivering to this activity once it is destroyed.
        EventBus.getDefault().register(this);
        titlebarView.setOnViewClick(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        // Both strings lead to the same result. AddUnionPayMerNameActivity posts
        // "reflashUnionMerName" after a successful save, so this chooser closes along with it.
        if (message.equals("standardSucc")) {
            finish();
        } else if (message.equals("reflashUnionMerName")) {
            finish();
        }
    }

}

/*
 * Lets the user pick one of two merchant entry types after fetching the account details both of
 * them need. initData asks the presenter for a status check, and onSuccess parses a result code 1
 * reply with fastjson and keeps its account number and commissary in fields. Each of the two
 * buttons opens its own screen with those fields as the "legalidCardNo" and "legalName" extras, so
 * a tap before a successful reply sends them while they are still null.
 */
package com.obvetor.shouft.merchants.ui.activity.standardincoming;

import app.presenter.StartupPresenter;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.model.GAddStandardIncomeChooseModel;
import com.obvetor.shouft.merchants.ui.activity.other.BasicDataActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.activity.ActivityStack;
import app.util.ActivityIntentBuilder;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import app.ui.callback.MerchantView;

public class AddStandardInComeChooseType extends BaseActivity<MerchantView, StartupPresenter> implements MerchantView, TitlebarView.onViewClick {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Both fields are written only by onSuccess for result code 1 and read only when a button
     * starts the next screen; until then they stay null.
     */
    public String commissary;
    public String accountNum;
    @Override
    public int getLayoutId() {
        return 2131427363;
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the status check; its reply arrives in onSuccess and fills accountNum and
        // commissary.
        presenter.checkStatus();
    }

    @Override
    public StartupPresenter createPresenter() {
        return new StartupPresenter();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show2(activity, msg);
    }

    @Override
    public void onSuccess(int resultCode, String result) {
        // Any other result code is ignored, so the fields keep their earlier values and no error
        // is shown from here.
        if (resultCode == 1){
            GAddStandardIncomeChooseModel model = JSON.parseObject(result,GAddStandardIncomeChooseModel.class);
            accountNum = model.getAccountNum();
            commissary = model.getCommissary();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setTranslucentStatus(this);
        StatusBarUtils2.setStatusBarMode(this,true,true);
        // Pushing onto ActivityStack lets a later ActivityStack.finishAll call close this screen
        // along with the rest of the flow.
        ActivityStack.push(this);
        titlebarView.setOnViewClick(this);
    }
    @OnClick({R.id.tiny, R.id.standard})
    public void onClick(View view) {
        // Both branches send the same two extras; R.id.tiny leads to BasicDataActivity and
        // R.id.standard to StandardIncomeingMerActivity.
        switch (view.getId()) {
            case R.id.tiny:
                ActivityIntentBuilder.from(activity).putString2("legalidCardNo",accountNum)
                        .putString2("legalName", commissary)
                        .setTargetClass(BasicDataActivity.class).startActivity();
                break;
            case R.id.standard:
                ActivityIntentBuilder.from(activity).putString2("legalidCardNo",accountNum)
                        .putString2("legalName", commissary)
                        .setTargetClass(StandardIncomeingMerActivity.class).startActivity();
                break;
        }
    }

    @Override
    public void leftClick() {
        // Closes only this screen, and rightClick has nothing to do.
        finish();
    }

    @Override
    public void rightClick() {

    }
}

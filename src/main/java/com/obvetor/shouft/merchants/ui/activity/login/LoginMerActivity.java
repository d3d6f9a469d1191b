/*
 * Shows the merchant accounts found for a phone number and lets the user pick one to enter the
 * app. initView reads a serialized LoginMerForPhone from the launching intent's "data" extra and
 * then builds the list, so the list depends on that extra being present. Tapping a row's button
 * sends that merchant's dmCode as JSON to the presenter's unbindAccount call. The presenter
 * answers through onUnbindSuccess, which announces the login and moves on to MainActivity. Leaving
 * through the title bar's left button or the back key clears the stored login data first.
 */
package com.obvetor.shouft.merchants.ui.activity.login;

import app.presenter.LoginPresenter3;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.LoginMerForPhone;
import com.obvetor.shouft.merchants.model.login.GSmsCodeModel;
import com.obvetor.shouft.merchants.ui.activity.other.MainActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.LoginView2;

import app.util.LogUtils;
import app.util.PrefsUtils;
import app.util.StatusBarUtils2;

import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;

public class LoginMerActivity extends BaseActivity<LoginView2, LoginPresenter3> implements LoginView2, TitlebarView.onViewClick {
    /**
     * Holds the intent payload; initRecycler dereferences it directly, so it must be assigned
     * before the list is built.
     */
    public LoginMerForPhone data;

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * Holds the merchant code of the row most recently tapped, written just before the unbind
     * request is sent.
     */
    public String dmCode;

    @Override
    public int getLayoutId() {
        return 2131427414;
    }

    @Override
    public LoginPresenter3 createPresenter() {
        return new LoginPresenter3();
    }
    /**
     * Binds one row per entry of data.getData().getMerchantInfoByPhoneQueryVOS(), using a vertical
     * LinearLayoutManager.
     */
    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // 创建适配器，使用 BaseRecyclerAdapter
        BaseRecyclerAdapter<LoginMerForPhone.DataDTO.MerchantInfoByPhoneQueryVOSDTO> adapter = new BaseRecyclerAdapter<LoginMerForPhone.DataDTO.MerchantInfoByPhoneQueryVOSDTO>(activity, 2131427633, data.getData().getMerchantInfoByPhoneQueryVOS()) {

            @Override
            public void convert(RecyclerViewHolder holder, LoginMerForPhone.DataDTO.MerchantInfoByPhoneQueryVOSDTO item, int position) {
                // Only merchant type 1 gets the "xw" icon, tag and background; every other value,
                // including 2, falls through to the "qy" assets.
                holder.setImageResource(R.id.status, item.getMerchantType() == 1 ? R.mipmap.login_xw_icon : R.mipmap.login_qy_icon);
                holder.setImageResource(R.id.tag, item.getMerchantType() == 1 ? R.mipmap.login_xw_righticon : R.mipmap.login_qy_righticon);
                holder.setBackgroundResource(R.id.btlogin, item.getMerchantType() == 1 ? R.mipmap.login_xw_bg : R.mipmap.login_qy_bg);

                holder.setText(R.id.name, item.getBusinessName());
                holder.setText(R.id.code, "商户编号：" + item.getDmCode());
                // The label has three cases where the images have two: 1 gives 小微商户, 2 gives 标准商户,
                // and any other value gives 企业商户, so type 2 shows the standard label with the "qy"
                // images.
                holder.setText(R.id.type, "商户类型：" + (item.getMerchantType() == 1 ? "小微商户" :
                        item.getMerchantType() == 2 ? "标准商户" : "企业商户"));

                // Builds a one-key JSON body from the row's code, e.g. dmCode "M01" becomes
                // {"dmCode":"M01"}, and passes it as a string to the presenter.
                holder.getView(R.id.btlogin).setOnClickListener(v -> {
                    dmCode = item.getDmCode();
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("dmCode",dmCode);
                    presenter.unbindAccount(JSON.toJSONString(jsonObject));



                });
            }
        };
        recycler.setAdapter(adapter);
    }


    @Override
    public void onUnbindSuccess() {
        // Posts the plain string "loginSucc" on the default EventBus for any subscriber, then
        // opens MainActivity and finishes so back does not return here.
        org.greenrobot.eventbus.EventBus.getDefault().post("loginSucc");
        startActivity(new Intent(activity, MainActivity.class));
        finish();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatus(this);
        StatusBarUtils2.setStatusBarMode(this, true, true);
        data = (LoginMerForPhone) getIntent().getSerializableExtra("data");
        titlebarView.setOnViewClick(this);
        initRecycler();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void leftClick() {
        // Clears saved login data before closing, matching the back-key path, so the selection
        // screen is not left with a half-finished login.
        PrefsUtils.clearLoginData();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 判断是否是 Back 键按下
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only the ACTION_DOWN of the back key clears login data; the call still falls through
            // to super, so normal back handling proceeds.
            PrefsUtils.clearLoginData();
            LogUtils.logDebug("返回");
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This and the other empty LoginView2 callbacks below are left as no-ops on this screen.
     */
    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        // The message is shown in the loading dialog, not a toast.
        showLoadingDialog(msg);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onSmsCodeSent(GSmsCodeModel res, boolean showDialog) {

    }

    @Override
    public void onMerchantPhone(LoginMerForPhone result) {

    }


}

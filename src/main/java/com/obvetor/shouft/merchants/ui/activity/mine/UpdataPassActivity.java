/*
 * Lets the user reset a password with a phone number, an SMS code and a new password. A shared
 * text watcher turns the save button on only while all three fields hold text. Tapping getSms
 * checks the phone number and asks the presenter for a code, with the answer arriving in
 * showSmsCode. That answer either opens a captcha dialog, whose submit or refresh asks again, or
 * starts a 60-second countdown. The captchaKey and captcha fields carry state between showSmsCode,
 * the dialog and requestSmsCode. Tapping save checks every field and sends a PostForgetPass
 * through presenter.resetPassword, and showResponse closes the screen on code 1.
 */
package com.obvetor.shouft.merchants.ui.activity.mine;

import app.presenter.LoginPresenter2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.DoubleUtils;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.app.App;
import com.obvetor.shouft.merchants.model.ResponseData;
import com.obvetor.shouft.merchants.model.login.GSmsCodeModel;
import com.obvetor.shouft.merchants.model.login.PostForgetPass;
import com.obvetor.shouft.merchants.model.login.PostSmsCode;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.dialog.CaptchaDialog;
import app.util.SmsCountDownTimer;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;
import app.ui.callback.LoginView;

public class UpdataPassActivity extends BaseActivity<LoginView, LoginPresenter2> implements LoginView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.smsCode)
    public EditText smsCode;
    @BindView(R.id.pass)
    public EditText pass;

    @BindView(R.id.save)
    public TextView save;
    @BindView(R.id.getSms)
    public TextView getSms;
    /**
     * Created anew in startCountDown after each SMS code that is sent without a captcha.
     */
    public SmsCountDownTimer countDownHelper;
    /**
     * Kept by inputWatcher: true only while phone, smsCode and pass are all non-empty; onClick
     * drops save taps while it is false.
     */
    public boolean saveEnabled;
    public PostSmsCode postSmsCode;
    public CaptchaDialog captchaDialog;
    /**
     * Set from the server in showSmsCode, replaced by the dialog's submit, and cleared on a fresh
     * getSms tap, on dialog refresh and after a successful send; requestSmsCode sends only the
     * non-empty ones.
     */
    public String captchaKey;
    public String captcha;

    @Override
    public int getLayoutId() {
        return 2131427483;
    }

    @Override
    public LoginPresenter2 createPresenter() {
        return new LoginPresenter2();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTransparent(this);
        StatusBarUtils2.setLightMode(this, true, true);
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        // The left title button closes the screen; the right one does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // One watcher serves all three fields, so an edit to any of them rechecks all three.
        phone.addTextChangedListener(inputWatcher);
        smsCode.addTextChangedListener(inputWatcher);
        pass.addTextChangedListener(inputWatcher);
    }


    @OnClick({R.id.save,R.id.getSms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                // Taps are ignored until inputWatcher has seen all three fields filled;
                // submitNewPassword still runs its own format checks.
                if (!saveEnabled) {
                    return;
                }
                submitNewPassword();
                break;

            case R.id.getSms:
                // Taps that DoubleUtils.isFastDoubleClick reports as a quick repeat are dropped,
                // so a burst of taps sends one request.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // A fresh tap starts without captcha data, so values left over from an earlier
                // dialog round are not sent again.
                captchaKey="";
                captcha="";
                requestSmsCode(true);
                break;
        }
    }
    /**
     * Checks run in order: empty phone, phone shorter than 11 characters, empty code, empty
     * password, and password length. The first failure shows a toast and returns without a
     * request. For example, phone "13800138000" with code "1234" and password "abc12" stops at the
     * length check.
     */
    public final void submitNewPassword() {
        String numbers = smsCode.getText().toString();
        String phone2 = phone.getText().toString();
        String p = pass.getText().toString();

        if (TextUtils.isEmpty(phone2)) {
            ToastUtil.show2(this, "请输入手机号码！");
            return;
        }
        if (phone2.length() < 11) {
            ToastUtil.show2(this, "手机号码格式不正确！");
            return;
        }
        if (TextUtils.isEmpty(numbers)) {
            ToastUtil.show2(this, "请输入短信验证码！");
            return;
        }

        if (TextUtils.isEmpty(p)) {
            ToastUtil.show2(this, "请输入密码！");
            return;
        }
        // Lengths 6 through 15 are accepted: 6 passes, 5 and 16 are rejected.
        if (p.length() > 15 || p.length() < 6) {
            ToastUtil.show2(this, "请输入密码为6-15位的字符！");
            return;
        }

        PostForgetPass postForgetPass = new PostForgetPass();
        postForgetPass.setCode(numbers);
        postForgetPass.setPhone(phone2);
        postForgetPass.setPassword(p);

        // The server's answer comes back through showResponse.
        presenter.resetPassword(postForgetPass);
    }


    /**
     * 60000 ms at a 1000 ms interval gives 60 ticks on the given button.
     */
    public void startCountDown(TextView btn) {
        countDownHelper = new SmsCountDownTimer(btn, 60000L, 1000L);
        countDownHelper.start();
    }

    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // All three fields are read directly, not only the CharSequence that changed, because
            // the watcher is shared.
            if (!TextUtils.isEmpty(phone.getText().toString())
                    && !TextUtils.isEmpty(pass.getText().toString())
                    && !TextUtils.isEmpty(smsCode.getText().toString())) {
                saveEnabled = true;
                save.setBackgroundResource(R.drawable.shape_loginbtn);
            } else {
                saveEnabled = false;
                save.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * isResend is true for a user tap and false when resubmitting from the captcha dialog; it is
     * passed through to the presenter and returned in showSmsCode.
     */
    public final void requestSmsCode(boolean isResend) {
        // Same phone checks as submitNewPassword: it must be non-empty and at least 11 characters
        // long.
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtil.show2(this, "请输入手机号！");
            return;
        }
        if (phone.getText().toString().length() < 11) {
            ToastUtil.show2(this, "手机号码格式不正确！");
            return;
        }

        // A new request object on each call means a captcha field left empty is simply not set.
        postSmsCode = new PostSmsCode();
        if (!TextUtils.isEmpty(captchaKey)) {
            postSmsCode.setCaptchaKey(captchaKey);
        }
        if (!TextUtils.isEmpty(captcha)) {
            postSmsCode.setCaptcha(captcha);
        }
        postSmsCode.setPhone(phone.getText().toString());
        postSmsCode.setType(1);
        // isResend is passed through unchanged, and the result arrives in showSmsCode.
        presenter.requestSmsCode(postSmsCode, isResend);
    }
    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void showResponse(ResponseData gResponseData) {

        // Any code other than 1 counts as failure: the server message is shown and the screen
        // stays open for another try.
        if (gResponseData.getCode() != 1) {
            ToastUtil.show2(App.getAppContext(), gResponseData.getMessage());
            return;
        }

        ToastUtil.show2(App.getAppContext(), "修改成功！");
        finish();
    }

    @Override
    public void showSmsCode(GSmsCodeModel gSmsCodeModel, boolean isResend) {
        // On failure the captcha state is left as it was, so an open dialog stays up for a retry.
        if (gSmsCodeModel.getCode() != 1) {
            ToastUtil.show2(this, gSmsCodeModel.getMessage());
            return;
        }

        // The server asks for a captcha before it sends the SMS
        if (gSmsCodeModel.getData() != null) {
            // The key is kept for the next requestSmsCode, and captcha is what the new dialog is
            // built with.
            captchaKey = gSmsCodeModel.getData().getCaptchaKey();
            captcha = gSmsCodeModel.getData().getCaptcha();
            showCaptchaDialog();

        } else {
            // After a send without a captcha: the countdown starts on getSms, the captcha state is
            // cleared so the next tap starts fresh, and any dialog still open is closed.
            startCountDown(getSms);
            captchaKey = "";
            captcha = "";
            ToastUtil.show2(this, "验证码发送成功，请注意查收！");
            if (captchaDialog != null) {
                captchaDialog.dismiss();
            }
        }
    }
    public final void showCaptchaDialog() {
        // Only one dialog is shown at a time. If the server answers a submitted captcha with
        // another captcha, the old dialog is replaced.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }

        // Built with the captcha value the server just returned.
        captchaDialog = new CaptchaDialog(captcha, activity, R.style.DialogTheme);
        captchaDialog.setOnBtnOnClickListener(new CaptchaDialog.CaptchaListener() {

            @Override
            public void onSubmit(String newCaptcha) {
                // captchaKey from the server is kept, and only captcha is replaced by what the
                // user entered before asking again.
                captcha = newCaptcha;
                requestSmsCode(false);
            }

            @Override
            public void onRefresh() {
                // A refresh clears both values and still re-requests, this time without captcha
                // fields.
                captcha = "";
                captchaKey = "";
                requestSmsCode(false);
            }
        });
        captchaDialog.show();
    }



}

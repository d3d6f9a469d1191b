/*
 * Lets the user enter a new phone number, get an SMS code for it, and submit that code with the
 * old number to switch the account's login phone. "Get code" and the captcha dialog's confirm
 * button both go through sendSmsCode, which hands a PostSmsCode to the presenter. The reply
 * arrives in onSuccess: a response with data asks for an image captcha, and one without data means
 * the SMS was sent and starts the countdown. captchaKey and captcha carry that captcha between the
 * reply and the next send. A successful verify shows a dialog that can only be closed by logging
 * out, which sends the user to LoginActivity.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.SmsCodePresenter;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.login.GSmsCodeModel;
import com.obvetor.shouft.merchants.model.login.PostSmsCode;
import com.obvetor.shouft.merchants.ui.activity.login.LoginActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.MerchantView;

import org.greenrobot.eventbus.EventBus;

import app.util.ActivityIntentBuilder;
import app.util.StatusBarUtils2;
import app.util.SmsCountDownTimer;
import app.util.SystemUtils;
import app.util.ToastUtil;

/**
 * 输入新手机
 */
public class UpdataNewPhoneActivity extends BaseActivity<MerchantView, SmsCodePresenter> implements MerchantView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.ed_newPhone)
    public EditText ed_newPhone;//手机号
    @BindView(R.id.ed_code)
    public EditText smsCode;//验证码
    @BindView(R.id.ly_addCode)
    public LinearLayout ly_addCode;//获取验证码
    @BindView(R.id.tv_code)
    public TextView tv_code;//获取验证码
    @BindView(R.id.submit)
    public TextView submit;
    /**
     * Read from the "oldPhone" intent extra in initView and sent with verifyCode alongside the new
     * number.
     */
    public String oldPhone;
    /**
     * Rebuilt on every sendSmsCode call, so a captcha from an earlier attempt never carries over
     * unless the fields below still hold it.
     */
    public PostSmsCode smsRequest;
    public Dialog captchaDialog;//展示验证码
    /**
     * Set from a reply that demands a captcha and sent back on the next request. It is cleared on
     * a fresh "get code" tap and after a successful send, so those requests go out without it.
     */
    public String captchaKey;
    /**
     * Holds two different things in turn: first the server's image payload, decoded for display,
     * then the user's typed answer, written by the dialog's confirm button just before resending.
     */
    public String captcha;//验证码
    /**
     * Replaced on each successful send; an earlier timer is not cancelled here.
     */
    public SmsCountDownTimer countDownTimer;

    public Dialog logoutDialog;//成功

    /**
     * One instance serves both edit texts, so it reads both fields directly instead of the changed
     * text s.
     */
    public TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Submit is enabled only when both fields are non-empty. For example, a phone of
            // "13800000000" with an empty code field leaves it disabled.
            if (!TextUtils.isEmpty(getNewPhone()) && !TextUtils.isEmpty(smsCode.getText().toString())) {
                submit.setBackgroundResource(R.drawable.shape_loginbtn);
                submit.setEnabled(true);
            }else {
                submit.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
                submit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public SmsCodePresenter createPresenter() {
        return new SmsCodePresenter();
    }

    @Override
    public int getLayoutId() {
        return 2131427480;
    }


    /**
     * Returns the raw text without trimming, so spaces count toward the 11-character check.
     */
    public String getNewPhone() {
        return ed_newPhone.getText().toString();
    }

    /**
     * The order of the submit checks decides which toast appears first: empty phone, then length,
     * then empty code.
     */
    @OnClick({R.id.ly_addCode, R.id.submit})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ly_addCode) {
            // Clearing both fields first means a manual tap always starts a request without a
            // captcha, even after an earlier captcha round.
            captchaKey = "";
            captcha = "";
            sendSmsCode();
        } else if (i == R.id.submit) {
            if (TextUtils.isEmpty(getNewPhone())) {
                ToastUtil.show2(this, "请输入新的登录手机账号");
                return;
            }
            // Only the length is checked, not whether every character is a digit.
            if (getNewPhone().length() != 11) {
                ToastUtil.show2(this, "手机号码格式不正确！");
                return;
            }

            if (TextUtils.isEmpty(smsCode.getText().toString())) {
                ToastUtil.show2(this, "请输入短信验证码");
                return;
            }
            // Argument order is SMS code, old phone, new phone.
            presenter.verifyCode(smsCode.getText().toString(), oldPhone,getNewPhone());
        }
    }

    /**
     * The phone checks are repeated here because the captcha dialog's confirm button calls this
     * method directly, bypassing onClick.
     */
    public final void sendSmsCode() {
        if (TextUtils.isEmpty(getNewPhone())) {
            ToastUtil.show2(this, "请输入新的登录手机账号");
            return;
        }
        if (getNewPhone().length() != 11) {
            ToastUtil.show2(this, "手机号码格式不正确！");
            return;
        }

        smsRequest = new PostSmsCode();
        // Captcha fields are added only when non-empty, so a plain request carries just phone and
        // type.
        if (!TextUtils.isEmpty(captchaKey)) {
            smsRequest.setCaptchaKey(captchaKey);
        }
        if (!TextUtils.isEmpty(captcha)) {
            smsRequest.setCaptcha(captcha);
        }
        smsRequest.setPhone(getNewPhone());
        // This screen sends type 2, while the current-phone screen sends type 1.
        smsRequest.setType(2);
        presenter.sendCode(smsRequest);
    }

    /**
     * 开始倒计时
     */
    public void startCountDown(TextView tvGetCode, LinearLayout lyAddCode) {
        // 60000 ms in total with 1000 ms ticks, which gives 60 one-second steps.
        countDownTimer = new SmsCountDownTimer(2, tvGetCode, lyAddCode, 60000L, 1000L);
        countDownTimer.start();
    }


    /**
     * 显示 验证码
     */
    public final void showCaptchaDialog() {
        // Closes a dialog that is still showing so that a repeated captcha demand replaces it
        // instead of stacking a second one.
        if (captchaDialog != null && captchaDialog.isShowing()) {
            captchaDialog.dismiss();
        }
        captchaDialog = new Dialog(this, R.style.DialogTheme);
        View dialogViewFile = View.inflate(this, 2131427548, null);
        captchaDialog.setContentView(dialogViewFile);
        // Not cancelable, so back or an outside tap cannot close it; only the cancel button or a
        // successful send dismisses it.
        captchaDialog.setCancelable(false);
        Window window = captchaDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 80% of the screen width; for example, 1080 px becomes 864.
        lp.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8F);
        window.setAttributes(lp);
        captchaDialog.show();
        View title = dialogViewFile.findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        View view = (View) dialogViewFile.findViewById(R.id.message);
        view.setVisibility(View.GONE);//验证码弹窗不要描述
        TextView cancel = (TextView) dialogViewFile.findViewById(R.id.cancel);//取消
        TextView confirm = (TextView) dialogViewFile.findViewById(R.id.tv_ok);//确认
        LinearLayout ly_addCode = (LinearLayout) dialogViewFile.findViewById(R.id.graph);//点击容器
        final EditText editCode = (EditText) dialogViewFile.findViewById(R.id.graphEdit);//校验码
        ImageView addCode = (ImageView) dialogViewFile.findViewById(R.id.imageCode);//校验码图片
        ly_addCode.setVisibility(View.VISIBLE);//验证码
        // The image is the Base64-decoded second comma-separated part of captcha; with an empty
        // captcha no image is loaded.
        if (!TextUtils.isEmpty(captcha)) {
            Glide.with(this)
                    .load(Base64.decode(captcha.split(",")[1], Base64.DEFAULT))
                    .into(addCode);
        }
        confirm.setOnClickListener(
                new SingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // Keeps captchaKey from the server reply and replaces only captcha with
                        // the typed answer before resending.
                        captcha = editCode.getText().toString();
                        sendSmsCode();
                    }
                });
        cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                captchaDialog.dismiss();
            }
        });
    }

    /**
     * 显示 修改手机号-》退出登录
     */
    public final void showLogoutDialog() {
        logoutDialog = new Dialog(this, R.style.DialogTheme);
        View dialogViewFile = View.inflate(this, 2131427552, null);
        logoutDialog.setContentView(dialogViewFile);
        logoutDialog.setCancelable(false);
        Window window = logoutDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8F);
        window.setAttributes(lp);
        logoutDialog.show();
        TextView confirm = (TextView) dialogViewFile.findViewById(R.id.tv_ok);//退出登录
        confirm.setOnClickListener(
                new SingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        showLoadingDialog("正在退出登录...");
                        // exit dismisses the loading dialog shown just before, posts the event,
                        // opens login and finishes this screen.
                        exit();
                        logoutDialog.dismiss();
                    }
                });
    }



    /**
     * Must run before typing matters, since the submit button's state changes only through these
     * watchers.
     */
    public final void addTextWatchers() {
        ed_newPhone.addTextChangedListener(phoneTextWatcher);
        smsCode.addTextChangedListener(phoneTextWatcher);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void onSuccess(int whichApi, String content) {
        // Reply 1 is parsed as GSmsCodeModel: code 1 with data means a captcha is required, code 1
        // without data means the SMS was sent, and any other code shows the server message.
        if (whichApi == 1) {
            GSmsCodeModel data = JSON.parseObject(content, GSmsCodeModel.class);
            if (data.getCode().intValue() == 1) {
                if (data.getData() != null) {
                    captchaKey = data.getData().getCaptchaKey();
                    captcha = data.getData().getCaptcha();//验证码图片
                    showCaptchaDialog();//展示验证码
                } else {
                    //无图形验证码，短信验证码已发送
                    startCountDown(tv_code, ly_addCode);
                    // Clearing here keeps the next manual send free of an already-used captcha.
                    captchaKey = "";//如果是短信验证码，手机验证码需要清空
                    captcha = "";
                    ToastUtil.show2(this, "验证码发送成功，请注意查收！");
                    // Covers the case where the send came from the captcha dialog's confirm
                    // button.
                    if (captchaDialog != null) {
                        captchaDialog.dismiss();//短信发送成功，验证码弹窗消失
                    }
                }
            } else {
                ToastUtil.show2(this, data.getMessage());
            }
        } else if (whichApi == 2) {
            // Reply 2 is parsed as BaseModel; code 1 leads to the forced logout dialog.
            BaseModel data = JSON.parseObject(content, BaseModel.class);
            if (data.getCode() == 1) {
                showLogoutDialog();//成功回调
            } else {
                ToastUtil.show2(this, data.getMessage());
            }
        }

    }

    @Override
    public void onError(String error) {
        ToastUtil.show2(this, error);
    }

    public final void exit() {
        dismissLoadingDialog();
        // Posts the string "exit" on the default EventBus so that subscribers elsewhere can react
        // before login opens.
        EventBus.getDefault().post("exit");
        ActivityIntentBuilder.from(this)
                .setTargetClass(LoginActivity.class)
                .startActivity();
        finish();
    }

    @Override
    public void initView() {
        // Sets a white status bar, sets the title size to 18, and makes the left title button
        // close the screen; the right button does nothing.
        StatusBarUtils2.setStatusBarColor(this, true, R.color.white);
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Must be read before any submit, since verifyCode sends this value.
        oldPhone = getIntent().getStringExtra("oldPhone");
        addTextWatchers();
    }
}

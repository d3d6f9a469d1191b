/*
 * Runs phone-number registration: the user enters a phone number, an SMS code and a password,
 * accepts the agreements, and submits to the presenter. An SMS-code request can come back asking
 * for a captcha. In that case the server's key and image are stored, a dialog is shown, and the
 * typed answer is sent with a repeated request. A successful send starts a 60-second countdown on
 * the send button. A text watcher on the three inputs keeps submitEnabled and the button
 * background current. The register click checks the fields in a fixed order before calling
 * presenter.register.
 */
package com.obvetor.shouft.merchants.ui.activity.login;

import app.presenter.LoginPresenter;

import android.app.Dialog;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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

import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.login.GSmsCodeModel;
import com.obvetor.shouft.merchants.model.login.PostRegister;
import com.obvetor.shouft.merchants.model.login.PostSmsCode;
import com.obvetor.shouft.merchants.ui.activity.other.HomeH5Activity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.LoginView3;

import app.util.ToastUtil;
import app.util.EditTextStyler;
import app.util.SmsCountDownTimer;
import app.util.SystemUtils;
import app.util.ActivityIntentBuilder;
import app.util.StatusBarUtils2;

import androidx.core.content.ContextCompat;

public class RegisterActivity extends BaseActivity<LoginView3, LoginPresenter> implements LoginView3 {
    /**
     * agreed flips on each tap of the agreement checkbox; submitEnabled is recomputed on every
     * text change and gates the register click.
     */
    public boolean agreed, passwordVisible, submitEnabled;
    /**
     * captcha has two roles: first it holds the image string from the server, then the user's
     * typed answer once the dialog's confirm is pressed; captchaKey stays as the server gave it.
     */
    public String captchaKey, captcha;

    public Dialog captchaDialog;

    @BindView(R.id.registerPhone)
    public EditText registerPhone;
    @BindView(R.id.registerPass)
    public EditText registerPass;
    @BindView(R.id.smsCode)
    public EditText smsCode;
    @BindView(R.id.getSms)
    public TextView getSms;
    @BindView(R.id.registerPassType)
    public ImageView registerPassType;
    @BindView(R.id.register)
    public TextView register;
    public SmsCountDownTimer countDownTimer;
    /**
     * Rebuilt on every request, so no captcha values carry over unless the current fields still
     * hold them.
     */
    public PostSmsCode smsCodeRequest;

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.agreement)
    public TextView agreement;
    @BindView(R.id.agreementImg)
    public ImageView agreementImg;

    /**
     * Checks only that the phone is non-empty and at least 11 characters, then sends a request
     * with type 0; showDialog is passed through to onSmsCodeSent unchanged.
     */
    public final void requestSmsCode(boolean showDialog) {
        if (TextUtils.isEmpty(registerPhone.getText().toString())) {
            ToastUtil.show2(this, "请输入手机号！");
        } else if (registerPhone.getText().toString().length() < 11) {
            ToastUtil.show2(this, "手机号码格式不正确！");
        } else {
            smsCodeRequest = new PostSmsCode();
            // Empty captcha fields are simply not set, so the first request of a fresh send
            // carries no captcha data.
            if (!TextUtils.isEmpty(captchaKey)) {
                smsCodeRequest.setCaptchaKey(captchaKey);
            }
            if (!TextUtils.isEmpty(captcha)) {
                smsCodeRequest.setCaptcha(captcha);
            }
            smsCodeRequest.setPhone(registerPhone.getText().toString());
            smsCodeRequest.setType(0);
            presenter.sendSmsCode(smsCodeRequest, showDialog);
        }
    }

    /**
     * Turns the button active only when phone, password and SMS code are all non-empty; it does
     * not check lengths or the agreement, which the click handler does.
     */
    public final void updateRegisterButton() {
        if (!TextUtils.isEmpty(registerPhone.getText().toString()) && !TextUtils.isEmpty(registerPass.getText().toString()) && !TextUtils.isEmpty(smsCode.getText().toString())) {
            submitEnabled = true;
            register.setBackgroundResource(R.drawable.shape_loginbtn);
        } else {
            submitEnabled = false;
            register.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
        }
    }

    /**
     * Each call flips the flag; the first call shows the password, because passwordVisible starts
     * false.
     */
    public final void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            registerPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            registerPassType.setImageResource(R.mipmap.passvisible);
        } else {
            registerPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            registerPassType.setImageResource(R.mipmap.passgone);
        }
        // Moves the cursor back to the end of the text after the input type has been replaced.
        registerPass.setSelection(registerPass.getText().length());
    }

    /**
     * 60000 ms total at 1000 ms steps gives about 60 ticks on the given TextView; each call
     * creates a new timer and overwrites the field.
     */
    public void startCountDown(TextView textView) {
        countDownTimer = new SmsCountDownTimer(textView, 60000L, 1000L);
        countDownTimer.start();
    }

    /**
     * Builds one string from three parts and makes the two bracketed titles clickable, each
     * opening HomeH5Activity with its own title and page address.
     */
    public final void initAgreementText() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String agreementText = "我已阅读并同意";
        spannableString.append(agreementText);
        String userServiceAgreement = "《用户服务协议》";
        spannableString.append(userServiceAgreement);
        String privacyPolicy = "《隐私政策》";
        spannableString.append(privacyPolicy);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ActivityIntentBuilder.from(RegisterActivity.this).putString2("title", "用户服务协议").putString2("url", "https://pay-service.example/protocol/merchantServiceAgreement.html").setTargetClass(HomeH5Activity.class).startActivity();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme_red));
                ds.setUnderlineText(false);
            }
        }, agreementText.length(), agreementText.length() + userServiceAgreement.length(), 0);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ActivityIntentBuilder.from(RegisterActivity.this).putString2("title", "隐私政策").putString2("url", "https://pay-service.example/protocol/merchantPrivacyAgreement.html").setTargetClass(HomeH5Activity.class).startActivity();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme_red));
                ds.setUnderlineText(false);
            }
        }, agreementText.length() + userServiceAgreement.length(), agreementText.length() + userServiceAgreement.length() + privacyPolicy.length(), 0);
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.setText(spannableString, TextView.BufferType.SPANNABLE);
        agreement.setHighlightColor(ContextCompat.getColor(this, 2131035064));
    }

    /**
     * Shows a non-cancelable captcha dialog at 80% of screen width; a dialog already open is
     * dismissed first, so only one is kept in the field.
     */
    public final void showCaptchaDialog() {
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        captchaDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, 2131427548, null);
        captchaDialog.setContentView(view);
        captchaDialog.setCancelable(false);
        Window window = captchaDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams p = window.getAttributes();
        // Example: on a 1080-pixel-wide screen the dialog is 864 pixels wide.
        p.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8f);
        window.setAttributes(p);
        captchaDialog.show();

        // The shared dialog layout is reused here by showing the title and image-code area and
        // hiding the plain message.
        view.findViewById(R.id.title).setVisibility(View.VISIBLE);
        view.findViewById(R.id.message).setVisibility(View.GONE);

        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.tv_ok);
        LinearLayout container = view.findViewById(R.id.graph);
        EditText captchaInput = view.findViewById(R.id.graphEdit);
        ImageView captchaImage = view.findViewById(R.id.imageCode);
        container.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(captcha)) {
            // 图形验证码取逗号后的 Base64 内容解码显示
            Glide.with(this).load(Base64.decode(captcha.split(",")[1], Base64.DEFAULT)).into(captchaImage);
        }

        // Confirm replaces the stored image string with the typed answer and resends without a
        // progress dialog; the dialog stays open until a successful send dismisses it.
        confirm.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                captcha = captchaInput.getText().toString();
                requestSmsCode(false);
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
     * One shared watcher serves all three inputs, so a change in any of them re-evaluates the
     * register button.
     */
    public final void addTextWatchers() {
        registerPhone.addTextChangedListener(textWatcher);
        smsCode.addTextChangedListener(textWatcher);
        registerPass.addTextChangedListener(textWatcher);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }


    /**
     * Only onTextChanged acts; it runs on each edit, including deletions.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateRegisterButton();
        }
        @Override
        public void afterTextChanged(Editable s) {}
    };



    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void onSmsCodeSent(GSmsCodeModel res, boolean showDialog) {
        // Code 1 is the only success path; any other code just shows the server's message in a
        // toast.
        if (res.getCode() == 1) {
            // 返回数据不为空时需先输入图形验证码
            if (res.getData() != null) {
                // Non-null data means the server wants a captcha, so the key and image are saved
                // for the dialog and the next request.
                captchaKey = res.getData().getCaptchaKey();
                captcha = res.getData().getCaptcha();
                showCaptchaDialog();
            } else {
                // On a plain success the countdown starts on the send button and the captcha state
                // is reset, so the next send starts without captcha data.
                startCountDown(getSms);
                captchaKey = "";
                captcha = "";
                ToastUtil.show2(this, "验证码发送成功，请注意查收！");
                // Closes the captcha dialog when the send succeeded after a captcha answer.
                if (captchaDialog != null) {
                    captchaDialog.dismiss();
                }
            }
        } else {
            ToastUtil.show2(this, res.getMessage());
        }

    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatus(this);
        StatusBarUtils2.setStatusBarMode(this, true, true);

        // Watchers are attached before the first updateRegisterButton call, which sets the initial
        // inactive background for the empty fields.
        addTextWatchers();
        initAgreementText();
        updateRegisterButton();

        EditTextStyler.applyTextStyle(registerPhone, 18, 15);
        EditTextStyler.applyTextStyle(smsCode, 18, 15);
        EditTextStyler.applyTextStyle(registerPass, 18, 15);

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void rightClick() {

            }

            @Override
            public void leftClick() {
                finish();
            }

        });

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onRegisterSuccess() {
        ToastUtil.show2(this, "注册成功");
        finish();
    }

    @Override
    public int getLayoutId() {
        return 2131427437;
    }


    /**
     * Bound through the generated binding, which routes all four views here.
     */
    @OnClick({R.id.register, R.id.registerPassType,  R.id.getSms, R.id.agreementImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreementImg:
                agreed = !agreed;
                agreementImg.setImageResource(agreed ? R.mipmap.check : R.mipmap.uncheck);
                break;
            case R.id.getSms:
                // Ignores a rapid repeat tap on the send button so it does not fire two requests.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Clearing both values makes each manual send start a fresh exchange, even if a
                // captcha was pending.
                captchaKey = "";
                captcha = "";
                requestSmsCode(true);
                break;
            case R.id.registerPassType:
                togglePasswordVisibility();
                break;
            case R.id.register:
                // An inactive button does nothing and shows no toast; the checks below only run
                // once all three fields are filled.
                if (!submitEnabled) {
                    break;
                }
                // Checks run in this order: phone and password present, phone length, SMS code
                // present, password length 6 to 15, agreement ticked. Only the first failure is
                // shown.
                if (TextUtils.isEmpty(registerPhone.getText().toString()) || TextUtils.isEmpty(registerPass.getText().toString())) {
                    ToastUtil.show2(this, "用户名和密码不能为空！");
                } else if (registerPhone.getText().toString().length() < 11) {
                    ToastUtil.show2(this, "手机号码格式不正确！");
                } else {
                    if (TextUtils.isEmpty(smsCode.getText().toString())) {
                        ToastUtil.show2(this, "请输入短信验证码！");
                    } else if (registerPass.getText().toString().length() > 15 || registerPass.getText().toString().length() < 6) {
                        ToastUtil.show2(this, "请输入密码为6-15位的字符！");
                    } else {
                        if (!agreed) {
                            ToastUtil.show2(this, "请阅读并勾选协议！");
                            break;
                        }

                        // Only this branch builds the request, with phone, password and SMS code
                        // copied from the fields at click time.
                        PostRegister postRegister = new PostRegister();
                        postRegister.setPhone(registerPhone.getText().toString());
                        postRegister.setPassword(registerPass.getText().toString());
                        postRegister.setCode(smsCode.getText().toString());
                        presenter.register(postRegister);
                    }
                }
                break;
        }
    }

}

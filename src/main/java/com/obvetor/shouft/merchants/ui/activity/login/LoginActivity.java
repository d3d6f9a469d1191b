/*
 * Drives a merchant login screen with two tabs, password and SMS code, whose choice lives in
 * loginMode and steers validation, the login button style, the request that is built and which
 * phone is saved. Clicks arrive through onViewClicked, which validates the visible tab's fields,
 * asks for agreement through a dialog when it is unchecked, and hands a request object to the
 * presenter. Results come back through the LoginView2 callbacks: onSmsCodeSent may loop through
 * the captcha dialog and sendSmsCode until a code is sent, and onLoginSuccess asks for the phone's
 * merchants, whose count in onMerchantPhone picks the next screen. saveLoginInfo keeps login
 * details in PrefsUtils, and initView reads them back to prefill the password tab. An EventBus
 * subscription registered in initView and dropped in onDestroy closes the screen on a "loginSucc"
 * event.
 */
package com.obvetor.shouft.merchants.ui.activity.login;

import androidx.core.content.ContextCompat;

import app.dialog.AgreementDialog;
import app.dialog.CaptchaDialog;

import app.presenter.LoginPresenter3;

import app.util.ActivityIntentBuilder;
import app.util.EditTextStyler;
import app.util.PrefsUtils;
import app.util.SmsCountDownTimer;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.DoubleUtils;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.LoginMerForPhone;
import com.obvetor.shouft.merchants.model.login.GSmsCodeModel;
import com.obvetor.shouft.merchants.model.login.PostLogin;
import com.obvetor.shouft.merchants.model.login.PostSmsCode;
import com.obvetor.shouft.merchants.model.login.PostSmsLogin;
import com.obvetor.shouft.merchants.ui.activity.other.HomeH5Activity;
import com.obvetor.shouft.merchants.ui.activity.mine.UpdataPassActivity;
import com.obvetor.shouft.merchants.ui.activity.other.MainActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.CustomDialog;

import app.ui.callback.LoginView2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login screen that supports two login modes:
 * 1. Phone number + password
 * 2. Phone number + SMS verification code
 * <p>
 * The layout provides mode-switching tabs, agreement handling, and navigation to Register and Forgot Password.
 */
public class LoginActivity extends BaseActivity<LoginView2, LoginPresenter3> implements LoginView2 {
    /**
     * Password login: Phone number (phone + password fields are hidden in SMS login mode).
     */
    @BindView(R.id.login_phone)
    public EditText loginPhone;

    /**
     * Password login: Password.
     */
    @BindView(R.id.login_pass)
    public EditText loginPass;

    /**
     * Password login: Toggle password visibility (two states: show/hide).
     */
    @BindView(R.id.login_pass_type)
    public ImageView loginPassType;

    /**
     * Password login: "Remember password" toggle icon.
     */
    @BindView(R.id.remember_password_icon)
    public ImageView rememberPasswordIcon;

    /**
     * Unified: Login Button (Click event is issued based on current mode).
     */
    @BindView(R.id.login)
    public TextView login;

    /**
     * Tab title: Password Login.
     */
    @BindView(R.id.login_tv)
    public TextView loginTv;

    /**
     * Tab title: SMS Login.
     */
    @BindView(R.id.smsLogin_tv)
    public TextView smsLoginTv;

    /**
     * Unified: Agreement Text.
     */
    @BindView(R.id.agreement)
    public TextView agreement;

    /**
     * Unified: Agreement Checkbox.
     */
    @BindView(R.id.agreement_img)
    public ImageView agreementImg;

    /**
     * Indicates the current selected tab in password login state.
     */
    @BindView(R.id.indicator)
    public ImageView indicator;

    /**
     * Indicates the current tab in SMS Login mode.
     */
    @BindView(R.id.indicator2)
    public ImageView indicator2;

    /**
     * SMS Login mode view.
     */
    @BindView(R.id.sms_login_view)
    public LinearLayout smsLoginView;

    /**
     * Password login mode view.
     */
    @BindView(R.id.login_view)
    public LinearLayout loginView;

    /**
     * SMS Login: mobile number.
     */
    @BindView(R.id.sms_login_phone)
    public EditText smsLoginPhone;

    /**
     * SMS Login: Verification code.
     */
    @BindView(R.id.sms_login_code)
    public EditText smsLoginCode;

    /**
     * SMS login: Get verification code.
     */
    @BindView(R.id.getSmsCode)
    public TextView getSmsCode;

    /**
     * Registration entry.
     */
    @BindView(R.id.register)
    public TextView register;

    /**
     * SMS verification countdown timer.
     */
    public SmsCountDownTimer countDownTimer;

    /**
     * true means password login mode, false means SMS login mode.
     */
    public boolean loginMode = false;

    /**
     * Whether the agreement is checked (password login / SMS login is reused).
     * true means checked, false means not checked.
     */
    public boolean agreementChecked = false;

    /**
     * Whether the password is visible (affects the loginPass input type).
     */
    public boolean passwordVisible;

    /**
     * "Remember password" toggle state.
     * true means the password is saved after login, false means an empty password is saved.
     */
    public boolean rememberPassword = true;

    /**
     * Holds the single loading dialog; showLoadingDialog and dismissLoadingDialog keep at most one
     * open and null the field once it is dismissed.
     */
    public CustomDialog loadingDialog2;              // Loading Dialog

    /**
     * Built fresh on each smsLogin call, so the field only ever holds the last SMS login request.
     */
    public PostSmsLogin smsLoginRequest;             // SMS Login Request Parameters
    public PostSmsCode smsCodeRequest;               // Request SMS Verification Code Parameters
    public AgreementDialog agreementDialog;          // Account login/SMS login agreement pop-up window
    public CaptchaDialog captchaDialog;              // Image verification code pop-up
    /**
     * captcha and captchaKey are filled from the server reply in onSmsCodeSent, replaced by the
     * user's answer in the captcha dialog, and reset to empty before a fresh request or after a
     * code is sent; sendSmsCode only sends them when non-empty.
     */
    public String captcha;                           // Graphic Verification Code
    public String captchaKey;                        // Graphic Verification Code key

    /**
     * Unified input monitor.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on every edit of any of the four inputs registered in addInputWatchers, so the
            // button style follows the visible tab's fields as the user types.
            updateLoginButtonState();  // Unified update button state and display style
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public LoginPresenter3 createPresenter() {
        return new LoginPresenter3();
    }

    @Override
    public void dismissLoadingDialog() {
        // The null check lets this run repeatedly, from hideLoading, showLoadingDialog and
        // onDestroy; clearing the field lets the next show create a new dialog.
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
            loadingDialog2 = null;
        }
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
    public Dialog showLoadingDialog(String text) {
        // Closes any earlier dialog first so a second showLoading does not leave the first one on
        // screen with no reference to it.
        dismissLoadingDialog();
        View view = View.inflate(this, R.layout.progress_bar, null);
        // An empty or null text keeps the layout's own progress text.
        if (!TextUtils.isEmpty(text)) {
            ((TextView) view.findViewById(R.id.progress_txt)).setText(text);
        }
        loadingDialog2 = new CustomDialog(this, view, R.style.MyDialog);
        loadingDialog2.show();
        // Not cancelable, so back does not close the loading dialog; only dismissLoadingDialog
        // does.
        loadingDialog2.setCancelable(false);
        return loadingDialog2;
    }

    /**
     * Start the 60 second countdown on the given TextView, ticking every second.
     */
    public void startCountDown(TextView tv) {
        // 60 * 1000 = 60000 ms in total with a 1000 ms tick gives 60 ticks on the given TextView.
        countDownTimer = new SmsCountDownTimer(tv, 60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onSmsCodeSent(GSmsCodeModel result, boolean  show) {
        // Result code 1 is treated as success; any other code only shows the server message as a
        // toast.
        if (result.getCode() == 1) {
            // Success with data means the server returned a graphic captcha and its key instead of
            // sending the SMS, so both are stored and the captcha dialog is shown; the user's
            // answer goes back through sendSmsCode.
            if (result.getData() != null) {
                captchaKey = result.getData().getCaptchaKey();
                captcha = result.getData().getCaptcha();
                showCaptchaDialog();
            } else {
                // Success without data means the SMS was sent: the countdown starts on the
                // get-code button, the captcha pair is cleared so the next request starts without
                // one, and any open captcha dialog is closed.
                startCountDown(getSmsCode);
                captchaKey = "";
                captcha = "";
                ToastUtil.show2(LoginActivity.this, "验证码发送成功，请注意查收！");
                if (captchaDialog != null) {
                    captchaDialog.dismiss();
                }
            }
        } else {
            ToastUtil.show2(LoginActivity.this, result.getMessage());
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show2(LoginActivity.this, msg);
        // A message containing the server's no-password-set text also opens UpdataPassActivity
        // after the toast, so the user can set a password there.
        if (msg.contains("该账号未设置密码")) {
            ActivityIntentBuilder.from(LoginActivity.this)
                    .setTargetClass(UpdataPassActivity.class)
                    .startActivity();
        }
    }

    @Override
    public void onMerchantPhone(LoginMerForPhone result) {
        // A null result skips the merchant choice and goes straight to MainActivity after saving
        // the login details.
        if (result == null) {
            saveLoginInfo();
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            return;
        }
        // More than one merchant for the phone opens LoginMerActivity with the whole result to
        // pick one; this screen is not finished on this path, and EventMessage saves and finishes
        // it when a "loginSucc" event arrives.
        if (result.getData().getMerchantInfoByPhoneQueryVOS() != null && result.getData().getMerchantInfoByPhoneQueryVOS().size() > 1) {
            ActivityIntentBuilder.from(activity)
                    .putSerializable2("data", result)
                    .setTargetClass(LoginMerActivity.class)
                    .startActivity();
        } else {
            // Zero or one merchant: save the login, go to MainActivity and close this screen.
            saveLoginInfo();
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }
    }

    /**
     * Shows the agreement dialog.
     */
    public final void showAgreementDialog() {
        // Only one agreement dialog is kept; an earlier one is dismissed before the new one
        // replaces it.
        if (agreementDialog != null) {
            agreementDialog.dismiss();
        }
        agreementDialog = new AgreementDialog(activity);
        agreementDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            /** Agree and continue with the login of the current mode. */
            @Override
            public void onAgreeClick(View view) {
                // Agreeing in password mode also ticks the agreement box before logging in; in SMS
                // mode it logs in without changing agreementChecked.
                if (loginMode) {
                    agreementChecked = true;
                    agreementImg.setImageResource(agreementChecked ? R.mipmap.shape_agreement_white : R.mipmap.shape_agreement_check);
                    passwordLogin();
                } else {
                    smsLogin();
                }
            }

            // Declining makes no request and leaves the agreement state unchanged.
            @Override
            public void onDisagreeClick(View view) {

            }
        });
        agreementDialog.show();
    }

    /**
     * Shows the graphic verification code dialog.
     */
    public final void showCaptchaDialog() {
        // Any earlier captcha dialog is dismissed so only the latest captcha image is on screen.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        captchaDialog = new CaptchaDialog(captcha, activity, R.style.DialogTheme);
        captchaDialog.setOnBtnOnClickListener(new CaptchaDialog.CaptchaListener() {
            // The typed answer replaces the server's captcha value and the request is resent with
            // the stored key.
            @Override
            public void onSubmit(String captcha2) {
                captcha = captcha2;
                sendSmsCode(false);
            }

            // Refresh clears both values, so the resent request carries no captcha and the server
            // can reply with a new one through onSmsCodeSent.
            @Override
            public void onRefresh() {
                captcha = "";
                captchaKey = "";
                sendSmsCode(false);
            }
        });
        captchaDialog.show();
    }

    /**
     * Requests an SMS code, passing the graphic verification code and its key when present.
     */
    public final void sendSmsCode(boolean show) {
        // Checks the SMS tab's phone, not the password tab's; an empty field or one shorter than
        // 11 characters stops here with a toast, while longer input passes.
        if (TextUtils.isEmpty(smsLoginPhone.getText().toString())) {
            ToastUtil.show2(LoginActivity.this, "请输入手机号！");
            return;
        }
        if (smsLoginPhone.getText().toString().length() < 11) {
            ToastUtil.show2(LoginActivity.this, "手机号码格式不正确！");
            return;
        }
        // A new request each time; captcha fields are set only when non-empty, so a first request
        // or one after refresh carries just the phone and type.
        smsCodeRequest = new PostSmsCode();
        if (!TextUtils.isEmpty(captchaKey)) {
            smsCodeRequest.setCaptchaKey(captchaKey);
        }
        if (!TextUtils.isEmpty(captcha)) {
            smsCodeRequest.setCaptcha(captcha);
        }
        smsCodeRequest.setPhone(smsLoginPhone.getText().toString());
        // Every SMS code request from this screen uses the fixed type value 27.
        smsCodeRequest.setType(27);
        // show reaches the presenter unchanged; the get-code button passes true and the captcha
        // dialog passes false.
        presenter.requestSmsCode(smsCodeRequest, show);
    }

    /**
     * Switch tab (password login / SMS login).
     */
    public final void switchLoginMode(boolean toLogin) {
        // loginMode is set first because the text reset below fires inputWatcher, and
        // updateLoginButtonState reads the new mode.
        loginMode = toLogin;
        // Tab title
        loginTv.setTextColor(activity.getResources().getColor(toLogin ? R.color.black : R.color.textGrayColor));
        // The chosen tab's title is black, bold and 19 sp with its form and indicator shown; the
        // other is grey, normal and 17 sp with its form gone and indicator invisible.
        loginTv.getPaint().setFakeBoldText(toLogin);
        loginTv.setTextSize(toLogin ? 19f : 17f);
        loginView.setVisibility(toLogin ? View.VISIBLE : View.GONE);
        indicator.setVisibility(toLogin ? View.VISIBLE : View.INVISIBLE);
        smsLoginTv.setTextColor(activity.getResources().getColor(toLogin ? R.color.textGrayColor : R.color.black));
        smsLoginTv.getPaint().setFakeBoldText(!toLogin);
        smsLoginTv.setTextSize(toLogin ? 17f : 19f);
        smsLoginView.setVisibility(toLogin ? View.GONE : View.VISIBLE);
        indicator2.setVisibility(toLogin ? View.INVISIBLE : View.VISIBLE);

        // "Register" is only visible in password login mode
        register.setVisibility(toLogin ? View.VISIBLE : View.INVISIBLE);

        // Re-set the phone text of the visible tab
        if (loginMode) {
            // Setting the same text fires inputWatcher, which re-runs updateLoginButtonState so
            // the button style matches the fields of the tab just shown.
            loginPhone.setText(loginPhone.getText().toString());
        } else {
            smsLoginPhone.setText(smsLoginPhone.getText().toString());
        }
    }

    /**
     * Save login information: agreement and login flags, login name, and the remembered password.
     */
    public final void saveLoginInfo() {
        // Marks the agreement as accepted and the user as logged in, so the next initView ticks
        // the agreement box without asking.
        PrefsUtils.putBoolean("remberAgreement", true);// Agreement
        PrefsUtils.putBoolean("isLogin", true);// Login
        // Name: phone number of the current tab
        PrefsUtils.putString("userName", loginMode ? loginPhone.getText().toString() : smsLoginPhone.getText().toString());
        // The same current-tab phone is stored under userName and remberUserName; initView
        // prefills the password tab's phone from the latter even after an SMS login.
        String name = (loginMode ? loginPhone.getText().toString() : smsLoginPhone.getText().toString());
        PrefsUtils.putString("remberUserName", name);
        // [Remember Password] saves the password only when enabled; otherwise an empty one is saved.
        PrefsUtils.putString("remberuserPass", rememberPassword ? loginPass.getText().toString() : "");
    }

    @Override
    public void onLoginSuccess() {
        // A successful login does not finish the screen here; it first loads the merchants for the
        // phone, whose answer arrives in onMerchantPhone.
        presenter.loadPhoneInfo();
    }

    @Override
    public void onUnbindSuccess() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ver2_login;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.initStatusBar(this);
        // Registered here and unregistered in onDestroy, so EventMessage receives String events
        // only while the screen exists.
        EventBus.getDefault().register(this);
        addInputWatchers();
        // Runs before the prefill below with loginMode false, so it styles the button from the SMS
        // fields; the prefill setText calls then re-run it through inputWatcher.
        updateLoginButtonState();// Set the initial [Login] button state
        setupAgreementText();
        // Input box writing style
        EditTextStyler.applyTextStyle(loginPhone, 18, 15);
        EditTextStyler.applyTextStyle(loginPass, 18, 15);
        EditTextStyler.applyTextStyle(smsLoginPhone, 18, 15);
        EditTextStyler.applyTextStyle(smsLoginCode, 18, 15);
        // Broadcasts the "finishSpalsh" String over EventBus; this screen is already registered
        // and receives it too, but EventMessage ignores it.
        EventBus.getDefault().post("finishSpalsh");
        PrefsUtils.putBoolean("noticeShow", true);
        // Prefill the remembered account and password
        String nameInputCache = PrefsUtils.getString("remberUserName");
        String passCache = PrefsUtils.getString("remberuserPass");
        loginPhone.setText(nameInputCache);
        loginPass.setText(passCache);
        // A previously saved agreement flag ticks the box, so the agreement dialog is not shown at
        // login.
        if (PrefsUtils.getBoolean("remberAgreement")) {
            agreementChecked = true;
            agreementImg.setImageResource(agreementChecked ? R.mipmap.shape_agreement_white : R.mipmap.shape_agreement_check);
        }
        // Only the SMS tab title is made bold, matching the default loginMode of false.
        smsLoginTv.getPaint().setFakeBoldText(true);
    }

    @OnClick({R.id.login_pass_type, R.id.login, R.id.forget_pass, R.id.remember_password_icon, R.id.login_tab, R.id.sms_login_tab, R.id.agreement_img, R.id.getSmsCode, R.id.register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both tabs share one call; the clicked id decides the mode, true for the password
            // tab.
            case R.id.login_tab:
            case R.id.sms_login_tab:
                switchLoginMode(view.getId() == R.id.login_tab);
                break;
            case R.id.forget_pass:
                ActivityIntentBuilder.from(this)
                        .setTargetClass(UpdataPassActivity.class)
                        .startActivity();
                break;
            case R.id.login_pass_type:
                togglePasswordVisibility();
                break;
            case R.id.login:
                // SMS mode validates and returns here; checks stop at the first failure: empty
                // phone, phone shorter than 11, empty code, then the agreement, which opens the
                // dialog instead of logging in.
                if (!loginMode) {
                    // Verify SMS Login Input
                    if (TextUtils.isEmpty(smsLoginPhone.getText().toString())) {
                        ToastUtil.show2(LoginActivity.this, "登录手机号不能为空！");
                    } else if (smsLoginPhone.getText().toString().length() < 11) {
                        ToastUtil.show2(LoginActivity.this, "手机号码格式不正确！");
                    } else if (TextUtils.isEmpty(smsLoginCode.getText().toString())) {
                        ToastUtil.show2(LoginActivity.this, "请输入短信验证码！");
                    } else if (!agreementChecked) {
                        showAgreementDialog();
                    } else {
                        smsLogin();
                    }
                    return;
                }

                // Verify Password Login Input
                if (TextUtils.isEmpty(loginPhone.getText().toString()) || TextUtils.isEmpty(loginPass.getText().toString())) {
                    ToastUtil.show2(LoginActivity.this, "登录手机号和密码不能为空！");
                } else if (loginPhone.getText().toString().length() < 11) {
                    ToastUtil.show2(LoginActivity.this, "手机号码格式不正确！");
                } else if (loginPass.getText().toString().length() > 15 || loginPass.getText().toString().length() < 6) {
                    // Reached for password lengths outside 6 to 15 inclusive, e.g. 5 or 16
                    // characters; a 6 or 15 character password passes.
                    ToastUtil.show2(LoginActivity.this, "请输入密码为6-15位的字符！");
                } else if (!agreementChecked) {
                    showAgreementDialog();
                } else {
                    passwordLogin();
                }
                break;
            case R.id.remember_password_icon:
                // Only flips the flag and icon; it takes effect when saveLoginInfo stores the
                // password or an empty string.
                rememberPassword = !rememberPassword;
                rememberPasswordIcon.setImageResource(rememberPassword ? R.mipmap.shape_agreement_white : R.mipmap.shape_agreement_check);
                break;
            case R.id.getSmsCode:
                // Rapid repeat taps are dropped before any request is built.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Request a fresh code without a graphic verification code
                captchaKey = "";
                captcha = "";
                // Both captcha values were just cleared, so this first request carries only phone
                // and type.
                sendSmsCode(true);
                break;
            case R.id.agreement_img:
                // The tick only changes agreementChecked, which is read when the login button is
                // pressed.
                agreementChecked = !agreementChecked;
                agreementImg.setImageResource(agreementChecked ? R.mipmap.shape_agreement_white : R.mipmap.shape_agreement_check);
                break;
            case R.id.register:
                ActivityIntentBuilder.from(activity).setTargetClass(RegisterActivity.class).startActivity();
                break;
        }
    }

    /**
     * The same watcher goes on all four fields, so edits in the hidden tab also re-run
     * updateLoginButtonState, which only looks at the visible tab.
     */
    public final void addInputWatchers() {
        loginPhone.addTextChangedListener(inputWatcher);
        loginPass.addTextChangedListener(inputWatcher);
        smsLoginPhone.addTextChangedListener(inputWatcher);
        smsLoginCode.addTextChangedListener(inputWatcher);
    }

    /**
     * Only swaps the background between shape_button and shape_buttongray and does not disable the
     * button; the real checks happen in onViewClicked.
     */
    public final void updateLoginButtonState() {
        boolean hasInput;
        // hasInput needs both fields non-empty and checks no lengths, so e.g. a 3 digit phone and
        // any password already give the active style.
        if (loginMode) {
            // Account login: both phone number and password must be filled.
            hasInput = !TextUtils.isEmpty(loginPhone.getText().toString())
                    && !TextUtils.isEmpty(loginPass.getText().toString());
            login.setBackgroundResource(hasInput
                    ? R.drawable.shape_button
                    : R.drawable.shape_buttongray);
        } else {
            // SMS login: Both mobile number and verification code fields must be filled in.
            hasInput = !TextUtils.isEmpty(smsLoginPhone.getText().toString())
                    && !TextUtils.isEmpty(smsLoginCode.getText().toString());
            login.setBackgroundResource(hasInput
                    ? R.drawable.shape_button
                    : R.drawable.shape_buttongray);
        }
    }

    /**
     * Agreement text with clickable links and no underline.
     */
    public final void setupAgreementText() {
        // Builds the 21 character agreement sentence with two clickable ranges over the document
        // titles.
        SpannableStringBuilder tv = new SpannableStringBuilder();
        tv.append("我已阅读并同意《用户服务协议》《隐私政策》");
        // Range 7 to 15 covers the 8 characters of the first bracketed title, brackets included,
        // after the 7 leading characters.
        tv.setSpan(new ClickableSpan() {
            //可以在这里定义点击事件
            @Override
            public void onClick(View widget) {
                // Opens HomeH5Activity with a title and a page address for the service agreement.
                ActivityIntentBuilder.from(LoginActivity.this)
                        .putString2("title", "用户服务协议")
                        .putString2("url", "https://merchant-portal.example/protocol/merchantServiceAgreement.html")
                        .setTargetClass(HomeH5Activity.class)
                        .startActivity();
            }

            //去除span中的下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                // super keeps the default link styling; colour and underline are then overridden.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.redColor));   //设置文本颜色
                ds.setUnderlineText(false);    //去掉下划线
            }


        }, 7, 15, 0);

        // Range 15 to 21 covers the 6 characters of the second bracketed title up to the end of
        // the text; changing the sentence means recounting both ranges.
        tv.setSpan(new ClickableSpan() {
            //可以在这里定义点击事件
            @Override
            public void onClick(View widget) {
                // Opens HomeH5Activity with a title and a page address for the privacy policy.
                ActivityIntentBuilder.from(LoginActivity.this)
                        .putString2("title", "隐私政策")
                        .putString2("url", "https://merchant-portal.example/protocol/merchantPrivacyAgreement.html")
                        .setTargetClass(HomeH5Activity.class)
                        .startActivity();

            }

            //去除span中的下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.redColor));   //设置文本颜色
                ds.setUnderlineText(false);    //去掉下划线
            }


        }, 15, 21, 0);


        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        //设置文本
        agreement.setText(tv, TextView.BufferType.SPANNABLE);
        //响应点击事件的时候的背景颜色
        agreement.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));

    }

    /**
     * Switch visibility of "Show password".
     */
    public final void togglePasswordVisibility() {
        // Flips the flag first, so the first tap switches to the visible password type.
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            loginPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            loginPassType.setImageResource(R.mipmap.ic_login_lock_open);
        } else {
            loginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            loginPassType.setImageResource(R.mipmap.ic_login_loc_close);
        }
        // Puts the cursor back at the end of the password after the input type change.
        Editable editable = loginPass.getText();
        Selection.setSelection(editable, editable.length());
    }

    /**
     * Sends the phone and password as typed; it is called only after onViewClicked's checks or
     * from the agreement dialog's agree button.
     */
    public final void passwordLogin() {
        PostLogin loginRequest = new PostLogin();
        loginRequest.setUsername(loginPhone.getText().toString());
        loginRequest.setPassword(loginPass.getText().toString());
        presenter.login(loginRequest);
    }

    /**
     * The typed SMS code goes into the request's captcha field with the SMS tab's phone; called
     * after onViewClicked's checks or from the agreement dialog.
     */
    public final void smsLogin() {
        smsLoginRequest = new PostSmsLogin();
        smsLoginRequest.setCaptcha(smsLoginCode.getText().toString());
        smsLoginRequest.setPhone(smsLoginPhone.getText().toString());
        presenter.loginWithSms(smsLoginRequest);
    }

    /**
     * Runs on the main thread for any String posted on the default bus; only "loginSucc" acts,
     * saving login details and closing this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {
        if (event.equals("loginSucc")) {
            saveLoginInfo();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the loading dialog and drops the EventBus registration made in initView.
        super.onDestroy();
        dismissLoadingDialog();
        EventBus.getDefault().unregister(this);
    }

}

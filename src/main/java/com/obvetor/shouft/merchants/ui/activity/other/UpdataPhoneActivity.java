/*
 * Verifies the user's current phone with an SMS code before letting them go on to enter a new
 * number. The phone comes from the saved "userName" preference and is shown masked. Sending uses
 * the same captcha exchange as the new-phone screen: onSuccess either shows a captcha dialog,
 * whose confirm resends with the typed answer, or starts the countdown. A successful check opens
 * UpdataNewPhoneActivity with this phone passed as "oldPhone".
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.SmsCodePresenter2;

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
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.MerchantView;

import app.util.ActivityIntentBuilder;
import app.util.PrefsUtils;
import app.util.SmsCountDownTimer;
import app.util.StatusBarUtils2;
import app.util.SystemUtils;
import app.util.ToastUtil;

/**
 * 输入当前手机验证码-》输入新手机-》验证码-》掉接口
 */
public class UpdataPhoneActivity extends BaseActivity<MerchantView, SmsCodePresenter2> implements MerchantView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.userPhone)
    public TextView userPhone;//手机号
    @BindView(R.id.smsCode)
    public EditText smsCode;//验证码
    @BindView(R.id.ly_addCode)
    public LinearLayout ly_addCode;//获取验证码
    @BindView(R.id.tv_code)
    public TextView tv_code;//获取验证码
    @BindView(R.id.submit)
    public TextView submit;
    /**
     * Loaded from preferences in initView; used both for sending and for checking the code.
     */
    public String phone;
    /**
     * Rebuilt per send; captcha fields are added only when non-empty.
     */
    public PostSmsCode smsRequest;
    public Dialog captchaDialog;//展示验证码
    /**
     * Filled from a captcha-demanding reply and cleared on a manual tap or after a successful
     * send.
     */
    public String captchaKey;
    /**
     * Holds the server's image payload first, then the user's typed answer just before resending.
     */
    public String captcha;//验证码
    public SmsCountDownTimer countDownTimer;


    /**
     * Only the code field is watched here, because the phone is not editable on this screen.
     */
    public TextWatcher smsTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Submit is enabled exactly when the code field is non-empty.
            if (!TextUtils.isEmpty(smsCode.getText().toString())) {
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
    public SmsCodePresenter2 createPresenter() {
        return new SmsCodePresenter2();
    }

    @Override
    public int getLayoutId() {
        return 2131427481;
    }

    @OnClick({R.id.ly_addCode, R.id.submit})
    public void onClick(View view) {
        int i = view.getId();
        // Clears the captcha state so that a manual tap starts a request without a captcha.
        if (i == R.id.ly_addCode) {
            captchaKey = "";
            captcha = "";
            sendSmsCode();
        } else if (i == R.id.submit) {
            if (TextUtils.isEmpty(smsCode.getText().toString())) {
                ToastUtil.show2(this, "请输入短信验证码");
                return;
            }
            // Argument order is phone first, then the SMS code.
            presenter.checkSmsCode(phone, smsCode.getText().toString());
        }
    }

    public final void sendSmsCode() {
        // This guards the stored phone rather than user input, since the dialog's confirm button
        // also calls this method.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show2(this, "手机号null！");
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.show2(this, "手机号码格式不正确！");
            return;
        }

        smsRequest = new PostSmsCode();
        if (!TextUtils.isEmpty(captchaKey)) {
            smsRequest.setCaptchaKey(captchaKey);
        }
        if (!TextUtils.isEmpty(captcha)) {
            smsRequest.setCaptcha(captcha);
        }
        smsRequest.setPhone(phone);
        // Type 1 for the current phone; the new-phone screen uses type 2.
        smsRequest.setType(1);
        presenter.sendSmsCode(smsRequest);
    }

    /**
     * 开始倒计时
     */
    public void startCountDown(TextView tvGetCode, LinearLayout lyAddCode) {
        // A 60-second countdown ticking once per 1000 ms.
        countDownTimer = new SmsCountDownTimer(2, tvGetCode, lyAddCode, 60000L, 1000L);
        countDownTimer.start();
    }


    /**
     * 显示 验证码
     */
    public final void showCaptchaDialog() {
        // Dismisses any previous dialog, whether showing or not, before building a new one.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        captchaDialog = new Dialog(this, R.style.DialogTheme);
        View dialogViewFile = View.inflate(this, 2131427548, null);
        captchaDialog.setContentView(dialogViewFile);
        // Not cancelable, so only cancel or a successful send closes it.
        captchaDialog.setCancelable(false);
        Window window = captchaDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 80% of the screen width, e.g. 720 px becomes 576.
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
        // Shows the Base64-decoded second comma-separated part of captcha; nothing is loaded when
        // captcha is empty.
        if (!TextUtils.isEmpty(captcha)) {
            Glide.with(this)
                    .load(Base64.decode(captcha.split(",")[1], Base64.DEFAULT))
                    .into(addCode);
        }
        confirm.setOnClickListener(
                new SingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // captchaKey stays as the server sent it; only the answer is swapped in
                        // before resending.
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
     * Called from initView so that the submit state follows the code field from the start.
     */
    public final void addTextWatcher() {
        smsCode.addTextChangedListener(smsTextWatcher);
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
        // Reply 1 is a GSmsCodeModel: with data it demands a captcha, without data the SMS was
        // sent; a code other than 1 shows the server message.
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
                    // Prevents the next manual send from reusing a spent captcha.
                    captchaKey = "";//如果是短信验证码，手机验证码需要清空
                    captcha = "";
                    ToastUtil.show2(this, "验证码发送成功，请注意查收！");
                    // Closes the dialog when the send came from its confirm button.
                    if (captchaDialog != null) {
                        captchaDialog.dismiss();//短信发送成功，验证码弹窗消失
                    }
                }
            } else {
                ToastUtil.show2(this, data.getMessage());
            }
        } else if (whichApi == 2) {
            BaseModel data = JSON.parseObject(content, BaseModel.class);
            // On code 1 the next step opens, but this screen stays in the stack, so going back
            // returns here.
            if (data.getCode() == 1) {
                ActivityIntentBuilder.from(this)
                        .setTargetClass(UpdataNewPhoneActivity.class)
                        .putString2("oldPhone",phone)
                        .startActivity();
            } else {
                ToastUtil.show2(this, data.getMessage());
            }
        }

    }

    @Override
    public void onError(String error) {
        ToastUtil.show2(this, error);
    }


    @Override
    public void initView() {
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
        // The stored login phone is treated as the current number.
        phone = PrefsUtils.getString("userName");
        // Masks only 11-character numbers, e.g. "13812345678" shows as "138****5678"; otherwise
        // the field is left unset.
        if (phone.length() == 11) {
            userPhone.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        }
        addTextWatcher();
    }
}

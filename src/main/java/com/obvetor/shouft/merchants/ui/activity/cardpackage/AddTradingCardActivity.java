/*
 * Collects a cardholder's name, ID number, card number and the card's reserved phone, requests an
 * SMS code, then submits everything to add a trading card. Scan buttons open a camera screen once
 * camera and storage permissions are granted. The returned image path is uploaded through the
 * presenter, and onSuccess fills the ID or card-number field from the upload result. The Next
 * button stays disabled until all five inputs are non-empty, checked on every text change. A
 * successful code request stores the server's returned value, which the final submit sends
 * alongside the typed code. A successful add posts an EventBus event and closes the screen.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import app.presenter.TradingCardPresenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.PAddTrading;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.ui.activity.other.CameraActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;

import app.ui.callback.MerchantView;

import app.permission.PermissionCallback;
import app.util.ActivityIntentBuilder;
import app.util.PermissionRequester;
import app.util.SmsCountDownTimer;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;
import app.util.LogUtils;

public class AddTradingCardActivity extends BaseActivity<MerchantView, TradingCardPresenter> implements MerchantView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.edt_name)
    public EditText edt_name;
    @BindView(R.id.edt_idcard)
    public EditText edt_idcard;
    @BindView(R.id.edt_bankcard)
    public EditText edt_bankcard;
    @BindView(R.id.edt_phone)
    public EditText edt_phone;
    @BindView(R.id.bank_num)
    public EditText bank_num;
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.huoqu_code)
    public TextView huoqu_code;

    /**
     * Set from the data of a successful code request (result type 102) and cleared when that
     * request fails. submitAddTrading refuses to send while it is empty and sends it as codeType.
     */
    public String verifyCode = "";

    /**
     * Replaced by a new timer on each startCountDown call.
     */
    public SmsCountDownTimer countDownTimer;

    @Override
    public TradingCardPresenter createPresenter() {
        return new TradingCardPresenter();
    }

    @Override
    public int getLayoutId() {
        return 2131427365;
    }
    @OnClick({R.id.card_carmen_btn, R.id.card_carmen_btn2, R.id.huoqu_code, R.id.btn_next, R.id.explanation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_carmen_btn:
                checkPermissionAndScan("1");
                break;
            case R.id.card_carmen_btn2:
                checkPermissionAndScan("3");
                break;
            case R.id.huoqu_code:
                // A tap that follows another too quickly is dropped, so a double tap does not send
                // two code requests.
                if (DoubleUtils.isFastDoubleClick()){
                    return;
                }
                submitCardInfo();
                break;
            case R.id.btn_next:
                submitAddTrading();
                break;
            case R.id.explanation:
                ActivityIntentBuilder.from(activity).setTargetClass(TradingCardInstructionsActivity.class).startActivity();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTransparentStatusBar(this);
        StatusBarUtils2.setStatusBarMode(this, true, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        edt_name.addTextChangedListener(inputWatcher);
        edt_idcard.addTextChangedListener(inputWatcher);
        edt_bankcard.addTextChangedListener(inputWatcher);
        bank_num.addTextChangedListener(inputWatcher);
        edt_phone.addTextChangedListener(inputWatcher);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is Activity.RESULT_CANCELED; any cancelled request shows a toast and stops
        // here.
        if (resultCode == 0) {
            ToastUtil.show2(this, "取消");
            return;
        }
        // 101 is the request code given to the magnetic camera screen for scan type "3". Its image
        // is uploaded as type 3, which onSuccess reads as a card number.
        if (requestCode == 101) {
            String filePath = data.getStringExtra("filePath");
            presenter.uploadImage(filePath, 3);
            return;
        } else if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            LogUtils.logDebug("resultCode2=" + resultCode + " type=" + type);
            // Types 11/1 map to upload 0, which onSuccess treats as the ID card; 12/2 map to 2
            // and 13/3 map to 1. Other types upload nothing.
            if (type == 11) {
                presenter.uploadImage(filePath, 0); //身份证
            } else if (type == 12) {
                presenter.uploadImage(filePath, 2);
            } else if (type == 13) {
                presenter.uploadImage(filePath, 1);
            } else if (type == 1) {
                presenter.uploadImage(filePath, 0); //身份证
            } else if (type == 2) {
                presenter.uploadImage(filePath, 2);
            } else if (type == 3) {
                presenter.uploadImage(filePath, 1);
            }
        }
    }

    /**
     * Enables btn_next only when all five fields hold text; for example, clearing bank_num alone
     * turns it back to the unselected look and disables it.
     */
    public final void updateNextButtonState() {
        if (!TextUtils.isEmpty(edt_name.getText().toString()) && !TextUtils.isEmpty(edt_idcard.getText().toString()) && !TextUtils.isEmpty(edt_bankcard.getText().toString()) && !TextUtils.isEmpty(edt_phone.getText().toString()) && !TextUtils.isEmpty(bank_num.getText().toString())) {
            btn_next.setBackgroundResource(R.drawable.shape_loginbtn);
            btn_next.setEnabled(true);
        } else {
            btn_next.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
            btn_next.setEnabled(false);
        }
    }
    /**
     * Type "3" opens MagneticCameraCardActivity with request code 101. Any other type opens
     * CameraActivity with request code 102 and the type as an extra, and onActivityResult handles
     * that result through resultCode 111.
     */
    public final void checkPermissionAndScan(final String type) {
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {


                if (type.equals("3")) {
                    ActivityIntentBuilder.from(getHostActivity(AddTradingCardActivity.this)).setTargetClass(MagneticCameraCardActivity.class).putString2("type", "6").setRequestCode(101).startActivity();
                } else {
                    Intent intent = new Intent(getHostActivityForIntent(AddTradingCardActivity.this), CameraActivity.class);
                    intent.putExtra("code", 101);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 102);
                }
            }

            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            // A permanent denial shows nothing, unlike onDenied, which shows a settings tip.
            @Override
            public void onDeniedForever() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * validateInputs does not check edt_phone, so the typed code is checked here. verifyCode must
     * also be set, which only happens after a successful code request.
     */
    public final void submitAddTrading() {
        if (!validateInputs()) {
            return;
        }
        if (TextUtils.isEmpty(edt_phone.getText().toString())) {
            ToastUtil.show2(activity, "请输入短信验证码");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.show2(activity, "请获取短信验证码");
            return;
        }

        PAddTrading pAddTrading = new PAddTrading();
        // edt_phone carries the SMS code the user typed and bank_num carries the reserved phone
        // number, matching the messages validateInputs and this method show.
        pAddTrading.setCodeType(verifyCode);
        pAddTrading.setCode(edt_phone.getText().toString());
        pAddTrading.setIdnumber(edt_idcard.getText().toString());
        pAddTrading.setResphone(bank_num.getText().toString());
        pAddTrading.setScreenName(edt_name.getText().toString());
        pAddTrading.setScreenNum(edt_bankcard.getText().toString());
        presenter.fetchItem(JSON.toJSONString(pAddTrading));
    }

    /**
     * Checks run in field order and stop at the first failure, each with its own toast. bank_num
     * must be exactly 11 characters, so a 10-character entry fails while any 11 characters pass,
     * digits or not.
     */
    public final boolean validateInputs() {
        if (TextUtils.isEmpty(edt_name.getText().toString())) {
            ToastUtil.show2(activity, "请输入持卡人姓名");
            return false;
        }
        if (TextUtils.isEmpty(edt_idcard.getText().toString())) {
            ToastUtil.show2(activity, "请输入持卡人身份证号");
            return false;
        }
        if (TextUtils.isEmpty(edt_bankcard.getText().toString())) {
            ToastUtil.show2(activity, "请输入信用卡卡号");
            return false;
        }
        if (TextUtils.isEmpty(bank_num.getText().toString())) {
            ToastUtil.show2(activity, "请输入此卡预留手机号");
            return false;
        }
        if (bank_num.getText().toString().length() != 11) {
            ToastUtil.show2(activity, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Sends the same four card fields as the final submit but with no code, asking the presenter
     * to request an SMS code.
     */
    public final void submitCardInfo() {
        if (!validateInputs()) {
            return;
        }
        PAddTrading pAddTrading = new PAddTrading();
        pAddTrading.setIdnumber(edt_idcard.getText().toString());
        pAddTrading.setResphone(bank_num.getText().toString());
        pAddTrading.setScreenName(edt_name.getText().toString());
        pAddTrading.setScreenNum(edt_bankcard.getText().toString());
        presenter.requestVerifyCode(JSON.toJSONString(pAddTrading));
    }

    /**
     * 验证码倒计时
     */
    public void startCountDown(TextView mSendCode) {
        countDownTimer = new SmsCountDownTimer(mSendCode,    //第一个参数是显示倒计时的TextView
                60000,     //第二个参数是总毫秒数
                1000);     //第三个参数是countDownInterval
        countDownTimer.start();
    }

    /**
     * Any keystroke in the five watched fields re-evaluates the Next button through
     * refreshNextButtonState.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshNextButtonState(AddTradingCardActivity.this);
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void onSuccess(int type, String result) {
        // Type 102 is the code-request reply. Code 1 starts a countdown on huoqu_code of 60000 ms
        // in 1000 ms ticks, which is 60 updates.
        if (type == 102){
            BaseModel baseModel= JSON.parseObject(result,BaseModel.class);
            if (baseModel.getCode()==1){
                verifyCode = baseModel.getData();
                startCountDown(huoqu_code);
                ToastUtil.show2(this, "验证码发送成功，请注意查收！");
            }else{
                verifyCode = "";
                ToastUtil.show2(this, baseModel.getMessage());
            }
        }else if (type == 103){
            BaseModel baseModel= JSON.parseObject(result,BaseModel.class);
            if (baseModel.getCode()==1){
                ToastUtil.show2(this, "交易卡添加成功！");
                EventBus.getDefault().post("reflashTradingCard");
                finish();
            }else{
                ToastUtil.show2(activity,baseModel.getMessage());
            }
        }else if (type == 0 || type == 3 ) {
            UploadImageBean uploadImageBean = JSON.parseObject(result, UploadImageBean.class);
            if (type == 0) {
                // The name is set before the ID number is checked, so the name still fills in when
                // the ID number comes back empty.
                edt_name.setText(uploadImageBean.getName());
                if(TextUtils.isEmpty(uploadImageBean.getNum())){
                    ToastUtil.show2(activity, "获取身份证号失败!");
                    return;
                }
                edt_idcard.setText(new String(Base64.decode(uploadImageBean.getNum(),Base64.DEFAULT)));
            } else {
                // Empty card-number OCR stops here, as empty ID-number OCR does above.
                if(TextUtils.isEmpty(uploadImageBean.getBankCardNumber())){
                    ToastUtil.show2(activity, "获取信用卡卡号失败!");
                    return;
                }
                edt_bankcard.setText(new String(Base64.decode(uploadImageBean.getBankCardNumber(), Base64.DEFAULT)));
            }
        }
    }

    @Override
    public void onError(String error) {
        ToastUtil.show2(activity, error);
    }

    /**
     * Returns the inherited activity field of the given instance. These static helpers let the
     * anonymous permission callback and the TextWatcher reach the outer activity.
     */
    public static Activity getHostActivity(AddTradingCardActivity activity) {
        return activity.activity;
    }

    public static void refreshNextButtonState(AddTradingCardActivity activity) {
        activity.updateNextButtonState();
    }

    public static Activity getHostActivityForIntent(AddTradingCardActivity activity) {
        return activity.activity;
    }
}

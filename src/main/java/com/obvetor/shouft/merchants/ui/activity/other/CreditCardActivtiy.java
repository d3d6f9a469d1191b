/*
 * Collects and checks a credit card number for the card owner, carrying a set of identity, address
 * and settlement values from the launching screen to the next step and back again. initView copies
 * those values out of the launch extras. The number is typed in, or filled from a photo whose
 * Base64 card number comes back through onSuccess type 1. Leaving the field, or a scan, asks the
 * presenter for the bank and card kind (type 2), and the verify button sends name, ID and number
 * for checking, which on success opens BilingInformationActivtiy. Results from that screen refresh
 * the carried values, and the finish button hands them all back to the caller with result code 0.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import aa.CreditCardPresenter;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.BankAndType;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.MerchantView;

import app.util.ActivityIntentBuilder;
import app.util.KeyboardUtil;
import app.util.KeyboardListenerUtil;
import app.util.LogUtils;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;
import app.util.TitleBarUtil;

import app.activity.ActivityStack;

import app.permission.PermissionCallback;

import com.alibaba.fastjson.JSON;

/**
 * The presenter reports back through onSuccess, onError, showLoading and hideLoading, all
 * implemented here for MerchantView.
 */
public class CreditCardActivtiy extends BaseActivity<MerchantView, CreditCardPresenter> implements MerchantView {
    public final int requestCode = 11;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_cardNumber)
    public TextView tv_cardNumber;
    @BindView(R.id.ed_cardNo)
    public EditText ed_cardNo;//信用卡输入框
    @BindView(R.id.tv_fakahang)
    public TextView tv_fakahang;//发卡行
    /**
     * Holds the most recent exit dialog. showExitDialog replaces it on every call, and its button
     * listeners dismiss whatever this field points to when they run.
     */
    public Dialog dialog;
    public String addressDetail = "";
    public String areaCode = "";
    public String areaName = "";
    //识别的证件信息
    public String idCardFront = "";
    public String idCardBack = "";
    public String livingPhoto = "";
    //默认值
    public String defaultCode = "0000";

    /**
     * These are the carried values. initView replaces the empty defaults with the launch extras,
     * so a missing key leaves null here, and onActivityResult replaces them again after the
     * billing screen. creditCard and creditCardBank only seed the form; the finish and verify
     * paths read the field and label texts instead.
     */
    public String ownerCertId = "", ownerName = "", issueDate = "", loseDate = "", creditCard = "", creditCardBank = "", cardInfoUrl = "",
            ownerMobile = "",

    settleAccNo = "",// 账号
            settleBankName = "",
            provinceName = "", provinceCode = "",// 开户省份
            cityName = "", cityCode = "";// 开户城市

    /**
     * cardType stays 0 until a bank lookup answers: 1 for a debit card, 2 for a credit card, while
     * any other kind string keeps the previous value. settleAccType is only passed along.
     */
    public int settleAccType, cardType = 0;//账户类型

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_card;
    }


    @OnClick({R.id.tv_camera, R.id.ivFlash, R.id.iv_finish})
    public void OnClick(View view) {
        // When TitleBarUtil.isFastClick returns true the click is dropped, on top of the
        // debouncing the binding already applies.
        if (TitleBarUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_camera:
                requestCameraPermission();
                break;
            case R.id.ivFlash:
                // Verification needs a number that is non-empty once spaces are removed, at least
                // 15 characters as displayed (spaces counted), and a card not known to be debit. A
                // cardType of 0, meaning no lookup has answered yet, passes.
                if (TextUtils.isEmpty(ed_cardNo.getText().toString().replace(" ", ""))) {
                    ToastUtil.show(activity, "请输入信用卡卡号");
                    return;
                }
                if (ed_cardNo.getText().toString().length() < 15) {
                    ToastUtil.show(activity, "请输入正确的卡号！");
                    return;
                }
                if (cardType == 1) {
                    ToastUtil.show(activity, "认证卡为借记卡，请检查！");
                    return;
                }
                // The last argument, 2, is passed through to the presenter unchanged. On success
                // the answer comes back in onSuccess with type 3.
                presenter.verifyCreditCard(ownerName, ownerCertId, ed_cardNo.getText().toString().replace(" ", ""), 2);
                break;
            case R.id.iv_finish:
                // Returns every carried value to the caller, with the card number stripped of
                // spaces and the bank taken from the label rather than from the launch value.
                Intent intent = new Intent();
                intent.putExtra("issueDate", issueDate);
                intent.putExtra("loseDate", loseDate);
                intent.putExtra("idCardFront", idCardFront);
                intent.putExtra("idCardBack", idCardBack);
                intent.putExtra("livingPhoto", livingPhoto);
                intent.putExtra("owner_name", ownerName);
                intent.putExtra("owner_cert_id", ownerCertId);
                intent.putExtra("area_code", areaCode);
                intent.putExtra("area_name", areaName);
                intent.putExtra("addressDetail", addressDetail);
                intent.putExtra("creditCard", ed_cardNo.getText().toString().replace(" ", ""));
                intent.putExtra("creditCardBank", tv_fakahang.getText().toString());
                intent.putExtra("settle_acc_type", settleAccType);
                intent.putExtra("cardInfoUrl", cardInfoUrl);
                intent.putExtra("owner_mobile", ownerMobile);
                intent.putExtra("settle_acc_no", settleAccNo);
                intent.putExtra("settle_bank_name", settleBankName);
                intent.putExtra("provinceNameJ", provinceName);
                intent.putExtra("provinceCodeJ", provinceCode);
                intent.putExtra("cityNameJ", cityName);
                intent.putExtra("cityCodeJ", cityCode);
                // setResult comes before finish so the intent is delivered to the caller when the
                // screen closes.
                setResult(0, intent);
                finish(); // 关闭Activity
                break;
        }
    }

    /*信用卡拍照*/
    public final void requestCameraPermission() {
        // Asks for the camera and both storage permissions together. Only onGranted opens the
        // camera screen; a plain denial shows the settings hint, and a permanent denial does
        // nothing.
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                // Request code 101 routes the photo path back to onActivityResult, which uploads
                // it. The string "4" is passed as the type extra.
                ActivityIntentBuilder
                        .from(activity)
                        .to(CameraCardActivity.class)
                        .putExtra("type", "4")
                        .setRequestCode(101)
                        .startActivity();
            }

            @Override
            public void onDeniedForever() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public CreditCardPresenter createPresenter() {
        return new CreditCardPresenter();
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
    public void onSuccess(int type, String data) {
        // The upload answer carries the card number Base64-encoded. It is decoded with the
        // platform default charset and put in the field, and the spaceless text then goes to the
        // bank lookup. setText also fires the text watcher, which may open the keyboard.
        if (type == 1) {//信用卡扫描
            UploadImageBean model = JSON.parseObject(data, UploadImageBean.class);
            byte[] bytes = model.getBankCardNumber().getBytes();
            byte[] decode = Base64.decode(bytes, Base64.DEFAULT);
            ed_cardNo.setText(new String(decode));
            String trim = ed_cardNo.getText().toString().replace(" ", "");
            presenter.getBankType(trim);
        } else if (type == 2) {//获取银行名称

            BankAndType model = JSON.parseObject(data, BankAndType.class);
            // Only code 1 counts as success. The bank label is set even when the kind matches
            // neither string, and in that case cardType keeps its old value.
            if (model.getCode() == 1) {
                tv_fakahang.setText(model.getData().getBank());
                if (model.getData().getType().equals("借记卡")) {
                    cardType = 1;
                } else if (model.getData().getType().equals("贷记卡")) {
                    cardType = 2;
                }
            } else {
                ToastUtil.show(activity, model.getMessage());
            }
        } else if (type == 3) {//卡号校验
            // After a successful check the carried values go to BilingInformationActivtiy with
            // request code 0. The account type travels under "bankType" here, but under
            // "settle_acc_type" in the finish result and in onActivityResult.
            BaseModel model = JSON.parseObject(data, BaseModel.class);
            if (model.getCode() == 1) {
                Intent intent = new Intent(this, BilingInformationActivtiy.class);
                Bundle bundle = new Bundle();
                bundle.putString("issueDate", issueDate);
                bundle.putString("loseDate", loseDate);
                bundle.putString("idCardFront", idCardFront);
                bundle.putString("idCardBack", idCardBack);
                bundle.putString("livingPhoto", livingPhoto);
                bundle.putString("owner_name", ownerName);
                bundle.putString("owner_cert_id", ownerCertId);
                bundle.putString("area_code", areaCode);
                bundle.putString("area_name", areaName);
                bundle.putString("addressDetail", addressDetail);
                bundle.putString("creditCard", ed_cardNo.getText().toString().replace(" ", ""));
                bundle.putString("creditCardBank", tv_fakahang.getText().toString());
                bundle.putInt("bankType", settleAccType);
                bundle.putString("cardInfoUrl", cardInfoUrl);
                bundle.putString("owner_mobile", ownerMobile);
                bundle.putString("settle_acc_no", settleAccNo);
                bundle.putString("settle_bank_name", settleBankName);
                bundle.putString("provinceNameJ", provinceName);
                bundle.putString("provinceCodeJ", provinceCode);
                bundle.putString("cityNameJ", cityName);
                bundle.putString("cityCodeJ", cityCode);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            } else {
                ToastUtil.show(activity, model.getMessage());
            }

        }
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTransparent(this);
        StatusBarUtils2.setStatusBarMode(this, false, true);
        ActivityStack.add(this);
        // getExtras is dereferenced directly, so the screen must be launched with extras. Each
        // string field is set, to null where a key is absent, and settle_acc_type defaults to 0.
        Bundle bundle = this.getIntent().getExtras();
        issueDate = bundle.getString("issueDate");
        loseDate = bundle.getString("loseDate");
        addressDetail = bundle.getString("addressDetail");
        areaCode = bundle.getString("area_code");
        areaName = bundle.getString("area_name");
        idCardFront = bundle.getString("idCardFront");
        idCardBack = bundle.getString("idCardBack");
        livingPhoto = bundle.getString("livingPhoto");
        ownerCertId = bundle.getString("owner_cert_id");
        ownerName = bundle.getString("owner_name");
        creditCard = bundle.getString("creditCard");
        creditCardBank = bundle.getString("creditCardBank");
        settleAccType = bundle.getInt("settle_acc_type");
        cardInfoUrl = bundle.getString("cardInfoUrl");
        ownerMobile = bundle.getString("owner_mobile");
        settleAccNo = bundle.getString("settle_acc_no");
        settleBankName = bundle.getString("settle_bank_name");
        provinceName = bundle.getString("provinceNameJ");
        provinceCode = bundle.getString("provinceCodeJ");
        cityName = bundle.getString("cityNameJ");
        cityCode = bundle.getString("cityCodeJ");
        // The title bar's left button leads to the same exit confirmation as the back key.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });
        tv_name.setText(ownerName);
        tv_cardNumber.setText(ownerCertId);
        // A previously entered number or bank replaces the layout's text only when it is
        // non-empty.
        if (!TextUtils.isEmpty(creditCard)) {
            ed_cardNo.setText(creditCard);
        }
        if (!TextUtils.isEmpty(creditCardBank)) {
            tv_fakahang.setText(creditCardBank);
        }
        initCardNoField();

    }

    /*信用卡*/
    public final void initCardNoField() {
        // Installs the listeners first, then makes the field editable and focused. The next loss
        // of focus, from touching elsewhere or from the keyboard closing, then triggers a bank
        // lookup.
        initInputListeners();

        ed_cardNo.setEnabled(true);
        ed_cardNo.setFocusable(true);
        ed_cardNo.setFocusableInTouchMode(true);
        ed_cardNo.requestFocus();

        ed_cardNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus, an empty field is ignored and fewer than 15 characters shows
                // the format toast. Otherwise the spaceless number is looked up; for example, 16
                // digits typed without spaces send all 16 to getBankType.
                if (!hasFocus) {
                    ed_cardNo.clearFocus();
                    if (ed_cardNo.getText().toString().length() == 0) {
                        return;
                    }
                    if (ed_cardNo.getText().toString().length() < 15) {
                        ToastUtil.show(activity, "请输入正确的卡号！");
                        return;
                    }
                    presenter.getBankType(ed_cardNo.getText().toString().replace(" ", ""));

                }
            }
        });

    }

    /*监听键盘和输入框*/
    public final void initInputListeners() {
        /*1.监听键盘显示状态*/
        KeyboardListenerUtil.with(activity).setKeyboardVisibilityListener(new KeyboardListenerUtil.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown() {

            }

            @Override
            public void onKeyboardHidden() {
                // Closing the keyboard drops the field's focus, which runs the focus listener and
                // so the bank lookup.
                ed_cardNo.clearFocus();
            }
        });

        /*2.监听输入框*/
        ed_cardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change that leaves text in the field, whether typed or set by code, calls
                // toggleKeyboard, but only while KeyboardUtil reports the keyboard as closed.
                if (s.length() > 0) {
                    if (!KeyboardUtil.isKeyboardShowing(activity)) {
                        KeyboardUtil.getInstance(activity).toggleKeyboard();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This is the return from BilingInformationActivtiy. When both the request and result
        // codes are 0, data is dereferenced without a null check, every carried value is replaced
        // from it, and settle_acc_type falls back to 0.
        if (requestCode == 0 && resultCode == 0) {
            issueDate = data.getStringExtra("issueDate");
            loseDate = data.getStringExtra("loseDate");
            idCardFront = data.getStringExtra("idCardFront");
            idCardBack = data.getStringExtra("idCardBack");
            livingPhoto = data.getStringExtra("livingPhoto");
            ownerName = data.getStringExtra("owner_name");
            ownerCertId = data.getStringExtra("owner_cert_id");
            areaCode = data.getStringExtra("area_code");
            areaName = data.getStringExtra("area_name");
            addressDetail = data.getStringExtra("addressDetail");
            creditCard = data.getStringExtra("creditCard");
            creditCardBank = data.getStringExtra("creditCardBank");
            settleAccType = data.getIntExtra("settle_acc_type", 0);
            cardInfoUrl = data.getStringExtra("cardInfoUrl");
            ownerMobile = data.getStringExtra("owner_mobile");
            settleAccNo = data.getStringExtra("settle_acc_no");
            settleBankName = data.getStringExtra("settle_bank_name");
            provinceName = data.getStringExtra("provinceNameJ");
            provinceCode = data.getStringExtra("provinceCodeJ");
            cityName = data.getStringExtra("cityNameJ");
            cityCode = data.getStringExtra("cityCodeJ");

        }
        // A camera result on request 101 is uploaded with 3 as the second argument. A null intent
        // ends handling here.
        if (requestCode == 101) {
            if (data == null) {
                return;
            }
            String filePath = data.getStringExtra("filePath");
            presenter.uploadImage(filePath, 3);
        } else {
            // Any other request, including 0, also reaches this branch. Result code 111 with type
            // extra 11 uploads the file with argument 0, and other types are ignored.
            if (resultCode == 111) {
                String filePath = data.getStringExtra("filePath");
                int type = data.getIntExtra("type", 0);
                LogUtils.logDebug("resultCode2=" + resultCode + " type=" + type);
                switch (type) {
                    case 11:
                        presenter.uploadImage(filePath, 0);
                        break;
                }
            }
        }

    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(activity, msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed on ACTION_DOWN and replaced by the exit confirmation, so the back key
        // never closes the screen directly. Other key events go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void showExitDialog() {
        // Builds a non-cancelable centered dialog, so back or an outside touch cannot dismiss it;
        // only its two buttons can.
        dialog = new Dialog(this, R.style.AlertDialog);
        View inflate = View.inflate(this, R.layout.confirminformation_dialog, null);
        dialog.setContentView(inflate);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.OptionDialog_Animation);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        Button btn_cancel = inflate.findViewById(R.id.btn_cancel);
        Button btn_submit = inflate.findViewById(R.id.btn_dialog_submit);
        btn_submit.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Confirming dismisses the dialog before ActivityStack.finishCurrent, without the
                // setResult call that the finish button makes.
                dialog.dismiss();
                ActivityStack.finishCurrent();
            }
        });
        btn_cancel.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
    }
}

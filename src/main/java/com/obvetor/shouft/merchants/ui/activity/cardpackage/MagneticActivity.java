/*
 * Collects a magnetic-stripe card's number, issuing bank, holder name, ID number and reserved
 * phone, then hands them to the presenter's submitDetails. Card photos go through
 * openCameraWithPermission or openCardCamera and return to onActivityResult, which sends card
 * images to uploadCardImage and ID photos to presenter.uploadImage. Presenter replies come back
 * through the callback methods: onSuccess either opens a dialog to confirm the recognized bank and
 * number or unlocks the number field for manual entry, and a bank lookup (type 2) fills
 * issuingBank. When channelFlag is "ZF", an SMS code row is shown and the code becomes required. A
 * successful submit posts two EventBus strings and closes the screen.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import app.presenter.MerchantInfoPresenter3;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.BankAndType;
import com.obvetor.shouft.merchants.model.GMagneticList;
import com.obvetor.shouft.merchants.model.UpdateBankModel;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.ui.activity.other.CameraActivity;
import com.obvetor.shouft.merchants.ui.activity.other.CameraCardActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.MagneticCardCallback;

import app.util.ToastUtil;
import app.util.SmsCountDownTimer;
import app.util.KeyboardUtil;
import app.util.KeyboardListenerUtil;
import app.util.SystemUtils;
import app.util.ActivityIntentBuilder;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.permission.PermissionCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 磁条卡认证
 */
public class MagneticActivity extends BaseActivity<MagneticCardCallback, MerchantInfoPresenter3> implements MagneticCardCallback {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.edt_bankcard)
    public EditText edt_bankcard;//磁条卡号
    @BindView(R.id.smsCode)
    public EditText smsCode;//短信验证码
    @BindView(R.id.getSms)
    public TextView getSms;//获取验证码
    @BindView(R.id.edt_name)
    public EditText edt_name;//持卡人姓名
    @BindView(R.id.edt_idcard)
    public EditText edt_idcard;//证件号
    @BindView(R.id.bank_num)
    public EditText bank_num;//银行预留电话
    @BindView(R.id.issuingBank)
    public EditText issuingBank;//发卡行
    @BindView(R.id.card_carmen_btn)
    public ImageView card_carmen_btn;
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.rl_SmsCode)
    public RelativeLayout rl_SmsCode;//发送短信验证码的父布局
    /**
     * Holds the first item from the picker result handled under request code 188; only its
     * compressed path is used.
     */
    public LocalMedia localMedia = new LocalMedia();
    /**
     * Decoded ID number from the last ID photo upload, set in onImageUploaded alongside the ID
     * field.
     */
    public String idCardNum = "";//证件号码
    /**
     * Replaced by a new timer each time startSmsCountdown runs.
     */
    public SmsCountDownTimer smsCountDownTimer;
    /**
     * Bank name from the recognition dialog or the type-2 lookup, and cleared when recognition
     * returns 4004; it stays set even if the user cancels the dialog.
     */
    public String queryBank;   // 查询发卡行
    /**
     * The bank confirmation dialog, rebuilt on each showRecognizedBankDialog call; the confirm and
     * cancel handlers dismiss whichever instance is current.
     */
    public Dialog dialog;
    /**
     * num and bankNum are views inside the dialog, so focusCardNumberInput and
     * confirmBankCardNumber may only run after showRecognizedBankDialog has assigned them.
     */
    public EditText num;
    public EditText bankNum;
    /**
     * Read once from the launching intent in initView; the value "ZF" turns on the SMS row and
     * makes the code mandatory.
     */
    public String channelFlag;//银行卡的通道标识
    /**
     * 监听输入框变化
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every keystroke in any of the watched fields, so the next button's state
            // always matches the current inputs.
            updateNextButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public int getLayoutId() {
        // Returns the raw layout resource ID that the base activity inflates for this screen.
        return 2131427417;
    }

    @Override
    public MerchantInfoPresenter3 createPresenter() {
        // Its submitDetails, updateInfo, fetchCode, queryRecord and uploadImage calls drive this
        // screen; the results arrive through the callback methods below.
        return new MerchantInfoPresenter3();
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTransparentStatusBar(this);
        StatusBarUtils2.setStatusBarMode(this, true, true);
        // A missing extra leaves channelFlag null; ZF.equals(null) is false, so the SMS row is
        // hidden and the code is not required.
        channelFlag = getIntent().getStringExtra("channelFlag");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void rightClick() {

            }

            @Override
            public void leftClick() {
                finish();
            }
        });
        String ZF = "ZF";
        if (ZF.equals(channelFlag)){
            rl_SmsCode.setVisibility(View.VISIBLE);
        }else{
            rl_SmsCode.setVisibility(View.GONE);
        }
        // The watchers are added after channelFlag is set because updateNextButton reads it on
        // every text change.
        addInputWatchers();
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
    public void showError(String info) {
        // Errors are shown only as toasts; no field is reset.
        ToastUtil.show2(MagneticActivity.this, info);
    }

    @Override
    public void onSuccess(int type, String info) {
        // Type 1 carries the card-photo recognition result and type 2 the bank-type lookup; any
        // other type is ignored.
        if (type == 1) {
            //识别发卡行
            UpdateBankModel updateBankModel = JSON.parseObject(info, UpdateBankModel.class);
            // Code 1 means recognized, so the user confirms in the dialog. Code 4004 means nothing
            // was recognized, so the form switches to manual entry. Any other code just shows the
            // server message.
            if (updateBankModel.getCode() == 1) {
                ToastUtil.show2(activity, "识别成功");
                //弹出弹框 确认发卡行信息
                showRecognizedBankDialog(updateBankModel.getData());
            } else if (updateBankModel.getCode() == 4004) {
                //接口返回没识别到银行
                issuingBank.setText("");
                // Manual entry starts from a blank number and bank, so stale recognition values
                // cannot be submitted.
                edt_bankcard.setText(""); // 清空银行卡号
                //解锁银行卡号输入框，让它可输入
                edt_bankcard.setHint("请填写银行卡卡号");
                edt_bankcard.setEnabled(true);
                edt_bankcard.setFocusable(true);
                edt_bankcard.setFocusableInTouchMode(true);
                edt_bankcard.setLongClickable(true);
                edt_bankcard.requestFocus();

                ToastUtil.show2(activity, "照片识别失败，请手动输入银行卡卡号");
                queryBank = "";     // 清空发卡行字段
                // Arms the focus-loss lookup, so a number typed by hand still gets its issuing
                // bank filled in.
                setupCardNumberInput();
            } else {
                //其他异常
                ToastUtil.show2(activity, updateBankModel.getMessage());
            }
        } else if (type == 2) {
            //查询银行卡类型
            BankAndType bankAndType = JSON.parseObject(info, BankAndType.class);
            if (bankAndType.getCode() == 1) {
                // This fills issuingBank, which the submit check requires to be non-empty.
                queryBank = bankAndType.getData().getBank();
                issuingBank.setText(queryBank);
            } else {
                ToastUtil.show2(activity, bankAndType.getMessage());
            }
        }
    }


    @Override
    public void onRequestFailed(String info) {
        ToastUtil.show2(MagneticActivity.this, info);

    }

    @Override
    public void onInfoUpdated() {
        ToastUtil.show2(MagneticActivity.this, "验证码发送成功，请注意查收！");

        // 开始短信发送倒计时
        startSmsCountdown(getSms);
    }

    @Override
    public void onImageUploaded(UploadImageBean uploadImageBean) {
        // The ID number arrives Base64-encoded; a null value yields an empty string for both
        // idCardNum and the ID field.
        String idNum = uploadImageBean.getNum() == null ? "" : new String(Base64.decode(uploadImageBean.getNum().getBytes(), Base64.DEFAULT));
        idCardNum = idNum;
        edt_idcard.setText(idNum);
        edt_name.setText(uploadImageBean.getName());
    }

    @Override
    public void showMagneticList(List<GMagneticList> data) {
    }

    @OnClick({R.id.card_carmen_btn, R.id.btn_next, R.id.card_btn, R.id.getSms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_carmen_btn:
                // "1" travels to CameraActivity as the "type" extra.
                openCameraWithPermission("1");
                break;
            case R.id.btn_next:
                // The checks run in order: bank, card number, name, ID and phone must be
                // non-empty, the phone must be exactly 11 characters, and for ZF the SMS code is
                // needed. The first failure shows a toast and stops. The length check counts
                // spaces, so "138 0013 8000" (13 characters) fails even though spaces are stripped
                // before sending.
                if (TextUtils.isEmpty(issuingBank.getText().toString())) {
                    ToastUtil.show2(MagneticActivity.this, "未识别到发卡行，请重新上传磁条卡");
                    return;
                }
                if (edt_bankcard.getText().toString().equals("")) {
                    ToastUtil.show2(MagneticActivity.this, "未识别到银行卡号，请重新上传磁条卡");
                    return;
                }
                if (edt_name.getText().toString().equals("")) {
                    ToastUtil.show2(MagneticActivity.this, "请输入持卡人姓名");
                    return;
                }
                if (edt_idcard.getText().toString().equals("")) {
                    ToastUtil.show2(MagneticActivity.this, "请输入持卡人身份证号");
                    return;
                }
                if (bank_num.getText().toString().equals("")) {
                    ToastUtil.show2(MagneticActivity.this, "请输入此卡预留手机号");
                    return;
                }
                if (bank_num.getText().toString().length() != 11) {
                    ToastUtil.show2(MagneticActivity.this, "请输入正确的手机号");
                    return;
                }

                // 发卡通道为ZF的 需要填写短信验证码
                String  ZF = "ZF";
                if (ZF.equals(channelFlag)){
                    if (TextUtils.isEmpty(smsCode.getText().toString())) {
                        ToastUtil.show2(MagneticActivity.this, "请输入短信验证码");
                        return;
                    }
                }

                // Spaces are stripped from number, name, ID and phone but not from smsCode or the
                // bank text. smsCode is sent even on non-ZF channels, where its row is hidden.
                presenter.submitDetails(smsCode.getText().toString(), issuingBank.getText().toString(),
                        edt_bankcard.getText().toString().replaceAll(" ", ""),
                        edt_name.getText().toString().replaceAll(" ", ""),
                        edt_idcard.getText().toString().replaceAll(" ", ""),
                        bank_num.getText().toString().replaceAll(" ", ""));

                break;
            case R.id.card_btn:
                // card_btn has no bound field; it is wired only to this click handler.
                openCardCamera();
                break;
            case R.id.getSms:
                requestSmsCode();
                break;
        }
    }

    /**
     * 请求短信验证码
     */
    public final void requestSmsCode() {
        // 校验手机号是否已填写
        if (TextUtils.isEmpty(bank_num.getText().toString())) {
            ToastUtil.show2(MagneticActivity.this, "请输入手机号！");
            return;
        }

        // Only emptiness is checked here; the 11-character phone rule is enforced at submit.
        if (TextUtils.isEmpty(edt_bankcard.getText().toString())) {
            ToastUtil.show2(MagneticActivity.this, "请输入需要认证的磁条卡卡号！");
            return;
        }

        // Texts are sent as typed, without stripping spaces. On success, onInfoUpdated starts the
        // countdown on getSms.
        presenter.updateInfo(bank_num.getText().toString(), edt_bankcard.getText().toString());
    }
    //银行卡识别成功后 确认发卡行
    public final void showRecognizedBankDialog(UpdateBankModel.DataDTO data) {
        dialog = new Dialog(activity, R.style.DialogTheme);
        View view = View.inflate(activity, 2131427525, null);
        dialog.setContentView(view);
        // The dialog cannot be closed by back or an outside tap, so only the cancel or confirm
        // buttons close it.
        dialog.setCancelable(false);

        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setWindowAnimations(R.style.dialogWindowAnim);

        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Width is 80% of the screen, truncated; for example, a 1080-pixel screen gives an
        // 864-pixel dialog.
        lp.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8f);
        mWindow.setAttributes(lp);
        dialog.show();

        // num displays the bank name, and bankNum displays the card number.
        num = mWindow.findViewById(R.id.num);
        bankNum = mWindow.findViewById(R.id.bankNum);
        ImageView end = mWindow.findViewById(R.id.end); // 编辑按钮
        TextView tv_bank_cancel = view.findViewById(R.id.tv_bank_cancel);
        TextView tv_bank_confirm = view.findViewById(R.id.tv_bank_confirm);

        // queryBank takes the recognized name as soon as the dialog opens, whether or not the user
        // later confirms.
        queryBank = data.getBankName();
        num.setText(queryBank);
        // The card number arrives Base64-encoded and is decoded with the platform's default
        // charset.
        String bankCard = new String(Base64.decode(data.getBankCardNumber().getBytes(), Base64.DEFAULT));
        bankNum.setText(bankCard);

        // 编辑按钮的点击事件
        end.setOnClickListener(v -> focusCardNumberInput(v));

        tv_bank_confirm.setOnClickListener(v -> confirmBankCardNumber(v));

        tv_bank_cancel.setOnClickListener(v -> dismissBankDialog(v));
    }

    /**
     * Gives bankNum focus, opens the soft keyboard on it, and moves the cursor to the end, so the
     * user can correct the recognized number.
     */
    private void focusCardNumberInput(View v) {
        bankNum.setFocusable(true);
        bankNum.setFocusableInTouchMode(true);
        bankNum.requestFocus();
        InputMethodManager imm = (InputMethodManager) bankNum.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(bankNum, 0);
        bankNum.setSelection(bankNum.getText().toString().length());
    }

    /**
     * Rejects an empty bank, an empty number, or a number under 12 characters (spaces included;
     * "6222 0200" is 9). On success it copies both values into the main form, closes the dialog,
     * and asks for the card type; the type-2 reply in onSuccess then overwrites issuingBank.
     */
    private void confirmBankCardNumber(View v) {
        if (TextUtils.isEmpty(num.getText().toString())) {
            ToastUtil.show2(activity, "未识别出发卡行");
        } else if (TextUtils.isEmpty(bankNum.getText().toString())) {
            ToastUtil.show2(activity, "未识别出结算卡号");
        } else if (bankNum.getText().toString().length() < 12) {
            ToastUtil.show2(activity, "请输入正确的银行卡卡号");
        } else {
            edt_bankcard.setText(bankNum.getText().toString());
            issuingBank.setText(num.getText().toString());
            dialog.dismiss();
            //查询银行卡类型
            presenter.queryRecord(bankNum.getText().toString().replace(" ", ""));
        }
    }

    /**
     * Only closes the dialog; the main form is unchanged.
     */
    private void dismissBankDialog(View v) {
        dialog.dismiss();
    }

    /**
     * Asks for camera and storage permissions. When granted, it opens CameraActivity with request
     * code 102. A denial shows a settings hint, and a permanent denial does nothing.
     */
    public final void openCameraWithPermission(String str) {
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(MagneticActivity.this, CameraActivity.class);
                intent.putExtra("code", 101);
                intent.putExtra("type", str);
                startActivityForResult(intent, 102);
            }

            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onDeniedForever() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    public void startSmsCountdown(TextView tv_get_sms) {
        // 开始短信发送倒计时
        smsCountDownTimer = new SmsCountDownTimer(tv_get_sms, 60000L, 1000L, 3);
        smsCountDownTimer.start();
    }
    //拍摄卡片
    public final void openCardCamera() {
        // When permission is granted, it launches CameraCardActivity under request code 101, and
        // onActivityResult uploads the returned "filePath".
        PermissionRequester.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                ActivityIntentBuilder.from(MagneticActivity.this)
                        .setTargetClass(CameraCardActivity.class)
                        .putString("type", "4")
                        .setRequestCode(101)
                        .startActivity();
            }

            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机、存储空间等应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onDeniedForever() {
            }
        },  Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * issuingBank is not watched, so filling it programmatically never changes the next button.
     */
    public final void addInputWatchers() {
        edt_bankcard.addTextChangedListener(inputWatcher);
        edt_name.addTextChangedListener(inputWatcher);
        edt_idcard.addTextChangedListener(inputWatcher);
        bank_num.addTextChangedListener(inputWatcher);
        smsCode.addTextChangedListener(inputWatcher);
    }

    /**
     * Enables the button only when every required field is non-empty: five fields for ZF, four
     * otherwise. The issuing bank is not checked here; the submit handler checks it. Background
     * and enabled state always change together.
     */
    public final void updateNextButton() {
        // 发卡通道为ZF的短信验证码必传
        String  ZF = "ZF";
        if (ZF.equals(channelFlag)){
            if (TextUtils.isEmpty(edt_bankcard.getText().toString()) ||
                    TextUtils.isEmpty(smsCode.getText().toString()) ||
                    TextUtils.isEmpty(edt_name.getText().toString()) ||
                    TextUtils.isEmpty(edt_idcard.getText().toString()) ||
                    TextUtils.isEmpty(bank_num.getText().toString())) {
                btn_next.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
                btn_next.setEnabled(false);
            } else {
                btn_next.setBackgroundResource(R.drawable.shape_loginbtn);
                btn_next.setEnabled(true);
            }
        }else{
            if (TextUtils.isEmpty(edt_bankcard.getText().toString()) ||
                    TextUtils.isEmpty(edt_name.getText().toString()) ||
                    TextUtils.isEmpty(edt_idcard.getText().toString()) ||
                    TextUtils.isEmpty(bank_num.getText().toString())) {
                btn_next.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
                btn_next.setEnabled(false);
            } else {
                btn_next.setBackgroundResource(R.drawable.shape_loginbtn);
                btn_next.setEnabled(true);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, 188 is a picker result whose first item's compressed path is uploaded,
        // and 101 is the card camera's "filePath". Other request codes are ignored here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        String filePath = localMedia.getCompressPath();
                        uploadCardImage(filePath);
                    }
                    break;
                case 101:
                    if (data == null) return;
                    uploadCardImage(data.getStringExtra("filePath"));
                    break;
            }
        }

        // This check ignores requestCode. Result types 1 and 11 upload the photo as an ID image
        // with 0 as the second argument; other types are ignored.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);

            if (type == 1 || type == 11) {
                // The reply arrives in onImageUploaded, which fills name and ID number.
                presenter.uploadImage(filePath, 0);
            }
        }
    }

    /**
     * Sends the image path for card recognition; the result drives the dialog or manual-entry
     * branch in onSuccess.
     */
    public final void uploadCardImage(String filePath) {
        // The recognition reply arrives in onSuccess with type 1.
        presenter.fetchCode(filePath);
    }

    /**
     * Posts two plain string events so other screens can refresh, then closes this one.
     */
    @Override
    public void onDetailsSubmitted() {
        //更新卡包管理
        EventBus.getDefault().post("reflashkCardPackageManagement");
        //更新磁条卡列表
        EventBus.getDefault().post("reflashMagneticStripeCards");
        ToastUtil.show2(MagneticActivity.this,"认证成功!");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Used after recognition fails. It enables the number field and looks the number up when focus
     * leaves. Empty text does nothing, 12 or more characters query the bank with spaces removed,
     * and shorter input shows a toast; for example, 11 digits only toast.
     */
    public final void setupCardNumberInput() {
        // 注册键盘显示隐藏监听
        registerKeyboardListener();
        edt_bankcard.setEnabled(true);
        edt_bankcard.setFocusable(true);
        edt_bankcard.setFocusableInTouchMode(true);
        edt_bankcard.requestFocus();
        edt_bankcard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    edt_bankcard.clearFocus();
                    if (edt_bankcard.getText().toString().length() == 0) return;

                    if (edt_bankcard.getText().toString().length() >= 12) {
                        presenter.queryRecord(edt_bankcard.getText().toString().replace(" ", ""));
                    } else {
                        ToastUtil.show2(activity, "请输入正确的卡号！");
                    }
                }
            }
        });
    }

    /**
     * Hiding the keyboard clears the field's focus, which fires the focus-loss lookup set in
     * setupCardNumberInput. The added watcher reopens the keyboard whenever the field has text
     * while the keyboard is hidden.
     */
    public final void registerKeyboardListener() {
        KeyboardListenerUtil.of(activity).setKeyboardVisibilityListener(new KeyboardListenerUtil.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown() {
            }

            @Override
            public void onKeyboardHidden() {
                edt_bankcard.clearFocus();
            }
        });

        edt_bankcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !KeyboardUtil.isKeyboardShowing(activity)) {
                    KeyboardUtil.getInstance(activity).toggleKeyboard();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}

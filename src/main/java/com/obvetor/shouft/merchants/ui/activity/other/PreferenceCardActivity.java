/*
 * Collects a credit card's number, expiry, CVN2, reserved phone number and SMS code, and drives a
 * verification flow through FormPresenter, whose replies arrive in onSuccess keyed by a request
 * type. A card photo from the camera screen or the picture selector is sent for recognition. A
 * recognised number is shown in an editable dialog, and confirming it starts a bank lookup; typing
 * the number by hand starts the same lookup when the field loses focus. Requesting a code stores
 * signFlowNo, which the next button needs before the final submit. The shared fields step,
 * bankName, signFlowNo and cardDialog carry state between these asynchronous steps.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.FormPresenter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.BankAndType;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.TransactionCardModel;
import com.obvetor.shouft.merchants.model.UpdateBankModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.MerchantView;

import app.permission.PermissionCallback;
import app.util.ActivityIntentBuilder;
import app.util.KeyboardListenerUtil;
import app.util.KeyboardUtil;
import app.util.PermissionRequester;
import app.util.SmsCountDownTimer;
import app.util.StatusBarUtils2;
import app.util.SystemUtils;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 信用卡认证
 */

public class PreferenceCardActivity extends BaseActivity<MerchantView, FormPresenter> implements MerchantView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.edt_bankcardDate)
    public EditText edt_bankcardDate;
    @BindView(R.id.btn_next)
    public Button btn_next;
    /**
     * A plain TextView filled from the intent's commissary extra, and later from a recognition
     * result; it is not one of the fields the next button watches.
     */
    @BindView(R.id.edt_name)
    public TextView edt_name;
    /**
     * Holds the credit card number. The validation messages, the scan result and the bank lookup
     * all read or write this field.
     */
    @BindView(R.id.edt_idcard)
    public EditText edt_idcard;
    @BindView(R.id.ed_cvn)
    public EditText ed_cvn;
    @BindView(R.id.edt_phoneNumber)
    public EditText edt_phoneNumber;
    @BindView(R.id.edt_phoneCode)
    public EditText edt_phoneCode;
    @BindView(R.id.huoqu_code)
    public TextView huoqu_code;
    @BindView(R.id.agreement)
    public TextView agreement;
    @BindView(R.id.agreement_img)
    public ImageView agreementImg;
    @BindView(R.id.card_carmen_btn)
    public ImageView card_carmen_btn;

    /**
     * Assigned only when showBankCardDialog runs and null before that. The dialog button handlers
     * and the step 2 branch of onSuccess rely on the dialog having been shown.
     */
    public EditText cardNumberEdit;

    public LocalMedia localMedia = new LocalMedia();
    /**
     * Decoded card number from a reqType 2 reply; it is also copied into edt_idcard.
     */
    public String cardNumber = "";
    public String commissary;
    /**
     * Starts empty. It is set from a recognition result or a bank lookup, cleared by
     * resetCardInput, and sent to submitDetails even when still empty.
     */
    public String bankName = "";
    /**
     * Tells the reqType 3 handler where the lookup came from: 1 for a typed number, 2 for the scan
     * dialog. With 0 that handler leaves bankName and the field as they are.
     */
    public int step = 0;
    /**
     * A new timer is created on each successful code request.
     */
    public SmsCountDownTimer countDownTimer;
    /**
     * Null until a reqType 5 reply with scene 2; the next button refuses to submit while it is
     * empty.
     */
    public String signFlowNo;
    /**
     * Agreement checkbox state, toggled by agreement_img and checked only when next is pressed.
     */
    public boolean agreed = false;
    /**
     * Reused by the step 2 lookup reply to close the scan dialog once the bank is known.
     */
    public Dialog cardDialog;
    /**
     * Last scene value from a reqType 5 reply: 1 means the card was already added, 2 means a code
     * was sent.
     */
    public int scene = 0;

    @Override
    public int getLayoutId() {
        return 2131427430;
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTransparent(this);
        StatusBarUtils2.setStatusBarMode(this, true, true);
        // Missing extra yields null, which is passed straight to edt_name.
        commissary = getIntent().getStringExtra("commissary");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        edt_name.setText(commissary);

        // ClickableSpan only receives taps when a LinkMovementMethod is installed; the transparent
        // highlight stops the pressed link from being tinted.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.setHighlightColor(Color.TRANSPARENT);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("请阅读并同意");
        SpannableString s = new SpannableString("《信用卡认证协议》");
        // The span covers only the bracketed agreement title, so only that part opens the
        // agreement page; type 1 selects that action in ProtocolSpan.
        s.setSpan(new ProtocolSpan(1), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(s);
        agreement.setText(sb);
        // agreed is always false at this point, so the unchecked icon is set.
        if (!agreed) {
            agreementImg.setImageResource(agreed ? R.mipmap.check : R.mipmap.uncheck);
        }
        addTextWatchers();
    }


    /**
     * Clickable agreement link; the type chooses the destination. Only type 1 does anything on
     * click, though every type gets the same colour and no underline.
     */
    public class ProtocolSpan extends ClickableSpan {
        public int type;

        public ProtocolSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            if (type == 1) {
                // Opens HomeH5Activity with a title and a page address as string extras.
                ActivityIntentBuilder.from(PreferenceCardActivity.this)
                        .setTargetClass(HomeH5Activity.class)
                        .putString2("title","信用卡认证协议")
                        .putString2("url","https://www.paysite.example/protocol/card.html")
                        .startActivity();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Colour comes from a raw resource id; the underline is turned off so the link reads
            // as coloured text.
            ds.setColor(getResources().getColor(2131034211));
            ds.setUnderlineText(false);
        }
    }


    /**
     * One shared instance is attached to five inputs, so every keystroke in any of them recomputes
     * the next button state.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 当任何一个输入框内容变化时，刷新下一步按钮状态
            refreshNextButton(PreferenceCardActivity.this);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The button state is first computed on the first edit; until then it keeps the look and
     * enabled state the layout gives it.
     */
    public final void addTextWatchers() {
        edt_idcard.addTextChangedListener(textWatcher);
        edt_bankcardDate.addTextChangedListener(textWatcher);
        ed_cvn.addTextChangedListener(textWatcher);
        edt_phoneNumber.addTextChangedListener(textWatcher);
        edt_phoneCode.addTextChangedListener(textWatcher);
    }


    /**
     * Enables next only when all five inputs are non-empty. For example, an empty SMS code keeps
     * it disabled and grey. Agreement and signFlowNo are not considered here; they are checked on
     * click.
     */
    public final void updateNextButtonState() {
        boolean isEnabled =
                !TextUtils.isEmpty(edt_phoneCode.getText().toString()) &&
                        !TextUtils.isEmpty(edt_phoneNumber.getText().toString()) &&
                        !TextUtils.isEmpty(ed_cvn.getText().toString()) &&
                        !TextUtils.isEmpty(edt_bankcardDate.getText().toString()) &&
                        !TextUtils.isEmpty(edt_idcard.getText().toString());

        // 更新按钮状态和背景
        if (isEnabled) {
            btn_next.setBackgroundResource(R.drawable.shape_loginbtn); // 可用状态
            btn_next.setEnabled(true);
        } else {
            btn_next.setBackgroundResource(R.drawable.shape_loginbtn_unselect); // 禁用状态
            btn_next.setEnabled(false);
        }
    }

    @OnClick({R.id.card_carmen_btn, R.id.btn_next, R.id.img_cvn2, R.id.huoqu_code, R.id.agreement_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreement_img:
                // Toggles the flag and redraws the icon so the two always agree.
                agreed = !agreed;
                agreementImg.setImageResource(agreed ? R.mipmap.check : R.mipmap.uncheck);
                break;
            case R.id.img_cvn2:
                showNoticeDialog();
                break;
            // Requesting a code checks four fields in a fixed order and stops at the first empty
            // one; the SMS code itself is not needed yet.
            case R.id.huoqu_code:
                if (TextUtils.isEmpty(edt_idcard.getText().toString())) {
                    ToastUtil.show2(this, "信用卡卡号为空，请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(edt_bankcardDate.getText().toString())) {
                    ToastUtil.show2(this, "信用卡有效期为空，请重新输入");
                    return;
                }

                if (TextUtils.isEmpty(ed_cvn.getText().toString())) {
                    ToastUtil.show2(this, "CVN2为空，请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(edt_phoneNumber.getText().toString())) {
                    ToastUtil.show2(this, "预留手机号为空，请重新输入");
                    return;
                }
                // Values are sent as typed; spaces are not stripped here.
                presenter.submitForm(edt_idcard.getText().toString(), edt_bankcardDate.getText().toString(), ed_cvn.getText().toString(), edt_phoneNumber.getText().toString());

                break;
            case R.id.card_carmen_btn:
                requestCameraPermissions();
                break;
            // The checks run in order: the four card fields, the SMS code, the agreement, then
            // signFlowNo. Only the first missing item is reported.
            case R.id.btn_next:
                if (TextUtils.isEmpty(edt_idcard.getText().toString())) {
                    ToastUtil.show2(this, "信用卡卡号为空，请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(edt_bankcardDate.getText().toString())) {
                    ToastUtil.show2(this, "信用卡有效期为空，请重新输入");
                    return;
                }

                if (TextUtils.isEmpty(ed_cvn.getText().toString())) {
                    ToastUtil.show2(this, "CVN2为空，请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(edt_phoneNumber.getText().toString())) {
                    ToastUtil.show2(this, "预留手机号为空，请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(edt_phoneCode.getText().toString())) {
                    ToastUtil.show2(this, "验证码为空，请重新输入");
                    return;
                }
                if (!agreed) {
                    ToastUtil.show2(this, "请先阅读并同意协议");
                    return;
                }

                if (TextUtils.isEmpty(signFlowNo)) {
                    ToastUtil.show2(this, "请先获取验证码");
                    return;
                }

                // bankName may still be empty if no recognition or lookup reply has set it.
                presenter.submitDetails(edt_idcard.getText().toString(), bankName, edt_phoneNumber.getText().toString(), edt_phoneCode.getText().toString(), signFlowNo);

                break;
        }
    }

    @Override
    public FormPresenter createPresenter() {
        return new FormPresenter();
    }

    /**
     * Builds a non-cancelable centred dialog at 80% of screen width; a 1080 px screen gives 864
     * px. The dialog shows the recognised number for the user to correct.
     */
    public final void showBankCardDialog(UpdateBankModel.DataDTO data) {
        cardDialog = new Dialog(activity, R.style.DialogTheme);
        View view_card = View.inflate(activity, 2131427539, null);
        cardDialog.setContentView(view_card);
        cardDialog.setCancelable(false);
        Window window = cardDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);  //添加动画
        WindowManager.LayoutParams lp_scan = window.getAttributes();
        int screenWidth = SystemUtils.getScreenWidth(activity);
        int dialogWidth = (int) (screenWidth * 0.8f);
        lp_scan.width = dialogWidth;
        window.setAttributes(lp_scan);
        cardDialog.show();
        // Looked up through the window after show(), once the content view is attached.
        cardNumberEdit = window.findViewById(R.id.number);

        ImageView img_bank_card = window.findViewById(R.id.img_bank_card);

        TextView btn_cancel = view_card.findViewById(R.id.tv_cancel);
        TextView btn_ok = view_card.findViewById(R.id.tv_ok);
        // The bank name is stored as soon as recognition succeeds, before the user confirms;
        // cancelling the dialog does not undo this.
        bankName = data.getBankName();
        // The number arrives Base64 encoded and is decoded with the platform default charset.
        cardNumberEdit.setText(new String(Base64.decode(data.getBankCardNumber().getBytes(), Base64.DEFAULT)));

        // Tapping the card image moves focus to the number so it can be edited by hand.
        img_bank_card.setOnClickListener(v -> focusCardNumberInput(v));
        btn_ok.setOnClickListener(v -> onConfirmCardNumber(v));
        btn_cancel.setOnClickListener(v -> dismissCardDialog(v));
    }


    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }


    /**
     * Makes the dialog's number field focusable, focuses it, opens the soft keyboard and puts the
     * cursor after the last character.
     */
    private void focusCardNumberInput(View v) {
        cardNumberEdit.setFocusable(true);
        cardNumberEdit.setFocusableInTouchMode(true);
        cardNumberEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) cardNumberEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(cardNumberEdit, 0);
        cardNumberEdit.setSelection(cardNumberEdit.getText().toString().length());
    }

    /**
     * Rejects an empty or short number. The length test counts the text as typed, spaces included;
     * spaces are stripped only for the lookup.
     */
    private void onConfirmCardNumber(View v) {
        if (TextUtils.isEmpty(cardNumberEdit.getText().toString())) {
            ToastUtil.show2(activity, "未识别出信用卡号");
            return;
        } else if (cardNumberEdit.getText().toString().length() < 12) {
            ToastUtil.show2(activity, "请输入正确的信用卡号");
            return;
        } else {
            // Step 2 makes the lookup reply copy this number into the main field, lock it and
            // close the dialog.
            step = 2;
            presenter.loadInfo(cardNumberEdit.getText().toString().replace(" ", ""));
        }
    }

    /**
     * Dismisses the given dialog; the view argument is ignored, which lets it serve as a click
     * handler.
     */
    public static void dismissDialog(final AlertDialog dialog, View v) {
        dialog.dismiss();
    }


    /**
     * Cancel only closes the dialog; the main field and the bankName already stored stay as they
     * are.
     */
    private void dismissCardDialog(View v) {
        cardDialog.dismiss();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    /**
     * Three independent resultCode checks, not an else-if chain, so each one is tested on every
     * return.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Uses the compressed path of the first selected picture.
                case PictureConfig.CHOOSE_REQUEST:
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        uploadImage(localMedia.getCompressPath());
                    }
                    break;
                // 101 is the request code used when launching CameraCardActivity; a missing intent
                // means nothing to upload.
                case 101:
                    if (data == null) return;
                    String filePath = data.getStringExtra("filePath");
                    uploadImage(filePath);
                    break;

            }
        }
        // Result code 111 carries a file path and a type. Types 1 and 11 both call
        // loadStatusWithCode with 0, and any other type is ignored.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 1) {
                presenter.loadStatusWithCode(filePath, 0);
            } else if (type == 11) {
                presenter.loadStatusWithCode(filePath, 0);
            }
        }
        // 0 is RESULT_CANCELED, so backing out of a picker shows a cancel toast.
        if (resultCode == 0) {
            ToastUtil.show2(this, "取消");
        }


    }

    /**
     * Forwards the image path to the presenter for recognition.
     */
    public final void uploadImage(String path) {
        presenter.loadStatus(path);
    }


    @Override
    public void onError(String msg) {
        ToastUtil.show2(activity, msg);
    }

    /**
     * Dispatches on reqType. Each branch parses its own model and treats code 1 as success; any
     * other code shows the server's message, except 4004 in branch 1.
     */
    @Override
    public void onSuccess(int reqType, String json) {
        if (reqType == 1) {
            UpdateBankModel updateBankModel = JSON.parseObject(json, UpdateBankModel.class);
            if (updateBankModel.getCode() == 1) {
                showBankCardDialog(updateBankModel.getData());
            } else if (updateBankModel.getCode() == 4004) {
                showRecognitionFailedDialog();
            } else {
                ToastUtil.show2(activity, updateBankModel.getMessage());
            }
        } else if (reqType == 2) {
            UpdateBankModel updateCardModel = JSON.parseObject(json, UpdateBankModel.class);
            if (updateCardModel.getCode() == 1) {
                // The number is Base64 decoded before it is shown. The name from the reply
                // replaces the commissary value in edt_name.
                cardNumber = new String(Base64.decode(updateCardModel.getData().getNum().getBytes(), Base64.DEFAULT));
                edt_idcard.setText(cardNumber);
                edt_name.setText(updateCardModel.getData().getName());
            } else {
                ToastUtil.show2(activity, updateCardModel.getMessage());
            }
        } else if (reqType == 3) {
            BankAndType bankAndType = JSON.parseObject(json, BankAndType.class);
            if (bankAndType.getCode() == 1) {
                // A typed number only needs its bank name; the field keeps what the user typed.
                if (step == 1) {
                    bankName = bankAndType.getData().getBank();


                } else if (step == 2) {
                    // 获取银行名称
                    bankName = bankAndType.getData().getBank();
                    // Copies the confirmed number without spaces and disables the field so it
                    // can't change. cardDialog is set here because step 2 is only reached from
                    // that dialog's OK button.
                    edt_idcard.setText(cardNumberEdit.getText().toString().replaceAll(" ", ""));
                    edt_idcard.setEnabled(false);
                    cardDialog.dismiss();
                }
                if (bankAndType.getData().getType().equals("借记卡")) {
                } else if (bankAndType.getData().getType().equals("贷记卡")) {

                } else {

                }

            } else {
                ToastUtil.show2(activity, bankAndType.getMessage());
            }
        } else if (reqType == 4) {
            // On success it posts a plain string event and an EventMessage so other screens can
            // refresh, then closes this screen.
            BaseModel baseModel = JSON.parseObject(json, BaseModel.class);
            if (baseModel.getCode() == 1) {
                ToastUtil.show2(activity, "认证成功！");
                EventBus.getDefault().post("reflashkCardPackageManagement");
                EventBus.getDefault().post(new EventMessage("cardauthsuccess"));
                finish();
            } else {
                ToastUtil.show2(activity, baseModel.getMessage());
            }
        } else if (reqType == 5) {
            // Scene 1 means the card already exists. Scene 2 stores the sign flow number and
            // starts the resend countdown. Any other scene only updates the field.
            TransactionCardModel creditCardModel = JSON.parseObject(json, TransactionCardModel.class);
            if (creditCardModel.getCode() == 1) {
                scene = creditCardModel.getData().getScene();
                if (scene == 1) {
                    ToastUtil.show2(activity, "特惠卡无法重复添加！");
                } else if (scene == 2) {
                    signFlowNo = creditCardModel.getData().getSignFlowNo();
                    startCountDown(huoqu_code);
                    ToastUtil.show2(this, "验证码发送成功，请注意查收！");
                }
            } else {
                ToastUtil.show2(activity, creditCardModel.getMessage());
            }
        }

    }

    /**
     * 60000 ms total with 1000 ms ticks gives 60 ticks on the given text view.
     */
    public void startCountDown(TextView countdownText) {
        countDownTimer = new SmsCountDownTimer(countdownText,
                60000L, 1000L);
        countDownTimer.start();
    }


    /**
     * Shown from the CVN2 icon. The content view is set after show(), because AlertDialog installs
     * its own layout when first shown and would replace one set earlier.
     */
    public final void showNoticeDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(2131427540);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(2131820825);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing FLAG_ALT_FOCUSABLE_IM lets inputs inside the dialog raise the soft
            // keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            WindowManager.LayoutParams lp = window.getAttributes();
            int screenWidth = SystemUtils.getScreenWidth(this);
            // 90% of screen width; a 1080 px screen gives 972 px.
            int dialogWidth = (int) (screenWidth * 0.9f);
            lp.width = dialogWidth;
            lp.gravity = Gravity.CENTER;

            window.setAttributes(lp);

            Button btn_ok = window.findViewById(R.id.btn_ok);
            btn_ok.setOnClickListener(v -> onCardDialogConfirm(dialog, v));
        }
    }

    /**
     * Closes the notice and reopens the card number field for manual entry.
     */
    private void onCardDialogConfirm(AlertDialog dialog, View v) {
        dialog.dismiss();
        resetCardInput();
    }

    /**
     * Asks for camera and storage permissions. On grant it opens CameraCardActivity with type "4"
     * and request code 101, the code onActivityResult matches. A plain denial shows a settings
     * tip, and a permanent denial does nothing.
     */
    public final void requestCameraPermissions() {
        PermissionRequester.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机、存储空间等应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                ActivityIntentBuilder.from(PreferenceCardActivity.this).setTargetClass(CameraCardActivity.class).putString2("type", "4").setRequestCode(101).startActivity();
            }

            @Override
            public void onDeniedForever() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Offered after a failed recognition. Cancel only closes it, while OK also resets the number
     * field for typing.
     */
    public final void showRecognitionFailedDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(2131427573);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(2131820825);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            WindowManager.LayoutParams lp = window.getAttributes();
            int screenWidth = SystemUtils.getScreenWidth(this);
            int dialogWidth = (int) (screenWidth * 0.9f);
            lp.width = dialogWidth;
            lp.gravity = Gravity.CENTER;


            window.setAttributes(lp);

            TextView tv_title = window.findViewById(R.id.tv_test);
            tv_title.setText("照片识别失败，请手动输入信用卡卡号。");

            Button btn_enter = window.findViewById(R.id.btn_cancel);
            Button btn_back_confirm = window.findViewById(R.id.btn_ok);
            btn_enter.setOnClickListener(v -> dismissDialog(dialog, v));
            btn_back_confirm.setOnClickListener(v -> onFailDialogConfirm(dialog, v));

        }
    }

    private void onFailDialogConfirm(AlertDialog dialog, View v) {
        dialog.dismiss();
        resetCardInput();
    }


    /**
     * Clears any previous number and bank, unlocks the field that a confirmed scan disabled,
     * focuses it, and arms a focus listener that starts the bank lookup.
     */
    public final void resetCardInput() {
        // Keyboard and text listeners are registered before the field is focused.
        setupInputListeners();

        bankName = "";
        edt_idcard.setText("");
        edt_idcard.setHint("请输入信用卡卡号");
        edt_idcard.setEnabled(true);
        edt_idcard.setFocusable(true);
        edt_idcard.setFocusableInTouchMode(true);
        edt_idcard.requestFocus();
        // setOnFocusChangeListener replaces any earlier focus listener on this field.
        edt_idcard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus: an empty field does nothing, fewer than 12 characters shows a
                // toast, and anything longer sets step 1 and looks up the number with spaces
                // removed.
                if (!hasFocus) {
                    edt_idcard.clearFocus();
                    if (edt_idcard.getText().toString().length() == 0) return;
                    if (edt_idcard.getText().toString().length() < 12) {
                        ToastUtil.show2(getActivity(PreferenceCardActivity.this), "请输入正确的卡号！");
                        return;
                    }
                    step = 1;
                    presenter.loadInfo(edt_idcard.getText().toString().replace(" ", ""));
                }
            }
        });
    }

    /**
     * Hiding the keyboard clears the number field's focus, which fires the focus listener from
     * resetCardInput and so starts the lookup.
     */
    public final void setupInputListeners() {
        KeyboardListenerUtil.with(activity).setKeyboardVisibilityListener(new KeyboardListenerUtil.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown() {

            }

            @Override
            public void onKeyboardHidden() {
                edt_idcard.clearFocus();
            }
        });

        edt_idcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If the field has text but no keyboard is showing, the keyboard is toggled open
                // so the user can keep editing.
                if (s.length() > 0 && !KeyboardUtil.isKeyboardShowing(getActivityForWatcher(PreferenceCardActivity.this)))
                    KeyboardUtil.getInstance(getActivityForFocus(PreferenceCardActivity.this)).toggleKeyboard();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Each of these helpers returns the activity reference held by the base class, for use inside
     * anonymous listeners.
     */
    private static Activity getActivity(PreferenceCardActivity activity) {
        return activity.activity;
    }

    private static Activity getActivityForWatcher(PreferenceCardActivity activity) {
        return activity.activity;
    }

    private static Activity getActivityForFocus(PreferenceCardActivity activity) {
        return activity.activity;
    }

    /**
     * Lets the shared text watcher reach the button update through the outer instance.
     */
    private static void refreshNextButton(PreferenceCardActivity activity) {
        activity.updateNextButtonState();
    }
}

/*
 * Screen for editing a UnionPay merchant's district, street address and settlement bank card, then
 * sending the edited record through the presenter. On start it reads two merchant ids and a
 * rejection message from the intent and sends the ids to the presenter. Every presenter reply
 * comes back through onSuccess, whose numeric type picks the handler. A new card photo goes camera
 * activity, onActivityResult, upload, confirm dialog; the number is then typed into bankNum and
 * checked by a lookup when the field loses focus. A type 1 reply instead opens a dialog whose
 * confirm button runs the same lookup. queryType, set just before each lookup, tells
 * handleBankQueryResult which path to finish, and cardImageUrl, bankCardNumber and bankNameValue
 * hold what submitUpdate sends.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.MerchantDataPresenter;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.shouft.merchants.model.BankAndType;
import com.obvetor.shouft.merchants.model.GMerArea;
import com.obvetor.shouft.merchants.model.GMerChantResult;
import com.obvetor.shouft.merchants.model.GUpdataUnionPayMerModel;
import com.obvetor.shouft.merchants.model.PostUpdataMerchant;
import com.obvetor.shouft.merchants.model.UpdateBankModel;
import com.obvetor.shouft.merchants.model.GUploadModel;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.dialog.AreaPickerDialog3;
import app.dialog.ConfirmDialog;

import app.permission.PermissionCallback;

import app.util.ToastUtil;
import app.util.KeyboardUtil;
import app.util.KeyboardListenerUtil;
import app.util.SystemUtils;
import app.util.ActivityIntentBuilder;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;

import app.ui.callback.MerchantView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * @Description: 银联商户信息修改页面
 */
public class UnionPayMerchantUpdataActivity extends BaseActivity<MerchantView, MerchantDataPresenter> implements MerchantView {
    /**
     * These views are assigned by UnionPayMerchantUpdataActivity_ViewBinding as required views,
     * and all of them are set back to null on unbind.
     */
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.merName)
    public TextView merName;
    @BindView(R.id.merId)
    public TextView merId;
    @BindView(R.id.businessScope)
    public TextView businessScope;
    @BindView(R.id.businessAddress)
    public TextView businessAddress;
    @BindView(R.id.causeOfRejection)
    public TextView causeOfRejection;
    @BindView(R.id.areaAddress)
    public TextView areaAddress;
    @BindView(R.id.specificAddress)
    public EditText specificAddress;
    @BindView(R.id.bankCardImg)
    public ImageView bankCardImg;
    /**
     * Holds the number typed after a new card image is confirmed. Losing focus starts a lookup,
     * and the field is disabled once the bank dialog's number is accepted.
     */
    @BindView(R.id.bankNum)
    public EditText bankNum;
    @BindView(R.id.bankName)
    public TextView bankName;
    //输入卡号弹框
    public Dialog dlg333;
    /**
     * Name label inside the bank dialog. It stays null until showBankDialog runs for the first
     * time.
     */
    public TextView mBankNameText;

    /**
     * Empty until fillMerchantInfo or the area picker sets it, and submitUpdate refuses to submit
     * while it is empty.
     */
    public String districtCode = "";
    public String districtName = "";
    /**
     * Both ids come from the launching intent and are sent again in submitUpdate. Each is null if
     * its extra is missing.
     */
    public String cupsMerchantId;
    public String dmCode;
    public ConfirmDialog dialog;
    /**
     * Local path of the last card photo. It is resent with code 99 when a type 1 reply has code
     * 4004.
     */
    public String uploadedImagePath;
    /**
     * These three fields hold the submitted card values. bankNum and bankName only display them,
     * and the empty defaults fail submitUpdate's checks until a value is set.
     */
    public String cardImageUrl = "";
    public String bankCardNumber = "";
    public String bankNameValue = "";
    /**
     * Taken from the merchant record and passed to presenter.submitByToken when areaRel is tapped.
     */
    public String cityCode;
    public String rejectMessage;
    /**
     * Data of the open bank dialog. Flow 2 takes the image URL and bank name from here, not from
     * the lookup reply.
     */
    public UpdateBankModel.DataDTO bankData;
    public EditText bankAccountInput;
    /**
     * 0 初始      1卡号输入框失焦查询开户行     2弹框确认银行卡账户查询
     */
    public int queryType = 0;


    @Override
    public int getLayoutId() {
        return 2131427482;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils2.setTransparentStatusBar(this);
        StatusBarUtils2.setStatusBarMode(this, true, true);
        // Each getStringExtra returns null when that extra was not put on the intent.
        cupsMerchantId = getIntent().getStringExtra("cupsMerId");
        dmCode = getIntent().getStringExtra("dmCode");
        rejectMessage = getIntent().getStringExtra("rptResultMsg");
        presenter.submitPair(cupsMerchantId, dmCode);
        // Left closes the screen; right has no action.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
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
    public MerchantDataPresenter createPresenter() {
        return new MerchantDataPresenter();
    }

    @Override
    public void onSuccess(int type, String json) {
        // Dispatches on the reply type given by the presenter; any type not listed here is
        // ignored.
        if (type == 1) {
            UpdateBankModel updateBankModel = JSON.parseObject(json, UpdateBankModel.class);
            // Code 1 opens the bank dialog. Code 4004 repeats the request with the stored photo
            // path and 99, so uploadImage must have run first. Any other code shows the server
            // message.
            if (updateBankModel.getCode() == 1) {
                showBankDialog(updateBankModel.getData());
            } else if (updateBankModel.getCode() == 4004) {
                presenter.loadWithCode(uploadedImagePath, 99);
            } else {
                ToastUtil.show2(activity, updateBankModel.getMessage());
            }
        } else if (type == 2) {
            //图片上传
            GUploadModel result = JSON.parseObject(json, GUploadModel.class);
            // A successful upload only opens a confirm dialog; the new image URL is taken over
            // when the user presses OK.
            if (result.getCode() == 1) {
                showUploadConfirmDialog(result);
            } else {
                ToastUtil.show2(activity, result.getMessage());
            }
        } else if (type == 3) {
            handleBankQueryResult(json);
        } else if (type == 4) {
            List<AreaBeanVO> list = JSON.parseArray(json, AreaBeanVO.class);
            // An empty area list shows a toast and stops before the list is handled.
            if (list.isEmpty()) {
                ToastUtil.show2(activity, "暂无地区信息");
                return;
            }
            bindAreaList(list);
            onAreaListLoaded();
        } else if (type == 5) {
            fillMerchantInfo(json);
        } else if (type == 6) {
            GUpdataUnionPayMerModel result = JSON.parseObject(json, GUpdataUnionPayMerModel.class);
            // A reuse flag of "1" shows the reuse dialog, which opens the merchant list. Any other
            // value, a null flag or a null result, posts the refresh event and closes the screen.
            if (result != null && "1".equals(result.getCupsReuseFlag())) {
                showReuseSuccessDialog();
            } else {
                EventBus.getDefault().post("reflashUnionMerName");
                ToastUtil.show2(activity, "修改成功！");
                finish();
            }
        } else if (type == 7) {
            // The reply is a district list, shown in the picker with this title.
            showAreaPicker("请选择区地址", json);
        }


    }

    public final void bindAreaList(List<AreaBeanVO> list) {
    }

    public final void onAreaListLoaded() {
    }

    /**
     * Fills the screen from the merchant record and copies the district, card image, number, bank
     * name and city code into the fields that submitUpdate sends. An unchanged form therefore
     * resends the stored values.
     */
    public final void fillMerchantInfo(String json) {
        GMerChantResult result = JSON.parseObject(json, GMerChantResult.class);
        merName.setText(result.getMerchantName());
        merId.setText(result.getCupsMerId());
        businessScope.setText(result.getMccName());
        // Starts as the mccName and is replaced only when both province and city are non-empty,
        // e.g. province "A" and city "B" give "A-B".
        businessAddress.setText(result.getMccName());
        if (!TextUtils.isEmpty(result.getProvinceName()) && !TextUtils.isEmpty(result.getCityName())) {
            businessAddress.setText(result.getProvinceName() + "-" + result.getCityName());
        }
        // A null or empty rejection message leaves only the label prefix.
        causeOfRejection.setText("报备失败原因：" + (TextUtils.isEmpty(rejectMessage) ? "" : rejectMessage));
        districtName = result.getDistrictName();
        districtCode = result.getDistrictCode();
        areaAddress.setText(districtName);
        specificAddress.setText(result.getAddressDetail());
        cardImageUrl = result.getCardInfoUrl();
        bankCardNumber = result.getBankCardNo();
        bankNameValue = result.getBankName();
        cityCode = result.getCityCode();
        bankNum.setText(bankCardNumber);
        bankName.setText(bankNameValue);
        // The card image is loaded only for a non-empty URL; otherwise the view keeps what the
        // layout shows.
        if (!TextUtils.isEmpty(cardImageUrl)) {
            Glide.with(activity).load(cardImageUrl).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(bankCardImg);
        }
    }

    @Override
    public void onError(String error) {
        ToastUtil.show2(activity, error);
    }

    public final void selectRegion() {


    }

    public AreaPickerDialog3 areaPickerDialog3;

    /**
     * Parses the district JSON and opens a picker. A null list returns without a picker. Any
     * earlier picker is dismissed first, so only one is open.
     */
    public final void showAreaPicker(String areaNames, String areaJson) {
        List<GMerArea> list = JSON.parseArray(areaJson, GMerArea.class);
        if (list == null) {
            return;
        }
        if (areaPickerDialog3 != null) {
            areaPickerDialog3.dismiss();
            areaPickerDialog3 = null;
        }
        areaPickerDialog3 = new AreaPickerDialog3(this, areaNames, list);
        areaPickerDialog3.setOnBtnOnClickListener(new AreaPickerDialog3.AreaSelectListener() {
            @Override
            public void onAreaSelected(String parentCode, String code) {
                // The first callback argument, named parentCode, is stored as the display name,
                // and the second is stored as the code sent on submit. Cancel keeps the earlier
                // choice.
                districtName = parentCode;
                districtCode = code;
                areaAddress.setText(districtName);
            }

            @Override
            public void cancel() {
            }
        });
        areaPickerDialog3.show();
    }


    /**
     * Replaces any earlier ConfirmDialog. Only the right button acts: it opens
     * MerchantsPaternActivity with index 1, closes the dialog and finishes this screen.
     */
    public final void showReuseSuccessDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new ConfirmDialog(activity, "修改成功，已复用您历史商户结算信息，当前结算信息已同步更新！", false, true, "", "查看");
        dialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onRightClick(View v) {
                        ActivityIntentBuilder.from(activity).setTargetClass(MerchantsPaternActivity.class).putInt2("index", 1).startActivity();
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onLeftClick(View v) {
                    }
                });
        dialog.show();
    }

    public final void showUploadConfirmDialog(GUploadModel result) {
        //手动搞App dialog
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because an AlertDialog installs its own content when
        // shown, which would replace a layout set earlier.
        alertDialog.show();
        alertDialog.setCancelable(false);
        Window dialogWindow = alertDialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setContentView(2131427573);
        // 居中
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(2131820825);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing this flag lets views in the custom layout bring up the soft keyboard.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // 设置宽度
        layoutParams.width = (int) (SystemUtils.getScreenWidth(this) * 0.9F);
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
        Button cancel = dialogWindow.findViewById(R.id.btn_cancel);
        Button sure = dialogWindow.findViewById(R.id.btn_ok);
        cancel.setOnClickListener(v -> dismissDialog(alertDialog, v));
        // Cancel only closes the dialog. OK takes over the uploaded image URL.
        sure.setOnClickListener(v -> onUploadConfirmed(alertDialog, result, v));
    }

    /**
     * Builds a new non-cancelable dialog on each call, so only its buttons close it. It stores the
     * data in bankData for the confirm path.
     */
    public final void showBankDialog(UpdateBankModel.DataDTO updateBankModel) {
        bankData = updateBankModel;
        dlg333 = new Dialog(activity, R.style.DialogTheme);
        View view = View.inflate(activity, 2131427524, null);
        dlg333.setContentView(view);
        dlg333.setCancelable(false);
        Window dialogWindow = dlg333.getWindow();
        dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Uses 80% of the screen width, e.g. 1080 px gives 864 px.
        lp.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8F); // 宽度
        dialogWindow.setAttributes(lp);
        dlg333.show();
        // The views are looked up after show(), from the window that holds the inflated layout.
        mBankNameText = (TextView) dialogWindow.findViewById(R.id.name);
        bankAccountInput = (EditText) dialogWindow.findViewById(R.id.number);
        ImageView bankEdit = (ImageView) dialogWindow.findViewById(R.id.image_update);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView dialog_sure = (TextView) view.findViewById(R.id.tv_ok);
        mBankNameText.setText(updateBankModel.getBankName());
        // The card number arrives Base64-encoded and is decoded with the platform default charset
        // before it is shown for editing.
        String bank = new String(Base64.decode(updateBankModel.getBankCardNumber().getBytes(), Base64.DEFAULT));
        bankAccountInput.setText(bank);
        //编辑按钮点击事件， 弹出键盘
        bankEdit.setOnClickListener(v -> focusBankAccount(v));
        //确定按钮点击事件
        dialog_sure.setOnClickListener(v -> confirmBankAccount(v));
        dialog_cancel.setOnClickListener(v -> dismissBankDialog(v));
    }

    /**
     * Makes the dialog's number field editable, shows the keyboard and puts the cursor after the
     * last character.
     */
    private void focusBankAccount(View view) {
        bankAccountInput.setFocusable(true);
        bankAccountInput.setFocusableInTouchMode(true);
        bankAccountInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) bankAccountInput.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(bankAccountInput, 0);
        bankAccountInput.setSelection(bankAccountInput.getText().toString().length());
    }

    /**
     * Checks in order that the bank label is non-empty, the number is non-empty and the number has
     * at least 12 characters. The length is counted before spaces are removed. Only then does it
     * mark flow 2 and look up the number without spaces.
     */
    private void confirmBankAccount(View view) {
        if (TextUtils.isEmpty(mBankNameText.getText().toString())) {
            ToastUtil.show2(activity, "未识别出开户银行");
            return;
        }
        if (TextUtils.isEmpty(bankAccountInput.getText().toString())) {
            ToastUtil.show2(activity, "未识别出开户账号！");
            return;
        }
        if (bankAccountInput.getText().toString().length() < 12) {
            ToastUtil.show2(activity, "请输入正确的银行卡号");
            return;
        }
        queryType = 2;
        presenter.submitRecord(bankAccountInput.getText().toString().replace(" ", ""));
    }

    private void dismissBankDialog(View view) {
        dlg333.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data and request code 101, the code openCamera uses, leads to an
        // upload of the "filePath" extra.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == 101) {
                uploadImage(data.getStringExtra("filePath"));
            }
        }
    }


    @OnClick({R.id.bankCardImg, R.id.bankBranchRel, R.id.areaRel, R.id.cityRel, R.id.submitLin})
    public void onClick(View view) {
        // areaRel asks for districts with the stored cityCode; cityRel asks for the area list with
        // no argument.
        switch (view.getId()) {
            case R.id.bankCardImg:
                openCamera();
                break;
            case R.id.bankBranchRel:
                selectRegion();
                break;
            case R.id.areaRel:
                presenter.submitByToken(cityCode);
                break;
            case R.id.cityRel:
                presenter.loadAreas();
                break;
            case R.id.submitLin:
                submitUpdate();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast. The bank-card check
     * fails if either the image URL or the number is empty. The request is then sent as JSON
     * through presenter.deleteByKey.
     */
    public final void submitUpdate() {
        if (TextUtils.isEmpty(districtCode)) {
            ToastUtil.show2(activity, "请选区地址！");
            return;
        }
        if (TextUtils.isEmpty(specificAddress.getText().toString())) {
            ToastUtil.show2(activity, "请填写详细地址！");
            return;
        }
        if (TextUtils.isEmpty(cardImageUrl)
                || TextUtils.isEmpty(bankCardNumber)) {
            ToastUtil.show2(activity, "请上传银行卡！");
            return;
        }
        if (TextUtils.isEmpty(bankNameValue)) {
            ToastUtil.show2(activity, "请选择开户银行！");
            return;
        }
        PostUpdataMerchant postUpdataMerchant = new PostUpdataMerchant();
        postUpdataMerchant.setAddressDetail(specificAddress.getText().toString().trim());
        postUpdataMerchant.setBankCardNo(bankCardNumber);
        postUpdataMerchant.setBankName(bankNameValue);
        postUpdataMerchant.setCardInfoUrl(cardImageUrl);
        postUpdataMerchant.setCupsMerId(cupsMerchantId);
        postUpdataMerchant.setDistrictCode(districtCode);
        postUpdataMerchant.setDistrictName(districtName);
        postUpdataMerchant.setDmCode(dmCode);
        presenter.deleteByKey(JSON.toJSONString(postUpdataMerchant));
    }

    private void onUploadConfirmed(AlertDialog alertDialog, GUploadModel result, View v) {
        // The dialog is closed first. bankNum is then reopened so the number of the new card can
        // be typed.
        alertDialog.dismiss();
        resetBankInput();
        // The image URL changes now, and bankCardNumber and bankNameValue stay empty until a new
        // query succeeds.
        bankCardNumber = "";
        bankNameValue = "";
        cardImageUrl = result.getData().getImgUrl();
        Glide.with(activity).load(result.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(bankCardImg);
    }

    /**
     * Clears the shown number and bank, makes bankNum editable and focused, and installs the focus
     * listener that runs the flow 1 lookup when the field loses focus.
     */
    public final void resetBankInput() {
        setupInputListeners();
        bankNum.setText("");
        bankName.setText("");
        bankNum.setHint("请填写银行卡卡号");
        bankNum.setEnabled(true);
        bankNum.setFocusable(true);
        bankNum.setFocusableInTouchMode(true);
        bankNum.requestFocus();
        bankNum.setOnFocusChangeListener((v, hasFocus) -> onBankNumFocusChanged(v, hasFocus));
    }

    public final void uploadImage(String path) {
        // Stores the path for the 4004 retry in onSuccess before the upload request is sent.
        uploadedImagePath = path;
        presenter.submitWithCode(path, 3);
    }

    /**
     * Cancel handler of the upload dialog: the card fields are not changed.
     */
    public static void dismissDialog(AlertDialog alertDialog, View v1) {
        alertDialog.dismiss();
    }

    /**
     * A reply with code 1 is handled by queryType; with queryType 0 it does nothing. Any other
     * code shows the server message.
     */
    public final void handleBankQueryResult(String json) {
        BankAndType result = JSON.parseObject(json, BankAndType.class);
        if (result.getCode() == 1) {
            // Flow 1 (focus left bankNum) copies the queried number and bank into the submit
            // fields. The dialog label mBankNameText is filled only once the dialog has been
            // created.
            if (queryType == 1) {
                if (mBankNameText != null) {
                    mBankNameText.setText(result.getData().getBank());
                }
                // Spaces are removed, e.g. "6222 0212" is stored as "62220212".
                bankCardNumber = bankNum.getText().toString().replace(" ", "");
                bankNameValue = result.getData().getBank();
                bankName.setText(bankNameValue);
            } else if (queryType == 2) {
                // The dialog label shows the looked-up bank, but the submitted bank name and image
                // URL come from bankData.
                mBankNameText.setText(result.getData().getBank());

                cardImageUrl = bankData.getImgUrl();
                bankCardNumber = bankAccountInput.getText().toString().replaceAll(" ", "");
                bankNameValue = bankData.getBankName();
                //更新UI
                Glide.with(activity).load(cardImageUrl).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(bankCardImg);
                bankName.setText(bankNameValue);
                bankNum.setText(bankAccountInput.getText().toString().replace(" ", ""));
                // Disabling bankNum stops its focus listener from starting another lookup of the
                // accepted number.
                bankNum.setEnabled(false);
                dlg333.dismiss();
            }
        } else {
            ToastUtil.show2(activity, result.getMessage());
        }
    }

    /**
     * Acts only on focus loss. An empty field does nothing, and fewer than 12 characters shows an
     * error; anything else marks flow 1 and looks up the number without spaces.
     */
    private void onBankNumFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            bankNum.clearFocus();
            if (bankNum.getText().toString().length() == 0) {
                return;
            }
            if (bankNum.getText().toString().length() < 12) {
                ToastUtil.show2(activity, "请输入正确的卡号！");
                return;
            }
            queryType = 1;
            String cardNo = bankNum.getText().toString().replace(" ", "");
            presenter.submitRecord(cardNo);
        }
    }

    //请求权限
    public final void openCamera() {
        // Asks for camera and storage permissions. When granted, it opens CameraCardActivity with
        // type "4" and request code 101, which onActivityResult matches. A permanent denial shows
        // a tip dialog, and a plain denial does nothing.
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                ActivityIntentBuilder.from(activity)
                        .setTargetClass(CameraCardActivity.class)
                        .putString2("type", "4")
                        .setRequestCode(101)
                        .startActivity();
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //软键盘开始
    public final void setupInputListeners() {
        // Hiding the keyboard clears bankNum's focus, which fires onBankNumFocusChanged and so the
        // flow 1 lookup.
        KeyboardListenerUtil.with(activity).setKeyboardVisibilityListener(new KeyboardListenerUtil.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardHidden() {
                //键盘隐藏
                bankNum.clearFocus();
            }

            @Override
            public void onKeyboardShown() {

            }
        });
        bankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the keyboard again when the field has text and the keyboard is hidden.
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
    //软键盘结束
}

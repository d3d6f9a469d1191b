/*
 * Lets a merchant replace the settlement bank card by photographing it, confirming or typing the
 * card number, choosing the issuing bank, area and branch, and submitting. The presenter sends its
 * results back through the MerchantView4 callbacks, and onSuccess picks a branch by site id: photo
 * upload replies, area lists and card-number checks. Fields shared across these callbacks hold the
 * uploaded image, the chosen area and branch, the last checked card number and its account type.
 * actionType records which of two entry paths started a card check, so the check result is handled
 * the right way. submitBankCard sends the form only after the typed number matches the last
 * checked one; onDataModel then posts an EventBus message and closes the screen.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import app.presenter.MerchantInfoPresenter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.BankAndType;
import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.shouft.merchants.model.GScanCodeUpdataBankModel;
import com.obvetor.shouft.merchants.model.ScanCodeUploadimgDTO;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.shouft.merchants.ui.activity.other.CameraCardActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.dialog.AreaPickerDialog2;

import app.ui.callback.MerchantView4;

import app.util.ActivityIntentBuilder;
import app.util.KeyboardListenerUtil;
import app.util.KeyboardUtil;
import app.util.StatusBarUtils2;
import app.util.SystemUtils;
import app.util.PermissionRequester;
import app.util.ToastUtil;

import app.permission.PermissionCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/*
 * 扫码上送发卡行
 * */
public class ScanCodeUpdataCardActivity extends BaseActivity<MerchantView4, MerchantInfoPresenter> implements MerchantView4 {
    /**
     * Card-number dialog built by showChangeDialog; onSuccess dismisses it once a check started
     * from that dialog succeeds.
     */
    public AlertDialog dialog3;
    /**
     * Card-number field inside dialog3; set each time showChangeDialog runs and read again in
     * onSuccess when actionType is 2.
     */
    public EditText editText;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.bank_carmen_btn)
    public LinearLayout bank_carmen_btn;  //拍摄银行卡照
    @BindView(R.id.bank_num)
    public EditText bank_num;   //银行卡号输入框
    @BindView(R.id.btn_next)
    public Button btn_next;     //提交并返回按钮
    @BindView(R.id.edt_bank)
    public TextView edt_bank;   //选择的发卡行
    @BindView(R.id.tv_name)
    public TextView tv_name;    //根据银行卡照片自动获取的姓名
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.address)
    public TextView address;    //开户地址
    @BindView(R.id.bankBranch)
    public TextView bankBranch; //开户支行
    /**
     * Last image picked through PictureSelector in onActivityResult; only its compressed path is
     * used, for the upload.
     */
    public LocalMedia localMedia = new LocalMedia();
    public String commissaryName = "";    //根据银行卡照片自动获取的姓名
    public String imageUrl = "";
    public String resourceId = "";  //银行卡照片资源id
    public String settleAccType;  //账户类型
    public String cardNumber = "";     //卡号
    /**
     * requestedCardNum holds the space-free number sent to requestDetail. checkedCardNum copies it
     * only when that check succeeds, so submitBankCard can tell whether the current number was
     * already checked.
     */
    private String requestedCardNum = "", checkedCardNum = "";
    /**
     * 1 means the check came from the main card field or from submit, and only the account type is
     * kept. 2 means it came from dialog3, and the dialog result is applied to the form.
     */
    public int actionType = 0;
    public AreaPickerDialog2 areaPicker;  //地址选择器
    /**
     * Set together by the area picker; provinceName and cityName go into the submitted JSON, and
     * an empty provinceName blocks the branch selector.
     */
    public String provinceName = "", cityName = "", districtName, streetName;
    /**
     * Path of the last uploaded photo, kept so the upload can be sent again through
     * submitWithCount when the reply code is 4004.
     */
    public String photoPath;
    public String subbranchCode = "";//开户支行编码
    public String subbranchName = "";//开户支行name
    /**
     * Server data shown in dialog3; its image URL and resource id are copied into the form once
     * the dialog's card number passes the check.
     */
    public GScanCodeUpdataBankModel.DataDTO model;


    @Override
    public void initData() {
        // Requests the bound-account info; onBoundInfo fills tv_name with it, and submitBankCard
        // refuses to send while that name is empty.
        presenter.loadBoundInfo();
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
    public void onRequestFailed(String msg) {
        ToastUtil.show2(activity, msg);
    }

    @Override
    public void onSuccess(int siteId, String data) {
        // Each presenter reply arrives as a JSON string tagged with a site id, and is parsed into
        // the model that matches that id.
        if (siteId == 1) {
            GScanCodeUpdataBankModel model = JSON.parseObject(data, GScanCodeUpdataBankModel.class);
            if (model.getCode() == 1) {
                showChangeDialog(model.getData());
            } else if (model.getCode() == 4004) {
                // The reply code 4004 sends the same saved photoPath again with the count 3
                // instead of showing an error.
                presenter.submitWithCount(photoPath, 3);
            } else {
                ToastUtil.show2(activity, model.getMessage());
            }
        } else if (siteId == 2) {
            ScanCodeUploadimgDTO scanCodeUploadimgDTO = JSON.parseObject(data, ScanCodeUploadimgDTO.class);
            if (scanCodeUploadimgDTO.getCode() == 1) {
                showChangeDialog2(scanCodeUploadimgDTO);
            } else {
                ToastUtil.show2(activity, scanCodeUploadimgDTO.getMessage());
            }
        } else if (siteId == 300) {
            List<AreaBeanVO> listDict2 = JSON.parseArray(data, AreaBeanVO.class);
            //解析
            if (listDict2.size() == 0) {//判断当前获取到的地址信息，避免空数据的情况
                ToastUtil.show2(activity, "暂无地区信息");
                return;
            }
            showShengshi("所在地区", listDict2);
        } else if (siteId == 3) {
            //银行卡校验判断
            BankAndType bankAndType = JSON.parseObject(data, BankAndType.class);
            if (bankAndType.getCode() == 1) {
                // Only a successful check marks the number as checked. For example, typing "6222
                // 0000 1111 2222" sends "6222000011112222". On success checkedCardNum equals it,
                // so a later submit with the same field text skips the check.
                checkedCardNum = requestedCardNum;
                if (actionType == 1) {
                    settleAccType = bankAndType.getData().getType();
                } else if (actionType == 2) {
                    // Dialog path: the image and resource id come from the model saved by
                    // showChangeDialog. The card number comes from the dialog field with its
                    // spaces removed and is copied into bank_num.
                    imageUrl = model.getImgUrl();
                    resourceId = model.getResourceId();
                    settleAccType = bankAndType.getData().getType();
                    cardNumber = editText.getText().toString().replace(" ", "");
                    //显示输入的图片
                    add_card_rl.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(imageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
                    //显示卡号
                    bank_num.setText(cardNumber);
                    // The main field is locked so the number shown stays the one that was just
                    // checked.
                    bank_num.setEnabled(false);
                    dialog3.dismiss();
                }
            } else {
                ToastUtil.show2(activity, bankAndType.getMessage());
            }
        }
    }

    @Override
    public MerchantInfoPresenter createPresenter() {
        return new MerchantInfoPresenter();
    }

    /**
     * Clears the card number and bank name and focuses the card field for fresh typing. It also
     * attaches the keyboard listener and text watcher, and sets the focus listener that starts a
     * check.
     */
    public final void initCardInput() {
        initKeyboardListener();
        bank_num.setText("");
        edt_bank.setText("");
        bank_num.setHint("请填写银行卡卡号");
        bank_num.setEnabled(true);
        bank_num.setFocusable(true);
        bank_num.setFocusableInTouchMode(true);
        bank_num.requestFocus();
        bank_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Nothing happens on blur when the field is empty. Under 12 characters shows a
                // toast. Otherwise a check starts with actionType 1. The length counts spaces,
                // since they are stripped only afterwards.
                if (!hasFocus) {
                    //输入框失去了焦点,将输入框的焦点初始化
                    bank_num.clearFocus();
                    if (bank_num.getText().toString().length() == 0) {
                        return;
                    } else {
                        if (bank_num.getText().toString().length() < 12) {
                            ToastUtil.show2(activity, "请输入正确的卡号！");
                        } else {
                            actionType = 1;
                            requestedCardNum = bank_num.getText().toString().replace(" ", "");
                            presenter.requestDetail(requestedCardNum);
                        }
                    }
                }
            }
        });
    }

    public final void initKeyboardListener() {

        // Closing the soft keyboard clears focus on bank_num, which fires the focus listener above
        // and so starts a card check.
        KeyboardListenerUtil.with(activity).setKeyboardVisibilityListener(new KeyboardListenerUtil.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown() {
                //显示键盘的回调

            }

            @Override
            public void onKeyboardHidden() {
                //隐藏键盘的回调
                bank_num.clearFocus();
            }
        });

        bank_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing into the field while the keyboard is reported closed toggles the keyboard
                // open again.
                if (s.length() > 0) {
                    if (!KeyboardUtil.isKeyboardShowing(activity)) {
                        //为闭合状态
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
    public void initView() {
        StatusBarUtils2.setTranslucent(this);
        StatusBarUtils2.setStatusBarMode(this, true, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                activity.finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // These four fields share one watcher, so any change to name, bank, card number or address
        // text calls onInputChanged.
        tv_name.addTextChangedListener(textWatcher);
        edt_bank.addTextChangedListener(textWatcher);
        bank_num.addTextChangedListener(textWatcher);
        address.addTextChangedListener(textWatcher);
    }

    /**
     * Called by textWatcher on every text change of the four fields registered in initView.
     */
    public final void onInputChanged() {

    }

    @Override
    public void showError(String msg) {
        ToastUtil.show2(activity, msg);
    }

    @Override
    public void onBoundInfo(BoundBean boundBean) {
        //设置姓名数据
        tv_name.setText(boundBean.getCommissary());
    }

    /**
     * Shows a non-cancelable dialog 80% of the screen wide (a 1080-pixel screen gives 864). It is
     * pre-filled with the card number from dto, decoded from Base64, and lets the user correct it
     * before it is checked.
     */
    public final void showChangeDialog(GScanCodeUpdataBankModel.DataDTO dto) {
        this.model = dto;
        dialog3 = new AlertDialog.Builder(this).create();
        dialog3.show();
        dialog3.setCancelable(false);
        Window window = dialog3.getWindow();
        if (window != null) {
            window.setContentView(R.layout.layout_creditcard_c);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogAniSlideIn);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // AlertDialog can block the soft keyboard for custom content; clearing this flag lets
            // et_bank_card take keyboard input.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = (int) (SystemUtils.getScreenWidth(this) * 0.8F);
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            editText = window.findViewById(R.id.et_bank_card);
            RelativeLayout rl_hint_view = window.findViewById(R.id.rl_hint_view);
            View view_hint_line = window.findViewById(R.id.view_hint_line);
            ImageView iv_close = window.findViewById(R.id.iv_close);
            TextView iv_back = window.findViewById(R.id.tv_cancel_dialog3);
            TextView tv_dialog_submit = window.findViewById(R.id.tv_dialog_submit);
            rl_hint_view.setVisibility(View.GONE);
            view_hint_line.setVisibility(View.GONE);
            editText.setText(new String(android.util.Base64.decode(dto.getBankCardNumber().getBytes(), android.util.Base64.DEFAULT)));
            // The close icon does not close the dialog. It focuses the number field, opens the
            // keyboard and puts the cursor after the last character for editing.
            iv_close.setOnClickListener(v -> {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                editText.setSelection(editText.getText().toString().length());
            });
            iv_back.setOnClickListener(v -> {
                dialog3.dismiss();
            });
            // Empty or under-12-character input only shows a toast. Otherwise a check starts with
            // actionType 2, and the dialog stays open until onSuccess dismisses it on a passing
            // check.
            tv_dialog_submit.setOnClickListener(v -> {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtil.show2(activity, "请输入银行卡号！");
                } else {
                    if (editText.getText().toString().length() < 12) {
                        ToastUtil.show2(activity, "请输入正确的银行卡号！");
                    } else {
                        actionType = 2;
                        requestedCardNum = editText.getText().toString().replace(" ", "");
                        presenter.requestDetail(requestedCardNum);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results from every launched screen are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // Request code 188 is the PictureSelector result; the first selected item's
                // compressed file is uploaded.
                LocalMedia localMedia1 = PictureSelector.obtainMultipleResult(data).get(0);
                if (localMedia1 != null) {
                    localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    String compressedImagePath = localMedia.getCompressPath();
                    uploadImage(compressedImagePath);
                }
            } else if (requestCode == 110) {
                // A new bank name clears the branch code, name and label, so a branch picked for
                // the previous bank cannot be submitted with this one.
                String bankName = data.getStringExtra("bankName");
                edt_bank.setText(bankName);
                subbranchCode="";
                subbranchName="";
                bankBranch.setText("");
            } else if (requestCode == 100) {
                // The branch list returns both code and name; submitBankCard requires the code and
                // sends both.
                subbranchCode = data.getStringExtra("subbranchCode");
                subbranchName = data.getStringExtra("subbranchName");
                bankBranch.setText(subbranchName);
            } else if (requestCode == 101) {
                if (data == null) return;
                // Request code 101 is the camera screen opened by takeCardPhoto; its returned file
                // path is uploaded as is.
                String photoPath = data.getStringExtra("filePath");
                uploadImage(photoPath);
            }
        }
    }

    @OnClick({R.id.bank_carmen_btn, R.id.bank_carmen_Img, R.id.btn_next, R.id.addressRel, R.id.bankBranchRel, R.id.bankNameRel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addressRel:
                // Asks the presenter for area data; a non-empty list reaching onSuccess opens the
                // area picker.
                presenter.loadStatus();
                break;
            case R.id.bankBranchRel:
                // The branch list needs a photo and a province first; openBankSelector checks
                // both.
                openBankSelector();
                break;
            case R.id.bankNameRel:
                //跳转发卡行选择
                ActivityIntentBuilder.from(activity)
                        .setTargetClass(ScanCodeUpBankListActivity.class)
                        .setRequestCode(110)
                        .startActivity();
                break;
            // Both the photo button and its image start the same permission-guarded camera flow.
            case R.id.bank_carmen_Img:
            case R.id.bank_carmen_btn:
                takeCardPhoto();
                break;
            case R.id.btn_next:
                submitBankCard();
                break;
        }
    }

    //申请相机与存储权限后拍摄银行卡
    public final void takeCardPhoto() {
        // Camera and storage permissions are requested together. A permanent denial shows a tip to
        // enable them in settings, a plain denial does nothing, and approval opens
        // CameraCardActivity with type "4" for request code 101.
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
                    @Override
                    public void onDeniedForever() {
                        showTipDialog("在设置-应用中开启相机、存储空间等应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onGranted() {
                        //拍摄银行卡
                        ActivityIntentBuilder.from(activity)
                                .setTargetClass(CameraCardActivity.class)
                                .putString2("type", "4")
                                .setRequestCode(101)
                                .startActivity();

                    }

                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    /*--------------------------------------------------------------弹窗显示城市选择---------------------------------------------------------------*/

    //显示市
    public final void showShengshi(String title, List<AreaBeanVO> list) {
        // Any earlier picker is closed before a new one is built, so repeated taps never stack two
        // pickers.
        if (areaPicker != null) {    //重新创建时，销毁掉之前的dialog，再置为空
            areaPicker.closeDialog();
            areaPicker = null;
        }
        areaPicker = new AreaPickerDialog2(ScanCodeUpdataCardActivity.this, title, list);
        //回调显示地区
        areaPicker.setOnBtnOnClickListener(new AreaPickerDialog2.AreaSelectListener() {
            @Override
            public void onSelected(String province, String city, String district, String street) {
                // All four parts are stored, but the label shows only province and city, e.g.
                // "广东省" + "深圳市" gives "广东省深圳市"; submitBankCard checks this label is not empty.
                provinceName = province;
                cityName = city;
                districtName = district;
                streetName = street;
                address.setText(provinceName + cityName);
            }

            @Override
            public void cancel() {

            }
        });
        areaPicker.showDialog();


    }

    //银行卡照片上传成功后的确认弹窗
    public final void showChangeDialog2(ScanCodeUploadimgDTO scanCodeUploadimgDTO) {
        // Confirms a photo upload. Cancel discards it. Confirm resets card entry, which also
        // clears the chosen bank name, then stores the new image URL and resource id and shows the
        // image.
        AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        builder.setCancelable(false);//点击空白处不能关闭对话框
        Window window = builder.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_updatacard_change_endtiem);
            window.setGravity(Gravity.CENTER);//居中显示
            window.setWindowAnimations(R.style.dialogAniSlideIn);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (SystemUtils.getScreenWidth(this) * 0.8f);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            //控件点击事件
            Button btn_dialog_qx = window.findViewById(R.id.btn_dialog_qx);
            Button btn_dialog_qd = window.findViewById(R.id.btn_dialog_qd);
            btn_dialog_qx.setOnClickListener(v -> {
                builder.dismiss();
            });
            btn_dialog_qd.setOnClickListener(v -> {
                initCardInput();
                //显示图片
                imageUrl = scanCodeUploadimgDTO.getData().getImageUrl();
                resourceId = scanCodeUploadimgDTO.getData().getResourceId();
                add_card_rl.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(imageUrl)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(add_card_rl);
                builder.dismiss();
            });
        }
    }


    /**
     * Opens the bank list with the current bank name, province and city as a GScanCodeUpDataEcho;
     * the pick comes back under request code 100 as branch code and name.
     */
    public final void openBankSelector() {
        if (TextUtils.isEmpty(resourceId)) {
            ToastUtil.show2(activity, "请上传银行卡！");
            return;
        }
        if (TextUtils.isEmpty(provinceName)) {
            ToastUtil.show2(activity, "请选择开户省市！");
            return;
        }
        GScanCodeUpDataEcho echo = new GScanCodeUpDataEcho();
        echo.setBankName(edt_bank.getText().toString().trim());
        echo.setBankProvinceName(provinceName);
        echo.setBankCityName(cityName);
        ActivityIntentBuilder.from(activity)
                .setTargetClass(ScanCodeUpBankListActivity.class)
                .putSerializable2("dataEcho", echo)
                .setRequestCode(100)
                .startActivity();
    }

    //提交银行卡信息
    public final void submitBankCard() {
        // Fields are read first; the checks below run in a fixed order and stop at the first
        // failure with its own toast.
        String bankName = edt_bank.getText().toString();//发卡行
        String bankCardPhoto = resourceId;//银行卡照片资源id
        String cityName = this.cityName;//开户市县
        String commissary = tv_name.getText().toString(); //姓名
        String provinceName = this.provinceName; //开户省
        String screenNum = bank_num.getText().toString().replace(" ", ""); //银行卡号
        String subbranchEdt = subbranchName; //开户支行name
        String subbranchCode = this.subbranchCode; //开户支行编码
        commissaryName = commissary;
        // resourceId is set either by confirming an upload in showChangeDialog2 or by a passing
        // check from dialog3.
        if (bankCardPhoto.equals("")) {
            ToastUtil.show2(activity, "请上传银行卡照片！");
            return;
        }
        if (edt_bank.getText().toString().trim().equals("")) {
            ToastUtil.show2(activity, "请选择发卡行！");
            return;
        }
        if (commissaryName.equals("")) {
            ToastUtil.show2(activity, "自动获取姓名为空！");
            return;
        }
        if (TextUtils.isEmpty(address.getText().toString())) {
            ToastUtil.show2(activity, "请选择开户省市！");
            return;
        }
        if (TextUtils.isEmpty(subbranchCode)) {
            ToastUtil.show2(activity, "请选择开户支行！");
            return;
        }
        // This length test runs on the raw text, spaces included, unlike screenNum.
        if (bank_num.getText().toString().length() < 12) {
            ToastUtil.show2(activity, "请输入正确的卡号！");
            return;
        }
        // If the number differs from the last checked one, or no account type is known yet, only a
        // check is sent and nothing is submitted. After it passes, the user taps submit again, and
        // the second tap goes through.
        if (!screenNum.equals(checkedCardNum) || TextUtils.isEmpty(settleAccType)) {
            actionType = 1;
            requestedCardNum = screenNum;
            presenter.requestDetail(screenNum);
            return;
        }
        // Request body for the card change; subbranch carries the branch name and subbranchCode
        // its code.
        JSONObject object = new JSONObject();
        object.put("bankName", bankName);
        object.put("bankCardPhoto", bankCardPhoto);
        object.put("cityName", cityName);
        object.put("commissary", commissary);
        object.put("provinceName", provinceName);
        object.put("screenNum", screenNum);
        object.put("settleAccType", settleAccType);
        object.put("subbranch", subbranchEdt);
        object.put("subbranchCode", subbranchCode);
        presenter.loadDataModel(object.toJSONString());
    }

    /**
     * Shared by tv_name, edt_bank, bank_num and address; every text change goes through
     * onInputChanged.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onInputChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };

    //封装发送接口请求
    public final void uploadImage(String compressedImagePath) {
        // The path is kept before the upload so a 4004 reply can resend the same file.
        this.photoPath = compressedImagePath;
        presenter.updateWithCount(compressedImagePath, 3);
    }


    @Override
    public void onDataModel(DataModel dataModel) {
        // Code 1 posts "cardauthsuccessScanCode" on the default EventBus before finishing, so
        // subscribers learn the card changed.
        if (dataModel.getCode() == 1) {
            ToastUtil.show2(activity, "修改成功");
            EventBus.getDefault().post(new EventMessage("cardauthsuccessScanCode"));
            activity.finish();
        } else {
            ToastUtil.show2(activity, dataModel.getMessage());
        }
    }

    @Override
    public int getLayoutId() {
        // Layout whose views fill the @BindView fields and carry the @OnClick ids above.
        return R.layout.activity_scan_code_updata_card;
    }
}

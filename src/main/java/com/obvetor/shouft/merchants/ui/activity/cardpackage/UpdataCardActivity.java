/*
 * Lets the user change a bank card record. It takes a card photo and uploads it, confirms the bank
 * and card number, and collects the province, city and reserved phone, then submits them as JSON.
 * Presenter results come back through UpdateCardView callbacks. Most arrive in onSuccess as an
 * integer type plus a JSON string; the bound name, area list and submit result have their own
 * callbacks. The upload path kept in imagePath lets a 4004 reply query again with the same file.
 * The mode field tells the type 3 bank lookup whether it was started from the main card field or
 * from the confirm dialog. imgUrl, resourceId, settleAccType and the area fields are filled along
 * the way and read by the validation and submission at the end.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.BankAndType;
import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.shouft.merchants.model.UpdateBankModel;
import com.obvetor.shouft.merchants.model.GUploadModel;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.shouft.merchants.ui.activity.other.CameraCardActivity;
import com.obvetor.shouft.merchants.ui.activity.scancodeup.ScanCodeUpBankListActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.dialog.AreaPickerDialog2;

import app.util.ToastUtil;
import app.util.KeyboardUtil;
import app.util.KeyboardListenerUtil;
import app.util.SystemUtils;
import app.util.ActivityIntentBuilder;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;

import app.presenter.MerchantPresenter;
import app.permission.PermissionCallback;
import app.ui.callback.UpdateCardView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Implements UpdateCardView so that the presenter made in createPresenter can report results to
 * the callbacks below.
 */
public class UpdataCardActivity extends BaseActivity<UpdateCardView, MerchantPresenter>implements UpdateCardView{

    // 视图区
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Preview of the card photo, made visible once an image URL has been stored; tapping it starts
     * the camera flow again, as bank_carmen_btn does.
     */
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.bank_carmen_btn)
    public LinearLayout bank_carmen_btn;               //拍照上传银行卡
    @BindView(R.id.tv_name)
    public TextView tv_name;                           //身份证姓名
    /**
     * Filled from a successful bank lookup and cleared by resetBankNumInput; its text is submitted
     * as bankName and must be non-empty before submitting.
     */
    @BindView(R.id.edt_phone)
    public TextView edt_phone;                         //发卡行
    @BindView(R.id.address)
    public TextView address;                           //开户省市
    /**
     * Reserved phone number; submitCardInfo accepts it only at exactly 11 characters.
     */
    @BindView(R.id.edt_mobile)
    public EditText edt_mobile;
    /**
     * Enabled only while updateButtonState finds all five watched fields non-empty.
     */
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.bank_num)
    public EditText bank_num;                  //银行卡卡号
    @BindView(R.id.phone)
    public EditText phone;                     //手机号
    @BindView(R.id.bankBranch)
    public TextView bankBranch;                //开户支行


    // 数据
    public String channelFlag;
    /**
     * Recognition dialog built by showBankDialog; tv_cancel closes it, and so does a successful
     * mode 2 lookup.
     */
    public AlertDialog dialog;
    public LocalMedia localMedia = new LocalMedia();
    /**
     * Name copied from tv_name at submit time; submitCardInfo rejects an empty value.
     */
    public String commissary = "";
    /**
     * Stays empty until the user confirms an upload or a mode 2 lookup succeeds; while it is
     * empty, both submitCardInfo and openBankList stop with a toast.
     */
    public String imgUrl = "";
    /**
     * Sent to the server under the key cardInfoUrl.
     */
    public String resourceId = "";
    /**
     * Set only by a successful mode 2 lookup, with spaces removed.
     */
    public String cardNumber = "";
    public String bankName = "";

    /**
     * The four area fields are written together by the area picker; openBankList also requires
     * province to be non-empty.
     */
    public String province = "";
    public String provinceCode = "";
    public String city = "";
    public String cityCode = "";

    /**
     * Null until a bank lookup succeeds, and submitted as it is.
     */
    public String settleAccType;

    /**
     * At most one picker is kept; showAreaPicker closes any earlier one before making a new one.
     */
    public  AreaPickerDialog2 areaPicker;

    public String mobile = "";

    /**
     * Local path of the last image passed to uploadImage, reused when a 4004 reply asks for a
     * second query.
     */
    public String imagePath;

    // 对话框视图
    public TextView bankNameView;
    public EditText cardNumberEdit;
    /**
     * Kept so that a mode 2 lookup can copy the image URL and resource id once the bank is
     * confirmed.
     */
    public UpdateBankModel.DataDTO bankData;
    /**
     * 0 before any lookup, 1 when the lookup came from the bank_num focus listener, 2 when it came
     * from the dialog's OK button.
     */
    public int mode = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_updatacard;
    }

    /**
     * Sets up the title bar and registers one shared watcher on the five required fields, so every
     * edit re-checks btn_next.
     */
    @Override
    public void initView() {
        StatusBarUtils2.setFullScreen(this);
        StatusBarUtils2.setStatusBarMode(this, true, true);
        // May be null if the starting intent has no extra; it is passed unchanged to
        // fetchAreaLogin.
        channelFlag = getIntent().getStringExtra("channelFlag");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                activity.finish();
            }

            @Override
            public void rightClick() {

            }
        });

        tv_name.addTextChangedListener(textWatcher);
        edt_phone.addTextChangedListener(textWatcher);
        bank_num.addTextChangedListener(textWatcher);
        address.addTextChangedListener(textWatcher);
        edt_mobile.addTextChangedListener(textWatcher);
    }

    /**
     * Requests the bound info; showBoundInfo then fills tv_name, which also re-runs the button
     * check.
     */
    @Override
    public void initData() {
        presenter.fetchBoundInfo();
    }

    @Override
    public MerchantPresenter createPresenter() {
        return new MerchantPresenter();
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
    public void showError(String msg) {
        ToastUtil.show2(this, msg);
    }

    @Override
    public void showAreaError(String msg) {
        ToastUtil.show2(activity, msg);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }
    /**
     * Only the commissary name is shown.
     */
    @Override
    public void showBoundInfo(BoundBean boundBean) {
        boundBean.getDmCode();
        tv_name.setText(boundBean.getCommissary());
    }

    /**
     * Result of the final submission. Code 1 posts the cardauthsuccess event before finishing, so
     * listeners hear of the change. Any other code shows the server message and keeps the form as
     * it is.
     */
    @Override
    public void showCardData(DataModel result) {
        if (result.getCode() == 1) {
            ToastUtil.show2(activity, "修改成功");
            EventBus.getDefault().post(new EventMessage("cardauthsuccess"));
            activity.finish();
        } else {
            ToastUtil.show2(activity, result.getMessage());
        }
    }


    /**
     * An empty list stops with a toast, and no picker is opened.
     */
    @Override
    public void showAreas(List<AreaBeanVO> areaBeanVOList) {
        if (areaBeanVOList.isEmpty()) {
            ToastUtil.show2(activity, "暂无地区信息");
            return;
        }
        this.showAreaPicker("所在地区", areaBeanVOList);
    }

    /**
     * Sends each result type to its model. Types 1 and 11 carry recognition data, type 2 an upload
     * result, and type 3 a bank lookup. Other types are ignored.
     */
    @Override
    public void onSuccess(int type, String result) {
        if (type == 1) {
            UpdateBankModel imageRec = JSON.parseObject(result, UpdateBankModel.class);
            if (imageRec.getCode() == 1) {
                showBankDialog(imageRec.getData());
            } else if (imageRec.getCode() == 4004) {
                presenter.queryRecords(imagePath, 99);
            } else {
                ToastUtil.show2(activity, imageRec.getMessage());
            }
        }else if (type == 11) {
            UpdateBankModel imageRec = JSON.parseObject(result, UpdateBankModel.class);
            if (imageRec.getCode() == 1) {
                showBankDialog(imageRec.getData());
            } else if (imageRec.getCode() == 4004) {
                presenter.queryDetails(imagePath, 5);
            } else {
                ToastUtil.show2(activity, imageRec.getMessage());
            }
        }else if (type == 2) {
            GUploadModel img = JSON.parseObject(result, GUploadModel.class);
            if (img.getCode() == 1) {
                showUploadDialog(img);
            } else {
                ToastUtil.show2(activity, img.getMessage());
            }
        } else if (type == 3) {
            BankAndType bankAndType = JSON.parseObject(result, BankAndType.class);
            if (bankAndType.getCode() == 1) {
                if (mode == 1) {
                    settleAccType = bankAndType.getData().getType();
                    edt_phone.setText(bankAndType.getData().getBank());
                } else if (mode == 2) {
                    bankNameView.setText(bankAndType.getData().getBank());
                    imgUrl = bankData.getImgUrl();
                    resourceId = bankData.getResourceId();
                    settleAccType = bankAndType.getData().getType();
                    cardNumber = cardNumberEdit.getText().toString().replace(" ", "");
                    bankName = bankAndType.getData().getBank();

                    add_card_rl.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(imgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
                    bank_num.setText(cardNumber);
                    edt_phone.setText(bankName);
                    // Locks the number to the confirmed one until resetBankNumInput enables it
                    // again.
                    bank_num.setEnabled(false);
                    dialog.dismiss();
                }
                // Stored on every successful lookup, whatever the mode, including 0.
                settleAccType = bankAndType.getData().getType();
            } else {
                ToastUtil.show2(activity, bankAndType.getMessage());
            }
        }
    }

    /**
     * Switches bank_num to manual entry: clears the number and the bank, makes the field editable,
     * and moves focus to it. The bank lookup then runs when the field loses focus.
     */
    public final void resetBankNumInput() {
        setupListeners();
        bank_num.setText("");
        edt_phone.setText("");
        bank_num.setHint("请填写银行卡卡号");
        bank_num.setEnabled(true);
        bank_num.setFocusable(true);
        bank_num.setFocusableInTouchMode(true);
        bank_num.requestFocus();
        // 失去焦点时按卡号查询发卡行
        bank_num.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                bank_num.clearFocus();
                if (bank_num.getText().toString().length() == 0) {
                    return;
                }
                if (bank_num.getText().toString().length() < 12) {
                    ToastUtil.show2(activity, "请输入正确的卡号！");
                    return;
                }
                mode = 1;
                presenter.fetchNotice(bank_num.getText().toString().replace(" ", ""));
            }
        });
    }
    /**
     * Hiding the keyboard clears focus on bank_num, and that fires the focus listener's lookup.
     * Typing while the keyboard is hidden brings it back.
     */
    public final void setupListeners() {
        KeyboardListenerUtil.attach(activity)
                .setKeyboardVisibilityListener(new KeyboardListenerUtil.KeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShown() {
                        // 键盘弹出时不处理
                    }

                    @Override
                    public void onKeyboardHidden() {
                        bank_num.clearFocus();
                    }
                });
        bank_num.addTextChangedListener(new TextWatcher() {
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

    /**
     * Picking an area stores both names and codes. The address shows province followed by city
     * with no separator, and that text change re-runs the button check.
     */
    public final void showAreaPicker(String title, List<AreaBeanVO> areaBeanVOList) {
        if (areaPicker != null) {
            areaPicker.closeDialog();
            areaPicker = null;
        }
        areaPicker = new AreaPickerDialog2(this, title, areaBeanVOList);
        areaPicker.setOnBtnOnClickListener(new AreaPickerDialog2.AreaSelectListener() {
            @Override
            public void onSelected(String provinceName, String cityName, String provinceCode, String cityCode) {
                province = provinceName;
                city = cityName;
                UpdataCardActivity.this.provinceCode = provinceCode;
                UpdataCardActivity.this.cityCode = cityCode;
                address.setText(province + city );
            }

            @Override
            public void cancel() {
            }
        });
        areaPicker.showDialog();
    }

    /**
     * Non-cancelable confirm dialog for an uploaded photo. Cancel leaves imgUrl and resourceId as
     * they were. Sure switches to manual card entry and stores the upload's URL and resource id.
     */
    public final void showUploadDialog(GUploadModel img) {
        Window window;
        AlertDialog uploaDialog = new AlertDialog.Builder(this).create();
        uploaDialog.show();
        uploaDialog.setCancelable(false);
        window = uploaDialog.getWindow();
        if (window != null) {
            // 设置窗口内容布局
            window.setContentView(R.layout.layout_shetu_popup);
            window.setGravity(Gravity.CENTER); // 设置窗口在屏幕中央
            window.setWindowAnimations(R.style.common_dialog_animation2); // 设置窗口动画
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 设置窗口背景为透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams wl = window.getAttributes();
            // 设置窗口宽度为屏幕宽度的 80%
            wl.width = (int) (SystemUtils.getScreenWidth(this) * 0.8f);;
            // 设置窗口位置
            wl.gravity = Gravity.CENTER; // 设置重力否则对话框无法正中央显示
            // 将属性设置给窗口
            window.setAttributes(wl);
            Button sure = window.findViewById(R.id.btn_sure);
            Button cancel = window.findViewById(R.id.btn_cancel);
            cancel.setOnClickListener(v -> {
                uploaDialog.dismiss();
            });
            sure.setOnClickListener(v -> {
                // The input is reset before the new image data is stored, so the old number and
                // bank are cleared as the photo changes.
                resetBankNumInput();
                imgUrl = img.getData().getImgUrl();
                resourceId = img.getData().getResourceId();
                add_card_rl.setVisibility(View.VISIBLE);
                Glide.with(activity).load(img.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
                uploaDialog.dismiss();
            });
        }
    }

    /**
     * Example: if four fields have text and edt_mobile is empty, the button turns grey and
     * disabled.
     */
    public final void updateButtonState() {
        // 检查所有必填字段是否已填写
        boolean wndrxHasInput = !TextUtils.isEmpty(tv_name.getText().toString());
        boolean idcardHasInput = !TextUtils.isEmpty(edt_phone.getText().toString());
        boolean nationHasInput = !TextUtils.isEmpty(bank_num.getText().toString());
        boolean topeoHasInput = !TextUtils.isEmpty(address.getText().toString());
        boolean industryHasInput = !TextUtils.isEmpty(edt_mobile.getText().toString());
        if (wndrxHasInput&&idcardHasInput&&nationHasInput&&topeoHasInput&&industryHasInput) {
            // 所有必填字段都有输入值，设置按钮为可用状态
            btn_next.setBackgroundResource(R.drawable.shape_solid_primary_30);
            btn_next.setEnabled(true);
        } else {
            // 某些必填字段未输入或为空，设置按钮为灰色不可用状态
            btn_next.setBackgroundResource(R.drawable.shape_solid_ccc);
            btn_next.setEnabled(false);
        }
    }
    /**
     * One watcher shared by all five required fields.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @OnClick({R.id.bank_carmen_btn, R.id.add_card_rl, R.id.btn_next,  R.id.addressRel,R.id.bankBranchRel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // bank_carmen_btn falls through into add_card_rl, so both start the camera permission
            // flow.
            case R.id.bank_carmen_btn:;
            case R.id.add_card_rl:
                requestCameraPermission();
                break;
            case R.id.btn_next:
                submitCardInfo();
                break;
            case R.id.addressRel:
                // 开户省市
                presenter.loadAreas();
                break;
            case R.id.bankBranchRel:
                openBankList();
                break;
            default:
                break;
        }
    }
    // 请求摄像头权限
    public final void requestCameraPermission() {
        PermissionRequester.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                ActivityIntentBuilder.from(activity)
                        .setTargetClass(CameraCardActivity.class)
                        .putString("type","4")
                        .setRequestCode(101)
                        .startActivity();

            }
            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机、存储空间等应用权限，以确保功能的正常使用！");
            }
            @Override
            public void onDeniedForever() {
                // 不做处理
            }
        }, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE );
    }
    /**
     * Keeps data in bankData for the mode 2 finish. The card number arrives Base64-encoded, is
     * decoded with the platform's default charset, and stays editable. iv_cancel focuses the
     * number field, tv_cancel closes the dialog, and tv_ok validates and starts the lookup.
     */
    public final void showBankDialog(UpdateBankModel.DataDTO data) {
        bankData = data;
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // 设置窗口内容布局
            window.setContentView(R.layout.layout_popup_bank);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.common_dialog_animation2);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 设置窗口背景为透明
            // Clearing this flag lets the soft keyboard serve the number field inside this custom
            // dialog window.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams wlDialog = window.getAttributes();
            wlDialog.width = (int) (SystemUtils.getScreenWidth(this) * 0.8f);
            wlDialog.gravity = Gravity.CENTER;
            window.setAttributes(wlDialog);

            bankNameView = window.findViewById(R.id.tv_bank);
            cardNumberEdit = window.findViewById(R.id.edt_num);
            ImageView cancelImg = window.findViewById(R.id.iv_cancel);
            TextView cancelTv = window.findViewById(R.id.tv_cancel);
            TextView okTv = window.findViewById(R.id.tv_ok);

            bankNameView.setText(data.getBankName());
            // 数字卡号
            String cardNumber = data.getBankCardNumber();
            String base64encodedString = new String(Base64.decode(cardNumber.getBytes(), Base64.DEFAULT));
            cardNumberEdit.setText(base64encodedString); // Base64 解码后的完整卡号
            cancelImg.setOnClickListener(v -> {
                focusCardInput(v);
            });
            cancelTv.setOnClickListener(v -> {
                closeDialog(v);
            });
            okTv.setOnClickListener(v -> {
                submitBankCard(v);
            });
        }
    }
    /**
     * Opens the keyboard on the number field and puts the cursor at the end; for example, a
     * 19-character number gets selection 19.
     */
    private void focusCardInput(View view) {
        cardNumberEdit.setFocusable(true);
        cardNumberEdit.setFocusableInTouchMode(true);
        cardNumberEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) cardNumberEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(cardNumberEdit, 0);
        cardNumberEdit.setSelection(cardNumberEdit.getText().toString().length());
    }
    private void closeDialog(View view) {
        dialog.dismiss();
    }
    /**
     * Checks run in order and stop at the first failure. Example: an 11-character number is
     * rejected, and 12 or more sets mode 2 and looks it up with spaces removed.
     */
    private void submitBankCard(View view) {
        if (TextUtils.isEmpty(bankNameView.getText().toString())) {
            ToastUtil.show2(activity, "请输入发卡行！");
            return;
        }
        if (TextUtils.isEmpty(cardNumberEdit.getText().toString())) {
            ToastUtil.show2(activity, "请输入银行卡号！");
            return;
        }
        if (cardNumberEdit.getText().toString().length() < 12) {
            ToastUtil.show2(activity, "请输入正确的银行卡号！");
            return;
        }
        mode = 2;
        presenter.fetchNotice(cardNumberEdit.getText().toString().replace(" ", ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are read only when resultCode is RESULT_OK. Request 100 (bank list) returns the
        // chosen branch, which is shown in its row.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The camera screen returns the photo path in the filePath extra; without data
                    // nothing is uploaded.
                    if (data == null) return;
                    String filePath = data.getStringExtra("filePath");
                    uploadImage(filePath);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first picked image is used, and its compressed path is the one
                    // uploaded.
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) { // 返回第一张图片
                        localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        String path = localMedia.getCompressPath();
                        uploadImage(path);
                    }
                    break;
                case 100:
                    bankBranch.setText(data.getStringExtra("subbranchName"));
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * The path is stored before the request so that a later 4004 reply can query again with the
     * same file.
     */
    public final void uploadImage(String path) {
        //记录本地图片路径
        imagePath = path;
        presenter.startTask(path);
    }
    /**
     * 提交银行卡修改信息
     */
    public final void submitCardInfo() {
        commissary = tv_name.getText().toString();
        mobile=edt_mobile.getText().toString();

        // The first failing check shows its toast and returns, so only one problem is reported at
        // a time.
        if (imgUrl.equals("")) {
            ToastUtil.show2(activity, "请上传银行卡照片！");
            return;
        } else if (edt_phone.getText().toString().trim().equals("")) {
            ToastUtil.show2(activity, "请上传银行卡照片！");
            return;
        } else if (commissary.equals("")) {
            ToastUtil.show2(activity, "自动获取姓名为空！");
            return;
        }  else if (TextUtils.isEmpty(address.getText().toString())) {
            ToastUtil.show2(activity, "请选择开户省市！");
            return;
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show2(activity, "请输入银行开户预留手机号！");
            return;
        } else if (mobile.length() != 11) {
            ToastUtil.show2(activity, "请输入正确的银行开户预留手机号！");
            return;
        }
       // The body sends resourceId as cardInfoUrl and the card number, spaces removed, as
       // screenNum, together with the chosen area codes and names.
       JSONObject jsonObject = new JSONObject();
        jsonObject.put("bankName",edt_phone.getText().toString());
        jsonObject.put("cardInfoUrl",resourceId);
        jsonObject.put("commissary",commissary);
        jsonObject.put("provinceCode",provinceCode);
        jsonObject.put("provinceName",province);
        jsonObject.put("cityCode",cityCode);
        jsonObject.put("cityName",city);
        jsonObject.put("screenNum",bank_num.getText().toString().replace(" ", ""));
        jsonObject.put("settleAccType",settleAccType);
        jsonObject.put("settleBindTel",mobile);
        presenter.fetchAreaLogin(jsonObject.toJSONString(),channelFlag);



    }

    /**
     * Needs an uploaded card and a chosen province. It passes the bank name, province and city to
     * the branch list, and the chosen branch returns through request 100.
     */
    public final void openBankList() {
        if (TextUtils.isEmpty(imgUrl)) {
            ToastUtil.show2(activity, "请上传银行卡！");
            return;
        }
        if (TextUtils.isEmpty(province)) {
            ToastUtil.show2(activity, "请选择开户省市！");
            return;
        }
        GScanCodeUpDataEcho dataEcho = new GScanCodeUpDataEcho();
        dataEcho.setBankName(edt_phone.getText().toString().trim());
        dataEcho.setBankProvinceName(province);
        dataEcho.setBankCityName(city);
        ActivityIntentBuilder.from(activity)
                .setTargetClass(ScanCodeUpBankListActivity.class)
                .putSerializable("dataEcho", dataEcho)
                .setRequestCode(100)
                .startActivity();
    }



}

/*
 * A screen for replacing the bank card a merchant is settled to. initData asks the presenter for
 * the bound account, and showBoundInfo fills the holder name and settlementType, which decides
 * whether an authorization photo is needed. A card photo comes from a camera activity or the
 * picture chooser and goes to the presenter by path. onSuccess then dispatches each reply by its
 * integer type: it shows the upload confirmation, opens the bank edit dialog, or fills the bank
 * name and settleAccType from a card-number query. bankQueryMode records whether that query came
 * from the inline field or the dialog. submitBankInfo validates everything and sends one JSON
 * string, and showCardData finishes the screen on success.
 */
package com.obvetor.shouft.merchants.ui.activity.qb;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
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

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.BankAndType;
import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.UpdateBankModel;
import com.obvetor.shouft.merchants.model.GUploadModel;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.shouft.merchants.ui.activity.other.CameraActivity;
import com.obvetor.shouft.merchants.ui.activity.other.CameraCardActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.UpdateCardView;
import download.ApkUpdateManager;
import app.permission.PermissionCallback;
import app.presenter.MerchantPresenter;
import app.util.ActivityIntentBuilder;
import app.util.DialogUtils;
import app.util.FileUtil;
import app.util.ImageLoader;
import app.util.KeyboardListenerUtil;
import app.util.KeyboardUtil;
import app.util.PermissionRequester;
import app.util.PrefsUtils;
import app.util.StatusBarUtils2;
import app.util.SystemUtils;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * Implements UpdateCardView so the MerchantPresenter built in createPresenter can call back into
 * this screen with results, errors and loading state.
 */
public class UpdataCardQBActivity extends BaseActivity<UpdateCardView, MerchantPresenter> implements UpdateCardView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.img_authorization_UnLegalperson)
    public ImageView img_authorization_UnLegalperson;
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.btn_next)
    public Button btn_next;

    /**
     * Holds the account holder name, filled from bound info; submitBankInfo reads it into
     * accountName.
     */
    @BindView(R.id.edt_name)
    public TextView tv_name;
    /**
     * Holds the bank name: type 3 replies write the bank into it, and submitBankInfo sends its
     * text as bankName.
     */
    @BindView(R.id.edt_phone)
    public TextView edt_phone;
    /**
     * Card number field; spaces are removed before it is sent or queried.
     */
    @BindView(R.id.bank_num)
    public EditText bank_num;
    @BindView(R.id.ly_settlementType)
    public LinearLayout ly_settlementType;
    @BindView(R.id.phone)
    public EditText phone;
    /**
     * Reserved phone number for the bank account; it must be exactly 11 characters to submit.
     */
    @BindView(R.id.edt_mobile)
    public EditText edt_mobile;

    /**
     * Read from the launching intent in initView (null if absent) and passed with the submit
     * request.
     */
    public String channelFlag;

    public LocalMedia selectedMedia = new LocalMedia();
    public String accountName = "";
    /**
     * Both stay empty until an uploaded card image is confirmed or the dialog path succeeds;
     * submit refuses while cardImageUrl is "".
     */
    public String cardImageUrl = "",cardResourceId = "";
    /**
     * Set from a type 9 reply; the resource id is required only when settlementType is 1.
     */
    public String authorizationResourceId,authorizationUrl;



    /**
     * Comes from the bound info; the value 1 shows the authorization section, swaps the card
     * background and adds authorCertificateId to the request.
     */
    public int settlementType;
    /**
     * Taken from the type field of a type 3 reply and sent as is; it stays null if no card query
     * has answered.
     */
    public String settleAccType;
    /**
     * These two are written only on the dialog path (bankQueryMode 2).
     */
    public String cardNumber = "";
    public String bankName = "";

    /**
     * Selects how a type 3 reply is applied: 1 means the query came from bank_num losing focus, 2
     * means it came from the dialog's confirm button, and 0 updates only settleAccType.
     */
    public int bankQueryMode = 0;

    /**
     * The dialog and its views are assigned in dialog(); the mode 2 branch of onSuccess uses them,
     * so they must exist before that reply arrives.
     */
    public AlertDialog bankDialog;
    public TextView bankNameText;
    public EditText cardNumberEdit;
    public UpdateBankModel.DataDTO bankData;
    public String bankPhone = "";

    @Override
    public int getLayoutId() {
        return 2131427362;
    }
    /**
     * Every editable field shares cardNumberWatcher, so any edit re-checks the next button; the
     * download callback is built here so it exists before any download starts.
     */
    @Override    public void initView() {
        StatusBarUtils2.setImmersive(this);
        StatusBarUtils2.setDarkText(this, true, true);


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
        tv_name.addTextChangedListener(cardNumberWatcher);
        edt_phone.addTextChangedListener(cardNumberWatcher);
        bank_num.addTextChangedListener(cardNumberWatcher);
        edt_mobile.addTextChangedListener(cardNumberWatcher);
        initDownloadCallback();
    }
    @Override
    public void initData() {
        // The reply arrives in showBoundInfo.
        presenter.fetchBoundInfo();
    }
    @OnClick({R.id.btn_next, R.id.img_authorization_UnLegalperson, R.id.add_card_rl, R.id.downloadAuthorizationForm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each click id maps to one action; the reply to each presenter request comes back
            // through onSuccess.
            case R.id.btn_next:   // 下一步
                submitBankInfo();
                break;
            case R.id.img_authorization_UnLegalperson: // 授权书影像
                // The string is forwarded to CameraActivity as its type extra.
                checkCameraPermission("9");
                break;
            case R.id.bank_carmen_Img:   // 银行卡照片
                openCardCamera();
                break;
            case R.id.downloadAuthorizationForm:
                // The reply comes back as type 401, carrying powerAttorneyUrl, which is then
                // downloaded.
                presenter.fetchShopStatus();
                break;
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops. For example, a reserved
     * phone of "1380000" passes the empty check but fails the 11-character check. Only when every
     * check passes is the JSON built and sent.
     */
    public final void submitBankInfo() {
        accountName = tv_name.getText().toString();
       bankPhone = edt_mobile.getText().toString();
        // Exact comparison with "": only a confirmed upload or a dialog confirmation sets this
        // URL.
        if (cardImageUrl.equals("")) {
            ToastUtil.show2(activity,"请上传银行卡照片！");
            return;
        }
        // The authorization photo is demanded only for settlementType 1.
        if (settlementType == 1) {
            if (TextUtils.isEmpty(authorizationResourceId)) {
                ToastUtil.show2(activity,"请上传授权书照片！");
                return;
            }
        }
        if (edt_phone.getText().toString().trim().equals("")) {
            ToastUtil.show2(activity,"请上传银行卡照片！");
            return;
        }
        if (accountName.equals("")) {
            ToastUtil.show2(activity,"自动获取姓名为空！");
            return;
        }
        if (TextUtils.isEmpty(bankPhone)) {
            ToastUtil.show2(activity,"请输入银行开户预留手机号！");
            return;
        }
        // Only the length is checked: exactly 11 characters.
        if (bankPhone.length() != 11) {
            ToastUtil.show2(activity,"请输入正确的银行开户预留手机号！");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // dmCode comes from saved preferences, not from the bound info reply.
        jsonObject.put("dmCode", PrefsUtils.getString("dmcode"));
        jsonObject.put("bankName", edt_phone.getText().toString());
        jsonObject.put("cardInfoId", cardResourceId);
        jsonObject.put("commissary", accountName);
        // Spaces are stripped, so "6222 0000 1111" is sent as "622200001111".
        jsonObject.put("screenNum", bank_num.getText().toString().replace(" ", ""));
        jsonObject.put("settleAccType", settleAccType);
        jsonObject.put("bankPhone", bankPhone);
        // The key is left out of the JSON entirely for other settlement types.
        if (settlementType == 1) {
            jsonObject.put("authorCertificateId", authorizationResourceId);
        }
        presenter.fetchAreaLogin(jsonObject.toJSONString(), channelFlag);
    }

    @Override
    public void showBoundInfo(BoundBean boundBean) {
        String dmCode=boundBean.getDmCode();
        settlementType=boundBean.getSettlementType();
        tv_name.setText(boundBean.getCommissary());
        ly_settlementType.setVisibility(settlementType == 1 ? View.VISIBLE : View.GONE);
        add_card_rl.setBackgroundResource(settlementType == 1 ? R.mipmap.mendian_bg : R.mipmap.magneticaddbg);
    }

    /**
     * Enables the button only when all four fields are non-empty. TextUtils.isEmpty treats
     * whitespace as content, so a single space counts as filled.
     */
    public final void updateNextButtonState() {
        if (TextUtils.isEmpty(tv_name.getText().toString()) ||
                TextUtils.isEmpty(edt_phone.getText().toString())
                || TextUtils.isEmpty(bank_num.getText().toString())||TextUtils.isEmpty(edt_mobile.getText().toString())) {
            btn_next.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
            btn_next.setEnabled(false);
        } else {
            btn_next.setBackgroundResource(R.drawable.shape_loginbtn);
            btn_next.setEnabled(true);
        }
    }

    @Override
    public void onSuccess(int type, String result) {
        if (type == 1) { //获取发卡行
            UpdateBankModel imgUrlDTO = JSON.parseObject(result, UpdateBankModel.class);
            // Code 1 opens the edit dialog with the returned bank name and encoded card number.
            if (imgUrlDTO.getCode() == 1) {
                dialog(imgUrlDTO.getData());
            } else if (imgUrlDTO.getCode() == 4004){
                // Code 4004 re-issues a request with the last uploaded path saved in
                // cardImagePath.
                presenter.queryRecords(cardImagePath,99);
            } else {
                ToastUtil.show2(activity, imgUrlDTO.getMessage());
            }
        } else if (type ==11){
            UpdateBankModel imgUrlDTO = JSON.parseObject(result, UpdateBankModel.class);
            if (imgUrlDTO.getCode() == 1) {
                dialog(imgUrlDTO.getData());
            } else if (imgUrlDTO.getCode() == 4004){
                presenter.queryDetails(cardImagePath,5);
            } else {
                ToastUtil.show2(activity, imgUrlDTO.getMessage());
            }
        } else if (type == 2) { // 获取上传图片的地址
            // Code 1 means the image was stored; the user confirms in showUploadImageDialog before
            // it is applied.
            GUploadModel imgUrlDTO = JSON.parseObject(result, GUploadModel.class);
            if (imgUrlDTO.getCode() == 1) {
                showUploadImageDialog(imgUrlDTO);
            } else {
                ToastUtil.show2(activity, imgUrlDTO.getMessage());
            }
        }else if (type == 3) {  //获取银行卡详情
            BankAndType bankAndType = JSON.parseObject(result, BankAndType.class);
            if (bankAndType.getCode() == 1) {
                // Mode 1 only fills the bank name field. Mode 2 also copies the image and resource
                // id held in bankData, and copies the dialog's card number into the form.
                if (bankQueryMode == 1) {
                    settleAccType = bankAndType.getData().getType();
                    edt_phone.setText(bankAndType.getData().getBank());
                } else if (bankQueryMode == 2) {
                    bankNameText.setText(bankAndType.getData().getBank());
                    // The card image comes from the dialog's data, not from an earlier upload, so
                    // the dialog path alone satisfies the photo check on submit.
                    cardImageUrl=bankData.getImgUrl();
                    cardResourceId=bankData.getResourceId();
                    settleAccType=bankAndType.getData().getType();
                    cardNumber = cardNumberEdit.getText().toString().replace(" ", "");
                    bankName=bankAndType.getData().getBank();

                    add_card_rl.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(cardImageUrl)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(add_card_rl);
                    bank_num.setText(cardNumber);
                    edt_phone.setText(bankName);
                    // After the dialog path the card number field is locked; setupBankNumberInput
                    // enables it again after a new upload.
                    bank_num.setEnabled(false);
                    bankDialog.dismiss();
                }
                // Runs for every mode, including 0, whenever the reply code is 1.
                settleAccType = bankAndType.getData().getType();
            } else {
                ToastUtil.show2(activity, bankAndType.getMessage());
            }
        }else if (type==401){
            // Type 401 is not wrapped in a model; the URL is read straight from the top-level JSON
            // key.
            JSONObject jsonObject=JSON.parseObject(result);
            String url=jsonObject.getString("powerAttorneyUrl");
            downloadAuthorization(url);
        }else if (type==9){
            // The raw result is parsed as an UploadImageBean to get the authorization URL and
            // resource id.
            showAuthorizationImage(result);
        }
    }

    @Override
    public void showCardData(DataModel dataModel) {
        if (dataModel.getCode() == 1) {
            ToastUtil.show2(activity, "修改成功");
            EventBus.getDefault().post(new EventMessage("cardauthsuccess"));
            activity.finish();
        } else {
            ToastUtil.show2(activity, dataModel.getMessage());
        }
    }

    @Override
    public void onRequestFailed(String message) {
        ToastUtil.show2(activity, message);
    }

    @Override
    public void showAreas(List<AreaBeanVO> areaBeanVOList) {

    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showError(String message) {
        ToastUtil.show2(this,message);
    }
    @Override
    public void showAreaError(String message) {
        ToastUtil.show2(activity,message);
    }
    @Override    public MerchantPresenter createPresenter() {
        return new MerchantPresenter();
    }


    /**
     * Saves the data in bankData for the later mode 2 reply, then shows a non-cancelable dialog.
     * Its views are looked up only when the window is non-null, and its width is 80% of the
     * screen, so a 1080-pixel screen gives 864.
     */
    public final void dialog(UpdateBankModel.DataDTO statusDTO) {
        bankData = statusDTO;
        bankDialog = new AlertDialog.Builder(this).create();
        bankDialog.show();
        bankDialog.setCancelable(false);
        Window window = bankDialog.getWindow();
        if (window != null) {
            window.setContentView(2131427550);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(2131820825);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing this flag lets the soft keyboard appear for the EditText inside the
            // AlertDialog.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = (int) (SystemUtils.getScreenWidth(this) * 0.8f);
            p.gravity = Gravity.CENTER;
            window.setAttributes(p);
            bankNameText = window.findViewById(R.id.ed_name);
            cardNumberEdit = window.findViewById(R.id.ed_card);
            ImageView ivShowItem = window.findViewById(R.id.btn_up_1);
            TextView txtCancel = window.findViewById(R.id.txt_cancel);
            TextView txtConfirm = window.findViewById(R.id.txt_next);
            bankNameText.setText(statusDTO.getBankName());
            // The card number arrives Base64 encoded; it is decoded and turned into a String using
            // the platform default charset.
            String bankNumShow = new String(Base64.decode(statusDTO.getBankCardNumber().getBytes(), Base64.DEFAULT));
            cardNumberEdit.setText(bankNumShow);
            ivShowItem.setOnClickListener(this::focusCardNumberInput);
            txtCancel.setOnClickListener(this::dismissBankDialog);
            txtConfirm.setOnClickListener(this::confirmBankCardNumber);
        }
    }

    /**
     * Makes the card field editable, shows the keyboard for it and puts the cursor after the last
     * character.
     */
    private void focusCardNumberInput(View view) {
        cardNumberEdit.setFocusable(true);
        cardNumberEdit.setFocusableInTouchMode(true);
        cardNumberEdit.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) cardNumberEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(cardNumberEdit, 0);
        cardNumberEdit.setSelection(cardNumberEdit.getText().toString().length());
    }

    private void dismissBankDialog(View view) {
        bankDialog.dismiss();
    }

    /**
     * Checks the bank name, then the card number. The 12-character minimum is measured before
     * spaces are removed.
     */
    private void confirmBankCardNumber(View view) {
        if (TextUtils.isEmpty(bankNameText.getText().toString())) {
            ToastUtil.show2(activity,"请输入发卡行！");
        } else if (TextUtils.isEmpty(cardNumberEdit.getText().toString())) {
            ToastUtil.show2(activity,"请输入银行卡号！");
        } else if (cardNumberEdit.getText().toString().length() < 12) {
            ToastUtil.show2(activity,"请输入正确的银行卡号！");
        } else {
            // The mode is set before the query so the type 3 reply fills the dialog and closes it.
            bankQueryMode = 2;
            presenter.fetchNotice(cardNumberEdit.getText().toString().replace(" ", ""));
        }
    }


    /**
     * The local path of the last card image sent for upload; 4004 replies reuse it.
     */
    public    String cardImagePath;
    /**
     * Request 101 returns a filePath extra from either camera activity. The chooser result uses
     * the compressed path of its first item only.
     */
    @Override    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:      //拍照
                    if (data == null) {
                        return;
                    }
                    String filePath = data.getStringExtra("filePath");
                    uploadCardImage(filePath);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    LocalMedia localMedia = null;
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        selectedMedia = localMedia;
                       uploadCardImage(selectedMedia.getCompressPath());
                    }
                    break;
            }
        }
        // Checked separately from RESULT_OK and for any request code. The type extra defaults to 0
        // when it is absent.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath"); //得到路径
            int cameraType = data.getIntExtra("type", 0);
            presenter.uploadImage(filePath, cameraType);
        }
    }


    /**
     * The path is saved before the request so that later 4004 replies can resend the same file.
     */
    public final void uploadCardImage(String filePath) {
        cardImagePath = filePath;
        presenter.queryOrder(filePath,2);
    }

    /**
     * Asks for camera and storage permissions. On grant it starts CameraCardActivity with request
     * code 101, so the photo returns through case 101 of onActivityResult.
     */
    public final void openCardCamera() {
        PermissionRequester.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showTipDialog("在设置-应用中开启相机、存储空间等应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                //银行卡识别
                ActivityIntentBuilder.from(activity)
                        .setTargetClass(CameraCardActivity.class)
                        .putString2("type", "4")
                        .setRequestCode(101)
                        .startActivity();
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    /**
     * When all three permissions are already granted it goes straight to openCamera. Otherwise it
     * shows an explanation first, and confirming that dialog calls openCamera, which asks the
     * system.
     */
    public final void checkCameraPermission(String type) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) this.activity);
        boolean camera = rxPermissions.isGranted(Manifest.permission.CAMERA);
        boolean storage = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean write = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (camera && storage&& write) {
            UpdataCardQBActivity.this.openCamera(type);
        } else {
            DialogUtils.showConfirmDialog(activity, "需要您的同意才能使用相机权限，以上权限将用于拍照上传图片"
                    , (v) -> UpdataCardQBActivity.this.retryCameraPermission(type, v));
        }
    }
    private void retryCameraPermission(String type, View view) {
        openCamera(type);
    }

    /**
     * Starts CameraActivity with request code 101 and also puts 101 in its code extra; the type
     * string rides along as an extra.
     */
    public final void openCamera(String type) {
        PermissionRequester.requestPermissions((FragmentActivity) this.activity, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showTipDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override                public void onGranted() {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("code", 101);
                intent.putExtra("type", type);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shows a non-cancelable confirmation dialog 80% of the screen wide. Only the OK button
     * applies the uploaded image; cancel just closes it.
     */
    public final void showUploadImageDialog(GUploadModel statusDTO) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(2131427573);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(2131820825);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = (int) (SystemUtils.getScreenWidth(this) * 0.8f);
            p.gravity = Gravity.CENTER;
            window.setAttributes(p);
            Button mBtnCancel = window.findViewById(R.id.btn_cancel);
            Button mBtnOk = window.findViewById(R.id.btn_ok);
            mBtnCancel.setOnClickListener(v -> dismissDialog(alertDialog, v));
            mBtnOk.setOnClickListener(v -> applyUploadedImage(statusDTO, alertDialog, v));
        }
    }

    /**
     * Resets the card and bank fields and re-enables manual entry first, then stores the new image
     * URL and resource id and shows the image.
     */
    private void applyUploadedImage(GUploadModel statusDTO, AlertDialog alertDialog, View view) {
        setupBankNumberInput();
        cardImageUrl = statusDTO.getData().getImgUrl();
        cardResourceId = statusDTO.getData().getResourceId();
        add_card_rl.setVisibility(View.VISIBLE);
        Glide.with(activity).load(statusDTO.getData().getImgUrl())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(add_card_rl);
        alertDialog.dismiss();
    }

    public static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Shared by all four form fields; each change only re-evaluates the next button.
     */
    public TextWatcher cardNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int
                after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
      updateNextButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Stores the authorization URL and resource id, which submit checks for settlementType 1.
     */
    public final void showAuthorizationImage(String s) {
        UploadImageBean upload = JSON.parseObject(s, UploadImageBean.class);
        authorizationUrl = upload.getImgUrl();
        authorizationResourceId = upload.getResourceId();
        ImageLoader.loadImage(activity, authorizationUrl, img_authorization_UnLegalperson);
    }

    public    ApkUpdateManager.DownloadCallback downloadCallback;
    /**
     * Each terminal callback except onStart dismisses the loading dialog that
     * saveAuthorizationImage shows. On success the file is passed to the media scanner so it shows
     * up in the gallery.
     */
    public final void initDownloadCallback(){
        downloadCallback = new ApkUpdateManager.DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long progress, long total) {

            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show2(activity,"下载失败,请稍候再次尝试！");
                dismissLoadingDialog();
            }

            @Override
            public void onCancel() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String filePath) {
                dismissLoadingDialog();
                MediaScannerConnection.scanFile(activity, new String[]{filePath}, null, (path, uri) -> {
                });
                ToastUtil.show2(activity,"保存成功");
            }
        };
    }
    //下载授权书资料
    @SuppressLint("CheckResult")
    public final void downloadAuthorization(String authorization){
        if(TextUtils.isEmpty(authorization)){
            ToastUtil.show2(activity,"文件地址不能为空！");
            return;
        }
        if(!authorization.contains("http")){
            ToastUtil.show2(activity,"文件地址错误！");
            return;
        }
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        boolean readable = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean writeable = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readable && writeable) {
            saveAuthorizationImage(authorization);
        } else {
            DialogUtils.showConfirmDialog(activity, "需要您的同意才能使用存储权限，以上权限将用于下载授权书到手机本地",
                    v -> retrySavePermission(authorization, v));
        }
    }

    private void retrySavePermission(String authorization, View view) {
        saveAuthorizationImage(authorization);
    }

    /**
     * The file is saved to a fixed name under the public Pictures directory. If
     * FileUtil.deleteFileByPath reports false for that path, a folder with a millisecond timestamp
     * suffix is used instead, so the new download does not collide.
     */
    public final void saveAuthorizationImage(String authorization){
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override            public void onDeniedForever() {
                showTipDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }
            @Override            public void onGranted() {
                showLoadingDialog("保存中...");
                String fileName= Environment.DIRECTORY_PICTURES+
                        File.separator+"kzg"+File.separator+"authorization.jpg";
                String rootPath= String.valueOf(Environment.getExternalStoragePublicDirectory(fileName));
                if(!FileUtil.deleteFileByPath(rootPath)){
                    rootPath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+File.separator+
                            "kzg"+System.currentTimeMillis()+File.separator+"authorization.jpg";
                }
                ApkUpdateManager.with(activity).setUrl(authorization).setSavePath(rootPath).setCallback(downloadCallback).start();
            }
            @Override            public void onDenied() {
            }
        },Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Hiding the keyboard clears focus on bank_num, which fires the focus listener set in
     * setupBankNumberInput and starts the card-number query.
     */
    public final void setupKeyboardListener() {
        KeyboardListenerUtil.of(activity).setKeyboardVisibilityListener(new KeyboardListenerUtil.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardHidden() {
                bank_num.clearFocus();
            }

            @Override
            public void onKeyboardShown() {

            }
        });

        bank_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing while the keyboard is hidden toggles it back on.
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
     * Runs after each confirmed upload. Clearing the fields also disables the next button through
     * cardNumberWatcher, and focus moves to the card number.
     */
    public final void setupBankNumberInput() {
        setupKeyboardListener();
        bank_num.setText("");
        edt_phone.setText("");
        bank_num.setHint("请填写银行卡卡号");
        bank_num.setEnabled(true);
        bank_num.setFocusable(true);
        bank_num.setFocusableInTouchMode(true);
        bank_num.requestFocus();
        bank_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override            public void onFocusChange(View view, boolean b) {
                // On focus loss an empty field does nothing and fewer than 12 characters shows a
                // toast. Otherwise mode 1 is set and the bank is queried with spaces removed.
                if (!b) {
                    bank_num.clearFocus();
                    if (bank_num.getText().toString().length() == 0) {
                        return;
                    }
                    if (bank_num.getText().toString().length() < 12) {
                        ToastUtil.show2(activity,"请输入正确的卡号！");
                        return;
                    }
                    bankQueryMode = 1;
                    presenter.fetchNotice(bank_num.getText().toString().replace(" ", ""));
                }
            }
        });
    }

}

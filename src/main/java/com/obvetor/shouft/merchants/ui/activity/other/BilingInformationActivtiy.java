/*
 * Collects the settlement details for a merchant registration: cardholder name, bank-reserved
 * phone, settlement card number and bank, and province and city, on top of identity and shop data
 * passed in as intent extras. A card image taken with CameraCardActivity or chosen with
 * PictureSelector goes to the presenter for recognition. onSuccess then dispatches the replies by
 * an integer type to dialogs that fill bank_num, edt_phone and the card image fields. The next
 * button validates the form and shows an agreement dialog; agreeing submits everything through
 * submitRegistration. onRegisterResult and the merchant-switch flow then decide whether
 * MachineInformationActivity opens directly or only after the stored merchant code is switched and
 * the bound info is reloaded.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import com.obvetor.shouft.merchants.R;

import app.presenter.MerchantPresenter4;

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
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.shouft.merchants.model.BankAndType;
import com.obvetor.shouft.merchants.model.GInComeStandardModel;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.UpdateBankModel;
import com.obvetor.shouft.merchants.model.GUploadModel;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.MerchantView2;
import base.BasePresenter;

import app.activity.ActivityStack;
import app.dialog.ConfirmDialog;
import app.permission.PermissionCallback;
import app.util.ToastUtil;
import app.util.DensityUtils;
import app.util.FileUtil;
import app.util.BitmapFileUtil;
import app.util.KeyboardUtil;
import app.util.KeyboardListenerUtil;
import app.util.SystemUtils;
import app.util.ActivityIntentBuilder;
import app.util.PermissionRequester;
import app.util.PrefsUtils;
import app.util.StatusBarUtils2;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 结算信息页面
 * 负责信息收集、银行卡识别、地区选择及机具绑定入口
 */
public class BilingInformationActivtiy extends BaseActivity<MerchantView2, MerchantPresenter4> implements MerchantView2 {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.edt_phoneNumber)
    public EditText edt_phoneNumber;
    @BindView(R.id.edt_phone)
    public TextView edt_phone;
    @BindView(R.id.btn_next)
    public LinearLayout btn_next;

    @BindView(R.id.bank_num)
    public EditText bank_num;

    @BindView(R.id.tv_city)
    public TextView tv_city;

    public String imageDir = "";

    /**
     * This field and most string fields below are filled from intent extras in initView.
     * onAgreeClick submits them, and the ly_back branch sends them back to the previous screen.
     * Several are replaced on this page by recognition, manual input or the area picker.
     */
    public String issueDate = "";

    public String loseDate = "";

    public String addressDetail = "";

    public String areaCode = "";

    public String areaName = "";

    public String idCardFront = "";

    public String idCardBack = "";

    public String livingPhoto = "";

    public String livingPhotoId = "";

    public String ownerCertId = "";

    public String ownerName = "";

    public String creditCard = "";

    public String creditCardBank = "";

    public String cardInfoUrl = "";

    public String cardInfoId = "";

    public String ownerMobile = "";

    /**
     * Unlike its neighbours it has no "" default. It is overwritten by every successful bank
     * lookup in the type-3 branch of onSuccess.
     */
    public String settleAccType;

    public String settleAccNo = "";

    public String settleBankName = "";

    /**
     * The province and city names and codes start from extras and are replaced by the area picker.
     * A non-empty provinceCode is the only area condition btn_next checks.
     */
    public String provinceName = "";

    public String provinceCode = "";

    public String cityName = "";

    public String cityCode = "";

    public String storePhotoId = "";

    public String interiorPhotoId = "";

    public String mcc;

    public String mccName;

    public String idCardFrontId = "";

    public String idCardBackId = "";


    /**
     * bankNameText and bankCardEdit are views inside the bank confirm dialog. They stay null until
     * showBankConfirmDialog runs, and both onBankConfirmClick and the mode-2 branch of onSuccess
     * read them.
     */
    public TextView bankNameText;

    public EditText bankCardEdit;

    public Dialog bankDialog;

    /**
     * Shared by showAgreementDialog and showExitDialog, each of which replaces it.
     * onTipDismissClick and the exit buttons dismiss whichever dialog was created last.
     */
    public Dialog tipDialog3;

    /**
     * Shared by the switch-merchant and reuse-success dialogs. Each one dismisses the previous
     * instance before replacing it, so only one is shown at a time.
     */
    public ConfirmDialog confirmDialog;


    /**
     * Stays null until the first image is selected.
     */
    public String imagePath;

    /**
     * Holds the first PictureSelector result for request code 188; its compressed path is what
     * gets scaled and sent.
     */
    public LocalMedia localMedia = new LocalMedia();

    public String imageFileName;


    /**
     * The value 0 means no dialog or manual lookup has started. In that case the type-3 branch
     * updates only settleAccType and touches no views.
     */
    public int bankRecognizeMode = 0; //   1 手动输入卡号后识别  2 弹窗确认卡号后识别

    /**
     * areaList and cityList are parallel. Index i of cityList holds the city names of province i,
     * so one picker index addresses both.
     */
    public List<AreaBeanVO> areaList = new ArrayList<>();

    public ArrayList<ArrayList<String>> cityList = new ArrayList<>();

    /**
     * Comes from the registration reply or the bound-info reply. jumpToMachineInfo compares it
     * with the "dmcode" preference to tell whether a switch is needed.
     */
    public String dmCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_biling_information_phone;
    }

    @Override
    public void initView() {
        // 沉浸式状态栏
        StatusBarUtils2.setStatusBar(this, false, true);

        // Registering the activity in ActivityStack lets ActivityStack.finishAll in the exit and
        // switch dialogs close this screen along with the others.
        ActivityStack.push(this);

        // 获取传递过来的参数
        issueDate = this.getIntent().getExtras().getString("issueDate");
        // Each read calls getExtras() again, so the launching intent must carry an extras bundle.
        loseDate = this.getIntent().getExtras().getString("loseDate");
        addressDetail = this.getIntent().getExtras().getString("addressDetail");
        areaCode = this.getIntent().getExtras().getString("area_code");
        areaName = this.getIntent().getExtras().getString("area_name");

        idCardFront = this.getIntent().getExtras().getString("idCardFront");
        idCardFrontId = this.getIntent().getExtras().getString("idCardFrontId");

        idCardBack = this.getIntent().getExtras().getString("idCardBack");
        idCardBackId = this.getIntent().getExtras().getString("idCardBackId");

        livingPhoto = this.getIntent().getExtras().getString("livingPhoto");
        livingPhotoId = this.getIntent().getExtras().getString("livingPhotoId");

        ownerCertId = this.getIntent().getExtras().getString("owner_cert_id");

        ownerName = this.getIntent().getExtras().getString("owner_name");

        creditCard = this.getIntent().getExtras().getString("creditCard");

        creditCardBank = this.getIntent().getExtras().getString("creditCardBank");

        settleAccType = this.getIntent().getExtras().getString("settle_acc_type");

        cardInfoUrl = this.getIntent().getExtras().getString("cardInfoUrl");

        cardInfoId = this.getIntent().getExtras().getString("cardInfoId");

        ownerMobile = this.getIntent().getExtras().getString("owner_mobile");

        settleAccNo = this.getIntent().getExtras().getString("settle_acc_no");

        settleBankName = this.getIntent().getExtras().getString("settle_bank_name");

        provinceName = this.getIntent().getExtras().getString("provinceNameJ");

        provinceCode = this.getIntent().getExtras().getString("provinceCodeJ");


        cityName = this.getIntent().getExtras().getString("cityNameJ");

        cityCode = this.getIntent().getExtras().getString("cityCodeJ");

        storePhotoId =this.getIntent().getExtras().getString("storePhotoId");

        interiorPhotoId = this.getIntent().getExtras().getString("interiorPhotoId");

        mcc = this.getIntent().getExtras().getString("mcc");

        mccName = this.getIntent().getExtras().getString("mccName");

        // 初始化标题栏
        titlebarView.setTitle("注册商户");

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }

        });

        // 初始化持卡人信息
        tv_name.setText(ownerName);

        // 初始化银行卡信息
        if (!TextUtils.isEmpty(cardInfoUrl)) {

            // Shows the previously uploaded card image when returning to this page with a card
            // already recognised.
            Glide.with(BilingInformationActivtiy.this).load(cardInfoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
        }

        // 初始化预留手机号
        if (!TextUtils.isEmpty(ownerMobile)) {

            edt_phoneNumber.setText(ownerMobile);
        }

        // 初始化银行卡号
        if (!TextUtils.isEmpty(settleAccNo)) {

            bank_num.setText(settleAccNo);
        }

        // 初始化银行名称
        if (!TextUtils.isEmpty(settleBankName)) {

            edt_phone.setText(settleBankName);
        }

        // 初始化城市
        if (!TextUtils.isEmpty(provinceCode)) {

            // Only provinceCode is checked. The label joins the two names with no separator, so a
            // province "A" and a city "B" show as "AB".
            tv_city.setText(provinceName+cityName);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, such as a cancelled picker or camera, are ignored.
        if (resultCode == RESULT_OK){
             // Code 188 is the PictureSelector result. Its compressed path is scaled again by
             // compressAndUpload before it is sent.
             if (requestCode == 188){
                 if (PictureSelector.obtainMultipleResult(data).get(0) == null) {
                     return;
                 }
                 localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                 String path = localMedia.getCompressPath();

                 compressAndUpload(path, false);

             } else if (requestCode == 101){
                 if (data == null) {
                     return;
                 }
                 String path = data.getStringExtra("filePath");
                 onImageSelected(path);
             }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to the same exit dialog as the title bar's left
        // button, so it never simply pops this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public MerchantPresenter4 createPresenter() {
        return new MerchantPresenter4();
    }

    @OnClick({R.id.btn_next, R.id.add_card_rl, R.id.ly_back, R.id.tv_city})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_next:

                // ownerMobile is taken before validation, so even an attempt that fails still
                // updates the value onAgreeClick will submit.
                ownerMobile = edt_phoneNumber.getText().toString();

                if (ownerName.equals("")) {
                    ToastUtil.show2(this, "持卡人错误");
                    return;
                }

                if (TextUtils.isEmpty(edt_phoneNumber.getText().toString())) {
                    ToastUtil.show2(this, "请填写银行预留手机号码");
                    return;
                }

                // The check is on length only. Any 11-character entry passes, and no digit test is
                // made.
                if (edt_phoneNumber.getText().toString().length() != 11) {
                    ToastUtil.show2(this, "请填写正确的手机号码");
                    return;
                }

                // The check is on the text in bank_num, filled either by recognition or by manual
                // entry after an upload.
                if (bank_num.getText().toString().equals("")) {
                    ToastUtil.show2(this, "请上传银行卡");
                    return;
                }

                if (TextUtils.isEmpty(provinceCode)) {
                    ToastUtil.show2(this, "请选择省市地区");
                    return;
                }

                // 显示协议弹窗
                showAgreementDialog();

                break;
            case R.id.add_card_rl:

                checkCameraPermission();

                break;
            // Sends every collected value back to the previous screen with result code 0
            // (Activity.RESULT_CANCELED). It uses the current phone and bank text and strips
            // spaces from the card number, so edits made here survive going back.
            case R.id.ly_back:

                Intent intent = new Intent();
                intent.putExtra("issueDate", issueDate);
                intent.putExtra("loseDate", loseDate);

                intent.putExtra("idCardFront", idCardFront);
                intent.putExtra("idCardFrontId", idCardFrontId);

                intent.putExtra("idCardBack", idCardBack);
                intent.putExtra("idCardBackId", idCardBackId);

                intent.putExtra("livingPhoto", livingPhoto);
                intent.putExtra("livingPhotoId", livingPhotoId);

                intent.putExtra("owner_name", ownerName);
                intent.putExtra("owner_cert_id", ownerCertId);

                intent.putExtra("area_code", areaCode);
                intent.putExtra("area_name", areaName);
                intent.putExtra("addressDetail", addressDetail);

                intent.putExtra("creditCard", creditCard);
                intent.putExtra("creditCardBank", creditCardBank);

                intent.putExtra("settle_acc_type", settleAccType);
                intent.putExtra("cardInfoUrl", cardInfoUrl);
                intent.putExtra("cardInfoId", cardInfoId);
                intent.putExtra("owner_mobile", edt_phoneNumber.getText().toString());
                intent.putExtra("settle_acc_no", bank_num.getText().toString().replace(" ", ""));
                intent.putExtra("settle_bank_name", edt_phone.getText().toString());

                intent.putExtra("provinceNameJ", provinceName);
                intent.putExtra("provinceCodeJ", provinceCode);

                intent.putExtra("cityNameJ", cityName);
                intent.putExtra("cityCodeJ", cityCode);
                intent.putExtra("storePhotoId", storePhotoId);
                intent.putExtra("interiorPhotoId", interiorPhotoId);
                intent.putExtra("mcc", mcc);
                intent.putExtra("mccName", mccName);


                setResult(0, intent);

                finish();

                break;
            case R.id.tv_city:
                // The picker is shown only after the presenter calls onAreaListLoaded with the
                // list.
                presenter.loadAreaList();
                break;
        }

    }


    /**
     * Scales the image at path into a new file in the app storage root. The file is named with the
     * current time in milliseconds plus ".jpg", and it is passed on to onImageSelected only if it
     * was written.
     */
    public final void compressAndUpload(String path,boolean isCamera) {
        try {
            imageDir = FileUtil.getStorageRoot(this);

            File file = new File(imageDir);

            // mkdirs creates the storage root on first use so the scaled file can be written into
            // it.
            if (!file.exists()) {
                file.mkdirs();
            }

            imageFileName = System.currentTimeMillis() + ".jpg";

            // The target size is 80dp converted to pixels for this screen, used for both width and
            // height.
            int size = DensityUtils.dp2px(this, 80f);
            BitmapFileUtil.scaleFileByPath(path, imageDir + imageFileName, size, size, isCamera);

            // If scaling produced no file, nothing is sent and no message is shown. Only
            // exceptions trigger the failure toast.
            if (new File(imageDir + imageFileName).exists()) {
                onImageSelected(imageDir + imageFileName);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show2(this, "上传失败！");
        }

    }


    /**
     * The dialog is shown before its window is configured, so the custom agreement layout replaces
     * the content AlertDialog installs when first shown. Cancelling is disabled, so the user must
     * choose one of the two buttons.
     */
    public final void showAgreementDialog() {
        // 创建对话框实例

        tipDialog3 = new AlertDialog.Builder(this).create();

        tipDialog3.show();

        tipDialog3.setCancelable(false);

        // 获取并配置对话框窗口

        Window window = tipDialog3.getWindow();

        if (null != window) {

            window.setContentView(R.layout.dialog_app_agreement);

            window.setGravity(Gravity.CENTER);

            window.setWindowAnimations(R.style.dialogWindowAnim);

            window.setBackgroundDrawable(new ColorDrawable(0));

            WindowManager.LayoutParams lp = window.getAttributes();

            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;

            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // Assigning flags replaces every existing window flag with dim-behind alone. dimAmount
            // 0.5 darkens the screen behind to half.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;

            lp.dimAmount = 0.5f;

            window.setAttributes(lp);

            // 初始化对话框标题

            TextView title = window.findViewById(R.id.tv_app_agreement_title);

            title.setText("尊敬的用户");

            // 初始化协议内容

            TextView content = window.findViewById(R.id.tv_app_agreement_content);

            // LinkMovementMethod is what lets the ClickableSpan receive taps. The transparent
            // highlight hides the colour flash on the tapped span.
            content.setMovementMethod(LinkMovementMethod.getInstance());

            content.setHighlightColor(Color.TRANSPARENT);

            // 初始化取消按钮

            TextView cancelButton = window.findViewById(R.id.tv_cancle);

            cancelButton.setText("不同意");

            // 初始化确认按钮

            TextView confirmButton = window.findViewById(R.id.tv_app_agreement_confirm);

            confirmButton.setText("同意并继续");

            cancelButton.setOnClickListener(this::onTipDismissClick);

            // Agreeing dismisses the dialog and submits the registration. Declining only dismisses
            // it, leaving the form as it is.
            confirmButton.setOnClickListener(this::onAgreeClick);

            // 创建协议文本

            SpannableStringBuilder builder = new SpannableStringBuilder();

            builder.append("请您先仔细阅读并充分理解");

            // 添加可点击的协议链接

            SpannableString spannableString =

                    new SpannableString("《示例商户服务协议》");

            // The span covers the whole bracketed title. SPAN_EXCLUSIVE_EXCLUSIVE keeps the text
            // appended next from inheriting the link.
            spannableString.setSpan(

                    new AgreementSpan(1),

                    0, spannableString.length(),

                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(spannableString);

            builder.append("，您需要同意并接受全部条款后再绑定机具。");

            // 设置可点击链接

            content.setText(builder);

        }

    }

    /**
     * A tappable span: type 1 opens the agreement page in HomeH5Activity with its title and URL,
     * and any other type does nothing on tap. It is drawn in the app's blue colour without an
     * underline.
     */
    public class AgreementSpan extends ClickableSpan {

        public int type;

        public AgreementSpan(int type) {

            this.type = type;

        }

        @Override

        public void onClick(@NonNull View widget) {

            if (type == 1) {

                ActivityIntentBuilder.from(BilingInformationActivtiy.this)

                        .setTargetClass(HomeH5Activity.class)

                        .putString2("title", "示例商户服务协议")

                        .putString2("url", "https://agreements.example/protocol/merchantServiceAgreement.html")

                        .startActivity();

            }

        }

        @Override

        public void updateDrawState(@NonNull TextPaint ds) {

            super.updateDrawState(ds);

            ds.setColor(getResources().getColor(R.color.blue));

            ds.setUnderlineText(false);

        }

    }

    private void onTipDismissClick(View view) {

        tipDialog3.dismiss();

    }

    private void onAgreeClick(View view) {

        tipDialog3.dismiss();

        // The card number is sent with spaces removed. The bank name comes from edt_phone, which
        // is the view every recognition path fills with the bank name.
        presenter.submitRegistration(creditCard,
                creditCardBank,
                livingPhotoId,
                issueDate,
                loseDate,
                addressDetail,
                areaCode,
                areaName,
                idCardFrontId,
                idCardBackId,
                ownerCertId,
                ownerName,
                cardInfoId,
                ownerMobile,
                bank_num.getText().toString().replace(" ", ""),
                settleAccType,
                edt_phone.getText().toString(),
                mcc,
                provinceName,
                provinceCode,
                cityName,
                cityCode,
                storePhotoId,
                interiorPhotoId,
                mccName
        );

    }

    /**
     * These four callbacks only surface presenter messages as toasts or toggle the shared loading
     * dialog from BaseActivity.
     */
    @Override
    public void showError(String msg) {
        ToastUtil.show2(this, msg);
    }

    @Override
    public void showLoadFailure(String msg) {
        ToastUtil.show2(this, msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onSendSuccess() {
        // Reached after the switch request from the switch dialog succeeds. Passing true makes
        // jumpToMachineInfo reload the bound info instead of comparing merchant codes.
        EventBus.getDefault().post(new EventMessage("reflashSwitchMerChange"));
        jumpToMachineInfo(true);
    }


    @Override
    public void onRegisterResult(GInComeStandardModel model) {
        // The userStatusUpdate event is posted on any code-1 reply, before the data null check.
        if (model.getCode() == 1) {
            EventBus.getDefault().post(new EventMessage("userStatusUpdate"));

            if (model.getData() == null) {

                ToastUtil.show2(activity, "注册商户返回数据为空！");

                return;

            }

            dmCode = model.getData().getDmCode();

            // A reuse flag of "1" means existing settlement data was reused, so the user first
            // confirms the reuse dialog. Its next button then makes the same
            // jumpToMachineInfo(false) call.
            if (model.getData().getCupsReuseFlag().equals("1")) {
                showReuseSuccessDialog();
            } else {
                jumpToMachineInfo(false);
            }
        } else {
            ToastUtil.show2(this, model.getMessage());
        }
    }

    @Override
    public void onSuccess(int type, String msg) {
        // Type 200 carries the bound merchant info. Storing its dmCode in the "dmcode" preference
        // makes later jumpToMachineInfo comparisons match this merchant.
        if (type == 200) {

            BoundBean bound = JSON.parseObject(msg, BoundBean.class);

            PrefsUtils.putString("dmcode", bound.getDmCode());

            dmCode = bound.getDmCode();

            Intent intent = new Intent(this, MachineInformationActivity.class);

            intent.putExtra("dmCode", bound.getDmCode());

            startActivity(intent);

        } else if (type == 1) {
            // Type 1 is the card recognition reply: code 1 opens the confirm dialog with the
            // recognised bank and number.
            UpdateBankModel updateBankModel =

                    JSON.parseObject(msg, UpdateBankModel.class);

            if (updateBankModel.getCode() == 1) {

                showBankConfirmDialog(updateBankModel.getData());

            } else if (updateBankModel.getCode() == 4004) {

                presenter.queryRecordDetail(imagePath,99);


            } else {

                ToastUtil.show2(activity, updateBankModel.getMessage());

            }

        } else if (type == 2) {

            GUploadModel uploadimgDTO = JSON.parseObject(msg, GUploadModel.class);

            if (uploadimgDTO.getCode() == 1) {

                showUploadSuccessDialog(uploadimgDTO);

            } else {

                ToastUtil.show2(activity, uploadimgDTO.getMessage());

            }

        } else if (type == 3) {

            BankAndType bankAndType = JSON.parseObject(msg, BankAndType.class);

            if (bankAndType.getCode() == 1) {

                // Mode 1 is manual entry after resetBankInput. Only the account type and the bank
                // name are set, and the typed number stays in bank_num.
                if (bankRecognizeMode == 1) {

                    settleAccType = bankAndType.getData().getType();

                    edt_phone.setText(bankAndType.getData().getBank());

                }else if (bankRecognizeMode == 2){

                    // 设置银行名称
                    bankNameText.setText(bankAndType.getData().getBank());

                    // 更新图片URL和ID
                    cardInfoUrl = bankData.getImgUrl();
                    cardInfoId = bankData.getResourceId();
                    // 更新结算账户类型
                    settleAccType = bankAndType.getData().getType();
                    // 更新银行卡号（去除空格）
                    settleAccNo = bankCardEdit.getText().toString().replaceAll(" ", "");
                    // 更新开户银行名称
                    settleBankName = bankData.getBankName();

                    // Mode 2 copies the confirmed dialog values onto the page and disables
                    // bank_num, so the recognised number cannot be edited without a new upload.
                    // The dialog closes only after the lookup succeeds.
                    add_card_rl.setVisibility(View.VISIBLE);

                    Glide.with(BilingInformationActivtiy.this).load(cardInfoUrl)
                            .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);


                    edt_phone.setText(settleBankName);

                    bank_num.setText(bankCardEdit.getText().toString().replace(" ", ""));

                    bank_num.setEnabled(false);

                    bankDialog.dismiss();

                }

                // Runs for every mode, including 0, so the account type always follows the latest
                // successful lookup.
                settleAccType = bankAndType.getData().getType();

            } else {

                ToastUtil.show2(activity, bankAndType.getMessage());

            }

        }
    }


    // 跳转到机具信息页
    public final void jumpToMachineInfo(boolean jump) {

        // If no merchant code is stored, the page opens directly with the local dmCode. If one is
        // stored, differs from dmCode and jump is false, the switch dialog is shown instead.
        // Example: a stored code "A" with dmCode "B" and jump false shows the dialog, while
        // matching codes fall through.
        if (TextUtils.isEmpty(PrefsUtils.getString("dmcode"))) {

        } else {
            if (!dmCode.equals(PrefsUtils.getString("dmcode")) && !jump) {

                showSwitchMerchantDialog("新商户注册成功，请切换商户进行绑定设备！");
                return;
            }
        }

        // After a switch, the bound info is fetched first. onSuccess with type 200 then opens
        // the machine page with the server's dmCode instead of the local one.
        if (jump) {
            presenter.loadBoundInfo();
            return;
        }

        Intent intent = new Intent(this, MachineInformationActivity.class);
        intent.putExtra("dmCode", dmCode);
        startActivity(intent);
    }

    // 切换商户弹窗
    public final void showSwitchMerchantDialog(String message) {
        // The previous dialog is closed so a second switch prompt never stacks on the first.
        if (confirmDialog != null)
            confirmDialog.dismiss();
        confirmDialog = new ConfirmDialog(activity, message, false, false, "立即切换");
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(View v) {
                // Cancelling posts the status update and finishes every activity in ActivityStack,
                // leaving the registration flow.
                EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                ActivityStack.finishAll();
            }

            @Override
            public void onRightClick(View v) {

                // The request body is a JSON object with one "dmCode" field. Success returns
                // through onSendSuccess, which continues with jump set to true.
                JSONObject object = new JSONObject();

                object.put("dmCode", dmCode);

                presenter.sendVerifyCode(JSON.toJSONString(object));
            }
        });
        confirmDialog.setLeftButtonText("取消");
        confirmDialog.show();
    }


    /**
     * 展示退出弹窗
     */
    public final void showExitDialog() {
        // This reuses tipDialog3, so an agreement dialog created earlier is no longer reachable
        // through that field once this runs.
        tipDialog3 = new Dialog(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.layout_dialog_layout, null);
        tipDialog3.setContentView(view);
        tipDialog3.setCancelable(false);
        Window window = tipDialog3.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim3);
        WindowManager.LayoutParams params = window.getAttributes(); //获取对话框当前的参数值
        // The width is 80% of the screen width truncated to an int; a 1080-pixel screen gives 864.
        params.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8f); //宽度设置为屏幕的0.8
        window.setAttributes(params);
        tipDialog3.show();

        Button cancel = view.findViewById(R.id.btn_dialog_no);
        Button sure = view.findViewById(R.id.btn_dialog_ok);
        // Confirming exit finishes every activity registered in ActivityStack, not just this one.
        sure.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                tipDialog3.dismiss();
                ActivityStack.finishAll();
            }
        });
        cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                tipDialog3.dismiss();
            }
        });
    }


    // 展示复用商户信息成功弹窗
    public final void showReuseSuccessDialog() {

        // Any open confirm dialog is closed before this one replaces it.
        if (confirmDialog != null) {

            confirmDialog.dismiss();

        }

        confirmDialog = new ConfirmDialog(activity,

                "审核成功，已复用您历史商户结算信息，当前结算信息已同步更新！",

                false, true, "下一步");

        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {

            // The left button has no action.
            @Override

            public void onLeftClick(View v) {

            }

            @Override

            public void onRightClick(View v) {

                // Continues with jump false, so the merchant-code comparison in jumpToMachineInfo
                // still applies.
                confirmDialog.dismiss();

                jumpToMachineInfo(false);

            }

        });

        confirmDialog.setMessageGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        confirmDialog.show();

    }

    // 展示银行信息弹窗
    public final void showBankConfirmDialog(UpdateBankModel.DataDTO data) {
        // The recognition data is kept in a field so the mode-2 branch of onSuccess can read
        // its image URL, resource id and bank name after the lookup returns.
        bankData = data;
        // 创建一个新的 Dialog 对象，并使用样式 R.style.Dialog 来设置其样式。
        bankDialog = new Dialog(activity, R.style.Dialog);
        // Cancelling by back or by touching outside is off, so the dialog closes only through its
        // cancel button or a successful mode-2 lookup.
        View view = View.inflate(activity, R.layout.dialog_bank_card_confirm, null);
        bankDialog.setContentView(view);
        bankDialog.setCancelable(false);
        //获取对话框所在的窗体
        Window dialogWindow = bankDialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim3);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        // The dialog is 80% of the screen width, the same as the exit dialog.
        lp.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8f); //宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        bankDialog.show();

        // 获取布局中的控件
        bankNameText = dialogWindow.findViewById(R.id.name);
        // These two views are stored in fields because onBankConfirmClick and the mode-2 branch of
        // onSuccess read their text after this method returns.
        bankCardEdit = dialogWindow.findViewById(R.id.number);
        ImageView cardimage = dialogWindow.findViewById(R.id.image_update);
        TextView notice_1 = view.findViewById(R.id.tv_ok);
        // The dialog shows the server's bank name and the card number Base64-decoded from
        // data.getBankCardNumber(). Both stay editable, so the user can correct the number before
        // confirming.
        TextView notice_2 = view.findViewById(R.id.tv_cancel);
        // 设置银行类型文本
        bankNameText.setText(data.getBankName());

        // 设置银行卡号
        bankCardEdit.setText(new String(Base64.decode(data.getBankCardNumber().getBytes(), Base64.DEFAULT)));

        // Tapping the card image moves focus and the keyboard to the number field.
        cardimage.setOnClickListener(this::onBankCardFocusClick);

        notice_1.setOnClickListener(this::onBankConfirmClick);

        notice_2.setOnClickListener(this::onBankDialogDismissClick);

    }

    // 申请相机与存储权限后拍摄银行卡
    public final void checkCameraPermission() {
        // 使用权限工具类请求多个权限
        PermissionRequester.requestPermissions((androidx.fragment.app.FragmentActivity) activity,
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Request code 101 and type "4" open the card camera. onActivityResult
                        // takes the returned "filePath" for code 101.
                        ActivityIntentBuilder.from(BilingInformationActivtiy.this)
                                .setTargetClass(CameraCardActivity.class)
                                .putString2("type", "4")
                                .setRequestCode(101) // 设置请求码
                                .startActivity();
                    }

                    @Override
                    public void onDenied() {
                        // On denial a tip asks the user to enable camera and storage in settings.
                        // A permanent denial shows nothing.
                        showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onDeniedForever() {
                        // 不需要处理
                    }
                },
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }


    // 点击取消
    private void onBankDialogDismissClick(View view) {
        // Cancelling only closes the dialog. Nothing recognised is copied to the page, and the
        // mode flag is unchanged.
        bankDialog.dismiss();
    }

    // 地区列表加载完成后展示地区选择器
    @Override
    public void onAreaListLoaded(List<AreaBeanVO> areaList) {
        // An empty list ends with a toast, and no picker is built.
        if (areaList.isEmpty()) {
            ToastUtil.show2(activity, "暂无地区信息");
            return;
        }
        buildCityList(areaList);
        showAreaPicker();
    }

    // 获取城市列表
    public final void buildCityList(List<AreaBeanVO> areaList) {

        // The given list becomes the picker's first column. For each province in order, one list
        // of its children's region names is added to cityList, keeping the two lists
        // index-aligned.
        this.areaList = areaList;

        // 遍历areaList中的每个元素

        for (int i = 0; i < areaList.size(); i++) {

            // 为每个元素创建一个城市列表

            ArrayList<String> cities = new ArrayList<>();

            // 遍历当前元素的子元素并添加到城市列表中

            for (int j = 0; j < areaList.get(i).getChildren().size(); j++) {

                // Each child's regionName becomes one entry of the second picker column.
                AreaBeanVO.ChildrenDTO childrenDTO =

                        areaList.get(i).getChildren().get(j);

                cities.add(childrenDTO.getRegionName());

            }

            // 将城市列表添加到最终的城市列表中

            cityList.add(cities);

        }

    }

    /**
     * Set by showBankConfirmDialog. The mode-2 branch of onSuccess reads its image URL, resource
     * id and bank name.
     */
    public UpdateBankModel.DataDTO bankData;

    private void onBankConfirmClick(View view) {

        // The checks run in order: bank name present, number present, then at least 12 characters.
        // The length check counts any spaces, which are stripped only from the value sent.
        if (TextUtils.isEmpty(bankNameText.getText().toString())) {

            ToastUtil.show2(activity, "未识别出开户银行");

        } else if (TextUtils.isEmpty(bankCardEdit.getText().toString())) {

            ToastUtil.show2(activity, "未识别出开户账号！");

        } else if (bankCardEdit.getText().toString().length() < 12) {

            ToastUtil.show2(activity, "请输入正确的银行卡号");

        } else {

            // Mode 2 tells the type-3 branch of onSuccess to fill the page from this dialog and
            // then close it.
            bankRecognizeMode = 2;

            presenter.queryMerchantByPhone(bankCardEdit.getText().toString().replace(" ", ""));

        }

    }

    // 获取焦点

    private void onBankCardFocusClick(View view) {

        // Focusability is set on every tap before requesting focus, so the field can take input
        // and the soft keyboard opens on it.
        bankCardEdit.setFocusable(true);

        bankCardEdit.setFocusableInTouchMode(true);

        bankCardEdit.requestFocus();

        InputMethodManager inputManager =

                (InputMethodManager) bankCardEdit.getContext()

                        .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.showSoftInput(bankCardEdit, 0);

        // The cursor goes to the end of the number so digits can be appended or deleted from
        // there.
        bankCardEdit.setSelection(bankCardEdit.getText().toString().length());

    }

    // 上传结果
    public final void showUploadSuccessDialog(GUploadModel uploadimgDTO) {

        // As with the agreement dialog, it is shown before configuring so the custom layout
        // replaces AlertDialog's own content. If there is no window, the method returns with the
        // default dialog showing.
        AlertDialog dialog = new AlertDialog.Builder(this).create();

        dialog.show();

        dialog.setCancelable(false);

        Window window = dialog.getWindow();

        if (null == window) {

            return;

        }

        window.setContentView(R.layout.dialog_photo_unrecognised);

        window.setGravity(Gravity.CENTER);

        window.setWindowAnimations(R.style.dialog_animation);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window interact with the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        WindowManager.LayoutParams lp = window.getAttributes();

        // The dialog is 90% of the screen width, centred.
        lp.width = (int) (SystemUtils.getScreenWidth(this) * 0.9f);

        lp.gravity = Gravity.CENTER;

        window.setAttributes(lp);

        Button notice_1 = window.findViewById(R.id.btn_cancel);

        Button notice_2 = window.findViewById(R.id.btn_ok);

        // Cancel only closes the dialog. Confirm also switches the page to manual card entry and
        // shows the uploaded image.
        notice_1.setOnClickListener(v -> dismissDialog(dialog, v));

        notice_2.setOnClickListener(v -> onUploadConfirmClick(dialog, uploadimgDTO, v));

    }

    public static void dismissDialog(AlertDialog dialog, View view) {

        dialog.dismiss();

    }

    private void onUploadConfirmClick(AlertDialog dialog, GUploadModel uploadimgDTO, View view) {

        // The input is reset before the image fields are set. Any earlier number and bank name are
        // cleared, while the new image URL and resource id are kept for submission.
        dialog.dismiss();

        resetBankInput();

        cardInfoUrl = uploadimgDTO.getData().getImgUrl();

        cardInfoId = uploadimgDTO.getData().getResourceId();

        add_card_rl.setVisibility(View.VISIBLE);

        Glide.with(BilingInformationActivtiy.this)
                .load(uploadimgDTO.getData().getImgUrl()).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
    }

    /**
     * Clears the card number and bank name, makes bank_num editable and focused, and attaches
     * listeners. Leaving the field then starts a lookup by number.
     */
    public final void resetBankInput() {

        // Listeners are attached on every call, since this method runs after each confirmed
        // upload.
        setupBankInputListeners();

        bank_num.setText("");
        edt_phone.setText("");


        bank_num.setHint("请填写银行卡卡号");

        bank_num.setEnabled(true);

        bank_num.setFocusable(true);
        bank_num.setFocusableInTouchMode(true);

        bank_num.requestFocus();

        // On losing focus an empty field does nothing and fewer than 12 characters gives a toast.
        // Otherwise mode 1 is set and the lookup starts, so a 16-digit entry triggers a query with
        // spaces removed.
        bank_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    bank_num.clearFocus();
                    if (bank_num.getText().toString().length() == 0) {
                        return;
                    } else if (bank_num.getText().toString().length() < 12) {
                        ToastUtil.show2(getActivityContext(BilingInformationActivtiy.this), "请输入正确的卡号！");
                    } else {
                        bankRecognizeMode = 1;
                        ((MerchantPresenter4) getPresenterForInput(BilingInformationActivtiy.this)).queryMerchantByPhone(bank_num.getText().toString().replace(" ", ""));
                    }
                }
            }
        });

    }

    /**
     * These static helpers return the given instance's activity, presenter or fields, or call its
     * methods. The anonymous listeners in this class use some of them to reach the outer instance.
     */
    public static Activity getActivityContext(BilingInformationActivtiy bilingInformationActivtiy) {

        return bilingInformationActivtiy.activity;

    }

    public static BasePresenter getPresenterForInput(BilingInformationActivtiy bilingInformationActivtiy) {

        return bilingInformationActivtiy.presenter;

    }

    public static Activity getActivityForInput(BilingInformationActivtiy bilingInformationActivtiy) {

        return bilingInformationActivtiy.activity;

    }

    public static Activity getActivityForSpan(BilingInformationActivtiy bilingInformationActivtiy) {

        return bilingInformationActivtiy.activity;

    }

    public final void setupBankInputListeners() {

        // Hiding the keyboard clears bank_num's focus, and that fires the focus listener set in
        // resetBankInput, so closing the keyboard after typing starts the lookup.
        KeyboardListenerUtil.attach(activity).setKeyboardVisibilityListener(new KeyboardListenerUtil.KeyboardVisibilityListener() {

            @Override

            public void onKeyboardHidden() {

                // keyboard hidden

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

                // Whenever the field has text and no keyboard is showing, toggleKeyboard is called
                // so typing can continue.
                if (s.length() > 0) {

                    if (!KeyboardUtil.isKeyboardShowing(getActivityForInput(BilingInformationActivtiy.this))) {

                        // 获取软键盘实例

                        KeyboardUtil keyboardUtil = KeyboardUtil.getInstance(getActivityForSpan(BilingInformationActivtiy.this));

                        keyboardUtil.toggleKeyboard();

                    }

                }

            }

            @Override

            public void afterTextChanged(Editable s) {

            }

        });

    }

    public static void forwardMachineBind(BilingInformationActivtiy bilingInformationActivtiy , boolean jump) {

        bilingInformationActivtiy.jumpToMachineInfo(jump);

    }

    public static BasePresenter getPresenterForSwitch(BilingInformationActivtiy bilingInformationActivtiy) {

        return bilingInformationActivtiy.presenter;

    }

    public static ConfirmDialog getConfirmDialog(BilingInformationActivtiy bilingInformationActivtiy) {

        return bilingInformationActivtiy.confirmDialog;

    }

    public static String getDmCode(BilingInformationActivtiy bilingInformationActivtiy) {

        return bilingInformationActivtiy.dmCode;

    }

    public static List<AreaBeanVO> getAreaList(BilingInformationActivtiy bilingInformationActivtiy) {

        return bilingInformationActivtiy.areaList;

    }

    public static ArrayList<ArrayList<String>> getCityList(BilingInformationActivtiy bilingInformationActivtiy) {

        return bilingInformationActivtiy.cityList;

    }

    public static void openExitDialog(BilingInformationActivtiy bilingInformationActivtiy) {

        bilingInformationActivtiy.showExitDialog();

    }

    public final void showAreaPicker() {

        // The listener receives the chosen province index as options1 and the city index as
        // option2. Both names and both codes are written to fields, and the label is refreshed.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override

            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                //返回的分别是三个级别的选中位置

                String province = "";

                // The province name comes from the area list's picker text. The empty-list guard
                // keeps it "" when nothing was loaded.
                if (getAreaList(BilingInformationActivtiy.this).size() > 0) {

                    province = getAreaList(BilingInformationActivtiy.this).get(options1).getPickerViewText();

                }

                String city = "";

                // This guard keeps an empty province from indexing its own empty child list, so
                // city stays "" in that case. The code lookup further down is guarded the same way.
                if (getCityList(BilingInformationActivtiy.this).size() > 0 && getCityList(BilingInformationActivtiy.this).get(options1).size() > 0) {

                    city = getCityList(BilingInformationActivtiy.this).get(options1).get(option2);

                }




                provinceName = province;

                cityName = city;

                // The codes come from areaList rather than cityList. For options1 2 and option2 0,
                // cityCode is the code of child 0 of province 2, or "" if that province has no
                // children.
                provinceCode = getAreaList(BilingInformationActivtiy.this).get(options1).getCupRegionCode();

                cityCode = getAreaList(BilingInformationActivtiy.this).get(options1).getChildren().size() > 0
                        ? getAreaList(BilingInformationActivtiy.this).get(options1).getChildren().get(option2).getCupRegionCode() : "";

                tv_city.setText(provinceName+cityName);

            }

        }).setTitleText("选择地区").setDividerColor(getResources().getColor(R.color.gray)).setTextColorCenter(getResources().getColor(R.color.yue)) //设置选中项文字颜色
                .setTitleBgColor(Color.WHITE).setTitleSize(15)

                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色

                .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色

                .setContentTextSize(16).setSubCalSize(15).build();

        // The picker shows areaList as the first column and the matching cityList entry as the
        // second.
        pvOptions.setPicker(areaList, cityList);

        pvOptions.show();

    }

    /**
     * A failed submission only shows the message. The form stays filled so the user can retry.
     */
    @Override
    public void onSubmitFailed(String msg) {
        ToastUtil.show2(this, msg);
    }

    /**
     * imagePath is kept so the 4004 retry in onSuccess can send the same image again.
     */
    public final void onImageSelected(String path) {

        imagePath = path;

        // The path and the argument 3 go to the presenter's record query, which starts recognition
        // of the selected card image.
        presenter.queryRecordPage(path, 3);

    }
}

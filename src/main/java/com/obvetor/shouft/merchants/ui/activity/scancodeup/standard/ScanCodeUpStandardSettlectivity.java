/*
 * Collects the legal representative's ID card data for a merchant onboarding step: the two card
 * photos, the name, the ID number, the validity period and the business phone. Fields are
 * prefilled first from a serialized "dataEcho" record and then from flat string extras, while the
 * bank values are only carried through. Photo taps launch CameraActivity after a permission check,
 * and the captured file goes to the presenter, whose callbacks open confirmation dialogs that
 * write photo ids, URLs and dates into the activity's fields. submit validates and forwards
 * everything to the next step, and the back link returns it all as a result.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup.standard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.shouft.merchants.model.GScanCodeUpdataBankModel;
import com.obvetor.shouft.merchants.model.ScanCodeUploadImage;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.shouft.merchants.ui.activity.other.CameraActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.dialog.ConfirmDialog;
import app.dialog.IdCardDialog;
import app.activity.ActivityStack;
import app.permission.PermissionCallback;
import app.presenter.MerchantPresenter3;
import app.util.ActivityIntentBuilder;
import app.util.DateUtils;
import app.util.LogUtils;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.SystemUtils;
import app.util.TitleBarUtil;
import app.util.ToastUtil;
import app.ui.callback.BasicDataView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 扫码进件（标准）：法人身份证信息填写页
 */
public class ScanCodeUpStandardSettlectivity extends BaseActivity<BasicDataView, MerchantPresenter3> implements BasicDataView, TitlebarView.onViewClick {
    /**
     * Left clicks reach leftClick because initView registers this activity as the title bar's
     * listener.
     */
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    /**
     * Read from the "auditStatus" extra with -1 when absent, and passed on unchanged to the next
     * step in submit.
     */
    public int auditStatus;
    @BindView(R.id.theFrontOfIDCard)
    public ImageView theFrontOfIDCard;
    @BindView(R.id.reverseOfIDCard)
    public ImageView reverseOfIDCard;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.ed_name)
    public TextView ed_name;
    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.edt_card_num)
    public TextView edt_card_num;
    /**
     * This field and the bank fields below are never edited on this screen; they are filled from
     * intent extras or a resultCode 100 result and passed on by submit and returnResult.
     */
    public String cardInfoUrl;
    public String cardInfoId;
    public String bankPhone;
    public String bankCardNo;
    public String bankName;
    public String bankProvinceName;
    public String bankCityName;
    public String subbranchCode;
    public String subbranchName;
    /**
     * Null when the launching intent had no "dataEcho" entry; submit creates one in that case and
     * writes the page's values into it.
     */
    public GScanCodeUpDataEcho dataEcho;
    public ConfirmDialog exitDialog;   //退出确认弹窗
    /**
     * Empty-string defaults let the TextUtils.isEmpty checks treat "never set" and "set to empty"
     * alike.
     */
    public String frontImageUrl = "";
    public String backImageUrl = "";
    /**
     * Resource ids of the uploaded photos; submit requires both to be non-empty, and it does not
     * check the URLs.
     */
    public String frontPhotoId = "";
    public String backPhotoId = "";//图片ID
    public String handleTime = "";//有效起
    public String expireTime = "";//有效止

    // 有效期弹窗中的起止日期
    public TextView issueDateView;
    /**
     * Both date views are assigned each time showBankDialog runs and stay null until then;
     * onDatePicked, setLongTerm and onDateDialogConfirm read or write them.
     */
    public TextView expireDateView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setlement_one_standard;
    }

    @Override
    public MerchantPresenter3 createPresenter() {
        return new MerchantPresenter3();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initView() {
        // Pushing onto ActivityStack lets the exit dialog's finishAll close this screen along with
        // the rest of the stack.
        StatusBarUtils2.setStatusBar(this, false, true);
        ActivityStack.push(activity);
        auditStatus = getIntent().getIntExtra("auditStatus", -1);
        titlebarView.setOnViewClick(this);

        loadExtras();
    }

    /**
     * Fills the page in two passes: first from the "dataEcho" record, then from individual string
     * extras. Each non-empty value overwrites the previous one, so the flat extras win. For
     * example, if dataEcho has handleTime "2020-01-01" and the extra is "2021-05-05", the field
     * ends as "2021-05-05". Null or empty values never overwrite earlier ones, but the bank fields
     * are assigned without that check.
     */
    public final void loadExtras() {
        auditStatus = getIntent().getIntExtra("auditStatus", -1);
        Bundle bundle = getIntent().getExtras();
        // getSerializable returns null when the bundle has no "dataEcho" key, and the whole block
        // below is then skipped.
        dataEcho = (GScanCodeUpDataEcho) bundle.getSerializable("dataEcho");

        if (dataEcho != null) {
            // 图片URL - Bundle (Object)
            if (!TextUtils.isEmpty(dataEcho.getIdCardFrontPhotoUrl())) {
                frontImageUrl = dataEcho.getIdCardFrontPhotoUrl();
            }
            if (!TextUtils.isEmpty(dataEcho.getIdCardBackPhotoUrl())) {
                backImageUrl = dataEcho.getIdCardBackPhotoUrl();
            }

            // 图片ID - Bundle (Object)
            if (!TextUtils.isEmpty(dataEcho.getIdCardFrontPhoto())) {
                frontPhotoId = dataEcho.getIdCardFrontPhoto();
            }
            if (!TextUtils.isEmpty(dataEcho.getIdCardBackPhoto())) {
                backPhotoId = dataEcho.getIdCardBackPhoto();
            }

            // 其他字段 - Bundle (Object)
            if (!TextUtils.isEmpty(dataEcho.getHandleTime())) {
                handleTime = dataEcho.getHandleTime();
            }
            if (!TextUtils.isEmpty(dataEcho.getExpireTime())) {
                expireTime = dataEcho.getExpireTime();
            }
            if (!TextUtils.isEmpty(dataEcho.getCommissary())) {
                ed_name.setText(dataEcho.getCommissary());
            }
            if (!TextUtils.isEmpty(dataEcho.getIdCardNo())) {
                edt_card_num.setText(dataEcho.getIdCardNo());
            }
            if (!TextUtils.isEmpty(dataEcho.getBusinessPhone())) {
                phone.setText(dataEcho.getBusinessPhone());
            }

            // 图片加载 - Bundle (Object)
            if (!TextUtils.isEmpty(frontImageUrl)) {
                Glide.with(activity).load(frontImageUrl).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(theFrontOfIDCard);
            }
            if (!TextUtils.isEmpty(backImageUrl)) {
                Glide.with(activity).load(backImageUrl).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(reverseOfIDCard);
            }

            // The validity label is written as start + "至" + end, and only when an end date is
            // present.
            if (!TextUtils.isEmpty(expireTime)) {
                if (expireTime.equals("长期")) {
                    time.setText(handleTime + "至" + expireTime);
                } else {
                    time.setText(handleTime + "至" + expireTime);
                }
            }
        }

        // Second pass: flat extras, using the same keys returnResult writes.
        Bundle extras = getIntent().getExtras();
        String commissary = extras.getString("commissary");
        String idCardFrontPhoto = extras.getString("idCardFrontPhoto");
        String idCardBackPhoto = extras.getString("idCardBackPhoto");

        String idCardFrontPhotoId = extras.getString("idCardFrontPhotoId");
        String idCardBackPhotoId = extras.getString("idCardBackPhotoId");
        String idCardNo = extras.getString("idCardNo");
        // These locals shadow the fields of the same name, which is why the assignments below go
        // through this.
        String handleTime = extras.getString("handleTime");
        String expireTime = extras.getString("expireTime");
        String businessPhone = extras.getString("businessPhone");
        // Bank values are copied with no emptiness check, so a key missing from the intent sets
        // the field to null.
        cardInfoUrl = extras.getString("cardInfoUrl");
        cardInfoId = extras.getString("cardInfoId");
        bankPhone = extras.getString("bankPhone");
        bankCardNo = extras.getString("bankCardNo");
        bankName = extras.getString("bankName");
        bankProvinceName = extras.getString("bankProvinceName");
        bankCityName = extras.getString("bankCityName");
        subbranchCode = extras.getString("subbranchCode");
        subbranchName = extras.getString("subbranchName");
        if (!TextUtils.isEmpty(idCardFrontPhoto)) {
            this.frontImageUrl = idCardFrontPhoto;
        }
        if (!TextUtils.isEmpty(idCardBackPhoto)) {
            this.backImageUrl = idCardBackPhoto;
        }

        if (!TextUtils.isEmpty(idCardFrontPhotoId)) {
            frontPhotoId = idCardFrontPhotoId;
        }
        if (!TextUtils.isEmpty(idCardBackPhotoId)) {
            backPhotoId = idCardBackPhotoId;
        }
        if (!TextUtils.isEmpty(handleTime)) {
            this.handleTime = handleTime;
        }
        if (!TextUtils.isEmpty(expireTime)) {
            this.expireTime = expireTime;
        }
        if (!TextUtils.isEmpty(commissary)) {
            ed_name.setText(commissary);
        }
        if (!TextUtils.isEmpty(idCardNo)) {
            edt_card_num.setText(idCardNo);
        }
        if (!TextUtils.isEmpty(businessPhone)) {
            phone.setText(businessPhone);
        }
        // Images are loaded again with the final URLs, which the second pass may have replaced.
        if (!TextUtils.isEmpty(frontImageUrl)) {
            Glide.with(activity).load(frontImageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(theFrontOfIDCard);
        }
        if (!TextUtils.isEmpty(backImageUrl)) {
            Glide.with(activity).load(backImageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(reverseOfIDCard);
        }
        if (!TextUtils.isEmpty(this.expireTime)) {
            if (this.expireTime.equals("长期")) {
                time.setText(this.handleTime + "至" + this.expireTime);
            } else {
                time.setText(this.handleTime + "至" + this.expireTime);
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // Failures and errors from the presenter are only shown as a toast.
        ToastUtil.show2(activity, msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show2(activity, msg);
    }

    @Override
    public void onAreaList(List<AreaBeanVO> list) {
    }

    /**
     * The title-bar back button asks for confirmation instead of leaving straight away.
     */
    @Override
    public void leftClick() {
        showExitDialog();
    }

    @Override
    public void rightClick() {
    }

    @OnClick({R.id.ly_back, R.id.btn_next, R.id.theFrontOfIDCard, R.id.reverseOfIDCard})
    public void onViewClicked(View view) {
        // isFastClick drops rapid repeat taps, so a double tap does not open the camera or submit
        // twice.
        if (TitleBarUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.theFrontOfIDCard: // 上传身份证照片-正面
                // "1" and "2" go to CameraActivity as the "type" extra; onActivityResult treats
                // type 1 or 11 as the front and 2 or 12 as the back.
                openCameraWithPermission("1");
                break;

            case R.id.reverseOfIDCard: // 上传身份证照片-反面
                openCameraWithPermission("2");
                break;

            case R.id.ly_back: // 返回
                // Unlike the title-bar back, this link leaves at once and hands all current values
                // back to the caller.
                returnResult();
                break;

            case R.id.btn_next: // 提交
                submit();
                break;
        }
    }

    /**
     * 打开相机上传
     *
     * @param type 证件面：1 正面，2 反面
     */
    public final void openCameraWithPermission(final String type) {
        // Camera, read-storage and write-storage permissions are all requested together. On grant
        // the camera screen starts; on a plain denial a tip dialog explains where to enable them,
        // and a permanent denial does nothing.
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("code", 101);
                intent.putExtra("type", type);
                // onActivityResult branches only on resultCode (111 or 100) and never checks this
                // request code.
                startActivityForResult(intent, 101);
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

    /**
     * 返回时携带数据
     */
    public final void returnResult() {
        // Every key matches one that loadExtras reads. The name, ID number and phone are read from
        // the views, so values typed but not yet submitted are included.
        Intent intent = new Intent();
        intent.putExtra("commissary", ed_name.getText().toString());
        intent.putExtra("idCardFrontPhoto", frontImageUrl);
        intent.putExtra("idCardBackPhoto", backImageUrl);

        intent.putExtra("idCardFrontPhotoId", frontPhotoId);
        intent.putExtra("idCardBackPhotoId", backPhotoId);
        intent.putExtra("idCardNo", edt_card_num.getText().toString());
        intent.putExtra("handleTime", handleTime);
        intent.putExtra("expireTime", expireTime);
        intent.putExtra("businessPhone", phone.getText().toString());
        intent.putExtra("cardInfoUrl", cardInfoUrl);
        intent.putExtra("cardInfoId", cardInfoId);
        intent.putExtra("bankPhone", bankPhone);
        intent.putExtra("bankCardNo", bankCardNo);
        intent.putExtra("bankName", bankName);
        intent.putExtra("bankProvinceName", bankProvinceName);
        intent.putExtra("bankCityName", bankCityName);
        intent.putExtra("subbranchCode", subbranchCode);
        intent.putExtra("subbranchName", subbranchName);

        // Result code 100 is the same code this activity itself handles in onActivityResult for
        // bank values.
        setResult(100, intent);
        finish();
    }

    /**
     * 显示退出确认对话框
     */
    public final void showExitDialog() {
        // Any earlier dialog is dismissed before it is replaced, so repeated back presses never
        // stack two dialogs.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }

        exitDialog = new ConfirmDialog(activity, "返回将不会保留已填写的资料，是否退出？", false, false, "仍然退出");
        exitDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                // Confirming exit finishes every activity in ActivityStack, not just this one; the
                // left button's handler does nothing here.
                ActivityStack.finishAll();
            }
        });

        exitDialog.boldMessage();
        exitDialog.setLeftButtonText("再想想");
        exitDialog.setMessageGravity(Gravity.LEFT);
        exitDialog.show();
    }

    /**
     * 显示身份证上传成功后确认弹窗
     */
    public final void showIdCardDialog(UploadImageBean bean) {
        // The dialog cannot be cancelled with back or an outside tap, so the user has to press
        // confirm or cancel.
        final IdCardDialog dialog = new IdCardDialog(activity, R.style.MyDialog);
        View linearLayout = View.inflate(activity, R.layout.dialog_idcard, null);
        dialog.setContentView(linearLayout);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the screen; on a 1080-pixel-wide screen, (int)(1080 * 0.8f) gives
        // 864.
        lp.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8f);
        window.setAttributes(lp);
        dialog.show();

        final EditText nameInput = linearLayout.findViewById(R.id.ed_name);
        final EditText numInput = linearLayout.findViewById(R.id.ed_card_num);
        ImageView editName = (ImageView) linearLayout.findViewById(R.id.editName);
        ImageView editNumber = (ImageView) linearLayout.findViewById(R.id.editNumber);

        // The recognised name and number are only proposals; nothing is written to the page until
        // confirm passes validation.
        nameInput.setText(bean.getName());

        // 解码并设置证件号码
        byte[] decodedNum = Base64.decode(bean.getNum() == null ? "" : bean.getNum(), Base64.DEFAULT);
        // The number arrives Base64-encoded. A null value is replaced before decoding, and the
        // bytes are turned into text with the platform default charset.
        String num = new String(decodedNum);
        numInput.setText(num);

        TextView popup_cancel = (TextView) linearLayout.findViewById(R.id.tv_cancel);
        TextView tv_determine = linearLayout.findViewById(R.id.tv_determine);
        // Each pencil icon makes its field focusable in touch mode, focuses it, opens the soft
        // keyboard and moves the caret to the end of the text.
        editName.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                nameInput.setFocusable(true);
                nameInput.setFocusableInTouchMode(true);
                nameInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) nameInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(nameInput, 0);
                nameInput.setSelection(nameInput.getText().toString().length());
            }
        });
        editNumber.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                numInput.setFocusable(true);
                numInput.setFocusableInTouchMode(true);
                numInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) numInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(numInput, 0);
                numInput.setSelection(numInput.getText().toString().length());
            }
        });

        tv_determine.setOnClickListener(v -> onIdCardConfirm(nameInput, numInput, bean, dialog, v));

        // Cancel only dismisses the dialog, so the previous front photo and text fields stay as
        // they were.
        popup_cancel.setOnClickListener(v -> dismissPhotoDialog(dialog, v));
    }

    /**
     * 身份证弹窗确认按钮点击事件
     */
    private void onIdCardConfirm(EditText nameInput, EditText numInput, UploadImageBean bean, IdCardDialog dialog, View view) {
        // Checks run in order and stop at the first failure: name present, number present, then at
        // least 15 trimmed characters. A 14-character number, for example, shows the length toast.
        if (nameInput.getText().toString().trim().equals("")) {
            ToastUtil.show2(activity, "请输入姓名");
            return;
        }
        if (numInput.getText().toString().trim().equals("")) {
            ToastUtil.show2(activity, "请输入身份证号");
            return;
        }
        if (numInput.getText().toString().trim().length() < 15) {
            ToastUtil.show2(activity, "身份证号位数必须15-18位");
            return;
        }

        // The front photo id and URL are committed only after validation, together with the edited
        // name and number.
        frontPhotoId = bean.getResourceId();
        frontImageUrl = bean.getImgUrl();
        Glide.with(activity).load(frontImageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(theFrontOfIDCard);
        ed_name.setText(nameInput.getText());
        edt_card_num.setText(numInput.getText());

        // The keyboard is hidden before dismissal because the dialog's inputs may have opened it.
        hideKeyboard(this);
        dialog.dismiss();
    }

    /**
     * 关闭身份证弹窗
     */
    public static void dismissPhotoDialog(IdCardDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token is used, so the keyboard is hidden whichever view in the
        // window holds focus.
        imm.hideSoftInputFromWindow(act.getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onUploadImage(UploadImageBean bean, int i) {
        // Only callback index 0 opens the confirmation dialog; any other index is ignored.
        if (i == 0) {
            showIdCardDialog(bean);
        }
    }

    @Override
    public void onSuccess(int i, String e) {
        // The raw response string is parsed with fastjson; code 1 opens the date dialog with its
        // data, and any other code shows the returned message.
        GScanCodeUpdataBankModel gScanCodeUpdataBankModel = JSON.parseObject(e, GScanCodeUpdataBankModel.class);
        if (gScanCodeUpdataBankModel.getCode() == 1) {
            showBankDialog(gScanCodeUpdataBankModel.getData());
        } else {
            ToastUtil.show2(activity, gScanCodeUpdataBankModel.getMessage());
        }
    }

    @Override
    public void onScanCodeUploadImage(ScanCodeUploadImage scanCodeUploadImage, int i) {
        LogUtils.logDebug("i=" + i);
        // Index 1 commits the front photo directly, without the confirmation dialog.
        if (i == 1) {
            frontPhotoId = scanCodeUploadImage.getResourceId();
            frontImageUrl = scanCodeUploadImage.getImageUrl();
            Glide.with(activity).load(frontImageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(theFrontOfIDCard);
        }
    }

    /**
     * Shows the back-side result in a non-cancellable dialog, sized like the ID dialog, where the
     * validity dates can be adjusted before the back photo is committed.
     */
    public final void showBankDialog(GScanCodeUpdataBankModel.DataDTO bean) {
        Dialog dialog = new Dialog(activity, R.style.MyDialog);
        View linearLayout = View.inflate(activity, R.layout.dialog_bank_info, null);
        dialog.setContentView(linearLayout);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8f);
        window.setAttributes(lp);
        dialog.show();

        // The layout reuses the editName and editNumber ids for the two date pencil icons.
        ImageView editIssueDate = linearLayout.findViewById(R.id.editName);
        ImageView editExpireDate = linearLayout.findViewById(R.id.editNumber);
        // Stored in fields so that the picker callbacks, which outlive this method, can write into
        // them.
        issueDateView = linearLayout.findViewById(R.id.tv_issue_date);
        expireDateView = linearLayout.findViewById(R.id.tv_expire_date);
        TextView popup_cancel = (TextView) linearLayout.findViewById(R.id.tv_cancel);
        TextView tv_determine = linearLayout.findViewById(R.id.tv_determine);


        String issueDate = bean.getIssueDate();
        String loseDate = bean.getLoseDate();
        issueDateView.setText(issueDate);
        // A lose date of "2999-12-12" is shown as "长期", the text that the confirm handler and the
        // page label treat as having no end date.
        expireDateView.setText(loseDate.equals("2999-12-12") ? "长期" : loseDate);
        // Tapping either the date text or its icon opens the same picker; the boolean chooses
        // which view receives the date.
        issueDateView.setOnClickListener(v -> onIssueDateClick(bean, v));
        expireDateView.setOnClickListener(v -> onExpireDateClick(bean, v));
        editIssueDate.setOnClickListener(v -> onIssueDateIconClick(bean, v));
        editExpireDate.setOnClickListener(v -> onExpireDateIconClick(bean, v));
        popup_cancel.setOnClickListener(v -> closeDialog(dialog, v));
        tv_determine.setOnClickListener(v -> onDateDialogConfirm(bean, dialog, v));
    }

    private void onIssueDateClick(GScanCodeUpdataBankModel.DataDTO bean, View v) {
        showDatePicker(bean, false);
    }

    private void onExpireDateClick(GScanCodeUpdataBankModel.DataDTO bean, View v) {
        showDatePicker(bean, true);
    }

    private void onIssueDateIconClick(GScanCodeUpdataBankModel.DataDTO bean, View v) {
        showDatePicker(bean, false);
    }

    private void onExpireDateIconClick(GScanCodeUpdataBankModel.DataDTO bean, View v) {
        showDatePicker(bean, true);
    }

    public static void closeDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void onDateDialogConfirm(GScanCodeUpdataBankModel.DataDTO bean, Dialog dialog, View v) {
        if (TextUtils.isEmpty(issueDateView.getText().toString())) {
            ToastUtil.show2(activity, "请输入身份证有效期始！");
            return;
        }
        if (TextUtils.isEmpty(expireDateView.getText().toString())) {
            ToastUtil.show2(activity, "请输入身份证有效期至！");
            return;
        }

        // The fields take the edited dates only after validation, so a rejected confirm leaves
        // the earlier dates in place.
        String handleTime = issueDateView.getText().toString();
        String expireTime = expireDateView.getText().toString();
        // Dates are compared as integers after removing dashes: "2020-03-05" becomes 20200305 and
        // "2040-03-05" becomes 20400305, so a start later than the end is rejected. The check is
        // skipped for "长期".
        if (!expireTime.equals("长期") && Integer.parseInt(handleTime.replaceAll("-", "")) > Integer.parseInt(expireTime.replaceAll("-", ""))) {
            ToastUtil.show2(activity, "身份证有效始不能大于有效至时间！");
            return;
        }

        // The back photo URL and id come from the response bean and are committed together with
        // the dates, only after every check has passed.
        Glide.with(activity).load(bean.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(reverseOfIDCard);
        backImageUrl = bean.getImgUrl();
        backPhotoId = bean.getResourceId();
        this.handleTime = handleTime;
        this.expireTime = expireTime;

        if (expireTime.equals("长期")) {
            time.setText(handleTime + "至" + expireTime);
        } else {
            time.setText(handleTime + "至" + expireTime);
        }
        dialog.dismiss();
    }

    public final void showDatePicker(GScanCodeUpdataBankModel.DataDTO bean, final boolean isExpire) {
        // The picker starts at today unless the bean's date can be parsed. Any parse exception is
        // caught and printed, and set is never reached, so today stays.
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (isExpire) {
                if (bean.getLoseDate().equals("2999-12-12")) {
                    // Calendar months are zero-based, so set(2099, 1, 1) preselects 1 February
                    // 2099 for the no-end-date case.
                    selectedDate.set(2099, 1, 1);
                } else {
                    // Parsing expects compact yyyyMMdd text: "20200305" gives year 2020, month
                    // index 2 (March) and day 5.
                    selectedDate.set(Integer.parseInt(bean.getLoseDate().substring(0, 4)), Integer.parseInt(bean.getLoseDate().substring(4, 6)) - 1, Integer.parseInt(bean.getLoseDate().substring(6, 8)));
                }
            } else {
                selectedDate.set(Integer.parseInt(bean.getIssueDate().substring(0, 4)), Integer.parseInt(bean.getIssueDate().substring(4, 6)) - 1, Integer.parseInt(bean.getIssueDate().substring(6, 8)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the year, month and day wheels are shown. The long-term option is visible only when
        // editing the expiry date, and its callback writes "长期". The picker is attached to this
        // window's content view.
        TimePickerView pvTime = new TimePickerBuilder(activity, (date, view) -> onDatePicked(isExpire, date, view), () -> setLongTerm()).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确定").setLongVisible(isExpire).setTitleSize(18).setTitleText("日期选择").setOutSideCancelable(false).isCyclic(false).setLineSpacingMultiplier(2.5f).setItemVisibleCount(3).setDate(selectedDate).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isDialog(true).setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).build();

        pvTime.show();

    }

    private void onDatePicked(boolean isExpire, Date date, View v) {
        if (isExpire) {
            // The yyyy-MM-dd format is the one that onDateDialogConfirm's dash-stripping
            // comparison relies on.
            expireDateView.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
        } else {
            issueDateView.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
        }
    }

    private void setLongTerm() {
        expireDateView.setText("长期");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logDebug("resultCode=" + resultCode + "  requestCode=" + requestCode);
        // Result code 111 carries a captured file path. Type 1 or 11 is uploaded as the front,
        // type 2 or 12 is fetched as the back, and any other type is ignored.
        if (resultCode == 111) {
            if (data == null) return;
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 11 || type == 1) {
                presenter.uploadScanImage(filePath, 1);
            } else if (type == 12 || type == 2) {
                presenter.fetchDetail(filePath, 2);
            }
        }

        // Result code 100 refreshes only the bank values; the ID fields on this page are left
        // unchanged.
        if (resultCode == 100) {
            cardInfoUrl = data.getStringExtra("cardInfoUrl");
            cardInfoId = data.getStringExtra("cardInfoId");
            bankPhone = data.getStringExtra("bankPhone");
            bankCardNo = data.getStringExtra("bankCardNo");
            bankName = data.getStringExtra("bankName");
            bankProvinceName = data.getStringExtra("bankProvinceName");
            bankCityName = data.getStringExtra("bankCityName");
            subbranchCode = data.getStringExtra("subbranchCode");
            subbranchName = data.getStringExtra("subbranchName");
        }
    }

    public final void submit() {
        // Required, in order: front id, back id, name, phone, and a phone of at least 11
        // characters (a 10-digit entry is rejected). The ID number and dates are not checked here.
        if (TextUtils.isEmpty(frontPhotoId)) {
            ToastUtil.show2(activity, "请上传身份证人像面！");
            return;
        } else if (TextUtils.isEmpty(backPhotoId)) {
            ToastUtil.show2(activity, "请上传身份证国徽面！");
            return;
        } else if (TextUtils.isEmpty(ed_name.getText().toString())) {
            ToastUtil.show2(activity, "请输入法人姓名！");
            return;
        } else if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtil.show2(activity, "请输入法人手机号！");
            return;
        } else if (phone.length() < 11) {
            ToastUtil.show2(activity, "请输入正确的法人手机号！");
            return;
        }
        // dataEcho is written in place before being forwarded. It is null when the intent had no
        // "dataEcho" entry, and in that case a new record is created.
        if (dataEcho == null) {
            dataEcho = new GScanCodeUpDataEcho();
        }
        dataEcho.setCommissary(ed_name.getText().toString());
        dataEcho.setIdCardFrontPhoto(frontPhotoId);
        dataEcho.setIdCardBackPhoto(backPhotoId);
        dataEcho.setIdCardNo(edt_card_num.getText().toString());
        dataEcho.setHandleTime(handleTime);
        dataEcho.setExpireTime(expireTime);
        dataEcho.setBusinessPhone(phone.getText().toString());
        // Forwards the bank values, auditStatus and the updated dataEcho to the next step with
        // request code 100.
        ActivityIntentBuilder.from(activity).setTargetClass(ScanCodeUpStandardSecendActivtiy.class).putString2("cardInfoUrl", cardInfoUrl).putString2("cardInfoId", cardInfoId).putString2("bankPhone", bankPhone).putString2("bankCardNo", bankCardNo).putString2("bankName", bankName).putString2("bankProvinceName", bankProvinceName).putString2("bankCityName", bankCityName).putString2("subbranchCode", subbranchCode).putString2("subbranchName", subbranchName).putInt2("auditStatus", auditStatus).putSerializable2("dataEcho", dataEcho).setRequestCode(100).startActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key press is consumed so the activity does not finish; the exit dialog decides
        // instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

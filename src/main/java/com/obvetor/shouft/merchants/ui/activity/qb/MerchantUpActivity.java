/*
 * Runs a form for submitting a merchant's business licence and store photos. Each photo button
 * opens CameraActivity with a type string. onActivityResult hands the returned file to
 * presenter.uploadImage, and the presenter reports back through onSuccess with an int type that
 * picks which URL, resource-id fields and image view to fill. Licence OCR results prefill the
 * licence text fields, and ID-card responses go through confirmation dialogs first.
 * validateAndSubmit checks the collected values, then submitLicence serializes a PostLicenceInCome
 * with fastjson and passes it to a presenter method chosen by settleType. Success codes 800 and
 * 900 post an EventBus string and close the screen, while type 401 starts a download of an
 * authorization form into public Pictures storage.
 */
package com.obvetor.shouft.merchants.ui.activity.qb;

import app.presenter.MerchantDataPresenter2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.PostLicenceInCome;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.ui.activity.other.CameraActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.activity.ActivityStack;
import app.permission.PermissionCallback;
import app.util.ActivityIntentBuilder;
import app.util.AddressValidator;
import app.util.DialogUtils;
import app.util.FileUtil;
import app.util.ImageLoader;
import app.util.DateUtils;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import download.ApkUpdateManager;
import app.ui.callback.MerchantView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own MerchantView, so presenter results arrive in onSuccess, onError, showLoading and
 * dismissLoading. It is also the title bar's click listener.
 */
public class MerchantUpActivity extends BaseActivity<MerchantView, MerchantDataPresenter2>
    implements MerchantView, TitlebarView.onViewClick {
    @BindView(R.id.title)
    public TitlebarView title;
    @BindView(R.id.tv_settleType)
    public TextView tv_settleType;

    @BindView(R.id.img_businessPremises)
    public ImageView img_businessPremises;
    @BindView(R.id.img_cashierdesk)
    public ImageView img_cashierdesk;
    @BindView(R.id.img_doorend)
    public ImageView img_doorend;
    @BindView(R.id.tv_licenser)
    public TextView tv_licenser;
    @BindView(R.id.img_businessLicense)
    public ImageView img_businessLicense;
    @BindView(R.id.edit_licenseName)
    public EditText edit_licenseName;
    @BindView(R.id.edit_licenseNumber)
    public EditText edit_licenseNumber;
    @BindView(R.id.tv_start_licenceValidity)
    public TextView tv_start_licenceValidity;
    @BindView(R.id.tv_end_licenceValidity)
    public TextView tv_end_licenceValidity;
    @BindView(R.id.edit_registeredCapital)
    public EditText edit_registeredCapital;
    @BindView(R.id.tv_mcc)
    public TextView tv_mcc;
    @BindView(R.id.tv_businessAddress)
    public TextView tv_businessAddress;
    @BindView(R.id.edit_detailedAddress)
    public EditText edit_detailedAddress;
    @BindView(R.id.img_settlepositive_UnLegalperson)
    public ImageView img_settlepositive_UnLegalperson;
    @BindView(R.id.tv_name_UnLegalperson)
    public TextView tv_name_UnLegalperson;
    @BindView(R.id.tv_idCardNumber_UnLegalperson)
    public TextView tv_idCardNumber_UnLegalperson;
    @BindView(R.id.img_seetlereveise_UnLegalperson)
    public ImageView img_seetlereveise_UnLegalperson;
    @BindView(R.id.tv_validity_UnLegalperson)
    public TextView tv_validity_UnLegalperson;

    /**
     * Shown only when settleType is 1, as set in onSettleTypeSelected; it is GONE otherwise.
     */
    @BindView(R.id.unincorporatedLin)
    public LinearLayout unincorporatedLin;
    @BindView(R.id.img_authorization_UnLegalperson)
    public ImageView img_authorization_UnLegalperson;


    /**
     * Read from the "isUpdata" extra and used only to choose the title text.
     */
    public boolean isUpdate;
    /**
     * Passed through unchanged into postLicence.setDmCode on submit.
     */
    public String dmCode;
    /**
     * Used only inside the tv_licenser hint text.
     */
    public String merchantName;

    /**
     * Holds two labels added by initSettleTypes; the picker index chosen from it is stored
     * directly in settleType, so list order fixes the 0/1 meaning.
     */
    public List<String> settleTypes = new ArrayList<>();
    public int settleType = 0;//0 代表法人对私 1代表非法人对私

    /**
     * Created on the first submit and reused afterwards. Fields set by a settleType 1 submit
     * therefore remain on the object if a later submit uses type 0.
     */
    public PostLicenceInCome postLicence;//提交进件对象
    ///*******************************************一下为调用接口所需要的参数***************************************************
    public String mcc;
    /**
     * mcc, mccName and operNo are filled together from the MCC list result with request code 110.
     */
    public String mccName;
    public String operNo;

    public String businessLicenseUrl;//营业执照url
    public String storeIndoorId;//经营场所 id
    public String storeIndoorImgUrl;//经营场所 url
    public String doorImgUrl;//门头照 url
    public String storeFrontId;//门头照 id
    public String cashdeskImgUrl;//收银台 url
    public String storeCashdeskId;//收银台 id
    public String legalFrontImgUrl;//法人身份证正面 url
    public String legalFrontId;//法人身份证正面 id
    public String legalBackImgUrl;//法人身份证反面 url
    public String legalBackId;//法人身份证反面 id

    public String licenseCardId;//营业执照资源id
    public String authorizationUrl;//授权书url-非法人
    public String authorCertificateId;//授权书id

    ///*************************************以上为调用接口所需要的参数****************************************************
    public ApkUpdateManager.DownloadCallback downloadCallback;
    public String filePath;//全局变量记录图片路径

    //************************************** 以下为覆写父类的方法 *****************************************************/
    @Override
    public int getLayoutId() {
        // Raw layout resource id; it must match the layout that holds every view bound above.
        return 2131427423;
    }


    @Override
    public MerchantDataPresenter2 createPresenter() {
        return new MerchantDataPresenter2();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setStatusBarColor(activity, R.color.white);
        StatusBarUtils2.setStatusBarTextStyle(this, true, true);

        // Registers this screen so that ActivityStack.finishAll in showExitDialog closes it along
        // with the other pushed screens.
        ActivityStack.push(this);

        title.setOnViewClick(this);

        // Callers must use the "isUpdata" key spelled this way; without it the default false gives
        // the new-store title.
        isUpdate = getIntent().getBooleanExtra("isUpdata",false);

        title.setTitle(isUpdate?"更新银联店铺":"新增银联店铺");

        dmCode = getIntent().getStringExtra("dmCode");
        merchantName = getIntent().getStringExtra("name");

        // Must run after merchantName is read, because initSettleTypes puts merchantName into the
        // hint text.
        initSettleTypes();

        // Prepares the callback that saveImageToStorage later fetches through getDownloadCallback;
        // until this runs, that getter returns null.
        initDownloadCallback();
    }

    @Override
    public void leftClick() {
        // 退出此界面
        showExitDialog();
    }

    @Override
    public void rightClick() {
    }

    //处理从调用的 Activity 返回的结果。
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, so backing out of the camera or MCC screen leaves
        // all state unchanged.
        if (data == null) return;

        // 110 is the request code that onMccSelected starts the MCC list with.
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            mcc = data.getStringExtra("mcc");
            mccName = data.getStringExtra("mccName");
            operNo = data.getStringExtra("operNo");
            tv_mcc.setText(mccName);
        } else if (resultCode == 111) {
            String imgPath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            // Types 1/11 and 2/12 upload as types 0 and 1, which onSuccess treats as ID front and
            // back. For example, a returned type 11 uploads with 0 and ends in
            // recognizeLegalPersonFront.
            if (type == 11 || type == 1) {
                presenter.uploadImage(imgPath, 0);
            } else if (type == 2 || type == 12) {
                presenter.uploadImage(imgPath, 1);
            } else {
                // filePath is recorded only here, so a licence upload (type 10) can be re-sent
                // from handleBusinessLicenseOcr if the server answers 1000.
                filePath = imgPath;
                presenter.uploadImage(imgPath, type);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the exit confirmation appears instead of the screen finishing
        // directly; other keys fall through to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 退出此界面
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.img_businessPremises, R.id.img_cashierdesk, R.id.img_doorend, R.id.img_businessLicense, R.id.tv_start_licenceValidity, R.id.tv_end_licenceValidity, R.id.tv_mcc, R.id.btn_next,
            R.id.img_settlepositive_UnLegalperson, R.id.img_seetlereveise_UnLegalperson, R.id.img_authorization_UnLegalperson, R.id.downloadAuthorizationForm, R.id.settleTypeLin})
    public void onClick(View v) {
        // Each camera button passes a type string that returns through CameraActivity and selects
        // the onSuccess branch; for example, "6" for the premises photo ends in case 6.
        final int id = v.getId();

        if (id == R.id.img_businessPremises) {      // 经营场所
            requestCameraPermission("6");
        } else if (id == R.id.img_cashierdesk) {    // 收银台
            requestCameraPermission("7");
        } else if (id == R.id.img_doorend) {        // 门头照
            requestCameraPermission("5");
        } else if (id == R.id.img_businessLicense) {    // 营业执照
            requestCameraPermission("10");
        } else if (id == R.id.tv_end_licenceValidity) { // 结束有效期
            // Passes a null result, so the preset-date lookup in showDatePicker throws and is
            // caught. The picker then opens on the current date with the long-term option visible.
            showDatePicker(null, true);
        } else if (id == R.id.tv_start_licenceValidity) {   // 开始有效期
            // The start date uses a separate dialog helper, and its string result is reformatted
            // by onStartDateSelected.
            DialogUtils.showBusinessLicenseTimer(null, false, activity, s -> onStartDateSelected(s));
        } else if (id == R.id.tv_mcc) { // MCC经营范围
            onMccSelected();
        } else if (id == R.id.btn_next) {   // 确定
            validateAndSubmit();
        } else if (id == R.id.img_settlepositive_UnLegalperson) {   //法人身份证正面
            requestCameraPermission("1");
        } else if (id == R.id.img_seetlereveise_UnLegalperson) {    //法人身份证反面
            requestCameraPermission("2");
        } else if (id == R.id.img_authorization_UnLegalperson) {    //授权书
            requestCameraPermission("9");
        } else if (id == R.id.downloadAuthorizationForm) {    //测试
            // The authorization download itself starts from onSuccess type 401, not from this
            // click.
            presenter.fetchProfile();
        }  else if (id == R.id.settleTypeLin) {                     // 结算类型
            onSettleTypeSelected();
        }
    }

    // 请求成功的回调，type 区分不同的业务
    @Override
    public void onSuccess(int type, String data) {
        // Type values repeat the upload type given to presenter.uploadImage, plus codes for submit
        // success (800/900), the licence re-upload path (1000/9999) and the form URL (401).
        switch (type) {
            case 0:
                recognizeLegalPersonFront(data);
                break;
            case 1:
                recognizeLegalPersonBack(data);
                break;
            case 5: {
                // Each photo case stores the display URL and the resource id. Submit sends only
                // the id, while validateAndSubmit checks the URL for the door and premises photos.
                UploadImageBean bean = JSON.parseObject(data, UploadImageBean.class);
                doorImgUrl = bean.getImgUrl();
                storeFrontId = bean.getResourceId();
                ImageLoader.loadImage(activity, doorImgUrl, img_doorend);
                break;
            }
            case 6: {
                UploadImageBean bean = JSON.parseObject(data, UploadImageBean.class);
                storeIndoorImgUrl = bean.getImgUrl();
                storeIndoorId = bean.getResourceId();
                ImageLoader.loadImage(activity, storeIndoorImgUrl, img_businessPremises);
                break;
            }
            case 7: {
                UploadImageBean bean = JSON.parseObject(data, UploadImageBean.class);
                cashdeskImgUrl = bean.getImgUrl();
                storeCashdeskId = bean.getResourceId();
                ImageLoader.loadImage(activity, cashdeskImgUrl, img_cashierdesk);
                break;
            }
            case 9: { //处理授权书上传成功的回调
                handleAuthorizationUpload(data);
                break;
            }
            case 10:  // 处理营业执照图片上传成功
            // Both licence codes share one handler; for 1000 it re-uploads instead of parsing
            // data.
            case 1000:
                handleBusinessLicenseOcr(data, type);
                break;
            case 800:
            case 900:
                ToastUtil.show2(activity, "提交成功");
                // The event is a bare String, so any receiver must compare against this exact
                // text.
                EventBus.getDefault().post("updataMerSucc");
                finish();
                break;
            case 9999: {
                // Answers the 9999 re-upload from handleBusinessLicenseOcr. The image and resource
                // id are kept, but no OCR fields are filled, so licence details must be typed by
                // hand.
                ToastUtil.show2(activity, "ocr识别失败，请手动输入执照相关信息！");
                UploadImageBean bean = JSON.parseObject(data, UploadImageBean.class);
                businessLicenseUrl = bean.getImgUrl();
                licenseCardId = bean.getResourceId();
                ImageLoader.loadImage(activity, businessLicenseUrl, img_businessLicense);
                break;
            }
            case 401:{
                // A missing powerAttorneyUrl key yields null, which downloadAuthorization rejects
                // with a toast.
                JSONObject jsonObject = JSON.parseObject(data);
                String powerAttorneyUrl = jsonObject.getString("powerAttorneyUrl");
                downloadAuthorization(powerAttorneyUrl);
                break;
            }
        }
    }


    @Override
    public void onError(String message) {
        // Errors are only toasted; no uploaded value or form field is reset.
        ToastUtil.show2(activity, message);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    // 设置开始日期
    private void onStartDateSelected(String date) {
        // The view holds the display form of the date, and submitLicence converts it back with
        // DateUtils.toServerDate, so the two helpers must agree on the format.
        tv_start_licenceValidity.setText(DateUtils.formatDisplayDate(date));
    }

    // 获取结束日期
    private void onEndDateSelected(boolean longDate, Date date, View view) {
        // longDate is the isOverdue flag from showDatePicker; only when it is true is the picked
        // date written to the end-date view as yyyy-MM-dd.
        if (longDate) {
            String loseDate = DateUtils.format(date, "yyyy-MM-dd");
            tv_end_licenceValidity.setText(loseDate);
        } else {
            String longStr = DateUtils.format(date, "yyyy-MM-dd");
        }
    }

    private void onEndDateLongTerm() {
        // Bound as the picker's long-term action; on submit this literal text goes through
        // DateUtils.toServerDate like any other end date.
        tv_end_licenceValidity.setText("长期");
    }

    public final void recognizeLegalPersonFront(String data) {
        // Hands the raw upload response to a dialog, which calls fillLegalPersonFront with the
        // url, resource id, name and ID number.
        DialogUtils.showIdInfoDialog(data, this::fillLegalPersonFront, activity);
    }

    public final void recognizeLegalPersonBack(String data) {
        DialogUtils.showCertDateDialog(data, this::fillLegalPersonBack, activity);
    }

    private void fillLegalPersonFront(String url, String imgId, String name, String idNo) {
        legalFrontImgUrl = url;
        legalFrontId = imgId;
        ImageLoader.loadImage(activity, legalFrontImgUrl, img_settlepositive_UnLegalperson);
        tv_name_UnLegalperson.setText(name);
        tv_idCardNumber_UnLegalperson.setText(idNo);
        // Hides the soft keyboard once the dialog has delivered its values.
        hideSoftInput(activity);
    }

    /**
     * Kept in display form; submitLicence converts them with toServerDate, and only for settleType
     * 1.
     */
    public String legalStartDate,legalExpDate;
    private void fillLegalPersonBack(String url, String imgId, String startDate, String endDate) {
        legalBackImgUrl = url;
        legalBackId = imgId;
        legalStartDate = DateUtils.formatDisplayDate(startDate);
        legalExpDate = DateUtils.formatDisplayDate(endDate);
        tv_validity_UnLegalperson.setText(DateUtils.formatDisplayDate(startDate) + "-" + DateUtils.formatDisplayDate(endDate));
        ImageLoader.loadImage(activity, legalBackImgUrl, img_seetlereveise_UnLegalperson);
    }

    //************************************** 以下为私有或者辅助方法 **************************************************
    public static Activity getScanContext(MerchantUpActivity merchantUpActivity) {
        // This and the other static getters below return the activity field of the given instance,
        // so anonymous callbacks can reach it.
        return merchantUpActivity.activity;
    }

    public final void saveImageToStorage(String url) {
        // Acts only after storage permission is granted; denial does nothing, and permanent denial
        // shows a hint pointing to system settings.
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showTipDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                showLoadingDialog("保存中...");
                // 将文件下载到手机本地
                File kzgDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                String separator = File.separator;
                String filePath = kzgDir + separator + "kzg" + separator + "authorization.jpg";
                // Removes a previous authorization.jpg so the fixed name can be reused. If the
                // helper reports false, the path moves to a folder named kzg plus the current
                // millis, such as kzg<millis>/authorization.jpg.
                boolean deleteFile = FileUtil.deleteFileByPath(filePath);
                if (!deleteFile) {
                    filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + separator + "kzg" + System.currentTimeMillis() + separator + "authorization.jpg";
                }
                // Completion, cancel and error return through downloadCallback, which dismisses
                // the loading dialog shown above.
                ApkUpdateManager.with(getDownloadContext(MerchantUpActivity.this)).setUrl(url).setSavePath(filePath).setCallback(getDownloadCallback(MerchantUpActivity.this)).start();
            }

            @Override
            public void onDenied() {
            }
        };
        // The cast requires the hosting activity to be a FragmentActivity; the same holds for
        // every RxPermissions and PermissionRequester call here.
        PermissionRequester.requestPermissions((FragmentActivity) activity, callback, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @SuppressLint("CheckResult")
    public final void downloadAuthorization(String url) {
        // Rejects an empty URL and any string not containing "http". This is a substring test, so
        // both http and https addresses pass.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show2(activity, "文件地址不能为空！");
            return;
        }
        if (!url.contains("http")) {
            ToastUtil.show2(activity, "文件地址错误！");
            return;
        }
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        boolean hasRead = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean hasWrite = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both permissions already granted, the file is saved at once. Otherwise an
        // explanation dialog comes first, and its confirm button runs the same save, which then
        // asks the system.
        if (hasRead && hasWrite) {
            saveImageToStorage(url);
        } else {
            String msg = "需要您的同意才能使用存储权限，以上权限将用于下载授权书到手机本地";
            DialogUtils.showConfirmDialog(activity, msg, view -> retryStorage(url, view));
        }
    }

    private void retryStorage(String url, View v) {
        saveImageToStorage(url);
    }

    /**
     * 请求相机权限
     *
     * @param type 拍照类型
     */
    public final void requestCameraPermission(String type) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        boolean hasCamera = rxPermissions.isGranted(Manifest.permission.CAMERA);
        boolean hasRead = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean hasWrite = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // All three permissions are needed to open the camera; without them the explanation dialog
        // is shown before the system request in openCamera.
        if (hasCamera && hasRead && hasWrite) {
            openCamera(type);
        } else {
            String msg = "需要您的同意才能使用相机权限，以上权限将用于拍照上传图片";
            DialogUtils.showConfirmDialog(activity, msg, view -> retryCamera(type, view));
        }
    }

    /**
     * 弹出时间选择器
     *
     * @param imgResult    拍照认证对应的结果对象
     * @param isOverdue    true结束选择 false开始选择
     */
    public final void showDatePicker(UploadImageBean imgResult, final boolean isOverdue) {
        Calendar calendar = Calendar.getInstance();
        try {
            if (isOverdue) {
                // An issue date of "2999-12-12" counts as long-term and presets year 2099.
                // Calendar months are zero-based, so month 1 here is February.
                if (imgResult.getIssueDate().equals("2999-12-12")) {
                    calendar.set(2099, 1, 1);
                } else {
                    // Other dates are read as yyyyMMdd: the first four characters give the year,
                    // the next two the month minus one, and the last two the day.
                    int year = Integer.parseInt(imgResult.getLoseDate().substring(0, 4));
                    int month = Integer.parseInt(imgResult.getLoseDate().substring(4, 6)) - 1;
                    int day = Integer.parseInt(imgResult.getLoseDate().substring(6, 8));
                    calendar.set(year, month, day);
                }
            } else {
                int year = Integer.parseInt(imgResult.getIssueDate().substring(0, 4));
                int month = Integer.parseInt(imgResult.getIssueDate().substring(4, 6)) - 1;
                int day = Integer.parseInt(imgResult.getIssueDate().substring(6, 8));
                calendar.set(year, month, day);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Confirm passes the date together with isOverdue; the second lambda is the long-term
        // action, and setLongVisible shows it only when picking the end date.
        TimePickerBuilder builder = new TimePickerBuilder(activity, (date, v) -> {
            onEndDateSelected(isOverdue, date, v);
        }, this::onEndDateLongTerm);
        // Only the year, month and day columns are shown, so the hour, minute and second labels
        // below never appear.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setLongVisible(isOverdue);
        builder.setTitleSize(18);
        builder.setTitleText("日期选择");
        builder.setOutSideCancelable(false);
        builder.isCyclic(false);
        builder.setLineSpacingMultiplier(2.5f);
        builder.setItemVisibleCount(3);
        builder.setDate(calendar);
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.isCenterLabel(false);
        builder.isDialog(true);
        // Attaches the picker to the window's content view rather than to a separate dialog
        // window.
        builder.setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
        TimePickerView mTime = builder.build();
        mTime.show();
    }


    public final void handleAuthorizationUpload(String data) {
        UploadImageBean bean = JSON.parseObject(data, UploadImageBean.class);
        authorizationUrl = bean.getImgUrl();
        authorCertificateId = bean.getResourceId();
        ImageLoader.loadImage(activity, authorizationUrl, img_authorization_UnLegalperson);
    }

    private void retryCamera(String type, View v) {
        openCamera(type);
    }

    /**
     * 选择MCC
     */
    private void onMccSelected() {
        // onActivityResult matches request code 110 to read mcc, mccName and operNo from the
        // result.
        ActivityIntentBuilder.from(activity).setTargetClass(LicenceMccListActivity.class).setRequestCode(110).startActivity();
    }

    /**
     * 处理营业执照图片上传成功
     */
    public final void handleBusinessLicenseOcr(String data, int type) {
        // type 为 1000 时，用记录的图片路径以 9999 重新上传
        if (type == 1000) {
            // Re-sends the file recorded in onActivityResult with type 9999, which onSuccess
            // handles by storing the image without OCR fields.
            presenter.uploadImage(filePath, 9999);
            return;
        }

        UploadImageBean bean = JSON.parseObject(data, UploadImageBean.class);
        businessLicenseUrl = bean.getImgUrl();
        licenseCardId = bean.getResourceId();
        ImageLoader.loadImage(activity, businessLicenseUrl, img_businessLicense);

        if (type == 1000) return;

        // When the OCR block is absent, only the image fields change and the text fields keep what
        // the user entered.
        if (bean.getBusLicenseOcrDiscernVO() != null) {
            UploadImageBean.BusLicenseOcrDiscernVODTO busLicenseOcrDiscernVODTO = bean.getBusLicenseOcrDiscernVO();
            edit_licenseName.setText(busLicenseOcrDiscernVODTO.getUnitName());
            edit_licenseNumber.setText(busLicenseOcrDiscernVODTO.getSocialCreditCode());
            String registDate = busLicenseOcrDiscernVODTO.getDateIncorporation();
            String validDate = busLicenseOcrDiscernVODTO.getTermValidity();
            // OCR dates go through formatDisplayDate, like manual picks, so submitLicence can
            // convert them back the same way.
            tv_start_licenceValidity.setText(DateUtils.formatDisplayDate(registDate));
            tv_end_licenceValidity.setText(DateUtils.formatDisplayDate(validDate));
            String detailedAddress = busLicenseOcrDiscernVODTO.getBusinessAddress();
            edit_detailedAddress.setText(detailedAddress);
        }
    }

    /**
     * 点击确定按钮校验输入框的信息完整性
     */
    public final void validateAndSubmit() {
        // The first check that returns true ends the method, so each tap raises at most one
        // message and submitLicence is not reached.
        if (AddressValidator.checkEmpty(storeIndoorImgUrl, "请上传经营场所照！")) return;
        if (AddressValidator.checkEmpty(businessLicenseUrl, "请上传营业执照！")) return;
        if (AddressValidator.checkEmpty(doorImgUrl, "请上传门头照！")) return;
        if (AddressValidator.checkViewEmpty(edit_licenseName, "请输入执照名称！")) return;
        if (AddressValidator.checkViewEmpty(edit_licenseNumber, "请输入执照编号！")) return;
        if (AddressValidator.checkViewEmpty(tv_start_licenceValidity, "请选择执照开始日期！")) return;
        if (AddressValidator.checkViewEmpty(tv_end_licenceValidity, "请选择执照结束日期！")) return;
        if (AddressValidator.checkViewEmpty(edit_registeredCapital, "请输入注册资本！")) return;
        if (AddressValidator.checkViewEmpty(tv_mcc, "请选择MCC经营范围！")) return;
        if (AddressValidator.checkViewEmpty(edit_detailedAddress, "请输入经营地址！")) return;

        // ID faces and the authorization letter are required only for settleType 1; the cash-desk
        // photo is checked for neither type.
        if (settleType == 1) {
            if (AddressValidator.checkEmpty(legalFrontImgUrl, "请上传法人身份证头像面！")) return;
            if (AddressValidator.checkEmpty(legalBackImgUrl, "请上传法人身份证国徽面！")) return;
            if (AddressValidator.checkEmpty(authorizationUrl, "请上传授权书！")) return;
        }
        submitLicence();
    }

    /*
请求相机权限
     */
    public final void openCamera(final String type) {
        // The type string goes to CameraActivity, and onActivityResult reads a type and filePath
        // back when resultCode is 111.
        PermissionCallback callback = new PermissionCallback() {

            @Override
            public void onDeniedForever() {
                showTipDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent2 = new Intent(getCameraContext(MerchantUpActivity.this), CameraActivity.class);
                intent2.putExtra("code", 101);
                intent2.putExtra("type", type);
                startActivityForResult(intent2, 101);
            }

            @Override
            public void onDenied() {
            }
        };
        PermissionRequester.requestPermissions((FragmentActivity) activity, callback, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    public static Activity getCameraContext(MerchantUpActivity merchantUpActivity) {
        return merchantUpActivity.activity;
    }


    /**
     * 收集信息后点击确定所执行的方法，若成功即返回跳转到上一个界面，失败即弹出失败信息
     */
    public final void submitLicence() {
        // Created on first use and kept, so repeated submits overwrite the same object.
        if (postLicence == null) {
            postLicence = new PostLicenceInCome();
        }
        // These licence and store fields are set for either settle type from the current views and
        // stored upload ids.
        postLicence.setBusAmt(edit_registeredCapital.getText().toString());
        postLicence.setDmCode(dmCode);
        postLicence.setLicenseAddress(edit_detailedAddress.getText().toString());
        postLicence.setLicenseCardId(licenseCardId);
        // The views hold display-form dates, including the long-term text, and each is converted
        // here with toServerDate.
        postLicence.setLicenseStartDate(DateUtils.toServerDate(tv_start_licenceValidity.getText().toString()));
        postLicence.setLicenseEndDate(DateUtils.toServerDate(tv_end_licenceValidity.getText().toString()));
        postLicence.setLicenseName(edit_licenseName.getText().toString());
        postLicence.setLicenseNo(edit_licenseNumber.getText().toString());
        postLicence.setMcc(mcc);
        postLicence.setMccName(mccName);
        postLicence.setOperNo(operNo);
        postLicence.setStoreIndoorId(storeIndoorId);
        postLicence.setStoreCashdeskId(storeCashdeskId);
        postLicence.setStoreFrontId(storeFrontId);
        // Type 0 sends the JSON through removeItem. Type 1 first adds the legal-person and
        // authorization fields, then sends through restoreItem.
        if (settleType == 0) {//法人对私
            String kzgInfoStr = JSON.toJSONString(postLicence);
            presenter.removeItem(kzgInfoStr);
        }
        if (settleType == 1) {//非法人对私
            postLicence.setAuthorCertificateId(authorCertificateId);
            postLicence.setLegalBackId(legalBackId);
            postLicence.setLegalFrontId(legalFrontId);
            // legalStartDate and legalExpDate are set by fillLegalPersonBack along with
            // legalBackImgUrl, which validateAndSubmit requires, so both are filled by this point.
            postLicence.setLegalExpDate(DateUtils.toServerDate(legalExpDate));
            postLicence.setLegalName(tv_name_UnLegalperson.getText().toString());
            postLicence.setLegalNo(tv_idCardNumber_UnLegalperson.getText().toString());
            postLicence.setLegalStartDate(DateUtils.toServerDate(legalStartDate));
            String kzgInfoStr = JSON.toJSONString(postLicence);
            presenter.restoreItem(kzgInfoStr);
        }
    }


    /**
     * 退出此Activity
     */
    public final void showExitDialog() {
        // Confirming closes every activity in ActivityStack, not only this one; cancelling leaves
        // the form as it is.
        DialogUtils.showExitDialog(activity, new DialogUtils.ConfirmDialogCallback() {
            @Override
            public void onPositive(View view) {
                ActivityStack.finishAll();
            }

            @Override
            public void onNegative(View view) {
            }
        });
    }

    /**
     * 点击选择结算类型时的回调
     */
    private void onSettleTypeSelected() {
        // options1 indexes settleTypes, so 0 and 1 map to the two labels added in initSettleTypes.
        DialogUtils.showOptionsPicker(settleTypes, "选择结算类型", (options1, option2, options3, v) -> {
            settleType = options1;
            tv_settleType.setText(settleTypes.get(options1));
            // The hint text and the unincorporatedLin section change together with the type.
            // Switching back to 0 hides the section but keeps the values uploaded in it.
            tv_licenser.setText(settleType==0?"请上传"+merchantName+"的营业执照信息；\n" +
                    "执照地址信息需与商户地址同省市；":"请上传营业执照和法人信息；\n" +
                    "执照地址信息需与商户地址同省市；");
            unincorporatedLin.setVisibility(settleType==1?View.VISIBLE:View.GONE);
        }, activity);
    }


    // 初始化下载回调方法
    public final void initDownloadCallback() {
        // Only success, cancel and error act; each dismisses the loading dialog that
        // saveImageToStorage showed.
        downloadCallback = new ApkUpdateManager.DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long soFar, long total) {
            }

            @Override
            public void onSuccess(String filePath) {
                dismissLoadingDialog();
                // Registers the saved file with the media scanner so gallery apps can list it; the
                // scan-completion callback is empty.
                MediaScannerConnection.scanFile(getScanContext(MerchantUpActivity.this), new String[]{filePath}, null, (path, uri) -> {

                });
                ToastUtil.show2(getSuccessToastContext(MerchantUpActivity.this), "保存成功");
            }

            @Override
            public void onCancel() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.show2(getErrorToastContext(MerchantUpActivity.this), "下载失败,请稍候再次尝试！");
                dismissLoadingDialog();
            }
        };
    }


    public final void initSettleTypes() {
        // Label order fixes the numeric meaning of settleType used throughout submit and
        // validation.
        settleTypes.add("法人对私");
        settleTypes.add("非法人对私");
        // The initial hint matches settleType 0, the default.
        tv_licenser.setText("请上传"+merchantName+"的营业执照信息；\n" +
                "执照地址信息需与商户地址同省市；");
    }

    // 隐藏输入法小键盘
    public static void hideSoftInput(Activity activity) {
       InputMethodManager m = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever field has focus.
        m.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static Activity getDownloadContext(MerchantUpActivity merchantUpActivity) {
        return merchantUpActivity.activity;
    }

    public static Activity getSuccessToastContext(MerchantUpActivity merchantUpActivity) {
        return merchantUpActivity.activity;
    }

    public static Activity getErrorToastContext(MerchantUpActivity merchantUpActivity) {
        return merchantUpActivity.activity;
    }

    // 获取下载回调方法
    public static ApkUpdateManager.DownloadCallback getDownloadCallback(MerchantUpActivity merchantUpActivity) {
        // Returns null if initDownloadCallback has not run on that instance.
        return merchantUpActivity.downloadCallback;
    }
}

/*
 * Runs the first step of a standard-rate scan-code merchant application. It collects four photos
 * (store front, interior, cashier desk, business license), the license details, merchant type,
 * business category, region and street address, then passes them on to the next step. Each photo
 * tile opens CameraActivity after a permission check. onActivityResult turns the returned file
 * path into a presenter upload, and the upload callbacks store the resource IDs and show the
 * images. onSuccess either refills the form from a saved GScanCodeUpDataEcho or feeds the category
 * and region pickers. submit validates in a fixed order, writes every field into dataEcho and
 * starts the settlement step with the cached bank and ID-card extras.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup.standard;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GScanCodeUpCity;
import com.obvetor.shouft.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.shouft.merchants.model.GScanCodeUpScop;
import com.obvetor.shouft.merchants.model.ScanCodeUploadImage;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.shouft.merchants.ui.activity.other.CameraActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.dialog.AreaPickerDialog;
import app.dialog.ConfirmDialog;
import app.activity.ActivityStack;
import app.permission.PermissionCallback;
import app.presenter.MerchantPresenter3;
import app.util.AddressValidator;
import app.util.ActivityIntentBuilder;
import app.util.DateUtils;
import app.util.LogUtils;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.SystemUtils;
import app.util.TitleBarUtil;
import app.util.ToastUtil;
import app.ui.callback.BasicDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 扫码进件 - 标准费率第一步
 */
public class ScanCodeUpStandardFirstActivity extends BaseActivity<BasicDataView, MerchantPresenter3> implements BasicDataView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    // 图片
    @BindView(R.id.doorPicture)
    public ImageView doorPicture;
    @BindView(R.id.interiorPhoto)
    public ImageView interiorPhoto;
    @BindView(R.id.cashierDesk)
    public ImageView cashierDesk;
    @BindView(R.id.businessLicense)
    public ImageView businessLicense;

    // 表单
    @BindView(R.id.licenseName)
    public EditText licenseName;
    @BindView(R.id.businessLicenseNumber)
    public TextView businessLicenseNumber;
    @BindView(R.id.startTime)
    public TextView startTime;
    @BindView(R.id.endTime)
    public TextView endTime;
    @BindView(R.id.merchantType)
    public TextView merchantType;
    @BindView(R.id.merchantAbbreviation)
    public EditText merchantAbbreviation;
    @BindView(R.id.businessCategory)
    public TextView businessCategory;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.edt_detailed_address)
    public EditText edt_detailed_address;
    @BindView(R.id.btn_next)
    public Button btn_next;

    // 上传后的资源 ID/URL
    public String storePhotoId;     // 门店门头照 resourceId
    public String interiorPhotoId;  // 门店内景照 resourceId
    public String cashierPhotoId;   // 收银台照 resourceId
    public String provinceName;
    public String cityName;
    public String districtName;
    public String provinceCode;
    public String cityCode;
    public String districtCode;
    public String mcc;
    public String mccName;

    /**
     * Rebuilt each time showMerchantTypePicker runs. The previous instance is dismissed first, so
     * only one picker is shown at a time.
     */
    public OptionsPickerView merchantTypePicker;
    public List<String> merchantTypeOptions = new ArrayList<>();
    public AreaPickerDialog categoryDialog;
    public Dialog licenseDialog;  // 营业执照证件信息确认弹窗
    public ConfirmDialog exitDialog;
    public GScanCodeUpDataEcho dataEcho; // 回显数据
    /**
     * These bank, ID-card and contact values are filled only from a result with code 100 in
     * onActivityResult. submit forwards them unchanged as extras, so they stay null until such a
     * result arrives.
     */
    public String cardInfoUrl, cardInfoId, bankPhone, bankCardNo, bankName, bankProvinceName, bankCityName,
            subbranchCode, subbranchName, commissary, idCardFrontPhoto, idCardBackPhoto, idCardFrontPhotoId,
            idCardBackPhotoId, idCardNo, handleTime, expireTime, businessPhone;
    /**
     * Read from the launching intent with -1 as the default when absent, and passed through to the
     * next step in submit.
     */
    public int auditStatus;
    /**
     * Points at the input inside the license dialog that is currently open. It is reassigned each
     * time showCertificateDialog builds a new dialog, and it is null before the first one.
     */
    public EditText licenseNumberInput;
    public String licensePhotoId;  // 营业执照 resourceId
    public String licensePhotoUrl;  // 营业执照 URL
    /**
     * startDate and endDate are written only by the date picker callbacks. submit sends the text
     * of the startTime and endTime views, not these fields.
     */
    public String startDate = "";  // 开始日期
    public String endDate = "";  // 结束日期
    /**
     * -1 means nothing has been chosen yet, and submit rejects that value. The picker only ever
     * stores 2 or 3.
     */
    public int merchantTypeValue = -1;     // 商户类型 2=个体 3=企业
    /**
     * provinceList, cityOptions and districtOptions share the same indices. cityOptions.get(p)
     * holds the city names of provinceList.get(p), and districtOptions.get(p).get(c) holds that
     * city's district names, as the three-level picker expects.
     */
    public List<GScanCodeUpCity> provinceList = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityOptions = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> districtOptions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code_up_standard_first;
    }

    @Override
    public MerchantPresenter3 createPresenter() {
        return new MerchantPresenter3();
    }

    @Override
    public void initView() {
        StatusBarUtils2.setStatusBar(this, false, true);
        ActivityStack.push(activity);
        // The value is not used on this screen. It is only forwarded to the next step.
        auditStatus = getIntent().getIntExtra("auditStatus", -1);

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });

        // Starts the presenter's loading. Results come back into this class through onSuccess,
        // onFailed or onError together with the loading callbacks.
        presenter.loadConfig();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initAddressWatcher dereferences edt_detailed_address, so the view must already be bound
        // when super.onCreate returns.
        initAddressWatcher();
    }

    /**
     * 图片上传成功回调
     */
    @Override
    public void onScanCodeUploadImage(ScanCodeUploadImage image, int type) {
        // The type tells which photo the upload belongs to. It is the number chosen in
        // onActivityResult: 4 is the store front, 5 the cashier desk, 6 the interior and 8 the
        // business license. Any other value is ignored.
        LogUtils.logDebug("i=" + type);
        if (type == 5) {
            cashierPhotoId = image.getResourceId();
            Glide.with(activity).load(image.getImageUrl()).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(cashierDesk);
        } else if (type == 4) {
            storePhotoId = image.getResourceId();
            Glide.with(activity).load(image.getImageUrl()).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(doorPicture);
        } else if (type == 6) {
            interiorPhotoId = image.getResourceId();
            Glide.with(activity).load(image.getImageUrl()).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(interiorPhoto);
        } else if (type == 8) {
            // Only the license keeps its URL as well as its resource ID. confirmLicenseInfo and
            // fillDataEcho reload this image from licensePhotoUrl.
            licensePhotoId = image.getResourceId();
            licensePhotoUrl = image.getImageUrl();
            Glide.with(activity).load(licensePhotoUrl).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(businessLicense);
        }
    }

    /**
     * 营业执照 OCR 识别回调
     */
    @Override
    public void onUploadImage(UploadImageBean bean, int type) {
        // For type 8 the bean carries the recognition result. The user has to check it in the
        // dialog before the license ID and URL are stored, and only confirmLicenseInfo stores
        // them.
        if (type == 8) {
            showCertificateDialog(bean);
        }
    }

    /**
     * 数据加载回调
     */
    @Override
    public void onSuccess(int type, String data) {
        // 300 is the saved form to refill, 301 is the business category list and 302 is the region
        // tree. Any other type is ignored. Each JSON payload is parsed with fastjson into the
        // matching model.
        if (type == 300) {
            GScanCodeUpDataEcho echo = JSON.parseObject(data, GScanCodeUpDataEcho.class);
            this.dataEcho = echo;
            fillDataEcho();
        } else if (type == 301) {
            List<GScanCodeUpScop> t = JSON.parseArray(data, GScanCodeUpScop.class);
            showBusinessCategoryDialog("经营类目", t);
        } else if (type == 302) {
            List<GScanCodeUpCity> t = JSON.parseArray(data, GScanCodeUpCity.class);
            // initCityData must run before showCityPicker, because the picker reads the lists it
            // fills.
            initCityData(t);
            showCityPicker();
        }
    }

    @Override
    public void onAreaList(List<AreaBeanVO> beanVOS) {

    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.show2(activity, msg);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(String msg) {
        ToastUtil.show2(activity, msg);
    }

    // ==================== Click Events ====================

    @OnClick({R.id.cashierDesk, R.id.btn_next, R.id.doorPicture, R.id.interiorPhoto,
            R.id.businessCategoryRel, R.id.merchantTypeRel, R.id.startTime, R.id.endTime,
            R.id.tv_city, R.id.businessLicense})
    public void onViewClicked(View view) {
        // A click that follows the previous one too quickly is dropped, so one tap cannot open two
        // cameras or pickers.
        if (TitleBarUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.doorPicture:
                // The string type travels to CameraActivity and comes back in the result.
                // onActivityResult maps "44" to upload type 4, "55" to 5 and any other string to
                // 6.
                checkPermissionAndOpenCamera("44");
                break;
            case R.id.interiorPhoto:
                checkPermissionAndOpenCamera("66");
                break;
            case R.id.cashierDesk:
                checkPermissionAndOpenCamera("55");
                break;
            case R.id.businessLicense:
                // The license tile passes "3". The result handler sends an int type of 3 or 13 to
                // upload type 8.
                checkPermissionAndOpenCamera("3");
                break;
            case R.id.merchantTypeRel:
                showMerchantTypePicker();
                break;
            case R.id.businessCategoryRel:
                // Which list arrives is decided by the type in onSuccess: 301 opens the category
                // dialog and 302 opens the region picker, whichever button started the load.
                presenter.loadRegions();
                break;
            case R.id.tv_city:
                presenter.loadCategories();
                break;
            case R.id.startTime:
                showDatePicker(false);
                break;
            case R.id.endTime:
                showDatePicker(true);
                break;
            case R.id.btn_next:
                submit();
                break;
        }
    }

    // ==================== Camera Permission ====================

    public final void checkPermissionAndOpenCamera(String type) {
        // The camera opens only once the camera and both storage permissions are granted. A plain
        // denial shows a hint about the settings, and a permanent denial does nothing.
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, CameraActivity.class);
                // Request code 101 starts the camera. onActivityResult branches on the result code
                // (111), not on this request code.
                intent.putExtra("code", 101);
                intent.putExtra("type", type);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onDeniedForever() {
            }
        }, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // ==================== Dialogs ====================

    public final void showExitDialog() {
        // Any open exit dialog is dismissed before a new one is built, so repeated back presses
        // never stack dialogs.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        exitDialog = new ConfirmDialog(this.activity,
                "返回将不会保留已填写的资料，是否退出？", false, false, "仍然退出");

        exitDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {

            @Override
            public void onRightClick(View v) {
                // Finishes every activity pushed onto ActivityStack, including this one, which
                // initView pushed. Data entered in the flow is not saved.
                ActivityStack.finishAll();
            }

            @Override
            public void onLeftClick(View v) {

            }
        });
        exitDialog.boldMessage();
        exitDialog.setLeftButtonText("再想想");
        // 3 is the value of Gravity.LEFT, so the message is left-aligned.
        exitDialog.setMessageGravity(3);
        exitDialog.show();
    }

    public final void showMerchantTypePicker() {
        // The option list is cleared and then refilled with the same two entries on each opening,
        // so it never grows past two items.
        merchantTypeOptions.clear();

        if (merchantTypePicker != null) {
            merchantTypePicker.dismiss();
        }

        merchantTypePicker = new OptionsPickerBuilder(this.activity, (options1, option2, options3, v) -> {
            // The row index is offset by 2. Row 0, 个体商户, gives 2 and row 1, 企业商户, gives 3, so the
            // label is chosen from that value.
            merchantTypeValue = options1 + 2;
            merchantType.setText(merchantTypeValue == 1 ? "小微商户" : merchantTypeValue == 2 ? "个体商户" : "企业商户");
        }).setItemVisibleCount(4).setDividerColor(0).setOutSideCancelable(false)
                .setTextColorCenter(getResources().getColor(R.color.common_text_main))
                .setTextColorOut(getResources().getColor(R.color.common_text_grey))
                .setBgColor(getResources().getColor(R.color.color_white))
                .setDividerColor(getResources().getColor(R.color.line_bg))
                .setLineSpacingMultiplier(2.5f).setLayoutRes(R.layout.layout_picker_select_time, v -> {
                    TextView title = v.findViewById(R.id.title);
                    title.setText("选择商户类型");
                    TextView submitTV = v.findViewById(R.id.tv_pct_submit);
                    TextView cancel = v.findViewById(R.id.tv_pct_cancel);
                    cancel.setTextColor(getResources().getColor(R.color.activity_bg));

                    submitTV.setOnClickListener(vv -> {
                        // returnData passes the currently centred row to the select listener
                        // above. That is the only way merchantTypeValue gets set, because the
                        // default buttons are replaced by this custom layout.
                        merchantTypePicker.returnData();
                        merchantTypePicker.dismiss();
                    });

                    cancel.setOnClickListener(vv -> {
                        merchantTypePicker.dismiss();
                    });
                }).build();

        Dialog mDialog = merchantTypePicker.getDialog();
        if (mDialog != null) {
            // The dialog container is pinned to the bottom at full width with no side margins, so
            // the picker shows as a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            merchantTypePicker.getDialogContainerLayout().setLayoutParams(params);

            Window pickerWindow = mDialog.getWindow();
            if (pickerWindow != null) {
                pickerWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                pickerWindow.setGravity(Gravity.BOTTOM);
                pickerWindow.setDimAmount(0.1f);
            }
        }
        merchantTypeOptions.add("个体商户");
        merchantTypeOptions.add("企业商户");

        merchantTypePicker.setPicker(merchantTypeOptions);
        merchantTypePicker.show();
    }

    public final void showCertificateDialog(UploadImageBean bean) {
        // A new dialog is built for every recognition result and cannot be cancelled with back or
        // an outside touch. Only the cancel or confirm buttons close it.
        licenseDialog = new Dialog(activity, R.style.dialog_style);
        View inflate = View.inflate(activity, R.layout.layout_dialog_licence, (ViewGroup) null);
        licenseDialog.setContentView(inflate);
        licenseDialog.setCancelable(false);
        Window dialogWindow = licenseDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.BottomDialogStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is set to 80 percent of the screen. For example, a 1080-pixel-wide screen
        // gives 864.
        lp.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8f);
        dialogWindow.setAttributes(lp);
        licenseDialog.show();

        licenseNumberInput = (EditText) dialogWindow.findViewById(R.id.businessLicenseInput);
        ImageView clear = (ImageView) dialogWindow.findViewById(R.id.clear);
        TextView cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) inflate.findViewById(R.id.tv_confirm);

        // When the recognition result is present, the credit code pre-fills the dialog input and
        // the unit name goes straight into the licenseName form field, even if the user later
        // cancels.
        if (bean.getBusLicenseOcrDiscernVO() != null) {
            licenseNumberInput.setText(bean.getBusLicenseOcrDiscernVO().getSocialCreditCode());
            licenseName.setText(bean.getBusLicenseOcrDiscernVO().getUnitName());
        }
        // Despite its id, this icon does not clear the text. It focuses the input, opens the soft
        // keyboard and puts the caret after the last character.
        clear.setOnClickListener(v -> focusLicenseNumberInput(v));
        confirm.setOnClickListener(v -> confirmLicenseInfo(bean, v));
        cancel.setOnClickListener(v -> dismissLicenseDialog(v));
    }

    private void focusLicenseNumberInput(View v) {
        // A view must be focusable and focusable in touch mode before requestFocus can succeed,
        // and the keyboard only attaches to a focused view.
        licenseNumberInput.setFocusable(true);
        licenseNumberInput.setFocusableInTouchMode(true);
        licenseNumberInput.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) licenseNumberInput.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(licenseNumberInput, 0);
        licenseNumberInput.setSelection(licenseNumberInput.getText().toString().length());
    }

    private void confirmLicenseInfo(UploadImageBean bean, View v) {
        // The input must not be empty. Without a number the dialog stays open and a toast asks for
        // it, and nothing is stored.
        if (!TextUtils.isEmpty(licenseNumberInput.getText().toString())) {
            licensePhotoId = bean.getResourceId();
            licensePhotoUrl = bean.getImgUrl();
            if (bean.getBusLicenseOcrDiscernVO() != null) {
                // These locals shadow the startDate and endDate fields, so only the two date
                // TextViews receive the recognised dates.
                String startDate = bean.getBusLicenseOcrDiscernVO().getDateIncorporation();
                String endDate = bean.getBusLicenseOcrDiscernVO().getTermValidity();
                String dateSt = DateUtils.toDisplayDate(startDate);
                String dateEd = DateUtils.toDisplayDate(endDate);
                startTime.setText(dateSt);
                endTime.setText(dateEd);
            }
            Glide.with(activity).load(licensePhotoUrl).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(businessLicense);
            // Spaces are stripped before the number is shown. For example, "12 34 5" becomes
            // "12345".
            businessLicenseNumber.setText(licenseNumberInput.getText().toString().replaceAll(" ", ""));
            licenseDialog.dismiss();
        } else {
            ToastUtil.show2(activity, "营业执照编号为空！");
        }
    }

    private void dismissLicenseDialog(View v) {
        licenseDialog.dismiss();
    }

    /**
     * longVisible is true only for the end date. It shows the picker's long-term option and routes
     * the chosen date to endDate instead of startDate.
     */
    public final void showDatePicker(boolean longVisible) {
        Calendar calendar = Calendar.getInstance();
        // The type array enables only year, month and day. The picker opens at the current date
        // and is attached to the content view of this activity.
        TimePickerView pvTime = new TimePickerBuilder(this.activity, (date, v) -> onDateSelected(longVisible, date, v),
                () -> onLongTermSelected()).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确定").setLongVisible(longVisible).setTitleSize(18).setTitleText("日期选择").setOutSideCancelable(false).isCyclic(false).setLineSpacingMultiplier(2.5f).setItemVisibleCount(3).setDate(calendar).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isDialog(true).setDecorView((ViewGroup) this.activity.getWindow().getDecorView().findViewById(android.R.id.content)).build();
        pvTime.show();
    }

    private void onDateSelected(boolean longVisible, Date date, View v) {
        if (longVisible) {
            // Picked dates are stored as yyyy-MM-dd. For example, 5 March is shown as the year
            // followed by -03-05.
            endDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            endTime.setText(endDate);
        } else {
            startDate = DateUtils.formatDate(date, "yyyy-MM-dd");
            startTime.setText(startDate);
        }
    }

    private void onLongTermSelected() {
        // The long-term choice stores the literal word 长期 in both the field and the view, and
        // submit sends it in place of an end date.
        endDate = "长期";
        endTime.setText("长期");
    }

    public final void showBusinessCategoryDialog(String title, List<GScanCodeUpScop> mylist) {
        // The previous category dialog is dismissed and dropped so its listener cannot write into
        // the form again.
        if (categoryDialog != null) {
            categoryDialog.dismiss();
            categoryDialog = null;
        }
        categoryDialog = new AreaPickerDialog(this, title, mylist);
        categoryDialog.setOnBtnOnClickListener(new AreaPickerDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String province, String city, String mccName, String area, String cityCode, String mcc) {
                // Only mcc and mccName are used from the callback. The province, city, area and
                // code arguments are ignored here.
                ScanCodeUpStandardFirstActivity.this.mcc = mcc;
                ScanCodeUpStandardFirstActivity.this.mccName = mccName;
                businessCategory.setText(mccName);
            }

            @Override
            public void cancel() {

            }
        });

        categoryDialog.show();
    }

    public final void showCityPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // The labels and the city and district codes below are guarded against empty lists;
            // a level with no children leaves its code empty.
            String opt1tx = provinceList.size() > 0 ? provinceList.get(options1).getPickerViewText() : "";

            String opt2tx = cityOptions.size() > 0
                    && cityOptions.get(options1).size() > 0
                    ? cityOptions.get(options1).get(option2) : "";

            String opt3tx = cityOptions.size() > 0
                    && districtOptions.get(options1).size() > 0
                    && districtOptions.get(options1).get(option2).size() > 0
                    ? districtOptions.get(options1).get(option2).get(options3) : "";

            // Names come from the flattened option lists and codes from the provinceList tree at
            // the same indices. For example, options (0, 1, 2) take the third district of the
            // second city of the first province.
            provinceName = opt1tx;
            cityName = opt2tx;
            districtName = opt3tx;
            provinceCode = provinceList.get(options1).getRegionCode();
            cityCode = provinceList.get(options1).getChildren().size() > 0 ? provinceList.get(options1).getChildren().get(option2).getRegionCode() : "";
            districtCode = provinceList.get(options1).getChildren().size() > 0 && provinceList.get(options1).getChildren().get(option2).getChildren().size() > 0 ? provinceList.get(options1).getChildren().get(option2).getChildren().get(options3).getRegionCode() : "";
            tv_city.setText(provinceName + "-" + cityName + "-" + districtName);
        })
                .setTitleText("选择地区").setDividerColor(getResources().getColor(R.color.line_bg))
                .setTextColorCenter(getResources().getColor(R.color.color_text_home))
                .setTitleBgColor(0xFFFFFFFF).setTitleSize(15).setLineSpacingMultiplier(2.3f)
                .setItemVisibleCount(4).setSubmitColor(getResources().getColor(R.color.common_theme))
                .setCancelColor(getResources().getColor(R.color.common_theme))
                .setContentTextSize(16).setSubCalSize(15)
                .build();

        // The three lists must share the same indices. initCityData builds them that way from the
        // same tree.
        pvOptions.setPicker(provinceList, cityOptions, districtOptions);
        pvOptions.show();
    }

    // ==================== Data Echo ====================

    public final void fillDataEcho() {
        // With no saved data the form is left blank. Each later block only overwrites fields whose
        // key value is non-empty, so partial data refills only part of the form.
        GScanCodeUpDataEcho echo = dataEcho;
        if (echo == null) {
            return;
        }
        if (!TextUtils.isEmpty(echo.getStorePhotoUrl())) {
            storePhotoId = echo.getStorePhoto();
            Glide.with(activity).load(echo.getStorePhotoUrl()).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(doorPicture);
        }
        if (!TextUtils.isEmpty(echo.getInteriorPhotoUrl())) {
            interiorPhotoId = echo.getInteriorPhoto();
            Glide.with(activity).load(echo.getInteriorPhotoUrl()).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(interiorPhoto);
        }
        if (!TextUtils.isEmpty(echo.getCashierPhotoUrl())) {
            cashierPhotoId = echo.getCashierPhoto();
            Glide.with(activity).load(echo.getCashierPhotoUrl()).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(cashierDesk);
        }
        if (!TextUtils.isEmpty(echo.getBusinessLicensePhotoUrl())) {
            licensePhotoId = echo.getBusinessLicensePhoto();
            licensePhotoUrl = echo.getBusinessLicensePhotoUrl();
            Glide.with(activity).load(licensePhotoUrl).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(businessLicense);
        }
        // The license name also pre-fills the merchant short name, which the user may then edit.
        if (!TextUtils.isEmpty(echo.getBusinessLicenseName())) {
            licenseName.setText(echo.getBusinessLicenseName());
            merchantAbbreviation.setText(echo.getBusinessLicenseName());
        }
        if (!TextUtils.isEmpty(echo.getBusinessLicenseCode())) {
            businessLicenseNumber.setText(echo.getBusinessLicenseCode());
        }
        String dateSt = echo.getBusinessLicenseStartDate();
        String dateEd = echo.getBusinessLicenseEndDate();
        // Both dates must be present for either one to be shown. If only one is present, both
        // views are left untouched.
        if (!TextUtils.isEmpty(dateSt) && !TextUtils.isEmpty(dateEd)) {
            String displayStart = DateUtils.toDisplayDate(dateSt);
            String displayEnd = DateUtils.toDisplayDate(dateEd);
            startTime.setText(displayStart);
            endTime.setText(displayEnd);
        }
        // Category and region are restored as a whole, keyed on mcc and on the province name. The
        // merchant type is not restored, so submit still requires it to be picked.
        if (!TextUtils.isEmpty(echo.getMcc())) {
            mcc = echo.getMcc();
            mccName = echo.getMccName();
            businessCategory.setText(mccName);
        }
        if (!TextUtils.isEmpty(echo.getProvinceName())) {
            provinceName = echo.getProvinceName();
            cityName = echo.getCityName();
            districtName = echo.getDistrictName();
            provinceCode = echo.getProvinceCode();
            cityCode = echo.getCityCode();
            districtCode = echo.getDistrictCode();
            tv_city.setText(provinceName + "-" + cityName + "-" + districtName);
        }
        // The address is set without an empty check, and this passes through the address watcher's
        // length limit and character filter.
        edt_detailed_address.setText(echo.getAddressDetail());
    }

    // ==================== City Data ====================

    public final void initCityData(List<GScanCodeUpCity> t) {
        // The tree is kept by reference. provinceList is read again in showCityPicker to look up
        // region codes at the selected indices.
        provinceList = t;
        // Each province adds one list of city names and one list of per-city district lists, with
        // indices matching the tree.
        for (int p = 0; p < t.size(); p++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> District_AreaList = new ArrayList<>();
            for (int c = 0; c < t.get(p).getChildren().size(); c++) {
                CityList.add(provinceList.get(p).getChildren().get(c).getRegionName());

                ArrayList<String> City_AreaList = new ArrayList<>();

                for (int d = 0; d < t.get(p).getChildren().get(c).getChildren().size(); d++) {
                    provinceList.get(p).getChildren().get(c).getChildren().get(d).getRegionName();
                    City_AreaList.add(t.get(p).getChildren().get(c).getChildren().get(d).getRegionName());
                }
                District_AreaList.add(City_AreaList);
            }
            cityOptions.add(CityList);
            districtOptions.add(District_AreaList);
        }
    }

    // ==================== Activity Result ====================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logDebug("resultCode=" + resultCode + "  requestCode=" + requestCode);
        // Result code 111 carries a captured photo path. The type extra is read first as an int
        // for the license path and then as a string for the three store photos.
        if (resultCode == 111) {
            try {
                String imagePath = data.getStringExtra("filePath");
                int type = data.getIntExtra("type", 0);
                // An int type of 3 or 13 uploads the image as the license (type 8) and returns
                // early, which skips the string mapping below.
                if (type == 3 || type == 13) {
                    presenter.uploadScanImage(imagePath, 8);
                    return;
                }
            } catch (Exception e) {
                LogUtils.logDebug("e=" + e);
            }
            String imagePath = data.getStringExtra("filePath");
            String type = data.getStringExtra("type");
            // For example, "44" maps to 4 (store front), "55" to 5 (cashier desk), and "66" or any
            // other string to 6 (interior).
            int i = type.equals("44") ? 4 : type.equals("55") ? 5 : 6;
            presenter.uploadScanImage(imagePath, i);
        } else if (resultCode == 100) {
            // Result code 100 returns the bank, ID-card and contact data. It is kept in fields so
            // that the next submit can forward it again.
            cardInfoUrl = data.getStringExtra("cardInfoUrl");
            cardInfoId = data.getStringExtra("cardInfoId");
            bankPhone = data.getStringExtra("bankPhone");
            bankCardNo = data.getStringExtra("bankCardNo");
            bankName = data.getStringExtra("bankName");
            bankProvinceName = data.getStringExtra("bankProvinceName");
            bankCityName = data.getStringExtra("bankCityName");
            subbranchCode = data.getStringExtra("subbranchCode");
            subbranchName = data.getStringExtra("subbranchName");
            commissary = data.getStringExtra("commissary");
            idCardFrontPhoto = data.getStringExtra("idCardFrontPhoto");
            idCardBackPhoto = data.getStringExtra("idCardBackPhoto");
            idCardFrontPhotoId = data.getStringExtra("idCardFrontPhotoId");
            idCardBackPhotoId = data.getStringExtra("idCardBackPhotoId");
            idCardNo = data.getStringExtra("idCardNo");
            handleTime = data.getStringExtra("handleTime");
            expireTime = data.getStringExtra("expireTime");
            businessPhone = data.getStringExtra("businessPhone");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on key-down only. Returning true consumes the key so the activity does
        // not finish before the exit dialog is answered.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // ==================== Submit ====================

    public final void submit() {
        // The checks run in form order, and the first failure shows a toast and stops. The
        // category check reads the shown text, while the region check reads provinceCode.
        if (TextUtils.isEmpty(storePhotoId)) {
            ToastUtil.show2(activity, "请上传门店门头照！");
            return;
        }
        if (TextUtils.isEmpty(interiorPhotoId)) {
            ToastUtil.show2(activity, "请上传门店内景照！");
            return;
        }
        if (TextUtils.isEmpty(cashierPhotoId)) {
            ToastUtil.show2(activity, "请上传收银台照！");
            return;
        }
        if (TextUtils.isEmpty(licensePhotoId)) {
            ToastUtil.show2(activity, "请上传营业执照！");
            return;
        }
        if (merchantTypeValue == -1) {
            ToastUtil.show2(activity, "请选择商户类型！");
            return;
        }
        if (TextUtils.isEmpty(merchantAbbreviation.getText().toString())) {
            ToastUtil.show2(activity, "请填写商户简称！");
            return;
        }
        if (TextUtils.isEmpty(businessCategory.getText().toString())) {
            ToastUtil.show2(activity, "请选择经营类目！");
            return;
        }
        if (TextUtils.isEmpty(provinceCode)) {
            ToastUtil.show2(activity, "请选择地区！");
            return;
        }
        if (edt_detailed_address.getText().toString().trim().equals("")) {
            ToastUtil.show2(activity, "请填写详细地址！");
            return;
        }
        // A non-blank address must also pass AddressValidator. Otherwise the user is asked for
        // street and house-number details.
        if (!AddressValidator.isValidAddress(edt_detailed_address.getText().toString())) {
            ToastUtil.show2(activity, "详细地址请填写街道、门牌信息！");
            return;
        }
        // dataEcho comes only from the type-300 load. If that load failed, the form starts a new one.
        if (dataEcho == null) {
            dataEcho = new GScanCodeUpDataEcho();
        }
        // Every form value is written over the refilled object, so fields loaded earlier but not
        // shown in this form stay as they were. The dates are taken from the views as shown.
        dataEcho.setStorePhoto(storePhotoId);
        dataEcho.setInteriorPhoto(interiorPhotoId);
        dataEcho.setCashierPhoto(cashierPhotoId);
        dataEcho.setMcc(mcc);
        dataEcho.setMccName(mccName);
        dataEcho.setProvinceName(provinceName);
        dataEcho.setCityName(cityName);
        dataEcho.setDistrictName(districtName);
        dataEcho.setProvinceCode(provinceCode);
        dataEcho.setCityCode(cityCode);
        dataEcho.setDistrictCode(districtCode);
        dataEcho.setAddressDetail(edt_detailed_address.getText().toString());
        dataEcho.setBusinessLicensePhoto(licensePhotoId);
        dataEcho.setBusinessLicenseCode(businessLicenseNumber.getText().toString());
        dataEcho.setBusinessLicenseName(licenseName.getText().toString());
        dataEcho.setMerchantName(merchantAbbreviation.getText().toString());
        dataEcho.setBusinessLicenseStartDate(startTime.getText().toString());
        dataEcho.setBusinessLicenseEndDate(endTime.getText().toString());
        dataEcho.setMerchantType(merchantTypeValue);
        // dataEcho travels as a Serializable extra together with the cached bank and ID-card
        // values. The next step starts with request code 100.
        ActivityIntentBuilder.from(activity).setTargetClass(ScanCodeUpStandardSettlectivity.class)
                .putString2("cardInfoUrl", cardInfoUrl)
                .putString2("cardInfoId", cardInfoId)
                .putString2("bankPhone", bankPhone)
                .putString2("bankCardNo", bankCardNo)
                .putString2("bankName", bankName)
                .putString2("bankProvinceName", bankProvinceName)
                .putString2("bankCityName", bankCityName)
                .putString2("subbranchCode", subbranchCode)
                .putString2("subbranchName", subbranchName)
                .putInt2("auditStatus", auditStatus)
                .putString2("commissary", commissary)
                .putString2("idCardFrontPhoto", idCardFrontPhoto)
                .putString2("idCardBackPhoto", idCardBackPhoto)
                .putString2("idCardFrontPhotoId", idCardFrontPhotoId)
                .putString2("idCardBackPhotoId", idCardBackPhotoId)
                .putString2("idCardNo", idCardNo)
                .putString2("handleTime", handleTime)
                .putString2("expireTime", expireTime)
                .putString2("businessPhone", businessPhone)
                .putSerializable2("dataEcho", dataEcho)
                .setRequestCode(100).startActivity();
    }

    // ==================== TextWatcher ====================

    public final void initAddressWatcher() {
        edt_detailed_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Calling setText here fires this callback again. On the second pass the text
                // already fits and is already filtered, so it stops.
                try {
                    String text = s.toString();
                    // Input longer than 50 characters is cut to 50 without filtering. The
                    // resulting re-entry then filters the shortened text.
                    if (text.length() > 50) {
                        String limited = text.substring(0, 50);
                        edt_detailed_address.setText(limited);
                        edt_detailed_address.setSelection(limited.length());
                    } else {
                        // Only CJK ideographs in the range U+4E00 to U+9FA5, ASCII letters, digits
                        // and hyphens are kept. For example, "12号楼 A-3室!" becomes "12号楼A-3室", and
                        // the caret moves to the end.
                        String filtered = text.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9-]", "");
                        if (!filtered.equals(text)) {
                            edt_detailed_address.setText(filtered);
                            edt_detailed_address.setSelection(filtered.length());
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

}

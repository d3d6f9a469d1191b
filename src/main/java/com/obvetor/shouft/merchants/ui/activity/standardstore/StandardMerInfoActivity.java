/*
 * Collects the basic details of a standard store application: storefront, interior and
 * business-license photos taken through CameraActivity, a business scope and a region picked from
 * lists the presenter loads, a filtered detailed address, and a settlement type. Presenter calls
 * return through onSuccess by request code, and each handler stores file IDs, URLs and picker
 * choices in this activity's fields. submit validates those fields in a fixed order, copies them
 * into the shared StandardMerInfo instance and opens StandardLegalPersonActivity with
 * checkStandard. EventBus strings either close the screen or reset the settlement type; onDestroy
 * clears StandardMerInfo and unregisters.
 */
package com.obvetor.shouft.merchants.ui.activity.standardstore;

import app.presenter.CommonDataPresenter;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GUnionCheckStandard;
import com.obvetor.shouft.merchants.model.GUnionScopAll;
import com.obvetor.shouft.merchants.model.StandardMerInfo;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.shouft.merchants.ui.activity.other.CameraActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.dialog.AddressPickerDialog;
import app.dialog.ConfirmDialog;

import app.permission.PermissionCallback;

import app.util.ActivityIntentBuilder;
import app.util.AddressValidator;
import app.util.DateUtils;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.SystemUtils;
import app.util.ToastUtil;

import app.ui.callback.MerchantView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 标准门店进件
 *
 */
public class StandardMerInfoActivity extends BaseActivity<MerchantView, CommonDataPresenter> implements MerchantView, TitlebarView.onViewClick {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.storeName)
    public EditText storeName;
    @BindView(R.id.businessLicense)
    public ImageView businessLicense;
    @BindView(R.id.businessLicenseNumber)
    public TextView businessLicenseNumber;
    @BindView(R.id.businessScope)
    public TextView businessScope;
    @BindView(R.id.businessAddress)
    public TextView businessAddress;
    @BindView(R.id.detailedAddress)
    public EditText detailedAddress;
    @BindView(R.id.interiorPhoto)
    public ImageView interiorPhoto;
    @BindView(R.id.doorPicture)
    public ImageView doorPicture;

    @BindView(R.id.settleTypeTv)
    public TextView settleTypeTv;
    @BindView(R.id.settleHintTv)
    public TextView settleHintTv;


    /**
     * Read from the "data" intent extra in onCreate, used for the settlement hint text and
     * forwarded unchanged by submit.
     */
    public GUnionCheckStandard checkStandard;
    /**
     * Set only by the scope picker from its third-level ID, with mccName taken from its
     * second-level name; submit rejects an empty mcc.
     */
    public String mcc;
    public String mccName;

    /**
     * Replaced wholesale by cacheAreaData; the picker's first-column index points into this list,
     * and the region codes are read from its child tree.
     */
    public List<AreaBeanVO> areaList = new ArrayList<>();        //省列表
    /**
     * Parallel picker columns: cityNames.get(i) holds the city names of province i, and
     * districtNames.get(i).get(j) the district names of city j in that province.
     */
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();
    /**
     * Filled by onAreaSelected; submit treats an empty provinceCode as no region chosen.
     */
    public String provinceName, cityName, districtName, provinceCode, cityCode, districtCode;
    /**
     * Shared by the exit confirmation and the notes dialog; each of them dismisses whatever dialog
     * this field still holds before replacing it.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Resource IDs from upload results; submit requires all three to be non-empty before it reads
     * any text field.
     */
    public String doorPhotoFssId, interiorPhotoFssId, businessLicenseFssId;
    public String doorPhotoUrl, interiorPhotoUrl, businessLicenseUrl;
    /**
     * Bound again each time showLicenseDialog inflates a new dialog, so it always refers to the
     * latest license dialog.
     */
    public EditText socialCreditCodeInput;
    public AddressPickerDialog  scopePicker;

    public Dialog licenseDialog;
    public OptionsPickerView optionsPicker;
    public List<String> settleTypes = new ArrayList<>();
    /**
     * 0 means 法人结算 and any other value 非法人结算; it equals the picker index because
     * showSettleTypePicker adds the two labels in that order.
     */
    public int settleType = 0;


    /**
     * options1 indexes settleTypes, so 0 gives 法人结算 and 1 gives 非法人结算. The legal-person fields in
     * StandardMerInfo are blanked on every selection, even when the same type is chosen again.
     */
    private void onSettleTypeSelected(int options1, int options2, int options3, View v) {
        settleType = options1;
        refreshSettleTexts();
        clearLegalPersonInfo();
    }

    private void onPickerConfirm(View v) {
        // returnData hands the wheel's current selection to the select listener, which is
        // onSettleTypeSelected, before the picker closes.
        optionsPicker.returnData();
        optionsPicker.dismiss();
    }

    private void onPickerCancel(View v) {
        optionsPicker.dismiss();
    }

    /**
     * Wires the custom title layout passed to setLayoutRes; because that layout supplies its own
     * finish and cancel views, the confirm and dismiss actions are attached here.
     */
    private void initPickerLayout(View v) {
        TextView title = v.findViewById(R.id.title);
        title.setText("选择结算类型");
        TextView submit = v.findViewById(R.id.tv_finish);
        TextView cancel = v.findViewById(R.id.iv_cancel);
        cancel.setTextColor(getResources().getColor(2131034211));
        submit.setOnClickListener(v1 -> onPickerConfirm(v1));
        cancel.setOnClickListener(v1 -> onPickerCancel(v1));
    }

    /**
     * Photo views open the camera with a type string; the "type" extra on the returned result then
     * picks the upload in onActivityResult. Scope and region clicks only start presenter requests,
     * and their pickers open once onSuccess receives data.
     */
    @OnClick({R.id.doorPicture, R.id.interiorPhoto, R.id.businessLicense, R.id.hint, R.id.businessAddress, R.id.businessScopeRel, R.id.btnNext, R.id.settleTypeRel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.doorPicture:
                openCamera("3");

                break;
            case R.id.interiorPhoto:
                openCamera("4");

                break;
            case R.id.businessLicense:
                openCamera("0");

                break;
            case R.id.businessScopeRel:   //经营范围
                presenter.fetchCategories();

                break;
            case R.id.businessAddress:
                presenter.loadAreas();

                break;
            case R.id.hint:   //注意事项
                showInfoDialog();
                break;
            case R.id.btnNext:   //提交

                submit();
                break;
            case R.id.settleTypeRel:   //结算类型
                showSettleTypePicker();
                break;
            default:
                break;
        }
    }

    /**
     * Called from the pencil icon in the license dialog: the code field is made focusable, the
     * soft keyboard is requested and the cursor is moved to the end of the text.
     */
    private void focusCreditCodeInput(View v) {
        socialCreditCodeInput.setFocusable(true);
        socialCreditCodeInput.setFocusableInTouchMode(true);
        socialCreditCodeInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) socialCreditCodeInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(socialCreditCodeInput, 0);
        socialCreditCodeInput.setSelection(socialCreditCodeInput.getText().toString().length());
    }

    /**
     * The license is accepted only if the credit-code field is non-empty; otherwise a toast shows
     * and the dialog stays open. On accept, the upload's ID and URL go into this activity's fields
     * and the ID into StandardMerInfo, and OCR data, when present, fills the license dates,
     * registered name and proprietor.
     */
    private void onLicenseConfirm(UploadImageBean b, View v) {
        String socialCreditCode = socialCreditCodeInput.getText().toString();
        if (TextUtils.isEmpty(socialCreditCode)) {
            ToastUtil.show2(activity, "营业执照编号为空！");
            return;
        }
        businessLicenseFssId = b.getResourceId();
        businessLicenseUrl = b.getImgUrl();
        StandardMerInfo.getInstance().setBusinessFssId(businessLicenseFssId);
        if (b.getBusLicenseOcrDiscernVO() != null) {
            b.getBusLicenseOcrDiscernVO().getLegalPerson();

            String dateIncorporation = b.getBusLicenseOcrDiscernVO().getDateIncorporation();
            String termValidity = b.getBusLicenseOcrDiscernVO().getTermValidity();
            String strat = DateUtils.formatDate(dateIncorporation);
            String end = DateUtils.formatDate(termValidity);
            // An empty formatted end date is stored as "长期" instead of an empty string.
            StandardMerInfo.getInstance().setBusinessLicenseEndDate(TextUtils.isEmpty(end) ? "长期" : end);
            StandardMerInfo.getInstance().setBusinessLicenseStartDate(strat);
            StandardMerInfo.getInstance().setBusinessRegName(b.getBusLicenseOcrDiscernVO().getUnitName());
            StandardMerInfo.getInstance().setProprietorName(b.getBusLicenseOcrDiscernVO().getLegalPerson());
        }

        // The thumbnail and number are updated only after a confirm, so cancelling keeps the
        // previous license on screen.
        Glide.with(activity)
                .load(businessLicenseUrl).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(businessLicense);
        // Spaces are removed from the shown number, so "AB 12 C" becomes "AB12C"; submit later
        // reads this text as the registration number.
        businessLicenseNumber.setText(socialCreditCodeInput.getText().toString().replaceAll(" ", ""));
        licenseDialog.dismiss();
    }

    private void onLicenseCancel(View v) {
        licenseDialog.dismiss();
    }

    /**
     * The picker reports indices into the three parallel columns built by cacheAreaData. The names
     * and the city and district codes fall back to "" when a column is empty.
     */
    private void onAreaSelected(int options1, int options2, int options3, View v) {
        String provinceName1 = areaList.size() > 0 ? areaList.get(options1).getPickerViewText() : "";
        String cityName1 = cityNames.size() > 0 && cityNames.get(options1).size() > 0 ? cityNames.get(options1).get(options2) : "";
        String districtName1 = cityNames.size() > 0 && districtNames.get(options1).size() > 0 &&
                districtNames.get(options1).get(options2).size() > 0 ?
                districtNames.get(options1).get(options2).get(options3) : "";

        provinceName = provinceName1;
        cityName = cityName1;
        districtName = districtName1;
        // Codes come from the AreaBeanVO tree with the same index path as the names, not from the
        // name columns; a province without children gives empty city and district codes.
        provinceCode = areaList.get(options1).getCupRegionCode();
        cityCode = areaList.get(options1).getChildren().size() > 0 ?
                areaList.get(options1).getChildren().get(options2).getCupRegionCode() : "";
        districtCode = areaList.get(options1).getChildren().size() > 0 &&
                areaList.get(options1).getChildren().get(options2).getChildren().size() > 0 ?
                areaList.get(options1).getChildren().get(options2).getChildren().get(options3).getCupRegionCode() : "";
        // The names are joined with no separator, so an empty city or district simply drops out of
        // the label.
        businessAddress.setText(provinceName + cityName + districtName);
    }

    @Override
    public CommonDataPresenter createPresenter() {
        return new CommonDataPresenter();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    /**
     * Runs on the main thread. "standardSucc" closes this screen, and confirmExit posts that same
     * string. "StandardMerInfo" resets the type to 0 and clears the legal-person data, just as
     * picking a type does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String s) {
        if (s.equals("standardSucc")) {
            finish();
        } else if (s.equals("StandardMerInfo")) {
            settleType = 0;
            refreshSettleTexts();
            clearLegalPersonInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBarMode(this, false, true);
        // Registered here and unregistered in onDestroy, so EventMessage receives posts only while
        // this activity exists.
        EventBus.getDefault().register(this);
        titlebarView.setOnViewClick(this);

        // Caps the detailed address at 30 characters and strips anything other than CJK
        // characters, ASCII letters, digits and hyphens. Each setText here fires this watcher
        // again: a 35-character paste is cut to 30, the next pass filters those 30, and the pass
        // after that finds nothing to change, which ends the loop.
        detailedAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String editable = s.toString();
                    if (editable.length() > 30) {
                        String newStr = editable.substring(0, 30);
                        detailedAddress.setText(newStr);
                        detailedAddress.setSelection(newStr.length());
                    } else {
                        // Example: "12号楼#3" becomes "12号楼3", and the cursor moves to the end of
                        // the cleaned text.
                        String regEx = "[^\\u4e00-\\u9fa5a-zA-Z0-9-]";//只允许中文、字母、数字、连接符号
                        String all = editable.replaceAll(regEx, "");
                        if (!all.equals(editable)) {
                            detailedAddress.setText(all);
                            detailedAddress.setSelection(all.length());
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        // refreshSettleTexts on the next line calls checkStandard.getCommissary(), so this extra
        // is read before that first refresh.
        checkStandard = (GUnionCheckStandard) getIntent().getSerializableExtra("data");


        refreshSettleTexts();
    }


    /**
     * Codes 5 and 7 match the codes onActivityResult passes to uploadImage; any code not listed
     * here is ignored. Case 15 feeds both the cached columns and the picker, and an empty region
     * list only shows a toast.
     */
    @Override
    public void onSuccess(int requestType, String result) {
        switch (requestType) {
            case 1:   //营业执照
                UploadImageBean b = JSON.parseObject(result, UploadImageBean.class);
                // License results do not update fields here; they open the recognition dialog, and
                // the fields change only if the user confirms it.
                showLicenseDialog(b);
                break;
            case 5:   //门店门头照
                UploadImageBean shopImage = JSON.parseObject(result, UploadImageBean.class);
                doorPhotoFssId = shopImage.getResourceId();
                doorPhotoUrl = shopImage.getImgUrl();
                Glide.with(activity)
                        .load(doorPhotoUrl).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(doorPicture);
                break;
            case 7:   //门店内景照
                UploadImageBean indoorImage = JSON.parseObject(result, UploadImageBean.class);
                interiorPhotoFssId = indoorImage.getResourceId();
                interiorPhotoUrl = indoorImage.getImgUrl();
                Glide.with(activity)
                        .load(interiorPhotoUrl).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(interiorPhoto);
                break;
            case 15:   //省市区
                List<AreaBeanVO> areas = JSON.parseArray(result, AreaBeanVO.class);
                if (areas.isEmpty()) {
                    ToastUtil.show2(activity, "暂无地区信息");
                    return;
                }
                cacheAreaData(areas);
                showAreaPicker();
                break;
            case 12:   //经营范围
                List<GUnionScopAll> scopeAllList = JSON.parseArray(result, GUnionScopAll.class);
                showScopeDialog(scopeAllList);
                break;
        }
    }

    @Override
    public void onError(String resultMsg) {
        ToastUtil.show2(activity, resultMsg);
    }

    /**
     * Only resultCode 111 with non-null data is handled, whatever the requestCode. A missing
     * "type" extra defaults to 0, which takes the license branch: that branch sends the file to
     * queryByNameType with 8, while 3 or 13 upload as the door photo and 4 or 14 as the interior
     * photo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            if (data == null) {
                return;
            }
            String filePath = data.getStringExtra("filePath");
            int codeType = data.getIntExtra("type", 0);
            if (codeType == 0) {        //营业执照扫描结果
                presenter.queryByNameType(filePath, 8);
            } else if (codeType == 13 || codeType == 3) {      //门店门头照
                presenter.uploadImage(filePath, 5);
            } else if (codeType == 14 || codeType == 4) {       //门店内景照
                presenter.uploadImage(filePath, 7);
            }
        }
    }

    /**
     * 打开相机
     *
     * @param type 0：企业营业执照、3：门头照片、4：厅堂照片
     */
    public final void openCamera(String type) {
        // Camera and both storage permissions are requested together, and the camera opens only
        // once all are granted. A plain denial shows a settings hint; a permanent denial does
        // nothing.
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("code", 101);
                intent.putExtra("type", type);

                startActivityForResult(intent, 101);
            }

            @Override
            public void onDeniedForever() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //营业执照识别弹窗
    public final void showLicenseDialog(UploadImageBean b) {
        // Builds a fresh dialog on every license result. setCancelable(false) means only the
        // cancel and confirm views close it, and its width is 80% of the screen, for example 864
        // px on a 1080 px display.
        licenseDialog = new Dialog(activity, R.style.DialogTheme);
        View v = View.inflate(activity, 2131427533, null);
        licenseDialog.setContentView(v);
        licenseDialog.setCancelable(false);//用户是否能取消
        Window dialogWindow = licenseDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);//动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8f);
        dialogWindow.setAttributes(lp);
        licenseDialog.show();
        // Views are looked up after show(), once the content view is attached to the window.
        socialCreditCodeInput = dialogWindow.findViewById(R.id.number);
        ImageView editBtn = dialogWindow.findViewById(R.id.image_update);
        TextView cancel = v.findViewById(R.id.tv_cancel);
        TextView confirm = v.findViewById(R.id.tv_confirm);
        // OCR values prefill the credit code and overwrite the store name the user typed earlier.
        if (b.getBusLicenseOcrDiscernVO() != null) {
            socialCreditCodeInput.setText(b.getBusLicenseOcrDiscernVO().getSocialCreditCode());
            storeName.setText(b.getBusLicenseOcrDiscernVO().getUnitName());
        }
        editBtn.setOnClickListener(v1 -> focusCreditCodeInput(v1));
        // The lambda captures this upload result, so confirming always stores the image that
        // opened this dialog.
        confirm.setOnClickListener(v1 -> onLicenseConfirm(b, v1));
        cancel.setOnClickListener(v1 -> onLicenseCancel(v1));
    }


    @Override
    public void leftClick() {
        confirmExit();
    }

    @Override
    public void rightClick() {

    }

    /**
     * Blanks eight legal-person fields, the photo IDs and URLs, the name, the ID card number and
     * both ID dates, in the shared StandardMerInfo, leaving all other store data untouched.
     */
    public final void clearLegalPersonInfo() {
        StandardMerInfo.getInstance().setLegalFaceFssId("");
        StandardMerInfo.getInstance().setLegalFacefssUrl("");
        StandardMerInfo.getInstance().setLegalNationalFssId("");
        StandardMerInfo.getInstance().setLegalNationalFssUrl("");
        StandardMerInfo.getInstance().setLegalName("");
        StandardMerInfo.getInstance().setLegalidCardNo("");
        StandardMerInfo.getInstance().setLegalidEffectTime("");
        StandardMerInfo.getInstance().setLegalidValidTime("");
    }

    /**
     * Any earlier picker is dismissed and a new one built each time, and the option list is
     * cleared and refilled so that index 0 and 1 always match the meaning of settleType.
     */
    public final void showSettleTypePicker() {
        settleTypes.clear();
        if (optionsPicker != null) {
            optionsPicker.dismiss();
        }
        optionsPicker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> onSettleTypeSelected(options1, options2, options3, v))
                .setItemVisibleCount(4)
                .setDividerColor(0)
                .setOutSideCancelable(false)
                .setTextColorCenter(getResources().getColor(R.color.text_dark))
                .setTextColorOut(getResources().getColor(R.color.picker_text_out))
                .setBgColor(getResources().getColor(R.color.white))
                .setDividerColor(getResources().getColor(R.color.picker_line))
                .setLineSpacingMultiplier(2.5f)
                .setLayoutRes(R.layout.layout_picker_title, v -> initPickerLayout(v))
                .build();
        Dialog dialog = optionsPicker.getDialog();
        if (dialog != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the container spans the full width
            // and sits at the bottom with zero side margins.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            optionsPicker.getDialogContainerLayout().setLayoutParams(layoutParams);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
        settleTypes.add("法人结算");
        settleTypes.add("非法人结算");
        optionsPicker.setPicker(settleTypes);
        optionsPicker.show();
    }

    /**
     * Type 0 names the registered commissary from checkStandard in the hint; any other type asks
     * for a new license and legal-person identity.
     */
    public final void refreshSettleTexts() {
        settleTypeTv.setText(settleType == 0 ? "法人结算" : "非法人结算");
        settleHintTv.setText(settleType == 0 ? "请上传商户注册人" + checkStandard.getCommissary() + "的营业执照信息" : "请上传新的营业执照与法人身份信息");
    }

    //显示退出确认弹窗
    public final void confirmExit() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new ConfirmDialog(activity, "返回将不会保留已填写的资料，是否退出？", false, false, "", "仍然退出");
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                EventBus.getDefault().post("standardSucc");
            }
        });
        confirmDialog.setLeftButtonText("再想想");
        confirmDialog.setMessageGravity(3);
        confirmDialog.show();
    }

    //点击提交
    public final void submit() {
        if (TextUtils.isEmpty(doorPhotoFssId)) {
            ToastUtil.show2(activity, "请上传门店门头照！");
            return;
        } else if (TextUtils.isEmpty(interiorPhotoFssId)) {
            ToastUtil.show2(activity, "请上传门店内景照！");
            return;
        } else if (TextUtils.isEmpty(businessLicenseFssId)) {
            ToastUtil.show2(activity, "请上传营业执照！");
            return;
        }
        if (TextUtils.isEmpty(storeName.getText().toString())) {
            ToastUtil.show2(activity, "请输入门店名称！");
            return;
        } else if (storeName.getText().toString().length() < 2) {
            ToastUtil.show2(activity, "门店名称长度为2-30个字！");
            return;
        }
        if (TextUtils.isEmpty(mcc)) {
            ToastUtil.show2(activity, "请选择经营范围！");
            return;
        } else if (TextUtils.isEmpty(provinceCode)) {
            ToastUtil.show2(activity, "请选择经营地区！");
            return;
        } else if (detailedAddress.getText().toString().trim().equals("")) {
            ToastUtil.show2(activity, "请填写详细地址！");
            return;
        } else if (!AddressValidator.isValidAddress(detailedAddress.getText().toString())) {
            ToastUtil.show2(activity, "详细地址请填写街道、门牌信息！");
            return;
        }

        // Only a fully validated form is copied into StandardMerInfo, and the registration number
        // comes from the displayed license text, not from the OCR result.
        StandardMerInfo.getInstance().setStorePhoto(doorPhotoFssId);
        StandardMerInfo.getInstance().setStorePhotoUrl(doorPhotoUrl);
        StandardMerInfo.getInstance().setInteriorPhoto(interiorPhotoFssId);
        StandardMerInfo.getInstance().setInteriorPhotoUrl(interiorPhotoUrl);
        StandardMerInfo.getInstance().setBusinessFssId(businessLicenseFssId);
        StandardMerInfo.getInstance().setBusinessFssUrl(businessLicenseUrl);
        StandardMerInfo.getInstance().setMerchantShortName(storeName.getText().toString());
        StandardMerInfo.getInstance().setBusinessRegno(businessLicenseNumber.getText().toString());

        StandardMerInfo.getInstance().setMcc(mcc);
        StandardMerInfo.getInstance().setMccName(mccName);
        StandardMerInfo.getInstance().setProvinceName(provinceName);
        StandardMerInfo.getInstance().setProvinceCode(provinceCode);
        StandardMerInfo.getInstance().setCityName(cityName);
        StandardMerInfo.getInstance().setCityCode(cityCode);
        StandardMerInfo.getInstance().setDistrictName(districtName);
        StandardMerInfo.getInstance().setDistrictCode(districtCode);
        StandardMerInfo.getInstance().setAddressDetail(detailedAddress.getText().toString());
        StandardMerInfo.getInstance().setSettlementType(settleType);
        // checkStandard is passed on under the same "data" key that onCreate reads.
        ActivityIntentBuilder.from(activity)
                .putSerializable2("data", checkStandard)
                .setTargetClass(StandardLegalPersonActivity.class)
                .startActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared application data when this screen is destroyed, whether it closed by
        // exit or after a successful submission.
        StandardMerInfo.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return 2131427464;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed on key-down and replaced by the exit confirmation, so this
        // activity does not close without going through it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //注意事项
    public final void showInfoDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new ConfirmDialog(activity, getResources().getString(R.string.merchant_info_hint), false, true, "", "我知道了");
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        confirmDialog.setMessageGravity(3);
        confirmDialog.show();
    }

    //显示经营范围
    public final void showScopeDialog(List<GUnionScopAll> list) {
        if (scopePicker != null) {
            scopePicker.dismiss();
            scopePicker = null;
        }
        scopePicker = new AddressPickerDialog(this, "", list);
        scopePicker.setOnBtnOnClickListener(new AddressPickerDialog.AddressPickerListener() {
            @Override
            public void onAddressSelected(String province, String provinceID, String city, String cityID, String district, String districtID) {
                mccName = city;
                mcc = districtID;
                businessScope.setText(mccName);
            }

            @Override
            public void cancel() {
            }
        });
        scopePicker.show();
    }

    /**
     * Builds a new picker on each call, fed with the three parallel columns that cacheAreaData
     * just filled; the selected indices go to onAreaSelected.
     */
    public final void showAreaPicker() {
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onAreaSelected(options1, options2, options3, v))
                .setTitleText("选择地区")
                .setDividerColor(getResources().getColor(R.color.picker_line))
                .setTextColorCenter(getResources().getColor(2131034220))
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(15)
                .setLineSpacingMultiplier(2.3f)
                .setItemVisibleCount(5)
                .setSubmitColor(getResources().getColor(R.color.picker_button))
                .setCancelColor(getResources().getColor(R.color.picker_button))
                .setContentTextSize(16)
                .setSubCalSize(15)
                .build();
        pvOptions.setPicker(areaList, cityNames, districtNames);
        pvOptions.show();
    }

    /**
     * Appends one city-name list and one list of district-name lists per province to the picker
     * columns. Example: a province whose two cities have 0 and 3 districts adds [c1, c2] to
     * cityNames and [[], [d1, d2, d3]] to districtNames.
     */
    public final void cacheAreaData(List<AreaBeanVO> areaList1) {
        areaList = areaList1;
        ArrayList<String> cityNames1 = null;
        ArrayList<String> districtNames1 = null;
        ArrayList<ArrayList<String>> districtTmp = null;
        for (int i = 0; i < areaList.size(); i++) {
            cityNames1 = new ArrayList<>();
            districtTmp = new ArrayList<>();
            for (int j = 0; j < areaList.get(i).getChildren().size(); j++) {    // 遍历该省份的所有城市
                cityNames1.add(areaList.get(i).getChildren().get(j).getRegionName());

                districtNames1 = new ArrayList<>();
                for (int k = 0; k < areaList1.get(i).getChildren().get(j).getChildren().size(); k++) {    // 遍历该城市的所有地区
                    districtNames1.add(areaList1.get(i).getChildren().get(j).getChildren().get(k).getRegionName());
                }
                districtTmp.add(districtNames1);
            }
            cityNames.add(cityNames1);
            districtNames.add(districtTmp);
        }
    }
}

/*
 * Collects the store-information step of a merchant onboarding form: storefront, interior and
 * business-license photos, the license name and number, a business scope, a three-level region and
 * a detailed street address. Photos come from CameraActivity after a permission request, and the
 * returned path goes to the presenter. Upload and recognition results come back through
 * onUploadImage and onSuccess, where recognized license fields prefill the name and number. Region
 * and scope lists are loaded on demand and shown in pickers that set the name and code fields.
 * submit checks every field in a fixed order, writes the values into the StandardInComeInfo
 * singleton and opens StandardInComeingLegalpersonActivity.
 */
package com.obvetor.shouft.merchants.ui.activity.standardincoming;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.shouft.merchants.model.BusinessPicModel;
import com.obvetor.shouft.merchants.model.GUnionScopAll;
import com.obvetor.shouft.merchants.model.GUploadModel;
import com.obvetor.shouft.merchants.model.ScanCodeUploadImage;
import com.obvetor.shouft.merchants.model.StandardInComeInfo;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.shouft.merchants.ui.activity.other.CameraActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.activity.ActivityStack;
import app.dialog.AddressPickerDialog;
import app.dialog.ConfirmDialog;
import app.presenter.MerchantPresenter3;
import app.util.ActivityIntentBuilder;
import app.util.AddressValidator;
import app.util.DateUtils;
import app.util.LogUtils;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.TitleBarUtil;
import app.util.ToastUtil;
import app.permission.PermissionCallback;
import app.ui.callback.BasicDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BasicDataView so the presenter can report results through the callbacks below, and
 * TitlebarView.onViewClick so the title bar's left button can raise the exit dialog.
 */
public class StandardIncomeingMerActivity extends BaseActivity<BasicDataView, MerchantPresenter3> implements BasicDataView, TitlebarView.onViewClick {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.doorPicture)
    public ImageView doorPicture;
    @BindView(R.id.interiorPhoto)
    public ImageView interiorPhoto;
    @BindView(R.id.storeName)
    public EditText storeName;
    @BindView(R.id.businessLicense)
    public ImageView businessLicense;
    @BindView(R.id.businessLicenseNumber)
    public EditText businessLicenseNumber;
    @BindView(R.id.businessScope)
    public TextView businessScope;
    @BindView(R.id.edt_detailed_address)
    public EditText edt_detailed_address;
    /**
     * Display name of the chosen business scope. showScopeDialog sets it together with mcc, and
     * saveInfoToCache stores both.
     */
    public String mccName;
    //营业执照上的法人
    public String proprietorName;
    /**
     * provinceItems, cityItems and districtItems stay index-aligned. Entry i of cityItems and
     * districtItems belongs to province i, and entry c inside them belongs to that province's
     * child c. The picker callback depends on this alignment.
     */
    public List<AreaBeanVO> provinceItems = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> districtItems = new ArrayList<>();
    public String provinceName,cityName,districtName;
    /**
     * Filled from getCupRegionCode when a region is picked. An empty provinceCode blocks submit.
     */
    public String provinceCode,cityCode,districtCode;
    /**
     * storePhotoUrl and interiorPhotoUrl hold the upload resource ids, not image URLs. filePath
     * keeps the last camera path so that onSuccess can upload the license file again.
     */
    public String filePath,storePhotoUrl,interiorPhotoUrl,businessFssId,businessFssUrl,mcc;

    //经营范围选择器
    public AddressPickerDialog areaPicker;
    //个人身份证号码
    public String legalCardNo;
    //个人身份证姓名
    public String legalName;
    /**
     * Shared by the exit dialog and the hint dialog. Each of them dismisses the previous instance
     * before creating its own.
     */
    public ConfirmDialog confirmDialog;

    @Override
    public int getLayoutId() {
        return 2131427461;
    }

    @Override
    public MerchantPresenter3 createPresenter() {
        return new MerchantPresenter3();
    }

    @Override
    public void onSuccess(int eventCode, String data) {
        // Three response kinds arrive here by event code: 1 is a license upload with recognition
        // data, 99 is a plain re-upload of the same file, and 12 is the business-scope list.
        if (eventCode == 1) {
            BusinessPicModel model = JSON.parseObject(data, BusinessPicModel.class);
            // If the recognition response reports a code other than 1, the same file is sent again
            // through fetchRecords with event code 99. The license image is still stored, only
            // without any recognized fields.
            if (model.getCode() == 1) {
              BusinessPicModel.DataDTO  obj = model.getData();
                businessFssId = obj.getResourceId();
                businessFssUrl = obj.getImgUrl();
                //保存信息
                StandardInComeInfo.getInstance().setBusinessFssId(businessFssId);
                // Recognized fields are stored only when the recognition object is present.
                // Otherwise only the image id and URL are kept.
                if (obj.getBusLicenseOcrDiscernVO()!=null){
                    proprietorName = obj.getBusLicenseOcrDiscernVO().getLegalPerson();
                    StandardInComeInfo.getInstance().setProprietorName(proprietorName);
                    //商户信息，证件起始、结束时间
                    String bSt_time = obj.getBusLicenseOcrDiscernVO().getDateIncorporation();
                    String bEnd_time = obj.getBusLicenseOcrDiscernVO().getTermValidity();
                    // Both dates are normalized by DateUtils.formatDate. An empty end date becomes
                    // 长期 (long term), so a license with no validity term is saved as open-ended.
                    bSt_time = DateUtils.formatDate(bSt_time);
                    bEnd_time = DateUtils.formatDate(bEnd_time);
                    if (TextUtils.isEmpty(bEnd_time)) bEnd_time = "长期";
                    StandardInComeInfo.getInstance().setBusinessLicenseEndDate(bEnd_time); //营业执照有效期-结束时间
                    StandardInComeInfo.getInstance().setBusinessLicenseStartDate(bSt_time);//营业执照有效期-开始时间
                    StandardInComeInfo.getInstance().setBusinessRegName(obj.getBusLicenseOcrDiscernVO().getUnitName());//经营执照上的商户名

                }
                // The preview loads the returned image URL, while businessFssId is what gets saved
                // for submission.
                Glide.with(activity).load(businessFssUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(businessLicense);
                if (obj.getBusLicenseOcrDiscernVO() != null) {
                    storeName.setText(obj.getBusLicenseOcrDiscernVO().getUnitName());
                    // Spaces are stripped from the recognized credit code, so "AB 12 CD" is shown
                    // as "AB12CD".
                    businessLicenseNumber.setText(obj.getBusLicenseOcrDiscernVO().getSocialCreditCode().replaceAll(" ", ""));
                }
            } else {
                presenter.fetchRecords(filePath, 99);//上传商户信息

            }
            return;
        } else if (eventCode == 99) {
            // Fallback upload: stores the new id and URL, then clears the recognized dates,
            // registered name and legal person. The two text fields are emptied so the user must
            // type the name and number by hand.
            GUploadModel dto = JSON.parseObject(data, GUploadModel.class);
            if (dto.getCode() == 1) {
                businessFssId = dto.getData().getResourceId();
                businessFssUrl = dto.getData().getImgUrl();
                StandardInComeInfo.getInstance().setBusinessFssId(businessFssId);
                Glide.with(activity).load(businessFssUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(businessLicense);
                //清除信息，手动输入信息
                StandardInComeInfo.getInstance().setBusinessLicenseEndDate(null);
                StandardInComeInfo.getInstance().setBusinessLicenseStartDate(null);
                StandardInComeInfo.getInstance().setBusinessRegName(null);
                StandardInComeInfo.getInstance().setProprietorName(null);

                storeName.setText("");
                businessLicenseNumber.setText("");

            } else {
                // On failure the server message is shown and the previous license image stays in
                // place.
                ToastUtil.show2(activity, dto.getMessage());
            }
            return;
        } else if (eventCode == 12) {
            // The scope list is parsed as GUnionScopAll items and handed to the picker dialog.
            List<GUnionScopAll> list = JSON.parseArray(data, GUnionScopAll.class);
            showScopeDialog(list);
            return;
        }

    }

    @Override
    public void initView() {
        StatusBarUtils2.setStatusBar(this, false, true);
        // Registering in ActivityStack lets the exit dialog's ActivityStack.finishAll close this
        // screen along with the rest of the flow.
        ActivityStack.add(this);
        readIntentExtras();
        titlebarView.setOnViewClick(this);
    }

    public final void readIntentExtras() {
        // Both extras are passed on unchanged to the next screen in submit.
        legalCardNo = getIntent().getStringExtra("legalidCardNo");
        legalName = getIntent().getStringExtra("legalName");
    }

    /**
     * Flattens the region tree into name lists for the picker. For example, a province with two
     * cities, each with three districts, adds [c1, c2] to cityItems and [[d1, d2, d3], [d4, d5,
     * d6]] to districtItems. Entries are appended to the existing lists.
     */
    public final void buildAreaLists(List<AreaBeanVO> list) {
        //转存省地区数据
        provinceItems = list;
        //一级数据
        for (int i = 0; i < list.size(); i++) {
            ArrayList<String> arrayList1 = new ArrayList<>();
            ArrayList<ArrayList<String>> arrayList2 = new ArrayList<>();
            //二级数据
            for (int c = 0; c < list.get(i).getChildren().size(); c++) {
                arrayList1.add(provinceItems.get(i).getChildren().get(c).getRegionName());
                ArrayList<String> arrayList3 = new ArrayList<>();
                //三级数据
                for (int g = 0; g < list.get(i).getChildren().get(c).getChildren().size(); g++) {
                    provinceItems.get(i).getChildren().get(c).getChildren().get(g).getRegionName();

                    arrayList3.add(list.get(i).getChildren().get(c).getChildren().get(g).getRegionName());
                }
                arrayList2.add(arrayList3);
            }
            cityItems.add(arrayList1);
            districtItems.add(arrayList2);
        }

    }

    public final void bindAddressTextWatcher() {
        edt_detailed_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matches any character that is not a CJK unified ideograph, an ASCII letter, a
                // digit or a hyphen.
                String spc = "[^\\u4e00-\\u9fa5a-zA-Z0-9-]";
                try {
                    String etStr = s.toString();
                    // Truncation runs first and returns. The setText call triggers
                    // afterTextChanged again, and that second pass applies the character filter to
                    // the 30-character text.
                    if (etStr.length() > 30) {
                        //如果超过30个字，就截取30个字
                        String subEtStr = etStr.substring(0, 30);
                        edt_detailed_address.setText(subEtStr);
                        // setText puts the cursor back at the start, so it is moved to the end to
                        // keep typing natural.
                        edt_detailed_address.setSelection(subEtStr.length());
                        return;
                    }
                    //把中文、字母、数字和-以外的字符替换成空，替换后与原字符串不一致时重新设置
                    String sourceStr = s.toString();
                    String replaceStr = sourceStr.replaceAll(spc, "");
                    // Resetting the text only when it changed stops the recursion. For "A#1", the
                    // first pass sets "A1", and the re-entered pass finds nothing to replace and
                    // returns.
                    if (!replaceStr.equals(sourceStr)) {
                        edt_detailed_address.setText(replaceStr);
                        edt_detailed_address.setSelection(replaceStr.length());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onFailed(String s) {
        ToastUtil.show2(this, s);
    }

    /**
     * Checks run top to bottom. The first empty or invalid field shows its toast and stops the
     * submit, so nothing is saved until every check passes.
     */
    public final void submit() {
        if (TextUtils.isEmpty(storePhotoUrl)) {
            ToastUtil.show2(this, "请上传门店门头照！");
            return;
        } else if (TextUtils.isEmpty(interiorPhotoUrl)) {
            ToastUtil.show2(this, "请上传门店内景照！");
            return;
        } else if (TextUtils.isEmpty(storeName.getText().toString())) {
            ToastUtil.show2(this, "请输入营业执照名称！");
            return;
        } else if (TextUtils.isEmpty(businessLicenseNumber.getText().toString())) {
            ToastUtil.show2(this, "请输入营业执照编号！");
            return;
        } else if (TextUtils.isEmpty(mcc)) {
            ToastUtil.show2(this, "请选择经营范围！");
            return;
        } else if (TextUtils.isEmpty(provinceCode)) {
            ToastUtil.show2(this, "请选择经营地区！");
            return;
        } else if (edt_detailed_address.getText().toString().trim().equals("")) {
            ToastUtil.show2(this, "请填写详细地址！");
            return;
        } else if (!AddressValidator.isValidAddress(edt_detailed_address.getText().toString())) {
            ToastUtil.show2(activity, "详细地址请填写街道、门牌信息！");
            return;
        }

        // Values are written into the shared StandardInComeInfo instance before the next screen
        // starts.
        saveInfoToCache();

        ActivityIntentBuilder.with(activity)
                .putExtra("legalidCardNo", legalCardNo)
                .putExtra("legalName", legalName)
                .to(StandardInComeingLegalpersonActivity.class).start();
    }

    @Override
    public void onAreaList(List<AreaBeanVO> list) {
        // An empty region list shows a toast and no picker.
        if (list.isEmpty()) {
            ToastUtil.show2(activity, "暂无地区信息");
            return;
        }
        buildAreaLists(list);
        showAreaPicker();
    }

    /**
     * Both the short name and the registered name are taken from the store-name field, replacing
     * any recognized unit name saved earlier. Region names and codes are joined with commas in
     * province, city, district order, so codes "P", "C" and "" become "P,C,".
     */
    public final void saveInfoToCache() {
        StandardInComeInfo.getInstance().setStorePhoto(storePhotoUrl);
        StandardInComeInfo.getInstance().setInteriorPhoto(interiorPhotoUrl);
        StandardInComeInfo.getInstance().setBusinessFssId(businessFssId);
        StandardInComeInfo.getInstance().setBusinessFssUrl(businessFssUrl);
        StandardInComeInfo.getInstance().setMerchantShortName(storeName.getText().toString());
        StandardInComeInfo.getInstance().setBusinessRegno(businessLicenseNumber.getText().toString());
        StandardInComeInfo.getInstance().setBusinessRegName(storeName.getText().toString());

        StandardInComeInfo.getInstance().setMcc(mcc);
        StandardInComeInfo.getInstance().setMccName(mccName);
        StandardInComeInfo.getInstance().setMerArea(provinceName + "," + cityName + "," + districtName);
        StandardInComeInfo.getInstance().setAreaCode(provinceCode + "," + cityCode + "," + districtCode);
        StandardInComeInfo.getInstance().setAddressDetail(edt_detailed_address.getText().toString());

    }


    /**
     * The right button finishes every activity in ActivityStack. The left button's listener is
     * empty.
     */
    public final void showExitDialog() {
        if (confirmDialog != null) confirmDialog.dismiss();
        confirmDialog = new ConfirmDialog(activity, "返回将不会保留已填写的资料，是否退出？", false, false, "仍然退出");
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View v) {
                ActivityStack.finishAll();
            }

            @Override
            public void onLeftClick(View v) {
            }
        });
        confirmDialog.setLeftButtonText("再想想");
        confirmDialog.setMessageGravity(3);
        confirmDialog.show();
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
    public void leftClick() {
        showExitDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logDebug("resultCode=" + resultCode + "  requestCode=" + requestCode);
        // Only result code 111 is handled. The type extra picks the upload: 3 or 13 sends the
        // storefront photo with tag 5, 4 or 14 sends the interior photo with tag 7, and 0 sends
        // the license through fetchPage. A missing type defaults to 0 and is treated as a license.
        if (resultCode == 111) {
            if (data == null) return;
            filePath = data.getStringExtra("filePath");
            int itype = data.getIntExtra("type", 0);
            switch (itype) {
                case 3:
                case 13:
                    // Tags 5 and 7 are the uploadType values that onUploadImage checks to decide
                    // which preview to update.
                    presenter.uploadImageUrl(filePath, 5);
                    break;
                case 4:
                case 14:
                    presenter.uploadImageUrl(filePath, 7);
                    break;
                case 0:
                    //营业执照
                    presenter.fetchPage(filePath, 8);
                    break;


            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The watcher needs edt_detailed_address to be bound by the time super.onCreate returns.
        bindAddressTextWatcher();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared StandardInComeInfo data is cleared whenever this screen is destroyed.
        StandardInComeInfo.clear();
    }

    @Override
    public void onError(String errMsg) {
        ToastUtil.show2(this, errMsg);
    }

    @Override
    public void onScanCodeUploadImage(ScanCodeUploadImage obj, int uploadType) {

    }

    @Override
    public void onUploadImage(UploadImageBean result, int uploadType) {
        // The resource id is kept for submit and the cache, while the image URL only feeds the
        // preview. Any other uploadType is ignored.
        if (uploadType == 5) {
            storePhotoUrl = result.getResourceId();
            Glide.with(this).load(result.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(doorPicture);
        } else if (uploadType == 7) {
            interiorPhotoUrl = result.getResourceId();
            Glide.with(this).load(result.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(interiorPhoto);
        }

    }

    /**
     * 监听返回键
     * 直接点击系统返回按钮：keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press on key-down opens the exit dialog and consumes the event, so the screen
        // does not close without confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    public final void showAreaPicker() {
        // The callback receives the selected index for each of the three levels.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String tx = "";
                String ty = "";
                String tz = "";
                // Each name stays "" when its level has no entries, so a province without
                // districts gives only province and city names.
                if (provinceItems.size() > 0) {
                    //选项1
                    tx = provinceItems.get(options1).getPickerViewText();
                }
                if (cityItems.size() > 0 && cityItems.get(options1).size() > 0) {
                    //选项2
                    ty = cityItems.get(options1).get(options2);
                }
                if (cityItems.size() > 0 && districtItems.get(options1).size() > 0 && districtItems.get(options1).get(options2).size() > 0) {
                    //选项3
                    tz = districtItems.get(options1).get(options2).get(options3);
                }
                provinceName = tx;
                cityName = ty;
                districtName = tz;

                // Codes are read from the provinceItems tree at the same indexes the names came
                // from, and are "" where a level has no children. For example, selection (2, 0, 1)
                // reads province 2, its first child and that child's second child.
                provinceCode = provinceItems.get(options1).getCupRegionCode();
                cityCode = cityItems.get(options1).size() > 0 ? provinceItems.get(options1).getChildren().get(options2).getCupRegionCode() : "";
                districtCode = districtItems.get(options1).size() > 0 && districtItems.get(options1).get(options2).size() > 0
                        ? provinceItems.get(options1).getChildren().get(options2).getChildren().get(options3).getCupRegionCode() : "";

                // The label joins the three names with no separator.
                tv_city.setText(provinceName + cityName + districtName);
            }
        })
                .setTitleText("选择地区")
                .setDividerColor(getResources().getColor(R.color.picker_line))
                .setTextColorCenter(getResources().getColor(2131034220))
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(15)//标题文字大小
                .setLineSpacingMultiplier(2.3f)//条目间距倍数
                .setItemVisibleCount(5)//显示多少个item
                .setSubmitColor(getResources().getColor(R.color.picker_button))  //确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.picker_button))//取消按钮文字颜色
                .setContentTextSize(16)
                .setSubCalSize(15)
                .build();
        // The three aligned lists supply the picker's linked levels.
        pvOptions.setPicker(provinceItems, cityItems, districtItems);//三级选择器
        pvOptions.show();
    }

    /**
     * Reuses AddressPickerDialog for scopes. Only the selected top-level name (used as mccName)
     * and the third-level id (used as mcc) are kept.
     */
    public final void showScopeDialog(List<GUnionScopAll> data) {
        if (areaPicker != null) {
            areaPicker.dismiss();
            areaPicker = null;
        }
        areaPicker = new AddressPickerDialog(this, "", data);
        areaPicker.setOnBtnOnClickListener(new AddressPickerDialog.AddressPickerListener() {
            @Override
            public void onAddressSelected(String provinceId, String cityId, String province, String city, String distirctName, String distirctId) {
                mccName = province;
                mcc = distirctId;
                businessScope.setText(mccName);
            }

            @Override
            public void cancel() {

            }

        });
        areaPicker.show();
    }

    @OnClick({R.id.tv_city, R.id.btn_next, R.id.doorPicture, R.id.interiorPhoto, R.id.businessScopeRel, R.id.businessLicense, R.id.hint})
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped before any action runs.
        if (TitleBarUtil.isFastClick()) return;
        switch (view.getId()) {

            case R.id.tv_city:
                // onAreaList is where a returned region list becomes the picker.
                presenter.loadAreas();
                break;
            case R.id.btn_next:
                submit();
                break;
                case R.id.doorPicture:
                    // The type strings "3", "4" and "0" correspond to the cases handled in
                    // onActivityResult.
                    openCamera("3");
                    break;
                case R.id.interiorPhoto:
                    openCamera("4");
                    break;
                case R.id.businessScopeRel:
                    presenter.loadLevels();
                    break;
                case R.id.businessLicense:
                    openCamera("0");
                    break;
                case R.id.hint:
                    showHintDialog();
                    break;
        }
    }

    public final void openCamera(String type) {
        // Requests camera, storage-read and storage-write permissions. Permanent denial shows a
        // settings tip, and an ordinary denial does nothing.
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                //相机、存储空间已经授权
                Intent intent = new Intent(StandardIncomeingMerActivity.this, CameraActivity.class);
                intent.putExtra("code", 101);
                //0营业执照，3门店门头照，4门店内景照
                intent.putExtra("type", type);
                // onActivityResult branches on result code 111 and the type extra, not on this
                // request code.
                startActivityForResult(intent, 101);
            }


            @Override
            public void onDenied() {
            }

        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    public final void showHintDialog() {
        if (confirmDialog != null) confirmDialog.dismiss();
        // The message comes from the merchant_info_hint string resource. Both button listeners are
        // empty, so either button just closes the dialog.
        confirmDialog = new ConfirmDialog(activity, getResources().getString(R.string.merchant_info_hint), false, true, "我知道了");
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View v) {
            }

            @Override
            public void onLeftClick(View v) {
            }
        });
        confirmDialog.setMessageGravity(3);
        confirmDialog.show();
    }
}

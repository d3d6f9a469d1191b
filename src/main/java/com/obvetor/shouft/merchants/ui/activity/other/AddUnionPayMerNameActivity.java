/*
 * Collects a merchant's business scope, operating region, detailed address and, when required, two
 * store photos, then sends them as JSON through presenter.saveRecord. Presenter results come back
 * through onSuccess and are routed by code: a scope list, an area tree, a default scope, the save
 * result, or an uploaded image. The changed flag is set by typing, picking and uploading, and it
 * decides whether leaving the screen asks for confirmation. When the activity is started with a
 * GUnionCheck in the "data" extra, that record prefills the region and address, and its store
 * photo decides whether photos are required.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.MerchantPresenter5;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dialog.AddressPickerDialog;
import app.dialog.ConfirmDialog;
import app.permission.PermissionCallback;
import app.util.PermissionRequester;
import app.util.AddressValidator;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.shouft.merchants.model.GRandomBusinessScope;
import com.obvetor.shouft.merchants.model.GUnionCheck;
import com.obvetor.shouft.merchants.model.GUnionScopAll;
import com.obvetor.shouft.merchants.model.PostMerchantAdd;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.MerchantView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddUnionPayMerNameActivity extends BaseActivity<MerchantView, MerchantPresenter5> implements MerchantView, TitlebarView.onViewClick {


    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.business_address)
    public TextView businessAddress;//经营地址

    @BindView(R.id.business_scope)
    public TextView businessScope;//经营范围

    @BindView(R.id.detailed_address)
    public EditText detailedAddress;//详细地址

    public String mcc;//经营范围代码
    public String mccName;
    /**
     * Read only by exitOrConfirm. While it is false, both the back key and the title bar's left
     * button finish the screen without asking.
     */
    public boolean changed;
    /**
     * The names are shown and submitted next to the codes, but submit checks only the three codes.
     */
    public String provinceName, cityName, districtName;//所在区域名字
    public String provinceCode, cityCode, districtCode;//所在区域编码
    public boolean firstScope = true;//首次获取经营范围不算作修改
    /**
     * These three lists are index-aligned for the three-level picker. cityNames.get(i) holds the
     * city names of areas.get(i), and districtNames.get(i).get(j) holds the districts of that
     * province's j-th city.
     */
    public List<AreaBeanVO> areas = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();//城市
    public ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();//地区
    public AddressPickerDialog scopePicker;

    public GUnionCheck unionCheck;

    @BindView(R.id.door_picture)
    public ImageView doorPicture;
    @BindView(R.id.interior_photo)
    public ImageView interiorPhoto;
    @BindView(R.id.storePhoto)
    public LinearLayout storePhotoLin;

    /**
     * These are resource ids taken from upload results. submit requires them only when needPhotos
     * is true.
     */
    public String storePhotoId, interiorPhotoId;

    /**
     * True only when a prefilled record has an empty store photo. Without a record it stays false,
     * and no photos are required or sent.
     */
    public boolean needPhotos;

    public ConfirmDialog exitDialog;
    public PostMerchantAdd postMerchant;


    @Override
    public MerchantPresenter5 createPresenter() {
        return new MerchantPresenter5();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucent(this);
        StatusBarUtils2.setLightMode(this, true, true);
        unionCheck = (GUnionCheck) getIntent().getSerializableExtra("data");
        titlebarView.setOnViewClick(this);
        // Both branches install the address watcher and call fetchConfig. When a record is present
        // it is filled in first, so its setText on detailedAddress happens before the watcher
        // exists and does not mark the form as changed.
        if (unionCheck == null) {
            setupAddressWatcher();
            presenter.fetchConfig();
        } else {
            fillExistingData();
            setupAddressWatcher();
            presenter.fetchConfig();
        }
    }

    /**
     * 有数据
     */
    public final void fillExistingData() {
        // The region codes are copied even when the names are empty. The address text is shown
        // only when all three names are present, joined by tabs.
        provinceName=unionCheck.getProvinceName();
        cityName=unionCheck.getCityName();
        districtName=unionCheck.getDistrictName();
        provinceCode=unionCheck.getProvinceCode();
        cityCode=unionCheck.getCityCode();
        districtCode=unionCheck.getDistrictCode();
        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(districtName)) {
            businessAddress.setText(provinceName + "\t" + cityName + "\t" + districtName);
        }
        if (!TextUtils.isEmpty(unionCheck.getAddressDetail())) {
            detailedAddress.setText(unionCheck.getAddressDetail());
        }
        // Only the record's store photo is checked, not an interior photo. An empty store photo
        // both shows the photo section and makes both photos mandatory in submit.
        storePhotoLin.setVisibility(TextUtils.isEmpty(unionCheck.getStorePhoto()) ? View.VISIBLE:View.GONE);
        needPhotos =  TextUtils.isEmpty(unionCheck.getStorePhoto());
    }

    public final void setupAddressWatcher() {
        detailedAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit sets the flag, including the watcher's own setText calls below.
                changed = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String input = s.toString();
                    // Example: pasting 52 characters cuts the text to 50. The setText call
                    // re-enters afterTextChanged with 50 characters, which then falls into the
                    // filter branch, so cutting and filtering happen in two passes. setSelection
                    // moves the cursor to the end each time.
                    if (input.length() > 50) {
                        String trimmed = input.substring(0, 50);
                        detailedAddress.setText(trimmed);
                        detailedAddress.setSelection(trimmed.length());
                    } else {
                        // 只保留中文、字母、数字和横线
                        String filtered = input.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9-]", "");
                        // Example: "12 Main St." becomes "12MainSt" because spaces and dots are
                        // stripped. Calling setText only when something was removed ends the
                        // re-entry, because the nested pass finds nothing more to strip.
                        if (!filtered.equals(input)) {
                            detailedAddress.setText(filtered);
                            detailedAddress.setSelection(filtered.length());
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_union_pay_mer_name;
    }

    @Override
    public void leftClick() {
        // The title bar's back button follows the same path as the hardware back key.
        exitOrConfirm();
    }

    @Override
    public void rightClick() {

    }


    @OnClick({R.id.business_scope, R.id.macro_address, R.id.door_picture, R.id.interior_photo, R.id.tv_reonload, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.business_scope: {
                presenter.fetchStatus();
                break;
            }
            case R.id.macro_address: {
                presenter.loadAreas();
                break;
            }
            case R.id.interior_photo: {
                // Type "4" is the interior photo and "3" is the door photo. onActivityResult maps
                // a returned type 3 or 13 to upload 5 and a type 4 or 14 to upload 7, and
                // onSuccess handles codes 5 and 7 as the door and interior images.
                openCamera("4");
                break;
            }
            case R.id.door_picture: {
                openCamera("3");
                break;
            }
            case R.id.tv_reonload: {
                presenter.fetchConfig();
                break;
            }
            case R.id.tv_submit: {
                submit();
                break;
            }
        }
    }


    public final void openCamera(String mType) {
        // The camera and both storage permissions are requested together, and the camera screen
        // opens only when they are granted. A plain denial shows a tip asking the user to enable
        // the permissions in settings, while a permanent denial does nothing.
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("code", 101);
                intent.putExtra("type", mType);
                // The request code 101 is not checked in onActivityResult, which branches only on
                // the result code and the returned type.
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDeniedForever() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 is handled. Any other result, such as a cancel, leaves the photos
        // unchanged.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            // Any returned type other than 3, 13, 4 or 14 starts no upload.
            if (type == 13 || type == 3) {
                presenter.uploadImage(filePath, 5);
            } else if (type == 14 || type == 4) {
                presenter.uploadImage(filePath, 7);
            }
        }
    }


    public final void submit() {
        // The checks run in order and stop at the first failure, showing a single toast: scope,
        // region codes, non-empty address, AddressValidator, then the photos if they are needed.
        // For example, a filled address with no scope shows only the scope message.
        if (TextUtils.isEmpty(mccName) || TextUtils.isEmpty(mcc)) {
            ToastUtil.show2(activity, "请选择经营范围！");
            return;
        }
        if (TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(districtCode)) {
            ToastUtil.show2(activity, "请选择经营地址！");
            return;
        }
        if (TextUtils.isEmpty(detailedAddress.getText().toString())) {
            ToastUtil.show2(activity, "请填写详细地址！");
            return;
        }
        if (!AddressValidator.isValid(detailedAddress.getText().toString())) {
            ToastUtil.show2(activity, "详细地址请填写街道、门牌信息！");
            return;
        }
        if (needPhotos) {
            if (TextUtils.isEmpty(storePhotoId)) {
                ToastUtil.show2(activity, "请上传门店门头照！");
                return;
            }
            if (TextUtils.isEmpty(interiorPhotoId)) {
                ToastUtil.show2(activity, "请上传门店内景照！");
                return;
            }
        }
        // A new request object is built on each submit. The photo ids are sent as null whenever
        // photos are not needed, even if images were uploaded.
        postMerchant=new PostMerchantAdd();
        postMerchant.setAddressDetail(detailedAddress.getText().toString());
        postMerchant.setProvinceCode(provinceCode);
        postMerchant.setProvinceName(provinceName);
        postMerchant.setCityCode(cityCode);
        postMerchant.setCityName(cityName);
        postMerchant.setDistrictCode(districtCode);
        postMerchant.setDistrictName(districtName);
        postMerchant.setMcc(mcc);
        postMerchant.setMccName( mccName);
        postMerchant.setInteriorPhoto(needPhotos ? interiorPhotoId : null);//门店内景照
        postMerchant.setStorePhoto(needPhotos ? storePhotoId : null);//门店照
        presenter.saveRecord(JSON.toJSONString(postMerchant));
    }

    @Override
    public void onError(String errMessage) {
        ToastUtil.show2(this, errMessage);
    }


    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    public final void loadImage(String imgUrl, ImageView imageView) {
        // An empty URL leaves the image view as it was.
        if (TextUtils.isEmpty(imgUrl))
            return;
        Glide.with(activity).load(imgUrl).centerInside().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public final void showExitDialog() {
        // The previous dialog is dismissed before a new one is built, so repeated back presses do
        // not stack dialogs.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        exitDialog = new ConfirmDialog(activity, "返回将不会保留已填写的资料，是否退出？", false, false, "再想想", "仍然退出");
        exitDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View v) {
                // The right button ("still exit") closes the dialog and the screen. The left
                // button only closes the dialog.
                exitDialog.dismiss();
                finish();
            }

            @Override
            public void onLeftClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.setMessageGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        exitDialog.show();
    }

    public final void exitOrConfirm() {
        if (changed) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key-down, so the system does not finish the activity
        // itself. Any other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitOrConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onSuccess(int code, String data) {
        if (code == 102) {
            showScopeDialog(JSON.parseArray(data, GUnionScopAll.class));
        } else if (code == 103) {
            // Empty data and an empty parsed list both show "no area info" and open no picker.
            if (TextUtils.isEmpty(data)) {
                ToastUtil.show2(activity, "暂无地区信息");
            } else {
                List<AreaBeanVO> list = JSON.parseArray(data, AreaBeanVO.class);
                if (list == null || list.size() == 0) {
                    ToastUtil.show2(activity, "暂无地区信息");
                } else {
                    // The lists must be built before the picker is shown, because showAreaPicker
                    // reads the fields filled here.
                    buildAreaOptions(list);
                    showAreaPicker();
                }
            }
        } else if (code == 104) {
            GRandomBusinessScope range = JSON.parseObject(data, GRandomBusinessScope.class);
            // The first code-104 result fills in mcc and mccName without counting as an edit.
            // Every later one marks the form as changed.
            if (!firstScope) {
                changed = true;
            }
            firstScope = false;
            mccName = range.getMccName();
            mcc = range.getMcc();
            businessScope.setText(mccName);
        } else if (code == 105) {//提交
            // AddUnionMerChooseType also finishes on this event, so the chooser screen closes
            // together with this one.
            EventBus.getDefault().post("reflashUnionMerName");
            finish();
        } else {
            // Every remaining code is parsed as UploadImageBean, but only codes 5 and 7 store an
            // id and show the image.
            UploadImageBean uploadImageBean = JSON.parseObject(data, UploadImageBean.class);
            if (code == 5) {
                changed = true;
                // The resource id is what submit sends. The image URL is used only to display the
                // picture.
                storePhotoId=uploadImageBean.getResourceId();
                String baseUrl = uploadImageBean.getImgUrl();
                loadImage(uploadImageBean.getImgUrl(), doorPicture);

            } else if (code == 7) {
                changed = true;
                String baseUrl = uploadImageBean.getImgUrl();
                interiorPhotoId=uploadImageBean.getResourceId();
                loadImage(uploadImageBean.getImgUrl(), interiorPhoto);
            }
        }
    }

    /**
     * Any open picker is dismissed and dropped before a new one is built from the latest list.
     */
    public final void showScopeDialog(List<GUnionScopAll> list) {
        //dialog 关闭
        if (scopePicker != null) {
            scopePicker.dismiss();
            scopePicker = null;
        }
        //dialog 选中之后的逻辑
        scopePicker = new AddressPickerDialog(this, "", list);
        scopePicker.setOnBtnOnClickListener(new AddressPickerDialog.AddressPickerListener() {
            @Override
            public void onAddressSelected(String mccLevelName1, String mccLevel1, String mccName, String mccLevelName2, String mccLevel2, String mcc) {
                // Only the second-level name and code are stored as mccName and mcc. The
                // first-level values passed in are not used.
                changed = true;
                AddUnionPayMerNameActivity.this.mccName = mccName;
                AddUnionPayMerNameActivity.this.mcc = mcc;
                businessScope.setText(AddUnionPayMerNameActivity.this.mccName);
            }

            @Override
            public void cancel() {
            }
        });
        //显示
        scopePicker.show();
    }


    public final void buildAreaOptions(List<AreaBeanVO> list) {
        // Example: a province with two cities of three districts each adds [c1, c2] to cityNames
        // and [[d1, d2, d3], [d4, d5, d6]] to districtNames, at the same index as the province in
        // areas.
        areas = list;
        for (int i = 0; i < list.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> cityAllList = new ArrayList<>();//各城市的区县列表
            for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                String cityName = areas.get(i).getChildren().get(j).getRegionName();//获取城市的名字
                cityList.add(cityName);
                ArrayList<String> districtList = new ArrayList<>();
                for (int z = 0; z < list.get(i).getChildren().get(j).getChildren().size(); z++) {
                    String districtName = areas.get(i).getChildren().get(j).getChildren().get(z).getRegionName();//获取区县的名字
                    districtList.add(list.get(i).getChildren().get(j).getChildren().get(z).getRegionName());
                }
                cityAllList.add(districtList);
            }
            cityNames.add(cityList);
            districtNames.add(cityAllList);
        }
    }

    /**
     * pp, pc and pz are the province, city and district positions chosen in the picker.
     */
    private void onAreaPicked(int pp, int pc, int pz, View v) {
        //返回的分别是三个级别的选中位置
        String provinceName = areas.size() > 0 ? areas.get(pp).getPickerViewText() : "";
        // The size checks come before indexing. A province with no cities gives an empty city, and
        // a city with no districts gives an empty district name.
        String city = cityNames.size() > 0 && cityNames.get(pp).size() > 0 ? cityNames.get(pp).get(pc) : "";//获取城市的名字
        String area = cityNames.size() > 0 && districtNames.get(pp).size() > 0 && districtNames.get(pp).get(pc).size() > 0 ? districtNames.get(pp).get(pc).get(pz) : "";


        changed = true;
        AddUnionPayMerNameActivity.this.provinceName = provinceName;
        AddUnionPayMerNameActivity.this.cityName = city;
        AddUnionPayMerNameActivity.this.districtName = area;


        // Codes use the same size checks as names, so a province with no cities, or a city with
        // no districts, leaves that code empty.
        provinceCode = areas.size() > 0 ? areas.get(pp).getCupRegionCode() : "";
        cityCode = areas.size() > 0 && areas.get(pp).getChildren().size() > 0 ? areas.get(pp).getChildren().get(pc).getCupRegionCode() : "";
        districtCode = areas.size() > 0 && areas.get(pp).getChildren().size() > 0 && areas.get(pp).getChildren().get(pc).getChildren().size() > 0 ? areas.get(pp).getChildren().get(pc).getChildren().get(pz).getCupRegionCode() : "";
        // The tab-joined form matches the one fillExistingData displays.
        businessAddress.setText(AddUnionPayMerNameActivity.this.provinceName + "\t" + AddUnionPayMerNameActivity.this.cityName + "\t" + AddUnionPayMerNameActivity.this.districtName);
    }


    public final void showAreaPicker() {//地区选择器
        //选项选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            onAreaPicked(options1, option2, options3, v);
        })
                .setTitleText("选择地区")
                .setDividerColor(getResources().getColor(R.color.pickerview_color_b4b4))
                .setTextColorCenter(getResources().getColor(R.color.pickerview_color_00))
                .setTitleSize(15)
                .setLineSpacingMultiplier(3)
                .setItemVisibleCount(5)
                .setSubmitColor(getResources().getColor(R.color.pickerview_color_4458))
                .setCancelColor(getResources().getColor(R.color.pickerview_color_4458))
                .setTextColorOut(getResources().getColor(R.color.pickerview_color_9BF6))
                .setContentTextSize(16)
                .setSubCalSize(15)
                .build();
        // The first level shows the areas items through their picker text, and the lower levels
        // use the name lists built by buildAreaOptions.
        pvOptions.setPicker(areas, cityNames, districtNames);//三级选择器
        pvOptions.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

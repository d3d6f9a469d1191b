package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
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

import app.activity.ActivityStack;
import app.dialog.AreaPickerDialog;
import app.permission.PermissionCallback;
import app.presenter.MerchantPresenter3;
import app.ui.callback.BasicDataView;
import app.util.AddressValidator;
import app.util.PermissionRequester;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码进件 - 小微商户第一步：门店照片（门头、内景、收银台）、商户简称、联系人与手机号（回显）、所在地区、
 * 详细地址、经营类目；下一步 ScanCodeUpSecendActivtiy 填结算卡并提交。
 */
public class ScanCodeUpFirstActivity extends BaseActivity<BasicDataView, MerchantPresenter3> implements BasicDataView {
    @BindView(R.id.cashierDesk)
    public ImageView cashierDesk;
    @BindView(R.id.doorPicture)
    public ImageView doorPicture;
    @BindView(R.id.interiorPhoto)
    public ImageView interiorPhoto;
    @BindView(R.id.ed_name)
    public EditText ed_name;
    @BindView(R.id.corporate_name)
    public TextView corporateName;
    @BindView(R.id.phone)
    public TextView phone;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.edt_detailed_address)
    public EditText edt_detailed_address;
    @BindView(R.id.businessCategory)
    public TextView businessCategory;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.btn_next)
    public Button btn_next;

    /**
     * Set by an upload or by the saved report; next() needs all three to be non-empty.
     */
    public String storePhotoId, interiorPhotoId, cashierPhotoId;
    /**
     * Filled by fillDataEcho or by the pickers. next() checks only provinceCode for the region and
     * only mcc for the category.
     */
    public String provinceName, cityName, districtName, provinceCode, cityCode, districtCode, mcc, mccName;
    public int auditStatus;
    public GScanCodeUpDataEcho dataEcho;
    /** What step 2 handed back (card, bank, branch), given to it again on the next visit. */
    public Bundle cardDraft;
    public AreaPickerDialog categoryDialog;
    public List<GScanCodeUpCity> provinceList = new ArrayList<>();
    /**
     * Runs parallel to provinceList: cityOptions[i][j] is the name of province i's city j, and
     * districtOptions[i][j][k] is the name of that city's district k.
     */
    public ArrayList<ArrayList<String>> cityOptions = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> districtOptions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code_up_first;
    }

    @Override
    public MerchantPresenter3 createPresenter() {
        return new MerchantPresenter3();
    }

    @Override
    public void initView() {
        ActivityStack.push(activity);
        // -1 when absent; it is forwarded to step 2 unchanged.
        auditStatus = getIntent().getIntExtra("auditStatus", -1);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        presenter.loadConfig();
    }

    @Override
    public void onSuccess(int type, String data) {
        // 300 the saved report, 301 the business categories, 302 the region tree
        if (type == 300) {
            dataEcho = JSON.parseObject(data, GScanCodeUpDataEcho.class);
            fillDataEcho();
        } else if (type == 301) {
            showBusinessCategoryDialog(JSON.parseArray(data, GScanCodeUpScop.class));
        } else if (type == 302) {
            initCityData(JSON.parseArray(data, GScanCodeUpCity.class));
            showCityPicker();
        }
    }

    @Override
    public void onScanCodeUploadImage(ScanCodeUploadImage image, int type) {
        // 4 door, 5 cashier, 6 interior
        ImageView target = type == 4 ? doorPicture : type == 5 ? cashierDesk : interiorPhoto;
        if (type == 4) {
            storePhotoId = image.getResourceId();
        } else if (type == 5) {
            cashierPhotoId = image.getResourceId();
        } else {
            interiorPhotoId = image.getResourceId();
        }
        // DiskCacheStrategy.ALL keeps both the original and the cropped image on disk.
        Glide.with(activity).load(image.getImageUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
    }

    @Override
    public void onUploadImage(UploadImageBean uploadImageBean, int type) {
    }

    @Override
    public void onAreaList(List<AreaBeanVO> body) {
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtil.show2(activity, errorMsg);
    }

    @Override
    public void onFailed(String info) {
        ToastUtil.show2(activity, info);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.doorPicture:
                // The camera gets string codes ("44" door, "66" interior, "55" cashier);
                // onActivityResult maps them back to upload types 4, 6 and 5.
                openCamera("44");
                break;
            case R.id.interiorPhoto:
                openCamera("66");
                break;
            case R.id.cashierDesk:
                openCamera("55");
                break;
            case R.id.tv_city:
                presenter.loadCategories();
                break;
            case R.id.businessCategoryRel:
                presenter.loadRegions();
                break;
            case R.id.hint:
                ToastUtil.show2(activity, "商户简称支持中文数字英文，需包含地级市＋关键字＋主营信息。例：深圳张三餐饮店");
                break;
            case R.id.btn_next:
                next();
                break;
        }
    }

    public final void openCamera(String type) {
        // The camera opens only when all three permissions are granted. Either form of denial just
        // shows the settings hint.
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("code", 101);
                intent.putExtra("type", type);
                // The request code is not checked on return; onActivityResult keys on result code
                // 111.
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onDeniedForever() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A photo id is taken only when its URL is present, and the six region fields only when
     * provinceCode is present, so a partial report never leaves half a region set.
     */
    public final void fillDataEcho() {
        if (dataEcho == null) {
            return;
        }
        if (!TextUtils.isEmpty(dataEcho.getStorePhotoUrl())) {
            storePhotoId = dataEcho.getStorePhoto();
            Glide.with(activity).load(dataEcho.getStorePhotoUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(doorPicture);
        }
        if (!TextUtils.isEmpty(dataEcho.getInteriorPhotoUrl())) {
            interiorPhotoId = dataEcho.getInteriorPhoto();
            Glide.with(activity).load(dataEcho.getInteriorPhotoUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(interiorPhoto);
        }
        if (!TextUtils.isEmpty(dataEcho.getCashierPhotoUrl())) {
            cashierPhotoId = dataEcho.getCashierPhoto();
            Glide.with(activity).load(dataEcho.getCashierPhotoUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(cashierDesk);
        }
        // These are set without a check, so empty values in the report clear the fields.
        ed_name.setText(dataEcho.getMerchantName());
        corporateName.setText(dataEcho.getContactName());
        phone.setText(dataEcho.getContactMobile());
        if (!TextUtils.isEmpty(dataEcho.getMcc())) {
            mcc = dataEcho.getMcc();
            mccName = dataEcho.getMccName();
            businessCategory.setText(mccName);
        }
        if (!TextUtils.isEmpty(dataEcho.getProvinceCode())) {
            provinceName = dataEcho.getProvinceName();
            cityName = dataEcho.getCityName();
            districtName = dataEcho.getDistrictName();
            provinceCode = dataEcho.getProvinceCode();
            cityCode = dataEcho.getCityCode();
            districtCode = dataEcho.getDistrictCode();
            tv_city.setText(provinceName + "-" + cityName + "-" + districtName);
        }
        edt_detailed_address.setText(dataEcho.getAddressDetail());
    }

    public final void showBusinessCategoryDialog(List<GScanCodeUpScop> list) {
        // Dismiss the previous dialog so that repeated loads do not stack dialogs.
        if (categoryDialog != null) {
            categoryDialog.dismiss();
        }
        categoryDialog = new AreaPickerDialog(this, "经营类目", list);
        categoryDialog.setOnBtnOnClickListener(new AreaPickerDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String province, String city, String name, String area, String cityCode, String code) {
                mcc = code;
                mccName = name;
                businessCategory.setText(name);
            }

            @Override
            public void cancel() {
            }
        });
        categoryDialog.show();
    }

    /**
     * Rebuilt from scratch on every load. Without the clears, a second load would append after the
     * first and shift the indexes. Example: one province with 2 cities of 3 districts each gives
     * cityOptions[0] of size 2 and districtOptions[0] of 2 lists with 3 entries each.
     */
    public final void initCityData(List<GScanCodeUpCity> list) {
        provinceList = list;
        cityOptions.clear();
        districtOptions.clear();
        for (GScanCodeUpCity province : list) {
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> districts = new ArrayList<>();
            for (GScanCodeUpCity.ChildrenDTO city : province.getChildren()) {
                cities.add(city.getRegionName());
                ArrayList<String> names = new ArrayList<>();
                for (GScanCodeUpCity.ChildrenDTO.ChildrenDTO2 district : city.getChildren()) {
                    names.add(district.getRegionName());
                }
                districts.add(names);
            }
            cityOptions.add(cities);
            districtOptions.add(districts);
        }
    }

    public final void showCityPicker() {
        // The options are indexes into the lists built by initCityData, so those lists must not be
        // replaced while the picker is open.
        OptionsPickerView picker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            GScanCodeUpCity province = provinceList.get(options1);
            GScanCodeUpCity.ChildrenDTO city = province.getChildren().get(options2);
            GScanCodeUpCity.ChildrenDTO.ChildrenDTO2 district = city.getChildren().get(options3);
            provinceName = province.getRegionName();
            cityName = city.getRegionName();
            districtName = district.getRegionName();
            provinceCode = province.getRegionCode();
            cityCode = city.getRegionCode();
            districtCode = district.getRegionCode();
            tv_city.setText(provinceName + "-" + cityName + "-" + districtName);
        }).setTitleText("选择地区").build();
        picker.setPicker(provinceList, cityOptions, districtOptions);
        picker.show();
    }

    /**
     * Checks run in screen order and stop at the first gap, showing a single toast.
     */
    public final void next() {
        if (TextUtils.isEmpty(storePhotoId)) {
            ToastUtil.show2(activity, "请上传门店门头照！");
        } else if (TextUtils.isEmpty(interiorPhotoId)) {
            ToastUtil.show2(activity, "请上传门店内景照！");
        } else if (TextUtils.isEmpty(cashierPhotoId)) {
            ToastUtil.show2(activity, "请上传收银台照！");
        } else if (TextUtils.isEmpty(ed_name.getText().toString())) {
            ToastUtil.show2(activity, "请输入商户简称！");
        } else if (TextUtils.isEmpty(provinceCode)) {
            ToastUtil.show2(activity, "请选择地区！");
        } else if (edt_detailed_address.getText().toString().trim().equals("")) {
            ToastUtil.show2(activity, "请填写详细地址！");
        } else if (!AddressValidator.isDetailedAddress(edt_detailed_address.getText().toString())) {
            ToastUtil.show2(activity, "详细地址请填写街道、门牌信息！");
        } else if (TextUtils.isEmpty(mcc)) {
            ToastUtil.show2(activity, "请选择经营类目！");
        } else {
            // The report object is reused, so fields this screen does not edit (contact name,
            // mobile and others) reach step 2 unchanged.
            if (dataEcho == null) {
                dataEcho = new GScanCodeUpDataEcho();
            }
            dataEcho.setStorePhoto(storePhotoId);
            dataEcho.setInteriorPhoto(interiorPhotoId);
            dataEcho.setCashierPhoto(cashierPhotoId);
            dataEcho.setMerchantName(ed_name.getText().toString());
            dataEcho.setMcc(mcc);
            dataEcho.setMccName(mccName);
            dataEcho.setProvinceName(provinceName);
            dataEcho.setCityName(cityName);
            dataEcho.setDistrictName(districtName);
            dataEcho.setProvinceCode(provinceCode);
            dataEcho.setCityCode(cityCode);
            dataEcho.setDistrictCode(districtCode);
            dataEcho.setAddressDetail(edt_detailed_address.getText().toString());
            Intent intent = new Intent(activity, ScanCodeUpSecendActivtiy.class);
            // The card draft goes in first; auditStatus and dataEcho are written after it and win
            // over any keys with the same name.
            if (cardDraft != null) {
                intent.putExtras(cardDraft);
            }
            intent.putExtra("auditStatus", auditStatus);
            intent.putExtra("dataEcho", dataEcho);
            // Step 2 answers with result code 100 and its draft; see onActivityResult.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111: a store photo from the camera ("44" door, "55" cashier, "66" interior); 100: step 2
        // went back with its card draft
        if (resultCode == 111 && data != null) {
            String type = data.getStringExtra("type");
            // Any type other than "44" or "55" uploads as 6, the interior photo.
            presenter.uploadScanImage(data.getStringExtra("filePath"), "44".equals(type) ? 4 : "55".equals(type) ? 5 : 6);
        } else if (resultCode == 100 && data != null) {
            // This replaces the previous draft as a whole; a result without extras leaves it null.
            cardDraft = data.getExtras();
        }
    }
}

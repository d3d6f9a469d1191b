/*
 * Collects the first page of a merchant registration form: ID card photos with name, number and
 * validity period, store front and interior photos, a business scope, a province/city/district
 * region and a street address. Picture taps go through a permission request to a camera screen;
 * its returned file is uploaded by the presenter, and the upload result comes back through
 * onUploadImage, which either opens a confirmation dialog (ID card sides) or stores the photo ID
 * (store photos). The next button validates every field in a fixed order, then asks the presenter
 * for a repeat-registration check; onSuccess code 4 decides whether to open the billing screen.
 * State lives in public String fields that are bundled into that screen's intent and refilled from
 * the intent it returns.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.BaseDTO;
import com.obvetor.shouft.merchants.model.GCardMerchatInfoModel;
import com.obvetor.shouft.merchants.model.GUnionScopAll;
import com.obvetor.shouft.merchants.model.ScanCodeUploadImage;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.dialog.AddressPickerDialog;
import app.dialog.IdCardDialog;
import app.dialog.ConfirmDialog;

import app.util.ToastUtil;
import app.util.FileUtil;
import app.util.LogUtils;
import app.util.DateUtils;
import app.util.SystemUtils;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.AddressValidator;
import app.util.TitleBarUtil;
import app.util.MediaDirUtil;

import app.activity.ActivityStack;
import app.permission.PermissionCallback;
import app.presenter.MerchantPresenter3;

import app.ui.callback.BasicDataView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BasicDataActivity extends BaseActivity<BasicDataView, MerchantPresenter3> implements BasicDataView {

    /**
     * Shows the ID validity range as "start - end" with dots; written only by
     * confirmValidityPeriod.
     */
    @BindView(R.id.time)
    public TextView time;


    /**
     * Holds the confirmed holder name from the ID front dialog; btn_next reads it into owner_name.
     */
    @BindView(R.id.tv_name)
    public TextView tv_name;


    /**
     * Holds the confirmed ID number; btn_next reads it into owner_cert_id and compares it with
     * legalCardNo.
     */
    @BindView(R.id.edt_card_num)
    public TextView edt_card_num;


    /**
     * Front ID image; loaded only after the front dialog is confirmed, not right after upload.
     */
    @BindView(R.id.iv_front_id_card)
    public ImageView mIvFront;


    @BindView(R.id.iv_reverse_id_card)
    public ImageView mIvReverse;

    /*门店照片*/
    @BindView(R.id.doorPicture)
    public ImageView doorPicture;
    /*门店内景照*/
    @BindView(R.id.interiorPhoto)
    public ImageView interiorPhoto;


    /**
     * Runs the full validation chain in onViewClicked.
     */
    @BindView(R.id.btn_next)
    public Button btn_next;


    /**
     * Opens the region picker through presenter.loadAreas; shows the picked names joined with no
     * separator.
     */
    @BindView(R.id.tv_city)
    public TextView tv_city;


    /**
     * Street address input; setupAddressWatcher limits its length and characters as the user
     * types.
     */
    @BindView(R.id.edt_detailed_address)
    public EditText edt_detailed_address;


    /**
     * Shows the chosen business scope name (mccName).
     */
    @BindView(R.id.businessScope)
    public TextView businessScope;


    /**
     * Its left button opens the same exit dialog as the back key.
     */
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    public String issueDate = ""; //有效期开始时间
    public String loseDate = "";  //有效期结束时间
    public String idCardFront = "";   //身份证头像面URL
    public String idCardFrontId = ""; //身份证头像面ID
    public String idCardBack = "";    //身份证国徽面URL
    public String idCardBackId = "";  //身份证国徽面ID
    public String owner_name = "";   //法人姓名
    public String owner_cert_id = ""; //法人身份证号
    public String area_code = "";    //地区编码
    public String area_name = "";    //地区名称
    /**
     * Trimmed address text, taken from edt_detailed_address when next is pressed.
     */
    public String addressDetail; //街道、门牌等信息
    /**
     * This field and those down to cityCodeJ are set only from the next screen's returned intent
     * in onActivityResult and sent back unchanged by goToInformationActivity, so values entered
     * there survive a round trip.
     */
    public String creditCard = "";    //信用卡
    public String creditCardBank = ""; //信用卡开户行
    public String settle_acc_type;//账户类型
    public String cardInfoUrl = "";   // 银行卡info
    public String cardInfoId;    //银行卡infoId
    public String owner_mobile = "";

    public String settle_acc_no = "";   //卡号
    public String settle_bank_name = ""; //开户银行名称
    public String provinceNameJ = ""; //省市区回显--省
    public String provinceCodeJ = ""; //省市区回显--省code
    public String cityNameJ = "";     //省市区回显--市
    public String cityCodeJ = "";     //省市区回显--市code
    /**
     * These six region fields are written only by the area picker callback; until a pick is made
     * they are null.
     */
    public String provinceName; //地区--省
    public String provinceCode; //地区--省code
    public String cityName;     //地区--市
    public String cityCode;     //地区--市code
    public String districtName; //地区--县
    public String districtCode; //地区--县code

    /**
     * Set as soon as a store photo upload returns (code 5), unlike the ID card values which wait
     * for dialog confirmation.
     */
    public String storePhotoId;    //门店照片ID
    public String interiorPhotoId; //门店内景照ID
    public String mccCode;         //mcc代码
    public String mccName;         //mcc代码名称

    /**
     * Read from the launching intent; when present, the ID number entered here must match it or
     * next is refused.
     */
    public String legalCardNo;     //法人/负责人身份证号
    public String legalName;     //法人/负责人姓名
    /**
     * Replaced with a new Dialog on each showExitDialog call.
     */
    public Dialog exitDialog;     //退出
    /**
     * This view and loseDateView are taken from the validity dialog; the date picker callbacks
     * write into them, so the picker must only be opened from that dialog.
     */
    public TextView issueDateView;     //日期选择开始时间
    public TextView loseDateView;     //日期选择结束时间
    /**
     * Tree of regions from the server; buildAreaLists points this at the received list and reads
     * codes from it when a pick is made.
     */
    public List<AreaBeanVO> areaList = new ArrayList<>();
    /**
     * Second picker level: one list of city names per province, same index order as areaList.
     */
    public ArrayList<ArrayList<String>> cityNameList = new ArrayList<>();
    /**
     * Third picker level: per province, per city, the district names.
     */
    public ArrayList<ArrayList<ArrayList<String>>> districtNameList = new ArrayList<>();
    public AddressPickerDialog businessScopeDialog; //经营范围弹窗
    /**
     * Set to this activity in onCreate; used for the liveness failure toast.
     */
    public Context hostContext;

    /**
     * Only one repeat-registration dialog is kept; a new one dismisses the old.
     */
    public ConfirmDialog messageDialog; //重复注册提示弹窗
    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_data;
    }
    @Override
    public void initData() {

    }
    @Override
    public void initView() {
        // Registers this screen in ActivityStack so the exit dialog's finishAll also closes it.
        StatusBarUtils2.setStatusBar(BasicDataActivity.this, false, true);
        ActivityStack.push(BasicDataActivity.this);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });
    }
    @Override
    public void onUploadImage(UploadImageBean uploadImageBean, int code) {
        if (code == 0) {  //正面
            // The front image is only kept once the user confirms name and number in this dialog;
            // cancelling leaves idCardFront empty and next stays blocked.
            showIdCardFrontDialog(uploadImageBean);
        } else if (code == 2) {  //国徽面
            // Likewise the back image is kept only after the validity dates pass the check in
            // confirmValidityPeriod.
            showIdCardDateDialog(uploadImageBean);
        } else if (code == 5) { //门店照片
            storePhotoId = uploadImageBean.getResourceId();
            Glide.with(BasicDataActivity.this)
                    .load(uploadImageBean.getImgUrl())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(doorPicture);
        } else if (code == 7) { //门店内景照
            interiorPhotoId = uploadImageBean.getResourceId();
            Glide.with(BasicDataActivity.this)
                    .load(uploadImageBean.getImgUrl())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(interiorPhoto);
        }
    }
    @Override
    public void onScanCodeUploadImage(ScanCodeUploadImage uploadImageBean, int code) {

    }
    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
    @Override
    public void showLoading(String error) {
        showLoadingDialog(error);
    }
    @Override
    public void onSuccess(int code, String json) {
        if (code == 3) {
            BaseDTO result = JSON.parseObject(json, BaseDTO.class);
            if (result.getCode() == 1) {
                // A code 3 success makes the presenter remove the entry for the current ID number.
                presenter.removeItem(owner_cert_id);
            } else {
                ToastUtil.show2(activity, result.getMessage());
            }
        } else if (code == 4) {
            GCardMerchatInfoModel result = JSON.parseObject(json, GCardMerchatInfoModel.class);
            if (result.getCode() == 1) {
                // Repeat 0 proceeds; repeat nonzero with silence 0 is blocked with a dialog;
                // repeat nonzero with silence nonzero also proceeds. Example: repeatMerchant 1,
                // silenceMerchant 1 opens the billing screen.
                if (result.getData().getRepeatMerchant() == 0) {
                    goToInformationActivity(); //进行下一步校验
                } else {
                    if (result.getData().getSilenceMerchant() == 0) {
                        showRepeatMerchantMessage("此身份已注册商户，暂不支持重复注册！");  //重复
                    } else {
                        goToInformationActivity(); //进行下一步校验
                    }
                }
            } else {
                ToastUtil.show2(activity, result.getMessage());
            }
        } else if (code == 500) { //经营范围
            List<GUnionScopAll> gUnionScopAlls = JSON.parseArray(json, GUnionScopAll.class);
            showBusinessScopeDialog(gUnionScopAlls);
        }
    }
    /**
     * 提示弹窗
     */
    public final void showRepeatMerchantMessage(String message) {
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        messageDialog = new ConfirmDialog(activity, message, false, true, "", "我知道了");
        messageDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View view) {
                messageDialog.dismiss();
            }

            @Override
            public void onLeftClick(View view) {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }
    @Override
    public void onFailed(String msg) {
        ToastUtil.show2(this, msg);
    }
    @Override
    public void onAreaList(List<AreaBeanVO> areaBeanVOList) {
        if (areaBeanVOList.isEmpty()) {
            ToastUtil.show2(activity, "暂无地区信息");
            return;
        }
        buildAreaLists(areaBeanVOList);
        showAreaPicker();
    }
    /**
     * 经营范围
     */
    public final void showBusinessScopeDialog(List<GUnionScopAll> gUnionScopAlls) {
        if (businessScopeDialog != null) {
            businessScopeDialog.dismiss();
            businessScopeDialog = null;
        }
        businessScopeDialog = new AddressPickerDialog(this, "", gUnionScopAlls);
        businessScopeDialog.setOnBtnOnClickListener(new AddressPickerDialog.AddressPickerListener() {
            @Override
            public void onAddressSelected(String province, String provinceCode, String city, String cityCode, String code, String secondVersion) {
                mccName = city;
                mccCode = secondVersion;
                businessScope.setText(mccName);
            }
            @Override
            public void cancel() {

            }
        });
        businessScopeDialog.show();
    }
@OnClick({R.id.tv_city, R.id.btn_next, R.id.iv_front_id_card, R.id.iv_reverse_id_card, R.id.doorPicture, R.id.interiorPhoto, R.id.businessScopeRel})
public void onViewClicked(View view) {
    if (TitleBarUtil.isFastClick()) {
        return;
    }
    switch (view.getId()) {
        case R.id.tv_city:  //选择地区
            presenter.loadAreas();
            break;
        case R.id.btn_next: //下一步
            // area_code and area_name are built before validation; with no region picked, string
            // concatenation of nulls gives "null,null,null", but the provinceCode check below
            // stops the flow before those values are used.
            addressDetail = edt_detailed_address.getText().toString().trim();
            area_code = provinceCode + "," + cityCode + "," + districtCode;
            area_name = provinceName + "," + cityName + "," + districtName;

            owner_name = tv_name.getText().toString();
            owner_cert_id = edt_card_num.getText().toString();
            //身份证人像面照片
            if (TextUtils.isEmpty(idCardFront)) {
                ToastUtil.show2(this, "请上传身份证人像面");
                return;
            }

            // Only applies when the launching intent carried a legal person ID number; then the ID
            // read from the card must equal it exactly.
            if (!TextUtils.isEmpty(legalCardNo)) {
                if (!legalCardNo.equals(owner_cert_id)) {
                    ToastUtil.show2(this, "账号已注册商户，如继续注册，请上传" + legalName + "的身份信息");
                    return;
                }
            }
            //身份证国徽面照片
            if (TextUtils.isEmpty(idCardBack)) {
                ToastUtil.show2(this, "请上传身份证国徽面");
                return;
            }
            //门店照片
            if (TextUtils.isEmpty(storePhotoId)) {
                ToastUtil.show2(this, "请上传门店门头照");
                return;
            }
            //门店内景照
            if (TextUtils.isEmpty(interiorPhotoId)) {
                ToastUtil.show2(this, "请上传门店内景照");
                return;
            }
            //经营范围
            if (TextUtils.isEmpty(mccCode)) {
                ToastUtil.show2(this, "请选择经营范围");
                return;
            }
            //省
            if (TextUtils.isEmpty(provinceCode)) {
                ToastUtil.show2(this, "请选择地区");
                return;
            }
            //详细地址
            if (edt_detailed_address.getText().toString().trim().equals("")) {
                ToastUtil.show2(this, "请填写详细地址");
                return;
            }
            //校验商家地址
            boolean isValid = AddressValidator.isValid(edt_detailed_address.getText().toString());
            if (!isValid) {
                ToastUtil.show2(activity, "详细地址请填写街道、门牌信息！");
                return;
            }
            // Only sends the repeat check; navigation happens later in onSuccess code 4.
            presenter.submitForm(owner_name, owner_cert_id, 1);
            break;
        case R.id.iv_front_id_card:  //身份证正面
            // The type string tells the camera screen which picture is being taken: 1 front, 2
            // back, 3 store, 4 interior.
            openCamera("1");
            break;
        case R.id.iv_reverse_id_card:  //身份证反面
            openCamera("2");
            break;
        case R.id.doorPicture:  //门店照片
            openCamera("3");
            break;
        case R.id.interiorPhoto: //门店内景照
            openCamera("4");
            break;
        case R.id.businessScopeRel: //经营范围
            presenter.loadStatus();
            break;
    }
}

/**
 * Camera and storage permissions are requested together; only when granted does the camera screen
 * open with request code 101.
 */
public final void openCamera(String type) {
    //进行权限申请
    PermissionRequester.requestPermissions((FragmentActivity) activity,new PermissionCallback() {
        @Override
        public void onGranted() {
            Intent intent = new Intent(BasicDataActivity.this, CameraActivity.class);
            intent.putExtra("code", 101);
            intent.putExtra("type", type);
            startActivityForResult(intent, 101);
        }
        @Override
        public void onDeniedForever() {}
        @Override
        public void onDenied() {
            showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
        }
    },Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    );
}

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    LogUtils.logDebug("resultCode=" + resultCode + "  requestCode=" + requestCode);

    // Request code 0 is the billing screen; result code 0 is Activity.RESULT_CANCELED, so fields
    // come back when that screen ends with a cancel result and extras.
    if (requestCode == 0 && resultCode == 0) {
        if (data == null) {
            return;
        }
        try {
            issueDate = data.getStringExtra("issueDate"); //有效期开始时间
            loseDate = data.getStringExtra("loseDate");  //有效期结束时间
            idCardFront = data.getStringExtra("idCardFront");  //"身份证头像面URL"
            idCardFrontId = data.getStringExtra("idCardFrontId"); //"身份证头像面ID"
            idCardBack = data.getStringExtra("idCardBack");   //"身份证国徽面URL"
            idCardBackId = data.getStringExtra("idCardBackId");  //"身份证国徽面ID"
            owner_name = data.getStringExtra("owner_name");   //法人姓名
            owner_cert_id = data.getStringExtra("owner_cert_id"); //法人身份证号
            area_code = data.getStringExtra("area_code");  //"地区编码省市区"
            area_name = data.getStringExtra("area_name");    //"地区省市区"
            addressDetail = data.getStringExtra("addressDetail");//"街道、门牌等信息"
            creditCard = data.getStringExtra("creditCard");    //信用卡
            creditCardBank = data.getStringExtra("creditCardBank"); //信用卡开户行
            settle_acc_type = data.getStringExtra("settle_acc_type");//账户类型
            cardInfoUrl = data.getStringExtra("cardInfoUrl");   //"银行卡info",
            cardInfoId = data.getStringExtra("cardInfoId");    //"银行卡infoId"
            owner_mobile = data.getStringExtra("owner_mobile"); //户主手机号
            settle_acc_no = data.getStringExtra("settle_acc_no");   //卡号
            settle_bank_name = data.getStringExtra("settle_bank_name"); //开户银行名称
            provinceNameJ = data.getStringExtra("provinceNameJ"); //省市区回显
            provinceCodeJ = data.getStringExtra("provinceCodeJ"); //省市区回显
            cityNameJ = data.getStringExtra("cityNameJ"); //省市区回显
            cityCodeJ = data.getStringExtra("cityCodeJ"); //省市区回显
            storePhotoId = data.getStringExtra("storePhotoId");    //门店照片ID
            interiorPhotoId = data.getStringExtra("interiorPhotoId"); //门店内景照ID
            // Key "mcc" matches the key goToInformationActivity writes for mccCode.
            mccCode = data.getStringExtra("mcc");         //mcc代码
            mccName = data.getStringExtra("mccName");         //mcc代码名称
        } catch (Exception e) {
            LogUtils.logDebug("onActivityResult e=" + e);
        }
    }  //处理返回的信息包含修改
    //处理活体检测信息
    if (requestCode == 222) {
        if (data == null) {
            return;
        }
        String bmpStr = data.getStringExtra("bmpStr");
        if (TextUtils.isEmpty(bmpStr)) {
            ToastUtil.show2(hostContext, "活体检测失败");
        } else {
            //返回成功再保存文件
            Bitmap bitmap = decodeBase64Bitmap(bmpStr);
            saveLivenessPhoto(bitmap);
        }
    }
    // Keyed on the result code, not the request code. Camera types 1-4 and 11-14 map to upload
    // codes: 1/11 to 0, 2/12 to 2, 3/13 to 5, 4/14 to 7; any other type uploads nothing.
    if (resultCode == 111) {
        if (data == null) {
            return;
        }
        String filePath = data.getStringExtra("filePath");
        // Missing type defaults to 0, which matches no branch.
        int type = data.getIntExtra("type", 0);
        if (type == 11 || type == 1) {  //身份证正面
            presenter.uploadImageUrl(filePath, 0);
        } else if (type == 12 || type == 2) { //国徽面
            presenter.uploadImageUrl(filePath, 2);
        } else if (type == 13 || type == 3) {
            presenter.uploadImageUrl(filePath, 5);
        } else if (type == 14 || type == 4) {
            presenter.uploadImageUrl(filePath, 7);
        }
    }
}
@Override
public void onCreate(Bundle savedInstanceState) {
    // Reads the legal person extras and installs the address filter once per creation.
    super.onCreate(savedInstanceState);
    hostContext = this;
    readIntentData();
    setupAddressWatcher();
}
@Override
public void onError(String msg) {
    ToastUtil.show2(this, msg);
}
@Override
public MerchantPresenter3 createPresenter() {
    return new MerchantPresenter3();
}
//退出
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
        showExitDialog();
        return true;
    }
    return super.onKeyDown(keyCode, event);
}


//*******************************Utils********************************
public final void goToInformationActivity() {
    //进行下一步校验
    Intent intent = new Intent(BasicDataActivity.this, BilingInformationActivtiy.class);
    // Every key here is read back under the same name in onActivityResult, so renaming one must be
    // done in both places.
    Bundle bundle = new Bundle();
    bundle.putString("issueDate", issueDate); //有效期开始时间
    bundle.putString("loseDate", loseDate);  //有效期结束时间
    bundle.putString("idCardFront", idCardFront);  //"身份证头像面URL"
    bundle.putString("idCardFrontId", idCardFrontId); //"身份证头像面ID"
    bundle.putString("idCardBack", idCardBack);   //"身份证国徽面URL"
    bundle.putString("idCardBackId", idCardBackId);  //"身份证国徽面ID"
    bundle.putString("owner_name", owner_name);   //法人姓名
    bundle.putString("owner_cert_id", owner_cert_id); //法人身份证号
    bundle.putString("area_code", area_code);  //"地区编码省市区"
    bundle.putString("area_name", area_name);    //"地区省市区"
    bundle.putString("addressDetail", addressDetail);//"街道、门牌等信息"
    bundle.putString("creditCard", creditCard);    //信用卡
    bundle.putString("creditCardBank", creditCardBank); //信用卡开户行
    bundle.putString("settle_acc_type", settle_acc_type);//账户类型
    bundle.putString("cardInfoUrl", cardInfoUrl);   //"银行卡info",
    bundle.putString("cardInfoId", cardInfoId);    //"银行卡infoId"
    bundle.putString("owner_mobile", owner_mobile);
    bundle.putString("settle_acc_no", settle_acc_no);   //卡号
    bundle.putString("settle_bank_name", settle_bank_name); //开户银行名称
    bundle.putString("provinceNameJ", provinceNameJ); //省市区回显
    bundle.putString("provinceCodeJ", provinceCodeJ); //省市区回显
    bundle.putString("cityNameJ", cityNameJ); //省市区回显
    bundle.putString("cityCodeJ", cityCodeJ); //省市区回显
    bundle.putString("storePhotoId", storePhotoId);    //门店照片ID
    bundle.putString("interiorPhotoId", interiorPhotoId); //门店内景照ID
    bundle.putString("mcc", mccCode);         //mcc代码
    bundle.putString("mccName", mccName);         //mcc代码名称
    intent.putExtras(bundle);
    // Request code 0 is what onActivityResult checks to restore the returned fields.
    startActivityForResult(intent, 0);
}
/**
 * 保存图片到本地
 */
public final void saveLivenessPhoto(Bitmap livenessPhoto) {
    File appDir;
    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        ToastUtil.show2(activity, "sdcard未使用");
        return;
    }
    // From Android 11 the app media directory is used; older versions write into the public DCIM
    // folder.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        //Android11及以上走分区存储
        appDir = new File(MediaDirUtil.getMediaDir(activity) + File.separator);
    } else {
        //Android11以下版本
        appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
    }

    // mkdir creates only the last folder level; the parent must already exist.
    if (!appDir.exists()) {
        appDir.mkdir();
    }
    String fileName = "/umfpayliv.jpg";
    File file = new File(appDir, fileName);
    if (FileUtil.isFileExists(fileName)) {
        file.delete();
    }
    FileOutputStream fos = null;
    try {
        fos = new FileOutputStream(file);
        // A null bitmap from decodeBase64Bitmap throws here; the catch logs it and returns, so
        // nothing is uploaded.
        livenessPhoto.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();
    } catch (Exception e) {
        e.printStackTrace();
        LogUtils.logDebug("appDir e=" + e);
        return;
    }
    //上传到服务器
    presenter.uploadImageFile(file, 4);

}
/**
 * 退出
 */
public final void showExitDialog() {
    // Not cancelable by outside touch or back, so only its two buttons close it.
    exitDialog = new Dialog(this, R.style.DialogTheme);
    View viewDialog = View.inflate(this, R.layout.dialog_exit, null);
    exitDialog.setContentView(viewDialog);
    exitDialog.setCancelable(false);
    Window window = exitDialog.getWindow();
    window.setGravity(Gravity.CENTER);//从中间弹出
    window.setWindowAnimations(R.style.dialogWindowAnim);//动画效果（弹出和收回）
    WindowManager.LayoutParams wl = window.getAttributes();
    // Width is 80% of the screen: a 1080 px wide screen gives 864 px.
    wl.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8F);
    window.setAttributes(wl);
    exitDialog.show();

    Button cancel = viewDialog.findViewById(R.id.btn_dialog_cancel);
    Button sure = viewDialog.findViewById(R.id.btn_dialog_sure);

    sure.setOnClickListener(new SingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            exitDialog.dismiss();
            // Closes every activity pushed on ActivityStack, including this one.
            ActivityStack.finishAll();
        }
    });
    cancel.setOnClickListener(new SingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            exitDialog.dismiss();
        }
    });
}
/**
 * 显示地区选择器
 */
public final void showAreaPicker() {
    // Builds a three-level picker fed by the lists from buildAreaLists.
    OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this,
            new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The names and the codes below guard against empty lists, so a level with no
                    // children leaves its name and code empty.
                    String s1 = areaList.size() > 0 ? areaList.get(options1).getPickerViewText() : "";
                    // Indices select into the parallel lists; example options 2,0,3 takes province
                    // 2, its first city and that city's fourth district.
                    String s2 = cityNameList.size() > 0 && cityNameList.get(options1).size() > 0 ? cityNameList.get(options1).get(options2) : "";
                    String s3 = cityNameList.size() > 0 && districtNameList.get(options1).size() > 0 && districtNameList.get(options1).get(options2).size() > 0 ? districtNameList.get(options1).get(options2).get(options3) : "";
                    //中国--上海市--长宁区 地区赋值
                    provinceName = s1;
                    cityName = s2;
                    districtName = s3;
                    // Codes come from the areaList tree at the same indices, so names and codes
                    // stay aligned only while areaList and the name lists share order.
                    provinceCode = areaList.get(options1).getCupRegionCode();
                    cityCode = areaList.get(options1).getChildren().size() > 0 ? areaList.get(options1).getChildren().get(options2).getCupRegionCode() : "";
                    districtCode = areaList.get(options1).getChildren().size() > 0 && areaList.get(options1).getChildren().get(options2).getChildren().size() > 0 ? areaList.get(options1).getChildren().get(options2).getChildren().get(options3).getCupRegionCode() : "";
                    // Display text has no separator, while area_name built on next joins with
                    // commas.
                    tv_city.setText(provinceName + cityName + districtName);
                }
            })
            .setTitleText("选择地区")
            .setDividerColor(getResources().getColor(R.color.divider_line))
            .setTextColorCenter(getResources().getColor(R.color.black05)) //设置选中项文字颜色
            .setTitleBgColor(Color.WHITE)
            .setTitleSize(15)
            .setLineSpacingMultiplier(2.3f)
            .setItemVisibleCount(5)
            .setSubmitColor(getResources().getColor(R.color.colorPrimary))
            .setCancelColor(getResources().getColor(R.color.colorPrimary))
            .setContentTextSize(16)
            .setSubCalSize(15)
            .build();
    pvNoLinkOptions.setPicker(areaList, cityNameList, districtNameList);
    pvNoLinkOptions.show();
}
/**
 * 显示身份证信息弹窗
 */
public final void showIdCardFrontDialog(final UploadImageBean uploadImageBean) {
    final IdCardDialog idCardFrontDialog = new IdCardDialog(activity, R.style.DialogTheme);
    View viewDialog = View.inflate(activity, R.layout.dialog_idcard_info, null);
    idCardFrontDialog.setContentView(viewDialog);
    idCardFrontDialog.setCancelable(false);
    Window window = idCardFrontDialog.getWindow();
    window.setGravity(Gravity.CENTER);//从中间弹出
    window.setWindowAnimations(R.style.dialogWindowAnim);//动画效果（弹出和收回）
    WindowManager.LayoutParams wl = window.getAttributes();
    wl.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8F);
    window.setAttributes(wl);
    idCardFrontDialog.show();
    // These locals shadow the activity's tv_name field inside this method.
    final EditText tv_name = viewDialog.findViewById(R.id.ed_name);
    final EditText tv_id_card = viewDialog.findViewById(R.id.ed_card);
    ImageView iv_nameEdit = viewDialog.findViewById(R.id.btn_up);
    ImageView iv_cardEdit = viewDialog.findViewById(R.id.btn_up_1);
    tv_name.setText(uploadImageBean.getName());
    // The number arrives base64-encoded and is decoded for display; a null number shows an empty
    // field.
    String num = uploadImageBean.getNum() == null ? "" : new String(Base64.decode(uploadImageBean.getNum(), Base64.DEFAULT));
    tv_id_card.setText(num);
    TextView btn_dialog_cancel = viewDialog.findViewById(R.id.tv_cancel);
    TextView btn_dialog_sure = viewDialog.findViewById(R.id.tv_ok);

    //输入框状态切换
    iv_nameEdit.setOnClickListener(new SingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            // Tapping the edit icon makes the field focusable, focuses it, opens the keyboard and
            // puts the cursor at the end.
            tv_name.setFocusable(true);
            tv_name.setFocusableInTouchMode(true);
            tv_name.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) tv_name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(tv_name, 0);
            tv_name.setSelection(tv_name.getText().toString().length());
        }
    });
    //输入框状态切换
    iv_cardEdit.setOnClickListener(new SingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            tv_id_card.setFocusable(true);
            tv_id_card.setFocusableInTouchMode(true);
            tv_id_card.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) tv_id_card.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(tv_id_card, 0);
            tv_id_card.setSelection(tv_id_card.getText().toString().length());
        }
    });
    btn_dialog_sure.setOnClickListener(view -> confirmIdCardInput(tv_name, tv_id_card, uploadImageBean, idCardFrontDialog, view));
    btn_dialog_cancel.setOnClickListener(view -> dismissIdCardDialog(idCardFrontDialog, view));
}
/**
 * 关闭键盘
 */
public static void hideKeyboard(Activity activity) {
    // Uses the decor view's window token, so it closes the keyboard for whatever view has focus.
    InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
    View view = activity.getWindow().getDecorView();
    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
}

/**
 * 显示日期选择器
 */
public final void showDatePicker(UploadImageBean uploadImageBean, boolean isToday) {
    // Starts at today; the branches below move it to the date already read from the card.
    Calendar selectedDate = Calendar.getInstance();
    try {
        if (isToday) {
            // When the issue date is the string 2999-12-12, Calendar months are zero-based, so the
            // end picker starts on 1 February 2099.
            if (uploadImageBean.getIssueDate().equals("2999-12-12")) {
                selectedDate.set(2099, 1, 1);
            } else {
                // Parses a compact yyyyMMdd value: "20350618" gives year 2035, month index 5, day
                // 18. Any parse or substring failure is caught and leaves the picker on today.
                selectedDate.set(
                        Integer.parseInt(uploadImageBean.getLoseDate().substring(0, 4)),
                        Integer.parseInt(uploadImageBean.getLoseDate().substring(4, 6)) - 1,
                        Integer.parseInt(uploadImageBean.getLoseDate().substring(6, 8)));
            }
        } else {
            selectedDate.set(
                    Integer.parseInt(uploadImageBean.getIssueDate().substring(0, 4)),
                    Integer.parseInt(uploadImageBean.getIssueDate().substring(4, 6)) - 1,
                    Integer.parseInt(uploadImageBean.getIssueDate().substring(6, 8)));
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    // The end-date picker (isToday true) also shows a long-term option, handled by
    // onLongTermSelected.
    new TimePickerBuilder(activity, (date, v) -> onDatePicked(isToday, date, v),
            () -> onLongTermSelected())
            .setType(new boolean[]{true, true, true, false, false, false})
            .setCancelText("取消")
            .setSubmitText("确定")
            .setLongVisible(isToday) // 显示长期
            .setTitleSize(18)
            .setTitleText("日期选择")
            .setOutSideCancelable(false)
            .isCyclic(false)
            .setLineSpacingMultiplier(2.5f)
            .setItemVisibleCount(3)
            .setDate(selectedDate)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .isDialog(true)
            .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
            .build()
            .show();
}

private void onLongTermSelected() {
    // "长期" is the text confirmValidityPeriod treats as no end date.
    loseDateView.setText("长期");
}

private void onDatePicked(boolean isToday, Date date, View v) {
    if (isToday) {
        // Both views receive yyyy-MM-dd text, which confirmValidityPeriod compares.
        loseDateView.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
    } else {
        issueDateView.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
    }
}

/**
 * 验证身份证信息输入
 */
private void confirmIdCardInput(EditText nameEditText, EditText idCardEditText, UploadImageBean uploadImageBean, IdCardDialog idCardFrontDialog, View view) {
    // Both fields are trimmed before checks; the number must have at least 15 characters.
    if (nameEditText.getText().toString().trim().equals("")) {
        ToastUtil.show2(this, "请输入姓名");
        return;
    }
    if (idCardEditText.getText().toString().trim().equals("")) {
        ToastUtil.show2(this, "请输入身份证号");
        return;
    }
    if (idCardEditText.getText().toString().trim().length() < 15) {
        ToastUtil.show2(this, "身份证号位数必须15-18位");
        return;
    }

    // The front image ID and URL are stored only here, after the input passes.
    idCardFrontId = uploadImageBean.getResourceId();//获取身份证正面id
    idCardFront = uploadImageBean.getImgUrl();  //获取身份证正面图片

    Glide.with(BasicDataActivity.this)
            .load(uploadImageBean.getImgUrl())
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mIvFront);  //显示身份证正面图像

    // These write the activity's own fields, not the dialog inputs passed in.
    tv_name.setText(nameEditText.getText());
    edt_card_num.setText(idCardEditText.getText());

    hideKeyboard(this);
    idCardFrontDialog.dismiss();
}

/**
 * Keeps the address to at most 50 characters of Chinese, letters, digits and hyphens.
 */
public final void setupAddressWatcher() {
    // 监听输入
    edt_detailed_address.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {  //检查输入
            try {
                String input = s.toString();
                // 检查长度，超过50字符则截取
                if (input.length() > 50) {
                    input = input.substring(0, 50);
                    edt_detailed_address.setText(input);
                    edt_detailed_address.setSelection(input.length()); // 光标置末尾
                } else {
                    // 过滤非特定字符，只允许中文、英文大小写、数字/-号
                    String filteredString = input.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9-]", "");
                    // 如果含有非法字符，则替换并重置光标位置
                    if (!filteredString.equals(input)) {
                        edt_detailed_address.setText(filteredString);
                        edt_detailed_address.setSelection(filteredString.length()); // 光标置末尾
                    }

                }
            } catch (Exception e) {
            }
        }
    });
}

/**
 * 解析地区选择数据
 */
public final void buildAreaLists(List<AreaBeanVO> data) {
    // Parallel name lists are built from the tree: cityNameList[i] holds province i's city names
    // and districtNameList[i][j] the districts of city j. Example: a province with two cities
    // having 3 and 0 districts adds [c1,c2] and [[d1,d2,d3],[]].
    areaList = data;
    for (int i = 0; i < data.size(); i++) {//遍历省份
        ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
        ArrayList<ArrayList<String>> districtList = new ArrayList<>();//该省的所有地区列表（第三级）
        for (int j = 0; j < data.get(i).getChildren().size(); j++) {
            //添加城市
            cityList.add(areaList.get(i).getChildren().get(j).getRegionName());
            //添加地区
            ArrayList<String> cityAreaList = new ArrayList<>();
            for (int k = 0; k < data.get(i).getChildren().get(j).getChildren().size(); k++) {
                areaList.get(i).getChildren().get(j).getChildren().get(k).getRegionName();
                cityAreaList.add(data.get(i).getChildren().get(j).getChildren().get(k).getRegionName());
            }
            // A city with no districts still adds an empty list, keeping indices aligned for the
            // picker.
            districtList.add(cityAreaList);
        }
        cityNameList.add(cityList);
        districtNameList.add(districtList);
    }
}

/**
 * Shows the validity dates read from the back image; tapping a date or its icon opens the picker
 * for start or end.
 */
public final void showIdCardDateDialog(final UploadImageBean uploadImageBean) {
    final Dialog idCardDateDialog = new Dialog(activity, R.style.DialogTheme);
    View viewDialog = View.inflate(activity, R.layout.dialog_idcard_validity, null);
    idCardDateDialog.setContentView(viewDialog);
    idCardDateDialog.setCancelable(false);
    Window window = idCardDateDialog.getWindow();
    window.setGravity(Gravity.CENTER);//从中间弹出
    window.setWindowAnimations(R.style.dialogWindowAnim);//动画效果（弹出和收回）
    WindowManager.LayoutParams wl = window.getAttributes();
    wl.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8F);
    window.setAttributes(wl);
    idCardDateDialog.show();
    ImageView iv_issueEdit = viewDialog.findViewById(R.id.btn_up);
    ImageView iv_loseEdit = viewDialog.findViewById(R.id.btn_up_1);
    // Storing these views in fields is what lets the picker callbacks update this dialog.
    issueDateView = viewDialog.findViewById(R.id.sTime);
    loseDateView = viewDialog.findViewById(R.id.eTime);
    TextView btn_dialog_cancel = viewDialog.findViewById(R.id.tv_cancel);
    TextView btn_dialog_sure = viewDialog.findViewById(R.id.tv_ok);

    String issueDate = uploadImageBean.getIssueDate();
    String loseDate = uploadImageBean.getLoseDate();

    issueDateView.setText(issueDate);
    // An end date of 2999-12-12 is shown as long-term.
    loseDateView.setText(loseDate.equals("2999-12-12") ? "长期" : loseDate);

    issueDateView.setOnClickListener(view -> onIssueDateClick(uploadImageBean, view));
    loseDateView.setOnClickListener(view -> onLoseDateClick(uploadImageBean, view));
    iv_issueEdit.setOnClickListener(view -> onIssueDateIconClick(uploadImageBean, view));
    iv_loseEdit.setOnClickListener(view -> onLoseDateIconClick(uploadImageBean, view));
    btn_dialog_cancel.setOnClickListener(view -> dismissDialog(idCardDateDialog, view));
    btn_dialog_sure.setOnClickListener(view -> confirmValidityPeriod(uploadImageBean, idCardDateDialog, view));
}

/**
 * The view argument only fits the click lambda; it is not used.
 */
public static void dismissDialog(Dialog idCardDateDialog, View view) {
    idCardDateDialog.dismiss();
}

/**
 * Requires both dates, then checks that the start is not after the end unless the end is
 * long-term.
 */
private void confirmValidityPeriod(UploadImageBean uploadImageBean, Dialog idCardDateDialog, View view) {
    if (TextUtils.isEmpty(issueDateView.getText().toString())) {
        ToastUtil.show2(activity, "请输入身份证有效期始！");
        return;
    }
    if (TextUtils.isEmpty(loseDateView.getText().toString())) {
        ToastUtil.show2(activity, "请输入身份证有效期至！");
        return;
    }
    //校验比较有效期
    String issueDate = issueDateView.getText().toString();
    String loseDate = loseDateView.getText().toString();

    if (!loseDate.equals("长期")) {
        // Dashes are removed and the digits compared as numbers: 2020-01-05 gives 20200105,
        // 2040-01-05 gives 20400105, so the pair passes.
        int i = Integer.parseInt(issueDate.replaceAll("-", ""));
        int i1 = Integer.parseInt(loseDate.replaceAll("-", ""));
        if (i > i1) {
            ToastUtil.show2(activity, "身份证有效始不能大于有效至时间！");
            return;
        }
    }

    Glide.with(BasicDataActivity.this)
            .load(uploadImageBean.getImgUrl())
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mIvReverse);

    // The back image and the chosen dates are stored only after the check passes.
    idCardBack = uploadImageBean.getImgUrl(); //获取身份证反面图片
    idCardBackId = uploadImageBean.getResourceId();//获取身份证反面id
    this.issueDate = issueDate;
    this.loseDate = loseDate;
    if (loseDate.equals("长期")) {
        // String.replace changes every dash: "2020-01-05" and long-term shows "2020.01.05 - 长期".
        time.setText(issueDate.replace("-", ".") + " - " + loseDate);
    } else {
        time.setText(issueDate.replace("-", ".") + " - " + loseDate.replace("-", "."));
    }

    idCardDateDialog.dismiss();
}

/**
 * The icon and the date text open the same picker for each date.
 */
private void onIssueDateIconClick(UploadImageBean uploadImageBean, View view) {
    showDatePicker(uploadImageBean, false);
}

private void onLoseDateIconClick(UploadImageBean uploadImageBean, View view) {
    showDatePicker(uploadImageBean, true);
}

private void onIssueDateClick(UploadImageBean uploadImageBean, View view) {
    showDatePicker(uploadImageBean, false);
}

private void onLoseDateClick(UploadImageBean uploadImageBean, View view) {
    showDatePicker(uploadImageBean, true);
}

/**
 * The view argument is unused; the signature matches the click lambda.
 */
public static void dismissIdCardDialog(IdCardDialog properIdentityDialog, View view) {
    properIdentityDialog.dismiss();
}

public final void readIntentData() {
    // Extra key "legalidCardNo" is read into legalCardNo; absent extras leave both fields null,
    // which disables the match check.
    legalCardNo = getIntent().getStringExtra("legalidCardNo");
    legalName = getIntent().getStringExtra("legalName");
}

public final Bitmap decodeBase64Bitmap(String base64Data) {
    // NO_WRAP decoding; BitmapFactory returns null when the bytes are not an image.
    byte[] decodedString = Base64.decode(base64Data, Base64.NO_WRAP);
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
}
}

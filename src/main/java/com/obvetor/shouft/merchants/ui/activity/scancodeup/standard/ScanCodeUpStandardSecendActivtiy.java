/*
 * Collects the bank-card settlement details for the scan-code onboarding flow, then submits them
 * along with the merchant model passed in the "dataEcho" extra. Fields are pre-filled first from
 * that model and then from intent extras. The same extra keys are written back by returnResult, so
 * a screen that reopens this one with them restores the entered state. A card photo can come from
 * the camera or the picture selector. Its path goes to the presenter, and each asynchronous reply
 * arrives in onSuccess, where an integer code selects the branch that fills the views or opens a
 * dialog. The shared fields imageUrl, resourceId, province, city, the branch values and
 * pendingAction carry state between these callbacks and the final submission. A background thread
 * may fetch the public IP that is sent as the income location.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup.standard;

import app.presenter.MerchantPresenter4;

import app.ui.callback.MerchantView2;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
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

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.BankAndType;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.GInComeStandardModel;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.GScanCodeUpCity;
import com.obvetor.shouft.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.shouft.merchants.model.GScanCodeUpMerCommit;
import com.obvetor.shouft.merchants.model.ScanCodeUploadImage;
import com.obvetor.shouft.merchants.model.UpdateBankModel;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.shouft.merchants.ui.activity.other.CameraCardActivity;
import com.obvetor.shouft.merchants.ui.activity.scancodeup.ScanCodeUpBankListActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.activity.ActivityStack;
import app.activity.ServiceConfig;

import app.dialog.ConfirmDialog;
import app.dialog.VerifyCodeDialog;

import app.permission.PermissionCallback;

import app.util.BitmapFileUtil;
import app.util.DensityUtils;
import app.util.FileUtil;
import app.util.IpConfigUtil;
import app.util.KeyboardListenerUtil;
import app.util.KeyboardUtil;
import app.util.ActivityIntentBuilder;
import app.util.LogUtils;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.SystemUtils;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫码接入标准 - 银行卡信息录入
 */
public class ScanCodeUpStandardSecendActivtiy extends BaseActivity<MerchantView2, MerchantPresenter4> implements MerchantView2 {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.btn_next)
    public LinearLayout btn_next;
    @BindView(R.id.edt_name)
    public TextView edt_name;
    @BindView(R.id.bank_num)
    public EditText bank_num;
    @BindView(R.id.edt_Bank)
    public TextView edt_Bank;
    @BindView(R.id.edt_phoneNumber)
    public EditText edt_phoneNumber;
    @BindView(R.id.bankBranch)
    public TextView bankBranch;//选择开户支行
    @BindView(R.id.tv_city)
    public TextView tv_city;

    /**
     * Holds the first item returned by the picture selector (request 188); its compressed path is
     * what gets rescaled and uploaded.
     */
    public LocalMedia selectedMedia = new LocalMedia();
    /**
     * imagePath is the last local image handed to applyImagePath and is reused by the code 99
     * retry; imageDir and imageFileName are set by compressAndSaveImage for the scaled copy.
     */
    public String imagePath, imageDir = "", imageFileName;
    public ConfirmDialog exitDialog;
    /**
     * Must be set before each card-number lookup, because the code 3 branch of onSuccess reads it
     * to decide what a successful lookup updates; with 0 a successful lookup changes nothing.
     */
    public int pendingAction = 0; // 1: manual card number, 2: recognized card confirm

    public VerifyCodeDialog verifyDialog;
    /**
     * Shared mutable model from the launching intent; openBankSelect and submitBankInfo write the
     * form values into it before it is serialized, so it must be non-null for the whole lifetime
     * of the screen.
     */
    public GScanCodeUpDataEcho dataEcho;//数据回显
    /**
     * Read from the "auditStatus" extra with -1 when absent; only the value 1 routes submission to
     * submitFeedback.
     */
    public int auditStatus;//审核状态
    /**
     * Copied from dataEcho; the value 1 skips pre-filling the card fields from dataEcho in
     * fillInitialData.
     */
    public int settlementType;//结算类型

    // 银行卡识别结果面板
    public Dialog bankDialog;
    /**
     * Created by showBankDialog and only valid while that dialog exists; the code 3 branch with
     * pendingAction 2 reads and dismisses them.
     */
    public TextView bankNameView;
    public EditText bankNumInput;
    /**
     * Recognition result kept so the code 3 branch can copy its bank name into edt_Bank after the
     * lookup confirms the number.
     */
    public UpdateBankModel.DataDTO bankDataDto;


    /**
     * Region chosen in the picker or restored from dataEcho or extras; an empty province blocks
     * both branch selection and submission.
     */
    public String province = "";
    public String city = "";
    /**
     * Branch selection depends on both the bank and the region, so these are cleared whenever
     * either changes; an empty subbranchCode blocks submission.
     */
    public String subbranchCode = "";
    public String subbranchName = "";

    /**
     * resourceId is the value checked on submit and sent as the bank-card photo; imageUrl is only
     * used to display the photo and to hand it back in returnResult.
     */
    public String imageUrl = "";
    public String resourceId = "";

    /**
     * Filled either from the cached IP or by the background request in fetchPublicIp; it may still
     * be empty when the user submits.
     */
    public String ipAddress = "";

    /**
     * Parallel lists: entry i of cityChildrenList holds the city names of cityList entry i, which
     * is the shape the two-level picker expects.
     */
    public List<GScanCodeUpCity> cityList = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityChildrenList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_sacn_code_up_secend;
    }

    @Override
    public MerchantPresenter4 createPresenter() {
        return new MerchantPresenter4();
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {

        StatusBarUtils2.setStatusBarStyle(this, false, true);


        // Registering this screen lets ActivityStack.finishAll close it together with the earlier
        // onboarding screens after a successful submission or a confirmed exit.
        ActivityStack.push(activity);

        Bundle extras = getIntent().getExtras();

        auditStatus = getIntent().getIntExtra("auditStatus", -1);

        // Both extras and the "dataEcho" value are used without null checks, so the starting
        // intent must carry a serializable GScanCodeUpDataEcho under that key.
        dataEcho = (GScanCodeUpDataEcho) extras.getSerializable("dataEcho");

        settlementType = dataEcho.getSettlementType();

        LogUtils.logDebug("dataEcho=" + JSON.toJSONString(dataEcho));

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });

        // Pre-filling runs before the IP lookup; it only touches views and fields, so the order
        // does not affect ipAddress.
        fillInitialData();

        // Mode 1 reuses the cached address and mode 2 starts an asynchronous lookup; any other
        // mode leaves ipAddress empty, so submitBankInfo later uses its fallback.
        if (IpConfigUtil.getIpMode(activity) == 1) {
            ipAddress = IpConfigUtil.getCachedIp(activity);
        } else if (IpConfigUtil.getIpMode(activity) == 2) {
            fetchPublicIp();
        }


    }


    @Override
    public void onSendSuccess() {

    }

    @Override
    public void showError(String message) {
        ToastUtil.show2(this, message);
    }

    @Override
    public void showLoadFailure(String message) {
        ToastUtil.show2(this, message);
    }

    /**
     * Each code identifies which presenter request produced the JSON string in data, and the
     * branches below parse it into the matching model.
     */
    @Override
    public void onSuccess(int code, String data) {

        if (code == 301) {//提交成功之后

            GScanCodeUpMerCommit gScanCodeUpMerCommit =  JSON.parseObject(data, GScanCodeUpMerCommit.class);

            // A signStatus of "0" means a verification code must be entered, so the dialog opens
            // with the returned sign number and phone; any other status just shows signRemark.
            if(gScanCodeUpMerCommit!=null && "0".equals(gScanCodeUpMerCommit.getSignStatus())){
                showVerifyCodeDialog(gScanCodeUpMerCommit.getSignNo(),gScanCodeUpMerCommit.getBusinessPhone());
            }else{
                if (gScanCodeUpMerCommit != null) {
                    ToastUtil.show2(activity, gScanCodeUpMerCommit.getSignRemark());
                }
            }

        }else if (code == 302) {

            // Only a verification dialog that is already open can show the error; with none open
            // this reply is ignored.
            if(verifyDialog!=null){
                verifyDialog.showError();
            }


        }else if (code == 303 || code == 304) {

            // Codes 303 and 304 are treated the same way: code 1 in the body closes the dialog,
            // tells other screens to refresh and closes the whole onboarding stack; any other code
            // shows the server message and keeps the dialog open.
            BaseModel baseModel = JSON.parseObject(data, BaseModel.class);

            if (baseModel.getCode() == 1) {

                if(verifyDialog!=null){
                    verifyDialog.dismiss();
                }

                ToastUtil.show2(activity, "提示申请成功，请耐心等待审核！");

                // The "reflashScanCodeUp" event is posted before finishAll so subscribers on
                // earlier screens receive it while this flow closes.
                EventBus.getDefault().post(new EventMessage("reflashScanCodeUp"));

                ActivityStack.finishAll();

            } else {
                ToastUtil.show2(activity, baseModel.getMessage());
            }

        }else if (code == 300) {
            //初始化市级
            List<GScanCodeUpCity> cityList = JSON.parseArray(data, GScanCodeUpCity.class);

            // The lists must be built before the picker is shown, because showCityPicker reads
            // cityList and cityChildrenList from the fields rather than from this local list.
            buildCityList(cityList);

            showCityPicker();

        } else if (code == 305) {

            // An uploaded image replaces both the displayed URL and the resourceId that submission
            // checks.
            ScanCodeUploadImage uploadImage = JSON.parseObject(data, ScanCodeUploadImage.class);

            imageUrl = uploadImage.getImageUrl();

            resourceId = uploadImage.getResourceId();

            Glide.with(activity)
                    .load(imageUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(add_card_rl);
        } else if (code == 99) {

            // Code 1 opens the recognition dialog; 4004 sends the same imagePath again through
            // queryBalance; any other code shows the message and leaves the form unchanged.
            UpdateBankModel updateBankModel = JSON.parseObject(data, UpdateBankModel.class);
            if (updateBankModel.getCode() == 1) {
                showBankDialog(updateBankModel.getData());
            } else if (updateBankModel.getCode() == 4004) {
                presenter.queryBalance(imagePath);
            } else {
                ToastUtil.show2(activity, updateBankModel.getMessage());
            }

        } else if (code == 2) {

            // The upload reply is not applied straight away; showCardImageDialog applies it only
            // after the user confirms.
            ScanCodeUploadImage uploadImage = JSON.parseObject(data, ScanCodeUploadImage.class);
            showCardImageDialog(uploadImage);

        } else if (code == 3) {

            // Lookup reply for a card number; pendingAction, set just before the lookup, tells
            // whether it came from manual entry or from the recognition dialog.
            BankAndType bankAndType =  JSON.parseObject(data, BankAndType.class);

            if (bankAndType.getCode() == 1) {

                if (pendingAction == 1) {
                    // 手动输入卡号查询成功
                    edt_Bank.setText(bankAndType.getData().getBank());
                } else if (pendingAction == 2) {
                    // 识别结果确认查询成功
                    bankNameView.setText(bankAndType.getData().getBank());

                    // Recognition confirmed: the photo and resource id were set in
                    // onConfirmBankCard, the bank name comes from the recognition result, the
                    // number is copied without spaces and then locked so it matches the photo.
                    add_card_rl.setVisibility(View.VISIBLE);
                    Glide.with(activity)
                            .load(imageUrl)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(add_card_rl);
                    edt_Bank.setText(bankDataDto.getBankName());
                    bank_num.setText(bankNumInput.getText().toString().replace(" ", ""));
                    bank_num.setEnabled(false);
                    bankDialog.dismiss();
                }
            } else {
                ToastUtil.show2(activity, bankAndType.getMessage());
            }
        }
    }

    /**
     * 签约验证码弹窗
     */
    public final void showVerifyCodeDialog(String signNo,String businessPhone) {
        // Any earlier verification dialog is dismissed first so that only one is ever on screen.
        if(verifyDialog!=null){
            verifyDialog.dismiss();
        }

        verifyDialog = new VerifyCodeDialog(activity,businessPhone);
        verifyDialog.setOnBtnOnClickListener(new VerifyCodeDialog.OnVerifyListener() {


            @Override
            public void onConfirm(View view,String code) {

                // The confirmation payload pairs the signNo from the commit reply with the code
                // the user typed.
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("signNo",signNo);
                jsonObject.put("verifyCode",code);


                presenter.queryMessageList(JSON.toJSONString(jsonObject));

            }

            @Override
            public void onResend(View view) {

                // Resending needs only the sign number.
                presenter.queryWithdrawRecord(signNo);

            }

            @Override
            public void onCancel(View view) {

            }

        });
        verifyDialog.show();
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
    public void onRegisterResult(GInComeStandardModel dataRegModel) {

    }

    @Override
    public void onAreaListLoaded(List<AreaBeanVO> areaBeanVOS) {

    }

    /**
     * 城市多级选择
     */
    public final void showCityPicker() {
        // The picker returns indexes; options1 picks the province and options2 the city within it,
        // while options3 is unused because only two levels are set.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Empty lists give an empty name instead of an index error; e.g. options1 = 2,
                // options2 = 0 gives cityList[2] and cityChildrenList[2][0], shown as
                // "province-city".
                String province = cityList.size() > 0 ? cityList.get(options1).getPickerViewText() : "";

                String city = cityChildrenList.size() > 0
                        && cityChildrenList.get(options1).size() > 0
                        ? cityChildrenList.get(options1).get(options2) : "";//城市

                ScanCodeUpStandardSecendActivtiy.this.province = province;
                ScanCodeUpStandardSecendActivtiy.this.city = city;

                tv_city.setText(province + "-" + city);

                // A branch chosen for the previous region no longer applies, so it is cleared and
                // must be picked again.
                subbranchCode = "";
                subbranchName = "";
                bankBranch.setText("");


            }
        })
                .setTitleText("选择地区")
                .setDividerColor(getResources().getColor(R.color.e7e7e7))
                .setTextColorCenter(getResources().getColor(R.color.color333))
                .setTitleBgColor(Color.WHITE).setTitleSize(15)
                .setLineSpacingMultiplier(2.3f)
                .setItemVisibleCount(4)
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(16)
                .setSubCalSize(15)
                .build();

        pvOptions.setPicker(cityList, cityChildrenList);
        pvOptions.show();
    }

    /**
     * Replaces cityList and appends one list of child region names per province to
     * cityChildrenList, keeping the two lists index-aligned; e.g. a province with children A and B
     * adds the list [A, B].
     */
    public final void buildCityList(List<GScanCodeUpCity> cityList) {
        this.cityList = cityList;
        for (int i = 0; i < this.cityList.size(); i++) {
            ArrayList<String> childrenList = new ArrayList<>();
            // Every province must have a non-null children list, because getChildren() is
            // dereferenced without a check.
            for (int j = 0; j < this.cityList.get(i).getChildren().size(); j
                    ++) {
                childrenList.add(this.cityList.get(i).getChildren().get(j).getRegionName());
            }
            cityChildrenList.add(childrenList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; 188 comes from the picture selector, 101 from the
        // camera, 110 from the bank list and 100 from branch selection.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 188) {
                    // Only the first selected media is used; its compressed path is rescaled
                    // without rotation.
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        selectedMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        compressAndSaveImage(selectedMedia.getCompressPath(), false);
                    }

                } else if (requestCode == 101) {//添加银行卡

                    if (data == null) {
                        return;
                    }

                    // The camera screen returns a file path that is uploaded as-is, without the
                    // rescaling used for picked images.
                    String filePath = data.getStringExtra("filePath");

                    applyImagePath(filePath);


                } else if (requestCode == 110) {//选择银行

                    if (data == null) {
                        return;
                    }

                    String bankName = data.getStringExtra("bankName");

                    edt_Bank.setText(bankName);

                    // Changing the bank invalidates the chosen branch, so the branch must be
                    // picked again.
                    subbranchCode = "";
                    subbranchName = "";
                    bankBranch.setText("");

                } else if (requestCode == 100) {//选择开户行

                    if (data == null) {
                        return;
                    }

                    // Code and name are stored together because submission checks the code while
                    // the form shows the name.
                    subbranchCode = data.getStringExtra("subbranchCode");

                    subbranchName = data.getStringExtra("subbranchName");

                    bankBranch.setText(subbranchName);

                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes a scaled copy of the image to the app storage root, targeting 80 dp in both
     * dimensions, then uploads it if the file was created; any exception is reported with a
     * failure toast and nothing is uploaded.
     */
    public final void compressAndSaveImage(String compressedPath, boolean needsRotation) {
        try {
            imageDir = FileUtil.getStorageRoot(this);
            File dir = new File(imageDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // A millisecond timestamp name gives each capture its own file, e.g. "<millis>.jpg".
            imageFileName = System.currentTimeMillis() + ".jpg";
            int targetSize = DensityUtils.dpToPx(this, 80);

            // The directory and file name are joined with no separator, so the storage root path
            // is expected to end with one.
            String outputPath = imageDir + imageFileName;
            BitmapFileUtil.scaleFileByPath(compressedPath, outputPath, targetSize, targetSize, needsRotation);

            // If the scaler produced no file, nothing is uploaded and no message is shown.
            File outputFile = new File(imageDir + imageFileName);
            if (outputFile.exists()) {
                applyImagePath(imageDir + imageFileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show2(this, "上传失败！");
        }
    }

    // 提示
    @Override
    public void onSubmitFailed(String message) {
        ToastUtil.show2(this, message);
    }

    /**
     * 上传银行卡图片
     *
     * @param data
     */
    public final void applyImagePath(String data) {

        // The path is kept in a field before the request because the code 99 branch resends the
        // same path when the reply code is 4004.
        imagePath = data;

        presenter.queryOrderStatus(imagePath);

    }

    /**
     * 资料回填
     */
    public final void fillInitialData() {

        // The card fields come from dataEcho only when settlementType is not 1; the account name
        // below is filled in every case.
        if (dataEcho != null && settlementType != 1) {
            edt_phoneNumber.setText(dataEcho.getBankPhone());
            resourceId = dataEcho.getBankCardPhoto();
            imageUrl = dataEcho.getBankCardPhotoUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(activity)
                        .load(imageUrl)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(add_card_rl);
            }


            bank_num.setText(dataEcho.getBankCardNo());
            edt_Bank.setText(dataEcho.getBankName());

            province = dataEcho.getBankProvinceName();
            city = dataEcho.getBankCityName();
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                tv_city.setText(province + "-" + city);
            }
            bankBranch.setText(dataEcho.getSubbranch());
        }

        edt_name.setText(dataEcho.getAccountName());


        // The extras read here use the same keys that returnResult writes, and any non-empty value
        // overrides what dataEcho supplied.
        Intent intent = getIntent();

        String cardInfoUrl = intent.getStringExtra("cardInfoUrl"); //银行卡图片地址
        String cardInfoId = intent.getStringExtra("cardInfoId"); //银行卡图片id
        String bankPhone = intent.getStringExtra("bankPhone"); //银行预留手机号
        String bankCardNo = intent.getStringExtra("bankCardNo"); //银行卡号

        String bankName = intent.getStringExtra("bankName"); //银行名称
        String bankProvinceName = intent.getStringExtra("bankProvinceName"); //开户省
        String bankCityName = intent.getStringExtra("bankCityName"); //开户市

        String subbranchCode = intent.getStringExtra("subbranchCode"); //开户支行code
        String subbranchName = intent.getStringExtra("subbranchName"); //开户支行名称


        // The URL decides whether the photo is restored, and the id is copied along with it, so an
        // extra URL without an id leaves resourceId null and submission then asks for a card
        // upload.
        if (!TextUtils.isEmpty(cardInfoUrl)) {
            imageUrl = cardInfoUrl;
            resourceId = cardInfoId;
            Glide.with(activity)
                    .load(cardInfoUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(add_card_rl);
        }

        if (!TextUtils.isEmpty(bankPhone)) {
            edt_phoneNumber.setText(bankPhone);
        }


        if (!TextUtils.isEmpty(bankCardNo)) {
            bank_num.setText(bankCardNo);
        }

        if (!TextUtils.isEmpty(bankName)) {
            edt_Bank.setText(bankName);
        }


        // The region is restored only when both names are present, because the form shows them as
        // a pair.
        if (!TextUtils.isEmpty(bankProvinceName) && !TextUtils.isEmpty(bankCityName)) {
            province = bankProvinceName;
            city = bankCityName;
            tv_city.setText(bankProvinceName + "-" + bankCityName);
        }


        // The locals shadow the fields, hence the explicit this; the code is restored only when
        // the branch name is non-empty.
        if (!TextUtils.isEmpty(subbranchName)) {
            this.subbranchCode = subbranchCode;
            this.subbranchName = subbranchName;
            bankBranch.setText(subbranchName);
        }


    }



    /**
     * 重置卡号输入
     */
    public final void resetBankInput() {

        // Reattaches the keyboard and text listeners, clears the number and bank name, and reopens
        // the number field for manual entry with focus.
        bindInputWatchers();

        bank_num.setText("");
        edt_Bank.setText("");

        bank_num.setHint("请填写银行卡卡号");
        bank_num.setEnabled(true);

        bank_num.setFocusable(true);
        bank_num.setFocusableInTouchMode(true);
        bank_num.requestFocus();


        bank_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field starts the manual lookup: empty input is ignored, fewer than
                // 12 characters shows a toast, and otherwise pendingAction 1 is set and the number
                // is sent with spaces removed, e.g. 16 digits pass while 11 digits are rejected.
                if (!hasFocus) {
                    // 失去焦点时的逻辑处理


                    bank_num.clearFocus();

                    if (bank_num.getText().toString().length() == 0) {
                        return;
                    }

                    if (bank_num.getText().toString().length() < 12) {
                        ToastUtil.show2(activity, "请输入正确的卡号！");
                        return;
                    }

                    pendingAction = 1;
                    // 进行数据校验
                    presenter.queryMerchantByPhone(bank_num.getText().toString().replace(" ", ""));

                }
            }
        });


    }


    /**
     * 选择银行
     */
    public final void openBankList() {

        // Request 110 returns a "bankName", which onActivityResult puts in edt_Bank while clearing
        // the branch.
        ActivityIntentBuilder.from(activity)
                .setTargetClass(ScanCodeUpBankListActivity.class)
                .setRequestCode(110)
                .startActivity();

    }

    /**
     * 选择开户行
     */
    public final void openBankSelect() {

        // A bank name and a province are both required before branches can be listed; an empty
        // bank name is reported as a missing card upload.
        if (TextUtils.isEmpty(edt_Bank.getText().toString())) {
            ToastUtil.show2(activity, "请上传银行卡！");
            return;
        }

        if (TextUtils.isEmpty(province)) {
            ToastUtil.show2(activity, "请选择开户省市！");
            return;
        }


        // The current bank and region are written into dataEcho because that model is the only
        // data passed to the branch list (request 100).
        dataEcho.setBankName(edt_Bank.getText().toString());

        dataEcho.setBankProvinceName(province);

        dataEcho.setBankCityName(city);





        ActivityIntentBuilder.from(activity)
                .setTargetClass(ScanCodeUpBankListActivity.class)
                .putSerializable2("dataEcho", dataEcho)
                .setRequestCode(100)
                .startActivity();

    }


    /**
     * 提交数据
     */
    public final void submitBankInfo() {

        // Checks run in a fixed order and the first failure shows its toast and stops; the photo
        // is checked through resourceId, not imageUrl.
        if (TextUtils.isEmpty(resourceId)) {
            ToastUtil.show2(activity, "请上传银行卡！");
            return;
        }

        if (TextUtils.isEmpty(bank_num.getText().toString())) {
            ToastUtil.show2(activity, "请填写银行卡卡号");
            return;
        }

        if (TextUtils.isEmpty(edt_Bank.getText().toString())) {
            ToastUtil.show2(activity, "请上传银行卡！");
            return;
        }

        if (TextUtils.isEmpty(edt_phoneNumber.getText().toString())) {
            ToastUtil.show2(activity, "请填写银行预留手机号码！");
            return;
        } else if (edt_phoneNumber.getText().toString().length() != 11) {
            ToastUtil.show2(activity, "请填写正确的银行预留手机号码！");
            return;
        }

        if (TextUtils.isEmpty(province)) {
            ToastUtil.show2(activity, "请选择开户省市！");
            return;
        }

        if (TextUtils.isEmpty(subbranchCode)) {
            ToastUtil.show2(activity, "请选择开户支行！");
            return;
        }

        // Form values are copied into the shared dataEcho just before it is serialized, so both
        // submit paths send the same payload.
        dataEcho.setBankPhone(edt_phoneNumber.getText().toString());

        dataEcho.setBankCardNo(bank_num.getText().toString());

        dataEcho.setBankName(edt_Bank.getText().toString());

        dataEcho.setBankProvinceName(province);

        dataEcho.setBankCityName(city);

        dataEcho.setBankCardPhoto(resourceId);

        dataEcho.setSubbranch(subbranchName);

        dataEcho.setSubbranchCode(subbranchCode);

        // An empty ipAddress, because lookup failed, is still running or mode is neither 1 nor 2,
        // is replaced by a fixed literal before being set as the income location.
        if (TextUtils.isEmpty(ipAddress)) {
            ipAddress = "192.168.3.175";
        }

        dataEcho.setIncomeLocation(ipAddress);


        // auditStatus 1 sends the payload through submitFeedback and every other value through
        // queryMerchantInfo.
        if (auditStatus == 1) {
            presenter.submitFeedback(JSON.toJSONString(dataEcho));
        } else {

            presenter.queryMerchantInfo(JSON.toJSONString(dataEcho));

        }


    }


    // 银行卡识别结果弹窗
    public final void showBankDialog(UpdateBankModel.DataDTO dataDTO) {
        // The DTO is kept in a field because the code 3 branch needs its bank name after the
        // asynchronous lookup.
        bankDataDto = dataDTO;

        bankDialog = new Dialog(activity, R.style.Dialog_Fullscreen);
        View view = View.inflate(activity, R.layout.dialog_bank_card_result, null);
        bankDialog.setContentView(view);
        bankDialog.setCancelable(false);

        Window window = bankDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.ToastAnimation);

        WindowManager.LayoutParams windowManager = window.getAttributes();
        // The dialog is 80% of the screen width, e.g. 1080 px gives 864 px.
        windowManager.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8f);
        window.setAttributes(windowManager);

        bankDialog.show();

        bankNameView = window.findViewById(R.id.bank_name_tv);
        bankNumInput = window.findViewById(R.id.bank_num_et);
        ImageView bankImg = window.findViewById(R.id.add_bank_icon_iv);

        TextView cancelBtn = view.findViewById(R.id.cancel_tv);
        TextView confirmBtn = view.findViewById(R.id.confirm_tv);

        bankNameView.setText(dataDTO.getBankName());
        // The recognized card number arrives Base64-encoded and is decoded into the editable field
        // so the user can correct it.
        bankNumInput.setText(new String(Base64.decode(dataDTO.getBankCardNumber().getBytes(), Base64.DEFAULT)));
        // Tapping the icon moves focus to the number field and opens the keyboard for editing.
        bankImg.setOnClickListener(this::focusBankNumInput);

        confirmBtn.setOnClickListener(v -> onConfirmBankCard(dataDTO, v));
        cancelBtn.setOnClickListener(this::dismissBankDialog);

    }

    /**
     * Focusability is restored before requestFocus, and the cursor is moved to the end so the user
     * continues after the recognized digits.
     */
    private void focusBankNumInput(View v) {
        bankNumInput.setFocusable(true);
        bankNumInput.setFocusableInTouchMode(true);
        bankNumInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) bankNumInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(bankNumInput, 0);
        bankNumInput.setSelection(bankNumInput.getText().toString().length());
    }

    /**
     * Validates the dialog contents, then takes the photo URL and resource id from the recognition
     * result before the lookup, because the code 3 branch with pendingAction 2 displays imageUrl.
     */
    private void onConfirmBankCard(UpdateBankModel.DataDTO dataDTO, View v) {
        if (TextUtils.isEmpty(bankNameView.getText().toString())) {
            ToastUtil.show2(activity, "未识别出开户银行");
            return;
        }
        if (TextUtils.isEmpty(bankNumInput.getText().toString())) {
            ToastUtil.show2(activity, "未识别出开户账号！");
            return;
        }

        // Same 12-character minimum as manual entry; spaces count toward the length here but are
        // stripped before the lookup.
        if (bankNumInput.getText().toString().length() < 12) {
            ToastUtil.show2(activity, "请输入正确的银行卡号");
            return;
        }

        imageUrl = dataDTO.getImgUrl();
        resourceId = dataDTO.getResourceId();
        pendingAction = 2;
        presenter.queryMerchantByPhone(bankNumInput.getText().toString().replace(" ", ""));
    }

    private void dismissBankDialog(View view) {
        bankDialog.dismiss();
    }


    /**
     * 点击叉叉退出提示
     */
    public final void showExitDialog() {
        // Confirming the dialog closes the whole stacked flow, so entered data is not returned;
        // the left button has no action of its own.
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
                ActivityStack.finishAll();
            }
        });
        exitDialog.boldMessage();
        exitDialog.setLeftButtonText("再想想");
        exitDialog.setMessageGravity(Gravity.LEFT);
        exitDialog.show();
    }

    // 上传图片确认弹窗
    public final void showCardImageDialog(ScanCodeUploadImage uploadImage) {
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own layout when first shown and would otherwise overwrite the custom one.
        AlertDialog promptDialog = new AlertDialog.Builder(this).create();
        promptDialog.show();
        promptDialog.setCancelable(false);

        Window window = promptDialog.getWindow();
        if (window != null) {
            // 90% of the screen width, e.g. 1080 px gives 972 px.
            int width = (int) (SystemUtils.getScreenWidth(this) * 0.9f);
            window.setContentView(R.layout.dialog_simple_tip);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(2131820825);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            // 设置对话框的宽度
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);

            Button cancelBtn = window.findViewById(R.id.cancel_btn);
            Button confirmBtn = window.findViewById(R.id.confirm_btn);

            // Cancelling discards the uploaded image, and the previous photo and resourceId stay
            // in place.
            cancelBtn.setOnClickListener(v -> dismissAlert(promptDialog, v));

            confirmBtn.setOnClickListener(v -> onConfirmUpload(promptDialog, uploadImage, v));
        }
    }

    /**
     * Static so it can be used as a plain listener body; it only closes the given dialog.
     */
    public static void dismissAlert(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Confirming switches the number field back to manual entry, then adopts the uploaded image as
     * the card photo, so the user must type the card number again.
     */
    private void onConfirmUpload(AlertDialog dialog, ScanCodeUploadImage uploadImage, View v) {
        dialog.dismiss();
        resetBankInput();

        imageUrl = uploadImage.getImageUrl();
        resourceId = uploadImage.getResourceId();

        add_card_rl.setVisibility(View.VISIBLE);

        Glide.with(activity)
                .load(imageUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(add_card_rl);
    }

    /**
     * The "ly_back" view returns the entered data to the caller, unlike the title's left button
     * and the back key, which show the exit dialog; the region picker opens only after the
     * presenter returns the region list.
     */
    @OnClick({R.id.btn_next, R.id.ly_back, R.id.cityRel, R.id.bankBranchRel, R.id.bankRel, R.id.add_card_rl})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_next) {
            submitBankInfo();
        } else if (id == R.id.ly_back) {
            returnResult();
        } else if (id == R.id.bankBranchRel) {
            // 选择开户支行
            openBankSelect();
        } else if (id == R.id.bankRel) {
            // 选择银行
            openBankList();
        } else if (id == R.id.cityRel) {
            // 选择开户省市
            presenter.loadCategoryList();
        } else if (id == R.id.add_card_rl) {
            requestCameraPermission();
        }
    }

    /**
     * With camera and storage permissions the card camera opens under request 101 with type "4"; a
     * plain denial shows a settings hint, and a permanent denial does nothing.
     */
    public final void requestCameraPermission() {
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                ActivityIntentBuilder.from(activity)
                        .setTargetClass(CameraCardActivity.class)
                        .putString2("type", "4")
                        .setRequestCode(101)
                        .startActivity();
            }

            @Override
            public void onDeniedForever() {
            }

            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * 编辑输入框值处理
     */
    public final void bindInputWatchers() {

        // Listeners are added again on each call, and resetBankInput calls this every time an
        // upload is confirmed.
        KeyboardListenerUtil.getInstance(activity).setKeyboardVisibilityListener(new KeyboardListenerUtil.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown() {

            }

            @Override
            public void onKeyboardHidden() {

                // Clearing focus here fires the focus-loss listener set in resetBankInput, so
                // hiding the keyboard starts the card lookup.
                bank_num.clearFocus();
            }
        });


        bank_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whenever the field has text and the keyboard is hidden, the keyboard is toggled
                // back on so editing can continue.
                if (s.length() > 0) {
                    if (!KeyboardUtil.isKeyboardShowing(activity)) {
                        KeyboardUtil.getInstance(activity).toggleKeyboard();
                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Hands the form state back under the same keys fillInitialData reads, with result code 100,
     * and closes only this screen.
     */
    public final void returnResult() {
        Intent intent = new Intent();

        intent.putExtra("cardInfoUrl", imageUrl);
        intent.putExtra("cardInfoId", resourceId);
        intent.putExtra("bankPhone", edt_phoneNumber.getText().toString());
        intent.putExtra("bankCardNo", bank_num.getText().toString());
        intent.putExtra("bankName", edt_Bank.getText().toString());
        intent.putExtra("bankProvinceName", province);
        intent.putExtra("bankCityName", city);

        intent.putExtra("subbranchCode", subbranchCode);
        intent.putExtra("subbranchName", subbranchName);

        setResult(100, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下返回键时执行的操作
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A back-key press is consumed here and shows the exit confirmation instead of closing
            // the screen directly.
            showExitDialog();
            // 返回true表示已经处理了按键事件
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * 获取外网IP
     * */
    public void fetchPublicIp() {
        // Runs on its own thread because Android forbids network calls on the main thread;
        // ipAddress is written from this thread and later read by submitBankInfo on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(ServiceConfig.ipLookupUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line;
                    StringBuilder response = new StringBuilder();

                    // Lines are joined with newlines into one string, which is parsed as a JSON
                    // object whose "ip" field is used.
                    while ((line = reader.readLine()) != null) {
                        response.append(line).append("\n");
                    }

                    reader.close();

                    String responseString = response.toString();

                    JSONObject jsonObject = JSON.parseObject(responseString);

                    // 获取 "ip" 字段的值
                    ipAddress = jsonObject.getString("ip");
                    Log.d("HttpGet", "Response: " + responseString);

                    LogUtils.logDebug("ipAddress=" + ipAddress);

                } catch (Exception e) {
                    // On any failure ipAddress keeps its previous value, normally empty, so
                    // submission falls back to the fixed address.
                    e.printStackTrace();
                }
            }
        }).start();
    }

}

/*
 * Collects a merchant's settlement bank card (card photo, card number, bank, reserved phone,
 * province and city, branch), pre-fills it from a serialized record and intent extras, and submits
 * it through the presenter. Presenter answers arrive in onSuccess keyed by an integer code, and
 * that code picks the next step: a card result opens a confirmation dialog, a region list opens a
 * picker, a submission answer may open a verification-code dialog, and a final success closes the
 * whole activity stack. The bank list, branch list and camera screens report back through
 * onActivityResult by request code. Fields such as cardResourceId, province, city, subbranchCode
 * and requestType carry state between these callbacks, and changing the bank or the region clears
 * the chosen branch.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import app.presenter.MerchantPresenter4;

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
import com.luck.picture.lib.config.PictureConfig;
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
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;

import app.activity.ActivityStack;
import app.activity.ServiceConfig;
import app.ui.callback.MerchantView2;
import app.dialog.VerifyCodeDialog;
import app.permission.PermissionCallback;

import app.util.BitmapFileUtil;
import app.util.ActivityIntentBuilder;
import app.util.DensityUtils;
import app.util.FileUtil;
import app.util.IpConfigUtil;
import app.util.KeyboardListenerUtil;
import app.util.KeyboardUtil;
import app.util.LogUtils;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.SystemUtils;
import app.util.ToastUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ScanCodeUpSecendActivtiy extends BaseActivity<MerchantView2, MerchantPresenter4> implements MerchantView2 {
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.edt_name)
    public TextView edt_name;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.bank_num)
    public EditText bank_num;
    @BindView(R.id.edt_Bank)
    public TextView edt_Bank;
    @BindView(R.id.edt_phoneNumber)
    public EditText edt_phoneNumber;
    @BindView(R.id.bankBranch)
    public TextView bankBranch;
    @BindView(R.id.btn_next)
    public LinearLayout btn_next;

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    // ===================== 变量 =====================

    public LocalMedia selectedMedia = new LocalMedia();
    /**
     * photoPath keeps the last path passed to uploadPhoto, so a 4004 answer in onSuccess can
     * resend the same file; imageFileName is the timestamped name produced by
     * compressAndSaveImage.
     */
    public String photoPath, imageFileName;
    /**
     * Storage directory from FileUtil.getStorageRoot; the file path is built by plain
     * concatenation with imageFileName, so no separator is added here.
     */
    public String imageDir = "";
    /**
     * Tells case 3 of onSuccess which flow asked for the bank lookup: 1 for a number typed into
     * bank_num, 2 for a number confirmed in the bank dialog; 0 until either runs.
     */
    public int requestType = 0;
    /**
     * Empty strings mean not chosen; submitBankCard rejects an empty province or subbranchCode,
     * and every bank or region change resets both subbranch fields to "".
     */
    public String province = "", city = "", subbranchCode = "", subbranchName = "";
    /**
     * cardImageUrl is only for display, while cardResourceId is the value submitted as the card
     * photo and the one submitBankCard requires to be non-empty.
     */
    public String cardImageUrl = "", cardResourceId = "";
    /**
     * Filled in initView from configuration or a background lookup; if it is still empty at submit
     * time, a fixed literal is used instead.
     */
    public String ipAddress = "";

    /**
     * Rebuilt on every showExitDialog call, so this only references the dialog shown most
     * recently.
     */
    public Dialog exitDialog;
    /**
     * At most one verification dialog is kept: showSignVerifyDialog dismisses the old one first,
     * and a 302 answer only restarts its countdown when it exists.
     */
    public VerifyCodeDialog signDialog;

    // ===================== 银行二次确认相关控件 =====================

    public TextView bankNameText;
    /**
     * Both this and bankNameText are bound by showBankConfirmDialog, so they are null until that
     * dialog has been shown once.
     */
    public EditText bankNumInput;

    /**
     * Parallel to regionList: index i of this list is a province, and regionList.get(i) holds that
     * province's city names in the same order the picker uses.
     */
    public List<GScanCodeUpCity> cityList = new ArrayList<>();
    /**
     * Filled by buildRegionList and read by showCityPicker as the second picker column; options2
     * indexes into the inner list.
     */
    public ArrayList<ArrayList<String>> regionList = new ArrayList<>();
    /**
     * Kept so the space-stripped number can be copied and the dialog closed once the requestType 2
     * lookup returns successfully.
     */
    public Dialog bankConfirmDialog;
    /**
     * Card data behind the open confirmation dialog; case 3 with requestType 2 copies its bank
     * name into edt_Bank.
     */
    public UpdateBankModel.DataDTO bankData;
    /**
     * Read from the "dataEcho" extra and overwritten field by field before each branch-list launch
     * and each submission, then serialized as the request body.
     */
    public GScanCodeUpDataEcho dataEcho;
    /**
     * Comes from the "auditStatus" extra with -1 if absent; only the value 1 routes a submission
     * to submitFeedback.
     */
    public int auditStatus;

    // ===================== 初始化 =====================

    @Override
    public void initView() {
        // Pushing this activity onto ActivityStack lets ActivityStack.finishAll close it together
        // with the earlier steps after exit or success.
        StatusBarUtils2.setStatusBar(this, false, true);
        ActivityStack.push(activity);

        Bundle bundle = getIntent().getExtras();
        auditStatus = getIntent().getIntExtra("auditStatus", -1);

        // The bundle and its serialized record are assumed present; fillFormData copes with a null
        // dataEcho but reads the bundle directly.
        dataEcho = (GScanCodeUpDataEcho) bundle.getSerializable("dataEcho");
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

        // IP mode 1 uses a configured address, mode 2 looks one up asynchronously, and any other
        // mode leaves ipAddress empty so the submit fallback applies.
        fillFormData(bundle);
        if (IpConfigUtil.getIpMode(activity) == 1) {
            ipAddress = IpConfigUtil.getConfiguredIp(activity);
        } else if (IpConfigUtil.getIpMode(activity) == 2) {
            fetchPublicIp();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_bank_two;
    }

    @Override
    public void initData() { }

    @Override
    public MerchantPresenter4 createPresenter() {
        return new MerchantPresenter4();
    }


    // ===================== 业务逻辑 =====================
    public final void fillFormData(Bundle bundle) {
        // Record values go in first; the extras read below override any of them that are
        // non-empty, so a form handed back by returnResultToCaller wins over the stored record.
        if (dataEcho != null){
            edt_name.setText(dataEcho.getAccountName());
            edt_phoneNumber.setText(dataEcho.getBankPhone());
            cardResourceId=dataEcho.getBankCardPhoto();
            cardImageUrl=dataEcho.getBankCardPhotoUrl();
            if (!TextUtils.isEmpty(cardImageUrl)){
                Glide.with(activity)
                        .load(cardImageUrl)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(add_card_rl);
            }
            bank_num.setText(dataEcho.getBankCardNo());
            edt_Bank.setText(dataEcho.getBankName());
            province=dataEcho.getBankProvinceName();
            city=dataEcho.getBankCityName();
            // Province and city are shown as "province-city" only when both are present, e.g. "A"
            // and "B" give "A-B"; otherwise the label keeps its layout text.
            if(!TextUtils.isEmpty(province)&&!TextUtils.isEmpty(city)){
                tv_city.setText(province+"-"+city);
            }

        }
        String cardInfoUrl = bundle.getString("cardInfoUrl");
        String cardInfoId = bundle.getString("cardInfoId");
        String bankPhone = bundle.getString("bankPhone");
        String bankCardNo = bundle.getString("bankCardNo");
        String bankName = bundle.getString("bankName");
        String bankProvinceName = bundle.getString("bankProvinceName");
        String bankCityName = bundle.getString("bankCityName");
        String subbranchCode1 = bundle.getString("subbranchCode");
        String subbranchName1 = bundle.getString("subbranchName");

        // A non-empty image URL also replaces the resource id, even if cardInfoId is empty, so the
        // URL and id always come from the same source.
        if (!TextUtils.isEmpty(cardInfoUrl)) {
            cardImageUrl = cardInfoUrl;
            cardResourceId = cardInfoId;
            Glide.with(activity)
                    .load(cardInfoUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(add_card_rl);
        }

        if (!TextUtils.isEmpty(bankPhone)) edt_phoneNumber.setText(bankPhone);
        if (!TextUtils.isEmpty(bankCardNo)) bank_num.setText(bankCardNo);
        if (!TextUtils.isEmpty(bankName)) edt_Bank.setText(bankName);

        // Both names must be non-empty to replace the region; a lone province or city in the
        // extras is ignored.
        if (!TextUtils.isEmpty(bankProvinceName) && !TextUtils.isEmpty(bankCityName)) {
            province = bankProvinceName;
            city = bankCityName;
            tv_city.setText(bankProvinceName + "-" + bankCityName);
        }

        // Only subbranchName is tested, so a name with an empty code still fills the branch label,
        // but submitBankCard will then ask for a branch.
        if (!TextUtils.isEmpty(subbranchName1)) {
            subbranchCode = subbranchCode1;
            subbranchName = subbranchName1;
            bankBranch.setText(subbranchName1);
        }
    }

    /**
     * Writes a scaled copy of the picked image under a millisecond timestamp name, then uploads it
     * only if the output file exists; any exception shows an upload-failed toast and stops.
     */
    public final void compressAndSaveImage(String path, boolean isCompress) {
        try {
            imageDir = FileUtil.getStorageRoot(this);
            File dir = new File(imageDir);
            if (!dir.exists()) dir.mkdirs();

            imageFileName = System.currentTimeMillis() + ".jpg";
            // The same dp-based size is passed as both the width and height bound for the scaled
            // copy.
            int thumbSize = DensityUtils.dp2px(this, 80);
            BitmapFileUtil.scaleFileByPath(path,
                    imageDir + imageFileName,
                    thumbSize,
                    thumbSize,
                    isCompress);

            File file = new File(imageDir + imageFileName);
            if (file.exists()) {
                uploadPhoto(imageDir + imageFileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show2(ScanCodeUpSecendActivtiy.this, "上传失败！");
        }
    }

    /**
     * Records the path before the call so the 4004 branch of onSuccess can reuse it; the second
     * argument 3 goes to the presenter unchanged.
     */
    public final void uploadPhoto(String path) {
        photoPath = path;
        presenter.uploadScanImage(path, 3);
    }

    /**
     * Appends one city-name list per province to regionList; nothing here clears regionList first,
     * so the outer lists only line up with cityList while it starts empty.
     */
    public final void buildRegionList(List<GScanCodeUpCity> list) {
        cityList = list;
        for (int i = 0; i < cityList.size(); i++) {
            ArrayList<String> pro = new ArrayList<>();
            for (int j = 0; j < cityList.get(i).getChildren().size(); j++) {
                pro.add(cityList.get(i).getChildren().get(j).getRegionName());
            }
            regionList.add(pro);
        }
    }

    /**
     * Shows a two-column province and city picker built from cityList and regionList; confirming
     * sets province and city and clears the branch, because a branch belongs to one region.
     */
    public final void showCityPicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Both look-ups fall back to "" when the lists are empty, so a confirm with no
                // data sets the label to "-".
                String pro = cityList.size() > 0 ? cityList.get(options1).getPickerViewText() : "";
                String cit = regionList.size() > 0 && regionList.get(options1).size() > 0 ? regionList.get(options1).get(options2) : "";
                province = pro;
                city = cit;
                tv_city.setText(province + "-" + city);
                subbranchCode = "";
                subbranchName = "";
                bankBranch.setText("");
            }
        }).setTitleText("选择地区")
                .setDividerColor(getResources().getColor(R.color.black))
                .setTextColorCenter(getResources().getColor(2131034220))
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(15)
                .setLineSpacingMultiplier(2.3f)
                .setItemVisibleCount(4)
                .setSubmitColor(getResources().getColor(R.color.color_text))
                .setCancelColor(getResources().getColor(R.color.color_text))
                .setContentTextSize(16)
                .setSubCalSize(15);
        OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(cityList, regionList);
        pickerView.show();
    }

    /**
     * signNo ties together the confirm and resend requests; each call replaces any earlier dialog
     * so only one code entry is visible.
     */
    public final void showSignVerifyDialog(String signNo,String phone) {
        if (signDialog != null) signDialog.dismiss();

        signDialog = new VerifyCodeDialog(activity, phone);
        signDialog.setOnBtnOnClickListener(new VerifyCodeDialog.OnVerifyListener() {
            @Override
            public void onConfirm(View view, String verifyCode) {
                // The code is sent as a JSON object with signNo and verifyCode; the outcome comes
                // back to onSuccess as 303 or 304.
                JSONObject obj = new JSONObject();
                obj.put("signNo", signNo);
                obj.put("verifyCode", verifyCode);
                presenter.queryMessageList(JSON.toJSONString(obj));
            }

            @Override
            public void onResend(View view) {
                // The resend only asks the presenter again; the dialog's countdown restarts when a
                // 302 answer reaches onSuccess.
                presenter.queryWithdrawRecord(signNo);
            }

            @Override
            public void onCancel(View view) { }
        });
        signDialog.show();
    }

    // ===================== UI 事件 =====================

    @OnClick({R.id.btn_next, R.id.bankBranchRel, R.id.cityRel, R.id.bankRel, R.id.helper_btn,R.id.add_card_rl
    })
    public void onViewClicked(View view) {
        // The region list is not loaded up front: cityRel asks the presenter, and the picker only
        // opens when the 300 answer arrives.
        switch (view.getId()) {
            case R.id.add_card_rl:
                requestCameraPermission();
                break;
            case R.id.btn_next:
                submitBankCard();
                break;
            case R.id.bankBranchRel:
                openBankListWithEcho();
                break;
            case R.id.bankRel:
                openBankList();
                break;
            case R.id.cityRel:
                presenter.loadCategoryList();
                break;

            case R.id.helper_btn:
                returnResultToCaller();
                break;
        }
    }

    /**
     * Request code 110 matches the case in onActivityResult that takes the chosen bank name and
     * clears the branch.
     */
    public final void openBankList() {
        ActivityIntentBuilder.from(activity).setTargetClass(ScanCodeUpBankListActivity.class).setRequestCode(110)
                .startActivity();
    }

    /**
     * Branch choice needs a bank name and a province, and both are written into dataEcho before
     * launch so the branch screen can filter by them; the answer comes back under request code
     * 100.
     */
    public final void openBankListWithEcho() {
        if (TextUtils.isEmpty(edt_Bank.getText().toString())) {
            ToastUtil.show2(activity, "请上传银行卡！");
            return;
        }
        if (TextUtils.isEmpty(province)) {
            ToastUtil.show2(activity, "请选择开户省市！");
            return;
        }
         dataEcho.setBankName(edt_Bank.getText().toString());
        dataEcho.setBankProvinceName(province);
        dataEcho.setBankCityName(city);
        ActivityIntentBuilder.from(activity).setTargetClass(ScanCodeUpBankListActivity.class)
                .putSerializable2("dataEcho", dataEcho)
                .setRequestCode(100)
                .startActivity();
    }

    /**
     * Checks run in this order: card photo resource id, card number, bank name, phone present,
     * phone exactly 11 characters, province, branch code. Only then is dataEcho updated and sent.
     */
    public final void submitBankCard() {
        // Each failing check shows its own toast and returns, so only the first missing field is
        // reported per tap.
        if (TextUtils.isEmpty(cardResourceId)) {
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
        }
        // Length is counted on the raw text, so a 10-character entry or one with spaces that makes
        // it 12 characters is rejected.
        if (edt_phoneNumber.getText().toString().length() != 11) {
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
        // Form values are copied into the record only after every check passes, so a failed
        // attempt leaves dataEcho as it was.
        dataEcho.setBankPhone(edt_phoneNumber.getText().toString());
        dataEcho.setBankCardNo(bank_num.getText().toString());
        dataEcho.setBankName(edt_Bank.getText().toString());
        dataEcho.setBankProvinceName(province);
        dataEcho.setBankCityName(city);
        dataEcho.setBankCardPhoto(cardResourceId);
        dataEcho.setSubbranch(subbranchName);
        dataEcho.setSubbranchCode(subbranchCode);
        // ipAddress may still be empty when the background lookup has not finished or has failed,
        // or when no IP mode is set.
        if(TextUtils.isEmpty(ipAddress)){
            ipAddress="192.168.3.175";
        }
        dataEcho.setIncomeLocation(ipAddress);
        // auditStatus 1 sends the record through submitFeedback and any other value, including the
        // -1 default, through queryMerchantInfo; both answers come back under codes handled in
        // onSuccess.
        if (auditStatus==1) {
            presenter.submitFeedback(JSON.toJSONString(dataEcho));
        } else {
            presenter.queryMerchantInfo(JSON.toJSONString(dataEcho));
        }
    }

    /**
     * Sends the current form back with result code 100 under the same extra keys fillFormData
     * reads, so reopening this screen with that intent restores the form.
     */
    public final void returnResultToCaller() {
        Intent intent = new Intent();
        intent.putExtra("cardInfoUrl", cardImageUrl);
        intent.putExtra("cardInfoId", cardResourceId);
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

    /**
     * Back presses go through the exit confirmation instead of closing the screen, and returning
     * true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a child screen keeps the current
        // values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker result list is read twice; the first entry must exist or get(0)
                    // throws.
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        selectedMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        compressAndSaveImage(selectedMedia.getCompressPath(), false);
                    }
                    break;
                // A new bank makes the old branch invalid, so the branch code, name and label are
                // cleared.
                case 110:
                    if (data == null) return;
                    String bankName = data.getStringExtra("bankName");
                    edt_Bank.setText(bankName);
                    subbranchCode = "";
                    subbranchName = "";
                    bankBranch.setText("");
                    break;
                // The camera screen returns a ready file path, so it is uploaded directly without
                // the scaling done for picked images.
                case 101:
                    if (data == null) return;
                    String imagecardPath = data.getStringExtra("filePath");
                    uploadPhoto(imagecardPath);
                    break;
                case 100:
                    if (data == null) return;
                    subbranchCode = data.getStringExtra("subbranchCode");
                    subbranchName = data.getStringExtra("subbranchName");
                    bankBranch.setText(subbranchName);
                    break;
            }
        }
    }

    /**
     * Dispatch order matters: codes 301 to 305 and 300 are tested first and return, and the switch
     * below only sees 1, 2 and 3.
     */
    @Override
    public void onSuccess(int requestCode, String json) {
        if (requestCode == 301) {
            GScanCodeUpMerCommit commitInfo = JSON.parseObject(json, GScanCodeUpMerCommit.class);
            // A signStatus of "0" means a verification code is still needed; any other status only
            // shows signRemark and does not submit further.
            if (commitInfo != null && "0".equals(commitInfo.getSignStatus())) {
                showSignVerifyDialog(commitInfo.getSignNo(),commitInfo.getBusinessPhone());
            } else if (commitInfo != null) {
               ToastUtil.show2(activity,commitInfo.getSignRemark());
            }
            return;
        }

        // If no dialog exists, 302 drops through every later test and nothing happens.
        if (requestCode == 302 && signDialog != null) {
            signDialog.startCountDown();
            return;
        }

        if (requestCode == 303 || requestCode == 304) {
            BaseModel model = JSON.parseObject(json, BaseModel.class);
            // Only code 1 counts as success: it closes the dialog, posts a refresh event and
            // finishes every activity on the stack; any other code shows the server message.
            if (model.getCode() == 1) {
                if (signDialog != null) signDialog.dismiss();
                ToastUtil.show2(activity,"提示申请成功，请耐心等待审核！");
                EventBus.getDefault().post(new EventMessage("reflashScanCodeUp"));
                ActivityStack.finishAll();
            } else {
                ToastUtil.show2(activity, model.getMessage());
            }
            return;
        }

        if (requestCode == 300) {
            List<GScanCodeUpCity> cities = JSON.parseArray(json, GScanCodeUpCity.class);
            buildRegionList(cities);
            showCityPicker();
            return;
        }

        // The uploaded image replaces the displayed card and the resource id that submitBankCard
        // requires.
        if (requestCode == 305) {
            ScanCodeUploadImage imageBean = JSON.parseObject(json, ScanCodeUploadImage.class);
            cardImageUrl = imageBean.getImageUrl();
            cardResourceId = imageBean.getResourceId();
            Glide.with(activity)
                    .load(cardImageUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(add_card_rl);
            return;
        }

        switch (requestCode) {
            case 1:
                UpdateBankModel bankModel = JSON.parseObject(json, UpdateBankModel.class);
                // Code 1 asks the user to confirm the recognised bank and number, 4004 re-sends
                // the last uploaded file from photoPath, and other codes only show the message.
                if (bankModel.getCode() == 1) {
                    showBankConfirmDialog(bankModel.getData());
                } else if (bankModel.getCode() == 4004) {
                    presenter.queryBalance(photoPath);
                } else {
                    ToastUtil.show2(activity, bankModel.getMessage());
                }
                break;
            case 2:
                ScanCodeUploadImage imageModel = JSON.parseObject(json, ScanCodeUploadImage.class);
                showCardImageDialog(imageModel);
                break;
            case 3:
                BankAndType typeModel = JSON.parseObject(json, BankAndType.class);
                if (typeModel.getCode() == 1) {
                    // requestType 1 only fills the bank name for a typed number; requestType 2
                    // also shows the card image, copies the confirmed number and locks bank_num
                    // against editing.
                    if (requestType == 1) {
                        edt_Bank.setText(typeModel.getData().getBank());
                    } else if (requestType == 2) {
                        bankNameText.setText(typeModel.getData().getBank());
                        add_card_rl.setVisibility(View.VISIBLE);
                        Glide.with(activity)
                                .load(cardImageUrl)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(add_card_rl);
                        edt_Bank.setText(bankData.getBankName());
                        // The number is taken from the dialog's input, not from bankData, so edits
                        // made in the dialog are what reach the form.
                        bank_num.setText(bankNumInput.getText().toString().replace(" ", ""));
                        bank_num.setEnabled(false);
                        bankConfirmDialog.dismiss();
                    }
                } else {
                    ToastUtil.show2(activity, typeModel.getMessage());
                }
                break;
        }
    }
    /**
     * Camera and both storage permissions are requested together; only when granted does the
     * camera screen open under request code 101, and a permanent denial does nothing.
     */
    public final void requestCameraPermission() {
        PermissionRequester.requestPermissions(
                (FragmentActivity) activity,
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ActivityIntentBuilder.from(activity)
                                .setTargetClass(CameraCardActivity.class)
                                .putString2("type", "4")
                                .setRequestCode(101)
                                .startActivity();
                    }

                    @Override
                    public void onDenied() {
                        showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onDeniedForever() {
                    }
                },
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }
    /**
     * Fetches the public IP from the ipify JSON service (the ipLookupUrl setting) on a plain thread. ipAddress is assigned
     * off the main thread, and on any failure it keeps its previous value.
     */
    public void fetchPublicIp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 通过 ipify 服务获取公网 IP 地址
                    URL url = new URL(ServiceConfig.ipLookupUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.connect();

                    // 读取响应
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    // Every line is joined with a trailing newline and the whole body is parsed as
                    // one JSON object.
                    StringBuilder sb = new StringBuilder();
                    String inputLine;
                    while ((inputLine = in.readLine()) != null) {
                        sb.append(inputLine + "\n");
                    }
                    in.close();

                    // JSON 解析并获取 IP 地址
                    String jsonResponse = sb.toString();
                    JSONObject jsonObject = JSON.parseObject(jsonResponse);
                    ipAddress= jsonObject.getString("ip");  // 从 JSON 中获取 IP 地址

                    Log.d("HttpGet", "Response: " + jsonResponse);
                    LogUtils.logDebug("ipAddress="+ipAddress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Builds a non-cancelable dialog 80% of the screen width, e.g. 864 px on a 1080 px screen; its
     * btn_ok finishes the whole activity stack and its btn_cancel only closes the dialog.
     */
    public final void showExitDialog() {
        exitDialog = new Dialog(this, R.style.QQDialog);
        View exitView = View.inflate(this, 2131427526, null);
        exitDialog.setContentView(exitView);
        exitDialog.setCancelable(false);
        Window window = exitDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8f);
        window.setAttributes(lp);
        exitDialog.show();

        Button btn_exit = exitView.findViewById(R.id.btn_cancel);
        Button btn_cancle = exitView.findViewById(R.id.btn_ok);

        // The field names are swapped relative to the ids: this listener on btn_ok is the one that
        // leaves the flow.
        btn_cancle.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                exitDialog.dismiss();
                ActivityStack.finishAll();
            }
        });

        btn_exit.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                exitDialog.dismiss();
            }
        });
    }

    /**
     * Shows the bank name and card number for the user to check; the number arrives Base64-encoded
     * and is decoded with default flags before display.
     */
    public final void showBankConfirmDialog(UpdateBankModel.DataDTO data) {
        bankData = data;
        bankConfirmDialog = new Dialog(activity, R.style.QQDialog);
        View view = View.inflate(activity, 2131427524, null);
        bankConfirmDialog.setContentView(view);
        bankConfirmDialog.setCancelable(false);
        Window window = bankConfirmDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8f);
        window.setAttributes(lp);
        bankConfirmDialog.show();

        // These views are stored in fields because the requestType 2 branch of onSuccess reads
        // them after the dialog's submit has triggered a lookup.
        bankNameText = window.findViewById(R.id.name);
        bankNumInput = window.findViewById(R.id.number);
        ImageView editBtn = window.findViewById(R.id.image_update);
        TextView cancelBtn = view.findViewById(R.id.tv_cancel);
        TextView submitBtn = view.findViewById(R.id.tv_ok);

        bankNameText.setText(data.getBankName());
        bankNumInput.setText(new String(android.util.Base64.decode(data.getBankCardNumber().getBytes(), 0)));

        editBtn.setOnClickListener(this::focusBankNumInput);
        submitBtn.setOnClickListener(v -> onBankConfirmClick(data, v));
        cancelBtn.setOnClickListener(this::dismissBankDialog);
    }

    /**
     * Makes the prefilled number editable, opens the keyboard and puts the cursor at the end so
     * the user appends rather than overwrites.
     */
    private void focusBankNumInput(View v) {
        bankNumInput.setFocusable(true);
        bankNumInput.setFocusableInTouchMode(true);
        bankNumInput.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) bankNumInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(bankNumInput, 0);
        bankNumInput.setSelection(bankNumInput.getText().toString().length());
    }

    /**
     * Needs a bank name and at least 12 characters of number, counting spaces, e.g. 11 digits
     * fail; then adopts the dialog's card image and looks the number up with spaces removed under
     * requestType 2.
     */
    private void onBankConfirmClick(UpdateBankModel.DataDTO data, View v) {
        if (TextUtils.isEmpty(bankNameText.getText().toString())) {
            ToastUtil.show2(activity, "未识别出开户银行");
            return;
        }
        if (TextUtils.isEmpty(bankNumInput.getText().toString())) {
            ToastUtil.show2(activity, "未识别出开户账号！");
            return;
        }
        if (bankNumInput.getText().toString().length() < 12) {
            ToastUtil.show2(activity, "请输入正确的银行卡号");
            return;
        }
        cardImageUrl = data.getImgUrl();
        cardResourceId = data.getResourceId();
        requestType = 2;
        presenter.queryMerchantByPhone(bankNumInput.getText().toString().replace(" ", ""));
    }

    /**
     * Non-cancelable dialog 90% of the screen width, e.g. 972 px on 1080 px; setContentView is
     * called after show() so the window exists, and the buttons are wired only if it does.
     */
    public final void showCardImageDialog(ScanCodeUploadImage dataModel) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.layout_remind);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.MyShadowOpenAlertDialog);
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Clearing FLAG_ALT_FOCUSABLE_IM lets views in this window take keyboard input.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (SystemUtils.getScreenWidth(this) * 0.9f);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);

            Button noButton = window.findViewById(R.id.btn_cancel);
            Button yesButton = window.findViewById(R.id.btn_ok);

            noButton.setOnClickListener(v -> dismissAlertDialog(alertDialog, v));
            yesButton.setOnClickListener(v -> onCardImageConfirm(alertDialog, dataModel, v));
        }
    }

    

    /**
     * Static because it only needs the dialog it is handed; the view argument exists to match the
     * click listener lambda.
     */
    public static void dismissAlertDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Closes the bank dialog without any change to the form.
     */
    private void dismissBankDialog(View v) {
        bankConfirmDialog.dismiss();
    }

    /**
     * Accepting the uploaded image clears and unlocks the number and bank fields so the number is
     * typed by hand, then shows the new image and keeps its resource id for submission.
     */
    private void onCardImageConfirm(AlertDialog dialog, ScanCodeUploadImage dataModel, View v) {
        dialog.dismiss();
        resetBankCardInput();
        cardImageUrl = dataModel.getImageUrl();
        cardResourceId = dataModel.getResourceId();
        add_card_rl.setVisibility(View.VISIBLE);
        Glide.with(activity)
                .load(cardImageUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(add_card_rl);
    }
    /**
     * Empties the number and bank fields, re-enables and focuses bank_num, and installs a focus
     * listener that looks the number up when focus leaves.
     */
    public final void resetBankCardInput() {
        registerInputListeners();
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
                // Leaving an empty field does nothing; under 12 characters, spaces included, shows
                // a toast; otherwise the number is looked up with spaces removed and requestType
                // set to 1.
                if (!hasFocus) {
                    bank_num.clearFocus();
                    if (bank_num.getText().toString().length() == 0) {
                        return;
                    }
                    if (bank_num.getText().toString().length() < 12) {
                        ToastUtil.show2(activity, "请输入正确的卡号！");
                        return;
                    }
                    requestType = 1;
                    presenter.queryMerchantByPhone(bank_num.getText().toString().replace(" ", ""));
                }
            }
        });
    }

    /**
     * Hiding the keyboard clears focus from bank_num, which fires the focus-loss lookup in
     * resetBankCardInput; typing while the keyboard is hidden toggles it back open.
     */
    public final void registerInputListeners() {
        // This listener comes from getInstance, and each call sets it again rather than adding
        // another.
        KeyboardListenerUtil.getInstance(activity).setKeyboardVisibilityListener(new KeyboardListenerUtil.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardHidden() {
                bank_num.clearFocus();
            }

            @Override
            public void onKeyboardShown() { }
        });

        // addTextChangedListener adds a further watcher on every call of this method.
        bank_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !KeyboardUtil.isKeyboardShowing(activity)) {
                    KeyboardUtil.getInstance(activity).toggleKeyboard();
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    // ===================== MVP 回调 =====================

    @Override
    public void showLoading(String errorMsg) {
        // The parameter is passed on as the text of the loading dialog.
        showLoadingDialog(errorMsg);
    }

    /**
     * Presenter errors and load failures are only shown as toasts; no field is reset.
     */
    @Override
    public void showError(String msg) {
        ToastUtil.show2(this, msg);
    }

    /**
     * Shown as a toast only; no retry is made.
     */
    @Override
    public void showLoadFailure(String message) {
        ToastUtil.show2(this, message);
    }

    /**
     * Called by the presenter when a request ends.
     */
    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /**
     * A failed submission leaves the form and dataEcho as they were, so the user can tap next
     * again.
     */
    @Override
    public void onSubmitFailed(String msg) {
        ToastUtil.show2(this, msg);
    }
    /**
     * Area lists come back through onSuccess code 300 on this screen, so this callback does
     * nothing.
     */
    @Override
    public void onAreaListLoaded(List<AreaBeanVO> list) {

    }

    /**
     * Not used by this screen.
     */
    @Override
    public void onRegisterResult(GInComeStandardModel dataModel) {

    }

    /**
     * Not used by this screen; the verification countdown starts from onSuccess code 302.
     */
    @Override
    public void onSendSuccess() {

    }
}

/*
 * Collects the settlement (payout) details for the standard merchant sign-up and drives the steps
 * that follow, until the user is sent to device binding. The form has two modes, chosen by
 * settlementType: 0 settles to the legal representative, and 1 settles to another cardholder,
 * which also needs ID card photos and a signed authorization. Form values live in this activity's
 * fields and views; saveLocalInfo copies them into the StandardInComeInfo singleton and
 * loadStoredInfo copies them back, so the two must stay in step. Photos taken through the camera
 * screens come back in onActivityResult and go to the presenter. The presenter answers through
 * onSuccess, keyed by integer type codes, and through onRegisterResult and onAreaListLoaded.
 * Submitting runs onSubmitClick, then the agreement dialog, then presenter.submitBindRequest, and
 * a successful registration ends in the reuse dialog or in goBindDevice.
 */
package com.obvetor.shouft.merchants.ui.activity.standardincoming;

import app.presenter.MerchantPresenter4;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.BankAndType;
import com.obvetor.shouft.merchants.model.BaseDTO;
import com.obvetor.shouft.merchants.model.GInComeStandardModel;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.GBusinessAttorney;
import com.obvetor.shouft.merchants.model.GCardMerchatInfoModel;
import com.obvetor.shouft.merchants.model.StandardInComeInfo;
import com.obvetor.shouft.merchants.model.UpdateBankModel;
import com.obvetor.shouft.merchants.model.GUploadModel;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.shouft.merchants.ui.activity.other.CameraActivity;
import com.obvetor.shouft.merchants.ui.activity.other.CameraCardActivity;
import com.obvetor.shouft.merchants.ui.activity.other.HomeH5Activity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.activity.ActivityStack;
import app.dialog.ConfirmDialog;
import app.dialog.IdCardDialog;
import app.dialog.ImageDialog;
import app.permission.PermissionCallback;

import app.util.ActivityIntentBuilder;
import app.util.BitmapFileUtil;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.FileUtil;
import app.util.KeyboardListenerUtil;
import app.util.KeyboardUtil;
import app.util.LogUtils;
import app.util.PermissionRequester;
import app.util.PrefsUtils;
import app.util.StatusBarUtils2;
import app.util.SystemUtils;
import app.util.ToastUtil;

import download.ApkUpdateManager;
import app.ui.callback.MerchantView2;
import share.WeChatShareUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 标准进件结算信息页面
 *
 * @description: 支持法人结算和非法人结算两种方式。
 * 非法人结算时需要上传持卡人身份证正反面及结算授权书；
 * 非法人结算时如果识别出的持卡人身份证号与法人相同，会提示修改为法人结算。
 */
public class StandardInComeSettleActivtiy extends BaseActivity<MerchantView2, MerchantPresenter4> implements MerchantView2, TitlebarView.onViewClick {
    //标题
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    //结算信息部分控件
    @BindView(R.id.theFrontOfIDCard)
    public ImageView theFrontOfIDCard;
    /**
     * Shows the cardholder's ID card back side; onIdCardDateConfirm loads it after the validity
     * dates are accepted.
     */
    @BindView(R.id.reverseOfIDCard)
    public ImageView reverseOfIDCard;
    /**
     * Shows the uploaded authorization letter; it is visible only in non-legal mode (see
     * updateViewVisibility).
     */
    @BindView(R.id.authorizationImg)
    public ImageView authorizationImg;
    /**
     * Tapping this asks the presenter for the authorization template, which onSuccess type 14
     * opens in a preview dialog.
     */
    @BindView(R.id.downBook)
    public ImageView downBook;
    /**
     * Shows the current mode as text; it is set from settlementType in loadStoredInfo and
     * onSettlementTypeSelected.
     */
    @BindView(R.id.clearingForm)
    public TextView clearingForm;
    @BindView(R.id.downBookLin)
    public LinearLayout downBookLin;
    /**
     * Holds the bank card number. Recognition fills it and locks it (setEnabled(false)), and
     * initBankCardInput makes it typeable again. The text may contain spaces, which are removed
     * before each lookup and before submission.
     */
    @BindView(R.id.bank_num)
    public EditText bank_num;
    @BindView(R.id.bankTxt)  //点击识别银行卡
    public TextView bankTxt;
    /**
     * Two views show the same bank card picture; updateViewVisibility shows bankCardImg in legal
     * mode and bankCardImg2 in non-legal mode, so every load writes to both.
     */
    @BindView(R.id.bankCardImg)//显示银行卡照片
    public ImageView bankCardImg;
    @BindView(R.id.bankCardImg2)//显示银行卡照片
    public ImageView bankCardImg2;
    @BindView(R.id.bankName)
    public TextView bankName;
    /**
     * Holds the legal representative's name in mode 0 and the cardholder's name in mode 1;
     * onAgreementConfirm submits it as the name in both modes.
     */
    @BindView(R.id.edt_name)
    public TextView tv_name;//持卡人
    @BindView(R.id.edt_phoneNumber)
    public EditText edt_phoneNumber;//预留手机号
    @BindView(R.id.tv_city)
    public TextView tv_city;//选择省份
    /**
     * The ID card photo section, shown only in non-legal mode.
     */
    @BindView(R.id.idCardLin)
    public LinearLayout idCardLin;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.cardholderInfoLin)
    public LinearLayout cardholderInfoLin;
    /**
     * Shows the ID validity as "start - end" with dots in place of hyphens, for example
     * "2020.01.05 - 2040.01.05", or the start followed by the long-term marker.
     */
    @BindView(R.id.identityCardTime)
    public TextView identityCardTime;
    /**
     * The cardholder ID number. It is saved into the singleton's accountNum field and is the ID
     * sent on submit in non-legal mode.
     */
    @BindView(R.id.cardholderIDNumber)
    public TextView cardholderIDNumber;


    //对话框
    public Dialog bankDialog;
    /**
     * The submit-agreement dialog; it is kept in a field so the button handlers can dismiss it.
     */
    public Dialog agreementDialog;
    /**
     * One dialog slot shared by the reuse, switch-merchant, exit, already-registered and
     * legal-match prompts. Each show method dismisses whatever is in the slot before replacing it,
     * so only one of these prompts is on screen at a time.
     */
    public ConfirmDialog tipDialog5;

    /**
     * The current image preview. It is kept so a finished or failed download can close it from
     * downloadCallback.
     */
    public ImageDialog previewDialog;
    //变量定义
    public String legalIdCardNo;
    /**
     * The legal representative's ID number and name as passed in the Intent, or null when the
     * extras are absent. When present, onSubmitClick requires the uploaded identity to match them.
     */
    public String legalName;
    /**
     * The path of the last photo sent for bank card recognition, kept so onSuccess can send it
     * again when recognition answers with code 4004.
     */
    public String uploadFilePath;

    //文件路径
    public String savePath = "";
    /**
     * Despite the names, cardInfoIds holds the image URL that Glide loads and cardInfoUrl holds
     * the resource id. Both come from the upload or recognition result.
     */
    public String cardInfoIds = ""; //银行卡图片
    public String cardInfoUrl = "";//银行卡图片
    /**
     * The account type string returned by the card lookup; onSubmitClick refuses the form when it
     * is the credit-card value.
     */
    public String settleAccType = ""; //账户类型
    public String bankNameValue = "";//开户行
    public String provinceName = "";//省份
    public String provinceCode = "";//省份 编码
    public String cityName = "";//市区
    public String cityCode = "";//市区 编码
    /**
     * The same swap as the bank card fields: the ...Ids fields hold image URLs for display, and
     * the ...Url fields hold resource ids. onSubmitClick checks idCardFrontUrl and idCardBackUrl,
     * so it tests the resource ids.
     */
    public String idCardFrontIds = ""; //身份证正面图片
    public String idCardBackIds = ""; //身份证反面图片
    public String idCardFrontUrl = ""; //身份证正面图片
    public String idCardBackUrl = ""; //身份证反面图片
    /**
     * Stored as "yyyy-MM-dd" strings from the date picker. expireTime can also be the literal
     * long-term marker, which is never parsed as a date.
     */
    public String handleTime = "";  //开始时间
    public String expireTime = ""; //结束时间
    /**
     * Decides how onSuccess type 3 applies a card lookup result. It is 1 after manual entry loses
     * focus and 2 after the recognition dialog is confirmed; at 0 only the account type is taken.
     */
    public int bankAction = 0; //银行卡号查询来源：1 手动输入卡号，2 识别结果确认
    /**
     * The authorization letter's resource id (authorizedFssId) and image URL (authorizedFssUrl).
     * These are set by the type 11 upload reply and required on submit in non-legal mode.
     */
    public String authorizedFssId;
    public String authorizedFssUrl;
    /**
     * The merchant code returned by registration. goBindDevice compares it with the "dmcode"
     * preference to decide whether a merchant switch is needed.
     */
    public String dmCode = "";
    /**
     * Used directly as the picker index: option 0 is legal settlement and option 1 is non-legal,
     * so the option order in showSettlementTypePicker must match.
     */
    public int settlementType = 0;     //0 表示法人结算 1 表示非法人结算
    public IWXAPI wxApi;
    /**
     * Holds the last bitmap loaded for sharing from the image preview.
     */
    public Bitmap logoBitmap = null;
    public OptionsPickerView optionsPicker;
    /**
     * Rebuilt on every picker open, so repeated opens never duplicate entries.
     */
    public List<String> settlementOptions = new ArrayList<>();
    /**
     * Parallel lists: areaChildNames.get(i) holds the city names of areaList.get(i), and the area
     * picker indexes both with the same province position.
     */
    public List<AreaBeanVO> areaList = new ArrayList<>();
    public ArrayList<ArrayList<String>> areaChildNames = new ArrayList<>();

    /**
     * Views inside the bank card dialog. They are kept in fields because onBankDialogConfirm and
     * onSuccess type 3 read and write them after showBankInfoDialog returns.
     */
    public TextView bankNameView;  // 银行名称
    public EditText bankNumEdit;  // 卡号
    /**
     * The recognition result behind the open bank card dialog; onSuccess type 3 takes the image
     * URL, resource id and bank name from it.
     */
    public UpdateBankModel.DataDTO bankInfo;
    public ApkUpdateManager.DownloadCallback downloadCallback;
    /**
     * The start and end date fields of the ID validity dialog. The date picker callbacks write
     * into them, and onIdCardDateConfirm reads them back.
     */
    public TextView issueDateView;   //开始日期
    public TextView loseDateView;   //结束日期
    public LocalMedia selectedMedia = new LocalMedia();

    /**
     * 初始化视图组件和数据
     */
    @Override
    public void initView() {
        // The order of setup matters: loadStoredInfo must set settlementType before
        // updateViewVisibility uses it, and downloadCallback must exist before any download
        // starts.
        StatusBarUtils2.setStatusBarStyle(this, false, true);
        // Pushing onto ActivityStack lets the exit and switch dialogs close this screen along with
        // the rest through ActivityStack.finishAll.
        ActivityStack.push(activity);
        titlebarView.setOnViewClick(this);
        // 初始化微信API
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        //读取Intent传入的法人信息
        readIntentData();
        //初始化下载回调
        initDownloadCallback();
        //加载本地存储的入驻信息字段
        loadStoredInfo();
        //按结算方式更新界面
        updateViewVisibility();
    }

    @Override
    public int getLayoutId() {
        return 2131427462;
    }

    @Override
    public void leftClick() {
        // Leaving through the title bar asks for confirmation and does not save, unlike the
        // ly_back button, which saves first.
        showExitDialog();  //提示是否退出当前界面
    }

    @Override
    public void rightClick() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only ACTION_DOWN of the back key is consumed, by returning true, so the system never
            // finishes the activity directly; the exit dialog decides instead.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                showExitDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The three ID-related taps pass "1", "2" and "3" as the camera type, and onActivityResult
     * maps the returned type back to an upload.
     */
    @OnClick({R.id.btn_next, R.id.bankCardImg, R.id.bankCardImg2, R.id.ly_back, R.id.tv_city, R.id.theFrontOfIDCard, R.id.reverseOfIDCard, R.id.authorizationImg, R.id.downBook, R.id.clearingFormLin})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_next://提交下一步
                onSubmitClick();
                break;
            case R.id.bankCardImg:
            case R.id.bankCardImg2:
                // Both bank card views open the card camera; its result returns with request code
                // 101 and goes to recognition.
                requestCameraPermission(); //拍照
                break;
            case R.id.ly_back://保存并返回
                saveAndFinish();
                break;
            case R.id.tv_city://选择省市
                // Area data is fetched on every tap, and onAreaListLoaded builds and opens the
                // picker when it arrives.
                presenter.loadAreaList();//获取省市地址
                break;
            case R.id.theFrontOfIDCard://持卡人身份证正面
                requestCamera("1");
                break;
            case R.id.reverseOfIDCard://持卡人身份证反面
                requestCamera("2");
                break;
            case R.id.authorizationImg ://授权书
                requestCamera("3");
                break;
            case R.id.downBook://下载授权书
                presenter.queryDetailById(1);
                break;
            case R.id.clearingFormLin://选择结算方式
                showSettlementTypePicker();
                break;
            default:
                break;
        }
    }

    /**
     * 保存本地信息并关闭页面
     */
    public final void saveAndFinish() {
        // Saving before finish means the next visit's loadStoredInfo restores what was entered
        // here.
        saveLocalInfo();
        finish();
    }

    //提交按钮
    public final void onSubmitClick() {
        // The checks run in a fixed order, and the first failure shows a toast and returns, so the
        // user fixes one problem at a time. Only when all pass does the agreement dialog open, and
        // nothing is sent before the user agrees.
        if (settlementType == 1) {//表示非法人结算
            if (TextUtils.isEmpty(idCardFrontUrl)) {//图片为空，提示上传图片
                ToastUtil.show2(activity, "请上传身份证正面照！");
                return;
            }
            // When the Intent supplied an ID number, the recognized cardholder ID must equal it. A
            // different person's card is refused with a message naming the expected person; when
            // no ID was passed, this check is skipped.
            if (!TextUtils.isEmpty(legalIdCardNo) && !cardholderIDNumber.getText().toString().equals(legalIdCardNo)) {//比较身份证相同
                ToastUtil.show2(activity, "账号已注册商户，如继续注册，持卡人信息请上传" + legalName + "的身份信息");
                return;
            }
            if (TextUtils.isEmpty(idCardBackUrl)) {
                ToastUtil.show2(activity, "请上传身份证反面照！");
                return;
            }
        }

        // In legal mode the singleton's legal representative ID must match the Intent's ID when
        // one was passed.
        if (!TextUtils.isEmpty(legalIdCardNo) && !StandardInComeInfo.getInstance().getLegalidCardNo().equals(legalIdCardNo) && settlementType == 0) {
            ToastUtil.show2(activity, "账号已注册商户，如继续注册，法人信息请上传" + legalName + "的身份信息！");
            return;
        }

        // The null check comes first because settleAccType is restored from the singleton and may
        // be null.
        if (settleAccType != null && settleAccType.equals("贷记卡")) { //验证是不是贷记卡
            ToastUtil.show2(activity, "结算卡为贷记卡，请检查！");
            return;
        }

        // The authorization letter is required only in non-legal mode; in legal mode a missing
        // letter is ignored.
        if (TextUtils.isEmpty(authorizedFssId) && settlementType == 1) {
            ToastUtil.show2(activity, "请上传结算授权书！");
            return;
        }
        if (tv_name.getText().toString().equals("")) {
            ToastUtil.show2(activity, "持卡人错误！");
            return;
        }
        if (TextUtils.isEmpty(edt_phoneNumber.getText().toString())) {
            ToastUtil.show2(activity, "请填写银行预留手机号码！");
            return;
        }
        // The length is checked on the raw text, so exactly 11 characters pass; for example, a
        // 10-digit entry is rejected here after passing the empty check.
        if (edt_phoneNumber.getText().toString().length() != 11) {
            ToastUtil.show2(activity, "请填写正确的手机号码！");
            return;
        }
        if (bank_num.getText().toString().equals("")) {
            ToastUtil.show2(activity, "请上传银行卡！");
            return;
        }
        // The province code is set only by the area picker or the restored singleton, so an empty
        // code means no region was chosen.
        if (TextUtils.isEmpty(provinceCode)) {
            ToastUtil.show2(activity, "请选择省市地区！");
            return;
        }
        showAgreementDialog();
    }

    public final void showAgreementDialog() {
        // The dialog is shown before its window is customized, so setContentView on the window
        // replaces the default AlertDialog body with the custom layout. setCancelable(false) means
        // only the two buttons can close it.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        agreementDialog = dialog;
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(2131427546);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(2131821607);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Assigning flags replaces the params' existing flags with dimming alone, and
            // dimAmount 0.5 darkens what lies behind the dialog.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            window.setAttributes(params);

            TextView dialog_title = window.findViewById(R.id.tv_title);
            dialog_title.setText("尊敬的用户");
            TextView agreement_text = window.findViewById(R.id.tv_content);
            // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
            // highlight hides the tap flash.
            agreement_text.setMovementMethod(LinkMovementMethod.getInstance());
            agreement_text.setHighlightColor(Color.TRANSPARENT);
            TextView cancel_btn = window.findViewById(R.id.tv_cancel);
            cancel_btn.setText("不同意");
            TextView confirm_btn = window.findViewById(R.id.tv_agree);
            confirm_btn.setText("同意并继续");

            cancel_btn.setOnClickListener(v -> onAgreementCancel(v));
            confirm_btn.setOnClickListener(v -> onAgreementConfirm(v));
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("请您先仔细阅读并充分理解");
            SpannableString content = new SpannableString("《示例商户服务协议》");

            // The span covers the whole bracketed agreement title; type 1 is the only type
            // ProtocolSpan acts on.
            content.setSpan(new ProtocolSpan(1), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(content);
            builder.append("，您需要同意并接受全部条款后再绑定机具。");
            agreement_text.setText(builder);
        }
    }

    /**
     * 协议点击事件
     */
    public class ProtocolSpan extends ClickableSpan {
        /**
         * Only type 1 opens anything; any other value makes onClick do nothing.
         */
        public int type; //1表示商户服务协议

        public ProtocolSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            if (type == 1) {
                // Opens the agreement page in the in-app web screen, passing its title and address
                // as extras.
                ActivityIntentBuilder.from(StandardInComeSettleActivtiy.this)
                        .setTargetClass(HomeH5Activity.class)
                        .putString2("title", "示例商户服务协议")
                        .putString2("url", "https://merchant.example/protocol/merchantServiceAgreement.html")
                        .startActivity();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The link is drawn in the resource color without the default underline, while the
            // rest of the sentence keeps the TextView's style.
            ds.setColor(StandardInComeSettleActivtiy.this.getResources().getColor(2131034211));
            ds.setUnderlineText(false); // 去掉下划线
        }
    }

    private void onAgreementCancel(View v) {
        agreementDialog.dismiss();
    }

    /**
     * Dismisses the agreement, saves the form into the singleton, and then reads the mode back
     * from the singleton, which now matches settlementType. The name always comes from tv_name.
     * The ID comes from the singleton's legal ID in mode 0 and from the displayed cardholder ID in
     * mode 1.
     */
    private void onAgreementConfirm(View v) {
        // 首先关闭协议对话框
        agreementDialog.dismiss();
        // 然后保存本地信息并提交数据
        saveLocalInfo();
        String legalName;
        String legalidCardNo;
        // 根据结算类型使用不同的身份证号码
        if (StandardInComeInfo.getInstance().getSettlementType() == 0) {
            legalName = tv_name.getText().toString(); // 法人姓名
            legalidCardNo = StandardInComeInfo.getInstance().getLegalidCardNo();
        } else {
            legalName = tv_name.getText().toString(); // 持卡人姓名
            legalidCardNo = cardholderIDNumber.getText().toString();
        }
        // Spaces are removed from the displayed card number, so "6222 0000 1234" is sent as
        // "622200001234".
        String accountNum = bank_num.getText().toString().replaceAll(" ", ""); // 银行卡号码
        presenter.submitBindRequest(legalName, legalidCardNo, accountNum, 2);
    }

    /**
     * There are three outcomes. If a different merchant code is already stored and this is not a
     * switch, the switch prompt appears. If this is a switch, the bound info is reloaded.
     * Otherwise the SN binding screen opens with the code and the standard flag. For example, with
     * "A" stored, dmCode "B" and isSwitch false, the prompt is shown; after the switch completes,
     * onSendSuccess calls this again with true.
     */
    public final void goBindDevice(boolean isSwitch) {
        // 本地已有其他商户的 dmcode 时提示切换商户
        if (!TextUtils.isEmpty(PrefsUtils.getString("dmcode")) && !(dmCode.equals(PrefsUtils.getString("dmcode"))) && !isSwitch) {
            showSwitchDialog("新商户注册成功，请切换商户进行绑定设备！");
        } else {
            if (isSwitch) {
                presenter.loadBoundInfo();
            } else {
                Intent bindStandardIntent = new Intent(this, StandardInComeBindSNActivity.class);
                bindStandardIntent.putExtra("dmCode", dmCode);
                bindStandardIntent.putExtra("standard", true);
                startActivity(bindStandardIntent);
            }
        }
    }

    /**
     * 聚焦到银行卡号编辑框
     */
    private void focusBankNumEdit(View v) {
        // The number field may be locked from focus, so it is made focusable again before focus is
        // requested, the keyboard is shown and the caret is moved to the end.
        bankNumEdit.setFocusable(true);
        bankNumEdit.setFocusableInTouchMode(true);
        bankNumEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) bankNumEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(bankNumEdit, 0);
        bankNumEdit.setSelection(bankNumEdit.getText().toString().length());
    }

    /**
     * 银行卡对话框确认按钮点击事件
     */
    private void onBankDialogConfirm(View v) {
        // The lookup runs only after the recognized bank name and number are both present and the
        // number is at least 12 characters long.
        if (TextUtils.isEmpty(bankNameView.getText().toString())) {
            ToastUtil.show2(activity, "未识别出开户银行");
            return;
        }

        if (TextUtils.isEmpty(bankNumEdit.getText().toString())) {
            ToastUtil.show2(activity, "未识别出开户账号！");
            return;
        }
        if (bankNumEdit.getText().toString().length() < 12) {
            ToastUtil.show2(activity, "请输入正确的银行卡号");
            return;
        }
        bankAction = 2;
        // The spaces shown in the dialog are removed before the lookup. bankAction=2 tells
        // onSuccess to apply the dialog result.
        presenter.queryMerchantByPhone(bankNumEdit.getText().toString().replace(" ", ""));
    }

    /**
     * 银行卡对话框取消按钮点击事件
     */
    private void onBankDialogCancel(View v) {
        // Cancelling only closes the dialog; no card field or image on the form is changed.
        bankDialog.dismiss();
    }

    /**
     * 读取Intent传入的法人信息
     */
    public final void readIntentData() {
        // Read once at start-up; the submit checks treat a null or empty value as "no existing
        // merchant to match".
        legalIdCardNo = getIntent().getStringExtra("legalidCardNo");
        legalName = getIntent().getStringExtra("legalName");
    }

    /**
     * 加载当前用户可能存储的信息
     */
    public final void loadStoredInfo() {
        // Restores the form from the singleton. The cardholder-only values are read only in mode
        // 1, which mirrors saveLocalInfo, which writes them only in mode 1.
        settlementType = StandardInComeInfo.getInstance().getSettlementType();
        clearingForm.setText(settlementType == 1 ? "非法人结算" : "法人结算");

        if (settlementType == 1) {
            idCardFrontIds = StandardInComeInfo.getInstance().getIdCardFrontIds();
            idCardFrontUrl = StandardInComeInfo.getInstance().getIdCardFrontUrl();
            idCardBackIds = StandardInComeInfo.getInstance().getIdCardBackIds();
            idCardBackUrl = StandardInComeInfo.getInstance().getIdCardBackUrl();
            handleTime = StandardInComeInfo.getInstance().getHandleTime();
            expireTime = StandardInComeInfo.getInstance().getExpireTime();
            cardholderIDNumber.setText(StandardInComeInfo.getInstance().getAccountNum());
            authorizedFssId = StandardInComeInfo.getInstance().getAuthorizedFssId();
            authorizedFssUrl = StandardInComeInfo.getInstance().getAuthorizedFssUrl();

            // 加载图片到 ImageView 身份证正面&反面
            if (!TextUtils.isEmpty(idCardFrontIds)) {
                // Loads the stored image URL (kept in the ...Ids field) with full disk caching so
                // a revisit shows the same picture without downloading it again.
                Glide.with(activity).load(idCardFrontIds).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(theFrontOfIDCard);
            }
            if (!TextUtils.isEmpty(idCardBackIds)) {
                Glide.with(activity).load(idCardBackIds).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(reverseOfIDCard);
            }
            if (!TextUtils.isEmpty(handleTime) && !TextUtils.isEmpty(expireTime)) {
                // The long-term marker is appended as is, while a dated end is reformatted; for
                // example, "2020-01-05" and "2040-01-05" become "2020.01.05 - 2040.01.05".
                if (expireTime.equals("长期")) {
                    identityCardTime.setText(handleTime.replace("-", ".") + " - " + expireTime);
                } else {
                    identityCardTime.setText(handleTime.replace("-", ".") + " - " + expireTime.replace("-", "."));
                }
            }
            loadAuthorizationImage();
        }

        // 获取银行卡、预留手机号，开户行信息，普通字段
        cardInfoIds = StandardInComeInfo.getInstance().getCardInfoIds();
        // The common card, phone and region fields are restored in both modes.
        cardInfoUrl = StandardInComeInfo.getInstance().getCardInfoUrl();
        settleAccType = StandardInComeInfo.getInstance().getSettleAccType();
        edt_phoneNumber.setText(StandardInComeInfo.getInstance().getBankPhone());
        bank_num.setText(StandardInComeInfo.getInstance().getScreenNum());
        bankName.setText(StandardInComeInfo.getInstance().getBankName());
        provinceName = StandardInComeInfo.getInstance().getProvinceName();
        provinceCode = StandardInComeInfo.getInstance().getProvinceCode();
        cityName = StandardInComeInfo.getInstance().getCityName();
        cityCode = StandardInComeInfo.getInstance().getCityCode();

        // 根据结算类型加载法人姓名/持卡人姓名
        tv_name.setText(settlementType == 0 ? StandardInComeInfo.getInstance().getLegalName()
                : StandardInComeInfo.getInstance().getCommissary());

        // 加载银行卡图片
        if (!TextUtils.isEmpty(cardInfoIds)) {
            // Both card views get the picture, so whichever one the current mode shows is already
            // filled.
            Glide.with(activity).load(cardInfoIds).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(bankCardImg);
            Glide.with(activity).load(cardInfoIds).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(bankCardImg2);
        }

        // 加载省市信息
        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
            // Displayed as "province-city" only when both names were restored.
            tv_city.setText(provinceName + "-" + cityName);
        }
    }

    /**
     * 重置所有表单字段，清除图片，并恢复初始状态
     */
    public final void clearFormFields() {
        // 清除基本信息
        if (settlementType == 1) {
            // In legal mode the name is refilled with the stored legal representative's name
            // instead of being blanked, because that name does not depend on the uploaded card.
            tv_name.setText("");
        } else {
            tv_name.setText(StandardInComeInfo.getInstance().getLegalName());
        }
        // Every ID card, date, address, bank and authorization value is cleared. settleAccType,
        // bankNameValue and settlementType are left untouched.
        idCardFrontIds = "";
        idCardFrontUrl = "";
        idCardBackIds = "";
        idCardBackUrl = "";
        handleTime = "";
        expireTime = "";

        // 清除地址信息
        provinceName = "";
        provinceCode = "";
        cityName = "";
        cityCode = "";

        // 清除表单输入框
        edt_phoneNumber.setText("");
        // Clearing the views here is not yet saved: the singleton keeps the old values until
        // saveLocalInfo runs.
        bankName.setText("");
        tv_city.setText("");
        bank_num.setText("");
        cardholderIDNumber.setText("");
        identityCardTime.setText("");
        identityCardTime.setText("");

        authorizedFssUrl = "";
        authorizedFssId = "";

        // 清除银行卡图片信息
        cardInfoIds = "";
        cardInfoUrl = "";

        // 重置图片视图
        theFrontOfIDCard.setImageResource(0);
        // Resource 0 removes the foreground drawable, so the picture disappears and the background
        // placeholder shows through.
        reverseOfIDCard.setImageResource(0);
        authorizationImg.setImageResource(0);
        bankCardImg.setImageResource(0);
        bankCardImg2.setImageResource(0);

        // 取消Glide加载
        try {
            // Clearing the Glide requests stops a card image load that is still in flight from
            // repainting the views after the reset; any error raised here is ignored.
            Glide.with(activity).clear(bankCardImg);
            Glide.with(activity).clear(bankCardImg2);
        } catch (Exception ignored) {

        }


        // 恢复默认占位图
        bankCardImg.setBackgroundResource(R.mipmap.magneticaddbg);
        // Each card view gets its own placeholder background, which shows once the image is
        // removed.
        bankCardImg2.setBackgroundResource(R.mipmap.standardmer_settle_banckimg);
    }

    /**
     * 加载授权书图片
     */
    public final void loadAuthorizationImage() {
        // An empty URL leaves the view as it is, so a form with no letter keeps whatever the view
        // already shows.
        if (!TextUtils.isEmpty(authorizedFssUrl)) {
            Glide.with(activity).load(authorizedFssUrl).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(authorizationImg);
        }
    }

    // 更新UI
    public final void updateViewVisibility() {
        // Clearing focus from the phone field keeps it from holding focus across a layout change.
        edt_phoneNumber.clearFocus();
        // Mode 1 shows the ID card section, the second card view, the authorization image, the
        // cardholder block and the template download row. Mode 0 shows the card recognition text
        // and the first card view instead.
        if (settlementType == 1) {
            idCardLin.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            bankTxt.setVisibility(View.GONE);
            bankCardImg2.setVisibility(View.VISIBLE);
            bankCardImg.setVisibility(View.GONE);
            authorizationImg.setVisibility(View.VISIBLE);
            cardholderInfoLin.setVisibility(View.VISIBLE);
            downBookLin.setVisibility(View.VISIBLE);
        } else {
            idCardLin.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            bankTxt.setVisibility(View.VISIBLE);
            bankCardImg2.setVisibility(View.GONE);
            bankCardImg.setVisibility(View.VISIBLE);
            authorizationImg.setVisibility(View.GONE);
            cardholderInfoLin.setVisibility(View.GONE);
            downBookLin.setVisibility(View.GONE);
        }
    }

    /**
     * 保存本地信息
     */
    public final void saveLocalInfo() {
        // The mode is always saved, but the cardholder, ID card and authorization values are
        // written only in mode 1. Saving in legal mode therefore leaves the singleton's earlier
        // non-legal values in place.
        StandardInComeInfo.getInstance().setSettlementType(settlementType);
        if (settlementType == 1) {
            StandardInComeInfo.getInstance().setIdCardFrontUrl(idCardFrontUrl);
            StandardInComeInfo.getInstance().setIdCardFrontIds(idCardFrontIds);
            StandardInComeInfo.getInstance().setIdCardBackUrl(idCardBackUrl);
            StandardInComeInfo.getInstance().setIdCardBackIds(idCardBackIds);
            StandardInComeInfo.getInstance().setHandleTime(handleTime);
            StandardInComeInfo.getInstance().setExpireTime(expireTime);
            StandardInComeInfo.getInstance().setAccountNum(cardholderIDNumber.getText().toString());
            StandardInComeInfo.getInstance().setAuthorizedFssId(authorizedFssId);
            StandardInComeInfo.getInstance().setAuthorizedFssUrl(authorizedFssUrl);
            StandardInComeInfo.getInstance().setCommissary(tv_name.getText().toString());//持卡人
        }

        StandardInComeInfo.getInstance().setCardInfoUrl(cardInfoUrl);
        StandardInComeInfo.getInstance().setCardInfoIds(cardInfoIds);
        StandardInComeInfo.getInstance().setSettleAccType(settleAccType);
        StandardInComeInfo.getInstance().setBankPhone(edt_phoneNumber.getText().toString());
        // The number is stored as displayed, spaces included, and loadStoredInfo puts it back the
        // same way.
        StandardInComeInfo.getInstance().setScreenNum(bank_num.getText().toString());
        StandardInComeInfo.getInstance().setBankName(bankName.getText().toString());
        StandardInComeInfo.getInstance().setProvinceName(provinceName);
        StandardInComeInfo.getInstance().setProvinceCode(provinceCode);
        StandardInComeInfo.getInstance().setCityName(cityName);
        StandardInComeInfo.getInstance().setCityCode(cityCode);
    }

    /**
     * 提交进件信息
     */
    public final void sendSaveInfo() {
        // The whole singleton is serialized to JSON with fastjson, so every value saved into it is
        // sent in this request.
        presenter.queryNoticeList(JSON.toJSONString(StandardInComeInfo.getInstance()));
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
    public void showError(String msg) {
        ToastUtil.show2(this, msg);
    }

    /**
     * 创建Presenter
     */
    @Override
    public MerchantPresenter4 createPresenter() {
        // The presenter created here is the one that calls back onSuccess, onRegisterResult and
        // the other view methods of this activity.
        return new MerchantPresenter4();
    }

    public final void showReuseDialog() {
        // Frees the shared slot before it is reused for this prompt.
        if (tipDialog5 != null) {
            tipDialog5.dismiss();
        }
        // Shown when registration reports that the user's earlier settlement details were reused,
        // so no further card entry is needed.
        tipDialog5 = new ConfirmDialog(activity, "审核成功，已复用您历史商户结算信息，当前结算信息已同步更新！", false, true, "下一步");
        tipDialog5.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                tipDialog5.dismiss();
                // Unlike goBindDevice, this path starts the SN binding screen without the
                // "standard" extra.
                Intent bindStandardIntent = new Intent(activity, StandardInComeBindSNActivity.class);
                bindStandardIntent.putExtra("dmCode", dmCode);
                startActivity(bindStandardIntent);
            }
        });
        tipDialog5.setMessageGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tipDialog5.show();
    }

    @SuppressLint("CheckResult")
    public final void downloadFile(String url) {
        // A URL must be non-empty and contain "http" somewhere. For example, "/files/a.jpg" is
        // rejected, while any address with an http or https scheme passes.
        String fileUrl = url;
        if (TextUtils.isEmpty(fileUrl)) {
            ToastUtil.show2(activity, "文件地址不能为空！");
            return;
        }
        if (!fileUrl.contains("http")) {
            ToastUtil.show2(activity, "文件地址错误！");
            return;
        }
        // Storage permissions are requested before each download. Without them nothing happens,
        // or, when they are denied permanently, a tip dialog tells the user to enable them in
        // settings.
        PermissionRequester.requestPermissions(
                (FragmentActivity) activity,
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Each download gets its own file name, made of the current milliseconds
                        // followed by a fixed suffix, under an "sft" folder in the public Pictures
                        // directory. This local savePath does not change the field of the same
                        // name.
                        String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                + File.separator + "sft" + File.separator + System.currentTimeMillis() + "authorization2.jpg";
                        // 下载授权书图片
                        ApkUpdateManager.with(activity)
                                .setUrl(fileUrl)
                                .setSavePath(savePath)
                                .setCallback(downloadCallback)
                                .start();

                    }

                    @Override
                    public void onDenied() {

                    }


                    @Override
                    public void onDeniedForever() {
                        showTipDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }
    /**
     * 显示银行卡信息对话框
     */
    public final void showBankInfoDialog(UpdateBankModel.DataDTO data) {
        // Stored for onSuccess type 3, which takes the image URL, resource id and bank name from
        // it once the number lookup succeeds.
        this.bankInfo = data;
        // 创建对话框
        bankDialog = new Dialog(activity, R.style.DialogTheme);
        // The custom layout is inflated here so its views can be read after the dialog is shown,
        // and setCancelable(false) leaves closing to the two buttons.
        View dialogView = View.inflate(activity, 2131427524, null);
        bankDialog.setContentView(dialogView);
        bankDialog.setCancelable(false);

        // 设置对话框窗口参数
        Window window = bankDialog.getWindow();
        // The width is 80% of the screen, so a 1080-pixel-wide screen gives an 864-pixel dialog.
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8f);
        window.setAttributes(layoutParams);
        // The dialog is shown before its child views are looked up through the window.
        bankDialog.show();

        // 初始化视图组件
        bankNameView = window.findViewById(R.id.name);
        // The recognized card number arrives Base64-encoded and is decoded with the platform
        // default charset before being shown for editing.
        bankNumEdit = window.findViewById(R.id.number);
        ImageView editIcon = window.findViewById(R.id.image_update);
        TextView cancelButton = dialogView.findViewById(R.id.tv_cancel);
        TextView confirmButton = dialogView.findViewById(R.id.tv_ok);

        // 设置银行名称
        bankNameView.setText(data.getBankName());
        // 解码并设置银行卡号
        String decodedBankNumber = new String(Base64.decode(data.getBankCardNumber().getBytes(), Base64.DEFAULT));
        // The decoded number stays editable; the edit icon focuses this field, and the confirm
        // button sends whatever it then contains.
        bankNumEdit.setText(decodedBankNumber);

        // 设置编辑按钮点击事件
        editIcon.setOnClickListener(this::focusBankNumEdit);
        // 设置确认按钮点击事件
        confirmButton.setOnClickListener(this::onBankDialogConfirm);
        // 设置取消按钮点击事件
        cancelButton.setOnClickListener(this::onBankDialogCancel);
    }


    /**
     * Handles every presenter reply by integer type. methodType carries the JSON body, which each
     * branch parses into its own model. Types that are not matched are ignored.
     */
    @Override
    public void onSuccess(int type, String methodType) {
        // The bound-merchant reply: the code is saved to preferences as well as to the field, so a
        // later goBindDevice sees it as the current merchant.
        if (type == 200) {
            BoundBean bean = JSON.parseObject(methodType, BoundBean.class);
            dmCode = bean.getDmCode();
            PrefsUtils.putString("dmcode", bean.getDmCode());
            Intent bindStandardIntent = new Intent(StandardInComeSettleActivtiy.this, StandardInComeBindSNActivity.class);
            bindStandardIntent.putExtra("dmCode", dmCode);
            bindStandardIntent.putExtra("standard", true);
            startActivity(bindStandardIntent);
        } else if (type == 1) {//银行卡识别结果
            // The card recognition reply. Code 1 opens the confirmation dialog, and code 4004
            // sends the last photo path again through a different presenter call with type 99. Any
            // other code shows the server message.
            UpdateBankModel updateBankModel = JSON.parseObject(methodType, UpdateBankModel.class);
            if (updateBankModel.getCode() == 1) {
                showBankInfoDialog(updateBankModel.getData());
            } else if (updateBankModel.getCode() == 4004) {
                presenter.queryRecordDetail(uploadFilePath, 99);
            } else {
                ToastUtil.show2(activity, updateBankModel.getMessage());
            }
        } else if (type == 2) {
            // The bank card upload reply; on success the user chooses whether to continue with
            // manual number entry.
            GUploadModel uploadimgDTO = JSON.parseObject(methodType, GUploadModel.class);
            if (uploadimgDTO.getCode() == 1) {
                showUploadResultDialog(uploadimgDTO);
            } else {
                ToastUtil.show2(activity, uploadimgDTO.getMessage());
            }
        } else if (type == 3) {//银行卡号查询结果
            // The card number lookup reply. With code 1, how it is applied depends on bankAction;
            // any other code shows the message.
            BankAndType bankAndType = JSON.parseObject(methodType, BankAndType.class);
            if (bankAndType.getCode() == 1) {
                if (bankAction != 1) {
                    // Applying a confirmed recognition takes the card images and bank name from
                    // the recognition result and the account type from the lookup.
                    if (bankAction == 2) {//识别结果确认

                        // Writes the looked-up bank name into the dialog field just before the
                        // dialog is dismissed below.
                        bankNameView.setText(bankAndType.getData().getBank());

                        // The swapped naming again: cardInfoIds receives the image URL and
                        // cardInfoUrl the resource id.
                        cardInfoIds = bankInfo.getImgUrl();
                        cardInfoUrl = bankInfo.getResourceId();
                        settleAccType = bankAndType.getData().getType();
                        bankNameValue = bankInfo.getBankName();

                        Glide.with(activity).load(cardInfoIds).centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(bankCardImg);
                        Glide.with(activity).load(cardInfoIds).centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(bankCardImg2);

                        bankName.setText(bankNameValue);
                        // The number is stored without spaces and the field is disabled, so a
                        // confirmed recognized number cannot be edited until initBankCardInput
                        // enables it again.
                        bank_num.setText(bankNumEdit.getText().toString().replace(" ", ""));
                        bank_num.setEnabled(false);

                        bankDialog.dismiss();
                    }
                } else {
                    // After manual entry only the account type and the bank name are taken from
                    // the lookup; the card images stay as they are.
                    settleAccType = bankAndType.getData().getType();
                    bankName.setText(bankAndType.getData().getBank());
                }
                // The account type is set for every successful lookup, including when bankAction
                // is still 0.
                settleAccType = bankAndType.getData().getType();
            } else {
                ToastUtil.show2(activity, bankAndType.getMessage());
            }
        } else if (type == 11) {//授权书上传
            // The authorization upload reply: it stores the resource id and image URL, then shows
            // the image.
            UploadImageBean uploadImageBean = JSON.parseObject(methodType, UploadImageBean.class);
            authorizedFssId = uploadImageBean.getResourceId();
            authorizedFssUrl = uploadImageBean.getImgUrl();
            loadAuthorizationImage();
        } else if (type == 14) {
            // The template reply: its URL is used both as the preview image and as the download
            // address.
            GBusinessAttorney model = JSON.parseObject(methodType, GBusinessAttorney.class);
            showImagePreview("", model.getPowerAttorneyUrl(), model.getPowerAttorneyUrl(), false);
        } else if (type == 403) {
            // Code 1 moves on to the identity check, using the cardholder ID in mode 1 and the
            // legal ID otherwise. The loading dialog stays up while that request runs and is
            // closed only on failure.
            BaseDTO model = JSON.parseObject(methodType, BaseDTO.class);
            if (model.getCode() == 1) {
                presenter.checkAccount(settlementType == 1 ? StandardInComeInfo.getInstance().getAccountNum() : StandardInComeInfo.getInstance().getLegalidCardNo());
            } else {
                dismissLoadingDialog();
                ToastUtil.show2(activity, model.getMessage());
            }
        } else if (type == 404) {
            // The identity check reply decides whether saving goes ahead.
            GCardMerchatInfoModel model = JSON.parseObject(methodType, GCardMerchatInfoModel.class);
            if (model.getCode() == 1) {
                // A repeatMerchant of 0 means the identity is new and saving goes ahead. Otherwise
                // silenceMerchant decides: 0 blocks registration with the already-registered
                // prompt, and any other value lets saving go ahead.
                if (model.getData().getRepeatMerchant() == 0) {
                    //继续，保存信息
                    sendSaveInfo();
                } else {
                    if (model.getData().getSilenceMerchant() == 0) {
                        dismissLoadingDialog();
                        showRepeatDialog("此身份已注册商户，暂不支持重复注册！");
                    } else {
                        sendSaveInfo();
                    }
                }
            } else {
                dismissLoadingDialog();
                ToastUtil.show2(activity, model.getMessage());
            }
        } else if (type == 500) { //身份证正面识别结果
            // The front ID card recognition reply goes to the name and number confirmation dialog.
            UploadImageBean uploadImageBean = JSON.parseObject(methodType, UploadImageBean.class);
            showIdCardInputDialog(uploadImageBean);
        } else if (type == 502) {  //身份证反面识别结果
            // The back ID card recognition reply goes to the validity date dialog.
            UploadImageBean uploadImageBean = JSON.parseObject(methodType, UploadImageBean.class);
            showIdCardDateDialog(uploadImageBean);
        } else if (type == 503) {
            // The registration reply, handled the same way as onRegisterResult.
            GInComeStandardModel model = JSON.parseObject(methodType, GInComeStandardModel.class);
            if (model.getCode() == 1) {
                // The status update event is posted on every successful reply, even when the data
                // turns out to be empty.
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                if (model.getData() == null) {
                    ToastUtil.show2(activity, "注册商户返回数据为空！");
                } else {
                    dmCode = model.getData().getDmCode();
                    // The flag must be exactly "1" for the reuse prompt; anything else continues
                    // to device binding.
                    if (!TextUtils.isEmpty(model.getData().getCupsReuseFlag()) && "1".equals(model.getData().getCupsReuseFlag())) {
                        showReuseDialog();
                    } else {
                        goBindDevice(false);
                    }
                }
            } else {
                ToastUtil.show2(StandardInComeSettleActivtiy.this, model.getMessage());
            }
        }
    }

    @Override
    public void showLoadFailure(String msg) {
        ToastUtil.show2(this, msg);
    }

    @Override
    public void onSubmitFailed(String msg) {
        ToastUtil.show2(this, msg);
    }

    @Override
    public void onRegisterResult(GInComeStandardModel model) {
        // The status event goes out before the data is checked, so listeners refresh even when the
        // data is empty. Then either the reuse prompt or goBindDevice(false) follows, chosen by
        // the reuse flag.
        if (model.getCode() == 1) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
            if (model.getData() == null) {
                ToastUtil.show2(activity, "注册商户返回数据为空！");
                return;
            }
            dmCode = model.getData().getDmCode();
            if (!TextUtils.isEmpty(model.getData().getCupsReuseFlag()) && model.getData().getCupsReuseFlag().equals("1")) {
                showReuseDialog();
                return;
            }
            goBindDevice(false);
        } else {
            ToastUtil.show2(this, model.getMessage());
        }
    }

    //查询省市区结果
    @Override
    public void onAreaListLoaded(List<AreaBeanVO> list) {
        // An empty list shows a message and opens no picker.
        if (list.isEmpty()) {
            ToastUtil.show2(activity, "暂无地区信息");
            return;
        }
        // The lists must be built before the picker opens, because setPicker reads both of them.
        initAreaData(list);
        showAreaPicker();
    }

    /**
     * 整理省市数据
     */
    public final void initAreaData(List<AreaBeanVO> list) {
        areaList = list;
        // For each province, the names of its children are collected in order, so the picker's
        // second-column index matches getChildren() of the same province.
        for (int i = 0; i < areaList.size(); i++) {
            ArrayList<String> cityNames = new ArrayList<>();
            for (int j = 0; j < areaList.get(i).getChildren().size(); j++) {
                cityNames.add(areaList.get(i).getChildren().get(j).getRegionName());
            }
            areaChildNames.add(cityNames);
        }
    }

    @Override
    public void onSendSuccess() {//切换商户

        // Reached once the merchant switch request has completed. Listeners are told to refresh
        // the merchant list first, and then goBindDevice(true) reloads the bound info for the
        // merchant now active.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("reflashSwitchMerChange"));
        goBindDevice(true);
    }

    /**
     * 切换商户提示对话框
     */
    public final void showSwitchDialog(String message) {
        // Frees the shared slot before it is reused for the switch prompt.
        if (tipDialog5 != null) {
            tipDialog5.dismiss();
        }
        tipDialog5 = new ConfirmDialog(activity, message, false, false, "立即切换");
        tipDialog5.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(View view) {
                // Declining the switch posts a status update and closes every activity in
                // ActivityStack, leaving the sign-up flow.
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                ActivityStack.finishAll();
            }

            @Override
            public void onRightClick(View view) {
                // The switch request body is a JSON object holding only the new merchant's code,
                // for example {"dmCode":"..."}.
                JSONObject jsonData = new JSONObject();
                jsonData.put("dmCode", dmCode);
                presenter.sendVerifyCode(JSON.toJSONString(jsonData)); //切换商户
            }
        });
        tipDialog5.setLeftButtonText("取消");
        tipDialog5.show();
    }

    /**
     * 退出确认对话框
     */
    public final void showExitDialog() {
        // Frees the shared slot before it is reused for the exit prompt.
        if (tipDialog5 != null) {
            tipDialog5.dismiss();
        }
        tipDialog5 = new ConfirmDialog(activity, "返回将不会保留已填写的资料，是否退出？", false, false, "仍然退出");
        tipDialog5.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // Exiting closes every stacked screen without calling saveLocalInfo, which matches
                // the prompt's warning that entered details are not kept.
                ActivityStack.finishAll();
            }
        });
        tipDialog5.boldMessage();
        tipDialog5.setLeftButtonText("再想想");
        tipDialog5.setMessageGravity(Gravity.LEFT);
        tipDialog5.show();
    }

    /**
     * 已注册商户提示
     */
    public final void showRepeatDialog(String message) {

        // Frees the shared slot before it is reused for this notice.
        if (tipDialog5 != null) {
            tipDialog5.dismiss();
        }
        // Both buttons only dismiss the notice, so the user stays on the form.
        tipDialog5 = new ConfirmDialog(activity, message, false, true, "", "我知道了");
        tipDialog5.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(View view) {
                tipDialog5.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                tipDialog5.dismiss();
            }
        });
        tipDialog5.show();
    }

    /**
     * 打开下载预览图片
     */
    public final void showImagePreview(String title, String url, String fileUrl, boolean download) {
        // Only one preview is open at a time. Its two callbacks are used differently here: confirm
        // downloads the file, and cancel shares the image.
        if (previewDialog != null) {
            previewDialog.dismiss();
        }
        previewDialog = new ImageDialog(activity, title, fileUrl, download);
        previewDialog.setOnBtnOnClickListener(new ImageDialog.OnImageDialogListener() {
            @Override
            public void onConfirm(String name) {
                // Downloads the address the preview was opened with; the name passed back by the
                // dialog is not used.
                downloadFile(fileUrl);
            }

            @Override
            public void onCancel(String url) {
                // 加载图片后分享到微信
                Glide.with(activity).asBitmap().load(fileUrl).into(new SimpleTarget<Bitmap>() {
                    // The bitmap is loaded asynchronously and then shared to WeChat with scene 0
                    // on the UI thread.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        logoBitmap = resource;
                        runOnUiThread(() -> {
                            WeChatShareUtils.shareImage(wxApi, logoBitmap, 0);
                        });
                    }
                });
            }
        });
        previewDialog.show();
    }

    /**
     * 显示身份证信息输入对话框
     */
    public final void showIdCardInputDialog(UploadImageBean uploadImageBean) {
        // 如果是非法人结算，识别出的身份证号码与法人相同时提示改为法人结算
        if (settlementType == 1) {
            // The number is Base64-decoded, and a missing number counts as empty. In mode 1, a
            // number equal to the stored legal ID diverts to the prompt that offers switching to
            // legal settlement, and this dialog is not shown.
            String inputIdCardNo = uploadImageBean.getNum() == null ? "" : new String(Base64.decode(uploadImageBean.getNum(), Base64.DEFAULT));
            if (inputIdCardNo.equals(StandardInComeInfo.getInstance().getLegalidCardNo())) {
                showLegalConfirmDialog(uploadImageBean);
                return;
            }
        }

        // The confirmation dialog is 80% of the screen width and can only be closed with its own
        // buttons.
        IdCardDialog idCardDialog = new IdCardDialog(activity, R.style.DialogTheme);
        View idCardDialogView = View.inflate(activity, R.layout.dialog_idcard_info, null);
        idCardDialog.setContentView(idCardDialogView);
        idCardDialog.setCancelable(false);
        Window window = idCardDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8F);
        window.setAttributes(attr);
        idCardDialog.show();

        // 初始化组件
        EditText nameEdit = idCardDialogView.findViewById(R.id.ed_name);
        // Both fields start with the recognized values, and the edit icons give each field focus
        // and open the keyboard.
        EditText idCardNoEdit = idCardDialogView.findViewById(R.id.ed_card);
        ImageView editIcon1 = idCardDialogView.findViewById(R.id.btn_up);
        ImageView editIcon2 = idCardDialogView.findViewById(R.id.btn_up_1);
        // 设置初始值
        nameEdit.setText(uploadImageBean.getName());
        // 解码并设置身份证号码
        String decodedIdCardNo = uploadImageBean.getNum() == null ? "" : new String(Base64.decode(uploadImageBean.getNum(), Base64.DEFAULT));
        // Decoded the same way as above, so a null number shows as an empty field.
        idCardNoEdit.setText(decodedIdCardNo);

        // 按钮点击事件
        TextView cancelButton = idCardDialogView.findViewById(R.id.tv_cancel);
        TextView confirmButton = idCardDialogView.findViewById(R.id.tv_ok);

        // 设置编辑图标点击事件 获取焦点
        editIcon1.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Makes the name field focusable, focuses it, opens the keyboard and places the
                // caret at the end of the text.
                nameEdit.setFocusable(true);
                nameEdit.setFocusableInTouchMode(true);
                nameEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) nameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(nameEdit, 0);
                nameEdit.setSelection(nameEdit.getText().toString().length());
            }
        });
        // 设置编辑图标点击事件 获取焦点
        editIcon2.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                idCardNoEdit.setFocusable(true);
                idCardNoEdit.setFocusableInTouchMode(true);
                idCardNoEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) idCardNoEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(idCardNoEdit, 0);
                idCardNoEdit.setSelection(idCardNoEdit.getText().toString().length());
            }
        });

        // 设置确认按钮点击事件
        confirmButton.setOnClickListener(v -> {
            // The trimmed name must be non-empty, and the trimmed ID at least 15 characters long;
            // a 14-character entry is rejected.
            if (nameEdit.getText().toString().trim().equals("")) {
                ToastUtil.show2(activity, "请输入姓名");
                return;
            }
            if (idCardNoEdit.getText().toString().trim().equals("")) {
                ToastUtil.show2(activity, "请输入身份证号");
                return;
            }
            if (idCardNoEdit.getText().toString().trim().length() < 15) {
                ToastUtil.show2(activity, "身份证号位数必须15-18位");
                return;
            }

            // 更新身份证正面 ID 和 URL
            idCardFrontUrl = uploadImageBean.getResourceId();
            // The image URL goes into idCardFrontIds for display and the resource id into
            // idCardFrontUrl, which onSubmitClick later checks.
            idCardFrontIds = uploadImageBean.getImgUrl();
            Glide.with(activity).load(idCardFrontIds).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(theFrontOfIDCard);
            // 更新姓名和身份证号
            tv_name.setText(nameEdit.getText());
            // The name and ID are taken from the edited fields, so corrections the user made
            // replace the recognized values.
            cardholderIDNumber.setText(idCardNoEdit.getText());

            // 隐藏软键盘
            hideKeyboard(this);
            // The keyboard is hidden first so it does not stay open once the dialog is gone.
            idCardDialog.dismiss();
        });

        // 设置取消按钮点击事件
        cancelButton.setOnClickListener(v -> idCardDialog.dismiss());
    }

    /**
     * 显示法人确认对话框
     */
    public final void showLegalConfirmDialog(UploadImageBean uploadImageBean) {
        // 显示确认对话框
        if (tipDialog5 != null) {
            // Frees the shared slot before it is reused for this prompt.
            tipDialog5.dismiss();
        }
        // Offered when the uploaded cardholder ID equals the legal representative's ID. Declining
        // only shows a toast, and the form stays in non-legal mode.
        tipDialog5 = new ConfirmDialog(activity, "商户法人信息与非法人信息一致，请修改结算方式为法人结算", false, false, "确认修改");
        tipDialog5.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(View view) {
                // Declining keeps every current value; the toast asks for a non-legal person's ID
                // instead.
                ToastUtil.show2(activity, "非法人结算请上传非商户法人身份信息！");
            }

            @Override
            public void onRightClick(View view) {
                // 清空所有界面元素和缓存
                clearFormFields();
                // 填入用户信息
                idCardFrontUrl = uploadImageBean.getResourceId();
                // clearFormFields runs while settlementType is still 1, which blanks the name. The
                // front image and recognized name and ID are then filled in.
                idCardFrontIds = uploadImageBean.getImgUrl();

                // 加载持卡人身份证图片
                Glide.with(activity).load(idCardFrontIds).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(theFrontOfIDCard);
                tv_name.setText(uploadImageBean.getName());
                cardholderIDNumber.setText(uploadImageBean.getNum() == null ? "" : new String(Base64.decode(uploadImageBean.getNum(), Base64.DEFAULT)));
                // 更新为法人结算
                settlementType = 0;
                // The mode is written to the singleton right away, so loadStoredInfo below reads
                // 0.
                StandardInComeInfo.getInstance().setSettlementType(settlementType);

                // 更新界面可见性
                updateViewVisibility();

                // 重新加载本地存储的信息
                loadStoredInfo();

                // Because loadStoredInfo runs last, it replaces the name with the stored legal
                // name and restores the stored card, phone and region values. The front image
                // values set above remain, since mode 0 does not reload ID card fields.
                ToastUtil.show2(activity, "修改成功！");
            }
        });
        tipDialog5.boldMessage();
        tipDialog5.setLeftButtonText("取消");
        tipDialog5.setMessageGravity(Gravity.LEFT);
        tipDialog5.show();
    }

    /**
     * 显示身份证日期对话框
     */
    public final void showIdCardDateDialog(UploadImageBean uploadImageBean) {
        // The dialog is 80% of the screen width and can only be closed with its own buttons.
        Dialog idCardDateDialog = new Dialog(activity, R.style.DialogTheme);
        View idCardDateDialogView = View.inflate(activity, R.layout.dialog_idcard_validity, null);
        idCardDateDialog.setContentView(idCardDateDialogView);
        idCardDateDialog.setCancelable(false);
        Window window = idCardDateDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8F);
        window.setAttributes(attr);
        idCardDateDialog.show();
        // 获取开始时间和结束时间图标
        ImageView issueDate = idCardDateDialogView.findViewById(R.id.btn_up);
        ImageView loseDate = idCardDateDialogView.findViewById(R.id.btn_up_1);
        // 获取 时间
        issueDateView = idCardDateDialogView.findViewById(R.id.sTime);
        loseDateView = idCardDateDialogView.findViewById(R.id.eTime);
        // 获取确认和取消按钮
        TextView cancelButton = idCardDateDialogView.findViewById(R.id.tv_cancel);
        TextView confirmButton = idCardDateDialogView.findViewById(R.id.tv_ok);

        // 设置初始时间
        String issueDate_ = uploadImageBean.getIssueDate();
        // Prefilled with the recognized dates; the end date "2999-12-12" is shown as the long-term
        // marker.
        String loseDate_ = uploadImageBean.getLoseDate();
        issueDateView.setText(issueDate_);
        // The comparison assumes the recognition returned a non-null end date.
        loseDateView.setText(loseDate_.equals("2999-12-12") ? "长期" : loseDate_);
        // 设置点击事件
        issueDateView.setOnClickListener(v -> onIssueDateClick(uploadImageBean, v));
        // Tapping the text field or its icon opens the same picker: start dates use false, and end
        // dates use true, which also offers the long-term option.
        loseDateView.setOnClickListener(v -> onLoseDateClick(uploadImageBean, v));
        issueDate.setOnClickListener(v -> onIssueImageClick(uploadImageBean, v));
        loseDate.setOnClickListener(v -> onLoseImageClick(uploadImageBean, v));

        cancelButton.setOnClickListener(v -> dismissDialog(idCardDateDialog, v));
        // Confirm validates the two dates and stores them, so nothing is saved until then.
        confirmButton.setOnClickListener(v -> onIdCardDateConfirm(uploadImageBean, idCardDateDialog, v));
    }

    /**
     * 处理时间确认按钮点击事件
     */
    private void onIdCardDateConfirm(UploadImageBean uploadImageBean, Dialog dialog, View view) {
        // Both dates are required.
        if (TextUtils.isEmpty(issueDateView.getText().toString())) {
            ToastUtil.show2(activity, "请输入身份证有效期始！");
            return;
        }
        if (TextUtils.isEmpty(loseDateView.getText().toString())) {
            ToastUtil.show2(activity, "请输入身份证有效期至！");
            return;
        }
        // These locals shadow the fields of the same name; the fields are assigned through this
        // only after validation passes.
        String handleTime = issueDateView.getText().toString();
        String expireTime = loseDateView.getText().toString();
        if (!expireTime.equals("长期")) {
            // Removing the hyphens turns each date into an integer that sorts by date. For
            // example, "2020-01-05" becomes 20200105 and "2040-01-05" becomes 20400105. A start
            // greater than the end is rejected, while equal dates pass. A long-term end is never
            // compared.
            if (Integer.parseInt(handleTime.replaceAll("-", "")) > Integer.parseInt(expireTime.replaceAll("-", ""))) {
                ToastUtil.show2(activity, "身份证有效始不能大于有效至时间！");
                return;
            }
        }
        // 更新身份证反面 ID 和 URL
        Glide.with(activity).load(uploadImageBean.getImgUrl()).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(reverseOfIDCard);
        // The swapped naming again: idCardBackIds gets the image URL and idCardBackUrl the
        // resource id.
        idCardBackIds = uploadImageBean.getImgUrl();
        idCardBackUrl = uploadImageBean.getResourceId();
        this.handleTime = handleTime;
        this.expireTime = expireTime;

        // 格式化日期显示
        if (expireTime.equals("长期")) {
            // The same display rule as loadStoredInfo: hyphens become dots, and the long-term
            // marker is kept as written.
            identityCardTime.setText(handleTime.replace("-", ".") + " - " + expireTime);
        } else {
            identityCardTime.setText(handleTime.replace("-", ".") + " - " + expireTime.replace("-", "."));
        }

        // The dialog closes only after a successful confirm; every failed check leaves it open.
        dialog.dismiss();
    }

    /**
     * 处理身份证发行日期点击事件
     */
    private void onIssueDateClick(UploadImageBean uploadImageBean, View view) {
        // Start date: the picker opens without the long-term option.
        showDatePicker(uploadImageBean, false);
    }

    /**
     * 处理身份证有效期点击事件
     */
    private void onLoseDateClick(UploadImageBean uploadImageBean, View view) {
        // End date: the picker opens with the long-term option.
        showDatePicker(uploadImageBean, true);
    }

    /**
     * 处理身份证发行日期图标点击事件
     */
    private void onIssueImageClick(UploadImageBean uploadImageBean, View view) {
        showDatePicker(uploadImageBean, false);
    }

    /**
     * 处理身份证有效期图标点击事件
     */
    private void onLoseImageClick(UploadImageBean uploadImageBean, View view) {
        showDatePicker(uploadImageBean, true);
    }

    /**
     * 关闭对话框
     */
    public static void dismissDialog(Dialog dialog, View view) {
        // Static, since it only closes the dialog it is given; the view argument exists to fit the
        // click listener shape.
        dialog.dismiss();
    }

    /**
     * 显示日期选择器，初始日期取自识别结果
     */
    public final void showDatePicker(UploadImageBean uploadImageBean, boolean isEndDate) {
        // The calendar starts at today and is then moved to the recognized date when that date can
        // be parsed.
        Calendar calendar = Calendar.getInstance();
        try {
            if (isEndDate) {
                // A long-term end opens the picker at calendar.set(2099, 1, 1); months start at 0,
                // so that is 1 February 2099.
                if (uploadImageBean.getLoseDate().equals("2999-12-12")) {
                    calendar.set(2099, 1, 1);
                } else {
                    // The date is read as compact yyyyMMdd by position. For example, "20400105"
                    // gives year 2040, month index 0 and day 5, since the month is reduced by one.
                    calendar.set(Integer.parseInt(uploadImageBean.getLoseDate().substring(0, 4)),
                            Integer.parseInt(uploadImageBean.getLoseDate().substring(4, 6)) - 1,
                            Integer.parseInt(uploadImageBean.getLoseDate().substring(6, 8)));
                }
            } else {
                calendar.set(Integer.parseInt(uploadImageBean.getIssueDate().substring(0, 4)),
                        Integer.parseInt(uploadImageBean.getIssueDate().substring(4, 6)) - 1,
                        Integer.parseInt(uploadImageBean.getIssueDate().substring(6, 8)));
            }
        } catch (Exception e) {
            // Any parse failure is only logged, and the picker then opens at today's date.
            e.printStackTrace();
        }
        // Only the year, month and day wheels are shown. The long-term button is offered only for
        // end dates, and the picker is attached to the activity's content view as a dialog that
        // does not close on an outside tap.
        new TimePickerBuilder(activity, (date, v) -> onDateSelected(isEndDate, date, v), () -> onLongTermSelected())
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLongVisible(isEndDate)
                .setTitleSize(18)
                .setTitleText("日期选择")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier(2.5F)
                .setItemVisibleCount(3)
                .setDate(calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build()
                .show();
    }

    /**
     * 显示上传结果对话框
     */
    public final void showUploadResultDialog(GUploadModel uploadimgDTO) {
        // Shown before its window is customized, the same way as the agreement dialog, so the
        // custom layout replaces the default body.
        AlertDialog uploadResultDialog = new AlertDialog.Builder(this).create();
        uploadResultDialog.show();
        uploadResultDialog.setCancelable(false);
        Window window = uploadResultDialog.getWindow();
        if (window != null) {
            window.setContentView(2131427573);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(2131820825);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing FLAG_ALT_FOCUSABLE_IM lets text fields in the custom layout open the soft
            // keyboard, which an AlertDialog window blocks by default.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams tempX = window.getAttributes();
            // 90% of the screen width, so a 1080-pixel screen gives 972 pixels.
            tempX.width = (int) (SystemUtils.getScreenWidth(this) * 0.9f);
            tempX.gravity = Gravity.CENTER;
            window.setAttributes(tempX);

            // 获取取消和确认按钮
            Button cancelButton = window.findViewById(R.id.btn_cancel);
            Button okButton = window.findViewById(R.id.btn_ok);
            cancelButton.setOnClickListener(v -> {
                dismissAlertDialog(uploadResultDialog, v);
            });
            // Only OK applies the upload; cancel just closes the dialog.
            okButton.setOnClickListener(v -> {
                onUploadConfirm(uploadResultDialog, uploadimgDTO, v);
            });
        }
    }

    /**
     * 关闭弹窗
     */
    public static void dismissAlertDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 处理确认
     */
    private void onUploadConfirm(AlertDialog dialog, GUploadModel uploadimgDTO, View view) {
        // Accepting switches the number field to manual entry and clears any previous number and
        // bank name, then shows the uploaded card picture.
        dialog.dismiss();
        initBankCardInput();
        // The swapped naming again: the image URL goes into cardInfoIds and the resource id into
        // cardInfoUrl.
        cardInfoIds = uploadimgDTO.getData().getImgUrl();
        cardInfoUrl = uploadimgDTO.getData().getResourceId();
        // The uploaded picture is loaded into both card views so either mode shows it.
        Glide.with(activity).load(uploadimgDTO.getData().getImgUrl()).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(bankCardImg);
        Glide.with(activity).load(uploadimgDTO.getData().getImgUrl()).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(bankCardImg2);
    }

    /**
     * 显示省市选择器
     */
    public final void showAreaPicker() {
        // The selected wheel positions index areaList for the province and the child lists for the
        // city.
        OptionsPickerView areaAndCityPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 选中的地址信息
                String province = areaList.size() > 0 ? areaList.get(options1).getPickerViewText() : "";
                // Empty lists give empty names instead of an index error.
                String city = areaChildNames.size() > 0 && areaChildNames.get(options1).size() > 0
                        ? areaChildNames.get(options1).get(options2) : "";
                // The names are written to the fields first, and the codes below follow from the
                // same province and city indexes.
                StandardInComeSettleActivtiy.this.provinceName = province;
                StandardInComeSettleActivtiy.this.cityName = city;
                // 当前选中的省市地址code编码
                StandardInComeSettleActivtiy.this.provinceCode = areaList.get(options1).getCupRegionCode();
                // A province with no children gives an empty city code.
                StandardInComeSettleActivtiy.this.cityCode = areaList.get(options1).getChildren().size() > 0
                        ? areaList.get(options1).getChildren().get(options2).getCupRegionCode() : "";
                // The names are joined here without a separator.
                tv_city.setText(StandardInComeSettleActivtiy.this.provinceName + StandardInComeSettleActivtiy.this.cityName);
            }
        })
                .setTitleText("选择地区")
                .setDividerColor(getResources().getColor(R.color.picker_line))
                .setTextColorCenter(getResources().getColor(2131034220))
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(15)
                .setSubmitColor(getResources().getColor(R.color.picker_button))
                .setCancelColor(getResources().getColor(R.color.picker_button))
                .setContentTextSize(16)
                .setSubCalSize(15)
                .setLineSpacingMultiplier(2.3F)
                .setItemVisibleCount(4)
                .build();
        // Two levels: provinces in the first wheel, and the selected province's cities in the
        // second.
        areaAndCityPicker.setPicker(areaList, areaChildNames);
        areaAndCityPicker.show();
    }

    /**
     * 显示结算方式选择器
     */
    public final void showSettlementTypePicker() {
        // Options are cleared and added again below, and any picker still open is dismissed, so
        // only one exists at a time.
        settlementOptions.clear();
        if (optionsPicker != null) {
            optionsPicker.dismiss();
        }
        // The custom title layout supplies its own confirm and cancel buttons (see
        // initPickerLayout); the select listener runs when confirm calls returnData.
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(activity, (options1, options2, options3, view1) -> {
            onSettlementTypeSelected(options1, options2, options3, view1);
        })
                .setItemVisibleCount(4)
                .setDividerColor(0)
                .setOutSideCancelable(false)
                .setTextColorCenter(getResources().getColor(R.color.text_dark))
                .setTextColorOut(getResources().getColor(R.color.picker_text_out))
                .setBgColor(getResources().getColor(R.color.white))
                .setDividerColor(getResources().getColor(R.color.picker_line))
                .setLineSpacingMultiplier(2.5f)
                .setLayoutRes(R.layout.layout_picker_title, view -> {
                    initPickerLayout(view);
                });
        optionsPicker = pickerBuilder.build();
        // The picker's dialog container is resized to full width at the bottom with no side
        // margins, and its window slides in with a light dim.
        Dialog pickerDialog = optionsPicker.getDialog();
        if (pickerDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            optionsPicker.getDialogContainerLayout().setLayoutParams(params);
            Window window = pickerDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.1f);
            }
        }
        // Option order is the encoding: index 0 becomes settlementType 0 (legal) and index 1
        // becomes 1 (non-legal).
        settlementOptions.add("法人结算");
        settlementOptions.add("非法人结算");
        optionsPicker.setPicker(settlementOptions);
        optionsPicker.show();
        // Preselection happens after show, and uses the current settlementType directly as the
        // option index.
        optionsPicker.setSelectOptions(settlementType);
    }

    /**
     * 设置结算方式对话框自定义布局
     */
    private void initPickerLayout(View view) {
        // 设置标题
        TextView tvTitle = view.findViewById(com.obvetor.shouft.merchants.R.id.title);
        // Fills the custom title, then wires the layout's own buttons, since the layout's confirm
        // and cancel replace the picker's built-in ones.
        tvTitle.setText("选择结算方式");

        // 获取确认和取消按钮
        TextView tvConfirm = view.findViewById(com.obvetor.shouft.merchants.R.id.tv_finish);
        TextView tvCancel = view.findViewById(com.obvetor.shouft.merchants.R.id.iv_cancel);
        // The cancel text gets the same resource color as the agreement link.
        tvCancel.setTextColor(getResources().getColor(2131034211));
        // 设置按钮点击事件
        tvConfirm.setOnClickListener(v -> onPickerConfirm(v));
        // Cancel only closes the picker, so settlementType and the form stay unchanged.
        tvCancel.setOnClickListener(v -> onPickerCancel(v));
    }

    /**
     * 处理选择器取消按钮点击事件
     */
    private void onPickerCancel(View view) {
        // Dismisses without calling returnData, so the select listener never runs.
        optionsPicker.dismiss();
    }

    /**
     * 处理选择器确认按钮点击事件
     */
    private void onPickerConfirm(View view) {
        // returnData passes the current wheel position to the select listener, which is
        // onSettlementTypeSelected, before the picker closes.
        optionsPicker.returnData();
        optionsPicker.dismiss();
    }

    /**
     * 处理结算类型选择事件
     */
    private void onSettlementTypeSelected(int options1, int options2, int options3, View v) {
        // The option index becomes the mode with no translation.
        settlementType = options1;
        clearingForm.setText(settlementType == 1 ? "非法人结算" : "法人结算");
        // Choosing a mode always clears the form, even when the same mode is picked again, and
        // clearFormFields already sees the new mode when it decides how to reset the name.
        clearFormFields();  //清空结算卡信息
        // Updating visibility last shows the sections of the new mode over the cleared fields.
        updateViewVisibility();
    }

    /**
     * 处理时间选择事件
     */
    private void onDateSelected(boolean isEndDate, Date date, View v) {
        // Dates are written as "yyyy-MM-dd", the form onIdCardDateConfirm expects when it removes
        // the hyphens to compare them.
        if (isEndDate) {
            // 设置结束日期
            loseDateView.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
        } else {
            // 设置开始日期
            issueDateView.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
        }
    }

    /**
     * 处理长期选项点击事件
     */
    private void onLongTermSelected() {
        // The long-term marker replaces any end date; onIdCardDateConfirm skips the order check
        // when it sees it.
        loseDateView.setText("长期");
    }

    /**
     * 压缩图片后上传
     */
    public final void compressAndUpload(String path, boolean isLegal) {
        // Any exception while compressing is logged and reported with a failure toast, and nothing
        // is uploaded.
        try {
            // The storage root is created if it is missing, and each file is named with the
            // current milliseconds plus ".jpg".
            savePath = FileUtil.getStorageRoot(this);
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            fileName = System.currentTimeMillis() + ".jpg";
            // 压缩图片
            int height = DensityUtils.dp2px(this, 80.0f);
            // The bound is 80dp converted to pixels for both width and height; at a density of 3
            // that is 240 pixels.
            BitmapFileUtil.scaleFileByPath(path, savePath + fileName, height, height, isLegal);
            File file1 = new File(savePath + fileName);
            // 判断文件是否存在
            if (file1.exists()) {
                // The upload starts only if the compressed file was actually written.
                setUploadFilePath(savePath + fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show2(this, "上传失败！");
        }
    }

    /**
     * The name of the last compressed file, combined with savePath to form the upload path.
     */
    public String fileName;

    /**
     * 上传照片执行识别
     *
     * @param uploadFilePath
     */
    public final void setUploadFilePath(String uploadFilePath) {
        // The path is saved before the request starts, so the code 4004 retry in onSuccess can
        // send the same file again.
        this.uploadFilePath = uploadFilePath;
        presenter.queryRecordPage(uploadFilePath, 3);
    }

    /**
     * 打开相机
     */
    public final void requestCamera(String typeStr) {
        // The camera opens only after the camera and storage permissions are granted; on a
        // permanent denial a tip dialog points to the settings.
        PermissionRequester.requestPermissions(
                (FragmentActivity) activity,
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        // The type string says which picture is being taken. onActivityResult
                        // reads the returned type to choose the upload kind.
                        intent.putExtra("code", 101);
                        intent.putExtra("type", typeStr);
                        startActivityForResult(intent, 101);
                    }

                    @Override
                    public void onDenied() {

                    }

                    @Override
                    public void onDeniedForever() {
                        showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
                    }
                },
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    /**
     * 打开银行卡拍照
     */
    public final void requestCameraPermission() {
        // Same permission handling as requestCamera, but it opens the card camera.
        PermissionRequester.requestPermissions(
                (FragmentActivity) activity,
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The card camera is started with type "4" and request code 101, and its
                        // RESULT_OK path is sent to recognition in onActivityResult.
                        ActivityIntentBuilder.from(activity).setTargetClass(CameraCardActivity.class)
                                .putString2("type", "4")
                                .setRequestCode(101)
                                .startActivity();
                    }

                    @Override
                    public void onDenied() {

                    }

                    @Override
                    public void onDeniedForever() {
                        showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
                    }
                },
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    /**
     * 初始化授权书下载回调
     */
    public final void initDownloadCallback() {
        // The download callback is shared by every downloadFile call; success, failure and finish
        // all dismiss the loading dialog.
        downloadCallback = new ApkUpdateManager.DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long downloaded, long total) {
            }

            @Override
            public void onSuccess(String apkPath) {
                // The parameter holds the saved file's path whatever its name says.
                LogUtils.logDebug("path=" + apkPath);
                dismissLoadingDialog();
                // Scanning the saved file adds it to the media store so the gallery can show it.
                MediaScannerConnection.scanFile(activity, new String[]{apkPath}, null, (s, uri) -> {
                    LogUtils.logDebug("InstallUtils Media scanner completed");
                });
                ToastUtil.show2(activity, "保存成功");
                // The preview is closed after both a successful and a failed download.
                if (previewDialog != null) {
                    previewDialog.dismiss();
                }
            }


            @Override
            public void onError(Exception e) {// 显示下载失败的提示
                ToastUtil.show2(activity, "下载失败,请稍候再次尝试！");
                dismissLoadingDialog();
                if (previewDialog != null) {
                    previewDialog.dismiss();
                }
            }

            @Override
            public void onFinish() {
                // Dismissing again here covers the case where neither success nor error ran.
                dismissLoadingDialog();
            }
        };
    }

    /**
     * 软件盘隐藏
     */
    public static void hideKeyboard(Activity activity) {
        // The keyboard is hidden using the decor view's window token, so it works whichever view
        // holds focus.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Result code 111 is checked first and for any request code. It carries a file path and a
        // capture type, and that type picks the upload kind.
        super.onActivityResult(requestCode, resultCode, resultData);
        if (resultCode == 111) {
            if (resultData == null) {
                return;
            }
            String resultPath = resultData.getStringExtra("filePath");
            int typeStr = resultData.getIntExtra("type", 0);
            // Front ID photos report type 1 or 11, back photos 2 or 12, and authorization photos 3
            // or 13. Any other type is ignored.
            if (typeStr == 1 || typeStr == 11) {//身份证正面
                // Front and back uploads use presenter kinds 0 and 2, and the authorization uses
                // 11, the same number as the onSuccess branch that stores the authorization.
                presenter.uploadImage(resultPath, 0);
            } else if (typeStr == 2 || typeStr == 12) {//身份证反面
                presenter.uploadImage(resultPath, 2);
            } else if (typeStr == 3||typeStr==13) {//授权书
                presenter.uploadImage(resultPath, 11);
            }
            // Returning here keeps a 111 result from reaching the RESULT_OK branches below.
            return;
        }
        if (resultCode == RESULT_OK) {
            // A RESULT_OK with request code 101 sends the returned path to card recognition.
            if (requestCode == 101) {
                if (resultData == null) {
                    return;
                }
                String resultPath = resultData.getStringExtra("filePath");
                setUploadFilePath(resultPath);
            } else if (requestCode == 188) {
                // Picker results take the first selected item only and upload its compressed path.
                if (PictureSelector.obtainMultipleResult(resultData).get(0) != null) {
                    selectedMedia = PictureSelector.obtainMultipleResult(resultData).get(0);
                    // 图片压缩
                    compressAndUpload(selectedMedia.getCompressPath(), false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // No extra cleanup is done beyond the base class.
        super.onDestroy();
    }

    // 键盘隐藏时清除焦点，输入卡号时拉起键盘
    public final void initKeyboardListener() {
        // When the keyboard hides, the number field loses focus, and the focus listener from
        // initBankCardInput then runs the card lookup.
        KeyboardListenerUtil.with(activity).setKeyboardVisibilityListener(new KeyboardListenerUtil.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown() {
            }

            @Override
            public void onKeyboardHidden() {
                bank_num.clearFocus();
            }
        });

        bank_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in the number field while the keyboard is hidden toggles it back open, so
                // entry can continue.
                if (s.length() > 0) {
                    //软件盘显示拉起
                    if (!KeyboardUtil.isKeyboardShowing(activity)) { // 键盘隐藏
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
     * 重置银行卡号输入，改为手动填写
     */
    public final void initBankCardInput() {
        // The keyboard listener is installed before the field is cleared and unlocked.
        initKeyboardListener();
        bank_num.setText("");
        bankName.setText("");
        bank_num.setHint("请填写银行卡卡号");
        // A recognized number leaves the field disabled; enabling focus here is what allows manual
        // entry.
        bank_num.setEnabled(true);
        bank_num.setFocusable(true); // 使 EditText 可获得焦点
        bank_num.setFocusableInTouchMode(true); // 使 EditText 在触摸模式下可获得焦点
        bank_num.requestFocus(); // 请求焦点
        // The lookup runs when the field loses focus, not while typing.
        bank_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    bank_num.clearFocus();
                    // An empty field does nothing. A number shorter than 12 characters shows a
                    // message. Anything longer sets bankAction to 1 and looks up the number
                    // without spaces, and onSuccess type 3 then fills in the bank name and account
                    // type.
                    if (bank_num.getText().toString().length() == 0) {
                        return;
                    }
                    if (bank_num.getText().toString().length() < 12) {
                        ToastUtil.show2(activity, "请输入正确的卡号！");
                        return;
                    }
                    bankAction = 1;
                    presenter.queryMerchantByPhone(bank_num.getText().toString().replace(" ", ""));
                }
            }
        });
    }

}

/*
 * Collects the legal person's ID card data: photos of both card sides, the name, the number and
 * the validity dates. Tapping a card image requests camera and storage permissions and opens
 * CameraActivity. Its result starts an upload through the presenter, and the onUploadImage
 * callback opens a confirm dialog for the front (name and number) or the back (validity dates).
 * Confirmed values go into fields and views, and saveInfoToCache copies the fields into the
 * StandardInComeInfo singleton, which loadSavedInfo reads back in onCreate. Submit needs both
 * photo URLs before it calls submitForm; an onSuccess of type 3 with code 1 saves the form and
 * opens the settlement screen.
 */
package com.obvetor.shouft.merchants.ui.activity.standardincoming;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.BaseDTO;
import com.obvetor.shouft.merchants.model.ScanCodeUploadImage;
import com.obvetor.shouft.merchants.model.StandardInComeInfo;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.shouft.merchants.ui.activity.other.CameraActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.activity.ActivityStack;
import app.dialog.ConfirmDialog;
import app.dialog.IdCardDialog;
import app.permission.PermissionCallback;
import app.presenter.MerchantPresenter3;
import app.util.ActivityIntentBuilder;
import app.util.DateUtils;
import app.util.LogUtils;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.SystemUtils;
import app.util.ToastUtil;

import app.ui.callback.BasicDataView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves both as the view for MerchantPresenter3 (through BasicDataView) and as the title bar's
 * click listener, whose left button asks for confirmation before leaving.
 */
public class StandardInComeingLegalpersonActivity extends BaseActivity<BasicDataView, MerchantPresenter3> implements BasicDataView, TitlebarView.onViewClick {
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.iv_front_id_card)
    public ImageView mIvFront;  //身份证人像面
    @BindView(R.id.iv_reverse_id_card)
    public ImageView mIvReverse; //身份证国徽面


    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.edt_card_num)
    public TextView edt_card_num;
    /**
     * Not bound from the layout: showBackDialog points issueDateView and loseDateView at the back
     * dialog's date texts, so onDateSelected and setLongTermDate write into whichever back dialog
     * was opened last.
     */
    public TextView issueDateView;

    /**
     * Working copies that are mirrored to StandardInComeInfo. name and cardNum are re-read from
     * tv_name and edt_card_num just before each save, so between saves they can differ from the
     * screen.
     */
    public String name="";
    public String cardNum="";
    public String frontUrl="";
    public String backUrl="";

    /**
     * Resource ids returned with each uploaded image, saved alongside the URLs.
     */
    public String frontFssId="";
    public String backFssId="";

    /**
     * Validity dates as confirmed in the back dialog; loseDate may hold the text 长期 (long term)
     * instead of a date.
     */
    public String issueDate = "";
    public TextView loseDateView;
    public String loseDate = "";
    /**
     * Kept so that showExitDialog can dismiss an earlier exit dialog before it shows a new one.
     */
    public ConfirmDialog dialog;
    @BindView(R.id.time)
    public TextView time;


    @Override
    public MerchantPresenter3 createPresenter() {
        return new MerchantPresenter3();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_legal_person;
    }

    /**
     * Read once in onCreate and passed on unchanged to the settlement screen by goToSettle; they
     * are not used to fill the form.
     */
    public String intentIdCardNo;
    public String intentName;

    public final void readIntentExtras() {
        intentIdCardNo = getIntent().getStringExtra("legalidCardNo");
        intentName = getIntent().getStringExtra("legalName");
    }


    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String s) {
        showLoadingDialog(s);
    }

    @Override
    public void onError(String s) {
        ToastUtil.show2(activity,s);
    }

    @Override
    public void onScanCodeUploadImage(ScanCodeUploadImage image, int side) {
    }

    /**
     * Only type 3 is handled. The JSON reply is parsed as BaseDTO, and code 1 saves the form and
     * opens the settlement screen; any other code shows the reply's message.
     */
    @Override
    public void onSuccess(int type, String tip) {
        if (type==3){
            BaseDTO bean = JSON.parseObject(tip, BaseDTO.class);
            if (bean.getCode()==1){
                goToSettle();
            }else {
                ToastUtil.show2(activity,bean.getMessage());
            }
        }
    }

    @Override
    public void onAreaList(List<AreaBeanVO> areaList) {
    }


    @Override
    public void onFailed(String message) {
        ToastUtil.show2(activity,message);
    }

    /**
     * side matches the value onActivityResult passed to uploadImageUrl: 0 for the portrait side, 2
     * for the emblem side. Other values are ignored.
     */
    @Override
    public void onUploadImage(UploadImageBean data, int side) {
        if (side==0){   //身份证人像面ocr识别完成回调
            showFrontDialog(data);
        }else if (side==2){   //身份证国徽面ocr识别完成回调
           showBackDialog(data);
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBar(this, false, true);
        // Registers with ActivityStack, whose finishAll is what the exit dialog calls. The form is
        // then restored from StandardInComeInfo.
        ActivityStack.push(this);
        titlebarView.setOnViewClick(this);
        readIntentExtras();
        loadSavedInfo();
    }

    /**
     * Save-button path: copies the two text views into the fields, writes every field to the
     * singleton and closes only this screen.
     */
    public final void saveAndFinish() {
        name = tv_name.getText().toString();
        cardNum = edt_card_num.getText().toString();
        saveInfoToCache();
        finish();
    }

    @Override
    public void leftClick() {
       showExitDialog();
    }

    @Override
    public void rightClick() {

    }

    /**
     * Same copy and save as saveAndFinish, but this screen stays open while
     * StandardInComeSettleActivtiy starts with the two original intent extras.
     */
    public final void goToSettle() {
        name = tv_name.getText().toString();
        cardNum = edt_card_num.getText().toString();
        saveInfoToCache();
        ActivityIntentBuilder.from(activity)
                .putString2("legalidCardNo",intentIdCardNo)
                .putString2("legalName",intentName)
                .setTargetClass(StandardInComeSettleActivtiy.class).startActivity();
    }


    /**
     * Restores every field from the singleton, then fills only the views whose values are
     * non-empty, so a fresh form keeps its layout defaults.
     */
    public final void loadSavedInfo() {
        frontFssId=StandardInComeInfo.getInstance().getLegalFaceFssId();
        frontUrl=StandardInComeInfo.getInstance().getLegalFacefssUrl();

        backFssId=StandardInComeInfo.getInstance().getLegalNationalFssId();
        backUrl=StandardInComeInfo.getInstance().getLegalNationalFssUrl();

        cardNum=StandardInComeInfo.getInstance().getLegalidCardNo();
        name=StandardInComeInfo.getInstance().getLegalName();

        issueDate=StandardInComeInfo.getInstance().getLegalidEffectTime();
        loseDate=StandardInComeInfo.getInstance().getLegalidValidTime();

        if (!TextUtils.isEmpty(frontUrl)) {
            Glide.with(activity).load(frontUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvFront);
        }

        if (!TextUtils.isEmpty(backUrl)) {
            Glide.with(activity).load(backUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvReverse);
        }

        if (!TextUtils.isEmpty(name)) {
            tv_name.setText(name);
        }
        if (!TextUtils.isEmpty(cardNum)) {
            edt_card_num.setText(cardNum);
        }
        // The period line is built only when loseDate is set. 长期 is appended as it is, while a
        // date has its dashes turned into dots: 2020-03-15 and 2040-03-15 give 2020.03.15 -
        // 2040.03.15.
        if (!TextUtils.isEmpty(loseDate)) {
            if (loseDate.equals("长期")){
                time.setText(issueDate.replace("-", ".")+" - "+loseDate);
            }else {
                time.setText(issueDate.replace("-", ".")+" - "+loseDate.replace("-", "."));
            }
        }
    }

    /**
     * Replaces any earlier exit dialog. The confirm button (仍然退出, "exit anyway") finishes every
     * activity in ActivityStack without saving, as the warning that entered data will not be kept
     * says. The left button (再想想) has no action of its own.
     */
    public final void showExitDialog() {
        if(dialog!=null){
            dialog.dismiss();
        }
        dialog=new ConfirmDialog(activity, "返回将不会保留已填写的资料，是否退出？", false, false, "仍然退出");

        dialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View v) {
                ActivityStack.finishAll();
            }

            @Override
            public void onLeftClick(View v) {

            }
        });
        dialog.boldMessage();
        dialog.setLeftButtonText("再想想");
        dialog.setMessageGravity(Gravity.LEFT);
        dialog.show();

    }


    /**
     * Only resultCode 111 from the camera is handled, and requestCode is not checked; a null
     * Intent is ignored. The photo path and type come back as extras: type 1 or 11 uploads as side
     * 0 (portrait), type 2 or 12 as side 2 (emblem). The result comes back later through
     * onUploadImage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logDebug("resultCode=" + resultCode + "  requestCode=" + requestCode);

        if (resultCode==111) {  //获取到相机拍照的身份证照片
            if(data==null){
                return;
            }
            String path = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 11||type==1) {
                presenter.uploadImageUrl(path, 0);
            } else if (type == 12||type==2) {
                presenter.uploadImageUrl(path, 2);
            }
        }
    }




    @OnClick({R.id.iv_front_id_card,R.id.iv_reverse_id_card,R.id.save,R.id.submit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.submit:
                // Photos are checked front first, then back, and only the first missing one gets a
                // toast. The name and number are sent straight from the text views, with the fixed
                // argument 1.
                if (TextUtils.isEmpty(frontUrl)){
                    ToastUtil.show2(activity,"请上传身份证人像面");
                }else if (TextUtils.isEmpty(backUrl)){
                    ToastUtil.show2(activity,"请上传身份证国徽面");
                }else {
                    presenter.submitForm(tv_name.getText().toString(),edt_card_num.getText().toString(),1);
                }
                break;
            case R.id.save:
                saveAndFinish();
                break;

            case R.id.iv_front_id_card:
                openCamera("1");
                break;
            case R.id.iv_reverse_id_card:
                openCamera("2");
                break;
        }
    }



    /**
     * Requests camera, read-storage and write-storage permissions. Only when they are granted does
     * CameraActivity start, with request code 101 and the side as the string type "1" or "2". A
     * plain denial does nothing; a permanent denial shows a tip that points to the app settings.
     */
    public final void openCamera(final String type) {
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("code", 101);
                intent.putExtra("type", type);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDenied() {
            }

            @Override
            public void onDeniedForever() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }





    /**
     * Pressing Back opens the same exit dialog as the title bar's left button and consumes the
     * event, so the default handling does not finish the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 用日历控件来设置时间
     */
    public final void showDatePicker(UploadImageBean data, boolean isLoseDate) {
        // The picker opens on the date from the scanned data, read as yyyyMMdd at fixed offsets
        // with the month made zero-based: 20200315 gives year 2020, month index 2 (March), day 15.
        // An end date of 2999-12-12 opens at 2099, month index 1, day 1. If any part fails to
        // parse, set is never reached and the picker opens on today.
        Calendar calendar = Calendar.getInstance();

        try {
            if (isLoseDate) {
                if (data.getLoseDate().equals("2999-12-12")) {
                    calendar.set(2099, 1, 1);
                } else {
                    calendar.set(Integer.parseInt(data.getLoseDate().substring(0, 4)), Integer.parseInt(data.getLoseDate().substring(4, 6)) - 1, Integer.parseInt(data.getLoseDate().substring(6, 8)));
                }
            } else {
                calendar.set(Integer.parseInt(data.getIssueDate().substring(0, 4)), Integer.parseInt(data.getIssueDate().substring(4, 6)) - 1, Integer.parseInt(data.getIssueDate().substring(6, 8)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This local named activity hides the inherited activity field, so the builder uses
        // this.activity as its context while the callbacks go to this instance.
        final StandardInComeingLegalpersonActivity activity = this;
        // Only the year, month and day wheels are shown. The long-term button is visible only when
        // picking the end date, and it calls setLongTermDate; a chosen date goes to
        // onDateSelected.
        TimePickerBuilder builder = new TimePickerBuilder(this.activity,
                (date, v) -> {
                    activity.onDateSelected(isLoseDate, date, v);
                }, () -> activity.setLongTermDate()).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLongVisible(isLoseDate)
                .setTitleSize(18)
                .setTitleText("日期选择")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier((float) 2.5)
                .setItemVisibleCount(3)
                .setDate(calendar)
                .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false)
                .isDialog(true);
        TimePickerView pickerView = builder.setDecorView((ViewGroup) this.activity.getWindow().getDecorView().findViewById(android.R.id.content)).build();
        pickerView.show();
    }

    /**
     * Selected dates are shown as yyyy-MM-dd, the form that onValidityConfirmed strips dashes
     * from before comparing and then stores.
     */
    private void onDateSelected(boolean isLoseDate, Date date, View v) {
        if (isLoseDate) {
            loseDateView.setText(DateUtils.format(date, "yyyy-MM-dd"));
        } else {
            issueDateView.setText(DateUtils.format(date, "yyyy-MM-dd"));
        }
    }

    /**
     * Writes 长期 in place of a date; onValidityConfirmed skips the order check for this text.
     */
    private void setLongTermDate() {
        loseDateView.setText("长期");
    }



    /**
     * Shows the recognized name and number for checking before they reach the form. The dialog
     * cannot be cancelled, so only its cancel and OK buttons close it. Its width is 80% of the
     * screen, for example 864 px on a 1080 px screen.
     */
    public final void showFrontDialog(UploadImageBean data) {
        final IdCardDialog dialog = new IdCardDialog(activity, R.style.DialogTheme);
        View dView = View.inflate(activity, R.layout.layout_dialog_id_card_person, null);
        dialog.setContentView(dView);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8f);
        window.setAttributes(lp);
        dialog.show();

        final EditText nameEdit = (EditText) dView.findViewById(R.id.tv_name);
        final EditText numEdit = dView.findViewById(R.id.edt_card_num);

        ImageView cookName=(ImageView)dView.findViewById(R.id.image_update);
        ImageView cookNum=(ImageView)dView.findViewById(R.id.image_update2);

        nameEdit.setText(data.getName());
        // The number arrives Base64-encoded and is decoded with the platform default charset; a
        // null number leaves the field empty.
        numEdit.setText(data.getNum() == null ? "" : new String(Base64.decode(data.getNum(), Base64.DEFAULT)));

        TextView cancel=(TextView)dView.findViewById(R.id.tv_cancel);
        TextView save=(TextView)dView.findViewById(R.id.tv_ok);

        // The images next to each field make that field editable, focus it, open the soft keyboard
        // and move the caret to the end.
        cookName.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                nameEdit.setFocusable(true);
                nameEdit.setFocusableInTouchMode(true);
                nameEdit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) nameEdit.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(nameEdit, 0);
                nameEdit.setSelection(nameEdit.getText().toString().length());
            }
        });

        cookNum.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                numEdit.setFocusable(true);
                numEdit.setFocusableInTouchMode(true);
                numEdit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) numEdit.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(numEdit, 0);
                numEdit.setSelection(numEdit.getText().toString().length());
            }
        });


        save.setOnClickListener((v) -> {
            onIdCardConfirmed(nameEdit, numEdit, data, dialog, v);
        });

        cancel.setOnClickListener((v) -> {
            dismissIdDialog(dialog, v);
        });


    }

    /**
     * Checks stop at the first failure: a blank name, a blank number, then a trimmed number
     * shorter than 15 characters. On success, the front image's id and URL are stored and shown,
     * and the edited texts are copied to the form views. The name and cardNum fields are updated
     * only at save time.
     */
    private void onIdCardConfirmed(EditText nameEdit, EditText numEdit, UploadImageBean data, IdCardDialog dialog, View v) {
        if (nameEdit.getText().toString().trim().equals("")) {
            ToastUtil.show2(activity, "请输入姓名");
            return;
        }

        if (numEdit.getText().toString().trim().equals("")) {
            ToastUtil.show2(activity, "请输入身份证号");
            return;
        }

        if (numEdit.getText().toString().trim().length() < 15) {
            ToastUtil.show2(activity, "身份证号位数必须15-18位");
            return;
        }

        frontFssId=data.getResourceId();
        frontUrl=data.getImgUrl();
        Glide.with(activity).load(frontUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvFront);
        tv_name.setText(nameEdit.getText());
        edt_card_num.setText(numEdit.getText());

        hideKeyboard(this);
        dialog.dismiss();
    }

    /**
     * Hides the soft keyboard using the window token of the given activity's decor view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void dismissIdDialog(IdCardDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Shows the recognized validity dates for checking; an end date of 2999-12-12 is displayed as
     * 长期. It also points issueDateView and loseDateView at this dialog's texts so the date picker
     * can write back into them. Each date text and its edit image open the picker for that date.
     */
    public final void showBackDialog(UploadImageBean data) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        View dView = View.inflate(activity, R.layout.layout_dailog_validity_period_person, null);
        dialog.setContentView(dView);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8f);
        window.setAttributes(lp);
        dialog.show();

        ImageView issueDateEdit = (ImageView) dView.findViewById(R.id.image_update);
        ImageView closeLoseDateEdit = (ImageView) dView.findViewById(R.id.image_update2);
        issueDateView = (TextView) dView.findViewById(R.id.sTime);
        loseDateView = (TextView) dView.findViewById(R.id.eTime);
        TextView cancel = (TextView) dView.findViewById(R.id.tv_cancel);
        TextView save = (TextView) dView.findViewById(R.id.tv_ok);

        String issueDate = data.getIssueDate();
        String loseDate = data.getLoseDate();

        issueDateView.setText(issueDate);
        loseDateView.setText(loseDate.equals("2999-12-12") ? "长期" : loseDate);

        issueDateView.setOnClickListener((v) -> {
            pickIssueDate(data, v);
        });

        loseDateView.setOnClickListener((v) -> {
            pickLoseDate(data, v);
        });

        issueDateEdit.setOnClickListener((v) -> {
            editIssueDate(data, v);
        });

        closeLoseDateEdit.setOnClickListener((v) -> {
            editLoseDate(data, v);
        });

        cancel.setOnClickListener((v) -> {
            dismissDialog(dialog, v);
        });

        save.setOnClickListener((v) -> {
            onValidityConfirmed(data, dialog, v);
        });
    }

    private void pickIssueDate(UploadImageBean data, View v) {
        showDatePicker(data, false);
    }

    private void pickLoseDate(UploadImageBean data, View v) {
        showDatePicker(data, true);
    }

    private void editIssueDate(UploadImageBean data, View v) {
        showDatePicker(data, false);
    }

    private void editLoseDate(UploadImageBean data, View v) {
        showDatePicker(data, true);
    }

    public static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Both dates must be non-empty. Unless the end date is 长期, dashes are removed and the two are
     * compared as numbers: 2020-03-15 against 2040-03-15 compares 20200315 with 20400315. A larger
     * issue date stops with a toast. On success, the back image's URL and id and both dates are
     * stored, and the period line is rebuilt as in loadSavedInfo.
     */
    private void onValidityConfirmed(UploadImageBean data, Dialog dialog, View v) {
        if (TextUtils.isEmpty(issueDateView.getText().toString())) {
            ToastUtil.show2(activity, "请输入身份证有效期始！");
            return;
        }

        if (TextUtils.isEmpty(loseDateView.getText().toString())) {
            ToastUtil.show2(activity, "请输入身份证有效期至！");
            return;
        }

        String issueDate = issueDateView.getText().toString();
        String loseDate = loseDateView.getText().toString();

        if (!"长期".equals(loseDate)) {
            if (Integer.parseInt(issueDate.replaceAll("-", "")) > Integer.parseInt(loseDate.replaceAll("-", ""))) {
                ToastUtil.show2(activity, "身份证有效始不能大于有效至时间！");
                return;
            }
        }

        Glide.with(activity).load(data.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvReverse);
        backUrl=data.getImgUrl();
        backFssId=data.getResourceId();
        this.issueDate = issueDate;
        this.loseDate = loseDate;

        if (loseDate.equals("长期")){
            time.setText(issueDate.replace("-", ".")+" - "+loseDate);
        }else {
            time.setText(issueDate.replace("-", ".")+" - "+loseDate.replace("-", "."));
        }
        dialog.dismiss();
    }


    /**
     * Writes every field to the StandardInComeInfo singleton, overwriting what it held. Callers
     * refresh name and cardNum from the views first.
     */
    public final void saveInfoToCache(){
        StandardInComeInfo.getInstance().setLegalFaceFssId(frontFssId);
        StandardInComeInfo.getInstance().setLegalFacefssUrl(frontUrl);

        StandardInComeInfo.getInstance().setLegalNationalFssId(backFssId);
        StandardInComeInfo.getInstance().setLegalNationalFssUrl(backUrl);

        StandardInComeInfo.getInstance().setLegalidCardNo(cardNum);
        StandardInComeInfo.getInstance().setLegalName(name);

        StandardInComeInfo.getInstance().setLegalidEffectTime(issueDate);
        StandardInComeInfo.getInstance().setLegalidValidTime(loseDate);
    }
}

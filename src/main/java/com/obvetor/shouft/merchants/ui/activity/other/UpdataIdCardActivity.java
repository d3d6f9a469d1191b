/*
 * Lets a merchant re-upload the front and back of an ID card and confirm the card's validity
 * dates. initView fills the name and formatted number from intent extras. Tapping a card image
 * requests camera and storage permissions and opens CameraActivity, and onActivityResult hands the
 * captured file to the presenter for upload. The presenter calls back onImageUploaded: a front
 * image must match the commissary name, while a back image opens a dialog where the dates are
 * checked before backPhotoId, startTime and expireTime are stored. Submit needs both photo ids and
 * sends them with the dates as JSON, and onSuccess with code 100 broadcasts a refresh event and
 * closes the screen.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.ImageUploadPresenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;

import app.ui.callback.UpdataIdCardView;

import app.util.ToastUtil;
import app.util.DateUtils;
import app.util.SystemUtils;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.AddressValidator;

import app.permission.PermissionCallback;

import java.util.Calendar;
import java.util.Date;

/**
 * Serves both as the view callback for ImageUploadPresenter and as the title bar's click listener.
 */
public class UpdataIdCardActivity extends BaseActivity<UpdataIdCardView, ImageUploadPresenter> implements UpdataIdCardView, TitlebarView.onViewClick {
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.iv_front_id_card)
    public ImageView mIvFront;
    @BindView(R.id.iv_reverse_id_card)
    public ImageView mIvReverse;
    @BindView(R.id.ed_name)
    public TextView idName;
    @BindView(R.id.edt_card_num)
    public TextView idCard;

    @BindView(R.id.time)
    public TextView time;
    /**
     * Resource ids returned by the upload; submit refuses to proceed while either is empty.
     * backPhotoId is set only together with startTime and expireTime in onDialogConfirm.
     */
    public String frontPhotoId="";
    public String backPhotoId="";
    /**
     * Dates as yyyy-MM-dd text or the long-term marker 长期, copied from the dialog on confirm and
     * sent as handleTime and expireTime.
     */
    public String startTime="";
    public String expireTime="";
    public String dmCode = "";
    /**
     * Chooses the upload call and the JSON key for dmCode; it is only compared with equals on
     * constants, so a null value falls to the default branches.
     */
    public String channelFlag;
    public String commissary = "";
    public String accountNum = "";
    /**
     * Point at views inside the most recent validity dialog; reassigned by each showIdCardDialog
     * call and read by the picker callbacks and onDialogConfirm.
     */
    public TextView startTimeView;
    public TextView expireTimeView;
    @Override
    public int getLayoutId() {
        return 2131427478;
    }

    @Override
    public ImageUploadPresenter createPresenter() {
        return new ImageUploadPresenter();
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
    public void onError(String msg) {
        ToastUtil.show2(activity,msg);
    }

    @Override
    public void onSuccess(int code, String msg) {
        // Any code other than 100 is ignored here and the screen stays open; on 100 the event lets
        // other screens reload ID card data before this one finishes.
        if(code==100){
            EventBus.getDefault().post(new EventMessage("reflashIdCard"));
            ToastUtil.show2(activity,"证件有效更新成功！");
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setImmersive(this);
        StatusBarUtils2.setDarkTheme(this,true,true);
        // All four extras may be null if the caller omits them. A null commissary would make the
        // name check in onImageUploaded throw.
        channelFlag  = getIntent().getStringExtra("channelFlag");
        dmCode  = getIntent().getStringExtra("dmCode");
        commissary  = getIntent().getStringExtra("commissary");
        accountNum  = getIntent().getStringExtra("accountNum");
        titlebarView.setOnViewClick(this);

        idName.setText(commissary);
        idCard.setText(AddressValidator.formatIdCard(accountNum));
    }

    @Override
    public void onImageUploaded(UploadImageBean beans, int type) {
        // type follows the codes sent to the presenter in onActivityResult: 0 for the front, and 2
        // from uploadImage or 1 from uploadImageWithType for the back.
        if(type==0){//正面
            // A front image whose recognised name differs from the commissary extra is rejected,
            // leaving frontPhotoId unchanged so submit still blocks.
            if(!commissary.equals(beans.getName())){
                ToastUtil.show2(activity,"请上传法人身份证照片！");
                return;
            }
            frontPhotoId = beans.getResourceId();
            String imgUrl = beans.getImgUrl();
            Glide.with(activity)
                    .load(beans.getImgUrl())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvFront);
            idName.setText(beans.getName());
            // The number arrives Base64-encoded and is decoded to text with the platform charset;
            // a missing number is formatted as an empty string.
            idCard.setText(AddressValidator.formatIdCard(beans.getNum() == null ? "" : new String(Base64.decode(beans.getNum(), Base64.DEFAULT))));
        }else if(type==2){
            // Back-side images are not displayed yet; the dialog shows them only once the dates
            // are confirmed.
            showIdCardDialog(beans);
        }else if(type==1){
            showIdCardDialog(beans);
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 with data carries a captured file; any other result is ignored.
        if (resultCode == 111) {
            if(data==null) return;
            String filePath = data.getStringExtra("filePath");
            // A missing type defaults to 0 and is handled as the front; 12 and 2 both mean the
            // back; other values are dropped.
            int type = data.getIntExtra("type", 0);
            if(type==0){//正面照
                // The QB channel uses uploadImageWithType, with 1 for the back; other channels use
                // uploadImage, with 2 for the back. onImageUploaded treats both back codes alike.
                if("QB".equals(channelFlag)){
                    presenter.uploadImageWithType(filePath,0);
                }else{
                    presenter.uploadImage(filePath,0);
                }
            }else if(type==12||type==2){
                if("QB".equals(channelFlag)){
                    presenter.uploadImageWithType(filePath,1);
                }else{
                    presenter.uploadImage(filePath,2);
                }
            }
        }
    }

    /**
     * Opens the camera only once all three permissions are granted, passing the type string
     * through to the camera screen. Permanent denial does nothing.
     */
    public final void takePhoto(String type){
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(getActivity(UpdataIdCardActivity.this), CameraActivity.class);
                intent.putExtra("code", 101);
                intent.putExtra("type", type);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDeniedForever() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @OnClick({R.id.iv_front_id_card,R.id.iv_reverse_id_card,R.id.btn_next})
    public void onClick(View sender) {
        switch (sender.getId()) {
            case R.id.iv_front_id_card://正面
                takePhoto("0");
                break;
            case R.id.iv_reverse_id_card://反面
                takePhoto("2");
                break;
            case R.id.btn_next://提交
                // Since backPhotoId is set only when dates are confirmed, a non-empty back id also
                // means startTime and expireTime are filled.
                if(TextUtils.isEmpty(frontPhotoId)){
                    ToastUtil.show2(activity,"请上传法人身份证正面照片！");
                    return;
                }
                if(TextUtils.isEmpty(backPhotoId)){
                    ToastUtil.show2(activity,"请上传法人身份证反面照片！");
                    return;
                }
                JSONObject paramsObj = new JSONObject();
                paramsObj.put("expireTime",expireTime);
                paramsObj.put("handleTime",startTime);
                paramsObj.put("idCardBackPhoto",backPhotoId);
                paramsObj.put("idCardFrontPhoto",frontPhotoId);
                // ZF sends the code under merId; every other flag, null included, sends it under
                // dmCode.
                paramsObj.put("ZF".equals(channelFlag)?"merId":"dmCode",dmCode);
                String params = JSON.toJSONString(paramsObj);
                presenter.submitForm(params,channelFlag);
            break;
        }
    }

     /**
     * 日期选择
     */
    private void onDatePicked(boolean isExpire, Date date,View v) {
        // Writes the picked date into the dialog's start or expiry field as yyyy-MM-dd, the format
        // onDialogConfirm parses after stripping dashes.
        if(isExpire){
            expireTimeView.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
        } else {
            startTimeView.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
        }
    }

    /**
     * 设置长期
     */
    private void setLongTermDate() {
        // Runs from the picker's long-term action, which is visible only in the expiry picker;
        // onDialogConfirm skips the order check for this value.
        expireTimeView.setText("长期");
    }

     /**
      * The text field and the icon beside it open the same picker, seeded from the bean's dates
      * rather than from the current field text.
      */
     private void onStartTimeClicked(UploadImageBean beans,View v) {
        showDatePicker(beans, false);
    }

     private void onExpireTimeClicked(UploadImageBean beans,View v) {
        showDatePicker(beans, true);
    }

     private void onStartIconClicked(UploadImageBean beans,View v) {
        showDatePicker(beans, false);
    }

     private void onExpireIconClicked(UploadImageBean beans,View v) {
        showDatePicker(beans, true);
    }

     /**
      * Cancel closes the dialog without touching backPhotoId or the stored dates.
      */
     public static void dismissDialog(Dialog idCardDialog, View v) {
        idCardDialog.dismiss();
    }

     private void onDialogConfirm(UploadImageBean beans,Dialog idCardDialog,View v) {
        // Both fields must be non-empty; each failing check shows a toast and leaves the dialog
        // open.
        if (TextUtils.isEmpty(startTimeView.getText().toString())) {
            ToastUtil.show2(activity,"请输入身份证有效期始！");
        }  else if (TextUtils.isEmpty(expireTimeView.getText().toString())) {
            ToastUtil.show2(activity,"请输入身份证有效期至！");
        } else {
            String startTime =  startTimeView.getText().toString();
            String expireTime =  expireTimeView.getText().toString();
            // Dates compare as numbers once dashes are removed: 2020-01-05 becomes 20200105 and
            // 2040-01-05 becomes 20400105, so a start of 2040 with an expiry of 2020 is rejected.
            // A long-term expiry skips the check.
            if(!expireTime.equals("长期")&&
                    (Integer.parseInt(startTime.replaceAll("-", "")) > Integer.parseInt(expireTime.replaceAll("-", "")))){
                ToastUtil.show2(activity,"身份证有效始不能大于有效至时间！");
                return;
            }
            // Only after validation is the back image shown and its id stored, along with both
            // dates, so these fields change as a group.
            Glide.with(activity)
                    .load(beans.getImgUrl())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvReverse);
            String imgUrl = beans.getImgUrl();
            backPhotoId = beans.getResourceId();
            this.startTime = startTime;
            this.expireTime = expireTime;
            // Dots replace every dash for display: 2020-01-05 and 2040-01-05 show as 2020.01.05 -
            // 2040.01.05, and a long-term expiry keeps its marker.
            if(expireTime.equals("长期")){
                time.setText(startTime.replace("-",".")+" - "+expireTime);
            }else{
                time.setText(startTime.replace("-",".")+" - "+expireTime.replace("-","."));
            }
            idCardDialog.dismiss();
        }
    }

    /**
     * 显示日期选择器
     */
    public final void showDatePicker(UploadImageBean beans, boolean isExpire) {
        // Starts at the current date; if the bean's date text cannot be parsed, the exception is
        // printed and the picker opens on today.
        Calendar calendar = java.util.Calendar.getInstance();
        try {
            if(isExpire){
                if(beans.getIssueDate().equals("2999-12-12")){
                    calendar.set(2099, 1, 1);
                }else{
                    // Reads the bean date as yyyyMMdd by position. Calendar months start at 0, so
                    // 20200105 sets year 2020, month index 0, day 5.
                    calendar.set(Integer.parseInt(beans.getLoseDate().substring(0,4)),
                            Integer.parseInt(beans.getLoseDate().substring(4,6))-1,
                            Integer.parseInt(beans.getLoseDate().substring(6,8))
                    );
                }
            }else{
                calendar.set(Integer.parseInt(beans.getIssueDate().substring(0,4)),
                        Integer.parseInt(beans.getIssueDate().substring(4,6))-1,
                        Integer.parseInt(beans.getIssueDate().substring(6,8))
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(activity, (date, v)->onDatePicked(isExpire, date,v), ()->setLongTermDate())
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLongVisible(isExpire)
                .setTitleSize(18)
                .setTitleText("日期选择")
                .setOutSideCancelable(false)
                .isCyclic(false)  //滚轮是否循环滚动
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3)//设置可见的item数
                .setDate(calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The picker's callbacks write only into startTimeView or expireTimeView; the stored
        // fields change only on confirm.
        pvTime.show();
    }

    public final void showIdCardDialog(UploadImageBean beans) {
        // A new dialog is built for each back-side upload. It ignores back presses and outside
        // touches, so it closes only through cancel or a valid confirm.
        Dialog idCardDialog = new Dialog(activity, R.style.DialogTheme);
        View contentView = View.inflate(activity, R.layout.dialog_idcard_validity, null);
        idCardDialog.setContentView(contentView);
        idCardDialog.setCancelable(false);

        Window window = idCardDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80 percent of the screen width, e.g. 864 px on a 1080 px screen.
        lp.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8F);
        window.setAttributes(lp);

        idCardDialog.show();

        ImageView btnStartIcon = contentView.findViewById(R.id.btn_up);
        ImageView btnExpireIcon = contentView.findViewById(R.id.btn_up_1);
        // Overwrites the shared field views so the picker callbacks write into this dialog.
        startTimeView = contentView.findViewById(R.id.sTime);
        expireTimeView = contentView.findViewById(R.id.eTime);
        TextView btnCancel = contentView.findViewById(R.id.tv_cancel);
        TextView btnConfirm = contentView.findViewById(R.id.tv_ok);

        String issueDate = beans.getIssueDate();
        String loseDate = beans.getLoseDate();
        startTimeView.setText(issueDate);
        // A loseDate of 2999-12-12 is shown as the long-term marker, which later skips the date
        // order check.
        if(loseDate.equals("2999-12-12")){
            expireTimeView.setText("长期");
        }else{
            expireTimeView.setText(loseDate);
        }
        startTimeView.setOnClickListener(v->onStartTimeClicked(beans, v));
        expireTimeView.setOnClickListener(v->onExpireTimeClicked(beans, v));
        btnStartIcon.setOnClickListener(v->onStartIconClicked(beans, v));
        btnExpireIcon.setOnClickListener(v->onExpireIconClicked(beans, v));
        btnCancel.setOnClickListener(v->dismissDialog(idCardDialog, v));
        btnConfirm.setOnClickListener(v->onDialogConfirm(beans, idCardDialog, v));
        return;
    }
    /**
     * Gives the anonymous permission callback the base class's activity field for building the
     * camera intent.
     */
    public static Activity getActivity(UpdataIdCardActivity self) {
        return self.activity;
    }
}

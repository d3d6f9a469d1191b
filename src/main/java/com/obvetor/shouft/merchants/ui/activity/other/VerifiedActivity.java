/*
 * Runs an ID-card verification screen. The user takes three ID-card photos, the presenter uploads
 * each one, and each upload callback opens a confirmation step; saving that step fills the
 * screen's name, number and expiry fields. A camera launch first requests permissions and then
 * opens CameraActivity. The result's code and type pick an upload slot, and onImageUploaded maps
 * that slot back to the front, back or handheld step. The three image URL fields are the shared
 * state: each is set only once its step is saved, refreshSubmitButton recolours the submit button
 * from them, and submit is refused until all three are non-empty. After the server verifies,
 * onVerified branches on the returned type.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.ui.callback.VerificationView;
import app.dialog.ConfirmDialog;
import app.dialog.IdCardDialog;
import app.activity.ActivityStack;
import app.permission.PermissionCallback;
import app.presenter.VerificationPresenter;
import app.util.DateCalculator;
import app.util.DateUtils;
import app.util.LogUtils;
import app.util.PermissionRequester;
import app.util.SystemUtils;
import app.util.ToastUtil;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.LongtermListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojo.VerifiedBean;
import com.obvetor.shouft.merchants.ui.activity.standardincoming.AddStandardInComeChooseType;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Serves as the presenter's view: VerificationPresenter reports uploads, verification, binding,
 * loading and errors back through the VerificationView methods below.
 */
public class VerifiedActivity extends BaseActivity<VerificationView, VerificationPresenter> implements VerificationView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    /**
     * Holds the most recent image-source dialog; each call to showImageSourceDialog replaces it,
     * and both of that dialog's buttons dismiss it through this field.
     */
    public Dialog dialogVerified;

    @BindView(R.id.front_of_id_card)//身份证正面
    public ImageView front_of_id_card;
    @BindView(R.id.reverse_side_of_id_card)//身份证反面
    public ImageView reverse_side_of_id_card;
    @BindView(R.id.handheld_id_card)//手持身份证
    public ImageView handheld_id_card;
    /**
     * Empty until the matching step is saved, and both the submit check and refreshSubmitButton
     * treat empty as not done. frontImgUrl is set in showFrontDialog, reverseImgUrl in
     * saveLoseDate, and handheldImgUrl directly in onImageUploaded.
     */
    public String frontImgUrl = "";
    public String reverseImgUrl = "";
    public String handheldImgUrl = "";

    @BindView(R.id.ed_name)
    public TextView ed_name;//姓名
    @BindView(R.id.idcard_number)
    public TextView idcard_number;//身份证号
    @BindView(R.id.time)
    public TextView time;//身份证到期时间

    /**
     * Set by showVerifyPassDialog; onRealNameClick and onBindSuccess dismiss it through this
     * field, so both rely on that dialog having been shown first.
     */
    public Dialog dialogRealName;

    /**
     * Points at the date label of the currently open expiry dialog, so the picker callbacks, which
     * are created separately, can write into it.
     */
    public TextView loseDateView;
    /**
     * Expiry in yyyy年MM月dd日 form while the back-side step is open; the value 2999年12月12日 is the
     * long-term marker and is displayed as 长期.
     */
    public String loseDate = "";

    @BindView(R.id.submit_btn)
    public LinearLayout submit_btn;//完成按钮

    public VerifiedActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public VerificationPresenter createPresenter() {
        return new VerificationPresenter();
    }

    @Override
    public int getLayoutId() {
        return 2131427485;
    }

    @Override
    public void initView() {
        ActivityStack.push(this);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_btn);
        titlebarView.setBackgroundResource(2131034211);
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setTitle("实名认证");
        // Only the left title button does anything. It asks for the same confirmation as the back
        // key before leaving.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void rightClick() {

            }

            @Override
            public void leftClick() {

                // The right button (确定) dismisses the dialog and finishes the activity; the left
                // button (取消) only dismisses it.
                final ConfirmDialog dialog = new ConfirmDialog(VerifiedActivity.this, "实名认证还未完成，确认离开？", false, false, "取消", "确定");
                dialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onRightClick(View view) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onLeftClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
    }

    //返回键
    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so the back key never closes the screen directly;
        // only the confirm button in this dialog finishes it.
        final ConfirmDialog dialog = new ConfirmDialog(this, "实名认证还未完成，确认离开？", false, false, "取消", "确定");
        dialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View view) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onLeftClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick({R.id.front_of_id_card, R.id.reverse_side_of_id_card, R.id.handheld_id_card, R.id.submit_btn})
    public void onViewClicked(View view) {
        // The string passed on becomes the camera request type, used later to pick the upload
        // slot: 1 for front, 2 for back, 3 for handheld.
        switch (view.getId()) {
            case R.id.front_of_id_card:
                //身份证正面
                showImageSourceDialog("1");
                break;
            case R.id.reverse_side_of_id_card:
                //身份证反面
                showImageSourceDialog("2");
                break;
            case R.id.handheld_id_card:
                //手持身份证
                showImageSourceDialog("3");
                break;
            // Checks run in the order front, back, handheld, so only the first missing photo is
            // reported; name and number are read from the screen fields that showFrontDialog
            // fills.
            case R.id.submit_btn:
                //完成按钮
                    if (frontImgUrl.equals("")) {
                        ToastUtil.show2(VerifiedActivity.this, "请上传身份证正面");
                        return;
                    }
                    if (reverseImgUrl.equals("")) {
                        ToastUtil.show2(VerifiedActivity.this, "请上传身份证反面");
                        return;
                    }
                    if (handheldImgUrl.equals("")) {
                        ToastUtil.show2(VerifiedActivity.this, "请上传手持身份证");
                        return;
                    }
                    // The expiry is sent as yyyy-MM-dd. 长期 becomes 2999-12-12; a date such as
                    // 2030年05月01日 becomes 2030-05-01, because 年 and 月 are replaced by dashes and 日
                    // is dropped.
                    presenter.submitVerification(frontImgUrl, reverseImgUrl, handheldImgUrl,
                            ed_name.getText().toString(),
                            idcard_number.getText().toString(),
                            time.getText().toString().equals("长期") ? "2999-12-12" : time.getText().toString().replace("年", "-").replace("月", "-").replace("日", ""));
                break;
        }

    }

    //选择图片显示的弹框
    public final void showImageSourceDialog(final String type) {

        // Builds a non-cancelable dialog centred at 80% of the screen width, so a 1080-pixel-wide
        // screen gives an 864-pixel dialog. The type only chooses the sample picture and is passed
        // on to the camera; any value other than 1 or 2 shows the handheld picture.
        dialogVerified = new Dialog(this, R.style.DialogTheme);
        View dialogContent = View.inflate(this, 2131427554, null);

        dialogVerified.setContentView(dialogContent);
        dialogVerified.setCancelable(false);

        Window dialogWindow = dialogVerified.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8F);
        dialogWindow.setAttributes(p);

        dialogVerified.show();

        ImageView dialogPhotoChooseImg = (ImageView) dialogContent.findViewById(R.id.image_bg_card);
        if ("1".equals(type)) {
            dialogPhotoChooseImg.setImageResource(R.mipmap.dialog_front_id_card_bg);
        } else if ("2".equals(type)) {
            dialogPhotoChooseImg.setImageResource(R.mipmap.dialog_reverse_id_card);
        } else {
            dialogPhotoChooseImg.setImageResource(R.mipmap.dialog_holding_id_card);
        }

        ImageView dialog_dismiss = (ImageView) dialogContent.findViewById(R.id.tv_cancel);
        LinearLayout dialog_photo_choose_lin_他人 = (LinearLayout) dialogContent.findViewById(R.id.opencarmer_btn);

        // Closes this dialog before the permission request so it does not stay on screen behind
        // the camera or the denial hint.
        dialog_photo_choose_lin_他人.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialogVerified.dismiss();
                startCameraFromActivity(VerifiedActivity.this,type);
            }
        });
        dialog_dismiss.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialogVerified.dismiss();
            }
        });

    }

    //调起照相机
    /**
     * type == 1 传递的文件类型为身份证正面，type == 2传递的文件类型为身份证反面,type == 3传递的文件类型为手持身份证
     *
     * @param activity
     * @param type
     */
    public static void startCameraFromActivity(VerifiedActivity activity, String type) {
        // Forwards to the instance's openCamera with the same type string.
        activity.openCamera(type);
    }

    public final void openCamera(final String type) {
        // Camera, external-storage read and external-storage write are requested together. If they
        // are granted, CameraActivity starts; if denied, a settings hint is shown; if denied
        // forever, nothing happens.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent _intent = new Intent(VerifiedActivity.this, CameraActivity.class);
                _intent.putExtra("code", 101);
                _intent.putExtra("type", type);
                // The result is handled in onActivityResult, which checks resultCode rather than
                // this request code of 101.
                startActivityForResult(_intent, 101);
            }

            @Override
            public void onDeniedForever() {

            }
        }, perms);
    }

    // 拍照结果：1/11 上传身份证正面，2/12 上传身份证反面，3/13 上传手持身份证
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 111 carries a photo, and data is read directly, so such a result must
        // carry an Intent. The type extra picks the upload slot: 1 and 11 go to slot 0, 2 and 12
        // to slot 2, 3 and 13 to slot 1. Any other type uploads nothing.
        if (resultCode == 111) {

            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 11) {
                presenter.uploadDocument(filePath, 0);
            } else if (type == 12) {
                presenter.uploadDocument(filePath, 2);
            } else if (type == 13) {
                presenter.uploadDocument(filePath, 1);
            } else if (type == 1) {
                presenter.uploadDocument(filePath, 0);
            } else if (type == 2) {
                presenter.uploadDocument(filePath, 2);
            } else if (type == 3) {
                presenter.uploadDocument(filePath, 1);
            }

        } else if (resultCode == 0) {

            // Result code 0 matches Activity.RESULT_CANCELED; any other code apart from 111 is
            // ignored without a message.
            ToastUtil.show2(VerifiedActivity.this, "取消");

        }

    }

    @Override
    public void onBindError(String msg) {
        ToastUtil.show2(VerifiedActivity.this, msg);
    }

    @Override
    public void onApplicationSubmitted(DataModel model) {

    }

    @Override
    public void onImageUploaded(UploadImageBean imgBean, int type) {

        // Slots match those chosen in onActivityResult. Slot 0 (front) waits for the name and
        // number to be confirmed, slot 2 (back) waits for the expiry, and slot 1 (handheld) is
        // accepted at once. For example, a back photo taken with type 2 uploads to slot 2 and
        // opens the expiry dialog.
        if (type == 0) {

            showFrontDialog(imgBean);

        } else if (type == 2) {


            showLoseDateDialog(imgBean);

        } else if (type == 1) {

            handheldImgUrl = imgBean.getImgUrl();
            refreshSubmitButton();
            Glide.with(this).load(imgBean.getImgUrl()).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(handheld_id_card);

        }

    }

    //身份证正面识别结果回调
    public final void showFrontDialog(final UploadImageBean imgBean) {

        // Uses the same centred layout at 80% width as the other dialogs. Cancelling leaves
        // frontImgUrl unchanged, so the front step stays incomplete until a later save.
        final IdCardDialog dialogFront = new IdCardDialog(activity, R.style.DialogTheme);
        View itemView = View.inflate(activity, R.layout.dialog_idcard_info, null);

        dialogFront.setContentView(itemView);
        dialogFront.setCancelable(false);

        Window dialogWindow = dialogFront.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8F);
        dialogWindow.setAttributes(p);

        dialogFront.show();

        final EditText etVerifiedDialogFrontName = (EditText) itemView.findViewById(R.id.ed_name);
        final EditText etVerifiedDialogFrontIdcard = (EditText) itemView.findViewById(R.id.ed_card);
        etVerifiedDialogFrontName.setText(imgBean.getName());
        // The number arrives Base64-encoded and is decoded into a String with the platform default
        // charset; a null number leaves the field blank.
        etVerifiedDialogFrontIdcard.setText(imgBean.getNum() == null ? "" : new String(Base64.decode(imgBean.getNum(), Base64.DEFAULT)));
        TextView dialog_dismiss = (TextView) itemView.findViewById(R.id.tv_cancel);
        TextView tvVerifiedDialogFrontSave = (TextView) itemView.findViewById(R.id.tv_ok);
        // Saving needs a non-blank name and a number of at least 15 characters after trimming. A
        // 14-character number is rejected, while 15 or more is accepted.
        tvVerifiedDialogFrontSave.setOnClickListener((View view) -> {
            if (etVerifiedDialogFrontName.getText().toString().trim().equals("")) {

                ToastUtil.show2(VerifiedActivity.this, "请输入姓名");
                return;
            }
            if (etVerifiedDialogFrontIdcard.getText().toString().trim().equals("")) {

                ToastUtil.show2(VerifiedActivity.this, "请输入身份证号");
                return;
            }
            if (etVerifiedDialogFrontIdcard.getText().toString().trim().length() < 15) {

                ToastUtil.show2(VerifiedActivity.this, "身份证号位数必须15-18位");
                return;
            }

            ToastUtil.show2(VerifiedActivity.this, "保存成功");
            // Only now does the front photo count as uploaded. The values copied to the screen are
            // the edited ones, not the recognised ones.
            frontImgUrl = imgBean.getImgUrl();
            refreshSubmitButton();
            Glide.with(VerifiedActivity.this).load(imgBean.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(front_of_id_card);
            ed_name.setText(etVerifiedDialogFrontName.getText());
            idcard_number.setText(etVerifiedDialogFrontIdcard.getText());
            hideKeyboard(VerifiedActivity.this);
            dialogFront.dismiss();

        });
        dialog_dismiss.setOnClickListener((View view) -> dialogFront.dismiss());
    }

    //身份证反面识别结果回调
    public final void showLoseDateDialog(final UploadImageBean imgBean) {

        final Dialog dialogLostDate = new Dialog(activity, R.style.DialogTheme);
        View itemView = View.inflate(activity, R.layout.dialog_idcard_validity, null);

        dialogLostDate.setContentView(itemView);
        dialogLostDate.setCancelable(false);

        Window dialogWindow = dialogLostDate.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8F);
        dialogWindow.setAttributes(p);

        dialogLostDate.show();

        loseDateView = (TextView) itemView.findViewById(R.id.ed_name);
        // The uploaded yyyy-MM-dd expiry is split on dashes and rebuilt with 年, 月 and 日, so
        // 2030-05-01 becomes 2030年05月01日. It expects exactly three dash-separated parts, and
        // 2999-12-12 ends up displayed as 长期.
        loseDate = imgBean.getLoseDate();
        String temp = loseDate = loseDate.split("-")[0] + "年" + loseDate.split("-")[1] + "月" + loseDate.split("-")[2] + "日";
        loseDateView.setText(temp.equals("2999年12月12日") ? "长期" : loseDate);

        TextView dialog_dismiss = (TextView) itemView.findViewById(R.id.tv_cancel);
        TextView tvVerifiedDialogLostDateSave = (TextView) itemView.findViewById(R.id.tv_ok);
        // Tapping the date label opens the picker; save and cancel go through helper methods that
        // receive this dialog explicitly.
        loseDateView.setOnClickListener((View view) -> onLoseDateClick(imgBean, view));
        tvVerifiedDialogLostDateSave.setOnClickListener((View view) -> saveLoseDate(dialogLostDate, imgBean, view));
        dialog_dismiss.setOnClickListener((View view) -> dismissLoseDateDialog(dialogLostDate, view));
    }

    private void onLoseDateClick(UploadImageBean imgBean, View view) {

        loseDateChosen(imgBean);
    }

    //保存身份证到期时间
    private void saveLoseDate(Dialog dialogLostDate, UploadImageBean imgBean, View view) {
        // Only an empty label blocks saving. The back URL is recorded here, and loseDate, whether
        // picked or prefilled, goes to the screen's time field. The long-term marker is shown as
        // 长期 so that submit can map it back to 2999-12-12.
        if (loseDateView.getText().toString().trim().equals("")) {
            ToastUtil.show2(VerifiedActivity.this, "请选择日期");
            return;
        }
        dialogLostDate.dismiss();
        ToastUtil.show2(VerifiedActivity.this, "保存成功");
        reverseImgUrl = imgBean.getImgUrl();
        refreshSubmitButton();
        loseDateView.setText(loseDate.equals("2999年12月12日") ? "长期" : loseDate);
        Glide.with(VerifiedActivity.this).load(imgBean.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(reverse_side_of_id_card);

        if (loseDate.equals("2999年12月12日")) {
            time.setText("长期");
        } else {
            time.setText(loseDate);
        }
    }

    /**
     * Cancelling does not record the back photo, so reverseImgUrl keeps its earlier value.
     */
    public static void dismissLoseDateDialog(Dialog dialogLostDate, View view) {
        dialogLostDate.dismiss();
    }

    public final void loseDateChosen(UploadImageBean imgBean) {

        showDatePicker(imgBean);
    }

    @SuppressLint("NewApi")
    public final void showDatePicker(UploadImageBean imgBean) {
        /***
         * 开始时间和结束时间
         * **/
        Calendar selectedDate = Calendar.getInstance();
        // The picker's range runs from today to an end date that DateCalculator builds from the
        // year 240 months (20 years) ahead. The preselected day is the uploaded expiry, with its
        // month lowered by one for Calendar's zero-based months, so 2030-05-01 selects month 4. A
        // parse failure is only printed, and any Calendar not yet set keeps the current time.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        String enddata = null;
        try {
            enddata = DateCalculator.buildDate(Integer.parseInt(
                    DateCalculator.addMonths(DateUtils.getCurrentDate(), 240).split("-")[0]), 11,
                    "yyyy-MM-dd");
            LogUtils.logDebug("enddata=" + enddata);
            startDate.set(Integer.parseInt(DateUtils.getCurrentYear()),
                    Integer.parseInt(DateUtils.getCurrentMonth()) - 1,
                    Integer.parseInt(DateUtils.getCurrentDay()));
            endDate.set(Integer.parseInt(enddata.split("-")[0]),
                    Integer.parseInt(enddata.split("-")[1]),
                    Integer.parseInt(enddata.split("-")[2]));
            selectedDate.set(Integer.parseInt(imgBean.getLoseDate().split("-")[0]),
                    Integer.parseInt(imgBean.getLoseDate().split("-")[1]) - 1,
                    Integer.parseInt(imgBean.getLoseDate().split("-")[2]));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Picking a date stores it in yyyy年MM月dd日 form, while the long-term action stores the
        // 2999年12月12日 marker but shows 长期. Neither records the back photo; that waits for
        // saveLoseDate. The picker shows only year, month and day columns and opens as a dialog
        // over this activity's content view.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                loseDate = DateUtils.formatDate(date, "yyyy年MM月dd日");
                if (loseDateView != null) {
                    loseDateView.setText(loseDate);
                }
            }
        }, new LongtermListener() {

            @Override
            public void longTerm() {
                loseDate = "2999年12月12日";
                if (loseDateView != null) {
                    loseDateView.setText("长期");
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("确定")
                .setTitleSize(18).setTitleText("日期选择").setOutSideCancelable(false)
                .isCyclic(false).setLineSpacingMultiplier(1.8f).setItemVisibleCount(3)
                .setDate(selectedDate).setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false)
                .isDialog(true).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();

    }

    //刷新提交按钮背景图
    public final void refreshSubmitButton() {

        // Only the background changes; the button stays clickable either way, and onViewClicked
        // does the real check.
        if (!TextUtils.isEmpty(frontImgUrl) && !TextUtils.isEmpty(reverseImgUrl) && !TextUtils.isEmpty(handheldImgUrl)) {
            submit_btn.setBackgroundResource(R.drawable.shape_loginbtn);
        } else {
            submit_btn.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
        }

    }


    @Override
    public void onVerified(VerifiedBean verifiedBean) {

        // The status event is posted before branching, so it goes out for every result type. Type
        // 1 shows the already-bound notice, 2 offers binding, 3 opens AddStandardInComeChooseType
        // without finishing this screen, and any other type only posts the event.
        EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
        if (verifiedBean.getType() == 1) {
            showBoundAccountDialog(verifiedBean);
        } else if (verifiedBean.getType() == 2) {
            showVerifyPassDialog(verifiedBean);
        } else if (verifiedBean.getType() == 3) {
            ToastUtil.show2(VerifiedActivity.this, "实名认证成功");
            Intent intent = new Intent(VerifiedActivity.this, AddStandardInComeChooseType.class);
            startActivity(intent);

        }
    }

    public final void showVerifyPassDialog(VerifiedBean verifiedBean) {
        // Confirm sends the result's dmCode to presenter.bindAccount, while cancel opens
        // RealnameinformationActivity instead.
        dialogRealName = new Dialog(this, R.style.DialogTheme);
        View itemView = View.inflate(this, 2131427530, null);

        dialogRealName.setContentView(itemView);
        dialogRealName.setCancelable(false);

        Window dialogWindow = dialogRealName.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8F);
        dialogWindow.setAttributes(p);

        dialogRealName.show();

        TextView dialog_dismiss = (TextView) itemView.findViewById(R.id.tv_cancel);
        TextView tvIdNumberRegisteredDialogConfirm = (TextView) itemView.findViewById(R.id.tv_ok);
        tvIdNumberRegisteredDialogConfirm.setOnClickListener((View view) -> onDmCodeClick(verifiedBean, view));
        dialog_dismiss.setOnClickListener((View view) -> onRealNameClick(view));
    }

    private void onDmCodeClick(VerifiedBean verifiedBean, View view) {

        // On success, onBindSuccess dismisses dialogRealName and finishes this screen.
        presenter.bindAccount(verifiedBean.getDmCode());
    }

    /**
     * finish is not called, so this screen stays underneath RealnameinformationActivity.
     */
    private void onRealNameClick(View view) {

        dialogRealName.dismiss();
        Intent intent = new Intent(VerifiedActivity.this, RealnameinformationActivity.class);
        startActivity(intent);
    }

    //身份证已绑定账号的提示
    public final void showBoundAccountDialog(VerifiedBean verifiedBean) {

        // Puts the phone number from the result into the notice text; the single OK button only
        // closes the dialog and leaves the user on this screen.
        final Dialog dialogBound = new Dialog(activity, R.style.DialogTheme);

        View itemView = View.inflate(activity, 2131427531, null);
        dialogBound.setContentView(itemView);
        dialogBound.setCancelable(false);
        Window dialogWindow = dialogBound.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        p.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8F);
        dialogWindow.setAttributes(p);

        dialogBound.show();
        TextView tvBoundAccountDialogContent = (TextView) itemView.findViewById(R.id.tx_rule);
        tvBoundAccountDialogContent.setText("该身份证注册商户并已绑定账号" + verifiedBean.getPhone() + "可直接登录使用");

        TextView dialog_dismiss = (TextView) itemView.findViewById(R.id.tv_ok);
        dialog_dismiss.setOnClickListener((View view) -> dismissDialog(dialogBound, view));
    }

    public static void dismissDialog(Dialog dialogBound, View view) {
        dialogBound.dismiss();
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden for the whole window whichever
     * field in it had focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * The presenter's loading and error callbacks map onto BaseActivity's loading dialog and a
     * toast.
     */
    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show2(VerifiedActivity.this, msg);
    }

    @Override
    public void onBindSuccess(DataModel result) {
        // On code 1 the bind dialog closes, the status event is posted and the screen finishes.
        // Any other code shows the server message and leaves the dialog open, so confirm can be
        // pressed again.
        if (result.getCode() == 1) {
            dialogRealName.dismiss();
            EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
            ToastUtil.show2(VerifiedActivity.this, "绑定成功");
            finish();
        } else {
            ToastUtil.show2(VerifiedActivity.this, result.getMessage());
        }

    }
}

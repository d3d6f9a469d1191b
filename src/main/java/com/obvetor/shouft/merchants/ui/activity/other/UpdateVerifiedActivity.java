/*
 * Runs the screen for re-submitting identity verification from three ID card photos: front, back
 * and held in hand. Tapping a photo slot opens a hint dialog, then the camera after permissions
 * are granted. The returned file is mapped to an upload mode in onActivityResult and handed to the
 * presenter, whose result comes back through onImageUploaded. The front and back uploads go
 * through confirmation dialogs for name, number and expiry before their URLs are stored, while the
 * handheld URL is stored at once. The three URL fields are the shared state: refreshSubmitButton
 * recolours the button from them, and submit checks all three before sending the application.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.VerificationPresenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.app.App;
import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojo.VerifiedBean;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.dialog.IdCardDialog;

import app.ui.callback.VerificationView;

import app.util.AddressValidator;
import app.util.DateCalculator;
import app.util.DateUtils;
import app.util.LogUtils;
import app.util.SystemUtils;
import app.util.ToastUtil;
import app.util.PermissionRequester;

import app.permission.PermissionCallback;

import java.util.Calendar;
import java.util.Date;

/**
 * Implements VerificationView so that the presenter built in createPresenter reports loading,
 * errors, uploads and submission results back to this activity.
 */
public class UpdateVerifiedActivity extends BaseActivity<VerificationView, VerificationPresenter> implements VerificationView{
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.front_of_id_card)
    public ImageView front_of_id_card;
    @BindView(R.id.reverse_side_of_id_card)
    public ImageView reverse_side_of_id_card;
    @BindView(R.id.handheld_id_card)
    public ImageView handheld_id_card;
    @BindView(R.id.ed_name)
    public TextView ed_name;
    @BindView(R.id.idcard_number)
    public TextView idcard_number;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.submit_btn)
    public LinearLayout submit_btn;
    /**
     * Replaced with a new Dialog on every showImageSourceDialog call, so the listeners there
     * always dismiss the most recently shown one.
     */
    public Dialog imageSourceDialog; // 图片来源选择弹窗
    public String frontImageUrl = ""; // 身份证正面地址
    public String backImageUrl = ""; // 身份证反面地址
    public String handheldImageUrl = ""; // 手持身份证地址
    public String realName = ""; // 实名认证姓名
    /**
     * Null until showValidDateDialog first runs, which is why the picker callbacks check it before
     * writing.
     */
    public TextView validDateText; // 有效期显示
    /**
     * Kept in the "yyyy年MM月dd日" form once showValidDateDialog reformats it, with the long-term
     * value stored as the far-future sentinel date.
     */
    public String validDate = ""; // 有效期
    @BindView(R.id.name)
    public TextView name;

    @Override
    public void initView() {
        // Used only for the masked display below; the submitted name is read from ed_name, which
        // the front-card dialog fills.
        realName = getIntent().getStringExtra("name");
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.ic_back);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.colorBlack));
        titlebarView.setTitle("更新信息");

        // Only the left (back) action does anything; the right action is left empty.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        name.setText(AddressValidator.maskName(realName));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_verified;
    }

    @Override
    public VerificationPresenter createPresenter() {
        return new VerificationPresenter();
    }

    @Override
    public void showError(String warm) {
        ToastUtil.show2(this, warm);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog(message);
    }
    @Override
    public void onBindError(String message) {

    }

    @Override
    public void onBindSuccess(DataModel message) {

    }

    /**
     * The front and back uploads wait for the user to confirm the recognised details in a dialog
     * before their URLs are kept, while the handheld URL is kept immediately.
     */
    @Override
    public void onImageUploaded(UploadImageBean data, int mode) {
        // 0: 身份证正面, 2: 身份证反面, 1: 手持身份证
        if (mode == 0) {
            showIdCardInfoDialog(data);
        } else if (mode == 2) {
            showValidDateDialog(data);
        } else if (mode == 1) {
            handheldImageUrl = data.getImgUrl();
            refreshSubmitButton();
            Glide.with(this).load(data.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(handheld_id_card);
        }
    }
    @Override
    public void onVerified(VerifiedBean data) {
        finish();
    }

    /**
     * A code of 1 counts as success and closes the screen; any other code shows the server message
     * and keeps the screen open so the user can try again.
     */
    @Override
    public void onApplicationSubmitted(DataModel data) {
        if (data.getCode() == 1) {
            ToastUtil.show2(App.getAppContext(), "更新成功！");
            finish();
        } else {
            ToastUtil.show2(App.getAppContext(), data.getMessage());
        }
    }
    /**
     * Only result code 111 carries a photo path. Types 11/12/13 and 1/2/3 both map to upload modes
     * 0/2/1; for example, type 12 becomes mode 2, the back of the card. Any other type is ignored,
     * and result code 0 just shows a cancel toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 11) {
                presenter.uploadDocument(filePath, 0);
            } else if (type == 12) {
                presenter.uploadDocument(filePath, 2);
            } else if (type == 13) {
                presenter.uploadDocument(filePath, 1);
            }
            else if (type == 1) {
                presenter.uploadDocument(filePath, 0);
            } else if (type == 2) {
                presenter.uploadDocument(filePath, 2);
            } else if (type == 3) {
                presenter.uploadDocument(filePath, 1);
            }
        } else if (resultCode == 0) {
            ToastUtil.show2(this, "取消");
        }
    }

    @OnClick({R.id.front_of_id_card, R.id.reverse_side_of_id_card, R.id.handheld_id_card, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.front_of_id_card:
                // The string card types "1", "2" and "3" only choose the hint image in the dialog
                // and are passed on to the camera intent.
                showImageSourceDialog("1");
                break;
            case R.id.reverse_side_of_id_card:
                showImageSourceDialog("2");
                break;
            case R.id.handheld_id_card:
                showImageSourceDialog("3");
                break;
            case R.id.submit_btn:
                // The checks run in the order front, back, handheld, so only the first missing
                // photo is reported before returning.
                if (frontImageUrl.equals("")) {
                    ToastUtil.show2(this, "请上传身份证正面");
                    return;
                }
                if (backImageUrl.equals("")) {
                    ToastUtil.show2(this, "请上传身份证反面");
                    return;
                }
                if (handheldImageUrl.equals("")) {
                    ToastUtil.show2(this, "请上传手持身份证");
                    return;
                }
                // The expiry label is converted back to "yyyy-MM-dd": "2030年05月20日" becomes
                // "2030-05-20" once 年 and 月 are replaced with dashes and 日 is removed, and "长期" is
                // sent as "2999-12-12".
                presenter.submitApplication(frontImageUrl, backImageUrl, handheldImageUrl, ed_name.getText().toString(), idcard_number.getText().toString(), time.getText().toString().equals("长期") ? "2999-12-12" : time.getText().toString().replace("年","-").replace("月","-").replace("日",""));
                break;
        }
    }
    /**
     * Asks for camera and storage permissions together. Only when they are granted does it start
     * CameraActivity with request code 101; a permanent denial shows a settings hint, and a plain
     * denial does nothing.
     */
    public final void openCamera(String cardType) {
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(UpdateVerifiedActivity.this, CameraActivity.class);
                intent.putExtra("code", 101);
                intent.putExtra("type", cardType);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDeniedForever() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public final void showImageSourceDialog(String cardType) {
        // The dialog cannot be cancelled by back or an outside touch, so it closes only through
        // its close button or the camera button.
        imageSourceDialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_collection_image_source, null);
        imageSourceDialog.setContentView(dialogView);
        imageSourceDialog.setCancelable(false);
        Window window = imageSourceDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 80% of the screen, so a 1080 px wide screen gives a 864 px dialog.
        params.width = (int) (0.8F * SystemUtils.getScreenWidth(activity));
        window.setAttributes(params);
        imageSourceDialog.show();

        // 根据卡类型设置提示图片
        ImageView imageView = dialogView.findViewById(R.id.image_bg_card);
        // Any card type other than "1" or "2" falls through to the third hint image.
        if ("1".equals(cardType)) {
            imageView.setImageResource(R.mipmap.bratcard_img1);
        } else if ("2".equals(cardType)) {
            imageView.setImageResource(R.mipmap.bratcard_img2);
        } else {
            imageView.setImageResource(R.mipmap.bratcard_img3);
        }

        ImageView closeButton = dialogView.findViewById(R.id.tv_cancel);
        LinearLayout layoutCamera = dialogView.findViewById(R.id.opencarmer_btn);

        layoutCamera.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The dialog is dismissed before the permission request and camera launch, so it
                // is not left on screen behind the camera.
                imageSourceDialog.dismiss();
                UpdateVerifiedActivity.this.openCamera(cardType);
            }
        });

        closeButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                imageSourceDialog.dismiss();
            }
        });
    }

    /**
     * Builds a year/month/day picker that starts at the upload's expiry date and is bounded by
     * today and a computed end date. Any parse failure is caught and printed, which leaves the
     * calendars not yet set at the current moment.
     */
    @SuppressLint("NewApi")
    public final void showDatePicker(UploadImageBean data) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        try {
            // Only the year part of this first result is passed into the second calculation, whose
            // "yyyy-MM-dd" output is split to build the range end.
            String enddata = DateCalculator.calculateDate(DateUtils.currentDate(), 240);
            String enddataly = DateCalculator.addDays(Integer.parseInt(enddata.split("-")[0]), 11, "yyyy-MM-dd");
            LogUtils.logDebug("enddata="  + enddataly) ;
            // Calendar months start at zero, so the one-based current month is reduced by one.
            startDate.set(Integer.parseInt(DateUtils.currentYear()), Integer.parseInt(DateUtils.currentMonth()) - 1, Integer.parseInt(DateUtils.currentDay()));
            endDate.set(Integer.parseInt(enddataly.split("-")[0]), Integer.parseInt(enddataly.split("-")[1]), Integer.parseInt(enddataly.split("-")[2]));

            // Expects loseDate as "yyyy-MM-dd"; for example, "2031-07-15" selects 15 July 2031
            // because month 07 becomes index 6.
            selectedDate.set(Integer.parseInt(data.getLoseDate().split("-")[0]), Integer.parseInt(data.getLoseDate().split("-")[1]) - 1, Integer.parseInt(data.getLoseDate().split("-")[2]));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The confirm callback stores a concrete date, and the third argument is wired to
        // onLongTermSelected, which stores the long-term sentinel instead.
        TimePickerBuilder pvTime = new TimePickerBuilder(this, this::onDatePicked, this::onLongTermSelected)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(18)
                .setTitleText("日期选择")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier(1.8F)
                .setItemVisibleCount(3)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));

        pvTime.build().show();
    }

    /**
     * Updates only the dialog's label and validDate; the page's time label changes only when the
     * validity dialog is confirmed.
     */
    private void onDatePicked(Date date, View view) {
        validDate = DateUtils.format(date, "yyyy年MM月dd日");
        if (validDateText != null) {
            validDateText.setText(validDate);
        }
    }

    // 长期有效以 2999年12月12日 表示
    private void onLongTermSelected() {
        validDate = "2999年12月12日";
        if (validDateText != null) {
            validDateText.setText("长期");
        }
    }

    /**
     * Shows the recognised name and ID number for the front photo so the user can correct them.
     * The number arrives Base64-encoded and is decoded with the platform default charset, and a
     * null number leaves the field empty.
     */
    public final void showIdCardInfoDialog(UploadImageBean data) {
        IdCardDialog dialog = new IdCardDialog(activity, R.style.DialogTheme);
        View dialogView = View.inflate(activity, R.layout.dialog_idcard_info, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (0.8F * SystemUtils.getScreenWidth(activity));
        window.setAttributes(params);
        dialog.show();

        EditText nameEditText = dialogView.findViewById(R.id.ed_name);
        EditText idNumEditText = dialogView.findViewById(R.id.ed_card);
        nameEditText.setText(data.getName());
        idNumEditText.setText(data.getNum() == null ? "" : new String(Base64.decode(data.getNum(), Base64.DEFAULT)));

        TextView cancelButton = dialogView.findViewById(R.id.tv_cancel);
        TextView saveButton = dialogView.findViewById(R.id.tv_ok);
        saveButton.setOnClickListener(v -> saveIdCardInfo(nameEditText, idNumEditText, dialog, data, v));
        cancelButton.setOnClickListener(v -> dismissIdCardDialog(dialog, v));
    }

    /**
     * Requires a non-blank name and a trimmed number of at least 15 characters, so a 14-character
     * number is rejected with the dialog left open. Only after these checks pass are the front URL
     * and the page labels updated.
     */
    private void saveIdCardInfo(EditText nameEditText, EditText idNumEditText, IdCardDialog dialog, UploadImageBean data, View view) {
        if (nameEditText.getText().toString().trim().equals("")) {
            ToastUtil.show2(UpdateVerifiedActivity.this, "请输入姓名");
            return;
        }

        if (idNumEditText.getText().toString().trim().equals("")) {
            ToastUtil.show2(UpdateVerifiedActivity.this, "请输入身份证号");
            return;
        }

        if (idNumEditText.getText().toString().trim().length() < 15) {
            ToastUtil.show2(UpdateVerifiedActivity.this, "身份证号位数必须15-18位");
            return;
        }

        dialog.dismiss();
        ToastUtil.show2(UpdateVerifiedActivity.this, "保存成功");

        frontImageUrl = data.getImgUrl();
        refreshSubmitButton();
        Glide.with(this).load(data.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(front_of_id_card);
        // These labels are what the submit button later sends as the name and ID number.
        ed_name.setText(nameEditText.getText());
        idcard_number.setText(idNumEditText.getText());
    }

    /**
     * Static because it needs nothing from the activity; the clicked view is ignored.
     */
    public static void dismissIdCardDialog(IdCardDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Shows the expiry read from the back photo for confirmation. The loseDate "2031-07-15" is
     * reformatted to "2031年07月15日", and the sentinel date is shown as "长期". A null loseDate, or
     * one with fewer than three dash-separated parts, throws here.
     */
    public final void showValidDateDialog(UploadImageBean data) {
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        View dialogView = View.inflate(activity, R.layout.dialog_idcard_validity, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (0.8F * SystemUtils.getScreenWidth(activity));
        window.setAttributes(params);
        dialog.show();

        validDateText = dialogView.findViewById(R.id.ed_name);
        validDate = data.getLoseDate();
        String formattedDate = validDate.split("-")[0] + "年" + validDate.split("-")[1] + "月" + validDate.split("-")[2] + "日";
        validDate = formattedDate;
        validDateText.setText(formattedDate.equals("2999年12月12日") ? "长期" : validDate);

        TextView cancelButton = dialogView.findViewById(R.id.tv_cancel);
        TextView confirmButton = dialogView.findViewById(R.id.tv_ok);
        // Tapping the date label opens the picker, whose callbacks overwrite validDate and this
        // same label.
        validDateText.setOnClickListener(view -> onDateFieldClicked(data, view));
        confirmButton.setOnClickListener(view -> confirmValidDate(dialog, data, view));
        cancelButton.setOnClickListener(view -> dismissDateDialog(dialog, view));
    }

    private void onDateFieldClicked(UploadImageBean data, View v) {
        showDatePicker(data);
    }

    /**
     * Rejects a blank date label. Otherwise it stores the back URL and copies the chosen date, or
     * "长期", to the page label that submit later parses.
     */
    private void confirmValidDate(Dialog dialog, UploadImageBean data, View view) {
        if (validDateText.getText().toString().trim().equals("")) {
            ToastUtil.show2(UpdateVerifiedActivity.this, "请选择日期");
            return;
        }

        dialog.dismiss();
        ToastUtil.show2(UpdateVerifiedActivity.this, "保存成功");

        backImageUrl = data.getImgUrl();
        refreshSubmitButton();
        validDateText.setText(validDate.equals("2999年12月12日") ? "长期" : validDate);
        Glide.with(this).load(data.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(reverse_side_of_id_card);

        if (validDate.equals("2999年12月12日")) {
            time.setText("长期");
        } else {
            time.setText(validDate);
        }
    }

    public static void dismissDateDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Only changes the button's background to show whether all three URLs are set; submit still
     * runs its own checks, so a grey button can still be pressed.
     */
    public final void refreshSubmitButton() {
        if (!TextUtils.isEmpty(frontImageUrl) && !TextUtils.isEmpty(backImageUrl) && !TextUtils.isEmpty(handheldImageUrl)) {
            submit_btn.setBackgroundResource(R.drawable.bt_shape);
        } else {
            submit_btn.setBackgroundResource(R.drawable.hui_shape);
        }
    }
}

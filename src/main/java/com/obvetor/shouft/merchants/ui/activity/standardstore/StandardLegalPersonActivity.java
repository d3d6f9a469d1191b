/*
 * Runs the legal-person ID card step of a store onboarding flow. The user photographs both sides
 * of an ID card, each photo is uploaded through the presenter, and the recognized name, number and
 * validity dates come back to fill the form. Form state lives in this activity's fields:
 * loadSavedInfo reads it from the StandardMerInfo singleton in onCreate, and saveStandardInfo
 * writes it back before going back or on to StandardSettleActivity. settlementType picks the path:
 * 0 ties the card to the registrant in checkStandard and takes recognition results directly, while
 * other values let the user edit them in dialogs.
 */
package com.obvetor.shouft.merchants.ui.activity.standardstore;

import app.presenter.CommonDataPresenter;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GUnionCheckStandard;
import com.obvetor.shouft.merchants.model.StandardMerInfo;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.ui.activity.other.CameraActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.dialog.ConfirmDialog;
import app.dialog.IdCardDialog;

import app.permission.PermissionCallback;

import app.util.ActivityIntentBuilder;
import app.util.DateUtils;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.SystemUtils;
import app.util.ToastUtil;

import app.ui.callback.MerchantView;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StandardLegalPersonActivity extends BaseActivity<MerchantView, CommonDataPresenter> implements MerchantView, TitlebarView.onViewClick {
    /**
     * Upload tags passed to presenter.uploadImage and received again as the tag in onSuccess,
     * which is how a response is matched to the front or back side.
     */
    private static final int REQ_FRONT_IMAGE = 0;
    private static final int REQ_BACK_IMAGE = 2;
    /**
     * onActivityResult acts only on this result code; other result codes are ignored and the
     * request code is not checked.
     */
    private static final int REQ_RESULT = 111;
    private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    private static final String PERMISSION_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Side codes sent to CameraActivity as its "type" extra.
     */
    private static final String CODE_FRONT = "1";
    private static final String CODE_BACK = "2";
    private static final String FORMAT_YMD = "yyyy-MM-dd";
    /**
     * Shown in place of an expiry date for cards that do not expire. It is stored in loseDate as
     * is, so every date comparison tests for it before parsing digits.
     */
    private static final String LONG_TERM = "长期";
    /**
     * Read from the "data" intent extra in onCreate and passed on unchanged to
     * StandardSettleActivity; it supplies the registrant name, account number and dates used when
     * settlementType is 0.
     */
    public GUnionCheckStandard checkStandard;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.theFrontOfIDCard)
    public ImageView theFrontOfIDCard;
    @BindView(R.id.reverseOfIDCard)
    public ImageView reverseOfIDCard;
    @BindView(R.id.idName)
    public TextView idName;
    @BindView(R.id.idNumber)
    public TextView idNumber;
    @BindView(R.id.validity)
    public TextView validity;
    @BindView(R.id.hint)
    public TextView hint;
    /**
     * Image URLs and resource ids of the two card sides; an empty string means that side is not
     * uploaded yet, which submitAndNext checks for the URLs.
     */
    public String frontImageUrl = "";
    public String backImageUrl = "";
    public String frontFssId = "";
    public String backFssId = "";
    /**
     * Validity dates as yyyy-MM-dd text, with loseDate possibly LONG_TERM; saveStandardInfo stores
     * them as they are.
     */
    public String issueDate = "";
    public String loseDate = "";
    /**
     * Read from StandardMerInfo in onCreate; 0 and 1 select the branches below, and
     * showSettleModifyDialog can switch it from 1 to 0.
     */
    public int settlementType = 0;
    /**
     * Holds the single confirm dialog on screen; each show method dismisses the previous one
     * before replacing it.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Date fields of the back-side validity dialog, reassigned each time handleBackImage builds
     * that dialog and read by the picker callbacks and confirmValidity.
     */
    public TextView startDateView, endDateView;

    @Override
    public int getLayoutId() {
        return 2131427463;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils2.setStatusBar(this, false, true);
        // Registered here and unregistered in onDestroy so EventMessage receives strings posted
        // while the screen exists.
        EventBus.getDefault().register(this);
        titlebarView.setOnViewClick(StandardLegalPersonActivity.this);
        // checkStandard and settlementType must be set before updateHintText and loadAuthInfo,
        // which both read them; when settlementType is 0 both dereference checkStandard.
        checkStandard = (GUnionCheckStandard) getIntent().getSerializableExtra("data");
        settlementType = StandardMerInfo.getInstance().getSettlementType();
        updateHintText();
        loadAuthInfo();
    }

    /**
     * Only delegates to loadSavedInfo; showSettleModifyDialog calls it again to refresh the form
     * after switching the settlement type.
     */
    public final void loadAuthInfo() {
        loadSavedInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each String posted on the default bus; only "standardSucc",
     * which showExitDialog posts, finishes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        if (msg.equals("standardSucc")) {
            finish();
        }
    }

    /**
     * The previous-step button saves the form before finishing, so data already entered is kept in
     * StandardMerInfo; the next button saves only after both images are present.
     */
    @OnClick({R.id.theFrontOfIDCard, R.id.reverseOfIDCard, R.id.btnLastStep, R.id.btnNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLastStep:
                saveStandardInfo();
                finish();
                break;
            case R.id.btnNext:
                submitAndNext();
                break;
            case R.id.theFrontOfIDCard:
                requestCameraPermission(CODE_FRONT);
                break;
            case R.id.reverseOfIDCard:
                requestCameraPermission(CODE_BACK);
                break;
        }
    }

    /**
     * For type 0 the hint names the registrant from checkStandard; for any other type it joins the
     * merchant short name and proprietor name from StandardMerInfo.
     */
    public final void updateHintText() {
        hint.setText(settlementType == 0
                ? "仅支持使用商户注册人" + checkStandard.getCommissary() + "信息"
                : "请上传" + StandardMerInfo.getInstance().getMerchantShortName() + StandardMerInfo.getInstance().getProprietorName() + "法人信息");
    }

    /**
     * Images load only when a URL is stored, and the name, number and validity views keep their
     * current text when a stored value is empty.
     */
    public final void loadSavedInfo() {
        frontFssId = StandardMerInfo.getInstance().getLegalFaceFssId();
        frontImageUrl = StandardMerInfo.getInstance().getLegalFacefssUrl();
        backFssId = StandardMerInfo.getInstance().getLegalNationalFssId();
        backImageUrl = StandardMerInfo.getInstance().getLegalNationalFssUrl();
        if (!TextUtils.isEmpty(frontImageUrl)) {
            Glide.with(activity).load(frontImageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(theFrontOfIDCard);
        }
        if (!TextUtils.isEmpty(backImageUrl)) {
            Glide.with(activity).load(backImageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(reverseOfIDCard);
        }
        // For type 1 the name, number and dates all come from StandardMerInfo, the same sources
        // the else branch uses for non-zero types.
        if (settlementType == 1) {
            String name = StandardMerInfo.getInstance().getLegalName();
            String idNum = StandardMerInfo.getInstance().getLegalidCardNo();
            if (!TextUtils.isEmpty(name)) {
                idName.setText(name);
            }
            if (!TextUtils.isEmpty(idNum)) {
                idNumber.setText(idNum);
            }
            issueDate = StandardMerInfo.getInstance().getLegalidEffectTime();
            loseDate = StandardMerInfo.getInstance().getLegalidValidTime();
            // Validity is shown only when both dates exist. Dashes become dots, so 2020-05-01 and
            // 2040-05-01 show as "2020.05.01 - 2040.05.01", while LONG_TERM is shown unchanged.
            if (!TextUtils.isEmpty(loseDate) && !TextUtils.isEmpty(issueDate)) {
                if (loseDate.equals(LONG_TERM)) {
                    validity.setText(issueDate.replace("-", ".") + " - " + loseDate);
                } else {
                    validity.setText(issueDate.replace("-", ".") + " - " + loseDate.replace("-", "."));
                }
            }
        } else {
            // With type 0 the registrant data in checkStandard is used instead of saved values, so
            // the shown person is always the registrant.
            String commissary = settlementType == 0 ? checkStandard.getCommissary() : StandardMerInfo.getInstance().getLegalName();
            String idCardNo = settlementType == 0 ? checkStandard.getAccountNum() : StandardMerInfo.getInstance().getLegalidCardNo();
            if (!TextUtils.isEmpty(commissary)) {
                idName.setText(commissary);
            }
            if (!TextUtils.isEmpty(idCardNo)) {
                idNumber.setText(idCardNo);
            }
            issueDate = settlementType == 0 ? checkStandard.getHandleTime() : StandardMerInfo.getInstance().getLegalidEffectTime();
            loseDate = settlementType == 0 ? checkStandard.getExpireTime() : StandardMerInfo.getInstance().getLegalidValidTime();
            if (!TextUtils.isEmpty(loseDate) && !TextUtils.isEmpty(issueDate)) {
                if (loseDate.equals(LONG_TERM)) {
                    validity.setText(issueDate.replace("-", ".") + " - " + loseDate);
                } else {
                    validity.setText(issueDate.replace("-", ".") + " - " + loseDate.replace("-", "."));
                }
            }
        }
    }

    /**
     * Asks for camera and both storage permissions at once. On grant it opens CameraActivity with
     * the side code, and the photo comes back through onActivityResult; a plain denial does
     * nothing, and a permanent one shows a tip pointing to the system settings.
     */
    public final void requestCameraPermission(String code) {
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, CameraActivity.class);
                // The "code" extra and the request code are both 101, but onActivityResult filters
                // on the result code REQ_RESULT only.
                intent.putExtra("code", 101);
                intent.putExtra("type", code);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDenied() {
            }
        }, PERMISSION_CAMERA, PERMISSION_STORAGE, PERMISSION_WRITE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result carries the file path and a side type; the upload tag chosen here
        // decides whether onSuccess treats the response as front or back.
        if (resultCode == REQ_RESULT) {
            if (data == null) return;
            String filePath = data.getStringExtra("filePath");
            // A missing type defaults to 0, which matches neither branch, so nothing is uploaded.
            int type = data.getIntExtra("type", 0);
            // Types 1/11 are the portrait side, 2/12 the emblem side
            if (type == 11 || type == 1) {
                presenter.uploadImage(filePath, REQ_FRONT_IMAGE);
            } else if (type == 12 || type == 2) {
                presenter.uploadImage(filePath, REQ_BACK_IMAGE);
            }
        }
    }

    /**
     * Presenter loading state is passed straight to the base activity's loading dialog.
     */
    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog(message);
    }

    /**
     * The result is JSON parsed into UploadImageBean; tags other than the two image tags are
     * ignored.
     */
    @Override
    public void onSuccess(int tag, String result) {
        if (tag == REQ_FRONT_IMAGE) {
            handleFrontImage(JSON.parseObject(result, UploadImageBean.class));
        } else if (tag == REQ_BACK_IMAGE) {
            handleBackImage(JSON.parseObject(result, UploadImageBean.class));
        }
    }

    /**
     * The number in the bean is Base64 text and is decoded before comparing or showing it. For
     * type 0 the decoded number must equal the registrant's account number, or a toast rejects the
     * photo and no field changes. For type 1 a match means the card is the registrant's, so
     * showSettleModifyDialog offers switching to type 0 instead of taking the photo.
     */
    public final void handleFrontImage(UploadImageBean bean) {
        if (settlementType == 0) {
            if (!(bean.getNum() == null ? "" : new String(Base64.decode(bean.getNum(), Base64.DEFAULT))).equals(checkStandard.getAccountNum())) {
                ToastUtil.show2(activity, "请上传商户注册人" + checkStandard.getCommissary() + "身份照片！");
                return;
            }
        } else if (settlementType == 1) {
            if ((bean.getNum() == null ? "" : new String(Base64.decode(bean.getNum(), Base64.DEFAULT))).equals(checkStandard.getAccountNum())) {
                showSettleModifyDialog(bean);
                return;
            }
        }

        // Type 0 takes the recognition result directly. Any other type shows an editable dialog,
        // and the fields change only when onIdCardConfirm accepts it.
        if (settlementType == 0) {
            frontFssId = bean.getResourceId();
            frontImageUrl = bean.getImgUrl();
            Glide.with(activity).load(frontImageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(theFrontOfIDCard);
            idName.setText(bean.getName());
            idNumber.setText(bean.getNum() == null ? "" : new String(Base64.decode(bean.getNum(), Base64.DEFAULT)));
        } else {
            // The dialog is centered, cannot be cancelled by back or outside taps, and is 80% of
            // the screen width, e.g. 864 px on a 1080 px wide screen.
            IdCardDialog dialog = new IdCardDialog(activity, R.style.DialogTheme);
            View content = View.inflate(activity, R.layout.dialog_idcard_info, null);
            dialog.setContentView(content);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8f);
            window.setAttributes(params);
            dialog.show();

            EditText nameInput = content.findViewById(R.id.ed_name);
            EditText numberInput = content.findViewById(R.id.ed_card);
            ImageView clearName = content.findViewById(R.id.btn_up);
            ImageView clearNumber = content.findViewById(R.id.btn_up_1);

            nameInput.setText(bean.getName());
            numberInput.setText(bean.getNum() == null ? "" : new String(Base64.decode(bean.getNum(), Base64.DEFAULT)));

            TextView cancel = content.findViewById(R.id.tv_cancel);
            TextView confirm = content.findViewById(R.id.tv_ok);

            // The icons next to the inputs do not clear text: they make the field focusable, focus
            // it, open the soft keyboard and move the cursor to the end so the recognized value
            // can be edited.
            clearName.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View ignored) {
                    nameInput.setFocusable(true);
                    nameInput.setFocusableInTouchMode(true);
                    nameInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) nameInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(nameInput, 0);
                    nameInput.setSelection(nameInput.getText().toString().length());
                }
            });

            clearNumber.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View ignored) {
                    numberInput.setFocusable(true);
                    numberInput.setFocusableInTouchMode(true);
                    numberInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) numberInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(numberInput, 0);
                    numberInput.setSelection(numberInput.getText().toString().length());
                }
            });

            // Confirm validates and applies the edited values; cancel closes the dialog and leaves
            // the front image and fields as they were.
            confirm.setOnClickListener(v -> onIdCardConfirm(nameInput, numberInput, bean, dialog, v));
            cancel.setOnClickListener(v -> dismissCardDialog(dialog, v));
        }
    }

    /**
     * Hides the soft keyboard opened by the edit icons, using the window token of the activity's
     * decor view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Only the two image URLs are required; name, number and dates are saved as they are, even
     * when empty, before StandardSettleActivity opens with checkStandard. This activity is not
     * finished here.
     */
    public final void submitAndNext() {
        if (TextUtils.isEmpty(frontImageUrl)) {
            ToastUtil.show2(activity, "请上传身份证人像面");
            return;
        }
        if (TextUtils.isEmpty(backImageUrl)) {
            ToastUtil.show2(activity, "请上传身份证国徽面");
            return;
        }
        saveStandardInfo();
        ActivityIntentBuilder.from(activity).putSerializable2("data", checkStandard).setTargetClass(StandardSettleActivity.class).startActivity();
    }

    /**
     * Name and number are taken from the views, so values confirmed in the edit dialog are
     * included, while images and dates come from the fields.
     */
    public final void saveStandardInfo() {
        StandardMerInfo.getInstance().setLegalFaceFssId(frontFssId);
        StandardMerInfo.getInstance().setLegalFacefssUrl(frontImageUrl);
        StandardMerInfo.getInstance().setLegalNationalFssId(backFssId);
        StandardMerInfo.getInstance().setLegalNationalFssUrl(backImageUrl);
        StandardMerInfo.getInstance().setLegalName(idName.getText().toString());
        StandardMerInfo.getInstance().setLegalidCardNo(idNumber.getText().toString());
        StandardMerInfo.getInstance().setLegalidEffectTime(issueDate);
        StandardMerInfo.getInstance().setLegalidValidTime(loseDate);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty name, empty number,
     * then a number shorter than 15 characters after trimming, so a 14-character entry is
     * rejected. Only that minimum length is enforced here. On success the untrimmed text is copied
     * into the views.
     */
    private void onIdCardConfirm(EditText nameInput, EditText idInput, UploadImageBean bean, IdCardDialog dialog, View ignored) {
        if (nameInput.getText().toString().trim().equals("")) {
            ToastUtil.show2(activity, "请输入姓名");
            return;
        }
        if (idInput.getText().toString().trim().equals("")) {
            ToastUtil.show2(activity, "请输入身份证号");
            return;
        }
        if (idInput.getText().toString().trim().length() < 15) {
            ToastUtil.show2(activity, "身份证号位数必须15-18位");
            return;
        }

        // The front image is applied only now, so cancelling the dialog leaves the earlier front
        // image in place.
        frontFssId = bean.getResourceId();
        frontImageUrl = bean.getImgUrl();
        Glide.with(activity).load(frontImageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(theFrontOfIDCard);
        idName.setText(nameInput.getText());
        idNumber.setText(idInput.getText());
        hideKeyboard(this);
        dialog.dismiss();
    }

    /**
     * Closes the ID dialog without changing any field; the view argument is unused.
     */
    public static void dismissCardDialog(IdCardDialog dialog, View ignored) {
        dialog.dismiss();
    }

    /**
     * Type 0 takes the recognized dates directly after a range check; any other type opens a
     * validity dialog where dates can be picked, and the fields change only in confirmValidity.
     */
    public final void handleBackImage(UploadImageBean bean) {
        if (settlementType == 0) {
            // These locals shadow the fields of the same name, so the fields change only after the
            // check passes, through the explicit this assignments.
            String issueDate = bean.getIssueDate();
            // 2999-12-12 marks an ID card without expiry
            String loseDate = bean.getLoseDate().equals("2999-12-12") ? LONG_TERM : bean.getLoseDate();
            // The dates are compared as integers after the dashes are stripped; for example
            // "2020-05-01" becomes 20200501. This matches calendar order only for zero-padded
            // yyyy-MM-dd. A long-term expiry skips the check. On rejection, issueDate and loseDate
            // keep their earlier values, as do the image fields.
            if (!loseDate.equals(LONG_TERM) && Integer.parseInt(issueDate.replaceAll("-", "")) > Integer.parseInt(loseDate.replaceAll("-", ""))) {
                ToastUtil.show2(activity, "身份证有效始不能大于有效至时间！");
                return;
            }
            // Image, resource id and dates are applied together so the back side and its validity
            // stay in step.
            Glide.with(activity).load(bean.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(reverseOfIDCard);
            backImageUrl = bean.getImgUrl();
            backFssId = bean.getResourceId();
            this.issueDate = issueDate;
            this.loseDate = loseDate;
            if (loseDate.equals(LONG_TERM)) {
                validity.setText(issueDate.replace("-", ".") + " - " + loseDate);
            } else {
                validity.setText(issueDate.replace("-", ".") + " - " + loseDate.replace("-", "."));
            }
        } else {
            // Sized like the ID dialog: centered, not cancelable and 80% of the screen width.
            Dialog dialog = new Dialog(activity, R.style.DialogTheme);
            View content = View.inflate(activity, R.layout.dialog_idcard_validity, null);
            dialog.setContentView(content);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (SystemUtils.getScreenWidth(activity) * 0.8f);
            window.setAttributes(params);
            dialog.show();

            // startDateView and endDateView are reassigned here, so they always refer to the
            // latest validity dialog.
            ImageView clearStart = content.findViewById(R.id.btn_up);
            ImageView clearEnd = content.findViewById(R.id.btn_up_1);
            startDateView = content.findViewById(R.id.sTime);
            endDateView = content.findViewById(R.id.eTime);
            TextView cancel = content.findViewById(R.id.tv_cancel);
            TextView confirm = content.findViewById(R.id.tv_ok);

            String start = bean.getIssueDate();
            String end = bean.getLoseDate();
            startDateView.setText(start);
            // The end date shows LONG_TERM when the recognized expiry is the 2999-12-12 marker,
            // the same mapping type 0 uses.
            endDateView.setText(end.equals("2999-12-12") ? LONG_TERM : end);

            // Tapping a date or its icon opens the same picker for that side; only the end side
            // offers the long-term choice.
            startDateView.setOnClickListener(v -> onStartDateClicked(bean, v));
            endDateView.setOnClickListener(v -> onEndDateClicked(bean, v));
            clearStart.setOnClickListener(v -> onStartDateFromImage(bean, v));
            clearEnd.setOnClickListener(v -> onEndDateFromImage(bean, v));
            cancel.setOnClickListener(v -> dismissDialog(dialog, v));
            confirm.setOnClickListener(v -> confirmValidity(bean, dialog, v));
        }
    }

    /**
     * Opens the picker for the start date; onStartDateFromImage below does the same for the icon.
     */
    private void onStartDateClicked(UploadImageBean bean, View ignored) {
        showDatePicker(bean, false);
    }

    /**
     * Opens the picker for the end date; onEndDateFromImage below does the same for the icon.
     */
    private void onEndDateClicked(UploadImageBean bean, View ignored) {
        showDatePicker(bean, true);
    }

    private void onStartDateFromImage(UploadImageBean bean, View ignored) {
        showDatePicker(bean, false);
    }

    private void onEndDateFromImage(UploadImageBean bean, View ignored) {
        showDatePicker(bean, true);
    }

    /**
     * Closes the validity dialog, leaving backImageUrl, backFssId and the dates unchanged.
     */
    public static void dismissDialog(Dialog dialog, View ignored) {
        dialog.dismiss();
    }

    /**
     * Both dialog fields must be non-empty. Their text is the recognized date, a picked yyyy-MM-dd
     * date, or LONG_TERM for the end.
     */
    private void confirmValidity(UploadImageBean bean, Dialog dialog, View ignored) {
        if (TextUtils.isEmpty(startDateView.getText().toString())) {
            ToastUtil.show2(activity, "请输入身份证有效期始！");
            return;
        }
        if (TextUtils.isEmpty(endDateView.getText().toString())) {
            ToastUtil.show2(activity, "请输入身份证有效期至！");
            return;
        }
        String issueDate = startDateView.getText().toString();
        String loseDate = endDateView.getText().toString();
        // This uses the same integer date comparison as handleBackImage, e.g. 20300101 > 20200101
        // passes. On rejection the dialog stays open, and issueDate and loseDate keep their
        // earlier values.
        if (!loseDate.equals(LONG_TERM) && Integer.parseInt(issueDate.replaceAll("-", "")) > Integer.parseInt(loseDate.replaceAll("-", ""))) {
            ToastUtil.show2(activity, "身份证有效始不能大于有效至时间！");
            return;
        }
        // On success the back image, resource id and dates are applied and the dialog closes.
        Glide.with(activity).load(bean.getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(reverseOfIDCard);
        backImageUrl = bean.getImgUrl();
        backFssId = bean.getResourceId();
        this.issueDate = issueDate;
        this.loseDate = loseDate;
        if (loseDate.equals(LONG_TERM)) {
            validity.setText(issueDate.replace("-", ".") + " - " + loseDate);
        } else {
            validity.setText(issueDate.replace("-", ".") + " - " + loseDate.replace("-", "."));
        }
        dialog.dismiss();
    }

    /**
     * Shown for the back key and the title bar's left button. Choosing to leave posts
     * "standardSucc", which EventMessage handles by finishing this screen without calling
     * saveStandardInfo; the left button's callback does nothing here.
     */
    public final void showExitDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new ConfirmDialog(activity, "返回将不会保留已填写的资料，是否退出？", false, false, "", "仍然退出");
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View btn) {
                EventBus.getDefault().post("standardSucc");
            }

            @Override
            public void onLeftClick(View btn) {
            }
        });
        confirmDialog.boldMessage();
        confirmDialog.setLeftButtonText("再想想");
        confirmDialog.setMessageGravity(Gravity.LEFT);
        confirmDialog.show();
    }

    /**
     * Reached when, with type 1, the front card's number matches the registrant. Confirming takes
     * the front image, clears the back image, switches settlementType to 0 in the field and in
     * StandardMerInfo, posts "StandardMerInfo" on the bus, stores the image fields and reloads the
     * hint and form. Cancelling keeps the earlier state and shows a toast.
     */
    public final void showSettleModifyDialog(UploadImageBean bean) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new ConfirmDialog(activity, "执照法人姓名与商户注册人一致，请修改结算方式为法人结算", false, false, "", "确认修改");
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View btn) {
                frontFssId = bean.getResourceId();
                frontImageUrl = bean.getImgUrl();
                Glide.with(activity).load(frontImageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(theFrontOfIDCard);
                backFssId = "";
                backImageUrl = "";
                // Resource 0 clears the back image view to match the emptied back fields.
                reverseOfIDCard.setImageResource(0);
                idName.setText(bean.getName());
                idNumber.setText(bean.getNum() == null ? "" : new String(Base64.decode(bean.getNum(), Base64.DEFAULT)));
                // settlementType must change before updateHintText and loadAuthInfo, which then
                // take the name, number and dates from checkStandard; loadSavedInfo reloads the
                // images from the values stored just below.
                settlementType = 0;
                StandardMerInfo.getInstance().setSettlementType(settlementType);
                EventBus.getDefault().post("StandardMerInfo");
                StandardMerInfo.getInstance().setLegalFaceFssId(frontFssId);
                StandardMerInfo.getInstance().setLegalFacefssUrl(frontImageUrl);
                StandardMerInfo.getInstance().setLegalNationalFssId(backFssId);
                StandardMerInfo.getInstance().setLegalNationalFssUrl(backImageUrl);
                updateHintText();
                loadAuthInfo();
                ToastUtil.show2(activity, "修改成功！");
            }

            @Override
            public void onLeftClick(View btn) {
                ToastUtil.show2(activity, "非法人结算请上传非商户结算人身份信息！");
            }
        });
        confirmDialog.boldMessage();
        confirmDialog.setLeftButtonText("取消");
        confirmDialog.setMessageGravity(Gravity.LEFT);
        confirmDialog.show();
    }

    /**
     * Starts from today's date and tries to preset it from the bean's date text, reading year,
     * month and day at fixed offsets 0-4, 4-6 and 6-8. For example "20200501" would give year
     * 2020, month index 4 (May, as Calendar months start at 0) and day 1. Any parse error is
     * caught and printed, and the picker then opens on today.
     */
    public final void showDatePicker(UploadImageBean bean, boolean isEnd) {
        Calendar pickerCal = Calendar.getInstance();
        try {
            if (isEnd) {
                if (bean.getIssueDate().equals("2999-12-12")) {
                    // The picker starts in 2099 with month index 1, which Calendar reads as
                    // February.
                    pickerCal.set(2099, 1, 1);
                } else {
                    pickerCal.set(Integer.parseInt(bean.getLoseDate().substring(0, 4)),
                            Integer.parseInt(bean.getLoseDate().substring(4, 6)) - 1,
                            Integer.parseInt(bean.getLoseDate().substring(6, 8)));
                }
            } else {
                pickerCal.set(Integer.parseInt(bean.getIssueDate().substring(0, 4)),
                        Integer.parseInt(bean.getIssueDate().substring(4, 6)) - 1,
                        Integer.parseInt(bean.getIssueDate().substring(6, 8)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The long-term option is shown only when picking the end date. Choosing it shows
        // LONG_TERM as the end date directly, without a Date.
        new TimePickerBuilder(activity, (date, v) -> onDateSelected(isEnd, date, v), () -> onLongTermSelected())
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("确定").setLongVisible(isEnd).setTitleSize(18)
                .setTitleText("日期选择").setOutSideCancelable(false).isCyclic(false).setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3).setDate(pickerCal).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).isDialog(true).setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build().show();
    }

    /**
     * The picker only shows the chosen date in the dialog; confirmValidity reads the values from
     * the views and stores them in issueDate and loseDate.
     */
    private void onDateSelected(boolean isEnd, Date date, View ignored) {
        if (isEnd) {
            // DateUtils.format with yyyy-MM-dd gives text such as 2020-05-01, the form
            // confirmValidity compares after removing the dashes.
            endDateView.setText(DateUtils.format(date, FORMAT_YMD));
        } else {
            startDateView.setText(DateUtils.format(date, FORMAT_YMD));
        }
    }

    /**
     * Writes LONG_TERM as the end text, which confirmValidity recognizes and skips in the range
     * check.
     */
    private void onLongTermSelected() {
        endDateView.setText(LONG_TERM);
    }

    /**
     * Supplies the presenter that the uploadImage calls go through.
     */
    @Override
    public CommonDataPresenter createPresenter() {
        return new CommonDataPresenter();
    }

    /**
     * Presenter failures only show the message as a toast; no form field changes.
     */
    @Override
    public void onError(String message) {
        ToastUtil.show2(activity, message);
    }

    /**
     * The back key is consumed on key-down and shows the exit dialog instead of finishing; other
     * keys get the default handling.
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
     * The title bar's left button behaves like the hardware back key.
     */
    @Override
    public void leftClick() {
        showExitDialog();
    }

    /**
     * The title bar's right button has no action on this screen.
     */
    @Override
    public void rightClick() {
    }
}

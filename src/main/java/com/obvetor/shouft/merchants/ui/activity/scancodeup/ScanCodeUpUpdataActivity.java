/*
 * Screen for entering or reviewing a merchant's scan-code upgrade data: a short name, a detailed
 * address and three photos (store front, interior, cashier desk). In edit mode, tapping a photo
 * requests camera and storage permissions, launches CameraActivity, and its result is uploaded
 * through the presenter; each upload callback stores the returned resource id and URL and shows
 * the image. submitInfo validates all six inputs in a fixed order and posts them as JSON, and the
 * presenter's onSuccess either fills the form from earlier data or finishes on a successful
 * submit. In details mode, set from the launching intent, the form is filled from the passed
 * record, the inputs lose focus, photo taps open a preview, and back or the title bar shows an
 * exit prompt once hasEdits is set.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.ui.callback.BasicDataView;
import app.dialog.ConfirmDialog;
import cc.shinichi.library.bean.ImageInfo;
import app.permission.PermissionCallback;
import app.presenter.MerchantPresenter3;
import app.util.AddressValidator;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.SystemUtils;
import app.util.TitleBarUtil;
import app.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.shouft.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.shouft.merchants.model.GScanCodeUpRecord;
import com.obvetor.shouft.merchants.model.ScanCodeUploadImage;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.shouft.merchants.ui.activity.other.CameraActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class ScanCodeUpUpdataActivity extends BaseActivity<BasicDataView, MerchantPresenter3> implements BasicDataView, TitlebarView.onViewClick {
    @BindView(R.id.btn_nextLin)
    public LinearLayout btn_nextLin;
    @BindView(R.id.cashierDesk)
    public ImageView cashierDesk;
    /**
     * Each photo keeps two values: the resource id, which submitInfo checks and sends, and the
     * URL, which is used for display and preview.
     */
    public String cashierPictureId;
    public String cashierPictureUrl;
    public Dialog dialog;

    @BindView(R.id.ed_name)
    public EditText ed_name;
    @BindView(R.id.edt_detailed_address)
    public EditText edt_detailed_address;
    /**
     * Data parsed from the presenter's response with code 303, used by fillEchoData to prefill the
     * form.
     */
    public GScanCodeUpDataEcho echoData;
    /**
     * Within this class this turns true only when an upload result arrives or a text watcher
     * strips or rejects characters, not on ordinary typing; together with isDetailsMode it decides
     * whether leaving asks for confirmation.
     */
    public boolean hasEdits;
    @BindView(R.id.hint)
    public ImageView hint;
    @BindView(R.id.img_icon)
    public ImageView imgIcon;
    @BindView(R.id.interiorPhoto)
    public ImageView interiorPhoto;
    public String interiorPictureId;
    public String interiorPictureUrl;
    @BindView(R.id.lin)
    public LinearLayout lin;
    /**
     * Read once in initView from the "isDetails" extra, false by default; when true the screen is
     * read-only.
     */
    public boolean isDetailsMode;
    /**
     * Record passed in the "data" extra; in details mode it supplies the shown values and takes
     * priority over the URL fields for previews.
     */
    public GScanCodeUpRecord.RowsDTO record;
    public String doorPictureId;
    public String doorPictureUrl;
    /**
     * Holds the single hint dialog so showTipDialog3 can dismiss the previous one before showing a
     * new one.
     */
    public ConfirmDialog tipDialog8;

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.doorPicture)
    public ImageView doorPicture;

    @Override
    public MerchantPresenter3 createPresenter() {
        return new MerchantPresenter3();
    }

    /**
     * Required by BasicDataView; this screen ignores area lists and generic uploads.
     */
    @Override
    public void onAreaList(List<AreaBeanVO> list) {
    }

    @Override
    public void onUploadImage(UploadImageBean uploadImageBean, int i) {
    }

    // um: 4 = store front, 5 = cashier desk, 6 = interior
    @Override
    public void onScanCodeUploadImage(ScanCodeUploadImage scanCodeUploadImage, int um) {
        // Set for any upload result, even one whose code falls outside 4 to 6 and so changes no
        // photo.
        this.hasEdits = true;
        if (um == 5) {
            this.cashierPictureId = scanCodeUploadImage.getResourceId();
            this.cashierPictureUrl = scanCodeUploadImage.getImageUrl();
            ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load(scanCodeUploadImage.getImageUrl()).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.cashierDesk);
        } else if (um == 4) {
            this.doorPictureId = scanCodeUploadImage.getResourceId();
            this.doorPictureUrl = scanCodeUploadImage.getImageUrl();
            ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load(scanCodeUploadImage.getImageUrl()).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.doorPicture);
        } else if (um == 6) {
            this.interiorPictureId = scanCodeUploadImage.getResourceId();
            this.interiorPictureUrl = scanCodeUploadImage.getImageUrl();
            ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load(scanCodeUploadImage.getImageUrl()).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.interiorPhoto);
        }
    }

    /**
     * Does nothing in details mode; otherwise the type string ("44", "55" or "66") is passed to
     * the camera and read back in onActivityResult to choose the upload code.
     */
    public final void openCamera(String type) {
        if (this.isDetailsMode) {
            return;
        }
        PermissionRequester.requestPermissions((FragmentActivity) this.activity, new PermissionCallback() {
            @Override
            public void onDenied() {
            }

            @Override
            public void onDeniedForever() {
                ScanCodeUpUpdataActivity.this.showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(ScanCodeUpUpdataActivity.this.activity, CameraActivity.class);
                // Request code 101 is sent both as an extra and as the request code, but
                // onActivityResult checks only the result code.
                intent.putExtra("code", 101);
                intent.putExtra("type", type);
                ScanCodeUpUpdataActivity.this.startActivityForResult(intent, 101);
            }
        }, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast: door photo,
     * interior photo, cashier photo, name, blank address, then address format, so one tap reports
     * at most one problem.
     */
    public final void submitInfo() {
        if (TextUtils.isEmpty(this.doorPictureId)) {
            ToastUtil.show2(this.activity, "请上传门店门头照！");
        } else if (TextUtils.isEmpty(this.interiorPictureId)) {
            ToastUtil.show2(this.activity, "请上传门店内景照！");
        } else if (TextUtils.isEmpty(this.cashierPictureId)) {
            ToastUtil.show2(this.activity, "请上传收银台照！");
        } else if (TextUtils.isEmpty(this.ed_name.getText().toString())) {
            ToastUtil.show2(this.activity, "请输入商户简称！");
        } else if (this.edt_detailed_address.getText().toString().trim().equals("")) {
            ToastUtil.show2(this.activity, "请填写详细地址！");
        } else if (!AddressValidator.isDetailedAddress(this.edt_detailed_address.getText().toString())) {
            ToastUtil.show2(this.activity, "详细地址请填写街道、门牌信息！");
        } else {
            // Only resource ids are sent for the photos; the URLs stay local.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("addressDetail", this.edt_detailed_address.getText().toString());
            jSONObject.put("merchantName", this.ed_name.getText().toString());
            jSONObject.put("cashierPhoto", this.cashierPictureId);
            jSONObject.put("interiorPhoto", this.interiorPictureId);
            jSONObject.put("storePhoto", this.doorPictureId);
            this.presenter.fetchInfo(JSON.toJSONString(jSONObject));
        }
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
    public int getLayoutId() {
        return 2131427449;
    }

    /**
     * Copying the ids as well as the URLs lets submitInfo pass its photo checks without new
     * uploads; a photo is loaded only when its URL is non-empty, so an absent one keeps the
     * placeholder.
     */
    public final void fillEchoData() {
        if (this.echoData == null) {
            return;
        }
        this.doorPictureId = this.echoData.getStorePhoto();
        this.interiorPictureId = this.echoData.getInteriorPhoto();
        this.cashierPictureId = this.echoData.getCashierPhoto();
        this.doorPictureUrl = this.echoData.getStorePhotoUrl();
        this.interiorPictureUrl = this.echoData.getInteriorPhotoUrl();
        this.cashierPictureUrl = this.echoData.getCashierPhotoUrl();
        if (!TextUtils.isEmpty(this.doorPictureUrl)) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load(this.doorPictureUrl).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.doorPicture);
        }
        if (!TextUtils.isEmpty(this.interiorPictureUrl)) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load(this.interiorPictureUrl).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.interiorPhoto);
        }
        if (!TextUtils.isEmpty(this.cashierPictureUrl)) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load(this.cashierPictureUrl).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.cashierDesk);
        }
        // setText runs the text watchers, so prefilled text longer than the limits or holding
        // disallowed characters is trimmed at once.
        this.ed_name.setText(this.echoData.getMerchantName());
        this.edt_detailed_address.setText(this.echoData.getAddressDetail());
    }

    @Override
    public void onSuccess(int i, String data) {
        // Code 303 carries the prefill data; code 400 is treated as a successful submit, shown as
        // a toast before the screen closes; other codes are ignored.
        if (i == 303) {
            this.echoData = JSON.parseObject(data, GScanCodeUpDataEcho.class);
            fillEchoData();
        } else if (i == 400) {
            ToastUtil.show2(this.activity, "提交申请成功！");
            finish();
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.show2(this.activity, msg);
    }

    @Override
    public void onError(String error) {
        ToastUtil.show2(this.activity, error);
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucent(this);
        StatusBarUtils2.setStatusBarMode(this, true, true);
        this.isDetailsMode = getIntent().getBooleanExtra("isDetails", false);
        this.record = (GScanCodeUpRecord.RowsDTO) getIntent().getSerializableExtra("data");
        // Watchers are attached before any text is set, so record values also pass through
        // truncation and filtering, which can set hasEdits before the user touches anything.
        addInputWatchers();
        // Details mode hides the hint, icon, submit bar and the lin container.
        this.hint.setVisibility(this.isDetailsMode ? View.GONE : View.VISIBLE);
        this.imgIcon.setVisibility(this.isDetailsMode ? View.GONE : View.VISIBLE);
        this.btn_nextLin.setVisibility(this.isDetailsMode ? View.GONE : View.VISIBLE);
        this.lin.setVisibility(this.isDetailsMode ? View.GONE : View.VISIBLE);
        if (this.isDetailsMode) {
            this.titlebarView.setTitle("修改详情");
        }
        this.titlebarView.setOnViewClick(this);
        // With a record in details mode the form is filled from it and the method returns early,
        // so loadSettings is never called; in edit mode, or in details mode without a record, the
        // presenter is asked instead.
        if (this.record != null && this.isDetailsMode) {
            if (!TextUtils.isEmpty(this.record.getStorePhotoUrl())) {
                ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load(this.record.getStorePhotoUrl()).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.doorPicture);
            }
            if (!TextUtils.isEmpty(this.record.getInteriorPhotoUrl())) {
                ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load(this.record.getInteriorPhotoUrl()).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.interiorPhoto);
            }
            if (!TextUtils.isEmpty(this.record.getCashierPhotoUrl())) {
                ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load(this.record.getCashierPhotoUrl()).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.cashierDesk);
            }
            this.ed_name.setText(this.record.getMerchantName());
            this.edt_detailed_address.setText(this.record.getAddressDetail());
            // Removing focus keeps the two fields from being edited in details mode.
            this.ed_name.setFocusable(false);
            this.edt_detailed_address.setFocusable(false);
            return;
        }
        this.presenter.loadSettings();
    }

    /**
     * Limits the address to 50 characters and the name to 20, and strips characters outside the
     * allowed set; each setText here re-runs the same watcher on the new text.
     */
    public final void addInputWatchers() {
        this.edt_detailed_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String input = s.toString();
                    // Example: a 55-character paste is cut to 50 and the method returns, and the
                    // setText call re-enters afterTextChanged with 50 characters, which then goes
                    // through the filter; the truncation step itself does not set hasEdits.
                    if (input.length() > 50) {
                        String truncatedInput = input.substring(0, 50);
                        ScanCodeUpUpdataActivity.this.edt_detailed_address.setText(truncatedInput);
                        ScanCodeUpUpdataActivity.this.edt_detailed_address.setSelection(truncatedInput.length());
                        return;
                    }
                    // Keeps CJK unified ideographs, ASCII letters, digits and hyphen; for example
                    // "A-1 路#" becomes "A-1路". The text is reset only when something was removed,
                    // which stops the re-entrant call from looping.
                    String filteredInput = input.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9-]", "");
                    if (!filteredInput.equals(input)) {
                        // The caret moves to the end after the reset, so removing a character in
                        // the middle also jumps the cursor to the end.
                        ScanCodeUpUpdataActivity.this.edt_detailed_address.setText(filteredInput);
                        ScanCodeUpUpdataActivity.this.edt_detailed_address.setSelection(filteredInput.length());
                        ScanCodeUpUpdataActivity.this.hasEdits = true;
                    }
                } catch (Exception e) {
                }
            }
        });
        this.ed_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String input = s.toString();
                    if (input.length() > 20) {
                        String truncatedInput = input.substring(0, 20);
                        ScanCodeUpUpdataActivity.this.ed_name.setText(truncatedInput);
                        ScanCodeUpUpdataActivity.this.ed_name.setSelection(truncatedInput.length());
                        return;
                    }
                    // Same rule as the address filter, but without the hyphen.
                    String filteredInput = input.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9]", "");
                    if (!filteredInput.equals(input)) {
                        ScanCodeUpUpdataActivity.this.hasEdits = true;
                        ScanCodeUpUpdataActivity.this.ed_name.setText(filteredInput);
                        ScanCodeUpUpdataActivity.this.ed_name.setSelection(filteredInput.length());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void leftClick() {
        // The exit prompt appears only in details mode with pending edits; otherwise the screen
        // closes directly.
        if (this.hasEdits && this.isDetailsMode) {
            showExitDialog();
        } else {
            finish();
        }
    }

    public final void showExitDialog() {
        // A new Dialog is built on each call and replaces the field; it cannot be dismissed by
        // back or outside touch, so one of its two buttons must be pressed.
        this.dialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, 2131427526, null);

        this.dialog.setContentView(inflate);
        this.dialog.setCancelable(false);
        Window window = this.dialog.getWindow();
        // Gravity 17 is Gravity.CENTER, so the dialog sits in the middle of the screen.
        window.setGravity(17);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is 80% of the screen width, truncated to an int; on a 1080-pixel-wide screen
        // that is 864.
        attributes.width = (int) (SystemUtils.getScreenWidth(this.activity) * 0.8F);
        window.setAttributes(attributes);
        this.dialog.show();
        ((Button) inflate.findViewById(R.id.btn_ok)).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ScanCodeUpUpdataActivity.this.dialog.dismiss();
                ScanCodeUpUpdataActivity.this.finish();
            }
        });
        ((Button) inflate.findViewById(R.id.btn_cancel)).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ScanCodeUpUpdataActivity.this.dialog.dismiss();
            }
        });
    }

    /**
     * Replaces any hint dialog still showing, so repeated taps on the hint never stack dialogs;
     * both buttons just dismiss it.
     */
    public final void showTipDialog3(String msg) {
        ConfirmDialog confirmDialog = this.tipDialog8;
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        ConfirmDialog confirmDialog2 = new ConfirmDialog(this.activity, msg, false, true, "", "已知晓");
        this.tipDialog8 = confirmDialog2;
        confirmDialog2.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View v) {
                ScanCodeUpUpdataActivity.this.tipDialog8.dismiss();
            }

            @Override
            public void onLeftClick(View v) {
                ScanCodeUpUpdataActivity.this.tipDialog8.dismiss();
            }
        });
        this.tipDialog8.show();
    }

    @Override
    public void rightClick() {
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only result code 111 is handled, whatever the request code.
        if (i2 == 111) {
            String filePath = intent.getStringExtra("filePath");
            String type = intent.getStringExtra("type");
            // The type string the camera was opened with maps "44" to 4 (store front) and "55" to
            // 5 (cashier desk); any other value, including "66", maps to 6 (interior).
            this.presenter.uploadScanImage(filePath, type.equals("44") ? 4 : type.equals("55") ? 5 : 6);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press is always consumed here; like leftClick it asks for confirmation only
        // when hasEdits is set in details mode.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (this.hasEdits && this.isDetailsMode) {
                showExitDialog();
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_next, R.id.doorPicture, R.id.cashierDesk, R.id.interiorPhoto, R.id.hint})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped by TitleBarUtil's fast-click check before the switch runs.
        if (TitleBarUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_next /* 2131230970 */:
                submitInfo();
                return;
            case R.id.cashierDesk /* 2131231036 */:
                if (this.isDetailsMode) {
                    // Preview uses the record's URL when a record exists, else the URL stored by
                    // the latest upload or prefill.
                    previewImage(this.record != null ? this.record.getCashierPhotoUrl() : this.cashierPictureUrl);
                    return;
                } else {
                    openCamera("55");
                    return;
                }
            case R.id.doorPicture /* 2131231184 */:
                if (this.isDetailsMode) {
                    previewImage(this.record != null ? this.record.getStorePhotoUrl() : this.doorPictureUrl);
                    return;
                } else {
                    openCamera("44");
                    return;
                }
            case R.id.hint /* 2131231354 */:
                // The hint dialog is available in any mode, though details mode hides the hint
                // view.
                showTipDialog3("商户简称支持中文数字英文，长度大于7小于20以内，需包含地级市＋关键字＋主营信息。例：深圳张三餐饮店；");
                return;
            case R.id.interiorPhoto /* 2131231457 */:
                if (this.isDetailsMode) {
                    previewImage(this.record != null ? this.record.getInteriorPhotoUrl() : this.interiorPictureUrl);
                    return;
                } else {
                    openCamera("66");
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Wraps one URL in a one-item list for ImagePreview; a null URL is sent as an empty string.
     */
    public final void previewImage(String url) {
        List<ImageInfo> infoList = new ArrayList<>();
        ImageInfo info = new ImageInfo();
        info.setOriginUrl(url == null ? "" : url);
        infoList.add(info);
        cc.shinichi.library.ImagePreview.l().G(this.activity).M(false).L(cc.shinichi.library.ImagePreview.LoadStrategy.Auto).H(false).N(true).K(0).J(infoList).O();
    }
}

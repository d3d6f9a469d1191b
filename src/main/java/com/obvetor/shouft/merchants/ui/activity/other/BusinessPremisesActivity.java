/*
 * Lets a merchant view, capture, upload and submit two store photos, a storefront photo and an
 * interior photo, either as a first entry or as an update. onCreate reads the merchant id, channel
 * flag and any existing photo URLs and ids from the Intent; when both URLs are present, the screen
 * opens read-only in update mode. Tapping an empty slot asks for camera and storage permission and
 * opens CameraActivity, but only for channel "ZF". The returned file is uploaded through
 * UploadPresenter, and onSuccess stores the new id and URL for that slot. btn_next submits both
 * ids as PBusiness JSON, and photoChanged decides whether leaving needs confirmation.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.UploadPresenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.PBusiness;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.dialog.ConfirmDialog;
import app.permission.PermissionCallback;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import app.ui.callback.MerchantView;
import cc.shinichi.library.bean.ImageInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is both the MerchantView that UploadPresenter reports to and the title bar's click
 * listener.
 */
public class BusinessPremisesActivity extends BaseActivity<MerchantView, UploadPresenter> implements MerchantView, TitlebarView.onViewClick {

    @BindView(R.id.doorPicture)
    public ImageView doorPicture;
    @BindView(R.id.doorPictureDelete)
    public LinearLayout doorPictureDelete;
    @BindView(R.id.interiorPhoto)
    public ImageView interiorPhoto;
    @BindView(R.id.interiorPhotoDelete)
    public LinearLayout interiorPhotoDelete;
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.ly_bottom)
    public LinearLayout ly_bottom;
    @BindView(R.id.tv)
    public TextView tv;

    public String merId;
    public String channelFlag;

    public ConfirmDialog confirmDialog;
    /**
     * When false, the screen is read-only: delete buttons are not refreshed, and the first
     * btn_next tap unlocks editing instead of submitting.
     */
    public boolean editable = true;//是否可编辑
    /**
     * Set only when both photo URLs arrive in the Intent; it selects the no-change check on submit
     * and the "更新成功！" toast.
     */
    public boolean editMode;
    public PBusiness business;
    //资源路径
    public String storePhotoUrl, interiorPhotoUrl;
    //照片id
    public String storePhotoId, interiorPhotoId;
    //照片是否发生变更
    public boolean photoChanged;


    /**
     * Returns BaseActivity's activity field, used as the Context for Intents, dialogs, Glide and
     * toasts.
     */
    public static Activity getHostActivity(BusinessPremisesActivity mActivity) {
        return mActivity.activity;
    }

    @Override
    public UploadPresenter createPresenter() {
        return new UploadPresenter();
    }

    /**
     * 申请相机与存储权限，授权后打开相机
     */
    public final void requestCameraPermission(String type) {
        // Shown only on a plain denial; onDeniedForever does nothing, so nothing is shown after a
        // permanent denial.
        String message = "在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！";
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
            }

            @Override
            public void onDenied() {
                showTipDialog(message);
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(BusinessPremisesActivity.getHostActivity(BusinessPremisesActivity.this), CameraActivity.class);
                // Request code 101 and the slot type ("3" storefront, "4" interior) are passed to
                // CameraActivity; the result is matched by resultCode in onActivityResult, not by
                // this request code.
                intent.putExtra("code", 101);
                intent.putExtra("type", type);
                startActivityForResult(intent, 101);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    public final void refreshDeleteButtons() {
        // While read-only, the delete buttons keep whatever visibility the layout gives them until
        // btn_next unlocks editing.
        if (!editable) {
            return;
        }
        // Each delete button shows only when its slot has a URL; for example, an empty
        // storePhotoUrl hides doorPictureDelete.
        doorPictureDelete.setVisibility(TextUtils.isEmpty(storePhotoUrl) ? View.GONE : View.VISIBLE);
        interiorPhotoDelete.setVisibility(TextUtils.isEmpty(interiorPhotoUrl) ? View.GONE : View.VISIBLE);
    }

    public final void handleBackPress() {
        if (photoChanged) {
            showExitDialog();
        } else {
            finish();
        }
    }

    public final void loadPhoto(String url, ImageView imageView) {
        // Delete buttons are refreshed even when url is empty, so they always follow the current
        // URLs.
        refreshDeleteButtons();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // centerInside fits the whole photo in the slot, and DiskCacheStrategy.ALL caches both the
        // source and the resized image on disk.
        Glide.with(activity).load(url).centerInside().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }


    public final void showExitDialog() {
        // Dismissing any earlier dialog keeps repeated back presses from stacking dialogs.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new ConfirmDialog(activity, "返回将不会保留已上传照片，是否退出？", false, false, "再想想", "仍然退出");
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(View v) {
                confirmDialog.dismiss();
            }

            // The right button "仍然退出" leaves without submitting; the left button only closes the
            // dialog.
            @Override
            public void onRightClick(View v) {
                confirmDialog.dismiss();
                finish();
            }
        });
        confirmDialog.show();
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
        ToastUtil.show2(activity, msg);
    }

    @Override
    public void onSuccess(int type, String result) {
        // Type 1 is the submit response; any code other than 1, say 0, toasts the server message
        // and keeps the screen open.
        if (type == 1) {
            BaseModel baseModel = JSON.parseObject(result, BaseModel.class);
            if (baseModel.getCode() != 1) {
                onError(baseModel.getMessage());
                return;
            }
            ToastUtil.show2(activity, editMode ? "更新成功！" : "提交成功！");
            // photoChanged is cleared before finish, so no exit dialog can follow a successful
            // submit.
            photoChanged = false;
            finish();
            // Posts "reflashStore" after finishing so other screens can reload store data.
            EventBus.getDefault().post(new EventMessage("reflashStore"));
            return;
        }

        // Every other type is parsed as an upload result, but only 5 (storefront) and 7 (interior)
        // change state.
        UploadImageBean bean = JSON.parseObject(result, UploadImageBean.class);
        //门店照
        if (type == 5) {
            photoChanged = true;
            storePhotoId = bean.getResourceId();
            storePhotoUrl = bean.getImgUrl();
            loadPhoto(bean.getImgUrl(), doorPicture);
        }
        //店内景
        else if (type == 7) {
            photoChanged = true;
            interiorPhotoUrl = bean.getImgUrl();
            interiorPhotoId = bean.getResourceId();
            loadPhoto(bean.getImgUrl(), interiorPhoto);
        }
    }

    @Override
    public void leftClick() {
        handleBackPress();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 111 carries a photo; the int extra "type" picks the slot, with 3 or 13
        // meaning storefront (upload type 5) and 4 or 14 meaning interior (upload type 7).
        if (resultCode == 111) {
            String path = data.getStringExtra("filePath");
            int code = data.getIntExtra("type", 0);
            if (code == 13 || code == 3) {
                //门头照
                presenter.uploadImage(path, 5);
            } else if (code == 14 || code == 4) {
                //店内景
                presenter.uploadImage(path, 7);

            }
        }
    }

    @OnClick({R.id.doorPictureRel, R.id.interiorPhotoRel, R.id.btn_next, R.id.doorPictureDelete, R.id.interiorPhotoDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // In read-only update mode, the first tap only switches the label to "提交" and
                // shows the delete buttons; a second tap submits.
                if (!editable) {
                    editable = true;
                    btn_next.setText("提交");
                    refreshDeleteButtons();
                    return;
                }
                //判断是否有修改
                if (editMode) {
                    // An update with both ids present and no new upload is refused. If one photo
                    // was deleted instead, its id is empty, so this check passes and the upload
                    // prompt below fires.
                    if (!photoChanged && !TextUtils.isEmpty(storePhotoId) && !TextUtils.isEmpty(interiorPhotoId)) {
                        ToastUtil.show2(activity, "您没有做任何修改");
                        return;
                    }
                }

                if (TextUtils.isEmpty(storePhotoId)) {
                    ToastUtil.show2(activity, "请上传门店门头照");
                    return;
                }
                if (TextUtils.isEmpty(interiorPhotoId)) {
                    ToastUtil.show2(activity, "请上传门店内景照");
                    return;
                }

                // Only merId and the two resource ids are sent; URLs stay on the device.
                business = new PBusiness();
                business.setMerId(merId);
                business.setStorePhoto(storePhotoId);
                business.setInteriorPhoto(interiorPhotoId);

                // 提交
                presenter.query(JSON.toJSONString(business));
                break;
            case R.id.doorPictureRel:
                // A filled slot opens a preview; an empty slot opens the camera only for channel
                // "ZF", and other channels do nothing.
                if (!TextUtils.isEmpty(storePhotoUrl)) {
                    previewImage(storePhotoUrl);
                } else {
                    if ("ZF".equals(channelFlag)) {
                        requestCameraPermission("3");
                    }
                }
                break;
            case R.id.doorPictureDelete:
                // Clearing both id and URL makes submit demand a new photo, and the placeholder
                // image replaces the old one.
                storePhotoId = "";
                storePhotoUrl = "";
                doorPicture.setImageResource(R.mipmap.card_p);
                refreshDeleteButtons();
                break;
            case R.id.interiorPhotoRel:
                if (!TextUtils.isEmpty(interiorPhotoUrl)) {
                    previewImage(interiorPhotoUrl);
                } else {
                    if ("ZF".equals(channelFlag)) {
                        requestCameraPermission("4");
                    }
                }
                break;
            case R.id.interiorPhotoDelete:
                interiorPhotoId = "";
                interiorPhotoUrl = "";
                interiorPhoto.setImageResource(R.mipmap.card_p);
                refreshDeleteButtons();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed on key down and routed through handleBackPress, so the default
        // handling cannot skip the exit confirmation.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            //处理返回事件
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void previewImage(String url) {
        // Wraps the single URL in a one-item ImageInfo list for ImagePreview.
        List<ImageInfo> list = new ArrayList<>();
        ImageInfo item = new ImageInfo();
        item.setOriginUrl(url);
        list.add(item);

        // Only the context, the automatic load strategy and the one-item list are clear from
        // names; the other builder calls are passed as they stand.
        ImagePreview.getInstance().setContext(activity).M(false).setLoadStrategy(ImagePreview.LoadStrategy.Auto).H(false).N(true).K(0).J(list).O();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_business;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setFullScreen(this);//沉浸式状态栏处理
        StatusBarUtils2.setStatusBarStyle(this, true, true);
        // Extras are read after super.onCreate, and the bound views are used right after, so they
        // must already be bound at this point.
        channelFlag = getIntent().getStringExtra("channelFlag");
        // The merchant id comes from the "dmCode" extra.
        merId = getIntent().getStringExtra("dmCode");
        storePhotoUrl = getIntent().getStringExtra("storePhotoUrl");
        interiorPhotoUrl = getIntent().getStringExtra("interiorPhotoUrl");
        storePhotoId = getIntent().getStringExtra("storePhoto");
        interiorPhotoId = getIntent().getStringExtra("interiorPhoto");

        titlebarView.setOnViewClick(this);
        // Update mode needs both URLs; with only one, the screen stays editable as a new entry.
        if (!TextUtils.isEmpty(storePhotoUrl) && !TextUtils.isEmpty(interiorPhotoUrl)) {
            tv.setVisibility(View.GONE);
            btn_next.setText("更新");
            editable = false;
            editMode = true;
        }

        // loadPhoto also refreshes the delete buttons, which does nothing here when update mode
        // made the screen read-only.
        loadPhoto(storePhotoUrl, doorPicture);
        loadPhoto(interiorPhotoUrl, interiorPhoto);
        // Channel "QB" hides ly_bottom; any other value, including a missing extra, shows it.
        if ("QB".equals(channelFlag)) {
            ly_bottom.setVisibility(View.GONE);
        } else {
            ly_bottom.setVisibility(View.VISIBLE);
        }
    }


}

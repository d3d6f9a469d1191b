package com.obvetor.shouft.merchants.ui.activity.mine;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GUploadModel;
import com.obvetor.shouft.merchants.model.ResponseData;
import com.obvetor.shouft.merchants.model.mine.PostFeedBack;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import java.util.Collections;
import java.util.List;

import app.presenter.FeedbackPresenter;
import app.ui.callback.FeedbackView;
import app.util.ImageEngineFactory;
import app.util.TitleBarUtil;
import app.util.ToastUtil;

/**
 * 意见反馈：填写反馈内容，可从相册选一张图片（先上传，提交时带上其地址），提交给后台。
 */
public class FeedbackActivity extends BaseActivity<FeedbackView, FeedbackPresenter> implements FeedbackView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.et_public_content)
    public EditText content;
    @BindView(R.id.ivPicture)
    public ImageView picture;
    @BindView(R.id.submit)
    public TextView submit;
    /** The uploaded picture's address; null until one is uploaded. */
    public String pictureUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void initView() {
        titlebarView.setTitle("意见反馈");
        TitleBarUtil.bindBackClick(titlebarView, this);
    }

    @OnClick({R.id.ivPicture, R.id.submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivPicture) {
            // This opens the gallery only, with no camera, and allows one image. The Android Q
            // transform supplies the fallback path read in onActivityResult.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .isAndroidQTransform(true)
                    .isCamera(false)
                    .loadImageEngine(ImageEngineFactory.getInstance())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
            return;
        }
        // The text is trimmed, so input made only of spaces is rejected as empty.
        String detail = content.getText().toString().trim();
        if (TextUtils.isEmpty(detail)) {
            ToastUtil.show2(this, "请输入反馈内容！");
            return;
        }
        PostFeedBack feedBack = new PostFeedBack();
        feedBack.setAppType(2);
        // This is an empty string if the package lookup fails.
        feedBack.setAppVersion(versionName());
        feedBack.setDetail(detail);
        feedBack.setEnvironment("Android " + Build.VERSION.RELEASE);
        feedBack.setMobileType(Build.BRAND + " " + Build.MODEL);
        // The picture is optional. It is sent only after an upload has returned its address.
        if (pictureUrl != null) {
            feedBack.setPictureUrls(Collections.singletonList(pictureUrl));
        }
        presenter.submitFeedback(feedBack);
    }

    /**
     * This returns the app's own version name, or an empty string if the package manager cannot
     * find the package.
     */
    public String versionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests are ignored, and so are cancelled picks and missing data.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        // The real path can be empty, so the copied Android Q path is used instead.
        String path = selectList.get(0).getRealPath();
        if (TextUtils.isEmpty(path)) {
            path = selectList.get(0).getAndroidQToPath();
        }
        // The picture is uploaded at once. pictureUrl is set only when onUploadLoaded runs.
        presenter.uploadImage(path);
    }

    /** FeedbackView's onStart is the activity's own lifecycle step; the presenter does not call it. */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFail(String message) {
        dismissLoadingDialog();
        ToastUtil.show2(this, message);
    }

    @Override
    public void onNotice(String message) {
        dismissLoadingDialog();
        ToastUtil.show2(this, message);
    }

    /**
     * Shows the loading dialog. onFail, onNotice, onResponse and onUploadLoaded dismiss it.
     */
    @Override
    public void onTip(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void onResponse(ResponseData responseData) {
        dismissLoadingDialog();
        ToastUtil.show2(this, "提交成功，感谢您的反馈！");
        finish();
    }

    @Override
    public void onUploadLoaded(GUploadModel body) {
        dismissLoadingDialog();
        // A later pick replaces the earlier address, so only the last uploaded picture is
        // submitted.
        pictureUrl = body.getData().getImgUrl();
        Glide.with(this).load(pictureUrl).into(picture);
    }
}

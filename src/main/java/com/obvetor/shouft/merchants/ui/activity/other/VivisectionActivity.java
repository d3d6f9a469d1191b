/*
 * Runs a face liveness check for a merchant and hands the result to the next step. initView reads
 * the intent extras, shows the agreement text, starts the submit countdown and configures and
 * starts FaceSdk. Only after asynchronous init sets faceInitialized does a submit tap request
 * permissions and open FaceLivenessExpActivity with request code 222. The Base64 image that comes
 * back is decoded, saved as a JPEG and uploaded by the presenter. onSuccess chains the upload
 * reply (action 2) into submitFace and the submit reply (action 3) into finishing here or opening
 * DoubleRecordingActivity. The intent values and upload results live in fields shared across these
 * steps.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.FaceUploadPresenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.shouft.merchants.R;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.tools.ToastUtils;
import com.obvetor.shouft.merchants.face.FaceLivenessExpActivity;
import com.obvetor.shouft.merchants.model.BaseDTO;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.ui.callback.MerchantView;

import app.activity.ActivityStack;
import app.activity.ServiceConfig;
import app.permission.PermissionCallback;
import app.util.ActivityIntentBuilder;
import app.util.AgreeCountDownTimer;
import app.util.FileUtil;
import app.util.LogUtils;
import app.util.MediaDirUtil;
import app.util.PermissionRequester;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import quality.PreferenceStore;
import quality.QualityConfig;
import quality.QualityConfigLoader;
import liveness.FaceConfig;
import liveness.FaceSdk;
import liveness.LivenessType;
import callback.FaceInitCallback;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class VivisectionActivity extends BaseActivity<MerchantView, FaceUploadPresenter> implements MerchantView, TitlebarView.onViewClick {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.btn_submit)
    public TextView btn_submit;
    @BindView(R.id.agreement)
    public TextView agreement;

    /**
     * Filled by readIntentExtras. When notBind is false, the bindingSn event is posted after a
     * successful submit. A doubleRecordAuth of 3 ends the flow here instead of opening
     * DoubleRecordingActivity.
     */
    public boolean notBind;
    //双录权限
    public int doubleRecordAuth;
    /**
     * These start empty, but readIntentExtras replaces them with getStringExtra results, which are
     * null when an extra is absent. They are passed unchanged to submitFace and to the next
     * activity.
     */
    public String commissary = "";
    public String accountNum = "";
    public String sn = "";
    /**
     * Set from the upload reply in onSuccess action 2. idLivingId is what submitFace sends, and
     * both values are forwarded to DoubleRecordingActivity.
     */
    public String idLiving = "";
    public String idLivingId = "";

    /**
     * Written only inside the FaceSdk init callbacks, on the UI thread. onClick will not start
     * liveness until it is true.
     */
    public boolean faceInitialized = false;
    public String dmCode;
    public String content;
    public String faceAgree;
    public String doubleRecordAgree;

    /**
     * Static, so one list is shared by every instance; initLivenessTypes clears and refills it
     * each time before configFaceSdk puts it into the SDK config.
     */
    public static List<LivenessType> livenessTypes = new ArrayList<>();
    public AgreeCountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return 2131427486;
    }

    @Override
    public FaceUploadPresenter createPresenter() {
        return new FaceUploadPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        ActivityStack.push(this);
        StatusBarUtils2.setTransparent(this);
        StatusBarUtils2.setStatusBarMode(this, false, true);
        titlebarView.setOnViewClick(this);
        // Must run before the agreement text is set, because faceAgree is only filled by
        // readIntentExtras.
        readIntentExtras();
        //设置协议内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists from API 24 (N); older
            // devices use the one-argument form.
            agreement.setText(Html.fromHtml(faceAgree, Html.FROM_HTML_MODE_COMPACT));
        } else {
            agreement.setText(Html.fromHtml(faceAgree));
        }
        startCountDown(btn_submit);
        // The liveness list is filled before initFaceSdk because configFaceSdk passes this list to
        // setLivenessTypeList.
        initLivenessTypes();
        initFaceSdk();

    }
    public final void initLivenessTypes() {
        livenessTypes.clear();
        livenessTypes.add(LivenessType.Eye);
        livenessTypes.add(LivenessType.Mouth);
        livenessTypes.add(LivenessType.HeadRight);
    }
    public static Activity getHostActivity(VivisectionActivity  context) {
        return context.activity;
    }

    public static Activity getHostActivityForCallback( VivisectionActivity context) {
        return context.activity;
    }

    public static void setFaceInitialized( VivisectionActivity context, boolean value) {
        context.faceInitialized = value;
    }

    /**
     * Reads the stored quality level; a missing preference (-1) becomes level 0, so a stored 2
     * loads level 2 and no preference loads level 0. Returns false before changing any SDK setting
     * if the loader gives no QualityConfig. Otherwise it copies the quality thresholds, adds fixed
     * detection settings and stores the config back on the SDK.
     */
    public final boolean configFaceSdk() {
        FaceConfig config = FaceSdk.getInstance().getConfig();
        int qualityLevel = (Integer) new PreferenceStore(activity).getValue("quality_save", -1);
        if (qualityLevel == -1) {
            qualityLevel = 0;
        }
        QualityConfigLoader configLoader = QualityConfigLoader.getInstance();
        configLoader.init(activity.getApplicationContext(), qualityLevel);
        QualityConfig qualityConfig = configLoader.getConfig();
        if (qualityConfig == null) {
            return false;
        }
        config.setBlurnessValue(qualityConfig.getBlurness());
        config.setBrightnessValue(qualityConfig.getBrightness());
        config.setBrightnessMaxValue(qualityConfig.getBrightnessMax());
        config.setOcclusionLeftEyeValue(qualityConfig.getOcclusionLeftEye());
        config.setOcclusionRightEyeValue(qualityConfig.getOcclusionRightEye());
        config.setOcclusionNoseValue(qualityConfig.getOcclusionNose());
        config.setOcclusionMouthValue(qualityConfig.getOcclusionMouth());
        config.setOcclusionLeftContourValue(qualityConfig.getOcclusionLeftContour());
        config.setOcclusionRightContourValue(qualityConfig.getOcclusionRightContour());
        config.setOcclusionChinValue(qualityConfig.getOcclusionChin());
        config.setHeadPitchValue(qualityConfig.getHeadPitch());
        config.setHeadYawValue(qualityConfig.getHeadYaw());
        config.setHeadRollValue(qualityConfig.getHeadRoll());
        // The settings from here on are the same at every quality level: 480x640 crop, three
        // cached images, random order of the listed actions, sound on and a 15000 ms detection
        // time.
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6F);
        config.setEyeClosedValue(0.7F);
        config.setCacheImageNum(3);
        config.setLivenessTypeList(livenessTypes);
        config.setLivenessRandom(true);
        config.setSound(true);
        config.setScale(1.0F);
        config.setCropHeight(640);
        config.setCropWidth(480);
        config.setEnlargeRatio(1.5F);
        config.setTimeDetectModule(15000L);
        config.setFaceFarRatio(0.4F);
        config.setFaceClosedRatio(1.0F);
        FaceSdk.getInstance().setConfig(config);
        return true;
    }

    /**
     * FaceSdk init is called only when configuration succeeded. Its result arrives later through
     * the callback, so faceInitialized stays false until then and early taps get a retry toast.
     */
    public final void initFaceSdk() {
        boolean configured = configFaceSdk();
        if (!configured) {
            ToastUtil.show2(activity,  "初始化失败 = json配置文件解析出错");
            return;
        }

        FaceSdk.getInstance().init(activity, ServiceConfig.faceSdkName, ServiceConfig.faceLicenseFile, new FaceInitCallback() {
            @Override
            public void onInitSuccess() {
                // Both callbacks switch to the UI thread, so the flag is written on the same
                // thread that reads it in onClick, and the toast is shown from the main thread.
                VivisectionActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        LogUtils.logDebug("百度活体初始化成功");
                        setFaceInitialized(VivisectionActivity.this, true);
                    }
                });
            }

            @Override
            public void onInitFailure(final int errCode, final String msg) {
                VivisectionActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtil.show2(getHostActivityForCallback(VivisectionActivity.this), "百度活体初始化失败 = " + errCode + " " + msg);
                        LogUtils.logError("百度活体初始化失败 = " + errCode + " " + msg);
                        setFaceInitialized(VivisectionActivity.this, false);
                    }
                });
            }
        });
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void leftClick() {
        finish();
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View v) {
        LogUtils.logDebug("点击 " + v.getId());
        switch (v.getId()) {
            case R.id.btn_submit:
                // Covers taps before asynchronous init finishes and taps after init failed, both
                // of which leave the flag false.
                if(!faceInitialized) {
                    ToastUtil.show2(activity, "活体SDK未初始化成功，请稍候再试！");
                    return;
                }
                requestPermissions();
                break;
            default:
                break;
        }
    }
    public final void requestPermissions() {
        // Camera and both storage permissions are requested together. Only when they are granted
        // is the liveness screen started with request code 222, which onActivityResult matches. On
        // denial, a tip dialog points the user to settings.
        PermissionRequester.requestPermissions((FragmentActivity) activity, new PermissionCallback() {

            @Override
            public void onGranted() {
                Intent intent1 = new Intent(getHostActivity(VivisectionActivity.this), FaceLivenessExpActivity.class);
                startActivityForResult(intent1, 222);
            }

            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onDeniedForever() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 222 is handled. A null result intent returns silently, while a missing
        // or empty bmpStr extra is reported as a failed check.
        switch (requestCode) {
            case 222:
                if (data == null) return;
                final String bmpStr = data.getStringExtra("bmpStr");
                if (TextUtils.isEmpty(bmpStr)) {
                    ToastUtil.show2(activity, "活体检测失败");
                    return;
                }
                // The extra carries the face image as Base64 text; it is turned into a Bitmap
                // here, then written and uploaded by saveImage.
                Bitmap bmp = decodeBitmap(bmpStr);
                saveImage(bmp);
                break;
        }
    }


    /**
     * 保存活体图片并上传
     */
    public final void saveImage(Bitmap bitmap) {
        // 首先保存图片
        File appDirs;
        // Requires mounted external storage; otherwise a toast is shown and nothing is written or
        // uploaded.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.show2(activity, "sdcard未使用");
            return;
        }
        // From API 30 (R) the image goes under the directory returned by MediaDirUtil; earlier
        // versions use the public DCIM directory.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            appDirs = new File(MediaDirUtil.getMediaDir(activity) + File.separator);
        } else {
            appDirs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .getAbsoluteFile();
        }
        if (!appDirs.exists()) {
            appDirs.mkdir();
        }
        // The file name is fixed, so each run writes to the same path and FileOutputStream
        // replaces any earlier content.
        File file = new File(appDirs, "/umfpayliv.jpg");
        //不是第一次活体，先删除之前保存的活体图片
        if (FileUtil.isFileExists("/umfpayliv.jpg")) {
            file.delete();
        }
        try {
            // Written as a JPEG at quality 100. On any write exception the method logs and returns
            // before uploadImage, so nothing is sent.
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebug("appDir e=" + e);
            return;
        }
        // The upload result comes back through onSuccess with action 2.
        presenter.uploadImage(file, 4);
    }

    public final Bitmap decodeBitmap(String bmpStr) {
        // NO_WRAP decoding suits a single-line Base64 string. decodeByteArray returns null when
        // the bytes are not a supported image.
        byte[] bytes = Base64.decode(bmpStr, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 读取从intent获取扩展数据
     */
    public final void readIntentExtras() {
        // Called from initView before any of these fields are used; without an intent, every field
        // keeps its initial value.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Missing extras give false, 0 or null. So doubleRecordAuth defaults to 0, which later
        // takes the double-recording branch in onSuccess.
        notBind = intent.getBooleanExtra("notBind", false);
        doubleRecordAuth = intent.getIntExtra("doubleRecordAuth", 0);
        sn = intent.getStringExtra("sn");
        commissary = intent.getStringExtra("commissary");
        accountNum = intent.getStringExtra("accountNum");
        dmCode = intent.getStringExtra("dmCode");
        content = intent.getStringExtra("content");
        faceAgree = intent.getStringExtra("faceAgree");
        doubleRecordAgree = intent.getStringExtra("doubleRecordAgree");
    }

    @Override
    public void onSuccess(int action, String json) {
        // Dispatches presenter results by action, ignoring actions other than 2 and 3. A usable
        // upload reply (2) calls submitFace, whose reply is handled here as action 3.
        if (action == 2) {
            UploadImageBean imageBean = JSON.parseObject(json, UploadImageBean.class);
            idLiving = imageBean.getImgUrl();
            idLivingId = imageBean.getResourceId();
            // An empty image URL stops the chain here; note that submitFace sends the resource id,
            // not the URL.
            if (TextUtils.isEmpty(idLiving)) {
                ToastUtil.show2(activity, "活体图片错误");
                return;
            }
            presenter.submitFace(idLivingId, commissary, accountNum);
        } else if (action == 3) {
            BaseDTO baseDTO = JSON.parseObject(json, BaseDTO.class);
            // Worked cases: code 1 with doubleRecordAuth 3 and notBind false posts bindingSn and
            // finishes. Code 1 with doubleRecordAuth 0 opens DoubleRecordingActivity with the
            // intent values plus the upload results, posts two events and finishes. Any other code
            // only shows the server message.
            if (baseDTO.getCode() == 1) {
                if (doubleRecordAuth == 3) {
                    if (!notBind) {
                        EventBus.getDefault().post(new EventMessage("bindingSn"));
                    }
                    finish();
                } else {
                    // The button is disabled before the hand-off, so it takes no further taps
                    // while this activity finishes.
                    btn_submit.setEnabled(false);
                    //进入双录流程
                    ActivityIntentBuilder.from(activity)
                            .putBoolean2("notBind", notBind)
                            .putString2("sn", sn)
                            .putString2("commissary", commissary)
                            .putString2("accountNum", accountNum)
                            .putString2("content", content)
                            .putString2("idLiving", idLiving)
                            .putString2("idLivingId", idLivingId)
                            .putString2("doubleRecordAgree", doubleRecordAgree)
                            .putString2("faceAgree", faceAgree)
                            .putString2("dmCode", dmCode)
                            .setTargetClass(DoubleRecordingActivity.class)
                            .startActivity();
                    EventBus.getDefault().post(new EventMessage("cardauthsuccess"));
                    EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                    finish();
                }
            } else {
                ToastUtil.show2(activity, baseDTO.getMessage());
            }
        }
    }

    @Override
    public void onError(String error) {
        ToastUtils.s(activity, error);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }


    //提交按钮倒计时
    public void startCountDown(TextView textView) {
        // 5000 ms total with a 1000 ms interval, so the timer given the submit button runs in five
        // one-second steps.
        countDownTimer = new AgreeCountDownTimer(activity, textView, 5 * 1000, 1 * 1000);
        countDownTimer.start();
    }
}

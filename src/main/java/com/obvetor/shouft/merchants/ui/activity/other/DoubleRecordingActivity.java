/*
 * Runs a face check with a spoken consent question for a merchant, then binds a device. Intent
 * extras supply the person's name, ID number, merchant code, question and a photo URL. That image
 * is fetched on a background thread into photoBytes. A submit click starts a chain of presenter
 * requests whose replies all come back through onSuccess, keyed by response code; the step field
 * tells a code-111 sign reply whether to request a faceId or to launch the liveness SDK. After the
 * SDK reports success and the result check passes, the activity either posts a status update and
 * closes every stacked activity, or requests device binding, which may first show an agreement
 * dialog.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.FaceUploadPresenter;
import app.activity.ActivityStack;
import app.activity.ServiceConfig;
import app.util.ActivityIntentBuilder;
import app.util.LogUtils;
import app.util.PrefsUtils;
import app.util.StatusBarUtils2;
import app.util.SystemUtils;
import app.util.ToastUtil;
import app.ui.callback.MerchantView;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.app.App;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.DataModel;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.model.GetFaceId;
import com.obvetor.shouft.merchants.model.GetFaceIdResult;
import com.obvetor.shouft.merchants.model.SindModel;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import faceconfig.Config;
import facelistener.FaceLoginListener;
import facelistener.FaceResultListener;
import faceresult.FaceError;
import faceresult.FaceVerifyResult;
import faceverify.WbCloudFaceVerifyLoginHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

public class DoubleRecordingActivity extends BaseActivity<MerchantView, FaceUploadPresenter> implements MerchantView,
        TitlebarView.onViewClick {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Set to 0 before the first sign request and to 1 once faceId and orderNo are stored;
     * onSuccess reads it to route a code-111 reply.
     */
    public int step = 0;//0 请求获取faceId的sign，1请求开启刷脸的sign
    /**
     * Incremented by the SDK result callback for each failure whose code is not 41000; once it
     * reaches 2, requestFaceId stops sending the photo and sends name and ID number instead.
     */
    public int retryCount = 0;//刷脸失败次数
    /**
     * JPEG bytes of the idLiving image, filled asynchronously by loadPhotoBytes; it stays null
     * until the download finishes or if it fails, and both submit and requestFaceId refuse to
     * proceed while it is null.
     */
    public byte[] photoBytes;
    public String commissary = "";//姓名信息
    public String accountNum = "";//证件号码
    /**
     * A fresh 32-character value is made on each submit and reused for both sign requests, the
     * faceId request and the SDK input.
     */
    public String nonce;
    /**
     * Both orderNo and faceId come from the faceId reply and are passed to the SDK; orderNo is
     * also sent to the result check.
     */
    public String orderNo;
    public String faceId;
    public String dmCode;
    public String idLiving;//用户身份证地址
    public String content;//问题
    public String doubleRecordAgree;//协议内容
    /**
     * When true, a successful check ends the flow without any binding request.
     */
    public boolean notBind;
    /**
     * Created by showAgreementDialog and dismissed by both of its buttons.
     */
    public Dialog dialog;
    /**
     * Device serial sent with every binding request.
     */
    public String sn = "";
    @BindView(R.id.agreement)
    public TextView agreement;

    private void dismissDialog(View v) {
        dialog.dismiss();
    }

    /**
     * Repeats the binding request for sn once the user accepts the agreement, then closes the
     * dialog.
     */
    private void confirmDialog(View v) {
        presenter.fetchMachineBinding(sn);
        dialog.dismiss();
    }


    /**
     * Blocks a new thread on Glide's synchronous submit().get() and compresses the bitmap as JPEG
     * at quality 100. The result is stored in photoBytes. An empty URL leaves photoBytes null, and
     * failures are only logged, so photoBytes also stays null then.
     */
    public void loadPhotoBytes(String url) {
        if (TextUtils.isEmpty(url)) return;
        new Thread(() -> {
            try {
                Bitmap bitmap = Glide.with(App.getContext()).asBitmap().load(url).submit().get();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                // Written from the worker thread; UI-thread readers treat null as not ready yet.
                photoBytes = stream.toByteArray();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                LogUtils.logDebug("convertImageURLToBase64 e=" + e);
            }
        }).start();
    }

    @Override
    public int getLayoutId() {
        return 2131427396;
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public FaceUploadPresenter createPresenter() {
        return new FaceUploadPresenter();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    /**
     * Fills the identity and flow fields from the launching intent and falls back to the stored
     * dmcode preference when the extra is empty. It then starts the photo download. With no intent
     * it returns before the download, so photoBytes stays null.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The current field value, false by default, is used when the extra is absent.
        notBind = intent.getBooleanExtra("notBind", notBind);
        sn = intent.getStringExtra("sn");
        idLiving = intent.getStringExtra("idLiving"); //idLiving照片
        intent.getStringExtra("idLivingId");
        commissary = intent.getStringExtra("commissary"); //姓名
        accountNum = intent.getStringExtra("accountNum"); //证件号码
        dmCode = intent.getStringExtra("dmCode"); //服务器返回商户Id，
        content = intent.getStringExtra("content");//问题
        intent.getStringExtra("faceAgree");//页面显示协议
        doubleRecordAgree = intent.getStringExtra("doubleRecordAgree");//协议内容
        if (TextUtils.isEmpty(dmCode)) {
            dmCode = PrefsUtils.getString("dmcode");
        }
        loadPhotoBytes(idLiving);
    }

    public final void startSignRequest() {
        // Removing dashes from a UUID gives a 32-character nonce; resetting step to 0 makes the
        // next code-111 reply lead to requestFaceId.
        nonce = UUID.randomUUID().toString().replaceAll("-", "");
        step = 0;
        presenter.queryFaceResult(ServiceConfig.shortToken, nonce, dmCode);
    }

    /**
     * Routes every presenter reply by response code. A body code other than 1 counts as failure:
     * it hides loading and toasts the server message, except in the final branch, which only
     * toasts.
     */
    @Override
    public void onSuccess(int responseCode, String successData) {
        if (responseCode == 111) {
            //获取sign
            BaseModel baseModel = JSON.parseObject(successData, BaseModel.class);
            if (baseModel.getCode() == 1) {
                // Both sign requests are sent with the same token, nonce and merchant code, so
                // step alone tells them apart.
                if (step == 0) {
                    requestFaceId(baseModel.getData());
                } else if (step == 1) {
                    launchLiveness(baseModel.getData(), faceId, orderNo);
                }
            } else {
                dismissLoading();
                ToastUtils.s(activity, baseModel.getMessage());
            }
        }
        //获得faceId
        else if (responseCode == 112) {
            GetFaceIdResult getFaceIdResult = JSON.parseObject(successData, GetFaceIdResult.class);
            if (getFaceIdResult.getCode() == 1) {
                faceId = getFaceIdResult.getData().getFaceId();
                orderNo = getFaceIdResult.getData().getOrderNo();
                //刷脸需要的sign
                step = 1;
                // Second sign request, this time for the SDK launch; the unchanged nonce matches
                // the one already sent with the faceId request.
                presenter.queryFaceResult(ServiceConfig.shortToken, nonce, dmCode);
            } else {
                dismissLoading();

                ToastUtils.s(this, getFaceIdResult.getMessage());
            }
        }
        //查询核身结果
        else if (responseCode == 113) {
            SindModel sindModel = JSON.parseObject(successData, SindModel.class);
            if (sindModel.getCode() == 1) {
                // Passes the image and video file ids from the reply into the next status query.
                presenter.queryFaceStatus(sindModel.getData().getImageFileId(),
                        sindModel.getData().getVideoFileId());
            } else {
                dismissLoading();

                ToastUtils.s(this, sindModel.getMessage());
            }
        }
        //核身结果
        else if (responseCode == 114) {
            BaseModel baseModel = JSON.parseObject(successData, BaseModel.class);
            if (baseModel.getCode() == 1) {
                dismissLoading();
                ToastUtils.s(this, "刷脸成功");
                // Accounts that need no binding stop here: the status event is posted and the
                // whole activity stack is closed.
                if (notBind) {
                    //通知刷新用户状态并关闭页面
                    EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                    ActivityStack.finishAll();
                    return;
                }
                // A code-222 reply shows the agreement dialog, and that dialog's confirm button
                // sends this same binding request again.
                presenter.fetchMachineBinding(sn);
            } else {
                dismissLoading();
                ToastUtils.s(this, baseModel.getMessage());
            }
        }
        //显示绑定协议
        else if (responseCode == 222) {
            showAgreementDialog(successData);
        } else {
            // Any unlisted code is treated as a binding reply. On success it posts both events,
            // toasts and closes every stacked activity; on failure it only toasts and leaves the
            // page open.
            DataModel dataModel = JSON.parseObject(successData, DataModel.class);
            if (dataModel.getCode() == 1) {
                EventBus.getDefault().post(new EventMessage("cardauthsuccess"));
                //这里发送个status
                EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                ToastUtil.show2(activity, "绑定成功！");
                ActivityStack.finishAll();
            } else {
                ToastUtil.show2(activity, dataModel.getMessage());
            }
        }
    }

    /**
     * Packs faceId, orderNo, the shared nonce, merchant code and sign into the SDK input in grade
     * mode. It turns off video upload, voice and logging, then hands the bundle to
     * startWillVideoSdk.
     */
    public final void launchLiveness(String signData, String faceID, String orderNo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("inputData", new WbCloudFaceVerifyLoginHelper.InputData(faceID, orderNo, ServiceConfig.shortToken, "1.0.0", nonce,
                dmCode, signData, Config.Mode.GRADE, ServiceConfig.encryptedPayload));
        bundle.putBoolean("videoUpload", false);
        bundle.putBoolean("playVoice", false);
        bundle.putBoolean("isEnableLog", false);
        startWillVideoSdk(bundle);
    }

    /**
     * Shows a non-cancelable dialog whose text holds a clickable agreement title; the h5Data from
     * the reply travels inside the span and is forwarded when the title is tapped. The layout and
     * sizing below run only when the dialog has a window.
     */
    public final void showAgreementDialog(String h5Data) {
        dialog = new AlertDialog.Builder(this).create();
        // show comes first because an AlertDialog installs its window content on show; setting the
        // content afterwards keeps the custom layout in place.
        dialog.show();
        dialog.setCancelable(false);//设置是否可取消
        Window window = dialog.getWindow();
        if (window != null) {
            //设置弹出框布局
            window.setContentView(2131427529);
            //设置弹出框大小
            window.setGravity(Gravity.CENTER);
            //设置弹出框进入和退出动画
            window.setWindowAnimations(2131821606);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 80% of the screen width, truncated to int; for example, a 1080 px screen
            // gives 864.
            params.width = (int) ((SystemUtils.getScreenWidth(activity)) * 0.8F);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // 设置透明度
            params.dimAmount = 0.8f;
            window.setAttributes(params);
            TextView tvText = window.findViewById(R.id.tv_text);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
            // highlight hides the pressed-state color.
            tvText.setMovementMethod(LinkMovementMethod.getInstance());
            tvText.setHighlightColor(Color.TRANSPARENT);
            Button btnOk = window.findViewById(R.id.tv_day);
            Button btnCancel = window.findViewById(R.id.tv_cancel);
            btnCancel.setOnClickListener(this::dismissDialog);
            btnOk.setOnClickListener(this::confirmDialog);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            String str = "请您先仔细阅读并充分理解";
            ssb.append(str);
            String str1 = "《示例商户服务协议》";
            SpannableString spannableString1 = new SpannableString(str1);
            // The span covers only the title, so only that part of the text opens the agreement
            // page.
            spannableString1.setSpan(new AgreementSpan(1, h5Data), 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(spannableString1);
            String str2 = "，您需要同意并接受全" + ' ' + "部条款后再绑定机具。";
            ssb.append(str2);
            tvText.setText(ssb);
        }
    }


    /**
     * 获取faceId
     */
    public final void requestFaceId(String signData) {
        // Without the downloaded photo there is no comparison source, so the flow stops here with
        // a toast and loading hidden.
        if (photoBytes == null) {
            dismissLoadingDialog();
            ToastUtils.s(activity, "系统异常，请稍候尝试！");
            return;
        }
        GetFaceId.GetFaceIdParam getFaceIdParam = new GetFaceId.GetFaceIdParam();
        getFaceIdParam.orderNo = "123";
        getFaceIdParam.appId = ServiceConfig.shortToken;
        getFaceIdParam.version = "1.0.0";
        getFaceIdParam.userId = dmCode;
        getFaceIdParam.nonce = nonce;
        getFaceIdParam.sign = signData;
        getFaceIdParam.sourcePhotoType = "2";
        // Below two counted failures, the Base64 photo is sent with an empty name and ID number.
        // From the second counted failure on, the photo is empty and the name and ID number are
        // sent. For example, retryCount 1 sends the photo, while retryCount 2 sends name and ID.
        getFaceIdParam.sourcePhotoStr = (retryCount >= 2) ? "" : Base64.encodeToString(photoBytes, Base64.DEFAULT);
        getFaceIdParam.name = (retryCount >= 2) ? commissary : "";
        getFaceIdParam.idNo = (retryCount >= 2) ? accountNum : "";
        getFaceIdParam.liveService = "2";
        getFaceIdParam.willType = "0";
        // The only entry in willContentList is the question from the intent, with a fixed expected
        // answer.
        WbFaceWillContent willContent = new WbFaceWillContent();
        willContent.id = "0";
        willContent.question = content;//问题
        willContent.answer = "同意";
        getFaceIdParam.willContentList = new WbFaceWillContent[1];
        getFaceIdParam.willContentList[0] = willContent;
        getFaceIdParam.speed = "0";
        getFaceIdParam.willLanguage = "0";
        presenter.getFaceId(getFaceIdParam);
    }

    /**
     * Turns on recording and checking of the consent video, then logs into the SDK. A successful
     * login hides loading and starts verification. The SDK is released in onFinish for every
     * outcome: success, failure or a null result.
     */
    public final void startWillVideoSdk(Bundle bundle) {
        bundle.putBoolean("recordWillVideo", true);
        bundle.putBoolean("checkWillVideo", true);
        WbCloudFaceVerifyLoginHelper.getInstance().login(this, bundle, new FaceLoginListener() {
            @Override
            public void onLoginSuccess() {
                //登录成功，开始刷脸
                dismissLoading();
                WbCloudFaceVerifyLoginHelper.getInstance().startVerify(activity, new FaceResultListener() {
                    @Override
                    public void onFinish(FaceVerifyResult result) {
                        if (result != null) {
                            // On success the flow continues in the presenter's result check, whose
                            // reply returns through onSuccess.
                            if (result.isSuccess()) {
                                LogUtils.logDebug("意愿性刷脸成功!" + result.toString());
                                result.toString();
                                //确认刷脸结果
                                presenter.verifyCode(dmCode, orderNo);
                            } else {
                                LogUtils.logDebug("意愿性刷脸失败!" + result.toString());
                                FaceError error = result.getError();
                                result.toString();
                                if (error != null) {
                                    LogUtils.logDebug("失败详情：domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                                    //41000以外的失败计入retryCount
                                    if (!error.getCode().equals("41000")) {
                                        retryCount++;
                                    }
                                    // A failed attempt only toasts; the user must tap submit
                                    // again, which restarts the whole sign and faceId sequence.
                                    ToastUtils.s(activity, "刷脸失败!" + error.getDesc());
                                } else {
                                    LogUtils.logError("sdk返回error为空！");
                                }
                            }
                        } else {
                            LogUtils.logError("sdk返回结果为空！");
                        }
                        LogUtils.logDebug("更新userId");
                        WbCloudFaceVerifyLoginHelper.getInstance().release();
                    }
                });
            }

            @Override
            public void onLoginFailed(FaceError error) {
                LogUtils.logInfo("onLoginFailed!");
                dismissLoading();
                if (error != null) {
                    LogUtils.logDebug("登录失败！" + "domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                    // Parameter-domain errors get their own message, separate from other login
                    // failures.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        ToastUtils.s(activity, "传入参数有误！" + error.getDesc());
                    } else {
                        ToastUtils.s(activity, "登录刷脸sdk失败！" + error.getDesc());
                    }
                } else {
                    LogUtils.logError("sdk返回error为空！");
                }

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Pushed onto the shared stack so the finishAll calls in onSuccess also close this page.
        ActivityStack.push(this);
        //沉浸式状态栏
        StatusBarUtils2.setImmersive(this);
        StatusBarUtils2.setStatusBarMode(this, false, true);
        titlebarView.setOnViewClick(this);
        // Extras must be read before the agreement text is set, because doubleRecordAgree comes
        // from them.
        readIntentExtras();
        agreement.setText(doubleRecordAgree);
    }

    @Override
    public void leftClick() {
        this.finish();
    }


    @Override
    public void rightClick() {

    }

    @OnClick({R.id.tv_submit})
    public void onClick(View v) {
        // The photo download must finish before the flow starts, since requestFaceId needs
        // photoBytes.
        if (v.getId() == R.id.tv_submit) {
            //点击开始刷脸
            if (photoBytes == null) {
                ToastUtils.s(activity, "活体SDK初始化中，请稍后尝试！");
                return;
            }
            startSignRequest();
        }
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.s(activity, errorMsg);
    }

    /**
     * Declared as an inner class so its click can use the enclosing activity to navigate. Type 1
     * is the only type handled: it opens the agreement page with h5Data, a title and the agreement
     * URL.
     */
    public class AgreementSpan extends ClickableSpan {
        public int type;
        public String h5Data;

        public AgreementSpan(int type, String h5Data) {
            super();
            this.type = type;
            this.h5Data = h5Data;
        }

        @Override
        public void onClick(View widget) {
            if (type == 1) {
                ActivityIntentBuilder.from(activity).setTargetClass(HomeH5Activity.class)
                        .putString("h5Data", h5Data)
                        .putString("title", "示例商户服务协议")
                        .putString("url", ServiceConfig.merchantAgreementUrl)
                        .startActivity();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            //点击事件去掉下划线
            ds.setColor(getResources().getColor(2131034211));
            ds.setUnderlineText(false);
        }
    }
}

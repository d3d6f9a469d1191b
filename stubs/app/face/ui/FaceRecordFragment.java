/*
 * Stand-in for the Tencent face-verification SDK's face page (FaceRecordFragment, not served),
 * holding the will step only: no camera preview (the page shows its prompts, no picture). It gets
 * the will resource, hosts the app's will fragment (MelraTroFragment, through MelraTroManager and
 * the app's WillCallback), uploads the will video when one was recorded, and closes with one
 * FaceVerifyResult. States: 2 = get the will resource and start the will step, 6 = will step done,
 * 9 = waiting for the user's choice in the restart dialog. The static members are the ones the
 * app's face/ui files call.
 */
package app.face.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillRes;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;
import com.tencent.cloud.huiyansdkface.facelight.ui.widget.a_2;

import java.io.File;

import config.FaceConfig;
import faceresult.FaceError;
import faceresult.FaceVerifyResult;
import faceverify.WbCloudFaceVerifyLoginHelper;
import log.Logger;
import melratro.MelraTroManager;
import provider.FaceCallback;
import provider.FaceProvider;

public class FaceRecordFragment extends BaseFragment implements FacePreviewCallback {
    private final FaceConfig config = new FaceConfig();
    private final StateMachine stateMachine = new StateMachine();
    private a_2 networkDialog;
    private a_2 restartDialog;
    private a_2 tipDialog;
    private a_2 waitDialog;
    private boolean needRetry;
    private boolean preparing;
    private boolean finished;
    private String willResult;
    private String willSign;
    private File videoFile;
    private int bizSeqNo;
    private TextView promptView;
    private TextView tipView;

    public class StateMachine {
        public int state;

        public void setState(int state) {
            Logger.info(logTag(), "state " + this.state + " -> " + state);
            this.state = state;
            if (state == 2) {
                prepareWill();
            } else if (state == 6) {
                willDone();
            }
        }
    }

    @Override
    public void initView() {
        contentLayout.setBackgroundColor(Color.WHITE);
        contentLayout.setClickable(true);
        TextView back = new TextView(getActivity());
        back.setText("返回");
        back.setPadding(32, 32, 32, 32);
        back.setOnClickListener(this);
        promptView = new TextView(getActivity());
        promptView.setGravity(android.view.Gravity.CENTER);
        promptView.setTextSize(18);
        tipView = new TextView(getActivity());
        tipView.setGravity(android.view.Gravity.CENTER);
        tipView.setTextColor(Color.RED);
        FrameLayout willContainer = new FrameLayout(getActivity());
        willContainer.setId(R.id.wbcf_face_will_container);
        contentLayout.addView(back);
        contentLayout.addView(promptView);
        contentLayout.addView(tipView);
        contentLayout.addView(willContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        provider().onStartFaceVerify(getActivity());
        provider().onEnterFaceLivePage(config.getKycStrings());
        stateMachine.setState(2);
    }

    /** The back button: the user cancels (code 41000). */
    @Override
    public void onClick(View v) {
        quitWithError(this, "WBFaceErrorDomainNativeProcess", "41000", "用户取消", "返回键：用户取消刷脸");
    }

    private FaceProvider provider() {
        return MelraTroManager.getInstance().provider;
    }

    private Bundle settings() {
        Bundle settings = WbCloudFaceVerifyLoginHelper.getInstance().settings;
        return settings != null ? settings : new Bundle();
    }

    /** The user's "try again" in the restart dialog leads here too: the dialog closes (it is kept for reuse). */
    private void prepareWill() {
        if (restartDialog != null && restartDialog.isShowing()) {
            restartDialog.dismiss();
        }
        if (preparing || finished) {
            return;
        }
        preparing = true;
        showPrompt("正在准备意愿表达…");
        provider().getFaceResource(false, Param.getOrderNo(), new FaceCallback<WbFaceWillRes>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(WbFaceWillRes res) {
                preparing = false;
                startWill(res);
            }

            @Override
            public void onFailed(WbFaceInnerError error) {
                preparing = false;
                if (error.a != null && error.a.endsWith("Network")) {
                    new NetworkErrorTask(FaceRecordFragment.this, error.c, error.a, error.b, error.d).run();
                } else {
                    handleNativeError(FaceRecordFragment.this, error);
                }
            }
        });
    }

    private void startWill(WbFaceWillRes res) {
        if (finished || getActivity() == null) {
            return;
        }
        WillParam param = new WillParam();
        param.willType = res.willType;
        param.willText = res.content.question;
        param.willAnswer = res.content.answer;
        param.willAudio = res.content.questionAudio;
        param.recordWillVideo = settings().getBoolean("recordWillVideo");
        bizSeqNo++;
        MelraTroManager.getInstance().startWill(getChildFragmentManager(), R.id.wbcf_face_will_container, param,
                file -> videoFile = file, bizSeqNo, new WillCallback(this, config));
    }

    private void willDone() {
        if (willResult == null) {
            quitWithError(this, "WBFaceErrorDomainNativeProcess", "41101", "意愿表达未完成", "no will result");
            return;
        }
        if (!settings().getBoolean("recordWillVideo")) {
            quit(new FaceVerifyResult(true, Param.getOrderNo(), willSign, null));
            return;
        }
        String vri = videoFile != null ? videoFile.getAbsolutePath() : "";
        provider().uploadMelraTroVideo(bizSeqNo, vri, Param.getUserId(), new FaceCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object result) {
                quit(new FaceVerifyResult(true, Param.getOrderNo(), willSign, null));
            }

            @Override
            public void onFailed(WbFaceInnerError error) {
                handleNativeError(FaceRecordFragment.this, error);
            }
        });
    }

    private void quit(FaceVerifyResult result) {
        if (finished) {
            return;
        }
        finished = true;
        Logger.info(logTag(), "finish: " + result);
        for (a_2 dialog : new a_2[]{networkDialog, restartDialog, tipDialog, waitDialog}) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        MelraTroManager.getInstance().stopWill(getChildFragmentManager());
        provider().onQuitFaceLivePage();
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        WbCloudFaceVerifyLoginHelper.getInstance().finish(result);
    }

    // ---- FacePreviewCallback: the page's texts
    @Override
    public void setTipVisibility(int visibility) {
        tipView.setVisibility(visibility);
    }

    @Override
    public void showTip(String tip) {
        tipView.setText(tip);
    }

    @Override
    public void showPrompt(String prompt) {
        promptView.setText(prompt);
    }

    @Override
    public void showError(String error) {
        showTip(error);
    }

    @Override
    public RectF getFaceRect() {
        return new RectF();
    }

    @Override
    public RectF getPreviewRect(Rect rect) {
        return new RectF(rect);
    }

    // ---- the static members the app's face/ui files call
    public static String logTag() {
        return "FaceRecordFragment";
    }

    public static FaceConfig getConfigProvider(FaceRecordFragment fragment) {
        return fragment.config;
    }

    public static StateMachine getStateMachine(FaceRecordFragment fragment) {
        return fragment.stateMachine;
    }

    public static a_2 getNetworkDialog(FaceRecordFragment fragment) {
        return fragment.networkDialog;
    }

    public static void setNetworkDialog(FaceRecordFragment fragment, a_2 dialog) {
        fragment.networkDialog = dialog;
    }

    public static a_2 getRestartDialog(FaceRecordFragment fragment) {
        return fragment.restartDialog;
    }

    public static void setRestartDialog(FaceRecordFragment fragment, a_2 dialog) {
        fragment.restartDialog = dialog;
    }

    public static a_2 getTipDialog(FaceRecordFragment fragment) {
        return fragment.tipDialog;
    }

    public static void setTipDialog(FaceRecordFragment fragment, a_2 dialog) {
        fragment.tipDialog = dialog;
    }

    public static a_2 getWaitDialog(FaceRecordFragment fragment) {
        return fragment.waitDialog;
    }

    public static void setWaitDialog(FaceRecordFragment fragment, a_2 dialog) {
        fragment.waitDialog = dialog;
    }

    public static void setNeedRetry(FaceRecordFragment fragment, boolean needRetry) {
        fragment.needRetry = needRetry;
    }

    public static void setWillResult(FaceRecordFragment fragment, String result) {
        fragment.willResult = result;
    }

    public static void setWillSign(FaceRecordFragment fragment, String sign) {
        fragment.willSign = sign;
    }

    /** Starts the will step again (does nothing while a start is under way). */
    public static void restartWill(FaceRecordFragment fragment) {
        fragment.prepareWill();
    }

    public static void resetFaceState(FaceRecordFragment fragment) {
        fragment.showTip("");
    }

    public static void clearFaceViews(FaceRecordFragment fragment) {
        fragment.showTip("");
        fragment.showPrompt("");
    }

    public static void handleNativeError(FaceRecordFragment fragment, WbFaceInnerError error) {
        quitWithError(fragment, error.a, error.b, error.c, error.d);
    }

    public static void quitWithError(FaceRecordFragment fragment, String domain, String code, String desc, String reason) {
        fragment.quit(new FaceVerifyResult(false, Param.getOrderNo(), null, new FaceError(domain, code, desc, reason)));
    }
}

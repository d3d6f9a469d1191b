/*
 * Implements FaceProvider for the will-expression flow on top of a delegate FaceProvider, which
 * receives the page lifecycle calls and, when the server supplies will parameters, the first
 * resource lookup. Login, will-resource fetching, answer upload and video upload each generate a
 * fresh key, read the encrypt-body switch and send the request. They then decrypt the reply
 * payload with that key and check code and required fields before reporting to the FaceCallback.
 * onStartFaceVerify and onEnterFaceLivePage install the context and uiTips that analytics and
 * error texts read. startWill holds one fragment, whose recorder and screenshot hook receive
 * preview frames.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk;

import android.Manifest;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.cloud.huiyansdkface.facelight.net.LoginRequest;
import com.tencent.cloud.huiyansdkface.facelight.net.model.FaceWillResult;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillRes;
import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.FlashReq;
import com.tencent.cloud.huiyansdkface.facelight.net.model.result.LoginResult;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbUiTips;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder.MelraTroRecorder;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder.EncodeFrameTask;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.config.WbWillUiTips;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.GetFaceWillRes;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.GetWillFaceCompareResult;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.UploadFaceWillVideo;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillResResult;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillVideoUploadResult;

import common.AnalyticsManager;
import common.CryptoConfig;
import common.CryptoHelper;
import common.UrlConfig;

import app.media.encode.VideoRecorder;

import app.melratro.MelraTroFragment;
import app.melratro.PreviewPicTask;
import com.obvetor.shouft.merchants.R;

import http.HttpRequest;
import http.SimpleCallback;

import java.io.IOException;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import log.Logger;

import provider.FaceCallback;
import provider.FaceProvider;
import provider.FaceWillListener;
import provider.PermissionList;
import provider.VideoRecordParams;

import async.AsyncHelper;

public class WbMelraTroImpl implements FaceProvider {

    /**
     * Receives the lifecycle calls and the server-driven resource lookup; set only in the
     * constructor.
     */
    public FaceProvider delegate;
    /**
     * Null until onStartFaceVerify runs; analytics calls made before that are passed null.
     */
    public Context context;
    /**
     * The fragment added by startWill, or null after removeFragment; onPreviewFrame returns at
     * once while it is null.
     */
    public MelraTroFragment willFragment;
    /**
     * Source of the microphone permission texts; never reassigned in this class, so the default
     * instance is what getPermissionList reads.
     */
    public WbWillUiTips willUiTips = new WbWillUiTips();
    /**
     * Replaced on each onEnterFaceLivePage; error texts in processWillRes and GetWillResCallback
     * and the camera permission texts read whichever instance is current.
     */
    public WbUiTips uiTips = new WbUiTips();
    /**
     * Set when getWillResult retries after a network failure, so a second failure is reported
     * instead of retried; cleared only by onEnterFaceLivePage.
     */
    public boolean resultRetried;
    /**
     * Same one-retry guard for uploadWillVideo, also cleared only by onEnterFaceLivePage.
     */
    public boolean uploadRetried;

    public WbMelraTroImpl(FaceProvider delegate) {
        this.delegate = delegate;
    }

    /**
     * Static accessor through which GetWillResCallback reaches the context for analytics.
     */
    public static Context getContext(WbMelraTroImpl impl) {
        return impl.context;
    }

    /**
     * Checks a decrypted will-resource reply in a fixed order: empty code, then a code other than
     * "0", then an empty content list, then a willType other than "0" or "1", then an empty
     * questionAudio on the first entry. The first failing check reports 31200, or the server's own
     * code when it is not "0", and stops. On success only the first content entry is kept, e.g. a
     * list of three questions yields a WbFaceWillRes holding willContentList[0].
     */
    public static void processWillRes(WbMelraTroImpl impl, FaceWillResResult result, FaceCallback callback) {
        if (result != null) {
            if (TextUtils.isEmpty(result.code)) {
                Logger.warn("WbMelraTroImpl", "GetWillRes code is null!");
                callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer", "31200", impl.uiTips.kyc_get_error,
                        "GetWillRes code is null!"));
                return;
            }
            if (result.code.equals("0")) {
                String willType = result.willType;
                WbFaceWillContent[] willContentList = result.willContentList;
                if (willContentList != null && willContentList.length > 0) {
                    // Any other willType, null included, is rejected; String.valueOf turns a null
                    // into "null" in the message.
                    if (!"0".equals(willType) && !"1".equals(willType)) {
                        Logger.error("WbMelraTroImpl", "illegal willType!".concat(String.valueOf(willType)));
                        callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer", "31200", impl.uiTips.kyc_get_error,
                                "illegal willType!".concat(String.valueOf(willType))));
                        return;
                    }
                    Logger.debug("WbMelraTroImpl", "will mode:".concat(String.valueOf(willType)));
                    WbFaceWillContent content = willContentList[0];
                    if (TextUtils.isEmpty(content.questionAudio)) {
                        callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer", "31200", impl.uiTips.kyc_get_error,
                                "GetWillRes question audio is null!"));
                        return;
                    }
                    WbFaceWillRes res = new WbFaceWillRes();
                    res.willType = willType;
                    res.content = content;
                    AnalyticsManager.getInstance().trackEvent(impl.context, "facepage_get_will_res_success", null, null);
                    callback.onSuccess(res);
                    return;
                }
                Logger.error("WbMelraTroImpl", "no WbMelraTroContents!");
                callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer", "31200", impl.uiTips.kyc_get_error,
                        "GetWillRes WbMelraTroContents is null!"));
                return;
            }
            // A non-"0" code becomes the error code itself, and the detail is code and msg joined
            // without a separator, e.g. code "1001" with msg "busy" gives "1001busy".
            Logger.warn("WbMelraTroImpl", "code:" + result.code + "; Msg: " + result.msg);
            callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer", result.code, impl.uiTips.kyc_get_error,
                    result.code + result.msg));
        }
    }

    @Override
    public void login(String nonce, String sign, long timeout, final FaceCallback<LoginResult> callback) {
        String userId = Param.getUserId();
        // A new key per request; encryptKey gets a label prefix, and its result is passed to the
        // request and attached to analytics if decryption fails.
        final String key = CryptoHelper.generateKey();
        final boolean encrypted = CryptoConfig.useEncryptBody();
        final String encKey = CryptoHelper.encryptKey(encrypted, key, "willLogin:");
        // Both the login path and the version value are chosen by encrypted, keeping the request
        // in the same mode that selects the reply field below.
        String url = UrlConfig.getHost() + UrlConfig.getLoginPath(encrypted) + "?app_id=" + Param.getAppId() + "&version=" + Param.getVersion(encrypted) + "&nonce=" + nonce
                + "&user_id=" + userId + "&sign=" + sign;
        Logger.debug("WbMelraTroImpl", "start login request");
        LoginRequest.requestExec(UrlConfig.getHttpClient(), url, timeout, key, encKey, encrypted, new HttpRequest.Callback() {

            @Override
            public void onStart(HttpRequest call) {

            }

            @Override
            public void onFailed(HttpRequest call, HttpRequest.ErrorType errorType, int httpCode, String errorCode, IOException e) {
                Logger.error("WbMelraTroImpl", "willLoginRequest failed! type=" + errorType + ",code=" + httpCode + ",msg=" + errorCode);
                // Network failures map to 21100; the detail joins type and HTTP status with a
                // comma and the error code with "+".
                WbFaceInnerError result = WbFaceInnerError.create("WBFaceErrorDomainLoginNetwork", "21100",
                        "网络异常", errorType + "," + httpCode + "+" + errorCode);
                callback.onFailed(result);
            }

            @Override
            public void onSuccess(HttpRequest call, Object response) {
                LoginRequest.LoginResponse loginResponse = (LoginRequest.LoginResponse) response;
                Logger.debug("WbMelraTroImpl", "will login onSuccess");
                // A null response maps to 21200.
                if (loginResponse == null) {
                    Logger.warn("WbMelraTroImpl", "baseResponse is null!");
                    callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200",
                            "网络异常",
                            "baseResponse is null!"));
                    return;
                }
                // Encrypted-body mode carries the payload in encryptBody, otherwise in enMsg; an
                // empty value is reported as 21200 with the server's code, msg and debugMsg.
                String enMsg = encrypted ? loginResponse.encryptBody : loginResponse.enMsg;
                if (TextUtils.isEmpty(enMsg)) {
                    Logger.warn("WbMelraTroImpl", "enMsg is null!" + loginResponse.code + "," + loginResponse.msg + "," + loginResponse.debugMsg);
                    callback.onFailed(
                            WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200", "网络异常", "enMsg is " +
                                    "null!" + loginResponse.code + "," + loginResponse.msg + "," + loginResponse.debugMsg));
                    return;
                }
                Logger.debug("WbMelraTroImpl", "start decry response");
                LoginResult finalResult;
                try {
                    // Decrypts synchronously into LoginResult; any exception is recorded with the
                    // encrypted key as enKey and reported as 11002.
                    finalResult = CryptoHelper.decrypt(encrypted, enMsg, LoginResult.class, key);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.warn("WbMelraTroImpl", "decry willLoginResult failed!" + e.toString());
                    Properties params = new Properties();
                    params.setProperty("enKey", encKey);
                    AnalyticsManager.getInstance().trackEvent(context, "faceservice_data_serialize_decry_fail", "decry willLoginResult failed!" + e.toString(),
                            params);
                    callback.onFailed(
                            WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "11002", "网络异常",
                                    "decry willLoginResult failed!" + e.toString()));
                    return;
                }

                if (finalResult != null) {
                    Logger.debug("WbMelraTroImpl", finalResult.toString());
                    if (!TextUtils.isEmpty(finalResult.code)) {
                        if (finalResult.code.equals("0")) {
                            // gradeCompareType is stored in Param and in the analytics field
                            // before optimalGradeType and csrfToken are checked, so it stays set
                            // even when a later check fails the login.
                            if (!TextUtils.isEmpty(finalResult.gradeCompareType)) {
                                Param.setGradeCompareType(finalResult.gradeCompareType);
                                AnalyticsManager.getInstance().setField("field_y_0", finalResult.gradeCompareType);
                                if (!TextUtils.isEmpty(finalResult.optimalGradeType)) {
                                    String csrfToken = finalResult.csrfToken;
                                    // Only null fails here; an empty csrfToken is still stored and
                                    // accepted.
                                    if (csrfToken != null) {
                                        Param.setCsrfToken(csrfToken);
                                        callback.onSuccess(finalResult);
                                    } else {
                                        Logger.warn("WbMelraTroImpl", "csrfToken is null!");
                                        callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200", "网络异常"
                                                , "csrfToken is null!"));
                                    }
                                } else {
                                    Logger.warn("WbMelraTroImpl", "optimalGradeType is null!");
                                    callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200", "网络异常"
                                            , "optimalGradeType is null!"));
                                }
                            } else {
                                Logger.warn("WbMelraTroImpl", "gradeCompareType is null!");
                                callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200", "网络异常"
                                        , "gradeCompareType is null!"));
                            }
                        } else {
                            // A non-"0" code is passed through as the error code, with code and
                            // msg comma-joined as the detail.
                            Logger.warn("WbMelraTroImpl", "code:" + finalResult.code + "; Msg: " + finalResult.msg);
                            callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainLoginServer", finalResult.code, "网络异常", finalResult.code +
                                    "," + finalResult.msg));
                        }
                    } else {
                        Logger.warn("WbMelraTroImpl", "code is null!");
                        callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200", "网络异常", "code is " +
                                "null!"));
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void getFaceResource(boolean willParamsByServer, String orderNo, final FaceCallback<WbFaceWillRes> callback) {
        if (willParamsByServer) {
            delegate.getFaceResource(willParamsByServer, orderNo, new FaceCallback() {
                @Override
                public void onFailed(WbFaceInnerError wbFaceError) {
                    callback.onFailed(wbFaceError);
                }

                @Override
                public void onSuccess(Object result) {
                    requestWillRes(callback);
                }

                @Override
                public void onStart() {

                }
            });
        } else {
            requestWillRes(callback);
        }
    }

    @Override
    public void getFaceResult(int bizSeqNo, byte[] videoData, byte[] audioData, String askWillRandomNumber, String uiStatus, String currentWillIndex,
                              FlashReq requestFlashData, String vri, String orderNo, String userId, final FaceCallback<FaceWillResult> callback) {
        // 上传人脸
        getWillResult(bizSeqNo, videoData, audioData, askWillRandomNumber, uiStatus, currentWillIndex, requestFlashData, vri, orderNo,
                userId, callback);
    }

    @Override
    public void uploadMelraTroVideo(int bizSeqNo, String vri, String userId, FaceCallback callback) {
        // 上传视频
        uploadWillVideo(bizSeqNo, vri, userId, callback);
    }

    @Override
    public void startWill(FragmentManager fragmentManager, int layoutId, WillParam willParam, VideoRecordParams videoParams,
                          FaceWillListener resultListener) {
        removeFragment(fragmentManager);
        willFragment = new MelraTroFragment();
        willFragment.intentionParams = willParam;
        willFragment.resultListener = resultListener;
        willFragment.videoParams = videoParams;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(layoutId, willFragment, "MelraTro").commit();
    }

    @Override
    public void stopWill(FragmentManager fragmentManager) {
        removeFragment(fragmentManager);
    }

    @Override
    public void onEnterFaceLivePage(WbUiTips wbUiTips) {
        resultRetried = false;
        uploadRetried = false;
        this.uiTips = wbUiTips;
        delegate.onEnterFaceLivePage(wbUiTips);
    }

    @Override
    public void onPreviewFrame(byte[] frame) {
        if (willFragment == null) {
            return;
        }
        MelraTroRecorder willRecorder = willFragment.recorder;
        long nanoseconds = System.nanoTime();
        queueFrame:
        {
            if (willRecorder.recording) {
                VideoRecorder videoRecorder = willRecorder.videoEncoder;
                if (videoRecorder == null) {
                    break queueFrame;
                }
                if (videoRecorder.encodingEnabled) {
                    // Frames are queued only when the encoder has both a codec and a muxer;
                    // otherwise the frame is logged as not queued.
                    if (videoRecorder.videoCodec != null && videoRecorder.muxer != null) {
                        //录频来不及转码，丢帧处理
                        if (videoRecorder.videoQueue.size() > 3) {
                            Logger.debug("WillVideoEncoder", "Queueing abandon frame");
                            // With more than three samples waiting, the oldest is dropped before
                            // the new one is added, e.g. 4 waiting → poll → 3 → add → 4, so a
                            // queue that has reached 4 stays at 4.
                            videoRecorder.videoQueue.poll();
                        }
                        // Each sample pairs the System.nanoTime reading taken on entry with the
                        // frame bytes, as an inner instance bound to this encoder.
                        VideoRecorder.VideoSample videoFrame = videoRecorder.new VideoSample(nanoseconds, frame);
                        videoRecorder.videoQueue.add(videoFrame);
                        // Under stopLock, a pending stopLatch is counted down once per queued
                        // frame; the null check covers a latch that was never set.
                        synchronized (videoRecorder.stopLock) {
                            CountDownLatch latch = videoRecorder.stopLatch;
                            if (latch != null && latch.getCount() > 0L) {
                                videoRecorder.stopLatch.countDown();
                            }
                        }
                    } else {
                        Log.d("WillVideoEncoder", "Failed to queue frame. Encoding not started");
                    }
                }
            }
            // Reached for every frame whose recorder has an encoder, or that is not recording at
            // all, whether or not a sample was queued; the task runs through AsyncHelper, not on
            // the calling thread.
            AsyncHelper.execute(new EncodeFrameTask(willRecorder));
        }

        //截取一帧预览图
        if (willFragment.screenshotting) {
            // The flag is cleared before submitting, so one request yields one PreviewPicTask,
            // built from the next frame only.
            willFragment.screenshotting = false;
            willFragment.screenshotExecutor.submit(new PreviewPicTask(willFragment, frame));
        }
    }

    @Override
    public void onStartFaceVerify(Context context) {
        // Stores the context that every analytics call here uses, before the delegate starts.
        this.context = context;
        delegate.onStartFaceVerify(context);
    }

    @Override
    public void onFaceStatusChanged(int status) {

    }

    @Override
    public void onQuitFaceLivePage() {
        delegate.onQuitFaceLivePage();
    }

    @Override
    public PermissionList getPermissionList() {
        PermissionList list = new PermissionList();
        list.add(Manifest.permission.CAMERA,
                new PermissionList.PermissionTip(uiTips.kyc_camera_open_ios, uiTips.kyc_camera_setup_ios, uiTips.kyc_camera_setup_android, "用户没有授权相机权限"));
        list.add(Manifest.permission.RECORD_AUDIO,
                new PermissionList.PermissionTip(willUiTips.kyc_will_audio_open, willUiTips.kyc_will_audio_tip, willUiTips.kyc_will_audio_setup, "用户没有授权录音权限"));
        return list;
    }

    @Override
    public int getProtocolImgSrc() {
        return R.mipmap.wbcf_will_protocol;
    }

    /**
     * Uploads the recorded video for bizSeqNo. A network failure is retried by calling this method
     * again, which generates a new key and encKey for the second attempt; a further failure is
     * reported as 51100. The reply payload is read from enMsg, and success calls
     * callback.onSuccess with null.
     */
    public final void uploadWillVideo(int bizSeqNo, String vri, String userId, final FaceCallback callback) {
        Logger.debug("WbMelraTroImpl", "uploadWillVideo");
        final String key = CryptoHelper.generateKey();
        final boolean encrypted = CryptoConfig.useEncryptBody();
        final String encKey = CryptoHelper.encryptKey(encrypted, key, "UploadMelraTroVideoResult:");
        String host = UrlConfig.getHost();
        String path = UrlConfig.getUploadVideoPath();
        String url = host + path;
        UploadFaceWillVideo.requestExec(UrlConfig.getHttpClient(), url, key, encKey, encrypted, bizSeqNo, vri, userId, new SimpleCallback() {
            @Override
            public void onFailed(HttpRequest call, HttpRequest.ErrorType errorType, int httpCode, String errorCode, IOException e) {
                String msg = "uploadWillVideo failed:" + errorType + "," + httpCode + "," + errorCode;
                Logger.error("WbMelraTroImpl", msg);
                // uploadRetried is cleared only in onEnterFaceLivePage, so once one upload on a
                // page has been retried, later upload failures on that page are reported at once.
                if (!uploadRetried) {
                    Logger.debug("WbMelraTroImpl", "RetryUploadWillVideo");
                    AnalyticsManager.getInstance().trackEvent(context, "facepage_will_video_upload_retry", msg, null);
                    uploadRetried = true;
                    uploadWillVideo(bizSeqNo, vri, userId, callback);
                } else {
                    // 超过重试次数还失败，返回上层
                    AnalyticsManager.getInstance().trackEvent(context, "facepage_will_video_upload_network_error", msg, null);
                    WbFaceInnerError result = WbFaceInnerError.create("WBFaceErrorDomainCompareNetwork", "51100", "网络异常",
                            msg);
                    callback.onFailed(result);
                }
            }

            @Override
            public void onSuccess(HttpRequest call, Object response) {
                UploadFaceWillVideo.UploadWillVideoResponse baseResponse = (UploadFaceWillVideo.UploadWillVideoResponse) response;
                Logger.debug("WbMelraTroImpl", "uploadWillVideo success");
                // A null response or an empty enMsg is reported as 51200 and tracked as a server
                // error.
                if (baseResponse == null) {
                    String msg = "uploadWillVideo response null!";
                    Logger.warn("WbMelraTroImpl", msg);
                    AnalyticsManager.getInstance().trackEvent(context, "facepage_will_video_upload_server_error", msg, null);
                    callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "51200", "报文解析异常", msg));
                    return;
                }
                String enMsg = baseResponse.enMsg;
                if (TextUtils.isEmpty(enMsg)) {
                    String msg = "uploadWillVideo enMsg is null!" + baseResponse.code + "," + baseResponse.msg;
                    Logger.warn("WbMelraTroImpl", msg);
                    AnalyticsManager.getInstance().trackEvent(context, "facepage_will_video_upload_server_error", msg, null);
                    callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "51200", "报文解析异常", msg));
                    return;
                }
                Logger.debug("WbMelraTroImpl", "start decry response");
                FaceWillVideoUploadResult finalResult;
                try {
                    // Decrypts with this attempt's key; an exception is recorded with enKey and
                    // reported as 11002.
                    finalResult = CryptoHelper.decrypt(encrypted, enMsg, FaceWillVideoUploadResult.class, key);
                } catch (Exception e) {
                    e.printStackTrace();
                    String msg = "decry WillVideoUpload result failed!" + e.toString();
                    Logger.warn("WbMelraTroImpl", msg);
                    Properties params = new Properties();
                    params.setProperty("enKey", encKey);
                    AnalyticsManager.getInstance().trackEvent(context, "faceservice_data_serialize_decry_fail", msg, params);
                    callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "11002", "报文解析异常",
                            msg));
                    return;
                }

                if (finalResult != null) {
                    Logger.debug("WbMelraTroImpl", finalResult.toString());
                    if (!TextUtils.isEmpty(finalResult.code)) {
                        // Success carries no payload, so callback.onSuccess receives null.
                        if (finalResult.code.equals("0")) {
                            AnalyticsManager.getInstance().trackEvent(context, "facepage_will_video_upload_success", null, null);
                            callback.onSuccess(null);
                        } else {
                            String msg = "upload will video failed:" + finalResult.code + "; Msg: " + finalResult.msg;
                            Logger.warn("WbMelraTroImpl", msg);
                            AnalyticsManager.getInstance().trackEvent(context, "facepage_will_video_upload_server_error", msg, null);
                            // For a non-"0" code, the server's msg becomes the user-facing text
                            // instead of the fixed parse-error text used elsewhere.
                            WbFaceInnerError result = WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", finalResult.code, finalResult.msg,
                                    msg);
                            callback.onFailed(result);
                        }
                    } else {
                        String msg = "upload will video code is null! Msg: " + finalResult.msg;
                        Logger.warn("WbMelraTroImpl", msg);
                        AnalyticsManager.getInstance().trackEvent(context, "facepage_will_video_upload_server_error", msg, null);
                        callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "51200", "报文解析异常", msg));
                    }
                }
            }
        });
    }

    /**
     * Starts the will-resource request. A fresh key, encryption flag and encrypted key are created
     * per request and handed to GetWillResCallback, which must decrypt the reply with that same
     * key.
     */
    public final void requestWillRes(final FaceCallback<WbFaceWillRes> callback) {
        Logger.debug("WbMelraTroImpl", "getWillResRequest");
        final String key = CryptoHelper.generateKey();
        final boolean encrypted = CryptoConfig.useEncryptBody();
        final String encKey = CryptoHelper.encryptKey(encrypted, key, "GetFaceWillRes:");
        AnalyticsManager.getInstance().trackEvent(context, "facepage_get_will_res", null, null);
        GetFaceWillRes.requestExec(UrlConfig.getHttpClient(), key, encKey, encrypted, new GetWillResCallback(this, callback, encrypted, key, encKey));
    }

    public final void getWillResult(int bizSeqNo, byte[] videoFrames, byte[] audioData, String askWillRandomNumber, String uiStatus,
                                    String currentWillIndex, FlashReq flash, String vri, String orderNo, String userId, final FaceCallback<FaceWillResult> callback) {
        Logger.debug("WbMelraTroImpl", "getWillResult");
        final String key = CryptoHelper.generateKey();
        final boolean encrypted = CryptoConfig.useEncryptBody();
        final String encKey = CryptoHelper.encryptKey(encrypted, key, "GetMelraTroAsrResult:");

        String host = UrlConfig.getHost();
        // The result path depends on encrypted, so it follows the same switch that picks
        // encryptBody or enMsg in the reply.
        String path = UrlConfig.getWillResultPath(encrypted);
        String url = host + path;
        GetWillFaceCompareResult.requestExec(UrlConfig.getHttpClient(), url, key, encKey, encrypted, bizSeqNo, videoFrames, audioData, askWillRandomNumber,
                uiStatus, currentWillIndex, flash, vri, orderNo, userId, new SimpleCallback() {
                    @Override
                    public void onFailed(HttpRequest call, HttpRequest.ErrorType errorType, int httpCode, String errorCode, IOException e) {
                        String msg = "getWillResult failed:" + errorType + "," + httpCode + "," + errorCode;
                        Logger.error("WbMelraTroImpl", msg);
                        // resultRetried is shared by every getWillResult call until the next
                        // onEnterFaceLivePage, so only the first network failure on a page is
                        // retried.
                        if (!resultRetried) {
                            AnalyticsManager.getInstance().reportEvent(context, "facepage_upload_network_error", msg, null);
                            resultRetried = true;
                            getWillResult(bizSeqNo, videoFrames, audioData, askWillRandomNumber, uiStatus, currentWillIndex, flash, vri, orderNo,
                                    userId, callback);
                        } else {
                            AnalyticsManager.getInstance().trackEvent(context, "facepage_upload_retry", msg, null);
                            WbFaceInnerError result = WbFaceInnerError.create("WBFaceErrorDomainCompareNetwork", "51100",
                                    "网络异常", msg);
                            callback.onFailed(result);
                        }
                    }

                    @Override
                    public void onSuccess(HttpRequest call, Object response) {
                        GetWillFaceCompareResult.GetWillFaceResultResponse baseResponse = (GetWillFaceCompareResult.GetWillFaceResultResponse)
                                response;
                        Logger.debug("WbMelraTroImpl", "GetWillFaceCompareResult success");
                        if (baseResponse == null) {
                            String msg = "Reflect Mode upload failed! baseResponse is null！";
                            Logger.warn("WbMelraTroImpl", "GetWillFaceCompareResult response null!");
                            AnalyticsManager.getInstance().trackEvent(context, "facepage_upload_server_error",
                                    "51200+" + msg, null);
                            callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "51200", "报文解析异常",
                                    msg));
                            return;
                        }
                        // Encrypted-body mode reads encryptBody, otherwise enMsg; an empty value
                        // is reported as 51200.
                        String enMsg = encrypted ? baseResponse.encryptBody : baseResponse.enMsg;
                        if (TextUtils.isEmpty(enMsg)) {
                            String msg = "GetWillFaceCompareResult enMsg is null!" + baseResponse.code + "," + baseResponse.msg;
                            Logger.warn("WbMelraTroImpl", msg);
                            AnalyticsManager.getInstance().trackEvent(context, "facepage_upload_server_error", "51200+" + msg, null);
                            callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "51200", "报文解析异常",
                                    msg));
                            return;
                        }
                        Logger.debug("WbMelraTroImpl", "start decry response");
                        FaceWillResult finalResult;
                        try {
                            // Decrypts with the key generated for this attempt; on an exception,
                            // both the decryption-failure event and the upload server-error event
                            // are tracked before 11002 is reported.
                            finalResult = CryptoHelper.decrypt(encrypted, enMsg, FaceWillResult.class, key);
                        } catch (Exception e) {
                            e.printStackTrace();
                            String msg = "will Result decry finalResult failed!" + e.toString();
                            Logger.warn("WbMelraTroImpl", msg);
                            Properties params = new Properties();
                            params.setProperty("enKey", encKey);
                            AnalyticsManager.getInstance().trackEvent(context, "faceservice_data_serialize_decry_fail", msg, params);
                            AnalyticsManager.getInstance().trackEvent(context, "facepage_upload_server_error", msg, null);
                            callback.onFailed(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed", "11002",
                                    "报文解析异常", msg));
                            return;
                        }

                        if (finalResult != null) {
                            Logger.debug("WbMelraTroImpl", finalResult.toString());
                            // Read before the code checks because both error branches below use it
                            // to choose the error domain.
                            String isRecorded = finalResult.isRecorded;
                            if (!TextUtils.isEmpty(finalResult.code)) {
                                if (finalResult.code.equals("0")) {
                                    AnalyticsManager.getInstance().trackEvent(context, "facepage_upload_response", null, null);
                                    callback.onSuccess(finalResult);
                                } else {
                                    Logger.warn("WbMelraTroImpl", "code:" + finalResult.code + "; Msg: " + finalResult.msg);
                                    AnalyticsManager.getInstance().trackEvent(context, "facepage_upload_server_error", finalResult.code + "+" + finalResult.msg,
                                            null);
                                    // fromResult builds the error from the reply, then a is
                                    // replaced with the domain chosen by resolveErrorDomain.
                                    WbFaceInnerError result = WbFaceInnerError.fromResult(finalResult);
                                    result.a = resolveErrorDomain("WBFaceErrorDomainCompareServer", isRecorded);
                                    callback.onFailed(result);
                                }
                            } else {
                                String msg = "GetMelraTroResult failed!code is null!" + finalResult.msg;
                                Logger.error("WbMelraTroImpl", msg);
                                AnalyticsManager.getInstance().trackEvent(context, "facepage_upload_server_error", "51200+" + msg,
                                        null);
                                String errorDomain = resolveErrorDomain("WBFaceErrorDomainCompareServer", isRecorded);
                                callback.onFailed(WbFaceInnerError.create(errorDomain, "51200",
                                        "报文解析异常", msg));
                            }
                        }
                    }
                });
    }

    /**
     * Returns the given domain only when isRecorded is exactly "1"; null, empty or any other value
     * gives "WBFaceErrorDomainSeverFailed", e.g. isRecorded "0" yields
     * "WBFaceErrorDomainSeverFailed".
     */
    public static String resolveErrorDomain(String serverErrorCodeDomain, String isRecorded) {
        if ("1".equals(isRecorded)) {
            return serverErrorCodeDomain;
        }
        return "WBFaceErrorDomainSeverFailed";
    }

    /**
     * Detaches the listener and video params from the current fragment before committing its
     * removal, then sets willFragment to null even when none was present. startWill relies on this
     * to begin from an empty slot, and stopWill uses it to end the will step.
     */
    public final void removeFragment(FragmentManager fragmentManager) {
        Logger.debug("WbMelraTroImpl", "removeFragment");
        if (willFragment != null) {
            willFragment.resultListener = null;
            willFragment.videoParams = null;
            fragmentManager.beginTransaction().remove(willFragment).commit();
        }
        willFragment = null;
    }
}

/*
 * Runs a read-aloud confirmation screen inside a parent face-check fragment. It shows a 3-2-1
 * countdown, then plays a Base64 question audio while the prompt text is highlighted one character
 * at a time and scrolled line by line, optionally recording video. Settings are read once from
 * intentionParams in onCreate, and results and errors go to resultListener. Timers post to
 * Handlers that move the flow forward: countdownTask and showTimer lead to startPlayAudio, whose
 * player callbacks start scrollTask. When playback ends, willType picks either voice-answer
 * detection, which returns audio plus screenshot, or a timed wait, which returns only the
 * screenshot. At a set character count a window screenshot is merged with the latest camera frame
 * into a circular inset and kept as Base64 in screenshotBase64.
 */
package app.melratro;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;
import com.tencent.cloud.huiyansdkface.facelight.tools.Utils;
import com.tencent.cloud.huiyansdkface.facelight.tools.cam.RotateSetting;
import com.obvetor.shouft.merchants.R;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder.VolumeObserver;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder.VolumeDetector;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder.MelraTroRecorder;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder.EncoderStartTask;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder.EncodeResultCallback;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.config.WbWillUiTips;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui.widget.WaveView;

import melratro.FaceBaseCallback;
import provider.FaceWillListener;
import provider.VideoRecordParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import image.YuvConverter;

import audio.AudioPlayer;

import app.media.encode.AudioRecorder;
import app.media.encode.VideoRecorder;
import app.media.encode.RecordConfig;
import app.media.encode.RecordResultCallback;
import app.media.encode.VoiceActivityListener;

import common.AnalyticsManager;
import java.util.Timer;
import android.os.CountDownTimer;

import async.AsyncHelper;
import app.util.BitmapUtils;
import app.util.DensityUtils;

import thread.MainThreadPoster;
import log.Logger;

/**
 * Gets system volume changes through onVolumeChanged and voice-activity events through setBoolean,
 * setDouble and setInt. Those three hand UI work to MainThreadPoster or postInvalidate instead of
 * changing views inline. All state is held in public fields shared by the Timer tasks, Handlers,
 * animators and the screenshot executor.
 */
public final class MelraTroFragment extends Fragment implements VolumeObserver.VolumeListener, VoiceActivityListener {
    public boolean audioPlaying;
    public AudioPlayer audioPlayer;
    public RelativeLayout audioLayout;
    public FaceBaseCallback faceView;
    public float borderTop;
    public float curVolume;
    public int playDuration;
    /**
     * Count of characters highlighted so far. It rises by one on each scrollTask tick and is
     * compared with nextMoveCount, screenshotCount and willText.length() to decide when to scroll,
     * take the screenshot and stop.
     */
    public int charIndex;
    /**
     * Number of text lines that did not fit and still have to be scrolled into view; zero means
     * scrollNextLine does nothing.
     */
    public int scrollLineCount;
    /**
     * Character offset where the next hidden line starts. When charIndex reaches it, the text
     * scrolls by one line.
     */
    public int nextMoveCount;
    /**
     * Running scrollY target in pixels, the sum of the heights of every line scrolled so far.
     */
    public int scrollOffset;
    /**
     * scrollY read back when a scroll animation ends. drawKalaOkText applies it again after each
     * setText so the re-highlighted text keeps its scrolled place.
     */
    public int scrollPosition;
    public int scrollCount;
    /**
     * Start offset and pixel height of each layout line, filled by calTextAutoMoveParams and
     * indexed by scrollLineIndex.
     */
    public int[] lineStarts;
    public int[] lineHeights;
    public FaceWillListener resultListener;
    public float previewLeft;
    public float previewTop;
    public boolean screenshotting;
    public int scrollLineIndex;
    public int previewWidth;
    /**
     * During playback, a volume at or below this value makes onVolumeChanged exit the flow with
     * error 41106.
     */
    public float lowestPlayVolume;
    public Handler countdownHandler;
    /**
     * Milliseconds without voice before the mute countdown ends the answer step; the same value is
     * given to VolumeDetector.
     */
    public long muteTimeout;
    public long muteWaitTime;
    public long playModeWaitTime;
    /**
     * When false, the scroll handler skips the screenshot even if screenshotCount is reached.
     */
    public boolean screenShot;
    public RelativeLayout countDownLayout;
    public TextView countDownText;
    public TextView playingText;
    public ImageView playingImage;
    public CountDownTimer showTimer;
    /**
     * When true, onVolumeChanged ignores every volume change.
     */
    public boolean volumeCheckPassed;
    public Timer countDownTimer;
    public Handler scrollHandler;
    /**
     * Set when a merge starts and not cleared anywhere in this class, so bitmapTogether builds at
     * most one composite per fragment; later calls return at once.
     */
    public boolean bitmapWorking;
    public Bitmap screenshotBitmap;
    public Bitmap previewBitmap;
    public Context context;
    /**
     * Timer tick counter used by countdownTask: ticks 0, 1 and 2 display 3, 2 and 1.
     */
    public int countDownTick;
    public double muteThreshold;
    public String willAudio;
    public boolean recordWillVideo;
    public LinearLayout textAnimContainer;
    public RecordConfig recordConfig;
    public Timer playTimer;
    public MelraTroRecorder recorder;
    /**
     * Fraction of the text length at which the screenshot is taken. For example, 0.5 with a
     * 30-character text gives screenshotCount 15.
     */
    public float screenshotTime;
    public ExecutorService screenshotExecutor;
    public CountDownTimer uploadTimer;
    public CountDownTimer muteCountdown;
    public String screenshotBase64;
    public boolean voiceDetected;
    public String willType;
    /**
     * scale and borderTop place the circular preview inset in bitmapTogether.
     */
    public float scale;
    public String willText;
    public TextView expressText;
    public WbWillUiTips uiTips;
    public WaveView audioWavesView;
    public float playVolThreshold;
    public WillParam intentionParams;
    public VideoRecordParams videoParams;
    public int previewHeight;
    public int viewWidth;
    public int viewHeight;
    /**
     * charIndex value that triggers the screenshot. It is only matched when at least 1, because
     * charIndex is already 1 on the first comparison.
     */
    public int screenshotCount;
    public TimerTask countdownTask;
    public TimerTask scrollTask;
    public VolumeObserver volumeObserver;
    /**
     * Result of enableSpeaker. When true, recording uses audio source 5 (CAMCORDER) and playback
     * uses stream 0 (STREAM_VOICE_CALL), and onStop turns the speakerphone off again.
     */
    public boolean speakerNeeded;
    /**
     * True once startPlayAudio has stored the pre-playback volume in curVolume, so onStop only
     * restores a value that was really saved.
     */
    private boolean volumeSaved;

    /**
     * Builds the countdown and highlight machinery. Both Handlers use the no-argument constructor,
     * so they bind to the Looper of the thread that constructs the fragment, and their view
     * updates run there. java.util.Timer refuses to schedule a TimerTask twice, so each of the two
     * tasks can be scheduled only once per fragment.
     */
    public MelraTroFragment() {
        uiTips = new WbWillUiTips();
        screenShot = true;
        countDownTick = 0;
        audioPlayer = new AudioPlayer();
        recordConfig = new RecordConfig();
        recorder = new MelraTroRecorder();
        charIndex = 0;
        scrollLineIndex = 0;
        screenshotExecutor = Executors.newSingleThreadExecutor();
        // Message what 1 carries the digit to show in arg1. The digit 3 also makes the countdown
        // layout visible, using a 36dp font when the prompt fits on one line.
        countdownHandler = new Handler() {
            public void handleMessage(final Message msg) {
                if (msg.what == 1) {
                    if (msg.arg1 == 3) {
                        if (expressText.getLineCount() == 1) {
                            countDownText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36.0f);
                        }
                        countDownLayout.setVisibility(View.VISIBLE);
                        countDownText.setText((CharSequence) "3");
                    } else {
                        countDownText.setText((CharSequence) String.valueOf(msg.arg1));
                    }
                }
                super.handleMessage(msg);
            }
        };
        // Runs on the Timer thread, so it only builds a Message for countdownHandler instead of
        // touching views. Tick 0 sends 3, tick 1 sends 2 and tick 2 sends 1.
        countdownTask = new TimerTask() {
            public void run() {
                final Message message = new Message();
                message.what = 1;
                if (countDownTick == 0) {
                    message.arg1 = 3;
                } else if (countDownTick == 1) {
                    message.arg1 = 2;
                } else if (countDownTick == 2) {
                    message.arg1 = 1;
                }
                countdownHandler.sendMessage(message);
                countDownTick++;
            }
        };
        // Each tick asks scrollHandler to highlight one more character. The tick period is set in
        // onStartPlay.
        scrollTask = new TimerTask() {
            public void run() {
                scrollHandler.sendEmptyMessage(2);
            }
        };
        // Does the work of one highlight step in a fixed order: count the character, plan
        // scrolling on the first step, scroll, screenshot, then stop or redraw. For a 30-character
        // text, steps 1 to 30 draw one more highlighted character each, and step 31 cancels
        // playTimer without drawing. Steps that arrive after the fragment is detached are dropped.
        scrollHandler = new Handler() {
            public void handleMessage(final Message msg) {
                super.handleMessage(msg);
                if (!isAdded()) {
                    Logger.warn("MelraTroFragment", "kalaOkHandler willFragemnt not added()!");
                    return;
                }
                if (msg.what == 2) {
                    ++charIndex;
                    if (charIndex == 1) {
                        // Layout data is only reliable once the text has been drawn, so the line
                        // plan is computed lazily on the first step rather than in onCreateView.
                        calTextAutoMoveParams();
                    }
                    // nextMoveCount stays 0 unless calTextAutoMoveParams found hidden lines. Since
                    // charIndex is at least 1 here, no scroll happens for text that fits.
                    if (charIndex == nextMoveCount) {
                        Logger.info("MelraTroFragment", "needScroll，scroll lines=" + scrollLineCount + ",moveCount:" + nextMoveCount);
                        scrollNextLine();
                    }
                    if (charIndex == screenshotCount) {
                        Logger.debug("MelraTroFragment", "time to screenshot");
                        if (screenShot) {
                            screenshotView();
                        } else {
                            Logger.warn("MelraTroFragment", "no need screenshot!");
                        }
                    }
                    // Checked before drawKalaOkText so the spans never run past the end of
                    // willText.
                    if (charIndex > willText.length()) {
                        Logger.info("MelraTroFragment", "kalaOk finished!");
                        if (playTimer != null) {
                            playTimer.cancel();
                            playTimer = null;
                        }
                        return;
                    }
                    drawKalaOkText();
                }
            }
        };
    }

    /**
     * Converts the last camera frame to a bitmap upright and sized to the preview view, then tries
     * to merge it with the screenshot. RotateSetting values 1, 5, 6 and 7 are handled here; any
     * other value leaves bitmap null, and no preview is produced.
     */
    public static void handlePreviewPic(final MelraTroFragment fragment, final byte[] data) {
        Logger.debug("MelraTroFragment", "getPreviewPic");
        final int rotate = RotateSetting.getRotate();
        Bitmap bitmap;
        if (rotate == 1) {
            Logger.debug("MelraTroFragment", "showLastPic ROTATE_CLOCKWISE_0");
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Format 17 is NV21. With no rotation the frame keeps its previewWidth by
            // previewHeight size and is compressed to JPEG at quality 90 before decoding.
            new YuvImage(data, 17, fragment.previewWidth, fragment.previewHeight, null).compressToJpeg(new Rect(0, 0, fragment.previewWidth, fragment.previewHeight), 90, stream);
            bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
        } else if (rotate == 5) {
            Logger.debug("MelraTroFragment", "showLastPic ROTATE_CLOCKWISE_90_MIRROR");
            // rotate90 swaps the frame's sides, so yuvToBitmap decodes it as previewHeight wide by
            // previewWidth high.
            bitmap = fragment.yuvToBitmap(YuvConverter.rotate90(data, fragment.previewWidth, fragment.previewHeight));
            if (bitmap == null) {
                Logger.error("MelraTroFragment", "onPreviewFrame bitmap is null");
            } else {
                // A horizontal scale of -1 mirrors the image left to right, which makes it match a
                // mirrored front-camera preview.
                final Matrix mirror = new Matrix();
                mirror.postScale(-1.0f, 1.0f);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mirror, true);
            }
        } else if (rotate == 6) {
            Logger.debug("MelraTroFragment", "showLastPic ROTATE_CLOCKWISE_90");
            bitmap = fragment.yuvToBitmap(YuvConverter.rotate90(data, fragment.previewWidth, fragment.previewHeight));
        } else if (rotate == 7) {
            Logger.debug("MelraTroFragment", "showLastPic ROTATE_CLOCKWISE_270_MIRROR");
            bitmap = fragment.yuvToBitmap(Utils.rotateYUV420Degree270(data, fragment.previewWidth, fragment.previewHeight));
            if (bitmap == null) {
                Logger.error("MelraTroFragment", "onPreviewFrame bitmap is null");
            } else {
                final Matrix mirror = new Matrix();
                mirror.postScale(-1.0f, 1.0f);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mirror, true);
            }
        } else {
            bitmap = null;
        }
        if (bitmap == null) {
            Logger.error("MelraTroFragment", "onPreviewFrame bitmap is null");
            return;
        }
        // scale the camera frame to the size of the preview view
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // Independent X and Y factors stretch the frame exactly onto the view. For example, a
        // 480x640 frame shown in a 720x960 view gives 1.5 for both.
        final float scaleX = (float) fragment.viewWidth / width;
        final float scaleY = (float) fragment.viewHeight / height;
        final Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        // The stored preview is merged right away if the screenshot already exists. Otherwise the
        // later screenshot path does the merge.
        fragment.previewBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        fragment.bitmapTogether();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Application context, used for analytics events and for the VolumeObserver's receiver
        // registration.
        context = getActivity().getApplicationContext();
        if (intentionParams == null) {
            Logger.error("MelraTroFragment", "willParam is null!");
        } else {
            willType = intentionParams.C();
            willText = intentionParams.x();
            intentionParams.b();
            willAudio = intentionParams.d();
            volumeCheckPassed = intentionParams.D();
            recordWillVideo = intentionParams.E();
            screenShot = intentionParams.F();
            Logger.debug("MelraTroFragment", "isRecordWillVideo:" + recordWillVideo + ",isScreenShot:" + screenShot + ",isPassVolumeCheck:" + volumeCheckPassed);
            // An empty type, text or audio is only logged. The numeric settings below then keep
            // their zero defaults, and the flow still continues.
            if (TextUtils.isEmpty(willType)) {
                Logger.error("MelraTroFragment", "willType is null!");
            } else if (TextUtils.isEmpty(willText)) {
                Logger.error("MelraTroFragment", "willText is null!");
            } else if (TextUtils.isEmpty(willAudio)) {
                Logger.error("MelraTroFragment", "willAudio is null!");
            } else {
                playVolThreshold = intentionParams.o();
                lowestPlayVolume = intentionParams.j();
                screenshotTime = intentionParams.A();
                muteThreshold = intentionParams.k();
                muteTimeout = intentionParams.l();
                muteWaitTime = intentionParams.m();
                playModeWaitTime = intentionParams.n();
                previewWidth = intentionParams.h();
                previewHeight = intentionParams.f();
                final int g = intentionParams.g();
                viewWidth = intentionParams.w();
                viewHeight = intentionParams.p();
                previewLeft = intentionParams.i();
                previewTop = intentionParams.B();
                borderTop = intentionParams.e();
                scale = intentionParams.z();
                // A zero size from the parameters leaves the RecordConfig defaults as they are.
                if (previewWidth != 0) {
                    recordConfig.width = previewWidth;
                }
                if (previewHeight != 0) {
                    recordConfig.height = previewHeight;
                }
                recordConfig.cameraOrientation = g;
                Logger.debug("MelraTroFragment", "playVolThreshold =" + playVolThreshold + ",muteThreshold =" + muteThreshold + ",muteTimeout =" + muteTimeout + ",lowestPlayVolume =" + lowestPlayVolume + ",screenshotTime=" + screenshotTime + ",muteWaitTime =" + muteWaitTime + ",playModeWaitTime=" + playModeWaitTime + ",width=" + previewWidth + ",height=" + previewHeight + ",camOri=" + g + ",left=" + previewLeft + ",top=" + previewTop + ",borderTop=" + borderTop + ",pwidth=" + viewWidth + ",pheight=" + viewHeight + ",scale=" + scale);
            }
        }
        final Fragment parentFragment = getParentFragment();
        // faceView is used without null checks in startPlayAudio, startDetectAnswerAndUpload and
        // setBoolean, so the parent fragment must implement FaceBaseCallback. Visibility 8 is
        // View.GONE.
        if (parentFragment instanceof FaceBaseCallback) {
            Logger.debug("MelraTroFragment", "onCreate get faceView");
            faceView = (FaceBaseCallback)parentFragment;
            faceView.setTipVisibility(8);
            faceView.showTip("");
            faceView.showPrompt(uiTips.kyc_will_play_text_in_frame);
        }
        (volumeObserver = new VolumeObserver(context)).listener = this;
        if (speakerNeeded = volumeObserver.enableSpeaker()) {
            recordConfig.audioSource = 5;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View inflate = inflater.inflate(R.layout.wbcf_fragment_face_intention, container, false);
        textAnimContainer = inflate.findViewById(R.id.wbcf_will_text_ani_container);
        expressText = inflate.findViewById(R.id.wbcf_will_express_tv);
        // Caps the prompt at 120dp. Longer text overflows, and calTextAutoMoveParams then plans
        // the automatic line scrolling.
        final int n = DensityUtils.dp2px(context, 120.0f);
        expressText.setMaxHeight(n);
        expressText.setText((CharSequence) willText);
        countDownLayout = inflate.findViewById(R.id.wbcf_will_count_down_rl);
        countDownText = inflate.findViewById(R.id.wbcf_will_count_down_tv);
        audioLayout = inflate.findViewById(R.id.wbcf_will_audio_rl);
        playingText = inflate.findViewById(R.id.wbcf_will_playing_text);
        playingImage = inflate.findViewById(R.id.wbcf_will_playing_ani);
        audioWavesView = inflate.findViewById(R.id.wbcf_will_detect_wv);
        // The countdown starts as soon as the view is inflated, so audio playback begins about 3.5
        // seconds later with no further call.
        showCountDownAnimation();
        return inflate;
    }

    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Tears down everything started during the flow: all timers, speaker routing (mode 0 is
     * MODE_NORMAL), the saved volume, the player, the wave view and the recorder. Nothing restarts
     * these on return, so a stopped fragment does not resume its flow.
     */
    public void onStop() {
        super.onStop();
        Logger.debug("MelraTroFragment", "onStop");
        if (showTimer != null) {
            showTimer.cancel();
            showTimer = null;
        }
        if (uploadTimer != null) {
            uploadTimer.cancel();
            uploadTimer = null;
        }
        if (muteCountdown != null) {
            muteCountdown.cancel();
            muteCountdown = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
        if (speakerNeeded) {
            Logger.debug("VolumeChangeObserver", "setSpeakerOff");
            volumeObserver.audioManager.setSpeakerphoneOn(false);
            volumeObserver.audioManager.setMode(0);
        }
        // Restores the volume saved in startPlayAudio, if playback reached that point.
        if (volumeSaved) {
            volumeObserver.setVolume(curVolume);
        }
        audioPlayer.release();
        audioWavesView.b();
        recorder.cancelRecord();
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onPause() {
        // Paired with onResume. registered records whether the receiver is currently registered,
        // so unregisterReceiver is only called when needed. Exceptions are printed and swallowed.
        if (volumeObserver.registered) {
            try {
                volumeObserver.context.unregisterReceiver(volumeObserver.receiver);
                volumeObserver.listener = null;
                volumeObserver.registered = false;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        super.onPause();
    }

    public void onResume() {
        // A new receiver is created and registered on every resume, matching the unregistration in
        // onPause.
        volumeObserver.receiver = new VolumeObserver.VolumeReceiver(volumeObserver, volumeObserver.streamType);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        volumeObserver.context.registerReceiver(volumeObserver.receiver, filter);
        volumeObserver.registered = true;
        super.onResume();
    }

    public final void showCountDownAnimation() {
        Logger.info("MelraTroFragment", "showCountDownAnimation");
        if (countDownTimer == null) {
            (countDownTimer = new Timer()).schedule(countdownTask, 500L, 1000L);
        }
        if (showTimer == null) {
            // Only onFinish matters: at 3.5s it stops the digit timer, hides the countdown and
            // starts playback. The 3000ms interval and the empty onTick leave no work between.
            showTimer = new CountDownTimer(3500L, 3000L) {
                @Override
                public void onTick(final long l) {
                }

                @Override
                public void onFinish() {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    countDownLayout.setVisibility(View.GONE);
                    startPlayAudio();
                }
            }.start();
        }
    }

    public final void startPlayAudio() {
        Logger.info("MelraTroFragment", "startPlayAudioAndShowAni");
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)expressText.getLayoutParams();
        // Clears the prompt's bottom margin before the drop animation measures and moves the text.
        layoutParams.bottomMargin = 0;
        expressText.setLayoutParams(layoutParams);
        faceView.showPrompt(uiTips.kyc_will_listen_and_confirm);
        if (!isAdded()) {
            Logger.warn("MelraTroFragment", "createDropAni willFragemnt not added()!");
        } else {
            Logger.debug("MelraTroFragment", "createDropAni");
            // Pins the prompt to its current pixel height so it keeps its size while the
            // surrounding layout changes.
            final int height = expressText.getHeight();
            Logger.debug("MelraTroFragment", "height:" + height);
            final ViewGroup.LayoutParams layoutParams2 = expressText.getLayoutParams();
            layoutParams2.height = height;
            expressText.setLayoutParams(layoutParams2);
            final int bottomMargin = ((RelativeLayout.LayoutParams)textAnimContainer.getLayoutParams()).bottomMargin;
            Logger.debug("MelraTroFragment", "marginBottom=" + bottomMargin);
            // Animates from 0 to the container's bottom margin over ValueAnimator's default 300ms.
            // The container margin shrinks while the audio area grows by the same amount. For a
            // 200px margin, halfway gives a 100px margin and a 100px audio area, and at the end 0
            // and 200.
            final ValueAnimator ofInt = ValueAnimator.ofInt(new int[] { 0, bottomMargin });
            ofInt.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                    final int intValue = (int)valueAnimator.getAnimatedValue();
                    final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)textAnimContainer.getLayoutParams();
                    layoutParams.bottomMargin = bottomMargin - intValue;
                    textAnimContainer.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
                    final ViewGroup.LayoutParams layoutParams2 = audioLayout.getLayoutParams();
                    layoutParams2.height = intValue;
                    audioLayout.setLayoutParams(layoutParams2);
                }
            });
            ofInt.start();
        }
        playingText.setText(uiTips.kyc_will_playing);
        playingImage.setImageResource(R.drawable.wbcf_will_play_ani);
        ((Animatable)playingImage.getDrawable()).start();
        Logger.info("MelraTroFragment", "startPlayAudioInfo");
        // Saves the current volume before any change. onPlayFinish and onStop restore it.
        curVolume = volumeObserver.getVolume();
        volumeSaved = true;
        Logger.debug("MelraTroFragment", "curVolume =" + curVolume);
        final float curVolume = this.curVolume;
        final float playVolThreshold = this.playVolThreshold;
        // Volume is only raised, never lowered. For example, 0.3 below a 0.5 threshold is set to
        // 0.5, while 0.7 is left alone.
        if (curVolume < playVolThreshold) {
            volumeObserver.setVolume(playVolThreshold);
        } else {
            Logger.info("MelraTroFragment", "current volume is satisfied,no need change.");
        }
        // -1 keeps the player's default stream. 0 selects STREAM_VOICE_CALL when the speakerphone
        // route is in use.
        int n = -1;
        if (speakerNeeded) {
            n = 0;
        }
        // The prepare and start callbacks are called directly further down in this method.
        // Completion and runtime errors arrive through the MediaPlayer listeners installed on the
        // new player.
        final AudioPlayer.AudioPlayerListener playListener = new AudioPlayer.AudioPlayerListener() {

            @Override
            public void onStartPlay() {
                Logger.info("MelraTroFragment", "onStartPlay");
                AnalyticsManager.getInstance().trackEvent(context, "willservice_play_enter", null, null);
                expressText.setMovementMethod(ScrollingMovementMethod.getInstance());
                final int length = willText.length();
                // Tick interval = duration / characters, e.g. 6000ms over 30 characters highlights
                // one character every 200ms; the interval is at least 1ms.
                final long n = Math.max(1L, playDuration / Math.max(1, length));
                // Truncates toward zero. For example, 0.33 of a 10-character text gives 3, so the
                // screenshot is taken on the third highlight step.
                screenshotCount = (int)(screenshotTime * length);
                Logger.debug("MelraTroFragment", "len=" + length + ",speed=" + n + ",numToScrnshot=" + screenshotCount);
                // Starts highlighting at once, with the first character lit on the first tick.
                if (playTimer == null) {
                    (playTimer = new Timer()).schedule(scrollTask, 0L, n);
                }
                audioPlaying = true;
            }

            @Override
            public void onPrepared(final int i) {
                Logger.debug("MelraTroFragment", "audio prepared:" + i);
                // Called before start, so playDuration in milliseconds is already known when
                // onStartPlay divides it by the text length.
                playDuration = i;
            }

            @Override
            public void onPrepareError(final String s, final String s2) {
                // No timer or recording of the answer starts after this. The flow stops here, and
                // the parent gets error 41103.
                Logger.error("MelraTroFragment", "onPrepareError:" + s + "," + s2);
                if (resultListener != null) {
                    final WbFaceInnerError error = new WbFaceInnerError();
                    error.a = "WBFaceErrorDomainNativeProcess";
                    error.b = "41103";
                    error.c = "播报音频文件加载失败";
                    error.d = s + "," + s2;
                    resultListener.onError(error);
                }
            }

            @Override
            public void onPlayFinish() {
                Logger.info("MelraTroFragment", "onPlayFinish");
                audioPlaying = false;
                expressText.setHorizontalScrollBarEnabled(true);
                // Restores the saved volume. willType "0" then listens for a spoken answer, "1"
                // waits and returns only the screenshot, and any other value ends with no result.
                volumeObserver.setVolume(MelraTroFragment.this.curVolume);
                if ("0".equals(willType)) {
                    startDetectAnswerAndUpload();
                } else if ("1".equals(willType)) {
                    startWillUpload();
                }
            }

            @Override
            public void onPlayError(final String s, final String s2) {
                Logger.error("MelraTroFragment", "onPlayError:" + s + "," + s2);
                // Clears audioPlaying so later volume drops no longer trigger the low-volume exit,
                // then reports 41104.
                audioPlaying = false;
                if (resultListener != null) {
                    final WbFaceInnerError error = new WbFaceInnerError();
                    error.a = "WBFaceErrorDomainNativeProcess";
                    error.b = "41104";
                    error.c = "麦克风被占用，音频播报失败";
                    error.d = s + "," + s2;
                    resultListener.onError(error);
                }
            }
        };
        // release a player left from an earlier play before creating a new one
        if (audioPlayer.mediaPlayer != null) {
            Logger.warn("WbAudioPlayer", "audioInfoPlayer already exist!");
            final boolean playing = audioPlayer.mediaPlayer.isPlaying();
            try {
                if (playing) {
                    Logger.warn("WbAudioPlayer", "audioInfoPlayer is already playing");
                    audioPlayer.mediaPlayer.stop();
                }
                audioPlayer.mediaPlayer.release();
                audioPlayer.mediaPlayer = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        Logger.debug("WbAudioPlayer", "init audioInfoPlayer:" + n);
        // A fresh player is made for each call so the error and completion listeners refer to this
        // call's playListener.
        audioPlayer.mediaPlayer = new MediaPlayer();
        audioPlayer.mediaPlayer.setOnErrorListener(new AudioPlayer.PlayErrorListener(audioPlayer, playListener));
        audioPlayer.mediaPlayer.setOnCompletionListener(new AudioPlayer.PlayCompletionListener(audioPlayer, playListener));
        if (n >= 0) {
            audioPlayer.mediaPlayer.setAudioStreamType(n);
        }
        audioPlayer.mediaPlayer.setLooping(false);
        // A non-null prepareErrorType marks the first failing stage. Later stages are skipped and
        // only onPrepareError is reported.
        String prepareErrorType = null;
        String prepareErrorMessage = null;
        try {
            // the question audio arrives as Base64 and is played from a temporary file
            final byte[] audioBytes = Base64.decode(willAudio, Base64.NO_WRAP);
            final File audioFile = File.createTempFile("question", ".wav");
            audioFile.deleteOnExit();
            final FileOutputStream outputStream = new FileOutputStream(audioFile);
            outputStream.write(audioBytes);
            outputStream.close();
            final FileInputStream inputStream = new FileInputStream(audioFile);
            // The player reads the decoded audio from the temporary file through its file
            // descriptor.
            audioPlayer.mediaPlayer.setDataSource(inputStream.getFD());
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.error("WbAudioPlayer", "audioInfoPlayer source error:" + ex.getMessage());
            prepareErrorMessage = ex.toString();
            prepareErrorType = "setDataSource error";
        }
        if (prepareErrorType == null) {
            try {
                // Synchronous prepare, so the duration is available right after it and before
                // start.
                audioPlayer.mediaPlayer.prepare();
            } catch (Exception ex) {
                ex.printStackTrace();
                prepareErrorMessage = ex.toString();
                prepareErrorType = "prepare error";
            }
        }
        if (prepareErrorType != null) {
            playListener.onPrepareError(prepareErrorType, prepareErrorMessage);
        } else {
            playListener.onPrepared(audioPlayer.mediaPlayer.getDuration());
            boolean playStarted = true;
            try {
                audioPlayer.mediaPlayer.start();
            } catch (Exception ex) {
                ex.printStackTrace();
                // If start throws, onStartPlay is skipped, so no highlighting or screenshot
                // happens.
                playListener.onPlayError("start play error", ex.toString());
                playStarted = false;
            }
            if (playStarted) {
                playListener.onStartPlay();
            }
        }
        // Assigned here because both the video encoder below and startDetectAnswerAndUpload read
        // recorder.encodeConfig later.
        recorder.encodeConfig = recordConfig;
        if (recordWillVideo) {
            final Context activity = getActivity();
            final RecordResultCallback resultCallback = new RecordResultCallback() {
                public void onResult(final boolean b) {
                    if (!b) {
                        reportRecordError();
                    }
                }
            };
            Logger.debug("WbVideoAudioRecorder", "startRecordVideo");
            // One folder in the app cache holds the video. An existing folder is emptied first, so
            // only the newest recording is kept.
            final String basePath = activity.getCacheDir().getAbsolutePath() + File.separator + "abKycWillVideo";
            Logger.debug("WbVideoAudioRecorder", "init basePath=" + basePath);
            final File baseDir = new File(basePath);
            boolean baseDirReady = true;
            if (!baseDir.exists()) {
                if (!baseDir.mkdir()) {
                    Logger.error("WbVideoAudioRecorder", "init mkdir error");
                    baseDirReady = false;
                }
            } else {
                Logger.info("WbVideoAudioRecorder", "base path exists,delete old files");
                recorder.deleteDirectory(baseDir);
            }
            if (baseDirReady) {
                // The file name carries the current time in milliseconds, so successive recordings
                // get distinct names.
                recorder.outputPath = basePath + File.separator + "WILL_VID_" + System.currentTimeMillis() + ".mp4";
                Logger.info("WbVideoAudioRecorder", "init mVideoPath=" + recorder.outputPath);
            }
            // Reuses an existing encoder. startDetectAnswerAndUpload relies on this same instance
            // for audio capture.
            if (recorder.videoEncoder == null) {
                recorder.videoEncoder = new VideoRecorder(videoParams);
            }
            // The encoder starts on a background task. A false result is reported as error 41101
            // through reportRecordError.
            AsyncHelper.runAsync(new EncoderStartTask(recorder), new EncodeResultCallback(recorder, resultCallback));
        }
    }

    /**
     * Shared error path for a failed video encoder start and a failed audio start. It reports
     * 41101 through onError if a listener is set.
     */
    public final void reportRecordError() {
        if (resultListener != null) {
            final WbFaceInnerError error = new WbFaceInnerError();
            error.a = "WBFaceErrorDomainNativeProcess";
            error.b = "41101";
            error.c = "音频录制启动错误";
            error.d = "音频录制启动错误";
            resultListener.onError(error);
        }
    }

    /**
     * Listens for the user's answer. The mute countdown fails the flow if no voice is heard within
     * muteTimeout; setBoolean(false) cancels it at the first voice.
     */
    public final void startDetectAnswerAndUpload() {
        Logger.info("MelraTroFragment", "startDetectAnswerAndUpload");
        faceView.showPrompt(uiTips.kyc_will_answer_question);
        playingText.setText(uiTips.kyc_will_detecting);
        ((Animatable)playingImage.getDrawable()).stop();
        playingImage.setVisibility(View.GONE);
        audioWavesView.setVisibility(View.VISIBLE);
        // Shows the wave view so setDouble's level updates become visible during the answer.
        audioWavesView.c();
        if (muteCountdown == null) {
            // Only onFinish matters. If no voice cancels the timer within muteTimeout, recording
            // is cancelled and the parent is told to exit with 41102. Exit goes through onExit,
            // not onError.
            muteCountdown = new CountDownTimer(muteTimeout, muteTimeout / 2L) {
                @Override
                public void onTick(final long n) {
                }

                @Override
                public void onFinish() {
                    Logger.info("MelraTroFragment", "muteCtd finished!answer mute timeout！");
                    AnalyticsManager.getInstance().trackEvent(context, "willservice_answer_mute_timeout", null, null);
                    recorder.cancelRecord();
                    if (resultListener != null) {
                        final WbFaceInnerError error = new WbFaceInnerError();
                        error.a = "WBFaceErrorDomainNativeProcess";
                        error.b = "41102";
                        error.c = "没有检测到麦克风声音";
                        error.d = "MUTE last 5s,voice detect timeout!";
                        resultListener.onExit(error);
                    }
                }
            }.start();
        }
        Logger.info("WbVideoAudioRecorder", "startAudioRecord");
        boolean audioRecordStarted = true;
        // A VideoRecorder made earlier for video recording is reused and not started again here;
        // the failure path applies only to one made now.
        if (recorder.videoEncoder == null) {
            final VideoRecorder audioRecorder = recorder.videoEncoder = new VideoRecorder();
            final RecordConfig config = recorder.encodeConfig;
            if (!audioRecorder.startAudioEncoding(false, config.audioBitRate, config.sampleRate, config.audioSource)) {
                audioRecordStarted = false;
            }
        }
        if (audioRecordStarted) {
            // The PCM collector is created once and reused. setInt later reads the answer audio
            // from it.
            if (recorder.pcmOutput == null) {
                recorder.pcmOutput = new AudioRecorder(recorder.encodeConfig);
            }
            recorder.writing = true;
        }
        // Same condition as the block above. Listeners and the detector are wired only after the
        // writer is enabled.
        if (audioRecordStarted) {
            AnalyticsManager.getInstance().trackEvent(context, "willservice_record_answer_start", null, null);
            Logger.info("WbVideoAudioRecorder", "startAudioDetected");
            // This fragment becomes the recorder's listener, and the encoder forwards its audio to
            // the recorder's callback.
            recorder.levelMeter = this;
            final VideoRecorder audioRecorder = recorder.videoEncoder;
            if (audioRecorder != null) {
                audioRecorder.audioListener = recorder.audioCallback;
            }
            // The detector is reset and armed, timing from now; the meaning of its flags is kept
            // inside VolumeDetector.
            final VolumeDetector volumeDetector = new VolumeDetector(muteThreshold, muteTimeout, muteWaitTime, recorder.detectorListener);
            recorder.detector = volumeDetector;
            Logger.debug("VolumeDetector", "start");
            volumeDetector.startTime = System.currentTimeMillis();
            volumeDetector.finished = false;
            volumeDetector.firstMute = true;
            volumeDetector.hasUnmuted = false;
            volumeDetector.muted = true;
            // Set last, after the detector and listeners are in place.
            recorder.capturing = true;
        } else {
            reportRecordError();
        }
    }

    /**
     * For willType "1" no answer is recorded. After playModeWaitTime ms any video is stopped and
     * the parent gets a null audio result with the current screenshot, which is null if none was
     * made. The second argument is only an interval for the empty onTick.
     */
    public final void startWillUpload() {
        Logger.info("MelraTroFragment", "startWillUpload");
        if (uploadTimer == null) {
            uploadTimer = new CountDownTimer(playModeWaitTime, playModeWaitTime / 2L) {
                @Override
                public void onTick(final long n) {
                }

                @Override
                public void onFinish() {
                    if (recordWillVideo) {
                        recorder.stopRecordVideo();
                    }
                    // The result is posted through MainThreadPoster so the listener runs on the
                    // main thread.
                    MainThreadPoster.post(new Runnable() {
                        public void run() {
                            if (resultListener != null) {
                                resultListener.onWillResult(null, screenshotBase64);
                            }
                        }
                    });
                }
            }.start();
        }
    }

    @Override
    public void onVolumeChanged(final float n) {
        // The low-volume check is skipped entirely when the parameters mark the volume check as
        // passed, and it only applies while audio is playing.
        if (volumeCheckPassed) {
            return;
        }
        Logger.debug("MelraTroFragment", "Volume Check Changed:" + n);
        if (audioPlaying && n <= lowestPlayVolume) {
            Logger.error("MelraTroFragment", "lower than threshold!");
            if (resultListener != null) {
                final WbFaceInnerError error = new WbFaceInnerError();
                error.a = "WBFaceErrorDomainNativeProcess";
                error.b = "41106";
                error.c = "播报音量太低，用户主动退出";
                error.d = "播报音量太低，用户主动退出";
                resultListener.onExit(error);
            }
        }
    }

    @Override
    public void setBoolean(final boolean b) {
        Logger.debug("MelraTroFragment", "onVolumeChanged:" + b);
        if (b) {
            if (voiceDetected) {
                return;
            }
            MainThreadPoster.post(new Runnable() {
                public void run() {
                    faceView.showTip("请大声说话");
                }
            });
        } else {
            MainThreadPoster.post(new Runnable() {
                public void run() {
                    faceView.showTip("");
                }
            });
            if (muteCountdown != null) {
                muteCountdown.cancel();
                muteCountdown = null;
                Logger.debug("MelraTroFragment", "detect voice,cancel mute cdt!");
            }
            if (!voiceDetected) {
                voiceDetected = true;
            }
        }
    }

    @Override
    public void setDouble(final double n) {
        Logger.debug("MelraTroFragment", "onVolume:" + n);
        final WaveView audioWavesView = this.audioWavesView;
        final float b = (int)n / 28.0f;
        audioWavesView.b = b;
        audioWavesView.b = ((b > 1.0f) ? 1.0f : b);
        audioWavesView.a();
        audioWavesView.postInvalidate();
    }

    @Override
    public void setInt(final int i) {
        Logger.debug("MelraTroFragment", "onVadFinished:" + i);
        if (1 == i) {
            AnalyticsManager.getInstance().trackEvent(context, "willservice_answer_timeout", null, null);
        }
        if (recordWillVideo) {
            recorder.stopRecordVideo();
        }
        recorder.writing = false;
        recorder.capturing = false;
        final VideoRecorder audioRecorder = recorder.videoEncoder;
        if (audioRecorder != null) {
            audioRecorder.stopAudioRecord();
        }
        final AudioRecorder audioDataCollector = recorder.pcmOutput;
        final String audioData;
        if (audioDataCollector != null) {
            audioData = audioDataCollector.getAudioData();
        } else {
            // A missing collector is treated like an empty recording and takes the error path
            // below.
            audioData = "";
        }
        if (TextUtils.isEmpty((CharSequence)audioData)) {
            Logger.error("MelraTroFragment", "record failed!");
            if (resultListener != null) {
                final WbFaceInnerError error = new WbFaceInnerError();
                error.a = "WBFaceErrorDomainNativeProcess";
                error.b = "41101";
                error.c = "音频录制中出错";
                error.d = "音频录制中出错";
                resultListener.onError(error);
            }
            return;
        }
        Logger.debug("MelraTroFragment", "audio len=" + audioData.length());
        MainThreadPoster.post(new Runnable() {
            public void run() {
                audioWavesView.b();
                audioWavesView.setVisibility(View.GONE);
                playingText.setText(uiTips.kyc_will_detect_finished);
                if (resultListener != null) {
                    resultListener.onWillResult(audioData, screenshotBase64);
                }
            }
        });
    }

    public final void calTextAutoMoveParams() {
        final int lineCount = expressText.getLineCount();
        final int height = expressText.getHeight();
        final Paint paint = new Paint();
        // The partial-line test uses metrics from a separate 16dp paint, not from expressText's
        // own paint.
        paint.setTextSize((float)DensityUtils.dp2px(getActivity(), 16.0f));
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        Logger.debug("MelraTroFragment", "calTextAutoMoveParams font metrics:" + fontMetrics.top + "," + fontMetrics.bottom + "," + fontMetrics.ascent + "," + fontMetrics.descent + "," + fontMetrics.leading + ",height1:" + (fontMetrics.top - fontMetrics.bottom) + ",height2:" + (fontMetrics.descent - fontMetrics.ascent));
        final Layout layout = expressText.getLayout();
        final Rect bounds = new Rect();
        int i = 0;
        int completeShowLine = 0;
        int usedHeight = 0;
        for (lineStarts = new int[layout.getLineCount()], lineHeights = new int[layout.getLineCount()]; i < layout.getLineCount(); ++i) {
            final int lineStart = layout.getLineStart(i);
            final int lineEnd = layout.getLineEnd(i);
            lineStarts[i] = lineStart;
            layout.getLineBounds(i, bounds);
            lineHeights[i] = bounds.height();
            // The last line takes the previous line's height, so scrolling to it moves by the same
            // step as the other lines.
            if (i == layout.getLineCount() - 1 && i - 1 >= 0) {
                final int[] lineHeights = this.lineHeights;
                lineHeights[i] = lineHeights[i - 1];
            }
            // Space left for this line before its height is added. Only this value decides whether
            // a partly visible line counts.
            final int n2 = height - usedHeight;
            usedHeight += bounds.height();
            if (usedHeight >= height) {
                // a partly visible last line counts when more than its text height remains
                final double n3 = fontMetrics.descent / 2.0f;
                final double n4 = fontMetrics.descent - fontMetrics.ascent - n3;
                Logger.debug("MelraTroFragment", "calTextAutoMoveParams remainH:" + n2 + "," + n3 + "," + n4);
                if (n2 > n4) {
                    ++completeShowLine;
                }
            } else {
                ++completeShowLine;
            }
            Logger.debug("MelraTroFragment", "calTextAutoMoveParams  line" + i + " text info: (" + lineStart + "," + lineEnd + ")" + expressText.getText().subSequence(lineStart, lineEnd) + ",lineWidth:" + layout.getLineWidth(i));
            Logger.debug("MelraTroFragment", "calTextAutoMoveParams  line" + i + " font info:d-a:" + (layout.getLineDescent(i) - layout.getLineAscent(i)) + ",b-t:" + (layout.getLineBottom(i) - layout.getLineTop(i)) + ",bounds=" + bounds);
        }
        Logger.debug("MelraTroFragment", "calTextAutoMoveParams tv lines=" + lineCount + ",tvH=" + height + ",completeShowLine=" + completeShowLine);
        if (lineCount == completeShowLine) {
            Logger.debug("MelraTroFragment", "calTextAutoMoveParams no need auto move");
            scrollLineCount = 0;
        } else if (lineCount > completeShowLine) {
            Logger.debug("MelraTroFragment", "calTextAutoMoveParams check if need auto move");
            scrollLineCount = lineCount - completeShowLine;
            Logger.debug("MelraTroFragment", "calTextAutoMoveParams need auto move：" + scrollLineCount);
            // The first hidden line is the next one to scroll to, and its start offset becomes the
            // next trigger.
            scrollLineIndex = completeShowLine;
            updateMoveCount();
        }
    }

    /**
     * When no line remains, nextMoveCount keeps its last value. charIndex has already reached it,
     * so it is never matched again and scrolling stops.
     */
    public final void updateMoveCount() {
        if (lineStarts == null || scrollLineIndex >= lineStarts.length) {
            Logger.warn("MelraTroFragment", "updateMoveCount invalid:" + lineStarts + "," + scrollLineIndex);
        } else {
            nextMoveCount = lineStarts[scrollLineIndex];
        }
    }

    public final void scrollNextLine() {
        if (scrollLineCount == 0) {
            Logger.info("MelraTroFragment", "scroll end");
            return;
        }
        // Adds the height of the line being revealed. With 40px lines the target goes 40, then 80.
        ++scrollCount;
        scrollOffset += lineHeights[scrollLineIndex];
        Logger.debug("MelraTroFragment", "moveH=" + scrollOffset);
        // Animates scrollY to the running offset over 500ms. When it ends, the reached position is
        // stored for drawKalaOkText to keep.
        final ObjectAnimator ofInt = ObjectAnimator.ofInt((Object)expressText, "scrollY", new int[] { scrollOffset });
        ofInt.setDuration(500L);
        ofInt.addListener((Animator.AnimatorListener)new Animator.AnimatorListener() {
            public void onAnimationStart(final Animator animator) {
                Logger.info("MelraTroFragment", "scroll animator start");
            }

            public void onAnimationRepeat(final Animator animator) {
                Logger.info("MelraTroFragment", "scroll animator repeat");
            }

            public void onAnimationEnd(final Animator animator) {
                scrollPosition = expressText.getScrollY();
                Logger.info("MelraTroFragment", "scroll animator end：" + scrollPosition);
            }

            public void onAnimationCancel(final Animator animator) {
                Logger.info("MelraTroFragment", "scroll animator cancel");
            }
        });
        ofInt.start();
        // Moves on to the next hidden line and its trigger offset.
        --scrollLineCount;
        ++scrollLineIndex;
        updateMoveCount();
        Logger.debug("MelraTroFragment", "next:" + nextMoveCount + ";scrollCount:" + scrollCount + ",needScroll=" + scrollLineCount);
    }

    public final void screenshotView() {
        if (!isAdded() || getActivity() == null) {
            Logger.warn("MelraTroFragment", "screenshotView willFragemnt not added() or is null!");
            return;
        }
        Logger.debug("MelraTroFragment", "screenshotView");
        final View decorView = getActivity().getWindow().getDecorView();
        // Below API 26 the view's drawing cache is used. From API 26 the window is copied with
        // PixelCopy, which falls back to the drawing cache on failure.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.debug("MelraTroFragment", "use self screenshot");
            this.bitmapScreenshot(decorView);
        } else {
            Logger.debug("MelraTroFragment", "use pixelCopy");
            this.pixelCopyScreenshot(decorView);
        }
    }

    /**
     * Copies the drawing cache on the calling thread and merges on the single-thread executor, so
     * composites from this path never overlap.
     */
    public final void bitmapScreenshot(final View view) {
        Logger.debug("MelraTroFragment", "bitmapScreenshot");
        screenshotting = true;
        view.setDrawingCacheEnabled(true);
        final Bitmap drawingCache = view.getDrawingCache();
        if (drawingCache != null) {
            // The cache is copied before it is turned off on the next line. If the cache is null,
            // the previous screenshotBitmap is kept.
            screenshotBitmap = Bitmap.createBitmap(drawingCache);
        }
        view.setDrawingCacheEnabled(false);
        screenshotExecutor.submit(new Runnable() {
            @Override
            public void run() {
                bitmapTogether();
            }
        });
    }

    public final void pixelCopyScreenshot(final View view) {
        if (view == null) {
            Logger.warn("MelraTroFragment", "pixelCopyScreenshot view is null!");
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // The target bitmap matches the decor view's size.
            final Bitmap screenshotBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            try {
                PixelCopy.request(getActivity().getWindow(), screenshotBitmap, (PixelCopy.OnPixelCopyFinishedListener)new PixelCopy.OnPixelCopyFinishedListener() {
                    public void onPixelCopyFinished(final int i) {
                        // 0 is PixelCopy.SUCCESS. On success the copied window image itself is
                        // encoded as screenshotBase64; any other result retries through the
                        // drawing-cache path.
                        if (i == 0) {
                            Logger.debug("MelraTroFragment", "PixelCopy SUCCESS!");
                            screenshotBase64 = BitmapUtils.bitmapToBase64(screenshotBitmap);
                        } else {
                            Logger.warn("MelraTroFragment", "PixelCopy FAILED!");
                            bitmapScreenshot(view);
                        }
                    }
                }, new Handler());
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger.error("MelraTroFragment", "PixelCopy FAILED!" + ex.toString());
            }
        }
    }

    /**
     * Needs both the screenshot and the scaled camera frame, and whichever arrives second triggers
     * the merge. The frame is drawn at (previewLeft, previewTop) on a transparent screenshot-sized
     * layer. That layer becomes a shader with no offset, so a circle painted with it shows the
     * frame at the same screen position. For example, with scale 1 and borderTop 100, the circle
     * is centred at (width/2, 356) with radius 248.
     */
    public final void bitmapTogether() {
        if (bitmapWorking) {
            Logger.debug("MelraTroFragment", "is working,return");
            return;
        }
        Logger.debug("MelraTroFragment", "bitmapTogether");
        if (screenshotBitmap != null && previewBitmap != null) {
            bitmapWorking = true;
            final int width = screenshotBitmap.getWidth();
            final int height = screenshotBitmap.getHeight();
            final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(0);
            canvas.drawBitmap(previewBitmap, previewLeft, previewTop, (Paint)null);
            canvas.save();
            canvas.restore();
            final Bitmap bitmap2 = Bitmap.createBitmap(bitmap);
            // the preview is drawn into the face circle of the screenshot
            final float n = (float)(width / 2);
            // Circle centre height: borderTop, plus 8 times scale, plus one radius, so the
            // circle's top edge sits 8 times scale below borderTop.
            final float n2 = 248.0f * scale + (8.0f * scale + borderTop);
            Logger.debug("MelraTroFragment", "bitmap size:" + width + "," + height + "," + n + "," + n2 + "," + 248.0f * scale);
            final Bitmap bitmap3 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Canvas canvas2 = new Canvas(bitmap3);
            // The full screenshot is the background, and only the circle is replaced with camera
            // pixels.
            canvas2.drawBitmap(screenshotBitmap, 0.0f, 0.0f, (Paint)null);
            final Paint paint = new Paint();
            paint.setShader((Shader)new BitmapShader(bitmap2, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            canvas2.drawCircle(n, n2, 248.0f * scale, paint);
            canvas2.save();
            canvas2.restore();
            screenshotBase64 = BitmapUtils.bitmapToBase64(bitmap3);
        } else {
            Logger.warn("MelraTroFragment", "preview or bg is null!");
        }
    }

    /**
     * Rebuilds the whole text on each step, so the highlight grows from the start to charIndex.
     * Flag 18 is SPAN_INCLUSIVE_INCLUSIVE. Setting new text can reset scrolling, so the stored
     * scroll position is applied again afterwards.
     */
    public final void drawKalaOkText() {
        if (!isAdded()) {
            Logger.warn("MelraTroFragment", "drawKalaOkText willFragemnt not added()!");
        } else {
            final SpannableString text = new SpannableString((CharSequence)willText);
            final ForegroundColorSpan what = new ForegroundColorSpan(this.getResources().getColor(R.color.wbcf_will_express_text_changed));
            text.setSpan((Object)new StyleSpan(Typeface.BOLD), 0, charIndex, 18);
            text.setSpan((Object)what, 0, charIndex, 18);
            expressText.setText((CharSequence)text);
            expressText.setScrollY(scrollPosition);
        }
    }

    /**
     * Takes an NV21 frame already turned by 90 or 270 degrees, so its width is previewHeight and
     * its height previewWidth. For example, a 640x480 preview decodes to a 480x640 bitmap through
     * JPEG quality 90.
     */
    public final Bitmap yuvToBitmap(final byte[] data) {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.reset();
        final Rect rect = new Rect(0, 0, previewHeight, previewWidth);
        new YuvImage(data, 17, previewHeight, previewWidth, null).compressToJpeg(rect, 90, stream);
        final Bitmap bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
        try {
            stream.reset();
            stream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }
}

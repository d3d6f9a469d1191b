/* Stand-in for the Baidu face-liveness SDK's FaceLivenessActivity (faceplatform-ui, not served): shows the SDK's screen (layout activity_face_liveness_v3100), asks for the configured actions one after another while resumed, and then completes the check through f(OK, …) with a plain face picture painted at the configured crop size, as base64 JPEG; there is no camera engine to detect a real face. */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import liveness.FaceConfig;
import liveness.FaceSdk;
import liveness.LivenessType;

public class FaceLivenessActivity extends Activity {
    /** How long each asked action (and the framing before them) stays on screen, in ms. */
    private static final long STEP_MILLIS = 800L;

    /** The background view over the preview (mViewBg); shown by subclasses while a dialog is up. */
    protected View i;
    /** Whether the check has completed (mIsCompletion). */
    protected boolean p;
    /** Set by subclasses while their timeout dialog is shown; detection does not restart then. */
    protected boolean x;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextStep = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };
    private TextView topTips;
    private View successImage;
    private List<LivenessType> actions = new ArrayList<>();
    private int actionIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(resource("layout", "activity_face_liveness_v3100"));
        i = findViewById(resource("id", "view_live_bg"));
        topTips = findViewById(resource("id", "liveness_top_tips"));
        successImage = findViewById(resource("id", "liveness_success_image"));
        findViewById(resource("id", "liveness_close")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** Starts (or restarts) detection unless the check completed or a dialog holds it. */
    @Override
    public void onResume() {
        super.onResume();
        handler.removeCallbacks(nextStep);
        if (p || x) {
            return;
        }
        if (!FaceSdk.getInstance().isInitialized()) {
            topTips.setText("活体SDK未初始化");
            return;
        }
        FaceConfig config = FaceSdk.getInstance().getConfig();
        actions = new ArrayList<>(config.getLivenessTypeList());
        if (config.isLivenessRandom()) {
            Collections.shuffle(actions);
        }
        actionIndex = -1;
        topTips.setText("把脸移入框内");
        handler.postDelayed(nextStep, STEP_MILLIS);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(nextStep);
        super.onPause();
    }

    private void step() {
        actionIndex++;
        if (actionIndex < actions.size()) {
            topTips.setText(tip(actions.get(actionIndex)));
            handler.postDelayed(nextStep, STEP_MILLIS);
            return;
        }
        FaceConfig config = FaceSdk.getInstance().getConfig();
        int width = config.getCropWidth();
        int height = config.getCropHeight();
        String face = faceJpegBase64(width, height);
        HashMap<String, ImageInfo> cropMap = new HashMap<>();
        HashMap<String, ImageInfo> srcMap = new HashMap<>();
        // one best frame in each map; a key carries its quality score as the third "_" field
        cropMap.put("bestCropImage_0_1.0", new ImageInfo(face));
        // Both maps hold the same painted picture. The SDK gives camera frames, and the source one
        // is uncropped.
        srcMap.put("bestSrcImage_0_1.0", new ImageInfo(face));
        f(FaceStatusNewEnum.OK, "活体检测成功", cropMap, srcMap, actions.size());
    }

    /** onLivenessCompletion: the check ended with status; an OK completes it once. */
    public void f(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> cropMap,
                  HashMap<String, ImageInfo> srcMap, int count) {
        if (p) {
            return;
        }
        if (status == FaceStatusNewEnum.OK) {
            p = true;
            topTips.setText(message);
            successImage.setVisibility(View.VISIBLE);
        }
    }

    private static String tip(LivenessType type) {
        switch (type) {
            case Eye:
                return "眨眨眼";
            case Mouth:
                return "张张嘴";
            default:
                return "向右缓慢转头";
        }
    }

    /**
     * A plain front face (hair, face, eyes, brows, nose, mouth) painted pixel by pixel into an
     * android.graphics Bitmap, as a JPEG file's bytes in base64.
     */
    private static String faceJpegBase64(int width, int height) {
        int[] pixels = new int[width * height];
        float cx = width / 2F;
        float cy = height * 0.47F;
        float rx = width * 0.3F;
        float ry = height * 0.3F;
        for (int py = 0; py < height; py++) {
            for (int px = 0; px < width; px++) {
                float u = (px - cx) / rx;
                float v = (py - cy) / ry;
                int color = Color.rgb(220, 226, 234);
                if (u * u / 1.2F + (v + 0.12F) * (v + 0.12F) / 1.2F <= 1F && v < 0.1F) {
                    color = Color.rgb(60, 45, 35);
                }
                if (u * u + v * v <= 1F && !(v < -0.55F && u * u + (v + 0.1F) * (v + 0.1F) > 0.55F)) {
                    color = Color.rgb(240, 200, 170);
                    float eye = Math.abs(u) - 0.4F;
                    if (eye * eye + (v + 0.15F) * (v + 0.15F) <= 0.01F) {
                        color = Color.rgb(40, 30, 30);
                    } else if (Math.abs(eye) < 0.16F && Math.abs(v + 0.32F) < 0.03F) {
                        color = Color.rgb(70, 50, 40);
                    } else if (Math.abs(u + v * 0.25F - 0.02F) < 0.025F && v > -0.1F && v < 0.22F) {
                        color = Color.rgb(200, 150, 125);
                    } else {
                        float mouth = u * u / 0.12F + (v - 0.32F) * (v - 0.32F) / 0.04F;
                        if (mouth >= 0.7F && mouth <= 1F && v > 0.32F) {
                            color = Color.rgb(170, 70, 70);
                        }
                    }
                }
                pixels[py * width + px] = color;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The SDK's resources are merged into the app's, so they are found by name. */
    private int resource(String type, String name) {
        return getResources().getIdentifier(name, type, getPackageName());
    }
}

/*
 * Runs a camera barcode scan screen and hands the first decoded text back to the caller. onCreate
 * works out a scan rectangle centred across the screen and builds an HMS RemoteView from it. It
 * hooks that view's light and result callbacks and adds it to the container, and every later
 * lifecycle stage is forwarded to the RemoteView. A result from the live camera, or from an image
 * picked in the gallery, ends the activity with RESULT_OK and the extras result_type 1 and
 * result_string holding the decoded value.
 */
package com.obvetor.shouft.merchants.qrcodescan;

import com.obvetor.shouft.merchants.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.obvetor.shouft.merchants.widget.ScanView;

import app.util.DensityUtils;
import app.util.LogUtils;
import app.util.StatusBarUtils2;

import java.io.IOException;

public class DefinedActivity extends Activity {
    public ScanView scanView;

    // Define Remote View
    public RemoteView remoteView;


    public FrameLayout containerLayout;
    public ImageView backButton;
    public ImageView lightButton;
    public ImageView albumButton;
    public int[] lightIcons = new int[] {R.mipmap.the_flash, R.mipmap.the_flash};
    public int screenWidth;

    public final void bindBackButton() {
        backButton = (ImageView)findViewById(R.id.back_img);
        backButton.setOnClickListener(v -> {
            onBackClick(v);
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Uses the lightButton field that onCreate finds just before calling this. Unlike the other
     * bind methods it does not look the view up itself, so calling it before that lookup would
     * meet a null field.
     */
    public final void bindLightButton() {
        lightButton.setOnClickListener(v -> {
            onLightToggleClick(v);
        });
    }

    /**
     * Called from the RemoteView light-visibility callback; a false value leaves the button's
     * visibility as it already is.
     */
    private void updateLightButtonVisibility(boolean visible) {
        if (visible) {
            lightButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches toggle the light, and the icon is picked from the state read before the
     * toggle: index 1 when the light was on, index 0 when it was off.
     */
    private void onLightToggleClick(View v) {
        if (remoteView.getLightStatus()) {
            remoteView.switchLight();
            lightButton.setImageResource(this.lightIcons[1]);
        } else {
            remoteView.switchLight();
            lightButton.setImageResource(this.lightIcons[0]);
        }
    }

    public final void bindAlbumButton() {
        albumButton = (ImageView)findViewById(R.id.img_btn);
        albumButton.setOnClickListener(v -> {
            onAlbumClick(v);
        });
    }

    private void onAlbumClick(View v) {

        // The request code 0x1113 has to match the check in onActivityResult, or a picked image is
        // never decoded.
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        this.startActivityForResult(intent, 0x1113);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick carrying the album request code is decoded; any other result gets
        // just the superclass call.
        if (resultCode == RESULT_OK && requestCode == 0x1113){
            try  {
                Bitmap scanBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                // Photo mode makes the decoder work on one still bitmap rather than on camera
                // frames.
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create();
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, scanBitmap, options);
                // If no code is found, no result is set and the scanner stays open.
                if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                    // Same extras shape as handleScanResult, so the caller reads both paths the
                    // same way.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("result_type", 1);
                    bundle.putString("result_string", hmsScans[0].getOriginalValue());
                    intent.putExtras(bundle);
                    this.setResult(Activity.RESULT_OK, intent);
                    this.finish();
                }
            }  catch (IOException e) {
                e.printStackTrace();
            }

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setTransparentStatusBar(DefinedActivity.this);
        setContentView(2131427395);
        containerLayout = (FrameLayout)findViewById(R.id.rim);
        scanView = (ScanView)findViewById(R.id.scanView);
        scanView.play();

        // Example: with density 3 and widthPixels 1080, scanSize is 750 and the rectangle runs
        // from x 165 to x 915.
        float density = getResources().getDisplayMetrics().density;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // 250dp wide scan frame, centred horizontally
        int scanSize = (int)(250 * density);
        Rect rect = new Rect();
        // Halving uses integer division, so an odd size loses a pixel. With density 2.75, scanSize
        // is 687, each side takes 343, and the rectangle is 686 wide.
        rect.left = screenWidth/2 - scanSize/2;
        rect.right = screenWidth/2 + scanSize/2;
        // The vertical bounds pass 165 and 415 through dp2px, a span of 250 to match the 250 used
        // for the width.
        rect.top = DensityUtils.dp2px(this,165);
        rect.bottom = DensityUtils.dp2px(this,415);

        LogUtils.logDebug("l="+rect.left+" r="+rect.right+" t="+rect.top+" b="+rect.bottom);




        // The bounding box limits recognition to rect; the format value is passed on as it is.
        RemoteView.Builder builder = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(8191);
        remoteView = builder.build();
        // Found here because bindLightButton, called at the end of onCreate, relies on this field
        // being set.
        this.lightButton = (ImageView)findViewById(R.id.flush_btn);
        remoteView.setOnLightVisibleCallback((visible) -> {
            this.updateLightButtonVisibility(visible);
        });
        remoteView.setOnResultCallback((result) -> {
            this.handleScanResult(result);
        });
        // Both callbacks are attached before remoteView.onCreate runs. The overrides below forward
        // each later lifecycle stage to the same view, so they need remoteView to have been built
        // here.
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        containerLayout.addView(remoteView, params);
        this.bindBackButton();
        this.bindAlbumButton();
        this.bindLightButton();
    }

    /**
     * Proceeds only when the array has a non-null first entry with a non-empty original value.
     * Later entries are ignored, and the first one is logged as JSON before being returned to the
     * caller.
     */
    private void handleScanResult(HmsScan[] result) {
        if (!(result == null || result.length <= 0 || result[0] == null || TextUtils.isEmpty(result[0].getOriginalValue()))) {
            LogUtils.logDebug(" result[0]="+ JSON.toJSONString(result[0]));
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result[0].getOriginalValue());
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            this.finish();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // scanView.stop pairs with the scanView.play call in onCreate.
        remoteView.onDestroy();
        scanView.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        remoteView.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
    }


}

package com.obvetor.shouft.merchants.ui.activity.other;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Photos for the photo screens: a card picture carrying its "OCR" text as a QR code (what the
 * backend stand-in reads), and a camera that hands that picture to the shutter.
 */
public final class Photos {
    private Photos() {
    }

    /** Grants the camera and storage permissions and mounts the storage the photo screens write to. */
    public static void allowCamera() {
        // The grants go to the application, so every screen sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Unmounted storage would leave the photo screens nowhere to write their files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Robolectric's camera hands an empty JPEG to the shutter; this one hands the picture in front of it. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        /**
         * Static and shared by all tests. shoot sets it just before the shutter, and it keeps that
         * value until the next shoot.
         */
        public static byte[] inFront;
        @RealObject
        private Camera real;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // All three callbacks are called without a null check, in the platform's order. raw
            // gets an empty array and jpeg gets the picture in front.
            shutter.onShutter();
            raw.onPictureTaken(new byte[0], real);
            jpeg.onPictureTaken(inFront, real);
        }
    }

    /** A JPEG card photo whose QR code says text ("" = a photo with no code). */
    public static byte[] card(String text) throws Exception {
        // The 300 x 300 code sits at x 170 to 469 and y 50 to 349, centred in the 640 x 400
        // picture: (640 - 300) / 2 = 170 and (400 - 300) / 2 = 50.
        Bitmap picture = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        if (!text.isEmpty()) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    picture.setPixel(170 + x, 50 + y, code.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Quality 95 keeps the black and white modules apart after JPEG compression.
        picture.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        return jpeg.toByteArray();
    }

    public static File file(byte[] bytes) throws Exception {
        // The temp file is left for the caller; it is not deleted here.
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** What the QR code of the picture at path says, or null. */
    public static String read(String path) {
        // path must name a decodable image; only a failure to read the code returns null.
        Bitmap picture = BitmapFactory.decodeFile(path);
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
        } catch (Exception unreadable) {
            return null;
        }
    }

    /** The camera screen's preview comes up, as the device's surface does. */
    public static void preview(Activity camera) {
        SurfaceView view = camera.findViewById(R.id.surfaceview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        // Only surfaceCreated is sent, to every registered callback, as a device's surface would
        // when it comes up.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /** Runs the camera screen the caller started for a result, takes the picture and hands the result back. */
    public static void shoot(Activity caller, byte[] picture) throws Exception {
        // Must run right after the caller started the camera screen for a result: it takes the
        // next such intent.
        ShadowActivity.IntentForResult call = shadowOf(caller).getNextStartedActivityForResult();
        Class<? extends Activity> type = Class.forName(call.intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity camera = Robolectric.buildActivity(type, call.intent).setup().get();
        preview(camera);
        // Set before the click, because takePicture reads it when the shutter fires.
        PhotoCamera.inFront = picture;
        camera.findViewById(R.id.iv_photo_graph).performClick();
        // The camera screen's result code and intent go back to the caller as if it had returned.
        shadowOf(caller).receiveResult(call.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Jobs.settle();
    }
}

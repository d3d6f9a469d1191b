package com.obvetor.shouft.merchants.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.pojo.SubmitSnBean;
import com.obvetor.shouft.merchants.qrcodescan.DefinedActivity;
import com.obvetor.shouft.merchants.ui.activity.other.DoubleRecordingActivity;
import com.obvetor.shouft.merchants.ui.activity.other.VivisectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import app.api.ApiService;
import app.melratro.MelraTroFragment;

/** Face check, will video, code scan: the device SDKs' stand-ins joined to the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FaceAndScanTest.PictureReadingMedia.class)
public class FaceAndScanTest {
    /** Robolectric's getBitmap answers a blank picture; this one reads the picked file, as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class PictureReadingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Reads whatever stream the test registered for the uri; decodeStream gives null for
            // data it cannot read.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * volatile because it is written on the test thread inside await and read on the recording
     * thread.
     */
    private static volatile long speakUntil;

    @Before
    public void setUp() throws Exception {
        Jobs.signIn();
        // Granted up front so no screen stops at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static void advance(long millis) {
        // Moves the main looper's clock forward and runs whatever becomes due, without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void faceCheckHandsItsPictureBackAndStartsTheWillVideo() throws Exception {
        SubmitSnBean.DataDTO info = ApiService.getMachineInfo("SN20260002").blockingFirst().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VivisectionActivity.class)
                .putExtra("doubleRecordAuth", 1).putExtra("sn", "SN20260002").putExtra("commissary", info.getCommissary())
                .putExtra("accountNum", info.getAccountNum()).putExtra("dmCode", info.getDmCode())
                .putExtra("faceAgree", info.getFaceAgree());
        VivisectionActivity screen = Robolectric.buildActivity(VivisectionActivity.class, intent).setup().get();
        // Waits for the face set-up before any looper time is advanced.
        Jobs.await(() -> screen.faceInitialized);
        // Six seconds of looper time pass before the submit click.
        advance(6000);
        Jobs.click(screen, R.id.btn_submit);
        ShadowActivity.IntentForResult check = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(FaceLivenessExpActivity.class.getName(), check.intent.getComponent().getClassName());

        FaceLivenessExpActivity liveness = Robolectric.buildActivity(FaceLivenessExpActivity.class, check.intent).setup().get();
        // Up to 8 steps of 800 ms, 6.4 s of looper time, for the liveness check to finish by
        // itself.
        for (int i = 0; i < 8 && !liveness.isFinishing(); i++) {
            advance(800);
        }
        Intent picture = shadowOf(liveness).getResultIntent();
        // The picture comes back as a string extra; more than 1000 characters means a real image
        // was encoded.
        assertTrue(picture.getStringExtra("bmpStr").length() > 1000);

        // Returns the liveness result to the face screen under the request code it used.
        shadowOf(screen).receiveResult(check.intent, check.requestCode, picture);
        Jobs.await(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DoubleRecordingActivity.class.getName(), next.getComponent().getClassName());
        // The next screen must receive the living card URL that the backend now holds for this SN.
        assertEquals(next.getStringExtra("idLiving"),
                ApiService.getMachineInfo("SN20260002").blockingFirst().getData().getLivingCardInfoUrl());
    }

    @Test
    public void willVideoRecordsTheAnswerAndReportsTheCompareResult() throws Exception {
        // A blank 64×64 JPEG is uploaded and submitted as the face, so the machine info carries a
        // living card URL.
        File face = File.createTempFile("face", ".jpg");
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(face)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SubmitSnBean.DataDTO info = ApiService.getMachineInfo("SN20260002").blockingFirst().getData();
        String resourceId = ApiService.uploadImage(face, 4).blockingFirst().getData().getResourceId();
        ApiService.submitFace(resourceId, info.getCommissary(), info.getAccountNum()).blockingFirst();
        // Read again after submitFace so the intent carries the URL it set.
        info = ApiService.getMachineInfo("SN20260002").blockingFirst().getData();

        // the question plays for 3 s; the microphone hears the merchant while speakUntil lasts
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private int t;

            @Override
            public int readInByteArray(byte[] b, int off, int len, boolean blocking) {
                try {
                    // Paces reads like a real microphone: 16000 samples of 2 bytes per second is
                    // 32 bytes per ms, so len / 32 is the read time in ms.
                    Thread.sleep(len / 32);
                } catch (InterruptedException e) {
                    return 0;
                }
                boolean loud = System.currentTimeMillis() < speakUntil;
                for (int i = 0; i + 1 < len; i += 2) {
                    // A 300 Hz tone at amplitude 8000 while speaking, silence otherwise. t counts
                    // samples across reads, so the wave runs on without a break.
                    short s = loud ? (short) (8000 * Math.sin(2 * Math.PI * 300 * (t++) / 16000.0)) : 0;
                    // Little-endian: the low byte comes first.
                    b[off + i] = (byte) s;
                    b[off + i + 1] = (byte) (s >> 8);
                }
                return len;
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoubleRecordingActivity.class)
                .putExtra("idLiving", info.getLivingCardInfoUrl()).putExtra("sn", "SN20260002").putExtra("notBind", true)
                .putExtra("commissary", info.getCommissary()).putExtra("accountNum", info.getAccountNum())
                .putExtra("content", info.getContent()).putExtra("dmCode", info.getDmCode());
        DoubleRecordingActivity screen = Robolectric.buildActivity(DoubleRecordingActivity.class, intent).setup().get();
        // Submits only once the screen holds a photo.
        Jobs.await(() -> screen.photoBytes != null);
        screen.findViewById(R.id.tv_submit).performClick();
        boolean[] answered = {false};
        Jobs.await(() -> {
            android.app.Fragment record = screen.getFragmentManager().findFragmentByTag("FaceRecordFragment");
            android.app.Fragment will = record == null ? null : record.getChildFragmentManager().findFragmentByTag("MelraTro");
            // Speech starts once, only after the will fragment is capturing, and lasts 1.2 s.
            if (!answered[0] && will instanceof MelraTroFragment && ((MelraTroFragment) will).recorder.capturing) {
                answered[0] = true;
                speakUntil = System.currentTimeMillis() + 1200;
            }
            // Done when the screen shows the compare-success toast.
            return "刷脸成功".equals(Jobs.toast());
        });
    }

    @Test
    public void scanScreenHandsThePickedCodeBack() throws Exception {
        // The code sits at offset 100 inside a 600×600 white picture, leaving a white border
        // around it.
        BitMatrix code = new QRCodeWriter().encode("SN:ABC123456789", BarcodeFormat.QR_CODE, 400, 400);
        Bitmap picture = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                picture.setPixel(100 + x, 100 + y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);

        DefinedActivity screen = Jobs.open(DefinedActivity.class);
        // Opens the album picker; the request it sends is taken back below.
        screen.findViewById(R.id.img_btn).performClick();
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        // Registers the PNG bytes for this URI, so PictureReadingMedia decodes them when the
        // screen loads the picked image.
        Uri uri = Uri.parse("content://media/external/images/media/1");
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Answers the album request with the picked URI.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Jobs.settle();

        // The decoded text must come back as result_string with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("SN:ABC123456789", shadowOf(screen).getResultIntent().getStringExtra("result_string"));
    }
}

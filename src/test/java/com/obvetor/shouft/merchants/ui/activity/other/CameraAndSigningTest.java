package com.obvetor.shouft.merchants.ui.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.MagneticCameraCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.api.MerchantApi;
import app.util.PrefsUtils;
import okhttp3.Request;

/** Document photos (camera and album) and signing the registration agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Photos.PhotoCamera.class)
public class CameraAndSigningTest {
    /**
     * The text put into each test picture and read back from the returned file to check its
     * content came through.
     */
    private static final String CARD = "bankCardNumber=6217000010001234567";

    @Before
    public void setUp() throws Exception {
        Jobs.signIn();
        Photos.allowCamera();
    }

    private static <A extends Activity> A camera(Class<A> type, String photoType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("type", photoType);
        // setup() takes the screen through resume, so its buttons respond at once.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void shotsAndPicksComeBackWithTheirPathAndType() throws Exception {
        // the ID camera (type "1"): the shot comes back as 111, type 1, a compressed copy of the picture
        CameraActivity idCamera = camera(CameraActivity.class, "1");
        // The preview has to be running before the shutter is pressed.
        Photos.preview(idCamera);
        // Static, so the bank-card shot below returns the same picture without setting it again.
        Photos.PhotoCamera.inFront = Photos.card(CARD);
        idCamera.findViewById(R.id.iv_photo_graph).performClick();
        // This camera answers 111; the card cameras below answer RESULT_OK.
        assertEquals(111, shadowOf(idCamera).getResultCode());
        Intent shot = shadowOf(idCamera).getResultIntent();
        assertEquals(1, shot.getIntExtra("type", -1));
        assertEquals(CARD, Photos.read(shot.getStringExtra("filePath")));

        // the same screen's album (the gallery answers with the picked picture): type 11
        CameraActivity album = camera(CameraActivity.class, "1");
        album.findViewById(R.id.tv_photo_album).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(album).getNextStartedActivityForResult();
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(Photos.file(Photos.card(CARD)).getPath());
        shadowOf(album).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        assertEquals(111, shadowOf(album).getResultCode());
        assertEquals(11, shadowOf(album).getResultIntent().getIntExtra("type", -1));
        assertEquals(CARD, Photos.read(shadowOf(album).getResultIntent().getStringExtra("filePath")));

        // the bank-card camera: RESULT_OK, type 4 for a shot
        CameraCardActivity cardCamera = camera(CameraCardActivity.class, "4");
        Photos.preview(cardCamera);
        cardCamera.findViewById(R.id.iv_photo_graph).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cardCamera).getResultCode());
        assertEquals(4, shadowOf(cardCamera).getResultIntent().getIntExtra("type", -1));
        assertEquals(CARD, Photos.read(shadowOf(cardCamera).getResultIntent().getStringExtra("filePath")));

        // the card-package camera's album (the system picker): RESULT_OK, type 14
        MagneticCameraCardActivity magnetic = camera(MagneticCameraCardActivity.class, "4");
        magnetic.findViewById(R.id.tv_photo_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(magnetic).getNextStartedActivityForResult();
        // This album uses the system ACTION_PICK, answered with a file Uri rather than the picker
        // library's result.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = Photos.file(Photos.card(CARD));
        shadowOf(magnetic).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(Activity.RESULT_OK, shadowOf(magnetic).getResultCode());
        assertEquals(14, shadowOf(magnetic).getResultIntent().getIntExtra("type", -1));
        assertEquals(CARD, Photos.read(shadowOf(magnetic).getResultIntent().getStringExtra("filePath")));
    }

    @Test
    public void cancelledPickerLeavesTheCameraOpenWithoutAResult() {
        CameraCardActivity cardCamera = camera(CameraCardActivity.class, "4");
        cardCamera.findViewById(R.id.tv_photo_album).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(cardCamera).getNextStartedActivityForResult();
        // A cancelled picker returns no data.
        shadowOf(cardCamera).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        assertTrue(!cardCamera.isFinishing());
        // Cancel is what ends the screen, with RESULT_CANCELED.
        cardCamera.findViewById(R.id.cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cardCamera).getResultCode());
        assertTrue(cardCamera.isFinishing());
    }

    private static void stroke(View board, float... xy) {
        // One stroke: the first pair is DOWN, the last UP, the rest MOVE, each i ms later;
        // 20,20,80,60,140,30,200,90 gives DOWN (20,20), MOVE (80,60), MOVE (140,30), UP (200,90).
        // A single pair sends DOWN only.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            board.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0));
        }
    }

    @Test
    public void signingTheAgreementUploadsTheSignatureAndRecordsIt() throws Exception {
        RegistrationAgreementActivity agreement = Jobs.open(RegistrationAgreementActivity.class);
        Jobs.click(agreement, R.id.ly_btn);
        Intent next = Jobs.started(agreement);
        assertEquals(AgreementSignedActivity.class.getName(), next.getComponent().getClassName());

        AgreementSignedActivity signing = Jobs.open(AgreementSignedActivity.class, next);
        stroke(signing.findViewById(R.id.sign_board), 20, 20, 80, 60, 140, 30, 200, 90);
        Jobs.click(signing, R.id.btn_submit);
        // The signature upload finishes asynchronously, so the test waits for the toast.
        Jobs.await(() -> "签署成功！".equals(Jobs.toast()));
        // Signing also finishes the agreement screen beneath it.
        assertTrue(signing.isFinishing() && agreement.isFinishing());

        // Asks for the merchant with the app's own session cookie, outside the app screens.
        Request me = new Request.Builder().url(MerchantApi.userInfoUrl).header("cookie", PrefsUtils.getString("cookie")).build();
        JSONObject merchant = JSON.parseObject(OkGo.getInstance().getOkHttpClient().newCall(me).execute().body().string()).getJSONObject("data");
        // Signing leaves both the signature and its time on the merchant.
        assertNotNull(merchant.getString("agreementSign"));
        assertNotNull(merchant.getString("agreementSignTime"));
    }
}

package com.obvetor.shouft.merchants.ui.activity.other;

import com.obvetor.shouft.merchants.ui.activity.standardincoming.StandardInComeBindSNActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.face.FaceAndScanTest;
import com.obvetor.shouft.merchants.model.pojo.ToolsBean;
import com.obvetor.shouft.merchants.qrcodescan.DefinedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.util.PrefsUtils;
import backend.Backend;

/**
 * Binding a terminal to the merchant: by typed SN (NoAddTerminalActivity, AddTerminalActivity), by
 * the scanned code on the last onboarding step (StandardInComeBindSNActivity, DefinedActivity), and
 * SNs whose binding asks for the face check or the will video first (MachineInformationActivity);
 * TerminalActivity shows the bound terminal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FaceAndScanTest.PictureReadingMedia.class)
public class TerminalJobsTest {
    /**
     * Kept so tearDown can destroy every screen opened.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Backend.stop();
        Jobs.signIn();
        // The same merchant code as the dmCode extras below.
        PrefsUtils.putString("dmcode", "M100000001");
        Photos.allowCamera();
    }

    /** The screens stay subscribed to EventBus until destroyed. */
    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> screen : opened) {
            // Destroying unsubscribes the screens, so later events cannot reach screens of earlier
            // tests.
            screen.pause().stop().destroy();
        }
    }


    private Activity open(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        // Lets the screen's startup requests finish before the asserts read it.
        Jobs.settle();
        return controller.get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static ToolsBean boundTerminal() {
        // The terminal the backend has bound now.
        return ApiService.getTools().blockingFirst().getData();
    }

    /** Types the SN and has it checked; the machine found shows and submit comes on. */
    private static void check(Activity screen, String sn) {
        Jobs.type(screen, R.id.edt_machine_num, sn);
        // tv_define starts the SN check.
        Jobs.click(screen, R.id.tv_define);
    }

    @Test
    public void terminalScreenShowsTheBoundTerminal() {
        TerminalActivity screen = Jobs.open(TerminalActivity.class);
        // SN20260001 is bound from the start; snMustBeGivenAndFreeToBind relies on that too.
        assertEquals("SN20260001", Jobs.text(screen, R.id.machine_code));
        assertEquals("电签机", Jobs.text(screen, R.id.machine_type));
        assertEquals("MP70", Jobs.text(screen, R.id.machine_model));
        assertEquals("P20260001", Jobs.text(screen, R.id.machine_terminal_no));
        assertEquals("2026-01-05 10:30:00", Jobs.text(screen, R.id.machine_time));
        assertFalse(Jobs.shown(screen, R.id.freeze));
    }

    @Test
    public void typedSnBindsTheTerminal() {
        Class<? extends Activity> first = NoAddTerminalActivity.class;
        Activity none = open(first, intent(first));
        Jobs.click(none, R.id.btn_submit);
        Intent next = Jobs.started(none);
        Activity screen = open(AddTerminalActivity.class, next);
        assertEquals("示例便利店", Jobs.text(screen, R.id.storeName));
        assertEquals("报备成功", Jobs.text(screen, R.id.storeStatus));

        check(screen, "SN20260003");
        // This screen shows the machine name as "ME31传统"; StandardInComeBindSNActivity shows the
        // same SN as "传统机(ME31)".
        assertEquals("ME31传统", Jobs.text(screen, R.id.sn_name));
        assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());
        Jobs.click(screen, R.id.btn_submit);
        assertEquals("绑定成功！", Jobs.toast());
        assertEquals("SN20260003", boundTerminal().getSn());
    }

    @Test
    public void scannedSnBindsTheTerminalOnTheLastOnboardingStep() throws Exception {
        Class<? extends Activity> type = StandardInComeBindSNActivity.class;
        Activity screen = open(type, intent(type).putExtra("dmCode", "M100000001").putExtra("standard", true));
        Jobs.click(screen, R.id.iv_scan);
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DefinedActivity.class.getName(), scan.intent.getComponent().getClassName());

        // the scanner reads the SN's bar code from a picture of the album
        BitMatrix code = new QRCodeWriter().encode("SN20260003", BarcodeFormat.QR_CODE, 400, 400);
        // The 400 x 400 code sits at 100 to 499 in the 600 x 600 picture, a 100 pixel white margin
        // all round. PNG keeps it lossless.
        Bitmap picture = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                picture.setPixel(100 + x, 100 + y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        DefinedActivity scanner = Robolectric.buildActivity(DefinedActivity.class, scan.intent).setup().get();
        scanner.findViewById(R.id.img_btn).performClick();
        ShadowActivity.IntentForResult album = shadowOf(scanner).getNextStartedActivityForResult();
        // The same uri must be registered and returned as the album's data, so the scanner reads
        // these bytes.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(scanner.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(scanner).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Jobs.settle();
        // The scanner's result goes back to the binding screen, which puts the SN into the field.
        shadowOf(screen).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("SN20260003", Jobs.text(screen, R.id.edt_machine_num));

        Jobs.click(screen, R.id.tv_define);
        assertEquals("传统机(ME31)", Jobs.text(screen, R.id.sn_name));
        Jobs.click(screen, R.id.btn_submit);
        assertEquals("绑定成功！", Jobs.toast());
        assertEquals("SN20260003", boundTerminal().getSn());
    }

    @Test
    public void snsAskingForChecksStartTheFaceCheckOrTheWillVideo() {
        Class<? extends Activity> type = MachineInformationActivity.class;
        // Each case holds the SN, the screen its submit must start, and the expected
        // doubleRecordAuth.
        String[][] cases = {{"SN20260004", VivisectionActivity.class.getName(), "1"},
                {"SN20260005", DoubleRecordingActivity.class.getName(), "0"},
                {"SN20260002", VivisectionActivity.class.getName(), "3"}};
        for (String[] c : cases) {
            // A fresh screen per case; tearDown destroys them all.
            Activity screen = open(type, intent(type).putExtra("standard", true).putExtra("dmCode", "M100000001"));
            check(screen, c[0]);
            Jobs.click(screen, R.id.btn_submit);
            Intent next = Jobs.started(screen);
            assertEquals(c[1], next.getComponent().getClassName());
            assertEquals(c[0], next.getStringExtra("sn"));
            assertEquals("张三", next.getStringExtra("commissary"));
            assertEquals("110101199001011237", next.getStringExtra("accountNum"));
            assertEquals("M100000001", next.getStringExtra("dmCode"));
            assertTrue(next.getStringExtra("content").contains(c[0]));
            // getIntExtra defaults to 0, so the "0" case also passes when the extra is absent.
            assertEquals(Integer.parseInt(c[2]), next.getIntExtra("doubleRecordAuth", 0));
            // idLiving is present exactly when the will video screen is started.
            assertTrue(next.hasExtra("idLiving") == c[1].endsWith("DoubleRecordingActivity"));
        }
        // none is bound before its checks pass
        assertEquals("SN20260001", boundTerminal().getSn());
    }

    @Test
    public void snMustBeGivenAndFreeToBind() {
        Class<? extends Activity> type = AddTerminalActivity.class;
        Activity screen = open(type, intent(type));
        // An empty SN is refused before any lookup.
        Jobs.click(screen, R.id.tv_define);
        assertEquals("请输入sn", Jobs.toast());

        check(screen, "SN99999999");
        assertEquals("终端不存在，请核对SN", Jobs.toast());
        // An unknown SN leaves submit off and the machine image hidden.
        assertFalse(screen.findViewById(R.id.btn_submit).isEnabled());
        assertFalse(Jobs.shown(screen, R.id.ly_snimage));

        check(screen, "SN20260001");
        // An SN already bound to this merchant is refused, and submit stays off.
        assertEquals("该终端已绑定当前商户", Jobs.toast());
        assertFalse(screen.findViewById(R.id.btn_submit).isEnabled());
    }
}

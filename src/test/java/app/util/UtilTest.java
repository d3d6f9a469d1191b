package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.obvetor.shouft.merchants.widget.TitlebarView;
import com.tbruyelle.rxpermissions2.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.permission.PermissionCallback;

/** The rules in the utilities that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void certificateDatesNormaliseAndLongTermSurvives() {
        assertEquals("2030-01-15", DateUtils.normalizeDate("20300115"));
        assertEquals("2999-12-12", DateUtils.normalizeDate("2999-12-12"));
        assertEquals("长期", DateUtils.formatDisplayDate("29991212"));
        assertEquals("2999-12-12", DateUtils.toServerDate("长期"));
        assertEquals(7, DateUtils.daysBetween("2026-12-20 10:00:00", "2026-12-13 09:00:00"));
        // a picker's upper bound: 20 years on, to the end of that year
        assertEquals("2044-03-15", DateCalculator.addMonths("2024-03-15", 240));
        assertEquals("2044-12-31", DateCalculator.buildDate(2044, 11, "yyyy-MM-dd"));
    }

    @Test
    public void amountsDropZeroDecimalsAndGroupThousands() {
        assertEquals("12", AmountFormat.format("12.0"));
        assertEquals("12.50", AmountFormat.format("12.50"));
        assertEquals("0", AmountFormat.format(null));
        assertEquals("1,234,567.50", NumberUtils.formatNumber(1234567.5));
        assertEquals("1,234.50", NumberUtils.formatGrouped("1,234.5"));
        assertEquals("0", NumberUtils.formatGrouped("null"));
        assertEquals("1.01", NumberUtils.formatScaled("1.005", 2));
    }

    @Test
    public void aPhotoCompressedUnderItsLimitHoldsOneImage() throws Exception {
        int[] noise = new int[400 * 400];
        Random random = new Random(1);
        for (int i = 0; i < noise.length; i++) {
            noise[i] = 0xff000000 | random.nextInt(0xffffff);
        }
        File file = File.createTempFile("photo", ".jpg");
        BitmapFileUtil.compressToFile(Bitmap.createBitmap(noise, 400, 400, Bitmap.Config.ARGB_8888), file.getPath(), 100);
        byte[] jpeg = Files.readAllBytes(file.toPath());
        assertTrue(jpeg.length / 1024 <= 100);
        int starts = 0;
        for (int i = 0; i + 1 < jpeg.length; i++) {
            starts += jpeg[i] == (byte) 0xFF && jpeg[i + 1] == (byte) 0xD8 ? 1 : 0;
        }
        assertEquals(1, starts);
    }

    @Test
    public void theFirstKeyboardToggleShowsTheKeyboard() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KeyboardUtil.instance = null;
        KeyboardUtil.getInstance(activity).toggleKeyboard();
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    @Test
    public void aPickedDownloadGivesItsPath() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String downloads = "com.android.providers.downloads.documents";
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = new ProviderInfo();
        provider.providerInfo.authority = downloads;
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
        Uri picked = DocumentsContract.buildDocumentUri(downloads, "raw:/storage/emulated/0/Download/card.jpg");
        assertEquals("/storage/emulated/0/Download/card.jpg", SystemUtils.getFilePathFromIntent(activity, new Intent().setData(picked)));
    }

    @Test
    public void addressNeedsStreetAndNumberAndNumbersAreMasked() {
        assertTrue(AddressValidator.isValidAddress("科技园路1号"));
        assertFalse(AddressValidator.isValidAddress("科技园路"));
        assertFalse(AddressValidator.isValidAddress("1号楼"));
        assertEquals("138****8000", AddressValidator.maskPhone("13800138000"));
        assertEquals("622202*********3445", AddressValidator.maskMiddle("6222020200112233445", 6, 4));
    }

    @Test
    public void permissionAnswersReachTheirBranch() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> seen = new ArrayList<>();
        PermissionCallback callback = new PermissionCallback() {
            public void onGranted() {
                seen.add("granted");
            }

            public void onDenied() {
                seen.add("denied");
            }

            public void onDeniedForever() {
                seen.add("forever");
            }
        };
        String camera = "android.permission.CAMERA", storage = "android.permission.WRITE_EXTERNAL_STORAGE";
        answer(activity, callback, new Permission(camera, true), new Permission(storage, true));
        answer(activity, callback, new Permission(camera, true), new Permission(storage, false, true));
        answer(activity, callback, new Permission(camera, false, false));
        assertEquals(List.of("granted", "denied", "forever"), seen);
        // refused for good: the user is sent to the app's settings
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
    }

    private static void answer(FragmentActivity activity, PermissionCallback callback, Permission... permissions) throws Exception {
        PermissionRequester.deniedPermissions.clear();
        PermissionRequester.grantedCount = 0;
        PermissionRequester.rationaleCount = 0;
        for (Permission p : permissions) {
            PermissionRequester.onPermissionResult(activity, permissions.length, callback, p);
        }
    }

    @Test
    public void titleBarBackFinishesAndRightButtonReachesItsListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TitlebarView title = new TitlebarView(activity);
        boolean[] right = new boolean[1];
        title.setOnViewClick(new TitlebarView.onViewClick() {
            public void leftClick() {
            }

            public void rightClick() {
                right[0] = true;
            }
        });
        ((ViewGroup) title).getChildAt(2).performClick();
        assertTrue(right[0]);

        TitleBarUtil.bindBackClick(title, activity);
        ((ViewGroup) title).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}

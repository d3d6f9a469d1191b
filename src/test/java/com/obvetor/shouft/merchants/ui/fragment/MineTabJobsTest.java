package com.obvetor.shouft.merchants.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.activity.other.Photos;
import com.obvetor.shouft.merchants.model.mine.GVerson;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.CardPackageManagementActivity;
import com.obvetor.shouft.merchants.ui.activity.mine.AgreementActivity;
import com.obvetor.shouft.merchants.ui.activity.mine.FeedbackActivity;
import com.obvetor.shouft.merchants.ui.activity.mine.SettingsActivity;
import com.obvetor.shouft.merchants.ui.activity.mine.UpdataPassActivity;
import com.obvetor.shouft.merchants.ui.activity.other.AboutActivity;
import com.obvetor.shouft.merchants.ui.activity.other.FocusonPublicActivity;
import com.obvetor.shouft.merchants.ui.activity.other.MainActivity;
import com.obvetor.shouft.merchants.ui.activity.qa.FAQActivity;
import com.obvetor.shouft.merchants.ui.activity.wallet.ActiveWalletActivity;
import com.obvetor.shouft.merchants.ui.activity.wallet.WalletActivity;
import com.obvetor.shouft.merchants.ui.activity.wallet.WithdrawalActivity;
import com.obvetor.shouft.merchants.widget.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.api.MerchantApi;
import app.util.NumberUtils;
import app.util.PrefsUtils;
import backend.Backend;

/** The Mine tab and its menu, the head picture, the Mine tab's update check; the card package. */
@RunWith(RobolectricTestRunner.class)
public class MineTabJobsTest {
    /**
     * Every MainActivity built through mine() lands here so tearDown can destroy it; one test may
     * open several.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /**
     * Every String posted on the default EventBus while this test instance is registered, in
     * posting order.
     */
    public final List<String> posted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Backend.stop();
        Jobs.signIn();
        Photos.allowCamera();
        // The default EventBus is process-wide, so this registration must be undone in tearDown,
        // or later tests would keep filling this instance's list.
        EventBus.getDefault().register(this);
    }

    /** The screens stay subscribed to EventBus until destroyed. */
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        for (ActivityController<? extends Activity> screen : opened) {
            // setup() left each screen resumed, so the lifecycle is walked down in order before
            // destroy.
            screen.pause().stop().destroy();
        }
    }

    /**
     * Receives every String event on the default bus;
     * failedDownloadAsksToRestartAndItsConfirmPostsExit looks for "exit" here.
     */
    @Subscribe
    public void onEvent(String event) {
        posted.add(event);
    }

    /** The Mine tab as the app shows it: MainActivity started, its second tab tapped. */
    private UserFragment mine() {
        // setup() drives the activity through create, start and resume, so the tabs exist before
        // the click.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        Jobs.click(main.get(), R.id.iv_tab_two);
        return main.get().userFragment;
    }

    private static String startedScreen(Activity screen) {
        Intent next = Jobs.started(screen);
        // Null when the last action started no screen; emptyActivityWalletCannotBeWithdrawn relies
        // on that.
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Sets the versionCode the package manager reports for this app. Only a tab created afterwards
     * sees it, which is why the update test opens a new tab after each change.
     */
    private static void setVersionCode(int versionCode) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = versionCode;
    }

    @Test
    public void mineTabShowsTheMerchantAndItsActivityWalletBalance() throws Exception {
        // The balance is read from the backend first, so the expected text follows whatever the
        // backend holds. It must be positive, because an empty wallet makes 提现 show a toast
        // instead of opening a screen.
        double balance = MerchantApi.getWalletBalance().blockingFirst().getData().getActivityWalletBalance();
        assertTrue(balance > 0);
        UserFragment tab = mine();
        Activity screen = tab.getActivity();
        assertEquals("示例便利店", Jobs.text(screen, R.id.me_nickname));
        assertEquals("机具SN：SN20260001", Jobs.text(screen, R.id.me_sn));
        assertFalse(Jobs.shown(screen, R.id.certification));
        // Formatted with the app's own NumberUtils, so the test follows the app's rounding.
        assertEquals(NumberUtils.formatNumber(balance), Jobs.text(screen, R.id.tv_amount));
        assertEquals("M100000001", PrefsUtils.getString("dmcode"));
        // 正在加载... closes with the reply
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CustomDialog && d.isShowing()));

        // while its unfreeze activity runs, the balance opens the activity wallet of that type; 提现 the withdrawal
        Jobs.click(screen, R.id.tv_amount);
        Intent wallet = Jobs.started(screen);
        assertEquals(ActiveWalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals(3, wallet.getIntExtra("type", 0));
        Jobs.click(screen, R.id.ll_withdrawal);
        assertEquals(WithdrawalActivity.class.getName(), startedScreen(screen));
    }

    @Test
    public void eachMineEntryOpensItsScreen() throws Exception {
        Activity screen = mine().getActivity();
        int[] entries = {R.id.ll_settings, R.id.ll_about_us, R.id.ll_agreement, R.id.ll_question, R.id.ll_feedback,
                R.id.ll_representative, R.id.activityCenter};
        Class<?>[] screens = {SettingsActivity.class, AboutActivity.class, AgreementActivity.class, FAQActivity.class,
                FeedbackActivity.class, FocusonPublicActivity.class, ActiveWalletActivity.class};
        // entries and screens are paired by index, so both arrays must keep the same length and
        // order.
        for (int i = 0; i < entries.length; i++) {
            Jobs.click(screen, entries[i]);
            assertEquals(screens[i].getName(), startedScreen(screen));
        }
        // 客服: the call sheet, then the dialler
        Jobs.click(screen, R.id.iv_call);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("呼叫：400-000-0000", ((TextView) sheet.findViewById(R.id.phone)).getText().toString());
        sheet.findViewById(R.id.phone).performClick();
        Intent dial = Jobs.started(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // the settings screen: password and login phone
        SettingsActivity settings = Jobs.open(SettingsActivity.class);
        Jobs.click(settings, R.id.ll_update_pass);
        assertEquals(UpdataPassActivity.class.getName(), startedScreen(settings));
        Jobs.click(settings, R.id.ll_update_phone);
        assertEquals("com.obvetor.shouft.merchants.ui.activity.other.UpdataPhoneActivity", startedScreen(settings));
    }

    /** A JPEG photo, as the camera leaves it. */
    private static File photo() throws Exception {
        // A 320 by 320 all-blue bitmap, written as JPEG at quality 90, is enough for the upload
        // and the image load to succeed.
        Bitmap picture = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File file = File.createTempFile("head", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps the head picture, agrees to the camera and hands back the photo at path. */
    private static void takeHeadPicture(Activity screen, String path) {
        Jobs.click(screen, R.id.iv_head);
        Dialog why = ShadowDialog.getLatestDialog();
        // Confirming the explanation dialog leads on to the camera, which only starts after
        // settle.
        why.findViewById(R.id.tv_confirm).performClick();
        Jobs.settle();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        List<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The result must come back on the camera's own intent so it reaches the request that
        // started it. putIntentResult packs the list the way the picture selector returns it.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        Jobs.settle();
    }

    @Test
    public void headPictureIsUploadedAndShown() throws Exception {
        UserFragment tab = mine();
        // Kept before the upload so the wait below can tell a newly loaded picture from the
        // placeholder.
        Drawable placeholder = tab.headImg.getDrawable();
        takeHeadPicture(tab.getActivity(), photo().getPath());
        assertNotNull(tab.headImageUrl);
        // The address the tab holds must be the one the server now returns as the merchant's head
        // icon.
        assertEquals(tab.headImageUrl, MerchantApi.getUserInfo().blockingFirst().getData().getHeadIcon());
        // The image loads asynchronously, so this polls instead of asserting once.
        Jobs.await(() -> tab.headImg.getDrawable() != null && tab.headImg.getDrawable() != placeholder);
    }

    @Test
    public void updateCheckSaysUpToDateOrOffersTheNewVersion() throws Exception {
        // With this backend, versionCode 1 counts as current and 0 as older.
        setVersionCode(1);
        UserFragment tab = mine();
        Activity screen = tab.getActivity();
        assertFalse(Jobs.shown(screen, R.id.can_it_be_updated));
        Jobs.click(screen, R.id.checkForUpdates);
        assertEquals("没有最新版本", Jobs.toast());

        // an older app: the tab marks it, and 检查更新 shows the new version and its notes
        setVersionCode(0);
        UserFragment older = mine();
        Activity olderScreen = older.getActivity();
        assertTrue(Jobs.shown(olderScreen, R.id.can_it_be_updated));
        Jobs.click(olderScreen, R.id.checkForUpdates);
        assertTrue(older.updateDialog.isShowing());
        RecyclerView notes = older.updateDialog.findViewById(R.id.update_info_recyclerview);
        // Views in a dialog get no layout pass here, so the list is measured and laid out by hand.
        // Without this, findViewHolderForAdapterPosition(0) returns null.
        notes.measure(0, 0);
        notes.layout(0, 0, 600, 600);
        assertEquals("首个版本", ((TextView) notes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.message_text)).getText().toString());
        // the stand-in's package has no address
        older.updateDialog.findViewById(R.id.update_btn_confirm).performClick();
        Jobs.settle();
        assertEquals("apk地址不能为空！", Jobs.toast());
    }

    @Test
    public void failedDownloadAsksToRestartAndItsConfirmPostsExit() throws Exception {
        UserFragment tab = mine();
        GVerson version = new GVerson();
        version.setVersionNo(2);
        version.setVersionName("2.0");
        version.setVersionDescription("修复问题&优化体验");
        version.setUpdateType(1);
        // Nothing is expected to listen on port 1 of the loopback address, so the download fails
        // and the restart dialog appears.
        version.setPath("http://127.0.0.1:1/app.apk");
        tab.showUpdateDialog(version);
        tab.updateDialog.findViewById(R.id.update_btn_confirm).performClick();
        // The failure is reported asynchronously, so the test waits for the dialog.
        Jobs.await(() -> tab.logoutDialog != null && tab.logoutDialog.dialog.isShowing());
        assertEquals("下载失败,请重启APP后再次尝试！", tab.logoutDialog.messageView.getText().toString());
        tab.logoutDialog.rightButton.performClick();
        assertTrue(posted.contains("exit"));
    }

    @Test
    public void emptyActivityWalletCannotBeWithdrawn() throws Exception {
        // the second account opens on its restaurant, whose wallets are empty
        MerchantApi.login("{\"username\":\"13900000000\",\"password\":\"123456\"}").blockingFirst();
        PrefsUtils.putString("userName", "13900000000");
        Activity screen = mine().getActivity();
        assertEquals("示例餐饮店", Jobs.text(screen, R.id.me_nickname));
        // A zero balance is shown as "0.00".
        assertEquals("0.00", Jobs.text(screen, R.id.tv_amount));
        Jobs.click(screen, R.id.ll_withdrawal);
        assertEquals("没有可提现的活动金！", Jobs.toast());
        assertEquals(null, startedScreen(screen));
        // with no activity running, the wallet is the standard one
        Jobs.click(screen, R.id.activityCenter);
        assertEquals(WalletActivity.class.getName(), startedScreen(screen));
    }

    @Test
    public void cardPackageShowsTradingAndSettlementCards() throws Exception {
        CardPackageManagementActivity cards = Jobs.open(CardPackageManagementActivity.class);
        // The trading list fills asynchronously. Exactly one card is expected.
        Jobs.await(() -> cards.tradingCardFragment.recycler.getAdapter() != null
                && cards.tradingCardFragment.recycler.getAdapter().getItemCount() == 1);
        cards.viewpager.setCurrentItem(1);
        // The settlement page only has its view and data once the pager has settled on it.
        Jobs.settle();
        android.view.View settlement = cards.settlementCardFragment.getView();
        assertEquals("中国工商银行", ((TextView) settlement.findViewById(R.id.name)).getText().toString());
        // Only the first four and last four digits of the card number are shown.
        assertEquals("6222 **** **** 3445", ((TextView) settlement.findViewById(R.id.number)).getText().toString());
    }
}

package com.obvetor.shouft.merchants.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.pojo.HomeBean;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.AddTradingCardActivity;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.MagneticActivity;
import com.obvetor.shouft.merchants.ui.activity.msgcenter.MessageCenterActivity;
import com.obvetor.shouft.merchants.ui.activity.other.CardManagementActivity;
import com.obvetor.shouft.merchants.ui.activity.other.EarningsActivity;
import com.obvetor.shouft.merchants.ui.activity.other.HomeH5Activity;
import com.obvetor.shouft.merchants.ui.activity.other.MainActivity;
import com.obvetor.shouft.merchants.ui.activity.other.MerchantsPaternActivity;
import com.obvetor.shouft.merchants.ui.activity.other.PreferenceCardActivity;
import com.obvetor.shouft.merchants.ui.activity.other.TerminalActivity;
import com.obvetor.shouft.merchants.ui.activity.other.TranCardActivity;
import com.obvetor.shouft.merchants.ui.activity.scancodeup.ScanCodeUpActivity;
import com.obvetor.shouft.merchants.ui.activity.settlement.ConsolidatedSettlementActivity;
import com.obvetor.shouft.merchants.ui.activity.standardincoming.AddStandardInComeChooseType;
import com.obvetor.shouft.merchants.ui.activity.standardincoming.StandardIncomeingMerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiService;
import app.api.MerchantApi;
import app.dialog.NoticeDialog;
import app.dialog.TranSettleDialog;
import app.dialog.UpdateDialog;
import app.util.AppConstants;
import app.util.PrefsUtils;
import backend.Backend;

/** The home page, merchant switch, update check (home part) and the home entries, in HomeFragment. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() throws Exception {
        Jobs.signIn();
    }

    /** Home as the app shows it: MainActivity started with its first tab, the replies in. */
    private HomeFragment home() {
        // setup() takes MainActivity through create, start and resume; settle lets the home
        // replies arrive before anything is checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.settle();
        return main.homeFragment;
    }

    private static void signIn(String phone) {
        // Logs in through the API and stores the user name the app reads; the sample accounts
        // share this password.
        MerchantApi.login("{\"username\":\"" + phone + "\",\"password\":\"123456\"}").blockingFirst();
        PrefsUtils.putString("userName", phone);
    }

    /** The started screen, checked by class. */
    private static Intent started(Activity screen, Class<? extends Activity> type) {
        Intent intent = Jobs.started(screen);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void showsTheMerchantsHome() {
        HomeFragment home = home();
        Activity screen = home.getActivity();
        HomeBean backend = ApiService.getHome().blockingFirst().getData();
        assertEquals("示例便利店", Jobs.text(screen, R.id.bussion_name));
        // The day amount is compared as the backend's string, unformatted.
        assertEquals(backend.getDayAmount(), Jobs.text(screen, R.id.leiji_money));
        assertEquals(String.valueOf(backend.getDayCount()), Jobs.text(screen, R.id.leiji_num));
        assertEquals("M100000001", PrefsUtils.getString("dmcode"));
        assertEquals("ZF", PrefsUtils.getString("channelFlag"));
        Jobs.click(screen, R.id.eyes_img);
        // The eye toggle masks the amount as ****.
        assertEquals("****", Jobs.text(screen, R.id.leiji_money));

        // the two latest notices open the message centre; the banner opens its link
        assertEquals("系统升级公告", Jobs.text(screen, R.id.message));
        assertEquals("结算到账时间调整", Jobs.text(screen, R.id.message2));
        Jobs.click(screen, R.id.updateLin);
        started(screen, MessageCenterActivity.class);
        // The banner image appears only after its data loads; the click goes to its parent.
        Jobs.await(() -> screen.findViewById(R.id.image_view) != null);
        ((View) screen.findViewById(R.id.image_view).getParent()).performClick();
        Intent link = started(screen, HomeH5Activity.class);
        assertEquals("新商户开通礼", link.getStringExtra("title"));
        assertTrue(link.getStringExtra("url").endsWith("h5/activity/1"));

        // the pop-up notice once a start, then the day's payout problems once a day
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof NoticeDialog);
        notice.findViewById(R.id.notice_close).performClick();
        Jobs.settle();
        Dialog payouts = ShadowDialog.getLatestDialog();
        assertTrue(payouts instanceof TranSettleDialog);
        payouts.findViewById(R.id.btn_confirm).performClick();
        started(screen, EarningsActivity.class);
        home();  // home once more in this start: neither shows again
        // Counted over every dialog shown in this test, so each must appear exactly once across
        // both home loads.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof NoticeDialog).count());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TranSettleDialog).count());
    }

    @Test
    public void switchesTheCurrentMerchant() {
        signIn("13900000000");
        HomeFragment home = home();
        Activity screen = home.getActivity();
        assertEquals("示例餐饮店", Jobs.text(screen, R.id.bussion_name));

        Jobs.click(screen, R.id.switch_mer);
        View popup = home.merchantPopup.getContentView();
        RecyclerView list = popup.findViewById(R.id.merchantRecy);
        // This account has two merchants; row 1 is the one switched to below.
        assertEquals(2, list.getChildCount());
        assertEquals("示例五金店", ((TextView) list.getChildAt(1).findViewById(R.id.shopTv)).getText().toString());

        // the popup's add-merchant entry carries the current merchant's legal person
        popup.findViewById(R.id.standardIncomeIv).performClick();
        Intent add = started(screen, StandardIncomeingMerActivity.class);
        // The legal name and card number come from the current merchant, not the signed-in
        // account.
        assertEquals("李四", add.getStringExtra("legalName"));
        assertEquals("110101198505051234", add.getStringExtra("legalidCardNo"));

        Jobs.click(screen, R.id.switch_mer);
        // The popup's content is looked up again after reopening instead of reusing the earlier
        // list.
        list = home.merchantPopup.getContentView().findViewById(R.id.merchantRecy);
        list.getChildAt(1).findViewById(R.id.rlay).performClick();
        Jobs.settle();
        assertEquals("示例五金店", Jobs.text(screen, R.id.bussion_name));
        // Switching stores the new dmcode, and the backend's home follows it.
        assertEquals("M100000003", PrefsUtils.getString("dmcode"));
        assertEquals("M100000003", ApiService.getHome().blockingFirst().getData().getDmCode());
    }

    @Test
    public void offersTheNewerVersionTheBackendServes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        HomeFragment home = home();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof UpdateDialog);
        assertEquals("V1.0", ((TextView) update.findViewById(R.id.version_text)).getText().toString());

        // the served version has no package yet; cancelling goes on to the notice
        update.findViewById(R.id.update_btn_confirm).performClick();
        Jobs.settle();
        // The served version has no package address, so confirming only shows this toast.
        assertEquals("apk地址不能为空！", Jobs.toast());
        update.findViewById(R.id.update_btn_cancel).performClick();
        Jobs.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoticeDialog);
    }

    @Test
    public void entriesOpenTheirScreens() {
        Activity screen = home().getActivity();
        Jobs.click(screen, R.id.click_data_home);
        started(screen, EarningsActivity.class);
        Jobs.click(screen, R.id.updateList_2);
        assertEquals(1, started(screen, ScanCodeUpActivity.class).getIntExtra("merchantType", 0));
        Jobs.click(screen, R.id.updateList_4);
        started(screen, TerminalActivity.class);
        Jobs.click(screen, R.id.updateList_5);
        assertEquals("ZF", started(screen, MerchantsPaternActivity.class).getStringExtra("channelFlag"));
        Jobs.click(screen, R.id.updateList_6);
        started(screen, MagneticActivity.class);
        Jobs.click(screen, R.id.updateList_7);
        assertEquals("ZF", started(screen, CardManagementActivity.class).getStringExtra("channelFlag"));
        Jobs.click(screen, R.id.updateList_8);
        started(screen, AddTradingCardActivity.class);
        Jobs.click(screen, R.id.updateList_9);
        // The current merchant's legal person name is passed as commissary.
        assertEquals("张三", started(screen, PreferenceCardActivity.class).getStringExtra("commissary"));
        Jobs.click(screen, R.id.updateList_10);
        started(screen, ConsolidatedSettlementActivity.class);
        Jobs.click(screen, R.id.updateList_11);
        assertEquals("张三", started(screen, TranCardActivity.class).getStringExtra("commissary"));

        // customer service: the call dialog dials the service number
        Jobs.click(screen, R.id.btn_kefu);
        ShadowDialog.getLatestDialog().findViewById(R.id.phone).performClick();
        Intent dial = Jobs.started(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialler with the number filled in; it places no call.
        assertEquals("tel:" + AppConstants.servicePhone, dial.getDataString());
    }

    @Test
    public void anAccountWithoutMerchantIsAskedToRegister() throws Exception {
        String phone = "13700000701";
        MerchantApi.registerSms("{\"phone\":\"" + phone + "\"}").blockingFirst();
        // The registration code is read back from the backend's last SMS to this phone.
        MerchantApi.register("{\"phone\":\"" + phone + "\",\"password\":\"123456\",\"code\":\""
                + Backend.start().lastSms(phone) + "\"}").blockingFirst();
        signIn(phone);
        HomeFragment home = home();
        Activity screen = home.getActivity();
        // Without a merchant the phone number stands in as the name, the register panel shows and
        // the switch is hidden.
        assertEquals(phone, Jobs.text(screen, R.id.bussion_name));
        assertTrue(Jobs.shown(screen, R.id.ly_register_1));
        assertEquals(View.GONE, screen.findViewById(R.id.switch_mer).getVisibility());

        // any entry asks to register first; 立即注册 opens the merchant type choice
        Jobs.click(screen, R.id.updateList_7);
        // No screen opens; the entry shows a dialog asking to register instead.
        assertNull(Jobs.started(screen));
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_confirm).performClick();
        started(screen, AddStandardInComeChooseType.class);
    }
}

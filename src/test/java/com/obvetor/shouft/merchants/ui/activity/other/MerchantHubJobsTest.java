package com.obvetor.shouft.merchants.ui.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.pojo.BoundBean;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.UpdataCardActivity;
import com.obvetor.shouft.merchants.ui.fragment.MerchantsFragment;
import com.obvetor.shouft.merchants.ui.fragment.OpenWxandAlipayFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiService;
import backend.Backend;

/**
 * The merchant management hub (basic information, settlement, real-name and store tabs),
 * the store photos, WeChat pay authorisation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Photos.PhotoCamera.class, MerchantHubJobsTest.Gallery.class})
public class MerchantHubJobsTest {
    /** Robolectric's gallery cannot decode what it is given; this one keeps the saved picture's path. */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        /**
         * Static, so it outlives a test. It is read only after a save in the same test.
         */
        static String saved;

        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            saved = path;
            // A fixed URI; only the saved path matters to the test.
            return "content://media/external/images/media/1";
        }
    }

        // Each test resets the backend because the tests change the sample merchant.
        @Before
    public void setUp() throws Exception {
        // the tests change the sample merchant (photos, WeChat state)
        Backend.stop();
        Jobs.signIn();
        Photos.allowCamera();
    }


    // index picks the opening tab: 0 for basic information, 1 for settlement.
    public static Activity hub(int index, String channelFlag) {
        Class<? extends Activity> type = MerchantsPaternActivity.class;
        return Jobs.open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("index", index).putExtra("channelFlag", channelFlag));
    }

    /** The tab's fragment on a plain host, as MerchantsPaternActivity adds it. */
    static FragmentActivity host(Fragment tab) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, and settling lets its loads finish before the views
        // are read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Jobs.settle();
        return host;
    }

    private static BoundBean bound() {
        return ApiService.getBoundInfo().blockingFirst().getData();
    }

    @Test
    public void basicInformationTabShowsTheMerchant() {
        FragmentActivity tab = host(new MerchantsFragment());
        assertEquals("示例便利店", Jobs.text(tab, R.id.merName));
        assertEquals("M100000001", Jobs.text(tab, R.id.merId));
        assertEquals("2026.01.05 10:00:00", Jobs.text(tab, R.id.mer_time));
        assertEquals("广东省深圳市南山区科技园路1号", Jobs.text(tab, R.id.address));
        Jobs.click(tab, R.id.copy_merCode);
        assertEquals("复制成功!", Jobs.toast());
        ClipboardManager clipboard = (ClipboardManager) tab.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the merchant code on the clipboard.
        assertEquals("M100000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Jobs.click(tab, R.id.businessPremises);
        Intent photos = Jobs.started(tab);
        assertEquals(BusinessPremisesActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("ZF", photos.getStringExtra("channelFlag"));
        assertEquals("M100000001", photos.getStringExtra("dmCode"));
    }

    @Test
    public void hubShowsTheMerchantAndItsSettlementCard() {
        Activity hub = hub(0, "ZF");
        assertEquals("M100000001", Jobs.text(hub, R.id.merId));
        Jobs.click(hub, R.id.settlementInformationRel);
        assertEquals("中国工商银行", Jobs.text(hub, R.id.bank_name));
        assertEquals("*三", Jobs.text(hub, R.id.settlement_name));
        assertEquals("T1", Jobs.text(hub, R.id.settlement_type));
        Jobs.click(hub, R.id.updateCard);
        Intent change = Jobs.started(hub);
        assertEquals(UpdataCardActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("ZF", change.getStringExtra("channelFlag"));
        Jobs.click(hub, R.id.changeRecord);
        Intent records = Jobs.started(hub);
        assertEquals("com.obvetor.shouft.merchants.ui.activity.scancodeup.ScanCodeUpChangeRecordActivity", records.getComponent().getClassName());
        assertEquals("M100000001", records.getStringExtra("dmCode"));

        // other screens open it on the settlement tab (index 1); QB merchants have no real-name tab
        Activity settlement = hub(1, "QB");
        assertEquals("中国工商银行", Jobs.text(settlement, R.id.bank_name));
        // For QB the real-name tab is hidden.
        assertEquals(View.GONE, settlement.findViewById(R.id.realNameAuthenticationRel).getVisibility());
    }

    @Test
    public void merchantDetailsScreenAndReviewStatusPage() {
        MerchantsActivity details = Jobs.open(MerchantsActivity.class);
        assertEquals("示例便利店", Jobs.text(details, R.id.liveness_success_image));
        assertEquals("广东省深圳市南山区科技园路1号", Jobs.text(details, R.id.liveness_sound));
        assertEquals("11**************37", Jobs.text(details, R.id.radio));
        Jobs.click(details, R.id.carryVelocity);
        assertEquals("复制成功!", Jobs.toast());
        Jobs.click(details, R.id.bestChoice);
        assertEquals(UpdataCardActivity.class.getName(), Jobs.started(details).getComponent().getClassName());

        IncomingReviewStatusActivity review = Jobs.open(IncomingReviewStatusActivity.class);
        Jobs.click(review, R.id.back_list);
        assertTrue(review.isFinishing());
    }

    @Test
    public void storePhotosAreUploadedThenUpdated() throws Exception {
        FragmentActivity tab = host(new MerchantsFragment());
        Jobs.click(tab, R.id.businessPremises);
        Intent open = Jobs.started(tab);
        BusinessPremisesActivity photos = Jobs.open(BusinessPremisesActivity.class, open);
        // Submit checks the door photo first, then the interior one.
        Jobs.click(photos, R.id.btn_next);
        assertEquals("请上传门店门头照", Jobs.toast());
        Jobs.click(photos, R.id.doorPictureRel);
        Photos.shoot(photos, Photos.card(""));
        Jobs.click(photos, R.id.btn_next);
        assertEquals("请上传门店内景照", Jobs.toast());
        Jobs.click(photos, R.id.interiorPhotoRel);
        Photos.shoot(photos, Photos.card(""));
        Jobs.click(photos, R.id.btn_next);
        assertEquals("提交成功！", Jobs.toast());
        BoundBean stored = bound();
        // The backend now holds both photos, with the interior one as an http URL.
        assertFalse(stored.getStorePhoto().isEmpty());
        assertTrue(stored.getInteriorPhotoUrl().startsWith("http"));

        // the store now has photos (the tab reloads on "reflashStore"): the screen opens read-only, 更新 makes it editable
        Jobs.click(tab, R.id.businessPremises);
        BusinessPremisesActivity update = Jobs.open(BusinessPremisesActivity.class, Jobs.started(tab));
        assertEquals("更新", Jobs.text(update, R.id.btn_next));
        // The first click switches the screen to editing. The second submits with nothing changed
        // and is refused.
        Jobs.click(update, R.id.btn_next);
        Jobs.click(update, R.id.btn_next);
        assertEquals("您没有做任何修改", Jobs.toast());
        Jobs.click(update, R.id.doorPictureDelete);
        Jobs.click(update, R.id.btn_next);
        // Deleting the door photo makes it required again.
        assertEquals("请上传门店门头照", Jobs.toast());
        Jobs.click(update, R.id.doorPictureRel);
        Photos.shoot(update, Photos.card(""));
        Jobs.click(update, R.id.btn_next);
        assertEquals("更新成功！", Jobs.toast());
        // stored is the snapshot from the first upload: the door photo changed, the interior one
        // did not.
        assertFalse(stored.getStorePhoto().equals(bound().getStorePhoto()));
        assertEquals(stored.getInteriorPhoto(), bound().getInteriorPhoto());
    }

    @Test
    public void wechatPayIsAppliedForAndItsCodeShown() {
        FragmentActivity hub = host(new OpenWxandAlipayFragment());
        assertEquals("立即认证", Jobs.text(hub, R.id.tv_stuate));
        assertEquals("请申请认证微信扫码支付", Jobs.text(hub, R.id.name));
        Jobs.click(hub, R.id.btn_status);
        assertEquals("微信支付审核中！", Jobs.toast());
        assertEquals("审核中", Jobs.text(hub, R.id.tv_shenheType));
        // Applying sets status 1, shown as 审核中.
        assertEquals(1, bound().getWechatStatus());
        // under review, the button asks for the result: the legal person and card are on file, so it passes
        Jobs.click(hub, R.id.btn_status);
        // Asking for the result moves the status to 3 and shows the code dialog.
        assertEquals(3, bound().getWechatStatus());
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        assertEquals("商户：示例便利店", ((android.widget.TextView) qr.findViewById(R.id.mer_name)).getText().toString());
        assertTrue(Jobs.text(hub, R.id.mer_Code).startsWith("微信商户号：1"));
        qr.findViewById(R.id.share_wx).performClick();
        Jobs.settle();
        assertEquals("保存成功", Jobs.toast());
        // Saving the code closes the dialog.
        assertFalse(qr.isShowing());
        // The saved picture must hold the auth link ending in the WeChat merchant number. The
        // substring removes the 微信商户号： label, so "微信商户号：1…" gives "1…".
        assertTrue(Photos.read(Gallery.saved).endsWith("h5/wechat/auth?merchId=" + Jobs.text(hub, R.id.mer_Code).substring("微信商户号：".length())));
    }
}

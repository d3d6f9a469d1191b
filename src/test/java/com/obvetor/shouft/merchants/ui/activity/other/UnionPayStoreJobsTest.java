package com.obvetor.shouft.merchants.ui.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GUnionCheck;
import com.obvetor.shouft.merchants.model.GMerChantResult;
import com.obvetor.shouft.merchants.model.GUnionCheckStandard;
import com.obvetor.shouft.merchants.model.GUnionMerName;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.api.ApiService;
import app.util.PrefsUtils;
import app.util.TitleBarUtil;
import backend.Backend;

/** The union-pay stores tab, fixing a rejected store, adding a micro merchant's store. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Photos.PhotoCamera.class)
public class UnionPayStoreJobsTest {
    /**
     * Compared as a string against the component of the intent the rejected row's 修改 starts.
     */
    private static final String UPDATA = "com.obvetor.shouft.merchants.ui.activity.other.UnionPayMerchantUpdataActivity";

    @Before
    public void setUp() throws Exception {
        // Each test stops the backend and signs in again; the tests rename stores, change cards
        // and add a store, and they assert counts such as two stores, so they expect to start from
        // the same data.
        Backend.stop();
        Jobs.signIn();
        // as the home page keeps them
        PrefsUtils.putString("channelFlag", "ZF");
        // The tab hands this code on as the fix screen's dmCode extra, which is asserted below.
        PrefsUtils.putString("dmcode", "M100000001");
        // Grant the camera first; the photo steps below go through the shadowed camera.
        Photos.allowCamera();
    }

    /**
     * Reads the stores from the API, not the screen, so the assertions check what the backend
     * saved.
     */
    private static List<GUnionMerName.CupsMerchantInfoQueryVOSDTO> stores() {
        return ApiService.getUserInfo().blockingFirst().getData().getCupsMerchantInfoQueryVOS();
    }

    /**
     * Uses exact specs at 1080×4000 px so the asked-for row gets a bound view holder. Without a
     * layout, findViewHolderForAdapterPosition finds nothing. The 4000 px must fit every row the
     * tests ask for.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View view) {
        // Tap guard first, then settle, so the reply and the UI update land before the next
        // assertion.
        Jobs.allowTap();
        view.performClick();
        Jobs.settle();
    }

    @Test
    public void storesTabRenamesAStoreAndOpensItsScreens() {
        Activity hub = MerchantHubJobsTest.hub(3, null);
        RecyclerView list = hub.findViewById(R.id.recycler);
        // The data starts with two stores: row 0 is the main store, row 1 a rejected one.
        assertEquals(2, list.getAdapter().getItemCount());
        View main = row(list, 0);
        assertEquals("示例便利店", ((TextView) main.findViewById(R.id.dba_name)).getText().toString());

        // Tapping deleteImage opens the rename dialog.
        tap(main.findViewById(R.id.deleteImage));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dialog_name_input)).setText("南山店");
        tap(rename.findViewById(R.id.button_confirm));
        assertEquals("修改成功！", Jobs.toast());
        // The rename is checked both in the backend and on the re-laid-out row, so a change made
        // only on screen fails.
        assertEquals("南山店", stores().get(0).getMerchantName());
        assertEquals("南山店", ((TextView) row(list, 0).findViewById(R.id.dba_name)).getText().toString());

        // the rejected store: 修改 opens its fix, and it cannot be enabled before it is reported
        View rejected = row(list, 1);
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.merRptLin).getVisibility());
        tap(rejected.findViewById(R.id.statusImage));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        assertEquals("门店报备成功后才能启用", Jobs.toast());
        tap(rejected.findViewById(R.id.updateLin));
        Intent fix = Jobs.started(hub);
        assertEquals(UPDATA, fix.getComponent().getClassName());
        // The fix gets the second store's own cupsMerId, not the first store's.
        assertEquals(stores().get(1).getCupsMerId(), fix.getStringExtra("cupsMerId"));
        assertEquals("M100000001", fix.getStringExtra("dmCode"));

        // 新增 shows the merchant's acquiring data first (the tab drops a tap within 800 ms of the last)
        TitleBarUtil.lastClickTime = 0;
        Jobs.click(hub, R.id.newUnionPayMerchantName);
        Intent add = Jobs.started(hub);
        assertEquals("com.obvetor.shouft.merchants.ui.activity.standardstore.StandardStoreInfoActivity", add.getComponent().getClassName());
        assertEquals("张三", ((GUnionCheckStandard) add.getSerializableExtra("data")).getCommissary());
    }

    @Test
    public void rejectedStoreIsFixedWithANewCard() throws Exception {
        GUnionMerName.CupsMerchantInfoQueryVOSDTO rejected = stores().get(1);
        Class<? extends Activity> type = UnionPayMerchantUpdataActivity.class;
        // The extras are the ones the stores tab sends (cupsMerId, dmCode, rptResultMsg), so the
        // screen can be opened directly.
        Activity fix = Jobs.open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("cupsMerId", rejected.getCupsMerId())
                .putExtra("dmCode", "M100000001").putExtra("rptResultMsg", rejected.getRptResultMsg()));
        assertEquals("示例便利店（福田店）", Jobs.text(fix, R.id.merName));
        assertEquals("福田区", Jobs.text(fix, R.id.areaAddress));
        assertEquals("报备失败原因：" + rejected.getRptResultMsg(), Jobs.text(fix, R.id.causeOfRejection));
        // Submitting before a card is uploaded stops at the card check.
        Jobs.click(fix, R.id.submitLin);
        assertEquals("请上传银行卡！", Jobs.toast());

        Jobs.click(fix, R.id.bankCardImg);
        // The photo's text is what the backend's recognition reads. The dialog shows the number to
        // confirm before it is kept.
        Photos.shoot(fix, Photos.card("bankCardNumber=6217000010001234567"));
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("6217000010001234567", ((TextView) card.findViewById(R.id.number)).getText().toString());
        tap(card.findViewById(R.id.tv_ok));
        assertEquals("中国建设银行", Jobs.text(fix, R.id.bankName));

        Jobs.click(fix, R.id.areaRel);
        Dialog districts = ShadowDialog.getLatestDialog();
        RecyclerView wheel = districts.findViewById(R.id.wheel_view_center);
        // Picks the first district. The name is read back afterwards rather than hard-coded, so
        // the test does not depend on the list's order.
        tap(row(wheel, 0));
        tap(districts.findViewById(R.id.select_confirm));
        String district = Jobs.text(fix, R.id.areaAddress);
        Jobs.click(fix, R.id.submitLin);
        assertEquals("修改成功！", Jobs.toast());
        assertTrue(fix.isFinishing());
        // Reads back what was saved for this store under its cupsMerId and dmCode.
        GMerChantResult fixed = ApiService.submitPair(rejected.getCupsMerId(), "M100000001").blockingFirst().getData();
        assertEquals("6217000010001234567", fixed.getBankCardNo());
        assertEquals("中国建设银行", fixed.getBankName());
        assertEquals(district, fixed.getDistrictName());
        // After the fix the store no longer reports status "1".
        assertFalse("1".equals(stores().get(1).getMerchRptStatus()));
    }

    @Test
    public void rejectedStoreTakesATypedCardAfterAnUnreadablePhoto() throws Exception {
        GUnionMerName.CupsMerchantInfoQueryVOSDTO rejected = stores().get(1);
        Class<? extends Activity> type = UnionPayMerchantUpdataActivity.class;
        Activity fix = Jobs.open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("cupsMerId", rejected.getCupsMerId())
                .putExtra("dmCode", "M100000001").putExtra("rptResultMsg", rejected.getRptResultMsg()));
        Jobs.click(fix, R.id.bankCardImg);
        // With an empty card text the recognition finds no number, so the number is typed in
        // instead.
        Photos.shoot(fix, Photos.card(""));
        tap(ShadowDialog.getLatestDialog().findViewById(2131230972));
        EditText number = fix.findViewById(R.id.bankNum);
        // The bank lookup is expected when the field loses focus, so the field is focused, filled
        // and then left.
        number.requestFocus();
        number.setText("6217000010001234567");
        number.clearFocus();
        // Awaited rather than asserted, because the lookup answers asynchronously.
        Jobs.await(() -> "中国建设银行".equals(Jobs.text(fix, R.id.bankName)));
    }

    @Test
    public void microMerchantAddsAStoreWithItsPhotos() throws Exception {
        AddUnionMerChooseType choose = Jobs.open(AddUnionMerChooseType.class);
        Jobs.click(choose, R.id.tv_check);
        Intent next = Jobs.started(choose);
        assertEquals(AddUnionPayMerNameActivity.class.getName(), next.getComponent().getClassName());
        // tv_check passes a GUnionCheck with check status 1 to the name form.
        assertEquals(1, ((GUnionCheck) next.getSerializableExtra("data")).getCheckStatus());

        AddUnionPayMerNameActivity form = Jobs.open(AddUnionPayMerNameActivity.class, next);
        assertFalse(Jobs.text(form, R.id.business_scope).isEmpty());
        // The address comes pre-filled with tabs between province, city and district. The saved
        // area name asserted at the end joins them with no separator: 广东省深圳市南山区.
        assertEquals("广东省\t深圳市\t南山区", Jobs.text(form, R.id.business_address));
        Jobs.type(form, R.id.detailed_address, "科技园");
        Jobs.click(form, R.id.tv_submit);
        // 科技园 alone is refused as lacking a street and number; 科技园路2号 passes.
        assertEquals("详细地址请填写街道、门牌信息！", Jobs.toast());
        Jobs.type(form, R.id.detailed_address, "科技园路2号");
        Jobs.click(form, R.id.tv_submit);
        assertEquals("请上传门店门头照！", Jobs.toast());
        Jobs.click(form, R.id.door_picture);
        Photos.shoot(form, Photos.card(""));
        Jobs.click(form, R.id.interior_photo);
        Photos.shoot(form, Photos.card(""));
        Jobs.click(form, R.id.tv_submit);
        assertTrue(form.isFinishing());
        // Submitting finishes both the form and the type chooser that started it.
        assertTrue(choose.isFinishing());
        List<GUnionMerName.CupsMerchantInfoQueryVOSDTO> stores = stores();
        // The new store is appended after the two the data starts with.
        assertEquals(3, stores.size());
        assertEquals("科技园路2号", stores.get(2).getAddressDetail());
        assertEquals("广东省深圳市南山区", stores.get(2).getAreaName());
    }
}

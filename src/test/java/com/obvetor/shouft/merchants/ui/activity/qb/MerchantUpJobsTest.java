package com.obvetor.shouft.merchants.ui.activity.qb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.model.GUnionMerNameQB;
import com.obvetor.shouft.merchants.model.PostLicenceInCome;
import com.obvetor.shouft.merchants.ui.activity.other.MerchantHubJobsTest;
import com.obvetor.shouft.merchants.ui.activity.other.Photos;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.api.ApiService;
import app.util.PrefsUtils;
import app.util.TitleBarUtil;
import backend.Backend;

/** A QB merchant's licensed store (the stores tab of a QB merchant, the upgrade form, the MCC list). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Photos.PhotoCamera.class)
public class MerchantUpJobsTest {
    /**
     * The fields the backend reads off the licence photo, as key=value pairs separated by
     * semicolons. The licence number and the validity end come back into the form.
     */
    private static final String LICENCE = "unitName=Demo Store;socialCreditCode=91440300MA5D8XYZ1A;dateIncorporation=2020-01-01;"
            + "termValidity=2040-01-01;businessAddress=No.1 Keji Road";

    @Before
    public void setUp() throws Exception {
        Backend.stop();
        Jobs.signIn();
        // The QB channel flag selects the QB variant of the screens under test.
        PrefsUtils.putString("channelFlag", "QB");
        PrefsUtils.putString("dmcode", "M100000001");
        Photos.allowCamera();
    }

    /**
     * Taps the photo target and shoots a photo whose readable text is the given text.
     */
    private static void photo(Activity form, int id, String text) throws Exception {
        Jobs.click(form, id);
        Photos.shoot(form, Photos.card(text));
    }

    /** Picks the first scope of the MCC list the form opened and hands it back. */
    private static void pickMcc(MerchantUpActivity form) {
        Jobs.click(form, R.id.tv_mcc);
        ShadowActivity.IntentForResult call = shadowOf(form).getNextStartedActivityForResult();
        // The MCC list is started for result with request code 110. The result is handed back
        // below under the same intent.
        assertEquals(110, call.requestCode);
        // The title's third child is the list's confirm action. It is tapped once before a row is
        // picked, which only toasts, and once after.
        LicenceMccListActivity list = Jobs.open(LicenceMccListActivity.class, call.intent);
        ((ViewGroup) list.findViewById(R.id.title)).getChildAt(2).performClick();
        assertEquals("请选择经营范围！", Jobs.toast());
        RecyclerView rows = list.findViewById(R.id.recycler);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((ViewGroup) list.findViewById(R.id.title)).getChildAt(2).performClick();
        // Delivers the list's result code and intent to the form by hand, because the two
        // activities are driven separately.
        shadowOf(form).receiveResult(call.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void qbMerchantUpgradesToALicensedStore() throws Exception {
        // as the stores tab of a QB merchant opens it
        MerchantUpActivity form = Jobs.open(MerchantUpActivity.class, new Intent(RuntimeEnvironment.getApplication(), MerchantUpActivity.class)
                .putExtra("dmCode", "M100000001").putExtra("name", "张三").putExtra("isUpdata", false));
        Jobs.click(form, R.id.btn_next);
        assertEquals("请上传经营场所照！", Jobs.toast());
        photo(form, R.id.img_businessPremises, "");
        photo(form, R.id.img_doorend, "");
        photo(form, R.id.img_cashierdesk, "");
        // a licence the OCR cannot read is kept as a plain upload, to be typed in
        photo(form, R.id.img_businessLicense, "");
        assertEquals("ocr识别失败，请手动输入执照相关信息！", Jobs.toast());
        Jobs.click(form, R.id.btn_next);
        assertEquals("请输入执照名称！", Jobs.toast());
        // A readable licence fills the licence number and the validity end from the photo's text.
        photo(form, R.id.img_businessLicense, LICENCE);
        assertEquals("91440300MA5D8XYZ1A", Jobs.text(form, R.id.edit_licenseNumber));
        assertEquals("2040-01-01", Jobs.text(form, R.id.tv_end_licenceValidity));
        Jobs.click(form, R.id.btn_next);
        assertEquals("请输入注册资本！", Jobs.toast());
        Jobs.type(form, R.id.edit_registeredCapital, "100");
        pickMcc(form);
        Jobs.click(form, R.id.btn_next);
        assertEquals("提交成功", Jobs.toast());
        assertTrue(form.isFinishing());

        GUnionMerNameQB.DataDTO qb = ApiService.getDetail("M100000001").blockingFirst().getData();
        assertEquals("Demo Store", qb.getMerUpgradeInfoVO().getLicenseName());
        assertEquals("91440300MA5D8XYZ1A", qb.getMerUpgradeInfoVO().getLicenseNo());
        // The saved MCC is whatever the form took from the list, not a fixed code.
        assertEquals(form.mcc, qb.getMerUpgradeInfoVO().getMcc());
    }

    @Test
    public void qbStoresTabOpensTheUpgradeAndKeepsItsDailyLimit() {
        Activity hub = MerchantHubJobsTest.hub(3, "QB");
        assertEquals("报备成功", Jobs.text(hub, R.id.unionStatus));
        assertEquals("新增银联店铺", Jobs.text(hub, R.id.tv_unionpayText));
        Jobs.click(hub, R.id.addUnionpayStore);
        Intent open = Jobs.started(hub);
        assertEquals(MerchantUpActivity.class.getName(), open.getComponent().getClassName());
        // The default of true makes this fail if the isUpdata extra is missing.
        assertFalse(open.getBooleanExtra("isUpdata", true));
        assertEquals("张三", open.getStringExtra("name"));

        // an upgrade submitted as the form submits it: the form's event reloads the tab
        PostLicenceInCome licence = new PostLicenceInCome();
        licence.setDmCode("M100000001");
        licence.setLicenseName("Demo Store");
        licence.setLicenseNo("91440300MA5D8XYZ1A");
        licence.setMcc("5499");
        licence.setLicenseAddress("No.1 Keji Road");
        // Submits the upgrade with the same JSON body the form sends, through removeItem.
        ApiService.removeItem(JSON.toJSONString(licence)).blockingFirst();
        // The string event updataMerSucc is what makes the tab reload.
        EventBus.getDefault().post("updataMerSucc");
        Jobs.settle();
        assertEquals("更新银联店铺", Jobs.text(hub, R.id.tv_unionpayText));
        assertEquals("91440300MA5D8XYZ1A", Jobs.text(hub, R.id.licenseNumber));
        TitleBarUtil.lastClickTime = 0;  // the tab drops a tap within 800 ms of the last
        Jobs.click(hub, R.id.addUnionpayStore);
        // A second upgrade on the same day is refused by the daily limit.
        assertEquals("今日操作次数已达上限，请次日操作！", Jobs.toast());
    }
}

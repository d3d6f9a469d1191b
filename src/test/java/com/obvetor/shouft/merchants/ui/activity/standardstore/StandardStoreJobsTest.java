package com.obvetor.shouft.merchants.ui.activity.standardstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GUnionCheckStandard;
import com.obvetor.shouft.merchants.model.GUnionMerName;
import com.obvetor.shouft.merchants.model.StandardMerInfo;
import com.obvetor.shouft.merchants.ui.activity.other.AddUnionMerChooseType;
import com.obvetor.shouft.merchants.ui.activity.other.Photos;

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
import backend.Backend;

/** A standard store: the acquiring data, then store and licence, legal person, settlement and submit. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Photos.PhotoCamera.class)
public class StandardStoreJobsTest {
    private static final String LICENCE = "unitName=Demo Store;socialCreditCode=91440300MA5D8XYZ1A;dateIncorporation=2020-01-01;termValidity=";
    private static final String ID_FRONT = "name=Zhang San;num=110101199001011237";

    @Before
    public void setUp() throws Exception {
        // Submitting adds a store to the backend, so each test begins with it stopped rather than
        // carrying the last run's store.
        Backend.stop();
        Jobs.signIn();
        PrefsUtils.putString("dmcode", "M100000001");
        // StandardMerInfo keeps the answers of all steps across activities; clearing it keeps one
        // test's choices, such as settlement type 1, out of the next.
        StandardMerInfo.clear();
        Photos.allowCamera();
    }

    /**
     * Clicks the picture field, then hands the camera a card whose recognised text is text; door
     * and interior photos carry no data, so they pass an empty text.
     */
    private static void photo(Activity screen, int id, String text) throws Exception {
        Jobs.click(screen, id);
        Photos.shoot(screen, Photos.card(text));
    }

    private static void tapRow(RecyclerView list, int position) {
        // A dialog's list gets no layout pass in the test, and findViewHolderForAdapterPosition
        // returns null until one binds the rows, so it is measured and laid out here at 1080x2000.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Jobs.settle();
    }

    /** The view showing the text, under root. */
    private static View withText(View root, String text) {
        // Depth-first, and the first match in child order wins; null when nothing under root shows
        // exactly this text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Checks that from started exactly this screen, so a skipped or reordered step fails here and
     * not at a later view lookup.
     */
    private static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = Jobs.started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Jobs.open(type, intent);
    }

    @Test
    public void standardStoreIsAddedStepByStep() throws Exception {
        // Fetched for the same dmcode set in setUp, so the prefilled fields come from this data.
        GUnionCheckStandard data = ApiService.submitData("M100000001").blockingFirst().getData();
        StandardStoreInfoActivity info = Jobs.open(StandardStoreInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StandardStoreInfoActivity.class).putExtra("data", data));
        assertEquals("法人结算", Jobs.text(info, R.id.settle_type_tv));
        assertEquals("110101199001011237", Jobs.text(info, R.id.edt_card_num));
        Jobs.click(info, R.id.check);

        // step 1: the store and its licence
        StandardMerInfoActivity store = next(info, StandardMerInfoActivity.class);
        assertEquals("请上传商户注册人张三的营业执照信息", Jobs.text(store, R.id.settleHintTv));
        Jobs.click(store, R.id.btnNext);
        // Next with nothing uploaded names the door photo first.
        assertEquals("请上传门店门头照！", Jobs.toast());
        photo(store, R.id.doorPicture, "");
        photo(store, R.id.interiorPhoto, "");
        photo(store, R.id.businessLicense, LICENCE);
        // Reading the licence opens a dialog with the recognised number; the store fields are
        // checked after confirming it.
        Dialog licence = ShadowDialog.getLatestDialog();
        assertEquals("91440300MA5D8XYZ1A", ((TextView) licence.findViewById(R.id.number)).getText().toString());
        licence.findViewById(R.id.tv_confirm).performClick();
        assertEquals("91440300MA5D8XYZ1A", Jobs.text(store, R.id.businessLicenseNumber));
        assertEquals("Demo Store", Jobs.text(store, R.id.storeName));
        assertEquals("长期", StandardMerInfo.getInstance().getBusinessLicenseEndDate());
        Jobs.click(store, R.id.businessScopeRel);
        Dialog scopes = ShadowDialog.getLatestDialog();
        // The scope dialog reuses the province, city and district lists; each level is picked in
        // order, taking its first row.
        tapRow(scopes.findViewById(R.id.list_province), 0);
        tapRow(scopes.findViewById(R.id.list_city), 0);
        tapRow(scopes.findViewById(R.id.list_district), 0);
        scopes.findViewById(R.id.confirm).performClick();
        Jobs.click(store, R.id.btnNext);
        // With a scope chosen, Next moves on to asking for the business region.
        assertEquals("请选择经营地区！", Jobs.toast());
        Jobs.click(store, R.id.businessAddress);
        // The region picker's confirm button is found by its text.
        withText(store.getWindow().getDecorView(), "确定").performClick();
        Jobs.type(store, R.id.detailedAddress, "科技园路3号");
        Jobs.click(store, R.id.btnNext);

        // step 2: the legal person, who must be the registered person (张三)
        StandardLegalPersonActivity legal = next(store, StandardLegalPersonActivity.class);
        Jobs.click(legal, R.id.btnNext);
        assertEquals("请上传身份证人像面", Jobs.toast());
        photo(legal, R.id.theFrontOfIDCard, "name=Li Si;num=440301199202022345");
        assertEquals("请上传商户注册人张三身份照片！", Jobs.toast());
        photo(legal, R.id.theFrontOfIDCard, ID_FRONT);
        photo(legal, R.id.reverseOfIDCard, "issueDate=2020-01-01;loseDate=2999-12-12");
        // A loseDate of 2999-12-12 shows as 长期, and the dates are written with dots.
        assertEquals("2020.01.01 - 长期", Jobs.text(legal, R.id.validity));
        Jobs.click(legal, R.id.btnNext);

        // step 3: settled to the registered card; submitting adds the store and closes the steps
        StandardSettleActivity settle = next(legal, StandardSettleActivity.class);
        assertEquals("中国工商银行", Jobs.text(settle, R.id.bankName));
        // The card number shows only its first and last four digits.
        assertEquals("6222 **** **** 3445", Jobs.text(settle, R.id.bankNum));
        Jobs.click(settle, R.id.submit);
        assertEquals("提交成功！", Jobs.toast());
        // Submitting finishes all four screens of the steps, not just this one.
        assertTrue(settle.isFinishing() && legal.isFinishing() && store.isFinishing() && info.isFinishing());
        List<GUnionMerName.CupsMerchantInfoQueryVOSDTO> stores = ApiService.getUserInfo().blockingFirst().getData().getCupsMerchantInfoQueryVOS();
        // The added store is expected last in the user's list.
        GUnionMerName.CupsMerchantInfoQueryVOSDTO added = stores.get(stores.size() - 1);
        assertEquals("Demo Store", added.getMerchantName());
        assertEquals("科技园路3号", added.getAddressDetail());
        // The mcc is whichever one the scope choice stored.
        assertEquals(StandardMerInfo.getInstance().getMcc(), added.getMcc());
    }

    @Test
    public void chooserOpensTheStandardStoreStepsAndSettlingToAnotherPersonNeedsTheLetter() {
        AddUnionMerChooseType choose = Jobs.open(AddUnionMerChooseType.class);
        Jobs.click(choose, R.id.next);
        StandardMerInfoActivity store = next(choose, StandardMerInfoActivity.class);
        assertEquals("法人结算", Jobs.text(store, R.id.settleTypeTv));

        StandardMerInfo.getInstance().setSettlementType(1);
        // Opened directly with the store's extras, skipping the legal person step, so only the
        // settlement type set just above differs.
        StandardSettleActivity settle = Jobs.open(StandardSettleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StandardSettleActivity.class).putExtras(store.getIntent()));
        assertEquals("非法人结算", Jobs.text(settle, R.id.settleTypeTv));
        Jobs.click(settle, R.id.submit);
        assertEquals("请上传授权书！", Jobs.toast());
    }
}

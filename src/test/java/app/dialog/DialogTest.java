package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;
import com.rich.library.DayTimeEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.ThawListAdapter;
import com.obvetor.shouft.merchants.model.wallet.GUnFreezeListModel;

/** Each dialog hands its listener what the user chose or typed; an adapter binds its rows. */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    private FragmentActivity activity;
    private final List<String> got = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void codeDialogsHandBackWhatWasTyped() {
        CaptchaDialog captcha = new CaptchaDialog(null, activity, R.style.DialogTheme);
        captcha.setOnBtnOnClickListener(new CaptchaDialog.CaptchaListener() {
            public void onSubmit(String code) {
                got.add("captcha " + code);
            }

            public void onRefresh() {
                got.add("refresh");
            }
        });
        captcha.show();
        captcha.confirmButton.performClick();           // nothing typed: nothing handed on
        captcha.inputEdit.setText("7k3p");
        captcha.confirmButton.performClick();
        captcha.captchaImage.performClick();

        VerifyCodeDialog sms = new VerifyCodeDialog(activity, "13800000000");
        sms.setOnBtnOnClickListener(new VerifyCodeDialog.OnVerifyListener() {
            public void onConfirm(View view, String code) {
                got.add("sms " + code);
            }

            public void onCancel(View view) {
                got.add("cancel");
            }

            public void onResend(View view) {
                got.add("resend");
            }
        });
        sms.show();
        sms.codeInput.setText("123456");
        sms.confirmButton.performClick();
        sms.showError();
        assertEquals("", sms.codeInput.getText().toString());
        sms.resendView.performClick();
        sms.cancelButton.performClick();

        assertEquals(List.of("captcha 7k3p", "refresh", "sms 123456", "resend", "cancel"), got);
    }

    @Test
    public void areaPickerHandsBackTheChosenProvinceAndCity() {
        AreaBeanVO province = new AreaBeanVO();
        province.setRegionName("广东省");
        province.setCupRegionCode("440000");
        AreaBeanVO.ChildrenDTO city = new AreaBeanVO.ChildrenDTO();
        city.setRegionName("深圳市");
        city.setCupRegionCode("440300");
        province.setChildren(new ArrayList<>(Collections.singletonList(city)));
        AreaPickerDialog2 picker = new AreaPickerDialog2(activity, "选择地区", new ArrayList<>(Collections.singletonList(province)));
        picker.setOnBtnOnClickListener(new AreaPickerDialog2.AreaSelectListener() {
            public void onSelected(String provinceName, String cityName, String provinceCode, String cityCode) {
                got.add(provinceName + cityName + " " + provinceCode + "/" + cityCode);
            }

            public void cancel() {
            }
        });
        picker.showDialog();
        tapFirstRow(picker.provinceRecyclerView);
        tapFirstRow(picker.cityRecyclerView);
        picker.confirmTextView.performClick();

        assertEquals(List.of("广东省深圳市 440000/440300"), got);
    }

    @Test
    public void calendarHandsBackTheChosenRange() {
        CalendarDialog calendar = new CalendarDialog(activity, "2026-01-01", "2026-12-31", false, R.style.DialogTheme);
        calendar.onOnclickListener((start, end) -> got.add(start + " ~ " + end));
        calendar.show();
        calendar.calendarCallback.onRangeConfirmed(new DayTimeEntity(2026, 0, 5, -1, -1), new DayTimeEntity(2026, 0, 20, -1, -1));
        calendar.calendarCallback.onRangeConfirmed(new DayTimeEntity(0, 0, 0, -1, -1), new DayTimeEntity(0, 0, 0, -1, -1));

        assertEquals(List.of("2026-01-05 ~ 2026-01-20", " ~ "), got);
    }

    @Test
    public void confirmDialogReportsWhichButton() {
        ConfirmDialog dialog = new ConfirmDialog(activity, "确定退出？", "取消", "确定");
        dialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            public void onRightClick(View v) {
                got.add("right");
            }

            public void onLeftClick(View v) {
                got.add("left");
            }
        });
        dialog.show();
        dialog.leftButton.performClick();
        dialog.rightButton.performClick();
        assertEquals(List.of("left", "right"), got);
    }

    @Test
    public void adapterBindsItsRowsFromTheModelList() {
        GUnFreezeListModel.RowsDTO row = new GUnFreezeListModel.RowsDTO();
        row.setThawAmount(28.88);
        row.setThawTime("2026-11-03 10:00:00");
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        list.setAdapter(new ThawListAdapter(activity, R.layout.item_get_thaw, Collections.singletonList(row)));
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();

        View item = list.getChildAt(0);
        assertEquals("28.88\t元", ((android.widget.TextView) item.findViewById(R.id.money)).getText().toString());
        assertEquals("2026.11.03 10:00:00", ((android.widget.TextView) item.findViewById(R.id.time)).getText().toString());
    }

    private static void tapFirstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        assertTrue(list.getChildCount() > 0);
        list.getChildAt(0).performClick();
    }
}

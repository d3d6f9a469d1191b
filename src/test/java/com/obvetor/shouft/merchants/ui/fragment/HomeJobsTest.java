package com.obvetor.shouft.merchants.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.obvetor.shouft.merchants.Jobs;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.pojo.HomeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiService;
import app.dialog.NoticeDialog;

/** J07 home page, J08 merchant switch, J09 update check (home part) and the home grid, in HomeFragment. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() throws Exception {
        Jobs.signIn();
    }

    /** Home as the app shows it: its host started, the fragment added, the replies in. */
    private HomeFragment home() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        Jobs.settle();
        return home;
    }

    @Test
    public void showsTheMerchantsHome() {
        HomeFragment home = home();
        Activity screen = home.getActivity();
        HomeBean backend = ApiService.getHome().blockingFirst().getData();
        assertEquals("示例便利店", Jobs.text(screen, R.id.bussion_name));
        assertEquals(backend.getDayAmount(), Jobs.text(screen, R.id.leiji_money));
        assertEquals(String.valueOf(backend.getDayCount()), Jobs.text(screen, R.id.leiji_num));
        assertEquals("系统升级公告", Jobs.text(screen, R.id.message));
        assertEquals("结算到账时间调整", Jobs.text(screen, R.id.message2));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof NoticeDialog);
    }
}

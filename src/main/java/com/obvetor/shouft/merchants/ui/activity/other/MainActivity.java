/*
 * Hosts the two bottom tabs, swapping a home fragment and a user fragment inside fl_content, and
 * reacts to app-wide EventBus events. onCreate inflates the layout, binds views, registers with
 * EventBus and adds the home fragment. After that, taps on the two tab icons go through
 * onTabClick, which restyles the tab bar with updateTabStyle and then swaps fragments with
 * showFragment. Each fragment is created on its first selection and afterwards only hidden and
 * shown, so it keeps its state while the other tab is visible. Filter results returned to
 * onActivityResult are stored in the filter fields and rebroadcast as an EarningScreeMessage, and
 * two back presses within two seconds close the app.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.app.App;
import com.obvetor.shouft.merchants.model.EarningScreeMessage;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.ui.fragment.HomeFragment;
import com.obvetor.shouft.merchants.ui.fragment.UserFragment;

import app.util.StatusBarUtils;
import app.util.ThemeScheduler;
import app.util.LogUtils;
import app.util.PrefsUtils;
import app.util.StatusBarUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends FragmentActivity {


    @BindView(R.id.iv_tab_one)
    public ImageView iv_tab_one;

    @BindView(R.id.tv_tab_one)
    public TextView tv_tab_one;

    @BindView(R.id.ll_tab_one)
    public LinearLayout ll_tab_one;

    @BindView(R.id.iv_tab_two)
    public ImageView iv_tab_two;

    @BindView(R.id.tv_tab_two)
    public TextView tv_tab_two;

    @BindView(R.id.ll_tab_two)
    public LinearLayout ll_tab_two;


    public HomeFragment homeFragment;  //首页
    public UserFragment userFragment;  //我的页面

    /**
     * Holds the transaction begun by the latest showFragment call; each call replaces it and
     * commits it before returning.
     */
    public FragmentTransaction fragmentTransaction;

    /**
     * Compared with the clicked view's id to skip repeat taps. It starts as the ll_tab_one id
     * while the listeners sit on the icon views, so the first tap on either icon, the home icon
     * included, still runs a full switch.
     */
    public int currentTabId = R.id.ll_tab_one;  // 当前选中的 Tab ID
    public long lastBackPressTime = 0;           // 上次点击返回键的时间戳

    /**
     * Filter state filled only from a result with request code 100 in onActivityResult; timeType
     * stays -1 until such a result arrives.
     */
    public List<Integer> payTypes = new ArrayList<>();

    public int timeType = -1;
    public List<Integer> settlementStatuses = new ArrayList<>();
    public String startTime;
    public String endTime;

    /**
     * One listener shared by both tab icons; the method reference sends every tap to onTabClick.
     */
    public View.OnClickListener tabClickListener = this::onTabClick;

    private void onTabClick(View view) {
        // A tap on the tab already selected does nothing; otherwise the tab bar is restyled, the
        // fragment swapped, and the new id recorded for the next comparison.
        if (view.getId() == currentTabId) return;
        updateTabStyle(view.getId());
        showFragment(view.getId());
        currentTabId = view.getId();
    }

    /**
     * 接收事件
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String eventMessage) {
        // Only the string events "exit" and "callbackFrontDesk" are matched. "exit" wipes the
        // stored login data before finishing the tracked activities, and "callbackFrontDesk" has
        // no effect.
        if(eventMessage.equals("exit")){
            //清空登录数据
            PrefsUtils.clearLoginData();
            App.finishAllActivities();

        }else if(eventMessage.equals("callbackFrontDesk")){

        }
    }


    // 根据点击的Tab切换Fragment
    public final void showFragment(int tabId) {
        // A fresh transaction is begun for every switch, and hideFragments first hides whichever
        // fragments exist so only the chosen one is visible after commit.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragments(fragmentTransaction);
        // The branches match the icon view ids, which are the ids the shared click listener
        // receives; any other id leaves both fragments hidden.
        if (tabId == R.id.iv_tab_one) {
            // On the first visit the fragment is created and added to fl_content; later visits
            // only show the existing instance, so its views and state survive tab switches.
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                fragmentTransaction.add(R.id.fl_content, homeFragment);
            } else {
                fragmentTransaction.show(homeFragment);
            }
            StatusBarUtils2.setStatusBarStyle(this, true, true);
        } else if (tabId == R.id.iv_tab_two) {
            if (userFragment == null) {
                userFragment = new UserFragment();
                fragmentTransaction.add(R.id.fl_content, userFragment);
            } else {
                fragmentTransaction.show(userFragment);
            }
            StatusBarUtils2.setStatusBarStyle(this, true, true);
        }
        fragmentTransaction.commit();
    }

    public final void updateTabStyle(int tabId) {
        // 清空所有 Tab 状态
        iv_tab_one.setImageResource(R.drawable.icon_home);
        iv_tab_two.setImageResource(R.drawable.icon_me);
        tv_tab_one.setTextColor(getResources().getColor(R.color.icon_white));
        tv_tab_two.setTextColor(getResources().getColor(R.color.icon_white));
        // 设置选中 Tab 的样式
        switch (tabId) {
            case R.id.iv_tab_one:
                LogUtils.logDebug("首页");
               iv_tab_one.setImageResource(R.drawable.icon_home_on);
               tv_tab_one.setTextColor(getResources().getColor(R.color.title_month_income));
                break;
            case R.id.iv_tab_two:
                LogUtils.logDebug("我的");
                iv_tab_two.setImageResource(R.drawable.icon_me_on);
                tv_tab_two.setTextColor(getResources().getColor(R.color.title_month_income));
                break;
        }
    }

    public final void hideFragments(FragmentTransaction transaction) {
        // Only fragments already created are hidden; one that was never selected is still null and
        // is skipped.
        if(homeFragment!=null) transaction.hide(homeFragment);   //首页
        if(userFragment!=null) transaction.hide(userFragment);   //我的页面
    }


    /**
     * Broadcasts an EventMessage carrying "reflashThem" to EventBus subscribers; onCreate calls
     * this last, after the home fragment is added.
     */
    @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
    public void postThemeRefresh(){
        // 发送刷新主题事件
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("reflashThem"));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logDebug("onActivityResult "+data);
        // A result without an Intent leaves the stored filters untouched.
        if (data == null) {
            return;
        }
        // Each extra replaces the stored value. getIntegerArrayListExtra returns null for a
        // missing list, so payTypes or settlementStatuses can become null, and a missing timetype
        // falls back to -1.
        if (requestCode == 100) {
            timeType = data.getIntExtra("timetype", -1);
            payTypes = data.getIntegerArrayListExtra("payType");
            settlementStatuses = data.getIntegerArrayListExtra("settlementStatus");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            // The same values are copied into an EarningScreeMessage and posted on the default
            // EventBus so subscribers receive the new filter.
            EarningScreeMessage earningScreeMessage = new EarningScreeMessage();
            earningScreeMessage.setPayType(payTypes);
            earningScreeMessage.setSettlementStatus(settlementStatuses);
            earningScreeMessage.setTimetype(timeType);
            earningScreeMessage.setStartTime(startTime);
            earningScreeMessage.setEndTime(endTime);
            org.greenrobot.eventbus.EventBus.getDefault().post(earningScreeMessage);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar is set up before super.onCreate, and the layout is inflated before
        // ButterKnife.bind, which needs the views to exist.
        StatusBarUtils.applyStatusBar(this, true);
        super.onCreate(savedInstanceState);
        App.activities.add(this);
        setContentView(R.layout.activity_main);
        StatusBarUtils2.initStatusBar(this);
        StatusBarUtils2.setStatusBarStyle(this, true,true);
        ButterKnife.bind(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Posts the plain string "finishSpalsh" to String subscribers; because registration
        // happened just above, this activity's own handler receives it too, and it matches neither
        // of that handler's cases.
        org.greenrobot.eventbus.EventBus.getDefault().post("finishSpalsh");
        ThemeScheduler.refreshThemeByDate();
        // The first tab's label colour depends on ThemeScheduler.isThemeEnabled, read after
        // refreshThemeByDate has run.
        tv_tab_one.setTextColor(ThemeScheduler.isThemeEnabled()?getResources().getColor(R.color.theme_font_red):getResources().getColor(R.color.title_month_income));
        // After recreation the fragment manager has already restored the fragments, so the fields
        // are pointed at those instances instead of adding duplicates on top of them.
        if (savedInstanceState != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment) homeFragment = (HomeFragment) fragment;
                else if (fragment instanceof UserFragment) userFragment = (UserFragment) fragment;
            }
        }
        // On a fresh start, or when no HomeFragment was restored, the home fragment is added
        // directly rather than through showFragment, so the tab styling stays as the layout and
        // the line above set it.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, homeFragment).commit();
        }
        iv_tab_one.setOnClickListener(tabClickListener);
        iv_tab_two.setOnClickListener(tabClickListener);
        postThemeRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled only on key down. A press more than 2000 ms after the last recorded one
        // stores the time and shows a toast, and a press within 2000 ms finishes all activities
        // and ends the process. For example, presses at 10000 and 11500 ms exit, while presses at
        // 10000 and 12500 ms show the toast twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 双击退出逻辑（2秒内需要按两次）
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出收付通", Toast.LENGTH_SHORT).show();
            } else {
                App.finishAllActivities();
                System.exit(0);
            }
            return true; // 拦截事件
        }
        return super.onKeyDown(keyCode, event); // 其他键正常处理
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the destroyed activity stops receiving events.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}

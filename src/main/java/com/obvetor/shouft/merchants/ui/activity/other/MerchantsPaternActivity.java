/*
 * Shows a four-tab merchant details screen whose tabs swap MerchantsFragment,
 * StatementCardFragment, OpenWxandAlipayFragment and UnionPayMerNameFragment inside fl_content.
 * initView reads the starting tab from the index extra, re-links fragments restored by the
 * fragment manager, adds the starting fragment and highlights its tab. Later tab taps and the
 * "nameOfTheUnionPayMerchant" event both go through updateTabColors and then showFragment. Each
 * fragment is created on its first selection and afterwards only hidden and shown. The channelFlag
 * extra decides whether the third tab is offered.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.ui.fragment.MerchantsFragment;
import com.obvetor.shouft.merchants.ui.fragment.OpenWxandAlipayFragment;
import com.obvetor.shouft.merchants.ui.fragment.StatementCardFragment;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.activity.ActivityStack;
import app.util.LogUtils;
import app.util.StatusBarUtils2;
import base.BasePresenter;

import org.greenrobot.eventbus.ThreadMode;

public class MerchantsPaternActivity extends BaseActivity implements TitlebarView.onViewClick {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.basicInformation)
    public TextView basicInformation;
    @BindView(R.id.settlementInformation)
    public TextView settlementInformation;
    @BindView(R.id.realNameAuthentication)
    public TextView realNameAuthentication;
    @BindView(R.id.storeManagement)
    public TextView storeManagement;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.line2)
    public View line2;
    @BindView(R.id.line3)
    public View line3;
    @BindView(R.id.line4)
    public View line4;
    @BindView(R.id.realNameAuthenticationRel)
    public RelativeLayout realNameAuthenticationRel;

    /**
     * Tab contents; each stays null until its tab is first shown or a restored instance is found
     * in initView.
     */
    public MerchantsFragment merchantsFragment;
    public StatementCardFragment statementCardFragment;
    public OpenWxandAlipayFragment openWxAlipayFragment;
    public UnionPayMerNameFragment unionPayMerNameFragment;
    /**
     * Starting tab from the "index" extra, 0 to 3 in the order of the four tabs, and 0 when the
     * extra is absent; any other value adds no fragment and selects no tab.
     */
    public int index;
    /**
     * Extra read in initView to decide whether the third tab is offered.
     */
    public String channelFlag;

    public final void showFragment(int tabId) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Every existing fragment is hidden first, so after commit only the fragment for tabId is
        // visible; an id matching no tab leaves all of them hidden.
        hideFragments(fragmentTransaction);
        if (tabId == R.id.basicInformationRel) {
            // The first selection creates and adds the fragment, and later ones only show it, so
            // its state survives tab switches; the other three branches follow the same pattern.
            if (merchantsFragment == null) {
                merchantsFragment = new MerchantsFragment();
                fragmentTransaction.add(R.id.fl_content, merchantsFragment);
            } else {
                fragmentTransaction.show(merchantsFragment);
            }
        } else if (tabId == R.id.settlementInformationRel) {
            if (statementCardFragment == null) {
                statementCardFragment = new StatementCardFragment();
                fragmentTransaction.add(R.id.fl_content, statementCardFragment);
            } else {
                fragmentTransaction.show(statementCardFragment);
            }
        } else if (tabId == R.id.realNameAuthenticationRel) {
            if (openWxAlipayFragment == null) {
                openWxAlipayFragment = new OpenWxandAlipayFragment();
                fragmentTransaction.add(R.id.fl_content, openWxAlipayFragment);
            } else {
                fragmentTransaction.show(openWxAlipayFragment);
            }
        } else if (tabId == R.id.storeManagementRel) {
            if (unionPayMerNameFragment == null) {
                unionPayMerNameFragment = new UnionPayMerNameFragment();
                fragmentTransaction.add(R.id.fl_content, unionPayMerNameFragment);
            } else {
                fragmentTransaction.show(unionPayMerNameFragment);
            }
        }
        fragmentTransaction.commit();
    }

    /**
     * Each label turns red only when its container id equals activeId and grey otherwise, and only
     * the active tab's underline is VISIBLE. INVISIBLE rather than GONE keeps the space of the
     * hidden underlines, so the tab row does not shift. An unknown id leaves every label grey with
     * no underline.
     */
    public final void updateTabColors(int activeId) {
        basicInformation.setTextColor(getResources().getColor(activeId == R.id.basicInformationRel ? R.color.login_button_red : R.color.font_999999));
        settlementInformation.setTextColor(getResources().getColor(activeId == R.id.settlementInformationRel ? R.color.login_button_red : R.color.font_999999));
        realNameAuthentication.setTextColor(getResources().getColor(activeId == R.id.realNameAuthenticationRel ? R.color.login_button_red : R.color.font_999999));
        storeManagement.setTextColor(getResources().getColor(activeId == R.id.storeManagementRel ? R.color.login_button_red : R.color.font_999999));
        line.setVisibility(activeId == R.id.basicInformationRel ? View.VISIBLE : View.INVISIBLE);
        line2.setVisibility(activeId == R.id.settlementInformationRel ? View.VISIBLE : View.INVISIBLE);
        line3.setVisibility(activeId == R.id.realNameAuthenticationRel ? View.VISIBLE : View.INVISIBLE);
        line4.setVisibility(activeId == R.id.storeManagementRel ? View.VISIBLE : View.INVISIBLE);
    }

    public final void hideFragments(FragmentTransaction transaction) {
        // Fragments that were never created are null and are skipped.
        if (merchantsFragment != null) transaction.hide(merchantsFragment);
        if (statementCardFragment != null) transaction.hide(statementCardFragment);
        if (openWxAlipayFragment != null) transaction.hide(openWxAlipayFragment);
        if (unionPayMerNameFragment != null) transaction.hide(unionPayMerNameFragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchants_patern;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.initStatusBar(this);
        StatusBarUtils2.setStatusBarStyle(this, true, true);
        ActivityStack.push(this);
        titlebarView.setOnViewClick(this);
        // Missing extras give index 0 and a null channelFlag.
        index = getIntent().getIntExtra("index", 0);
        channelFlag = getIntent().getStringExtra("channelFlag");
        LogUtils.logDebug("index=" + index);
        // After recreation the fragment manager has already re-added the fragments, so the fields
        // are pointed at those instances before anything is added, and a restored starting
        // fragment is not added a second time.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof MerchantsFragment) merchantsFragment = (MerchantsFragment) f;
            else if (f instanceof StatementCardFragment) statementCardFragment = (StatementCardFragment) f;
            else if (f instanceof OpenWxandAlipayFragment) openWxAlipayFragment = (OpenWxandAlipayFragment) f;
            else if (f instanceof UnionPayMerNameFragment) unionPayMerNameFragment = (UnionPayMerNameFragment) f;
        }
        // The starting fragment, unless already restored, is added in its own transaction and then
        // shown again by showFragment for indexes 1 to 3. For 0, the tab colours are left as the
        // layout defines them.
        if (index == 0 && merchantsFragment == null) {
            merchantsFragment = new MerchantsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, merchantsFragment).commit();
        } else if (index == 1 && statementCardFragment == null)  {
            statementCardFragment = new StatementCardFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, statementCardFragment).commit();
        } else if (index == 2 && openWxAlipayFragment == null) {
            openWxAlipayFragment = new OpenWxandAlipayFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, openWxAlipayFragment).commit();
        }  else if (index == 3 && unionPayMerNameFragment == null) {
            unionPayMerNameFragment = new UnionPayMerNameFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, unionPayMerNameFragment).commit();
        }
        // Registration lets onMessage switch tabs from events; onDestroy unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // For index 1, for example, the settlement label turns red and its underline shows, and
        // showFragment hides the other fragments and shows the StatementCardFragment added or
        // restored above.
        if(index == 1){
            updateTabColors(R.id.settlementInformationRel);
            showFragment(R.id.settlementInformationRel);
        }else if(index == 2){
            updateTabColors(R.id.realNameAuthenticationRel);
            showFragment(R.id.realNameAuthenticationRel);
        }else if(index == 3){
            updateTabColors(R.id.storeManagementRel);
            showFragment(R.id.storeManagementRel);
        }
        // Only the exact value "QB" removes the third tab's container with GONE; every other
        // value, null included, shows it.
        if("QB".equals(channelFlag)){
            realNameAuthenticationRel.setVisibility(View.GONE);
        }else{
            realNameAuthenticationRel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles String events on the main thread; only "nameOfTheUnionPayMerchant" is acted on, and
     * it selects the fourth tab just as a tap on it would.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(String message) {
        //商户名称及修改
        if(message.equals("nameOfTheUnionPayMerchant")){
            updateTabColors(R.id.storeManagementRel);
            showFragment(R.id.storeManagementRel);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * The title bar's back arrow calls ActivityStack.finishAll instead of finishing only this
     * activity.
     */
    @Override
    public void leftClick() {
        ActivityStack.finishAll();
    }

    @Override
    public void rightClick() {

    }

    /**
     * Bound to all four tab containers. The tapped container's id drives both the colours and the
     * fragment, and tapping the active tab hides and re-shows the same fragment.
     */
    @OnClick({R.id.basicInformationRel, R.id.settlementInformationRel, R.id.realNameAuthenticationRel, R.id.storeManagementRel})
    public void onClick(View v) {
        updateTabColors(v.getId());
        showFragment(v.getId());
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus after the base teardown has run.
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}

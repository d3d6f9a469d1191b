/*
 * Hosts two coupon fragments in a ViewPager under a SlidingTabLayout titled "可使用 " and "不可用 ", and
 * uses no presenter. The activity listens to its own page changes to enlarge the selected tab's
 * title. When destroyed, it posts an EventMessage carrying "coupnosStatusUpdate" on the default
 * EventBus for any subscriber.
 */
package com.obvetor.shouft.merchants.ui.activity.coupnos;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.obvetor.shouft.merchants.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.shouft.merchants.model.EventMessage;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.ui.fragment.coupnos.CoupnosUseEndFragment;
import com.obvetor.shouft.merchants.ui.fragment.coupnos.CoupnosUseFragment;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/** 卡券列表集合  */

public class CoupnosActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.mytab)
    public SlidingTabLayout mytab;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public CoupnosUseFragment useFragment;
    public CoupnosUseEndFragment useEndFragment;

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter; nothing in this screen calls one.
        return null;
    }

    @Override
    public int getLayoutId() {
       return 2131427392;
    }


    @Override
    public void initView() {
        super.initView();

        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.back_btn);
        titlebarView.setTitle("卡券");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });


        useFragment = new CoupnosUseFragment();
        useEndFragment = new CoupnosUseEndFragment();

        // Registered before the tabs are attached, so onPageSelected handles every later page
        // switch.
        viewpager.setOnPageChangeListener(this);
        mytab.setTextsize(17);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(useFragment);
        fragments.add(useEndFragment);

        String[] title = {"可使用 ", "不可用 "};
        // Fragment order matches title order: page 0 is useFragment and page 1 is useEndFragment.
        mytab.setViewPager(viewpager, title, this, fragments);
        // Page 0 starts selected at size 16 while the other tab uses 15, the same sizes
        // onPageSelected applies.
        mytab.getTitleView(0).setTextSize(16);
        mytab.getTitleView(1).setTextSize(15);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy, so subscribers hear of it every time this screen is
        // destroyed.
        EventBus.getDefault().post(new EventMessage("coupnosStatusUpdate"));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Resets both tabs to 15, then enlarges the selected one. Selecting page 1 leaves tab 0 at
        // 15 and sets tab 1 to 16. Only two titles exist, so position is 0 or 1.
        mytab.getTitleView(0).setTextSize(15);
        mytab.getTitleView(1).setTextSize(15);
        mytab.getTitleView(position).setTextSize(16);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

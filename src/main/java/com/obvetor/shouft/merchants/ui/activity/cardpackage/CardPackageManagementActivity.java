package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import app.util.TitleBarUtil;
import base.BasePresenter;

import java.util.ArrayList;

/**
 * 卡包：交易卡与结算卡两个标签页，各由自己的 fragment 显示（如 MyDebitCardManageActivity）。
 */
public class CardPackageManagementActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.mytab)
    public SlidingTabLayout mytab;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    /**
     * Public fields, so each tab's fragment can be reached after initView.
     */
    public TradingCardFragment tradingCardFragment;
    public SettlementCardFragment settlementCardFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_package_management;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; this screen only hosts the tab fragments.
        return null;
    }

    @Override
    public void initView() {
        titlebarView.setTitle("卡包");
        TitleBarUtil.bindBackClick(titlebarView, this);

        // A new pair of fragments is created each time initView runs.
        tradingCardFragment = new TradingCardFragment();
        settlementCardFragment = new SettlementCardFragment();

        // List order is tab order. Titles at index 0 and 1 match the fragments added here, so keep
        // both in step.
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(tradingCardFragment);
        mFragments.add(settlementCardFragment);
        mytab.setViewPager(viewpager, new String[]{"交易卡", "结算卡"}, this, mFragments);
    }

}

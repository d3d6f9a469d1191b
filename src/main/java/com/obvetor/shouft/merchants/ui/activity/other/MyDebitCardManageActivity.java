/*
 * Shows a screen with a title bar and two swipeable tabs, each backed by its own fragment:
 * CardManageFragment first and MyDebitCardFragment second. initView makes the title bar's left
 * icon close the screen. It then builds the fragment list and hands it, with two tab labels, to
 * the tab layout, which attaches them to the view pager. initView uses the three view fields
 * directly, so they must already be bound when it is called.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.ui.fragment.CardManageFragment;
import com.obvetor.shouft.merchants.ui.fragment.MyDebitCardFragment;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import base.BasePresenter;

import java.util.ArrayList;

public class MyDebitCardManageActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.mytab)
    public SlidingTabLayout mytab;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    public CardManageFragment cardManageFragment;
    public MyDebitCardFragment myDebitCardFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_debit_card_manage;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.drawable.icon_back);
        titlebarView.setTitle("结算管理");
        // Only the left (back) icon has an action; the right click handler is left empty.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // The fragment fields hold the same instances that are placed in the pager list below.
        cardManageFragment = new CardManageFragment();
        myDebitCardFragment = new MyDebitCardFragment();

        mytab.setTextsize(17f);
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(cardManageFragment);
        mFragments.add(myDebitCardFragment);
        // Labels pair with list entries by index: the first label goes to cardManageFragment and
        // the second to myDebitCardFragment. Reordering the list without the array would mislabel
        // the tabs.
        mytab.setViewPager(viewpager, new String[]{"结算类型", "结算卡"}, this, mFragments);

    }

}

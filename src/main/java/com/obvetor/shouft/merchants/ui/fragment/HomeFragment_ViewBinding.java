package com.obvetor.shouft.merchants.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.IconFontTextView;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the home tab's views; the amount area, the grid entries, the amounts, the eye, the register
 * bar, customer service and the merchant switch all go to onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    /**
     * This holds every view given a listener by click(), so unbind can remove the listeners. It is
     * initialised at declaration, so it exists before the constructor calls click().
     */
    public List<View> clickViews = new ArrayList<>();

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.nestScroview = Utils.findRequiredViewAsType(source, R.id.nestScroview, "field 'nestScroview'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
        target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
        // click() finds the view and wires it. castView then checks the type before the field is
        // set.
        target.btn_kefu = Utils.castView(click(source, R.id.btn_kefu, "field 'btn_kefu' and method 'onViewClicked'"), R.id.btn_kefu, "field 'btn_kefu'", ImageButton.class);
        target.eyes_img = Utils.castView(click(source, R.id.eyes_img, "field 'eyes_img' and method 'onViewClicked'"), R.id.eyes_img, "field 'eyes_img'", ImageView.class);
        target.switchMer = Utils.castView(click(source, R.id.switch_mer, "field 'switchMer' and method 'onViewClicked'"), R.id.switch_mer, "field 'switchMer'", ImageView.class);
        target.bussion_name = Utils.findRequiredViewAsType(source, R.id.bussion_name, "field 'bussion_name'", TextView.class);
        target.leiji_money = Utils.castView(click(source, R.id.leiji_money, "field 'leiji_money' and method 'onViewClicked'"), R.id.leiji_money, "field 'leiji_money'", IconFontTextView.class);
        target.leiji_num = Utils.castView(click(source, R.id.leiji_num, "field 'leiji_num' and method 'onViewClicked'"), R.id.leiji_num, "field 'leiji_num'", IconFontTextView.class);
        target.home_replace_1 = Utils.findRequiredViewAsType(source, R.id.home_replace_1, "field 'home_replace_1'", ImageView.class);
        target.home_replace_2 = Utils.findRequiredViewAsType(source, R.id.home_replace_2, "field 'home_replace_2'", ImageView.class);
        target.home_replace_5 = Utils.findRequiredViewAsType(source, R.id.home_replace_5, "field 'home_replace_5'", ImageView.class);
        target.home_replace_6 = Utils.findRequiredViewAsType(source, R.id.home_replace_6, "field 'home_replace_6'", ImageView.class);
        target.scanCodeUpgradeStatus = Utils.findRequiredViewAsType(source, R.id.scanCodeUpgradeStatus, "field 'scanCodeUpgradeStatus'", TextView.class);
        target.settlementPassTv = Utils.findRequiredViewAsType(source, R.id.settlementPassTv, "field 'settlementPassTv'", TextView.class);
        target.signUpRightAwayTv2 = Utils.findRequiredViewAsType(source, R.id.signUpRightAwayTv2, "field 'signUpRightAwayTv2'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.messageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTime'", TextView.class);
        target.message2 = Utils.findRequiredViewAsType(source, R.id.message2, "field 'message2'", TextView.class);
        target.message2Time = Utils.findRequiredViewAsType(source, R.id.message2_time, "field 'message2Time'", TextView.class);
        target.ly_register_1 = Utils.castView(click(source, R.id.ly_register_1, "field 'ly_register_1' and method 'onViewClicked'"), R.id.ly_register_1, "field 'ly_register_1'", LinearLayout.class);
        // The field menuLin is bound to R.id.updateLin, not to an id of its own name.
        target.menuLin = Utils.findRequiredViewAsType(source, R.id.updateLin, "field 'menuLin'", RelativeLayout.class);
        target.ly_top = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'ly_top'", RelativeLayout.class);
        target.titleImgBg = Utils.findRequiredViewAsType(source, R.id.titleImgBg, "field 'titleImgBg'", ImageView.class);
        target.newYearIconLin = Utils.findRequiredViewAsType(source, R.id.newYearIconLin, "field 'newYearIconLin'", LinearLayout.class);
        // These entries have no field, only a click binding. onViewClicked must tell them apart by
        // view id.
        int[] entries = {R.id.click_data_home, R.id.updateList_5, R.id.updateList_4, R.id.updateList_2, R.id.updateList_7,
                R.id.updateList_6, R.id.updateList_8, R.id.updateList_10, R.id.updateList_9, R.id.updateList_11};
        for (int id : entries) {
            click(source, id, "method 'onViewClicked'");
        }
    }

    /** Finds the view and sends its taps to onViewClicked. */
    private View click(View source, int id, String who) {
        // This throws if the layout has no view with this id. The message names the field or
        // method that needed it.
        View view = Utils.findRequiredView(source, id, who);
        clickViews.add(view);
        // The debouncing listener collapses taps that arrive in quick succession into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This reads this binding's target field, which unbind sets to null. unbind also
                // removes every listener in clickViews, so no later tap reaches a null target.
                target.onViewClicked(v);
            }
        });
        return view;
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws here, before clickViews, already null, is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nestScroview = null;
        target.refreshLayout = null;
        target.banner = null;
        target.lin3 = null;
        target.btn_kefu = null;
        target.eyes_img = null;
        target.switchMer = null;
        target.bussion_name = null;
        target.leiji_money = null;
        target.leiji_num = null;
        target.home_replace_1 = null;
        target.home_replace_2 = null;
        target.home_replace_5 = null;
        target.home_replace_6 = null;
        target.scanCodeUpgradeStatus = null;
        target.settlementPassTv = null;
        target.signUpRightAwayTv2 = null;
        target.message = null;
        target.messageTime = null;
        target.message2 = null;
        target.message2Time = null;
        target.ly_register_1 = null;
        target.menuLin = null;
        target.ly_top = null;
        target.titleImgBg = null;
        target.newYearIconLin = null;

        // Removing the listeners lets the views stop referring to this binding and the fragment.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}

/*
 * Connects a CoupnosActivity to its layout by looking up the required title, tab and pager views
 * and storing them in the activity's fields. unbind clears those fields and throws if called
 * twice. No click listeners are attached.
 */
package com.obvetor.shouft.merchants.ui.activity.coupnos;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/** 卡券列表集合  */

public class CoupnosActivity_ViewBinding implements  Unbinder{

    public CoupnosActivity target;

    /**
     * Each lookup throws if its id is missing under source or has the wrong type.
     */
    public CoupnosActivity_ViewBinding(CoupnosActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CoupnosActivity target = this.target;
        // Rejects a second unbind once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.mytab = null;
        target.viewpager = null;

    }
}

/*
 * Connects a CopunosDetailsActivity to its layout. The constructor finds each required view under
 * source, stores it in the activity's fields, and routes clicks on the calendar view to the
 * activity's onClick through a debouncing listener. unbind clears those fields, removes that
 * listener and drops the binder's own references; calling it a second time throws.
 */
package com.obvetor.shouft.merchants.ui.activity.coupnos;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * 卡券详情--使用明细
 */

public class CopunosDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound. unbind sets it to null, and that null is what the double-unbind check
     * tests.
     */
    public CopunosDetailsActivity target;

    /**
     * The binder's own reference to the calendar view. It lets unbind remove the listener after
     * target.calendar has already been cleared.
     */
    public View calendarView;

    /**
     * Every lookup is required, so a missing id or a wrong view type makes Utils throw, quoting
     * the description string. The activity's layout must contain all fourteen ids.
     */
    public CopunosDetailsActivity_ViewBinding(final CopunosDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
        target.monery = Utils.findRequiredViewAsType(source, R.id.monery, "field 'monery'", TextView.class);
        target.allMonery = Utils.findRequiredViewAsType(source, R.id.allMonery, "field 'allMonery'", TextView.class);
        target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
        target.monerSyymbol = Utils.findRequiredViewAsType(source, R.id.monerSyymbol, "field 'monerSyymbol'", TextView.class);
        // The calendar is found once, cast to ImageView for the activity's field, and the same
        // view then receives the click listener.
        view = Utils.findRequiredView(source, R.id.calendar, "field 'calendar' and method 'onClick'");
        target.calendar = Utils.castView(view, R.id.calendar, "field 'calendar'", ImageView.class);
        calendarView = view;
        // The debouncing listener ignores a click that arrives before the previous click's
        // re-enable step has run, so a quick double tap opens the date picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CopunosDetailsActivity target = this.target;
        // Rejects a second unbind once target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.noDataLin = null;
        target.name = null;
        target.number = null;
        target.time = null;
        target.introduction = null;
        target.monery = null;
        target.allMonery = null;
        target.source = null;
        target.monerSyymbol = null;
        target.calendar = null;
        target.headView = null;

        // The listener is removed last, after the activity's fields are cleared, using the
        // reference kept in calendarView.
        calendarView.setOnClickListener(null);
        calendarView = null;
    }
}

/*
 * Binds five view fields of RealnameinformationActivity to the views with those ids in source.
 * Clicks on btn_upatecard go through a debounced listener to onViewClicked. unbind reverses both,
 * and a second call throws.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class RealnameinformationActivity_ViewBinding implements Unbinder {
    public RealnameinformationActivity target;

    /**
     * Holds the one view that got a listener, so unbind can remove it.
     */
    public View view2131230981;

    public RealnameinformationActivity_ViewBinding(final RealnameinformationActivity target, View source) {
        this.target = target;

        View view;
        target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", TextView.class);
        target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        // The lookup and cast are separate steps so the same view can be stored and also given the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_upatecard, "field 'btn_upatecard' and method 'onViewClicked'");
        target.btn_upatecard = Utils.castView(view, R.id.btn_upatecard, "field 'btn_upatecard'", LinearLayout.class);
        view2131230981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked switches on the view id, and btn_upatecard is its only case.
                target.onViewClicked(v);
            }
        });
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    }

    @Override
    public void unbind() {
        RealnameinformationActivity target = this.target;
        // The first unbind set target to null, so calling it again fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_name = null;
        target.edt_card_num = null;
        target.time = null;
        target.btn_upatecard = null;
        target.titlebarView = null;

        // The listener captures target. Removing it stops the view from keeping the activity
        // reachable.
        view2131230981.setOnClickListener(null);
        view2131230981 = null;
    }
}

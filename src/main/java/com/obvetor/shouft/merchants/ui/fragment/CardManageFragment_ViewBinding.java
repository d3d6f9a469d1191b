/*
 * Connects a CardManageFragment to its inflated layout. The constructor looks up each view in
 * source, stores five of them on the fragment and routes clicks from four of them to
 * target.OnClick. unbind reverses this once, clearing the fragment's fields and the listeners.
 */
package com.obvetor.shouft.merchants.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;

public class CardManageFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    public CardManageFragment target;

    public View firstClickView;
    public View secondClickView;
    public View lookTanView;
    public View thirdClickView;

    public CardManageFragment_ViewBinding(final CardManageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another class, so a layout mismatch fails at bind time.
        target.ly_automaticNo = Utils.findRequiredViewAsType(source, R.id.ly_automaticNo, "field 'ly_automaticNo'", LinearLayout.class);
        target.rl_automaticYes = Utils.findRequiredViewAsType(source, R.id.rl_automaticYes, "field 'rl_automaticYes'", RelativeLayout.class);
        target.ly_mergeNo = Utils.findRequiredViewAsType(source, R.id.ly_mergeNo, "field 'ly_mergeNo'", LinearLayout.class);
        target.rl_mergeYes = Utils.findRequiredViewAsType(source, R.id.rl_mergeYes, "field 'rl_mergeYes'", RelativeLayout.class);

        // ly_looktan_1 is both a field and a click target, so it is looked up once and the same
        // view is cast for the field and given the listener.
        lookTanView = Utils.findRequiredView(source, R.id.ly_looktan_1, "field 'ly_looktan_1' and method 'OnClick'");
        target.ly_looktan_1 = Utils.castView(lookTanView, R.id.ly_looktan_1, "field 'ly_looktan_1'", LinearLayout.class);
        // The debouncing listener filters rapid repeat clicks before doClick hands the view to
        // OnClick.
        lookTanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

        firstClickView = Utils.findRequiredView(source, R.id.zd_setting, "method 'OnClick'");
        firstClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        secondClickView = Utils.findRequiredView(source, R.id.hb_setting, "method 'OnClick'");
        secondClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        thirdClickView = Utils.findRequiredView(source, R.id.ly_looktan, "method 'OnClick'");
        thirdClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        CardManageFragment target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ly_automaticNo = null;
        target.rl_automaticYes = null;
        target.ly_mergeNo = null;
        target.rl_mergeYes = null;
        target.ly_looktan_1 = null;

        // The listeners capture target, so removing them stops the views from keeping the fragment
        // reachable.
        lookTanView.setOnClickListener(null);
        lookTanView = null;
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
        thirdClickView.setOnClickListener(null);
        thirdClickView = null;
    }
}

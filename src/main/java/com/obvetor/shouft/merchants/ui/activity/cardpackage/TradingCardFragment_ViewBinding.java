/*
 * Butter Knife binding for TradingCardFragment. The constructor stores the fragment's four views
 * in its fields and routes clicks on the toggle, back, instructions and add-card views into
 * onClick, which branches on the view id. Each clickable view is also kept in a field here so
 * unbind can detach its listener. unbind also clears the fragment's fields, and a second call
 * throws.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;

public class TradingCardFragment_ViewBinding implements Unbinder {
    public TradingCardFragment target;

    /**
     * view2131231269 holds the toggle, view2131230837 back, view2131231270 instructions and
     * view2131231581 the add-card view.
     */
    public View view2131231269;
    public View view2131230837;
    public View view2131231270;
    public View view2131231581;

    public TradingCardFragment_ViewBinding(TradingCardFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type.
        target.ly_add = Utils.findRequiredViewAsType(source, R.id.ly_add, "field 'ly_add'", LinearLayout.class);
        target.ly_add_new = Utils.findRequiredViewAsType(source, R.id.ly_add_new, "field 'ly_add_new'", RelativeLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // The toggle is both a field and a click target, so it is found once and then cast for the
        // field.
        view = Utils.findRequiredView(source, R.id.expansion, "field 'expansion' and method 'onClick'");
        target.expansion = Utils.castView(view, R.id.expansion, "field 'expansion'", TextView.class);
        view2131231269 = view;
        // Debouncing drops clicks that come in quick succession, so one tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Back, instructions and add-card are click targets only and are never stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131230837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.instructions, "method 'onClick'");
        view2131231270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_addCard, "method 'onClick'");
        view2131231581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TradingCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ly_add = null;
        target.ly_add_new = null;
        target.recycler = null;
        target.expansion = null;

        // Removing the listeners means the views no longer refer to the fragment after unbinding.
        view2131231269.setOnClickListener(null);
        view2131231269 = null;
        view2131230837.setOnClickListener(null);
        view2131230837 = null;
        view2131231270.setOnClickListener(null);
        view2131231270 = null;
        view2131231581.setOnClickListener(null);
        view2131231581 = null;
    }
}

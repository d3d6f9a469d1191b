/*
 * Connects MyDebitCardFragment to its layout. The constructor looks up the three views by id,
 * assigns them to the fragment's public fields and routes clicks on the update button to
 * onViewClicked, and unbind reverses all of it. Each lookup is required, so a layout missing one
 * of these ids fails at bind time rather than later.
 */
package com.obvetor.shouft.merchants.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.IconFontTextView;

public class MyDebitCardFragment_ViewBinding implements Unbinder {
    public MyDebitCardFragment target;

    public View clickedView;

    public MyDebitCardFragment_ViewBinding(MyDebitCardFragment target, View source) {
        this.target = target;

        target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
        target.bank_id = Utils.findRequiredViewAsType(source, R.id.bank_id, "field 'bank_id'", IconFontTextView.class);
        // One lookup serves both the field and the click handler, which is why the failure message
        // names both.
        View view = Utils.findRequiredView(source, R.id.btn_upatecard, "field 'btn_upatecard' and method 'onViewClicked'");
        target.btn_upatecard = Utils.castView(view, R.id.btn_upatecard, "field 'btn_upatecard'", LinearLayout.class);
        // Kept so unbind can still detach the listener after the fragment's fields are cleared.
        clickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyDebitCardFragment target = this.target;
        // Unbinding twice is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bank_name = null;
        target.bank_id = null;
        target.btn_upatecard = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}

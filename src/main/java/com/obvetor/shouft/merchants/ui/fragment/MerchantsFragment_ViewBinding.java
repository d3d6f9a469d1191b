package com.obvetor.shouft.merchants.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;

/**
 * Binds the basic information tab's views; the copy icon and the store photos row go to onClick.
 */
public class MerchantsFragment_ViewBinding implements Unbinder {
    public MerchantsFragment target;

    /**
     * These are kept so unbind can remove the listeners. The store photos row has no field of its
     * own in the fragment.
     */
    public View copyView;

    public View businessPremisesView;

    public MerchantsFragment_ViewBinding(final MerchantsFragment target, View source) {
        this.target = target;

        target.mer_name = Utils.findRequiredViewAsType(source, R.id.merName, "field 'mer_name'", TextView.class);
        target.mer_num = Utils.findRequiredViewAsType(source, R.id.merId, "field 'mer_num'", TextView.class);
        target.mer_time = Utils.findRequiredViewAsType(source, R.id.mer_time, "field 'mer_time'", TextView.class);
        target.mer_address = Utils.findRequiredViewAsType(source, R.id.address, "field 'mer_address'", TextView.class);
        // One lookup serves both the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.copy_merCode, "field 'copy_merCode' and method 'onClick'");
        target.copy_merCode = Utils.castView(view, R.id.copy_merCode, "field 'copy_merCode'", ImageView.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This uses the final constructor parameter, not the field that unbind clears.
                // Removing the listeners in unbind is what stops later taps.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.businessPremises, "method 'onClick'");
        businessPremisesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mer_name = null;
        target.mer_num = null;
        target.mer_time = null;
        target.mer_address = null;
        target.copy_merCode = null;

        // The listeners are cleared after the fields, and the views dropped, so no tap reaches a
        // fragment whose fields are null.
        copyView.setOnClickListener(null);
        copyView = null;
        businessPremisesView.setOnClickListener(null);
        businessPremisesView = null;
    }
}

package com.obvetor.shouft.merchants.ui.activity.coupnos;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * Copies the order page's views into the activity's fields and sends submit clicks to
 * onViewClicked. Rapid repeat clicks are collapsed into one.
 */
public class CoupnosOrderActivity_ViewBinding implements Unbinder {
    public CoupnosOrderActivity target;
    public View submitView;

    public CoupnosOrderActivity_ViewBinding(final CoupnosOrderActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        // The submit view is kept here only so that unbind can detach its listener.
        submitView = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CoupnosOrderActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.recycler = null;
        target.noDataLin = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}

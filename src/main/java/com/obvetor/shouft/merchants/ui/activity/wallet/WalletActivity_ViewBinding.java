/*
 * Binds WalletActivity's views by id onto its public fields and routes clicks on R.id.button to
 * onClick through a debouncing listener. The string arguments only label the field or method in
 * the error when a required view is missing. unbind clears the fields and the click listener, and
 * a second unbind throws.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * 钱包 2
 */
public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public WalletActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    public View buttonView;

    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        // Titlebar view
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);

        target.monery = Utils.findRequiredViewAsType(source, R.id.monery, "field 'monery'",TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'",
                RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'",
                LinearLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");

        // The button has no field in the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind throws instead of clearing the fields
        // again.
        this.target = null;

        target.titlebarView = null;
        target.monery = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.noDataLin = null;
        target.line = null;

        // Removes the listener that holds the activity, so the button no longer calls into it
        // after unbinding.
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}

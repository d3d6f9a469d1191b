/*
 * Binds WalletDetailsActivity's six view fields by id, failing with the quoted field name if a
 * required view is missing. No click handlers are bound, so unbind only clears those fields, and a
 * second unbind throws.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * 钱包-明细
 */
public class WalletDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public WalletDetailsActivity target;

    public WalletDetailsActivity_ViewBinding(WalletDetailsActivity target, View source) {
        this.target = target;

        // Titlebar view
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);

        target.enterIntoAccount = Utils.findRequiredViewAsType(source, R.id.enterIntoAccount, "field 'enterIntoAccount'",TextView.class);

        target.makeAnAccount = Utils.findRequiredViewAsType(source, R.id.makeAnAccount, "field 'makeAnAccount'",TextView.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'",
                RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'",
                LinearLayout.class);

    }

    @Override
    public void unbind() {
        WalletDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind throws instead of clearing the fields again.
        this.target = null;

        target.titlebarView = null;
        target.enterIntoAccount = null;
        target.makeAnAccount = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.noDataLin = null;

    }
}

/*
 * Fills the activity's title bar and list fields from the given root view when constructed, and
 * sets them back to null on unbind, which may be called only once.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class TradingCardInstructionsActivity_ViewBinding implements Unbinder {
    public TradingCardInstructionsActivity target;

    public TradingCardInstructionsActivity_ViewBinding(TradingCardInstructionsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the view is missing or has
        // another type, so the layout must contain both ids.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TradingCardInstructionsActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.recycler = null;
    }
}

/*
 * Wires AddAuthCardActivity to its layout. It fills the target's title bar and two card fields
 * from the source view and gives each of four card views a debounced click listener that forwards
 * to target.onClick. unbind must run once after construction: it clears the target's fields,
 * detaches every listener and drops the stored views.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import android.view.View;
import android.widget.RelativeLayout;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class AddAuthCardActivity_ViewBinding implements Unbinder {
    public AddAuthCardActivity target;

    public View magneticCardView;
    public View preferentialCardView;
    public View transCardView;
    public View tradeCardView;

    public AddAuthCardActivity_ViewBinding(final AddAuthCardActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // preferentialCard and tradeCard are set on the target and also kept here for unbinding;
        // the magnetic stripe and trading card views get only a listener.
        view = Utils.findRequiredView(source, R.id.preferentialCard, "field 'preferentialCard' and method 'onClick'");
        target.preferentialCard = Utils.castView(view, R.id.preferentialCard, "field 'preferentialCard'", RelativeLayout.class);
        preferentialCardView = view;
        // The debouncing listener swallows rapid repeat clicks before they reach onClick, where
        // each click would otherwise start another binding-info request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tradeCard, "field 'tradeCard' and method 'onClick'");
        target.tradeCard = Utils.castView(view, R.id.tradeCard, "field 'tradeCard'", RelativeLayout.class);
        tradeCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.magneticStripeCard, "method 'onClick'");
        magneticCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tradingCards, "method 'onClick'");
        transCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddAuthCardActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.preferentialCard = null;
        target.tradeCard = null;

        // Listeners are removed so the views stop holding references back to the target activity.
        preferentialCardView.setOnClickListener(null);
        preferentialCardView = null;
        tradeCardView.setOnClickListener(null);
        tradeCardView = null;
        magneticCardView.setOnClickListener(null);
        magneticCardView = null;
        transCardView.setOnClickListener(null);
        transCardView = null;
    }
}

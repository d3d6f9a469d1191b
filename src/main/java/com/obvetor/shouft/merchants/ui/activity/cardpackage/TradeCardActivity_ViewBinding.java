/*
 * Butter Knife binding for TradeCardActivity. The constructor finds each required view in the
 * inflated layout, stores it in the activity's fields, and routes clicks on the next button and
 * the card icon into onViewClicked, which tells them apart by id. unbind undoes this and may run
 * only once.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class TradeCardActivity_ViewBinding implements Unbinder {
    public TradeCardActivity target;

    /**
     * view2131230970 keeps the next-button view and view2131231023 the card-icon view, so unbind
     * can detach their listeners.
     */
    public View view2131230970;
    public View view2131231023;

    public TradeCardActivity_ViewBinding(TradeCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch shows up at binding time.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.bankCard = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'bankCard'", EditText.class);
        target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", EditText.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        view2131230970 = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card, "method 'onViewClicked'");
        view2131231023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TradeCardActivity target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.bankCard = null;
        target.idCard = null;
        target.edName = null;
        target.btn_next = null;

        // Listeners are removed so the released views stop referring to the activity.
        view2131230970.setOnClickListener(null);
        view2131230970 = null;
        view2131231023.setOnClickListener(null);
        view2131231023 = null;
    }
}

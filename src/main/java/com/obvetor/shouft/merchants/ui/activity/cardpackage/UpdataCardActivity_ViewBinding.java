/*
 * Connects an UpdataCardActivity to the views of its inflated layout. The constructor looks up
 * each required view under the source view, stores it in the activity's fields, and sends clicks
 * on five views to the activity's single onViewClicked handler through debouncing listeners. The
 * binder keeps its own references to those clicked views, so unbind can detach their listeners and
 * clear both those references and the activity's fields. Construct it once after the layout
 * exists; unbind may run only once, and a second call throws.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * 修改银行卡
 */

public class UpdataCardActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is what makes a second unbind call fail.
     */
    public UpdataCardActivity target;

    /**
     * Clickable views held by the binder itself, so unbind can still reach them after the
     * activity's fields are cleared. addressRel and bankBranchRel have no activity field, so these
     * fields are the only references to them here.
     */
    public View btnNextView;
    public View bankCarmenBtnView;
    public View addCardRlView;
    public View addressRlView;
    public View bankBranchRlView;

    /**
     * findRequiredViewAsType and findRequiredView throw when an id is absent under source, so the
     * layout must contain every id below. The quoted description strings only feed that error
     * message.
     */
    public UpdataCardActivity_ViewBinding(final UpdataCardActivity target, View source) {
        this.target = target;

        // Scratch variable, reused for each view that also gets a click listener.
        View view;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
        target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // For a view with both a field and a click handler, the view is found once as a plain
        // View. castView then checks its type for the field, and the same object receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // re-enable step has run on the main thread. A quick double tap therefore reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_carmen_btn, "field 'bank_carmen_btn' and method 'onViewClicked'");
        target.bank_carmen_btn = Utils.castView(view, R.id.bank_carmen_btn, "field 'bank_carmen_btn'", LinearLayout.class);
        bankCarmenBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_card_rl, "field 'add_card_rl' and method 'onViewClicked'");
        target.add_card_rl = Utils.castView(view, R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
        addCardRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.bankBranch = Utils.findRequiredViewAsType(source, R.id.bankBranch, "field 'bankBranch'", TextView.class);
        target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
        // addressRel is bound only for clicks and is not stored in the activity, so onViewClicked
        // has to recognise it from the view argument it receives.
        view = Utils.findRequiredView(source, R.id.addressRel, "method 'onViewClicked'");
        addressRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bankBranchRel, "method 'onViewClicked'");
        bankBranchRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UpdataCardActivity target = this.target;
        // Rejects a second unbind after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.bank_num = null;
        target.edt_phone = null;
        target.address = null;
        target.titlebarView = null;
        target.btn_next = null;
        target.bank_carmen_btn = null;
        target.add_card_rl = null;
        target.phone = null;
        target.bankBranch = null;
        target.edt_mobile = null;

        // Listeners are removed before the references are dropped, so these views no longer hold
        // callbacks into the activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        bankCarmenBtnView.setOnClickListener(null);
        bankCarmenBtnView = null;
        addCardRlView.setOnClickListener(null);
        addCardRlView = null;
        addressRlView.setOnClickListener(null);
        addressRlView = null;
        bankBranchRlView.setOnClickListener(null);
        bankBranchRlView = null;
    }
}

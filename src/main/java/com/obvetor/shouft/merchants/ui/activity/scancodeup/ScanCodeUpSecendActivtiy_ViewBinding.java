/*
 * Wires the views of ScanCodeUpSecendActivtiy's layout into the activity's fields and routes
 * clicks on six views to the activity's single onViewClicked handler. The constructor looks up
 * each required view under the given root, assigns the typed ones to the target's fields, and
 * keeps the clickable views in this object so their listeners can be removed later. unbind
 * reverses both steps once: it clears the target's view fields and detaches every listener.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class ScanCodeUpSecendActivtiy_ViewBinding implements Unbinder {
    public ScanCodeUpSecendActivtiy target;
    /**
     * These hold each view that received a click listener, kept only so unbind can detach it; the
     * helper_btn, cityRel, bankBranchRel and bankRel views are stored here and never written to a
     * field of the target.
     */
    public View addCardRlView;
    public View btnNextView;
    public View checkAccountView;
    public View bankView;
    public View bankSubView;
    public View cityView;

    /**
     * Every lookup is required, so a missing id or a view of the wrong class makes construction
     * throw, and the description string names the offending field or method in that error.
     */
    public ScanCodeUpSecendActivtiy_ViewBinding(final ScanCodeUpSecendActivtiy target, View source) {
        this.target = target;
        target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", TextView.class);
        target.edt_phoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phoneNumber, "field 'edt_phoneNumber'", EditText.class);
        target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
        // The view is found once as a plain View so the same instance is both cast into the target
        // field and given the click listener.
        View view = Utils.findRequiredView(source, R.id.add_card_rl, "field 'add_card_rl' and method 'onViewClicked'");
        target.add_card_rl = Utils.castView(view, R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
        this.addCardRlView = view;
        // Butter Knife's debouncing listener drops a click that arrives while a previous click
        // from any debounced view is still being handled, so rapid double taps reach onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edt_Bank = Utils.findRequiredViewAsType(source, R.id.edt_Bank, "field 'edt_Bank'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.bankBranch = Utils.findRequiredViewAsType(source, R.id.bankBranch, "field 'bankBranch'", TextView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        View view2 = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view2, R.id.btn_next, "field 'btn_next'", LinearLayout.class);
        this.btnNextView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // helper_btn is bound only for its click; the activity has no field for it.
        View view3 = Utils.findRequiredView(source, R.id.helper_btn, "method 'onViewClicked'");
        this.checkAccountView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.cityRel, "method 'onViewClicked'");
        this.bankView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.bankBranchRel, "method 'onViewClicked'");
        this.bankSubView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.bankRel, "method 'onViewClicked'");
        this.cityView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and then nulling the field makes a second unbind call hit the
        // null check and throw, instead of clearing views twice.
        ScanCodeUpSecendActivtiy target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.edt_name = null;
        target.edt_phoneNumber = null;
        target.bank_num = null;
        target.add_card_rl = null;
        target.edt_Bank = null;
        target.tv_city = null;
        target.bankBranch = null;
        target.titlebarView = null;
        target.btn_next = null;
        // Removing the listeners stops these views from calling into an activity whose bindings
        // are gone.
        this.addCardRlView.setOnClickListener(null);
        this.addCardRlView = null;
        this.btnNextView.setOnClickListener(null);
        this.btnNextView = null;
        this.checkAccountView.setOnClickListener(null);
        this.checkAccountView = null;
        this.bankView.setOnClickListener(null);
        this.bankView = null;
        this.bankSubView.setOnClickListener(null);
        this.bankSubView = null;
        this.cityView.setOnClickListener(null);
        this.cityView = null;
    }
}

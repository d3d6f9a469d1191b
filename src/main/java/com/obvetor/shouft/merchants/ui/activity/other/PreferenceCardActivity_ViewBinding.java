/*
 * Connects a PreferenceCardActivity to the views of an inflated layout, and later undoes that
 * link. The constructor finds each view by id in source and assigns it to the matching public
 * field on the activity. Five of those views also get a debounced click listener that forwards to
 * target.onViewClicked. unbind clears the same fields and removes the listeners. The constructor
 * needs a source that already holds the layout, and unbind works once per instance.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class PreferenceCardActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    public PreferenceCardActivity target;

    /**
     * Each of these five fields holds one view that got a click listener in the constructor, so
     * unbind can remove that listener from exactly that view.
     */
    public View view2131231023;
    public View view2131231371;
    public View view2131230845;
    public View view2131230970;
    public View view2131231439;

    public PreferenceCardActivity_ViewBinding(final PreferenceCardActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's Utils throws IllegalStateException if the id is not found or the view has
        // another type. The quoted description only feeds that exception message.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.edt_idcard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edt_idcard'", EditText.class);
        // For clickable views the lookup and the cast are separate steps, so the same View
        // reference can be stored for unbind and also given the listener.
        view = Utils.findRequiredView(source, R.id.card_carmen_btn, "field 'card_carmen_btn' and method 'onViewClicked'");
        target.card_carmen_btn = Utils.castView(view, R.id.card_carmen_btn, "field 'card_carmen_btn'", ImageView.class);
        view2131231023 = view;
        // ButterKnife's debouncing drops a second click that arrives before the main thread
        // re-enables clicking, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same onViewClicked, so the activity has to tell the
                // views apart by v.getId().
                target.onViewClicked(v);
            }
        });
        // The cast only requires a TextView, so an EditText in the layout also satisfies it.
        target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", TextView.class);
        target.edt_bankcardDate = Utils.findRequiredViewAsType(source, R.id.edt_bankcardDate, "field 'edt_bankcardDate'", EditText.class);
        target.ed_cvn = Utils.findRequiredViewAsType(source, R.id.ed_cvn, "field 'ed_cvn'", EditText.class);
        target.edt_phoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phoneNumber, "field 'edt_phoneNumber'", EditText.class);
        target.edt_phoneCode = Utils.findRequiredViewAsType(source, R.id.edt_phoneCode, "field 'edt_phoneCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.huoqu_code, "field 'huoqu_code' and method 'onViewClicked'");
        target.huoqu_code = Utils.castView(view, R.id.huoqu_code, "field 'huoqu_code'", TextView.class);
        view2131231371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement_img, "field 'agreementImg' and method 'onViewClicked'");
        target.agreementImg = Utils.castView(view, R.id.agreement_img, "field 'agreementImg'", ImageView.class);
        view2131230845 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        view2131230970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // img_cvn2 has no field on the activity. It is looked up only to receive a listener, which
        // is why its message names only the method.
        view = Utils.findRequiredView(source, R.id.img_cvn2, "method 'onViewClicked'");
        view2131231439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PreferenceCardActivity target = this.target;
        // A second unbind on the same instance fails here, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the instance already counts as unbound even if a
        // later step throws.
        this.target = null;

        target.titlebarView = null;
        target.edt_idcard = null;
        target.card_carmen_btn = null;
        target.edt_name = null;
        target.edt_bankcardDate = null;
        target.ed_cvn = null;
        target.edt_phoneNumber = null;
        target.edt_phoneCode = null;
        target.huoqu_code = null;
        target.agreementImg = null;
        target.agreement = null;
        target.btn_next = null;

        // Each listener captures target, so it is removed before the view reference is dropped.
        // Otherwise the view would keep the activity reachable.
        view2131231023.setOnClickListener(null);
        view2131231023 = null;
        view2131231371.setOnClickListener(null);
        view2131231371 = null;
        view2131230845.setOnClickListener(null);
        view2131230845 = null;
        view2131230970.setOnClickListener(null);
        view2131230970 = null;
        view2131231439.setOnClickListener(null);
        view2131231439 = null;
    }
}

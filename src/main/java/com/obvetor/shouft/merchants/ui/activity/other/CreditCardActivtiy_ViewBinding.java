/*
 * Connects CreditCardActivtiy's fields to views in its layout and sends clicks on the camera,
 * verify and finish views to its OnClick method; unbind reverses all of it.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class CreditCardActivtiy_ViewBinding implements Unbinder {
    public CreditCardActivtiy target;

    /**
     * Each lookup throws, naming the field or method, when the id is missing or the view has
     * another type, so the layout and the fields must stay in step.
     */
    public CreditCardActivtiy_ViewBinding(CreditCardActivtiy target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_cardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tv_cardNumber'", TextView.class);
        target.ed_cardNo = Utils.findRequiredViewAsType(source, R.id.ed_cardNo, "field 'ed_cardNo'", EditText.class);
        target.tv_fakahang = Utils.findRequiredViewAsType(source, R.id.tv_fakahang, "field 'tv_fakahang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_camera, "method 'OnClick'");
        // The view is kept so that unbind can remove its listener. DebouncingOnClickListener drops
        // clicks that arrive too close together.
        view2131232012 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivFlash, "method 'OnClick'");
        view2131231475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'OnClick'");
        view2131231456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * These hold the three clickable views between binding and unbind, and are null after unbind.
     */
    public View view2131232012;
    public View view2131231475;
    public View view2131231456;

    /**
     * Clears target first, so a second unbind throws IllegalStateException instead of touching
     * released views. The field references are nulled before the listeners are removed.
     */
    @Override
    public void unbind() {
        CreditCardActivtiy target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.tv_name = null;
        target.tv_cardNumber = null;
        target.ed_cardNo = null;
        target.tv_fakahang = null;


        view2131232012.setOnClickListener(null);
        view2131232012 = null;
        view2131231475.setOnClickListener(null);
        view2131231475 = null;
        view2131231456.setOnClickListener(null);
        view2131231456 = null;
    }
}

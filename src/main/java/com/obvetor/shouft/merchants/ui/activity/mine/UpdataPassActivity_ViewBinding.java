/*
 * ButterKnife binding for UpdataPassActivity. The constructor finds six required views in source
 * and stores them in the activity's fields. It also routes taps on save and getSms to
 * target.onClick through DebouncingOnClickListener. unbind clears those fields and removes both
 * listeners, and it may be called only once per binding.
 */
package com.obvetor.shouft.merchants.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class UpdataPassActivity_ViewBinding implements Unbinder {
    public UpdataPassActivity target;

    /**
     * The raw views are kept so that unbind can remove their click listeners.
     */
    public View saveView;

    public View getSmsView;

    public UpdataPassActivity_ViewBinding(final UpdataPassActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.smsCode = Utils.findRequiredViewAsType(source, R.id.smsCode, "field 'smsCode'", EditText.class);
        target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
        // The same View is used both for the field and for the listener, so the id is looked up
        // once.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.getSms, "field 'getSms' and method 'onClick'");
        target.getSms = Utils.castView(view, R.id.getSms, "field 'getSms'", TextView.class);
        getSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdataPassActivity target = this.target;
        // A second unbind throws, because target is set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.phone = null;
        target.smsCode = null;
        target.pass = null;
        target.save = null;
        target.getSms = null;

        saveView.setOnClickListener(null);
        saveView = null;
        getSmsView.setOnClickListener(null);
        getSmsView = null;
    }
}

package com.obvetor.shouft.merchants.ui.activity.standardstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * Binds the settlement step's views; the authorisation letter and the submit button go to onClick.
 */
public class StandardSettleActivity_ViewBinding implements Unbinder {
    public StandardSettleActivity target;

    public View authorizationImgView;

    public View submitView;

    public StandardSettleActivity_ViewBinding(final StandardSettleActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.settleTypeTv = Utils.findRequiredViewAsType(source, R.id.settleTypeTv, "field 'settleTypeTv'", TextView.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
        target.bankNum = Utils.findRequiredViewAsType(source, R.id.bankNum, "field 'bankNum'", TextView.class);
        target.unincorporatedLin = Utils.findRequiredViewAsType(source, R.id.unincorporatedLin, "field 'unincorporatedLin'", LinearLayout.class);
        // One lookup serves as both the field and the click target; castView ensures it is an
        // ImageView.
        View view = Utils.findRequiredView(source, R.id.authorizationImg, "field 'authorizationImg' and method 'onClick'");
        target.authorizationImg = Utils.castView(view, R.id.authorizationImg, "field 'authorizationImg'", ImageView.class);
        // Kept so unbind can remove the listener after target.authorizationImg has been nulled.
        authorizationImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Submit has no field on the activity, so submitView is the only reference unbind has.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StandardSettleActivity target = this.target;
        // Unbinding can happen only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.settleTypeTv = null;
        target.bankName = null;
        target.bankNum = null;
        target.unincorporatedLin = null;
        target.authorizationImg = null;

        // Listeners are removed through the binding's own references, since the activity's fields
        // are already null.
        authorizationImgView.setOnClickListener(null);
        authorizationImgView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}

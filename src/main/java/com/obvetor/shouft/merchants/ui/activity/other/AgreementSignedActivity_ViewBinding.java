package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * Copies the title bar, signature board and submit button into the activity. Clicks are wired in
 * initView.
 */
public class AgreementSignedActivity_ViewBinding implements Unbinder {
    public AgreementSignedActivity target;

    /**
     * A missing or wrongly typed view throws, naming the field.
     */
    public AgreementSignedActivity_ViewBinding(AgreementSignedActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.signBoard = Utils.findRequiredViewAsType(source, R.id.sign_board, "field 'signBoard'", ImageView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        AgreementSignedActivity target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.signBoard = null;
        target.btnSubmit = null;
    }
}

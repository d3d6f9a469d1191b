/*
 * Fills IncomingReviewStatusActivity's titlebarView and back_list fields from source by id, and
 * the binding fails if either view is missing or of the wrong type. unbind nulls both fields and
 * throws if it is called a second time.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class IncomingReviewStatusActivity_ViewBinding implements Unbinder {
    public IncomingReviewStatusActivity target;

    public IncomingReviewStatusActivity_ViewBinding(IncomingReviewStatusActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.back_list = Utils.findRequiredViewAsType(source, R.id.back_list, "field 'back_list'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IncomingReviewStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes the check above throw on any repeated unbind.
        this.target = null;

        target.titlebarView = null;
        target.back_list = null;
    }
}

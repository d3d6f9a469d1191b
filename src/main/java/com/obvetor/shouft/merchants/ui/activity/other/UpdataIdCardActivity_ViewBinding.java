/*
 * Binds UpdataIdCardActivity's views by id and routes clicks on both card images and the submit
 * button to its onClick. The findRequired calls throw when a view is absent or has the wrong type,
 * and the message names the field. The clickable views are kept in view2 to view4 so unbind can
 * remove their listeners; unbind also clears the activity's fields and may run only once.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class UpdataIdCardActivity_ViewBinding implements Unbinder {
    public UpdataIdCardActivity_ViewBinding(final UpdataIdCardActivity target, View source) {
        this.target = target;
        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        view = Utils.findRequiredView(source, R.id.iv_front_id_card, "field 'mIvFront' and method 'onClick'");
        target.mIvFront = Utils.castView(view, R.id.iv_front_id_card, "field 'mIvFront'", ImageView.class);
        view2 = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the first has been
        // handled on the main thread, so one quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reverse_id_card, "field 'mIvReverse' and method 'onClick'");
        target.mIvReverse = Utils.castView(view, R.id.iv_reverse_id_card, "field 'mIvReverse'", ImageView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.idName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'idName'", TextView.class);
        target.idCard = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'idCard'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        // The submit button has no field in the activity; it is looked up only to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdataIdCardActivity target = this.target;
        // A second call throws instead of clearing the bindings again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titlebarView = null;
        target.mIvFront = null;
        target.mIvReverse = null;
        target.idName = null;
        target.idCard = null;
        target.time = null;
        // Removing the listeners stops the views from holding references to the activity.
        view2.setOnClickListener(null);
        this.view2 = null;
        view3.setOnClickListener(null);
        this.view3 = null;
        view4.setOnClickListener(null);
        this.view4 = null;
    }

    /**
     * Set to null by unbind, which is how the double-unbind check detects a second call.
     */
    public UpdataIdCardActivity target;
    public View view2;
    public View view3;
    public View view4;
}

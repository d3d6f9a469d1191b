/*
 * Binds the views of TerminalActivity's layout into the activity's fields with ButterKnife helpers
 * and clears them again. The constructor does all lookups against the given root view, and unbind
 * nulls the same ten fields, so the activity holds no view references after unbinding. Adding a
 * bound field means adding it in both places.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class TerminalActivity_ViewBinding implements Unbinder {
    public TerminalActivity target;

    /**
     * Each required lookup throws an IllegalStateException naming the field if the ID is missing
     * from source. Typed lookups also throw when the view found is not of the requested class.
     */
    public TerminalActivity_ViewBinding(TerminalActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.sn_image = Utils.findRequiredViewAsType(source, R.id.sn_image, "field 'sn_image'", ImageView.class);
        target.machine_type = Utils.findRequiredViewAsType(source, R.id.machine_type, "field 'machine_type'", TextView.class);
        target.machine_model = Utils.findRequiredViewAsType(source, R.id.machine_model, "field 'machine_model'", TextView.class);
        target.machine_code = Utils.findRequiredViewAsType(source, R.id.machine_code, "field 'machine_code'", TextView.class);
        target.machine_terminal_no = Utils.findRequiredViewAsType(source, R.id.machine_terminal_no, "field 'machine_terminal_no'", TextView.class);
        target.machine_traffic_no = Utils.findRequiredViewAsType(source, R.id.machine_traffic_no, "field 'machine_traffic_no'", TextView.class);
        target.machine_time = Utils.findRequiredViewAsType(source, R.id.machine_time, "field 'machine_time'", TextView.class);
        target.service_charge = Utils.findRequiredViewAsType(source, R.id.service_charge, "field 'service_charge'", TextView.class);
        // Looked up without a type check, so v1 holds whatever view R.id.freeze is.
        target.v1 = Utils.findRequiredView(source, R.id.freeze, "field 'v1'");
    }

    @Override
    public void unbind() {
        // The target reference is cleared before the fields, so a second unbind call sees null and
        // throws instead of silently succeeding.
        TerminalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.sn_image = null;
        target.machine_type = null;
        target.machine_model = null;
        target.machine_code = null;
        target.machine_terminal_no = null;
        target.machine_traffic_no = null;
        target.machine_time = null;
        target.service_charge = null;
        target.v1 = null;
    }
}

/*
 * Binds the views of a MerchantsActivity layout onto its public fields and clears them again. The
 * constructor looks up each view by resource id under the given root view and casts it to the
 * field's type. unbind nulls every field the constructor set and drops the target, so each binding
 * can be unbound only once.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class MerchantsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills. unbind sets it to null, which marks the
     * binding as cleared.
     */
    public MerchantsActivity target;

    public MerchantsActivity_ViewBinding(MerchantsActivity merchantsActivity, View view) {
        this.target = merchantsActivity;
        // Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing under
        // view or if the view is of another type, and the quoted text names the field in the
        // error. The id, not the field name, decides which view fills each field.
        merchantsActivity.titlebarView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titlebarView'", TitlebarView.class);
        merchantsActivity.mer_num = Utils.findRequiredViewAsType(view, R.id.liveness_surface_layout, "field 'mer_num'", TextView.class);
        merchantsActivity.mer_name = Utils.findRequiredViewAsType(view, R.id.liveness_success_image, "field 'mer_name'", TextView.class);
        merchantsActivity.mer_address = Utils.findRequiredViewAsType(view, R.id.liveness_sound, "field 'mer_address'", TextView.class);
        merchantsActivity.mer_time = Utils.findRequiredViewAsType(view, R.id.liveness_top_tips, "field 'mer_time'", TextView.class);
        merchantsActivity.settlement_name = Utils.findRequiredViewAsType(view, R.id.ratio, "field 'settlement_name'", TextView.class);
        merchantsActivity.settlement_card = Utils.findRequiredViewAsType(view, R.id.radio, "field 'settlement_card'", TextView.class);
        merchantsActivity.settlement_bank_card = Utils.findRequiredViewAsType(view, R.id.quxiao, "field 'settlement_bank_card'", TextView.class);
        merchantsActivity.settlement_type = Utils.findRequiredViewAsType(view, R.id.readFlag, "field 'settlement_type'", TextView.class);
        merchantsActivity.bank_name = Utils.findRequiredViewAsType(view, R.id.autoCompleteToStart, "field 'bank_name'", TextView.class);
        merchantsActivity.btn_next = Utils.findRequiredViewAsType(view, R.id.bestChoice, "field 'btn_next'", Button.class);
        merchantsActivity.copy_merCode = Utils.findRequiredViewAsType(view, R.id.carryVelocity, "field 'copy_merCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local first, so the fields can still be cleared after target is set
        // to null.
        MerchantsActivity merchantsActivity = this.target;
        if (merchantsActivity != null) {
            this.target = null;
            merchantsActivity.titlebarView = null;
            merchantsActivity.mer_num = null;
            merchantsActivity.mer_name = null;
            merchantsActivity.mer_address = null;
            merchantsActivity.mer_time = null;
            merchantsActivity.settlement_name = null;
            merchantsActivity.settlement_card = null;
            merchantsActivity.settlement_bank_card = null;
            merchantsActivity.settlement_type = null;
            merchantsActivity.bank_name = null;
            merchantsActivity.btn_next = null;
            merchantsActivity.copy_merCode = null;
            return;
        }
        // Reached only when target is already null, which after construction means unbind has run
        // before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

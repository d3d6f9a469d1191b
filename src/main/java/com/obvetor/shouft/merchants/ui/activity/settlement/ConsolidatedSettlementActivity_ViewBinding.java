/*
 * Binds the settlement activity's views in ButterKnife's generated style. The constructor looks up
 * each id in source, stores the view in the matching target field, and connects three clickable
 * views to target.onClick. Those three click sources are also kept in fields of this class,
 * because unbind needs them to remove their listeners after the target fields are cleared. unbind
 * may run only once; a second call throws.
 */
package com.obvetor.shouft.merchants.ui.activity.settlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundRelativeLayout;
import net.csdn.roundview.RoundTextView;

public class ConsolidatedSettlementActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs. unbind sets it to null and uses that null to detect a repeated call.
     */
    public ConsolidatedSettlementActivity target;

    /**
     * Kept only so that unbind can remove the listeners. consolidatedSettlementView has no
     * matching field in the activity.
     */
    public View recordOfSettlementView;
    public View recordToBeSettledView;
    public View consolidatedSettlementView;

    public ConsolidatedSettlementActivity_ViewBinding(final ConsolidatedSettlementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type. The quoted text names the field in that error message.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.automaticSettlementRel = Utils.findRequiredViewAsType(source, R.id.automaticSettlementRel, "field 'automaticSettlementRel'", RoundRelativeLayout.class);
        target.consolidatedSettlementRel = Utils.findRequiredViewAsType(source, R.id.consolidatedSettlementRel, "field 'consolidatedSettlementRel'", RoundLinearLayout.class);
        target.effectiveOrNot = Utils.findRequiredViewAsType(source, R.id.effectiveOrNot, "field 'effectiveOrNot'", TextView.class);
        target.effectiveOrNot2 = Utils.findRequiredViewAsType(source, R.id.effectiveOrNot2, "field 'effectiveOrNot2'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.imgAuto = Utils.findRequiredViewAsType(source, R.id.imgAuto, "field 'imgAuto'", ImageView.class);
        target.imgMerge = Utils.findRequiredViewAsType(source, R.id.imgMerge, "field 'imgMerge'", ImageView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", ImageView.class);
        // A view that is both a field and a click source is found once as a plain View. It is then
        // cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.recordOfSettlement, "field 'recordOfSettlement' and method 'onClick'");
        target.recordOfSettlement = Utils.castView(view, R.id.recordOfSettlement, "field 'recordOfSettlement'", RoundTextView.class);
        recordOfSettlementView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so rapid taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recordToBeSettled, "field 'recordToBeSettled' and method 'onClick'");
        target.recordToBeSettled = Utils.castView(view, R.id.recordToBeSettled, "field 'recordToBeSettled'", RoundLinearLayout.class);
        recordToBeSettledView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // consolidated_settlement is looked up only for its click, and the activity has no field
        // for it. This is why its description names only the method.
        view = Utils.findRequiredView(source, R.id.consolidated_settlement, "method 'onClick'");
        consolidatedSettlementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConsolidatedSettlementActivity target = this.target;
        // this.target is cleared before the fields, so a second unbind fails here and does not
        // touch the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.automaticSettlementRel = null;
        target.consolidatedSettlementRel = null;
        target.effectiveOrNot = null;
        target.effectiveOrNot2 = null;
        target.tv = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.imgAuto = null;
        target.imgMerge = null;
        target.hint = null;
        target.recordOfSettlement = null;
        target.recordToBeSettled = null;
        target.recycler = null;

        // Listeners are removed through these saved views because the target fields were already
        // set to null above.
        recordOfSettlementView.setOnClickListener(null);
        recordOfSettlementView = null;
        recordToBeSettledView.setOnClickListener(null);
        recordToBeSettledView = null;
        consolidatedSettlementView.setOnClickListener(null);
        consolidatedSettlementView = null;
    }
}

/*
 * Attaches the settlement-card fragment to its inflated layout with Butter Knife helpers. Five
 * text views go into the fragment's fields. The change-record and update-card views get debounced
 * listeners that both call the fragment's single onClick, which tells them apart by view id.
 * unbind clears the fields, detaches both listeners and refuses a second call.
 */
package com.obvetor.shouft.merchants.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;

public class StatementCardFragment_ViewBinding implements Unbinder {
  public StatementCardFragment target;

  /**
   * Neither click-only view has a field in the fragment, so each is held here only so unbind can
   * detach it.
   */
  public View changeRecordView;

  public View updateCardView;

  public StatementCardFragment_ViewBinding(final StatementCardFragment target, View source) {
    this.target = target;

    target.settlement_name = Utils.findRequiredViewAsType(source, R.id.settlement_name, "field 'settlement_name'", TextView.class);
    target.settlement_card = Utils.findRequiredViewAsType(source, R.id.settlement_card, "field 'settlement_card'", TextView.class);
    target.settlement_bank_card = Utils.findRequiredViewAsType(source, R.id.settlement_bank_card, "field 'settlement_bank_card'", TextView.class);
    target.settlement_type = Utils.findRequiredViewAsType(source, R.id.settlement_type, "field 'settlement_type'", TextView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    View view;
    // The error text names only the method, because no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.changeRecord, "method 'onClick'");
    changeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateCard, "method 'onClick'");
    updateCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatementCardFragment target = this.target;
    // target is nulled next, so this check is what stops a repeated unbind from calling methods on
    // views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settlement_name = null;
    target.settlement_card = null;
    target.settlement_bank_card = null;
    target.settlement_type = null;
    target.bank_name = null;

    changeRecordView.setOnClickListener(null);
    changeRecordView = null;
    updateCardView.setOnClickListener(null);
    updateCardView = null;
  }
}

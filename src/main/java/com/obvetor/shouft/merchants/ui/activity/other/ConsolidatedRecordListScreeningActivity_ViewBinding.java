/*
 * Wires ConsolidatedRecordListScreeningActivity to its layout. It looks up each annotated view in
 * the source view and stores it in the activity's public fields. It also attaches click listeners
 * to the time row, submit and reset views, and all three forward to the activity's single onClick.
 * The view references kept here let unbind detach those listeners and null the activity's fields,
 * and a second unbind fails.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class ConsolidatedRecordListScreeningActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and nulled by unbind; null means the bindings were already cleared.
   */
  public ConsolidatedRecordListScreeningActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  public View resetView;

  public View confirmView;

  public View timeRelView;

  public ConsolidatedRecordListScreeningActivity_ViewBinding(
      final ConsolidatedRecordListScreeningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // CheckBox, so a layout change breaks binding immediately.
    target.payTv1 = Utils.findRequiredViewAsType(source, R.id.payTv1, "field 'payTv1'", CheckBox.class);
    target.payTv2 = Utils.findRequiredViewAsType(source, R.id.payTv2, "field 'payTv2'", CheckBox.class);
    target.payTv3 = Utils.findRequiredViewAsType(source, R.id.payTv3, "field 'payTv3'", CheckBox.class);
    target.payTv4 = Utils.findRequiredViewAsType(source, R.id.payTv4, "field 'payTv4'", CheckBox.class);
    target.settleType1 = Utils.findRequiredViewAsType(source, R.id.settleType1, "field 'settleType1'", CheckBox.class);
    target.settleType2 = Utils.findRequiredViewAsType(source, R.id.settleType2, "field 'settleType2'", CheckBox.class);
    target.settleType3 = Utils.findRequiredViewAsType(source, R.id.settleType3, "field 'settleType3'", CheckBox.class);
    target.settleType4 = Utils.findRequiredViewAsType(source, R.id.settleType4, "field 'settleType4'", CheckBox.class);
    target.settleType5 = Utils.findRequiredViewAsType(source, R.id.settleType5, "field 'settleType5'", CheckBox.class);
    target.settleType6 = Utils.findRequiredViewAsType(source, R.id.settleType6, "field 'settleType6'", CheckBox.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTimeTv'", TextView.class);
    // timeRel is both a bound field and a click target, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.timeRel, "field 'timeRel' and method 'onClick'");
    target.timeRel = Utils.castView(view, R.id.timeRel, "field 'timeRel'", RelativeLayout.class);
    timeRelView = view;
    // Each DebouncingOnClickListener calls onClick, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // submit and reset have no field in the activity; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsolidatedRecordListScreeningActivity target = this.target;
    // Calling unbind twice throws instead of clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTv1 = null;
    target.payTv2 = null;
    target.payTv3 = null;
    target.payTv4 = null;
    target.settleType1 = null;
    target.settleType2 = null;
    target.settleType3 = null;
    target.settleType4 = null;
    target.settleType5 = null;
    target.settleType6 = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.timeRel = null;
    target.titlebarView = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    timeRelView.setOnClickListener(null);
    timeRelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}

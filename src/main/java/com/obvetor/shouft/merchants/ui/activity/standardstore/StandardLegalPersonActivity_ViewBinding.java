/*
 * Binds the views of the activity's layout into that activity and routes clicks on four of them to
 * its onClick method through debouncing listeners. The constructor does every lookup with
 * required-view checks and keeps the four clickable views in its own fields. unbind, allowed once,
 * nulls the activity's seven view fields and then removes and drops the four listeners.
 */
package com.obvetor.shouft.merchants.ui.activity.standardstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class StandardLegalPersonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that bindings were
   * already cleared.
   */
  public StandardLegalPersonActivity target;

  public View frontOfIdCardView;

  public View reverseOfIdCardView;

  public View actionView;

  public View secondActionView;

  public StandardLegalPersonActivity_ViewBinding(final StandardLegalPersonActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // Both ID card images are assigned as ImageView fields and are clickable; a missing id or a
    // view of another type throws during construction.
    view = Utils.findRequiredView(source, R.id.theFrontOfIDCard, "field 'theFrontOfIDCard' and method 'onClick'");
    target.theFrontOfIDCard = Utils.castView(view, R.id.theFrontOfIDCard, "field 'theFrontOfIDCard'", ImageView.class);
    frontOfIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reverseOfIDCard, "field 'reverseOfIDCard' and method 'onClick'");
    target.reverseOfIDCard = Utils.castView(view, R.id.reverseOfIDCard, "field 'reverseOfIDCard'", ImageView.class);
    reverseOfIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.idName = Utils.findRequiredViewAsType(source, R.id.idName, "field 'idName'", TextView.class);
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.idNumber, "field 'idNumber'", TextView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
    // The hint view here is only assigned as a TextView field and has no listener, so it has no
    // kept View reference.
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    // Both buttons are bound for their click alone; actionView and secondActionView exist only so
    // unbind can remove these listeners.
    view = Utils.findRequiredView(source, R.id.btnLastStep, "method 'onClick'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
    secondActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StandardLegalPersonActivity target = this.target;
    // A second unbind throws here, because the line below has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.theFrontOfIDCard = null;
    target.reverseOfIDCard = null;
    target.idName = null;
    target.idNumber = null;
    target.validity = null;
    target.hint = null;

    // Listeners are cleared after the activity fields so the released activity receives no further
    // clicks from these views.
    frontOfIdCardView.setOnClickListener(null);
    frontOfIdCardView = null;
    reverseOfIdCardView.setOnClickListener(null);
    reverseOfIdCardView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
  }
}

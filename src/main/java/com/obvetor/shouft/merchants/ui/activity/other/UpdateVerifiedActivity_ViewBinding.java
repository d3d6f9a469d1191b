/*
 * Binds the activity's annotated fields and click handler to the views in the inflated layout. The
 * constructor looks up each required view by ID, checks its type, and assigns it to the matching
 * field. Four of these views also get a debouncing listener that forwards to onViewClicked. Those
 * four are kept so that unbind can detach their listeners, after clearing every field and the
 * target. A second unbind throws.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class UpdateVerifiedActivity_ViewBinding implements Unbinder {
  public UpdateVerifiedActivity target;

  /**
   * These four view references exist only so unbind can remove the click listeners it attached.
   */
  public View frontOfIdCardView;

  public View reverseSideOfIdCardView;

  public View handheldIdCardView;

  public View submitBtnView;

  /**
   * The required-view lookups throw if an ID is absent from the layout or has the wrong type, and
   * the description string names the field or method in that error.
   */
  public UpdateVerifiedActivity_ViewBinding(final UpdateVerifiedActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.front_of_id_card, "field 'front_of_id_card' and method 'onViewClicked'");
    target.front_of_id_card = Utils.castView(view, R.id.front_of_id_card, "field 'front_of_id_card'", ImageView.class);
    frontOfIdCardView = view;
    // The listener is debounced before forwarding, so rapid repeat taps on a photo slot do not
    // open several source dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reverse_side_of_id_card, "field 'reverse_side_of_id_card' and method 'onViewClicked'");
    target.reverse_side_of_id_card = Utils.castView(view, R.id.reverse_side_of_id_card, "field 'reverse_side_of_id_card'", ImageView.class);
    reverseSideOfIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.handheld_id_card, "field 'handheld_id_card' and method 'onViewClicked'");
    target.handheld_id_card = Utils.castView(view, R.id.handheld_id_card, "field 'handheld_id_card'", ImageView.class);
    handheldIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", TextView.class);
    target.idcard_number = Utils.findRequiredViewAsType(source, R.id.idcard_number, "field 'idcard_number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClicked'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", LinearLayout.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing target first makes a repeated call fail fast with IllegalStateException instead of
   * nulling fields twice.
   */
  @Override
  public void unbind() {
    UpdateVerifiedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.titlebarView = null;
    target.front_of_id_card = null;
    target.reverse_side_of_id_card = null;
    target.handheld_id_card = null;
    target.ed_name = null;
    target.idcard_number = null;
    target.time = null;
    target.submit_btn = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    frontOfIdCardView.setOnClickListener(null);
    frontOfIdCardView = null;
    reverseSideOfIdCardView.setOnClickListener(null);
    reverseSideOfIdCardView = null;
    handheldIdCardView.setOnClickListener(null);
    handheldIdCardView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}

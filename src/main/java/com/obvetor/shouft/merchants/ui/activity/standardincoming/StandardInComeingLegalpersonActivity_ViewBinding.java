/*
 * Binds the activity's views by id and routes taps on both card images, save and submit to its
 * onClick through DebouncingOnClickListener. The View references for those four are kept so that
 * unbind can detach their listeners. unbind clears the target's bound fields and may run only
 * once; a second call throws IllegalStateException.
 */
package com.obvetor.shouft.merchants.ui.activity.standardincoming;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class StandardInComeingLegalpersonActivity_ViewBinding implements Unbinder {
  public StandardInComeingLegalpersonActivity target;

  public View frontView;

  public View reverseView;

  public View saveView;

  public View submitView;

  /**
   * findRequiredView fails with the given description when the layout lacks an id. The two card
   * images are cast to ImageView for their fields and get click listeners through the same view
   * variable.
   */
  public StandardInComeingLegalpersonActivity_ViewBinding(
      final StandardInComeingLegalpersonActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.iv_front_id_card, "field 'mIvFront' and method 'onClick'");
    target.mIvFront = Utils.castView(view, R.id.iv_front_id_card, "field 'mIvFront'", ImageView.class);
    frontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse_id_card, "field 'mIvReverse' and method 'onClick'");
    target.mIvReverse = Utils.castView(view, R.id.iv_reverse_id_card, "field 'mIvReverse'", ImageView.class);
    reverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // save and submit bind no field, only the click handler; their View references are kept solely
    // for unbind.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is cleared first so that a repeated call is detected. Then each bound field is nulled
   * and the four click listeners are removed, so the views no longer reach the activity.
   */
  @Override
  public void unbind() {
    StandardInComeingLegalpersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mIvFront = null;
    target.mIvReverse = null;
    target.tv_name = null;
    target.edt_card_num = null;
    target.time = null;

    frontView.setOnClickListener(null);
    frontView = null;
    reverseView.setOnClickListener(null);
    reverseView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

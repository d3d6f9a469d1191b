/*
 * Connects VivisectionActivity's title bar, submit button and agreement text to the views found by
 * id in the source view. Submit clicks go through a debouncing listener into the activity's
 * onClick. unbind nulls those fields and removes the listener; calling it a second time throws
 * IllegalStateException because target is already null.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class VivisectionActivity_ViewBinding implements Unbinder {
  public VivisectionActivity target;

  /**
   * Held so unbind can remove the click listener after the target's button field has been nulled.
   */
  public View submitView;

  public VivisectionActivity_ViewBinding(final VivisectionActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
  }

  @Override
  public void unbind() {
    VivisectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.btn_submit = null;
    target.agreement = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}

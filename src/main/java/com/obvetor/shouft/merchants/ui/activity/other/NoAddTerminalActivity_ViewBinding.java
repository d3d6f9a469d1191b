/*
 * Binds NoAddTerminalActivity's title bar and submit button by id and routes clicks on the button
 * to the activity's onClick. It keeps its own reference to the button view, so unbind can still
 * detach the listener after clearing the activity's fields.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class NoAddTerminalActivity_ViewBinding implements Unbinder {
  public NoAddTerminalActivity target;

  /**
   * Kept apart from target.btn_submit because unbind nulls that field before the listener is
   * removed.
   */
  public View submitView;

  public NoAddTerminalActivity_ViewBinding(final NoAddTerminalActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // The view is first found as a plain View, so one reference serves both the typed field and
    // the listener. The message names both field and method for a failed lookup.
    submitView = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(submitView, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // Butter Knife's debouncing listener drops clicks that arrive before the next frame, so a
    // quick double tap starts AddTerminalActivity once.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NoAddTerminalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.btn_submit = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // listener's captured target.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

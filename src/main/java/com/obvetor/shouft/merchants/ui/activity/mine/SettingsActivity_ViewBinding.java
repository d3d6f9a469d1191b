package com.obvetor.shouft.merchants.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * Binds the title bar and routes the two settings rows to onViewClicked.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  public SettingsActivity target;

  public View updatePassView;

  public View updatePhoneView;

  /**
   * A missing row view makes findRequiredView throw, and its message names onViewClicked.
   */
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // The row views are kept only so that unbind can clear their listeners.
    updatePassView = Utils.findRequiredView(source, R.id.ll_update_pass, "method 'onViewClicked'");
    updatePassView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    updatePhoneView = Utils.findRequiredView(source, R.id.ll_update_phone, "method 'onViewClicked'");
    updatePhoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;

    updatePassView.setOnClickListener(null);
    updatePassView = null;
    updatePhoneView.setOnClickListener(null);
    updatePhoneView = null;
  }
}

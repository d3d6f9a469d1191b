package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * Binds the title bar and the merchant number of SettingWithdrawalActivity; no clicks.
 */
public class SettingWithdrawalActivity_ViewBinding implements Unbinder {
  public SettingWithdrawalActivity target;

  public SettingWithdrawalActivity_ViewBinding(SettingWithdrawalActivity target, View source) {
    this.target = target;

    // Both views are required. A layout without R.id.title or R.id.merId, or with the wrong view
    // type, fails here with an exception naming the field.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.merId = Utils.findRequiredViewAsType(source, R.id.merId, "field 'merId'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingWithdrawalActivity target = this.target;
    // Unbinding twice throws. The target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.merId = null;
  }
}

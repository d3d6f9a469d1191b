/*
 * Binds three views of WithdrawalActivity from a root view. The constructor finds each required
 * view by id and assigns it to the matching field. unbind sets those fields back to null and
 * throws if it is called a second time.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  public WithdrawalActivity target;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
    this.target = target;

    target.ry_binding = Utils.findRequiredViewAsType(source, R.id.ry_binding, "field 'ry_binding'", RelativeLayout.class);
    target.bank_logo = Utils.findRequiredViewAsType(source, R.id.bank_logo, "field 'bank_logo'", ImageView.class);
    target.tx_replace = Utils.findRequiredViewAsType(source, R.id.tx_replace, "field 'tx_replace'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry_binding = null;
    target.bank_logo = null;
    target.tx_replace = null;
  }
}

/*
 * Fills ReceiptWalletActivity's title bar and refresh layout by id and routes withdrawButton
 * clicks, debounced, to the activity's onClick.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class ReceiptWalletActivity_ViewBinding implements Unbinder {
  public ReceiptWalletActivity target;

  /**
   * Held only so unbind can detach its listener, because the activity has no field for this
   * button.
   */
  public View withdrawButtonView;

  public ReceiptWalletActivity_ViewBinding(final ReceiptWalletActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.withdrawButton, "method 'onClick'");
    withdrawButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptWalletActivity target = this.target;
    // A null target means the bindings were already cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;

    // Detaching the listener drops its captured reference to the final target, so the button stops
    // referencing the activity.
    withdrawButtonView.setOnClickListener(null);
    withdrawButtonView = null;
  }
}

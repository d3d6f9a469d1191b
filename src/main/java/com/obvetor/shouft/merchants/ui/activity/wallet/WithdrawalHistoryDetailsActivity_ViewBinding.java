package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * Binds the title bar and the four texts of WithdrawalHistoryDetailsActivity; no clicks.
 */
public class WithdrawalHistoryDetailsActivity_ViewBinding implements Unbinder {
  public WithdrawalHistoryDetailsActivity target;

  public WithdrawalHistoryDetailsActivity_ViewBinding(WithdrawalHistoryDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
    // the layout and these fields must change together.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.withdrawalAmount = Utils.findRequiredViewAsType(source, R.id.withdrawalAmount, "field 'withdrawalAmount'", TextView.class);
    target.withdrawalStatus = Utils.findRequiredViewAsType(source, R.id.withdrawalStatus, "field 'withdrawalStatus'", TextView.class);
    target.withdrawalFee = Utils.findRequiredViewAsType(source, R.id.withdrawalFee, "field 'withdrawalFee'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalHistoryDetailsActivity target = this.target;
    // Unbinding is allowed only once. A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding its old views.
    target.titlebarView = null;
    target.withdrawalAmount = null;
    target.withdrawalStatus = null;
    target.withdrawalFee = null;
    target.content = null;
  }
}

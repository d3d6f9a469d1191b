/*
 * Binds the title bar and amount text into ConsolidatedSettlementQBActivity and sends clicks on
 * tv_finish to its onClick. unbind nulls both fields, detaches the click listener, drops the held
 * views, and throws if it is called twice.
 */
package com.obvetor.shouft.merchants.ui.activity.qb;

import android.view.View;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class ConsolidatedSettlementQBActivity_ViewBinding implements Unbinder {
  public ConsolidatedSettlementQBActivity target;

  /**
   * The view is kept so that unbind can remove the click listener it was given.
   */
  public View clickView;

  public ConsolidatedSettlementQBActivity_ViewBinding(final ConsolidatedSettlementQBActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    clickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConsolidatedSettlementQBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tv_money = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}

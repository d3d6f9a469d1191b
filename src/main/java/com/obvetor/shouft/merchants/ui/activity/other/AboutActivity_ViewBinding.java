/*
 * Binds the return icon, title and other-text views from an inflated layout onto an AboutActivity,
 * and sends debounced clicks on the return icon to its onViewClicked. The constructor needs a root
 * that contains all three ids. unbind reverses the binding once: it nulls the activity's fields
 * and detaches the click listener.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.IconFontTextView;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public View tvReturnView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", IconFontTextView.class);
    tvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", IconFontTextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call throws because the first one already nulled target, so tvReturnView is
    // never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReturn = null;
    target.tvTitle = null;
    target.tvOther = null;

    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
  }
}

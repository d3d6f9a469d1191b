/*
 * Attaches WebViewActivity's progress bar, title, top-bar layout and web view container by id. It
 * binds both the return view and the other view to one onViewClicked handler through debouncing
 * listeners. The constructor needs every id present, since the findRequired lookups throw when a
 * view is missing. unbind clears all six fields, removes both listeners and throws
 * IllegalStateException if called again.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import com.obvetor.shouft.merchants.R;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.IconFontTextView;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity target;

  /**
   * returnView and otherView keep the two clickable views so unbind can clear their listeners.
   * Both forward to the same onViewClicked and pass the clicked view as its argument.
   */
  public View returnView;

  public View otherView;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Looked up as a plain View first, so the same reference can get the listener after being cast
    // for the tvReturn field.
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", IconFontTextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTopbarLayout = Utils.findRequiredViewAsType(source, R.id.rl_topbar_layout, "field 'rlTopbarLayout'", RelativeLayout.class);
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webViewContainer'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvReturn = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.rlTopbarLayout = null;
    target.webViewContainer = null;

    // Listeners are removed through the held views rather than the target's fields, which were
    // nulled just above.
    returnView.setOnClickListener(null);
    returnView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}

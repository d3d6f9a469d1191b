package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * Both buttons share onViewClicked, which tells them apart by view id.
 */
public class ScanCodeUpActivity_ViewBinding implements Unbinder {
  public ScanCodeUpActivity target;

  public View reportView;

  public View recordsView;

  public ScanCodeUpActivity_ViewBinding(final ScanCodeUpActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    reportView = Utils.findRequiredView(source, R.id.report, "method 'onViewClicked'");
    // The debouncing listener drops a rapid repeat click, so a double tap does not start the next
    // screen twice.
    reportView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    recordsView = Utils.findRequiredView(source, R.id.records, "method 'onViewClicked'");
    recordsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeUpActivity target = this.target;
    // Unbinding can happen only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    recordsView.setOnClickListener(null);
    recordsView = null;
  }
}

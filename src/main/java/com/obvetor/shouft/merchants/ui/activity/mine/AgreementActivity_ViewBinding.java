package com.obvetor.shouft.merchants.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * Binds the title bar and routes the two agreement rows to onViewClicked.
 */
public class AgreementActivity_ViewBinding implements Unbinder {
  public AgreementActivity target;

  public View protocolView;

  public View privacyView;

  /**
   * A missing view makes findRequiredView throw, and the quoted text names the field or method in
   * that error.
   */
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // The two row views are kept only so that unbind can remove their listeners.
    protocolView = Utils.findRequiredView(source, R.id.protocol, "method 'onViewClicked'");
    protocolView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    privacyView = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    privacyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // Calling unbind twice throws here, so the fields are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;

    protocolView.setOnClickListener(null);
    protocolView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}

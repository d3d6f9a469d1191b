package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * Binds the title bar of FocusonPublicActivity.
 */
public class FocusonPublicActivity_ViewBinding implements Unbinder {
  public FocusonPublicActivity target;

  public FocusonPublicActivity_ViewBinding(FocusonPublicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no R.id.title or it is not a TitlebarView.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
  }

  @Override
  public void unbind() {
    FocusonPublicActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
  }
}

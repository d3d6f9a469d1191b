package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

/**
 * Copies the title bar into the activity. The page binds no clicks.
 */
public class EarningsActivity_ViewBinding implements Unbinder {
  public EarningsActivity target;

  public EarningsActivity_ViewBinding(EarningsActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
  }

  @Override
  public void unbind() {
    EarningsActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
  }
}

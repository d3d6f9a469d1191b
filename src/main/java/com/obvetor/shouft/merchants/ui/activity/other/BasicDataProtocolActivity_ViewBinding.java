/*
 * Fills BasicDataProtocolActivity's title bar and submit fields from the source view hierarchy and
 * clears them again in unbind. No click listeners are installed here because the activity wires
 * its own.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class BasicDataProtocolActivity_ViewBinding implements Unbinder {
  public BasicDataProtocolActivity target;

  public BasicDataProtocolActivity_ViewBinding(BasicDataProtocolActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BasicDataProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.titlebarView = null;
    target.submit = null;
  }
}

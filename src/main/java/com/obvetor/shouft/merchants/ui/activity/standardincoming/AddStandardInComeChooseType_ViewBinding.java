/*
 * Butter Knife binding for AddStandardInComeChooseType: the constructor looks up the title bar and
 * the two choice views in the given source view, stores the title bar in the target, and gives
 * each choice view a debouncing listener that forwards the click to target.onClick. unbind clears
 * the target, the title bar field and both listeners, and a second unbind call throws
 * IllegalStateException because the target is already null.
 */
package com.obvetor.shouft.merchants.ui.activity.standardincoming;

import android.view.View;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class AddStandardInComeChooseType_ViewBinding implements Unbinder {
  public AddStandardInComeChooseType target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  public View view2131232269;

  public View view2131232152;

  public AddStandardInComeChooseType_ViewBinding(final AddStandardInComeChooseType target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.tiny, "method 'onClick'");
    view2131232269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.standard, "method 'onClick'");
    view2131232152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddStandardInComeChooseType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;

    view2131232269.setOnClickListener(null);
    view2131232269 = null;
    view2131232152.setOnClickListener(null);
    view2131232152 = null;
  }
}

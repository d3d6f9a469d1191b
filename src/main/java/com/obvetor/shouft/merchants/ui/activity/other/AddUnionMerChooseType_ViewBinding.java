/*
 * Connects the chooser activity to its layout. The constructor looks up the title bar and both
 * buttons as required views, and routes clicks on tv_check and next to the single onClick method
 * through debouncing listeners. It keeps the two button views so that unbind can detach their
 * listeners and clear every reference it set.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class AddUnionMerChooseType_ViewBinding implements Unbinder {
  public AddUnionMerChooseType target;

  public View checkView;

  public View nextView;

  public AddUnionMerChooseType_ViewBinding(final AddUnionMerChooseType target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onClick'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddUnionMerChooseType target = this.target;
    // Unbinding a second time throws, because the target is cleared on the first call and the null
    // check catches the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;

    checkView.setOnClickListener(null);
    checkView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}

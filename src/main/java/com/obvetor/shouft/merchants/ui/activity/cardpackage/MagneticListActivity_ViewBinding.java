/*
 * Butter Knife binding for the card list screen: it fills four view fields and wires the expansion
 * and addCard views to the activity's onClick through debouncing listeners. It keeps both
 * clickable views so that unbind can detach their listeners and then drop every reference.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class MagneticListActivity_ViewBinding implements Unbinder {
  public MagneticListActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  public View viewExpansion;

  public View viewAdd;

  @UiThread
  public MagneticListActivity_ViewBinding(final MagneticListActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    // The expansion view is both a field and a click target, so it is fetched once, cast for the
    // field, and used again for the listener.
    view = Utils.findRequiredView(source, R.id.expansion, "field 'expansion' and method 'onClick'");
    target.expansion = Utils.castView(view, R.id.expansion, "field 'expansion'", TextView.class);
    viewExpansion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // addCard is used only as a click target, so no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.addCard, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MagneticListActivity target = this.target;
    // A second unbind fails here because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recyclerView = null;
    target.noDataLin = null;
    target.expansion = null;

    // Listeners are removed before the references are dropped, so a later click cannot reach the
    // released activity.
    viewExpansion.setOnClickListener(null);
    viewExpansion = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}

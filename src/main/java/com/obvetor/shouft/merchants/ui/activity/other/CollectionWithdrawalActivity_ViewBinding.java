/*
 * Binds CollectionWithdrawalActivity's title bar, refresh layout, list and empty view as required
 * views, with no click handlers. unbind nulls those four fields and throws if it is called a
 * second time.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class CollectionWithdrawalActivity_ViewBinding implements Unbinder {
  public CollectionWithdrawalActivity target;

  public CollectionWithdrawalActivity_ViewBinding(CollectionWithdrawalActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type, so the
    // layout must provide all four.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectionWithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeated unbind throw instead of
    // touching the activity again.
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}

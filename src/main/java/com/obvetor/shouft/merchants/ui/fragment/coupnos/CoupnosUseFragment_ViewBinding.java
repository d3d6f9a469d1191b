/*
 * Binds the fragment's refreshLayout, recycler and noDataLin fields to views found by id in the
 * layout, and clears them again on unbind.
 */
package com.obvetor.shouft.merchants.ui.fragment.coupnos;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;

public class CoupnosUseFragment_ViewBinding implements Unbinder {
  public CoupnosUseFragment target;

  public CoupnosUseFragment_ViewBinding(CoupnosUseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so the layout must
    // contain all three ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoupnosUseFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}

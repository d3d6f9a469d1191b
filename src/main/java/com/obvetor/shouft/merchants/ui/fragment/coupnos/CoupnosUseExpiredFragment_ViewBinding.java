/*
 * Connects CoupnosUseExpiredFragment's refreshLayout, recycler and noDataLin fields to the views
 * with matching ids under the source view, and nulls them again on unbind.
 */
package com.obvetor.shouft.merchants.ui.fragment.coupnos;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;

public class CoupnosUseExpiredFragment_ViewBinding implements Unbinder {
  public CoupnosUseExpiredFragment target;

  /**
   * Each required, typed lookup fails at once if the id is missing or the view has another class.
   */
  public CoupnosUseExpiredFragment_ViewBinding(CoupnosUseExpiredFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoupnosUseExpiredFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}

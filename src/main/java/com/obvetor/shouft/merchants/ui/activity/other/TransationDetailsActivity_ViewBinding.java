package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the title bar, the merchant number and the list of TransationDetailsActivity; no clicks.
 */
public class TransationDetailsActivity_ViewBinding implements Unbinder {
  public TransationDetailsActivity target;

  public TransationDetailsActivity_ViewBinding(TransationDetailsActivity target, View source) {
    this.target = target;

    // All four views are required. A missing id or wrong view type throws here, naming the field.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.merId = Utils.findRequiredViewAsType(source, R.id.merId, "field 'merId'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransationDetailsActivity target = this.target;
    // Unbinding twice throws. The fields are nulled so the activity no longer reaches the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.merId = null;
    target.refreshLayout = null;
    target.recycler = null;
  }
}

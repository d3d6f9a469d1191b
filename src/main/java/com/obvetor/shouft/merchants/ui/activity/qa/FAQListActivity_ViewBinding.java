/*
 * Binds four views of the FAQ list screen. The constructor looks up each required view in the
 * source view by its resource id, casts it to the field's type and stores it in the given
 * FAQListActivity. unbind clears those fields and the held target, and a second call throws.
 */
package com.obvetor.shouft.merchants.ui.activity.qa;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class FAQListActivity_ViewBinding implements Unbinder {
  public FAQListActivity target;

  public FAQListActivity_ViewBinding(FAQListActivity target, View source) {
    this.target = target;

    // If the id is missing from the layout, the lookup throws, and the quoted text names the field
    // in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FAQListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind meets the null check above and
    // fails.
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.titlebarView = null;
    target.noDataLin = null;
  }
}

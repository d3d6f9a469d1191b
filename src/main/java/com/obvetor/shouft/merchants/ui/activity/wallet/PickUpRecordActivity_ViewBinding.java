/*
 * Fills PickUpRecordActivity's four view fields by id from the layout root; unbind sets them back
 * to null.
 */
package com.obvetor.shouft.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class PickUpRecordActivity_ViewBinding implements Unbinder {
  public PickUpRecordActivity target;

  /**
   * Any missing or mistyped id throws here, and the message names the quoted field.
   */
  public PickUpRecordActivity_ViewBinding(PickUpRecordActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PickUpRecordActivity target = this.target;
    // unbind can run only once; the second call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}

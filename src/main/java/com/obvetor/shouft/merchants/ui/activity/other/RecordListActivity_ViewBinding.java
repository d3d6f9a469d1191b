/*
 * Assigns four view fields of RecordListActivity from the views with those ids in source, and
 * unbind sets them back to null. No click listeners are involved. Each lookup throws if the id is
 * missing or the view has another type, so the layout must contain all four views.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class RecordListActivity_ViewBinding implements Unbinder {
    public RecordListActivity target;

    public RecordListActivity_ViewBinding(RecordListActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecordListActivity target = this.target;
        // The first unbind set target to null, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.titlebarView = null;
        target.noDataLin = null;
        target.refreshLayout = null;
        target.recycler = null;
    }
}

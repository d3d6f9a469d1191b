/*
 * Binds TobesettledRecordListActivity's six annotated views from its layout and releases them on
 * unbind. The constructor performs the lookups, and unbind nulls the same fields.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class TobesettledRecordListActivity_ViewBinding implements Unbinder {
    public TobesettledRecordListActivity target;

    /**
     * Every lookup is required and typed. A missing ID or a view of the wrong class throws an
     * IllegalStateException naming the field.
     */
    public TobesettledRecordListActivity_ViewBinding(TobesettledRecordListActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.numberMonery = Utils.findRequiredViewAsType(source, R.id.numberMonery, "field 'numberMonery'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a repeated unbind throw "Bindings already cleared." instead
        // of nulling the fields twice.
        TobesettledRecordListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.noDataLin = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.money = null;
        target.numberMonery = null;
    }
}

/*
 * Binds ConsolidatedRecordListActivity's views into its public @BindView fields from the given
 * root view, and nulls them again on unbind. Each lookup is required and typed, so a missing id or
 * a view of another class fails at bind time rather than leaving a null field.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class ConsolidatedRecordListActivity_ViewBinding implements Unbinder {

    public ConsolidatedRecordListActivity target;

    public ConsolidatedRecordListActivity_ViewBinding(ConsolidatedRecordListActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.strokeCount = Utils.findRequiredViewAsType(source, R.id.strokeCount, "field 'strokeCount'", TextView.class);
    }

    @Override
    public void unbind() {
        ConsolidatedRecordListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws IllegalStateException instead of
        // going through the fields again.
        this.target = null;

        // After unbind every bound field is null, so any later code that reaches these views gets
        // null.
        target.titlebarView = null;
        target.noDataLin = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.money = null;
        target.strokeCount = null;
    }
}

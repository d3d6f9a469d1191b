/*
 * Assigns ScanCodeUpRecordActivity's four annotated view fields from the inflated layout and
 * clears them again in unbind. Each lookup fails if its view is missing or of another type, and
 * calling unbind a second time throws.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class ScanCodeUpRecordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; it doubles as the flag that the bindings are already cleared.
     */
    public ScanCodeUpRecordActivity activity;

    public ScanCodeUpRecordActivity_ViewBinding(ScanCodeUpRecordActivity activity, View source) {
        this.activity = activity;

        activity.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        activity.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        activity.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ScanCodeUpRecordActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.titlebarView = null;
        activity.noDataLin = null;
        activity.refreshLayout = null;
        activity.recycler = null;
    }
}

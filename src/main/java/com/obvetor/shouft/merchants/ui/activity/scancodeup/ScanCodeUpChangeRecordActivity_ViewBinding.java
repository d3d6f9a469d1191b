/*
 * Connects the four view fields of ScanCodeUpChangeRecordActivity to the views with matching ids
 * under the given root, and clears them on unbind. Each lookup checks both presence and type, so a
 * layout that lacks one of these ids, or holds a different view class there, fails at construction
 * rather than later at first use.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class ScanCodeUpChangeRecordActivity_ViewBinding implements Unbinder {
    public ScanCodeUpChangeRecordActivity target;

    public ScanCodeUpChangeRecordActivity_ViewBinding(ScanCodeUpChangeRecordActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ScanCodeUpChangeRecordActivity target = this.target;
        // Calling unbind twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.noDataLin = null;
        target.refreshLayout = null;
        target.recycler = null;
    }
}

/*
 * Connects the view fields of ScanCodeUpBankListActivity to the views with matching ids under the
 * given root. Each lookup checks both presence and type, so a mismatched layout fails at
 * construction rather than at first use. unbind drops the references again.
 */
package com.obvetor.shouft.merchants.ui.activity.scancodeup;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class ScanCodeUpBankListActivity_ViewBinding implements Unbinder {
    public ScanCodeUpBankListActivity target;

    public ScanCodeUpBankListActivity_ViewBinding(ScanCodeUpBankListActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredView(source, R.id.noDataLin, "field 'noDataLin'");
    }

    @Override
    public void unbind() {
        ScanCodeUpBankListActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.etSearch = null;
        target.recycler = null;
        target.noDataLin = null;
    }
}

/*
 * Binds the views of ConsolidatedListActivity's layout into its public @BindView fields and clears
 * them again. The constructor looks up each id in the given root view and casts it to the field's
 * type. unbind nulls the same fields and can run only once per binding, because a second call
 * finds target null and throws IllegalStateException.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class ConsolidatedListActivity_ViewBinding implements Unbinder {

    public ConsolidatedListActivity target;

    public ConsolidatedListActivity_ViewBinding(ConsolidatedListActivity target, View source) {
        this.target = target;

        target.ly_all = Utils.findRequiredViewAsType(source, R.id.ly_all, "field 'ly_all'", LinearLayout.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", CheckBox.class);
        target.sumAmount = Utils.findRequiredViewAsType(source, R.id.sumAmount, "field 'sumAmount'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", LinearLayout.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.monery = Utils.findRequiredViewAsType(source, R.id.monery, "field 'monery'", TextView.class);
        target.numberMonery = Utils.findRequiredViewAsType(source, R.id.strokeCount, "field 'numberMonery'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ConsolidatedListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a repeated unbind is caught by the check
        // above.
        this.target = null;

        // After this every bound field is null, so code that still touches these views after
        // unbinding gets null.
        target.ly_all = null;
        target.iv_img = null;
        target.sumAmount = null;
        target.number = null;
        target.submit = null;
        target.titlebarView = null;
        target.monery = null;
        target.numberMonery = null;
        target.refreshLayout = null;
        target.noDataLin = null;
        target.mRecyclerView = null;
        target.rl_bottom = null;
    }
}

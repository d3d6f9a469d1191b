/*
 * Connects the views of a FrozenDetailsActivity layout to that activity's fields and sends clicks
 * on three of those views to its OnClick method. The constructor looks up each view by id under
 * source; Butter Knife's Utils fails the binding if a required view is missing or has the wrong
 * type. References to the three clickable views are kept in the numbered fields so that unbind can
 * later remove their listeners. unbind can succeed only once, because a second call finds target
 * already null.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class FrozenDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, or null once unbind has run; unbind uses that null as its marker that
     * bindings are already cleared.
     */
    public FrozenDetailsActivity target;

    /**
     * These three fields hold the views that got click listeners, so that unbind can detach them.
     */
    public View view2131231602;
    public View view2131230962;
    public View view2131231600;

    public FrozenDetailsActivity_ViewBinding(final FrozenDetailsActivity target, View source) {
        this.target = target;

        // Reused local that holds each of the three clickable views in turn.
        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.tv_auditId = Utils.findRequiredViewAsType(source, R.id.tv_auditId, "field 'tv_auditId'", TextView.class);
        target.tv_addDate = Utils.findRequiredViewAsType(source, R.id.tv_addDate, "field 'tv_addDate'", TextView.class);
        target.tv_frozenMode = Utils.findRequiredViewAsType(source, R.id.tv_frozenMode, "field 'tv_frozenMode'", TextView.class);
        target.tv_frozenReason = Utils.findRequiredViewAsType(source, R.id.tv_frozenReason, "field 'tv_frozenReason'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_upOrdown = Utils.findRequiredViewAsType(source, R.id.tv_upOrdown, "field 'tv_upOrdown'", TextView.class);
        target.img_upOrdown = Utils.findRequiredViewAsType(source, R.id.img_upOrdown, "field 'img_upOrdown'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_upOrdown_1 = Utils.findRequiredViewAsType(source, R.id.tv_upOrdown_1, "field 'tv_upOrdown_1'", TextView.class);
        target.img_upOrdown_1 = Utils.findRequiredViewAsType(source, R.id.img_upOrdown_1, "field 'img_upOrdown_1'", ImageView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.to_nodata_lin, "field 'noDataLin'", LinearLayout.class);
        target.mRecyclerView_1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_1, "field 'mRecyclerView_1'", RecyclerView.class);
        target.btnThaw = Utils.findRequiredViewAsType(source, R.id.btn_thaw, "field 'btnThaw'", LinearLayout.class);
        // ly_jiedon is both a field and a click source, so it is looked up untyped first. It is
        // then cast for the field, and that same view object receives the listener.
        view = Utils.findRequiredView(source, R.id.ly_jiedon, "field 'ly_jiedon' and method 'OnClick'");
        target.ly_jiedon = Utils.castView(view, R.id.ly_jiedon, "field 'ly_jiedon'", LinearLayout.class);
        view2131231602 = view;
        // Butter Knife's debouncing listener drops a click that comes in while an earlier click is
        // still being handled, so quick double taps reach OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.ly_donjielist = Utils.findRequiredViewAsType(source, R.id.ly_donjielist, "field 'ly_donjielist'", LinearLayout.class);
        // This view is bound for its click only and is assigned to no field of the activity.
        view = Utils.findRequiredView(source, R.id.btn_tianjiaziliao, "method 'OnClick'");
        view2131230962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // All three listeners forward to the same OnClick, which gets the clicked view as its
        // argument.
        view = Utils.findRequiredView(source, R.id.ly_haoshi, "method 'OnClick'");
        view2131231600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FrozenDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields are nulled means that any later unbind call throws at
        // the check above.
        this.target = null;

        target.titlebarView = null;
        target.tv_auditId = null;
        target.tv_addDate = null;
        target.tv_frozenMode = null;
        target.tv_frozenReason = null;
        target.tv_remark = null;
        target.tv_upOrdown = null;
        target.img_upOrdown = null;
        target.mRecyclerView = null;
        target.tv_upOrdown_1 = null;
        target.img_upOrdown_1 = null;
        target.noDataLin = null;
        target.mRecyclerView_1 = null;
        target.btnThaw = null;
        target.ly_jiedon = null;
        target.ly_donjielist = null;

        // Removing the listeners breaks the views' references to the anonymous listeners, which
        // capture the activity.
        view2131231602.setOnClickListener(null);
        view2131231602 = null;
        view2131230962.setOnClickListener(null);
        view2131230962 = null;
        view2131231600.setOnClickListener(null);
        view2131231600 = null;
    }
}

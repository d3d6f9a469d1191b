package com.obvetor.shouft.merchants.ui.activity.qa;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class FAQActivity_ViewBinding implements Unbinder {
    public FAQActivity target;

    public FAQActivity_ViewBinding(FAQActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the layout or has another view type.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // The field name differs from the id: searchEditText is bound to R.id.seach_faq.
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.seach_faq, "field 'searchEditText'", EditText.class);
        target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.faq_categories, "field 'categoryLayout'", LinearLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FAQActivity target = this.target;
        // A second unbind throws. The target is cleared before its fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.searchEditText = null;
        target.categoryLayout = null;
        target.recycler = null;
    }
}

package com.obvetor.shouft.merchants.ui.activity.qa;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.widget.TitlebarView;

public class FAQDetailsActivity_ViewBinding implements Unbinder {
    public FAQDetailsActivity target;

    public FAQDetailsActivity_ViewBinding(FAQDetailsActivity target, View source) {
        this.target = target;

        // Ids and fields differ in name: faq_title binds the category, faq_name the question, and
        // faq_answer the answer.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.categoryText = Utils.findRequiredViewAsType(source, R.id.faq_title, "field 'categoryText'", TextView.class);
        target.questionText = Utils.findRequiredViewAsType(source, R.id.faq_name, "field 'questionText'", TextView.class);
        target.answerText = Utils.findRequiredViewAsType(source, R.id.faq_answer, "field 'answerText'", TextView.class);
    }

    @Override
    public void unbind() {
        FAQDetailsActivity target = this.target;
        // Unbinding twice throws. All four fields are nulled after the target is dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.categoryText = null;
        target.questionText = null;
        target.answerText = null;
    }
}

/*
 * Connects VerifiedActivity's annotated fields and its click handler to views found under a root
 * view, and undoes this on unbind. The constructor looks up each required view by id and casts it
 * into the target's field. For the three photo views and the submit button, it also keeps the view
 * and installs a listener that calls onViewClicked. unbind clears the target's fields and those
 * listeners, and throws if it is called twice.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.shouft.merchants.widget.TitlebarView;

public class VerifiedActivity_ViewBinding
    implements Unbinder
{

    /**
     * Non-null only from construction until the first unbind; unbind uses it as its
     * already-cleared flag.
     */
    public VerifiedActivity target;
    /**
     * Views that received click listeners, kept so that unbind can remove those listeners after
     * the target's fields are cleared.
     */
    public View frontOfIdCardView;
    public View handheldIdCardView;
    public View reverseSideOfIdCardView;
    public View submitBtnView;

    @Override
    public void unbind()
    {
        VerifiedActivity verifiedactivity = target;
        if(verifiedactivity == null)
        {
            // A second unbind finds target null and throws instead of touching views that were
            // already released.
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            target = null;
            verifiedactivity.titlebarView = null;
            verifiedactivity.front_of_id_card = null;
            verifiedactivity.reverse_side_of_id_card = null;
            verifiedactivity.handheld_id_card = null;
            verifiedactivity.ed_name = null;
            verifiedactivity.idcard_number = null;
            verifiedactivity.time = null;
            verifiedactivity.submit_btn = null;
            frontOfIdCardView.setOnClickListener(null);
            frontOfIdCardView = null;
            reverseSideOfIdCardView.setOnClickListener(null);
            reverseSideOfIdCardView = null;
            handheldIdCardView.setOnClickListener(null);
            handheldIdCardView = null;
            submitBtnView.setOnClickListener(null);
            submitBtnView = null;
            return;
        }
    }

    public VerifiedActivity_ViewBinding(final VerifiedActivity target, View view)
    {
        this.target = target;
        // Each required lookup fails if the id is missing from the layout, and the quoted text
        // names the field in the error message.
        target.titlebarView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titlebarView'", TitlebarView.class);
        View view1 = Utils.findRequiredView(view, R.id.front_of_id_card, "field 'front_of_id_card' and method 'onViewClicked'");
        target.front_of_id_card = Utils.castView(view1, R.id.front_of_id_card, "field 'front_of_id_card'", ImageView.class);
        frontOfIdCardView = view1;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not
        // open two image-source dialogs at once.
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }

        });
        view1 = Utils.findRequiredView(view, R.id.reverse_side_of_id_card, "field 'reverse_side_of_id_card' and method 'onViewClicked'");
        target.reverse_side_of_id_card = Utils.castView(view1, R.id.reverse_side_of_id_card, "field 'reverse_side_of_id_card'", ImageView.class);
        reverseSideOfIdCardView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }

        });
        view1 = Utils.findRequiredView(view, R.id.handheld_id_card, "field 'handheld_id_card' and method 'onViewClicked'");
        target.handheld_id_card = Utils.castView(view1, R.id.handheld_id_card, "field 'handheld_id_card'", ImageView.class);
        handheldIdCardView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }

        });
        target.ed_name = Utils.findRequiredViewAsType(view, R.id.ed_name, "field 'ed_name'", TextView.class);
        target.idcard_number = Utils.findRequiredViewAsType(view, R.id.idcard_number, "field 'idcard_number'", TextView.class);
        target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        // The root view parameter is reused for the submit button, so nothing can be looked up
        // from the root after this point.
        view = Utils.findRequiredView(view, R.id.submit_btn, "field 'submit_btn' and method 'onViewClicked'");
        target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", LinearLayout.class);
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }

        });
    }
}
